/*
 * Checks four information screens under Robolectric. The web screen shows its title and loads its
 * URL, with defaults when no extras are given, and the agreement and feedback screens show their
 * titles and text. On the import screen, tab clicks and page changes keep the view pager page and
 * the tab colours in step. Helpers start the web screen from an intent, read text views by id and
 * read the last URL that the web fragment's view loaded.
 */
package com.syriria.vrplayer.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.syriria.vrplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web page, user agreement, feedback and import screens.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Puts the title and url extras on the intent and runs the whole lifecycle through setup(). It
     * then idles the main looper so work posted during start-up has run before the caller checks
     * anything.
     */
    private static WebActivity startWeb(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String loadedUrl(WebActivity activity) {
        // The fragment's root view is cast to WebView, so this works only while that fragment's
        // view is a bare WebView; the shadow then reports the last URL handed to it.
        WebView webView = (WebView) activity.getSupportFragmentManager()
                .findFragmentById(R.id.web_fragment).getView();
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void webActivityShowsUrlUnderTitleOrFallsBack() {
        WebActivity activity = startWeb("帮助", "http://m.player-site.example/help.html");
        assertEquals("帮助", text(activity, R.id.toolbar_title));
        assertEquals("http://m.player-site.example/help.html", loadedUrl(activity));

        // With null extras the screen falls back to a fixed title and a fixed URL instead of
        // failing.
        activity = startWeb(null, null);
        assertEquals("VR播放器", text(activity, R.id.toolbar_title));
        assertEquals("https://www.baidu.com/", loadedUrl(activity));
    }

    @Test
    public void agreementAndFeedbackShowTheirText() {
        UserAgreementActivity agreement = Robolectric.setupActivity(UserAgreementActivity.class);
        assertEquals("用户协议", text(agreement, R.id.toolbar_title));
        assertTrue(text(agreement, R.id.tv_agreement).startsWith("用户协议\n\n1. "));

        UserFeedBackActivity feedback = Robolectric.setupActivity(UserFeedBackActivity.class);
        assertEquals("用户反馈", text(feedback, R.id.toolbar_title));
    }

    @Test
    public void importTabsAndPagesStayInStep() {
        WifiImportActivity activity = Robolectric.setupActivity(WifiImportActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.container);
        TextView wifiTab = (TextView) activity.findViewById(R.id.text_wifi);
        TextView usbTab = (TextView) activity.findViewById(R.id.text_usb);
        int white = activity.getResources().getColor(R.color.white);
        int dark = activity.getResources().getColor(R.color.text_one);
        WifiImportPagerAdapter adapter = (WifiImportPagerAdapter) pager.getAdapter();
        // Page 0 of the adapter is the Wi-Fi help fragment, whose view is a single TextView
        // holding that help string.
        assertEquals(activity.getString(R.string.wifi_import_help),
                ((TextView) adapter.getItem(0).getView()).getText().toString());

        // Clicking the USB tab moves the pager to page 1 and swaps the colours: the active tab
        // turns white and the other takes the text_one colour.
        usbTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(white, usbTab.getCurrentTextColor());
        assertEquals(dark, wifiTab.getCurrentTextColor());
        assertEquals(activity.getString(R.string.usb_import_help),
                ((TextView) adapter.getItem(1).getView()).getText().toString());

        wifiTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(white, wifiTab.getCurrentTextColor());

        // A swipe to the USB page moves the tabs too.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(white, usbTab.getCurrentTextColor());
        assertEquals(dark, wifiTab.getCurrentTextColor());
    }
}
