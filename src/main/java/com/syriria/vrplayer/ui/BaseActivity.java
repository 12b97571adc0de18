/*
 * Base for the app's activities. onCreate sets the layout, then the toolbar, then the shared
 * components, then the subclass hooks, in a fixed order. A Handler built with this activity as its
 * callback passes messages to onMessageReceived, but only until onDestroy. The class also keeps
 * one reusable Toast and one progress dialog, and turns toolbar navigation clicks into
 * onNavigationClick.
 */
package com.syriria.vrplayer.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.AppContext;
import com.syriria.vrplayer.util.StringUtils;

public abstract class BaseActivity extends AppCompatActivity implements Handler.Callback {

    public static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Set to this in initComponents. showProgressDialog builds its dialog on it, so the dialog
     * cannot be shown before that step.
     */
    public FragmentActivity activity;
    /**
     * Set in onDestroy. handleMessage checks it so that messages arriving late never reach
     * subclass code.
     */
    protected boolean destroyed;
    protected Handler handler;
    protected ProgressDialog progressDialog;

    protected AppContext appContext;

    /**
     * One Toast is reused, so repeated calls change its text instead of stacking new toasts. It
     * keeps the context of the first call.
     */
    private Toast toast = null;
    private boolean toastPending = false;
    private int titleResId = 0;
    private int retryCount = 0;
    private int maxRetries = 0;
    private boolean autoDismiss = true;

    private Toolbar toolbar;
    private TextView titleView;

    /**
     * 启动意图
     *  @param activity
     * @param intent
     */
    public void startIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * 打开指定的activity
     *  @param activity     源activity
     * @param cls 目标activity
     */
    public void launchActivity(Activity activity, Class cls) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        activity.startActivity(intent);
    }

    /**
     * 显示不带主题的提示语
     *  @param context
     * @param msg   提示文本
     */
    public void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * 业务逻辑初始化完成后调用
     *  @param savedInstanceState
     */
    protected void afterCreate(Bundle savedInstanceState) {

    }

    protected void onMessageReceived(Message msg) {

    }

    /**
     * 动态设置标题
     * @param title 标题名称
     */
    public void setTitleText(String title)
    {
        // An empty title falls back to the app name. Nothing is shown until setupToolbar has found
        // both the toolbar and its title view.
        if (StringUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }
        if (toolbar != null && titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 显示进度对话框
     *  @param msg  提示内容
     * @param cancelable
     */
    public void showProgressDialog(String msg, boolean cancelable)
    {
        // A new dialog is built only when none is showing. While one is up, the call changes
        // nothing, including its message.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(msg);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(cancelable);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        }
    }

    public void setTitleRes(int title)
    {
        // 0 means no resource and is ignored.
        if (title != 0) {
            String titleStr = getString(title);
            setTitleText(titleStr);
        }
    }

    protected void setNavigationIconRes(int iconResId)
    {
        if (toolbar != null) {
            toolbar.setNavigationIcon(iconResId);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (!this.destroyed) {
            onMessageReceived(msg);
        }
        // Returns true in every case, so each message counts as handled even when it is dropped
        // after destroy.
        return true;
    }

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected void initListeners() {

    }

    protected void initData() {

    }

    protected void initComponents() {
        this.activity = this;
        this.appContext = AppContext.getInstance();
        // new Handler(this) binds to the looper of the calling thread, which is the main thread
        // inside onCreate.
        this.handler = new Handler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupToolbar looks up views, so the content view must be set first. It runs before
        // initComponents, so activity and handler are still unset while it runs, but they are
        // ready for initViews, initData and initListeners.
        setContentView(getLayoutId());
        setupToolbar();
        initComponents();
        initViews();
        initData();
        initListeners();
        afterCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The flag is raised before the dialog closes and before super runs, so no message handled
        // after this point reaches the subclass.
        this.destroyed = true;
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The action bar's home item closes the activity. Other items go to the default
            // handling.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Toolbar navigation clicks arrive here through NavigationClickListener. By default they do
     * nothing, even though the back icon is shown.
     */
    protected void onNavigationClick()
    {
        
    }

    protected void setupToolbar() {

        if (getToolbar() != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

            int titleResId = getTitleRes();
            titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
            if (toolbar != null && titleResId != 0 && titleView != null) {
                titleView.setText(titleResId);
            }

            // Safe to call here: getToolbar has already installed the toolbar as the support
            // action bar. The built-in title is turned off so only the custom title view shows
            // text.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    protected Toolbar getToolbar()
    {
        // The first call finds the toolbar and makes it the action bar. Later calls return the
        // cached view.
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
        }
        return toolbar;
    }

    protected int getTitleRes()
    {
        // Subclasses override this to change the first title. Returning 0 leaves the title view
        // untouched.
        return R.string.app_name;
    }

    /**
     * 关闭模态框
     */
    public void dismissProgressDialog()
    {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Cleared so the next showProgressDialog builds a fresh dialog.
            progressDialog = null;
        }
    }
}
