package com.syriria.vrplayer.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Serves the activity's prebuilt fragments to the pager by index instead of creating new ones.
 */
public class WifiImportPagerAdapter extends FragmentPagerAdapter {

    final WifiImportActivity activity;

    public WifiImportPagerAdapter(WifiImportActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at two, so fragments must hold at least two entries or getItem fails.
        return 2;
    }


}
