/*
 * Minimal screen that only sets the feedback layout, the back-arrow icon and the title; it holds
 * no logic of its own.
 */
package com.syriria.vrplayer.activitys;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.ui.BaseActivity;

public class UserFeedBackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_feedback;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setNavigationIconRes(R.mipmap.img_back);
        setTitleRes(R.string.user_feedback);
    }
}
