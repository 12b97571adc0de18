/*
 * Import screen with two pages in a ViewPager, Wi-Fi first and USB second, with two text tabs
 * above it. Tapping a tab moves the pager, and each page change calls selectTab to restyle both
 * tabs. This way the tabs always follow the pager, whether it moves by tap or by swipe. The
 * fragment list is built in initData and read by the pager adapter.
 */
package com.syriria.vrplayer.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.fragment.UsbImportFragment;
import com.syriria.vrplayer.fragment.WifiImportFragment;
import com.syriria.vrplayer.ui.BaseActivity;

import java.util.ArrayList;

public class WifiImportActivity extends BaseActivity {

    /**
     * Package-visible so the tab listeners can move the pager.
     */
    ViewPager viewPager;
    private TextView wifiTab;
    private TextView usbTab;


    private WifiImportPagerAdapter pagerAdapter;
    /**
     * Shared with WifiImportPagerAdapter, which returns entries by page index.
     */
    ArrayList<Fragment> fragments;


    /**
     * Tab id 1 highlights the Wi-Fi tab; any other value highlights the USB tab. The other tab
     * gets a transparent background and the text_one color.
     */
    final void selectTab(int tabId) {
        if (tabId == 1) {
            wifiTab.setBackgroundResource(R.drawable.wifi_title_text_left);
            wifiTab.setTextColor(getResources().getColor(R.color.white));
            usbTab.setBackgroundColor(getResources().getColor(R.color.transparent));
            usbTab.setTextColor(getResources().getColor(R.color.text_one));
        } else {
            wifiTab.setBackgroundColor(getResources().getColor(R.color.transparent));
            wifiTab.setTextColor(getResources().getColor(R.color.text_one));
            usbTab.setBackgroundResource(R.drawable.wifi_title_text_right);
            usbTab.setTextColor(getResources().getColor(R.color.white));
        }
    }





    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_import;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setNavigationIconRes(R.mipmap.img_back);
        viewPager  = (ViewPager) findViewById(R.id.container);
        wifiTab = (TextView) findViewById(R.id.text_wifi);
        usbTab = (TextView) findViewById(R.id.text_usb);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        wifiTab.setOnClickListener(new WifiImportWifiTabListener(this));
        usbTab.setOnClickListener(new WifiImportUsbTabListener(this));
        viewPager.addOnPageChangeListener(new WifiImportPageChangeListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // The list must be filled before setAdapter, because the adapter reads it in getItem.
        fragments = new ArrayList<>();
        // Both fragments are created with argument 0.
        fragments.add(WifiImportFragment.newInstance(0));
        fragments.add(UsbImportFragment.newInstance(0));
        pagerAdapter = new WifiImportPagerAdapter(this,getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onNavigationClick() {
        super.onNavigationClick();
        finish();
    }
}
