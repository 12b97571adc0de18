/*
 * Settings screen whose rows open the purchase, help and about pages in WebActivity, show the user
 * agreement, or clear the cache folder after a confirmation dialog. The cache folder path is built
 * from external storage both here and in the clear-cache listener. That listener empties the
 * folder through deleteRecursive and then writes the new size into cacheSizeText. initViews wires
 * every row to onClick.
 */
package com.syriria.vrplayer.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.ui.BaseActivity;
import com.syriria.vrplayer.util.AppInfo;
import com.syriria.vrplayer.util.FileSizeUtil;
import com.syriria.vrplayer.view.togglebutton.ToggleButton;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-visible so the clear-cache listener can update the shown size after deleting.
     */
    TextView cacheSizeText;
    private TextView versionText;
    private ToggleButton wifiPlayToggle;
    private RelativeLayout layoutCacheClearing;
    private RelativeLayout layoutGetGlasses;
    private RelativeLayout layoutHelp;
    private RelativeLayout layoutAppAbout;
    private RelativeLayout layoutUserAgreement;
    private RelativeLayout layoutUserFeedback;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }





    /**
     * Empties a folder depth first, deleting every child it can but leaving the folder itself, so
     * the cache folder remains for later use. listFiles returns null for a plain file or an
     * unreadable path, which ends the recursion. For a plain file the recursive call returns at
     * once and only the delete below acts. Failed deletes are neither reported nor retried.
     */
    void deleteRecursive(File fileOrDirectory) {
        File[] allfiles = fileOrDirectory.listFiles();
        if (allfiles == null) {
            return;
        }
        for (File file : allfiles) {
            // A directory's contents go first, because a non-empty directory cannot be deleted.
            if (file.isDirectory()) {
                deleteRecursive(file);
                try {
                    file.delete();
                } catch (Exception e) {
                }
            } else if (file.exists()) {
                deleteRecursive(file);
                try {
                    file.delete();
                } catch (Exception e) {
                }
            }
        }
    }



    @Override
    protected void initViews() {
        super.initViews();
        setNavigationIconRes(R.mipmap.img_back);
        setTitleRes(R.string.setting);
        layoutCacheClearing = (RelativeLayout) findViewById(R.id.lay_cache_clearing);
        layoutCacheClearing.setOnClickListener(this);
        layoutGetGlasses = (RelativeLayout) findViewById(R.id.lay_get_glasses);
        layoutGetGlasses.setOnClickListener(this);
        layoutHelp = (RelativeLayout) findViewById(R.id.lay_help);
        layoutHelp.setOnClickListener(this);
        layoutAppAbout = (RelativeLayout) findViewById(R.id.lay_app_about);
        layoutAppAbout.setOnClickListener(this);
        layoutUserAgreement = (RelativeLayout) findViewById(R.id.lay_user_agreement);
        layoutUserAgreement.setOnClickListener(this);
        layoutUserFeedback = (RelativeLayout) findViewById(R.id.lay_user_feedback);
        // The feedback row is hidden, so it cannot be tapped.
        layoutUserFeedback.setVisibility(View.GONE);
        layoutUserFeedback.setOnClickListener(this);
        cacheSizeText = (TextView) findViewById(R.id.tv_cache_size);
        versionText = (TextView) findViewById(R.id.tv_app_version);
        // The label is built from AppInfo's version name, e.g. "VR PLAY 1.2" for version name 1.2.
        versionText.setText("VR PLAY " + AppInfo.getVersionName(this));
        // The size is read from the cache folder under the external storage directory, the same
        // folder the clear-cache listener deletes under and then re-reads.
        cacheSizeText.setText(FileSizeUtil.getFileSize(Environment.getExternalStorageDirectory() + "/VRPlayCache"));
        wifiPlayToggle = (ToggleButton) findViewById(R.id.video_wifi_play);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_cache_clearing:
                // Files are deleted only from the confirm button; cancel just dismisses the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确定要清除当前缓存吗？");
                builder.setPositiveButton("确认", new SettingClearCacheConfirmListener(this));
                builder.setNegativeButton("取消", new SettingClearCacheCancelListener(this));
                builder.create().show();
                break;
            case R.id.lay_get_glasses:
                // Each web row passes a title and a page address, which WebActivity reads from its
                // extras.
                Intent intent1 = new Intent();
                intent1.putExtra("title", "获取眼镜");
                intent1.putExtra("url", "http://m.player-site.example/purchase.html");
                intent1.setClass(this, WebActivity.class);
                startIntent(this, intent1);
                break;
            case R.id.lay_help:
                Intent intent2 = new Intent();
                intent2.putExtra("title", "帮助");
                intent2.putExtra("url", "http://m.player-site.example/help.html");
                intent2.setClass(this, WebActivity.class);
                startIntent(this, intent2);
                break;
            case R.id.lay_app_about:
                Intent intent3 = new Intent();
                intent3.putExtra("title", "关于");
                intent3.putExtra("url", "http://m.player-site.example/about.html");
                intent3.setClass(this, WebActivity.class);
                startIntent(this, intent3);
                break;
            case R.id.lay_user_agreement:
                // The agreement screen opens through startActivity rather than startIntent.
                Intent intent4 = new Intent(this, UserAgreementActivity.class);
                startActivity(intent4);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onNavigationClick() {
        super.onNavigationClick();
        // The back arrow closes this screen.
        finish();
    }
}
