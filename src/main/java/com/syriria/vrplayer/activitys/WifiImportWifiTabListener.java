/*
 * Moves the pager to page 0, the Wi-Fi page; the page change listener then restyles the tabs.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;

class WifiImportWifiTabListener implements View.OnClickListener {

    final WifiImportActivity activity;

    WifiImportWifiTabListener(WifiImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
