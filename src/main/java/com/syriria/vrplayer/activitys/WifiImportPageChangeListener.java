/*
 * Translates the pager's selected page into selectTab's tab ids, so page 0 highlights the Wi-Fi
 * tab and any other page highlights USB. Scroll callbacks do nothing.
 */
package com.syriria.vrplayer.activitys;

import android.support.v4.view.ViewPager;

class WifiImportPageChangeListener implements ViewPager.OnPageChangeListener {

    final WifiImportActivity activity;

    WifiImportPageChangeListener(WifiImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) activity.selectTab(1);
        else activity.selectTab(2);
    }
}
