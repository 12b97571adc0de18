/*
 * Hosts a WebFragment that loads the page address given in the "url" extra. The "title" extra is
 * shown in the bar when present.
 */
package com.syriria.vrplayer.activitys;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.fragment.WebFragment;
import com.syriria.vrplayer.ui.BaseActivity;

public class WebActivity extends BaseActivity {

    private String title;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setNavigationIconRes(R.mipmap.img_back);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // An absent or empty title leaves the default title in place.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        if (TextUtils.isEmpty(url)) {
            // A missing or empty url falls back to a fixed default page, so the fragment always
            // gets an address.
            url = "https://www.baidu.com/";
        }

        showWebFragment();
    }

    private void showWebFragment(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added into the web_fragment container each time initViews runs.
        transaction.add(R.id.web_fragment, WebFragment.newInstance(url));
        transaction.commit();
    }

    @Override
    protected void onNavigationClick() {
        super.onNavigationClick();
        finish();
    }
}
