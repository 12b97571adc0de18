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

    public static UsbImportFragment newInstance(int sectionNumber) {
        UsbImportFragment fragment = new UsbImportFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_usb_import, container, false);
    }
}
