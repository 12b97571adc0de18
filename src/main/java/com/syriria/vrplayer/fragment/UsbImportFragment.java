package com.syriria.vrplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.ui.BaseFragment;

/**
 * Page of the import screen that tells how to copy videos onto the phone by USB.
 */
public class UsbImportFragment extends BaseFragment {

    /**
     * The page shows fixed help text, so the section number changes nothing.
     */
    public static UsbImportFragment newInstance(int sectionNumber) {
        return new UsbImportFragment();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_usb_import, container, false);
    }
}
