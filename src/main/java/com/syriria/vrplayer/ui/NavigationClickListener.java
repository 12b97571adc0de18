/*
 * Passes the toolbar's navigation clicks to the owning activity's onNavigationClick hook.
 */
package com.syriria.vrplayer.ui;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {

    final BaseActivity activity;

    NavigationClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNavigationClick();
    }
}
