/*
 * Moves the pager to page 1, the USB page; the page change listener then restyles the tabs.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;

class WifiImportUsbTabListener implements View.OnClickListener {
    final WifiImportActivity activity;

    WifiImportUsbTabListener(WifiImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
