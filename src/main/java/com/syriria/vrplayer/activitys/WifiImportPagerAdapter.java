package com.syriria.vrplayer.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.b.as;

/**
 * Serves the activity's fragment list by position. The fixed count of 2 must match the size of
 * that list.
 */
public class WifiImportPagerAdapter extends as {

    final WifiImportActivity activity;

    public WifiImportPagerAdapter(WifiImportActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        return (Fragment) activity.fragments.get(position);
    }

    @Override
    public int b() {
        return 2;
    }


}
