package com.syriria.vrplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.ui.BaseFragment;

/**
 * Page of the import screen that tells how to copy videos onto the phone over Wi-Fi.
 */
public class WifiImportFragment extends BaseFragment {

    /**
     * The page shows fixed help text, so the section number changes nothing.
     */
    public static WifiImportFragment newInstance(int sectionNumber) {
        return new WifiImportFragment();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wifi_import, container, false);
    }
}
