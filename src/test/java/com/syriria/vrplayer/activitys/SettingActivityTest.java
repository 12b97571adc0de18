/*
 * Checks the settings screen. It shows the app version and the size of the cache folder on
 * external storage, and it clears that cache only when the confirm dialog is accepted. It also
 * toggles the Wi-Fi play switch, and its rows start either the web screen with a title and page
 * URL or the agreement screen. A helper clicks the clear-cache row, presses one button of the
 * newest alert dialog and idles the main looper so the clearing and the size refresh have run.
 */
package com.syriria.vrplayer.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.syriria.vrplay.R;
import com.syriria.vrplayer.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private String cacheSize(SettingActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_cache_size)).getText().toString();
    }

    private void answerClearCache(SettingActivity activity, int button) {
        activity.findViewById(R.id.lay_cache_clearing).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsVersionAndCacheSizeAndClearsCacheOnlyOnConfirm() throws Exception {
        // One file is placed under the cache folder before the screen starts, so the size read at
        // start-up is 2.00KB rather than 0B.
        File cached = TestData.createExternalFile("VRPlayCache/vr_img/a.png");
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);

        assertEquals("VR PLAY 1.0", ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals("2.00KB", cacheSize(activity));

        // With the negative button, the file stays and the shown size is unchanged.
        answerClearCache(activity, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cached.exists());
        assertEquals("2.00KB", cacheSize(activity));

        answerClearCache(activity, DialogInterface.BUTTON_POSITIVE);
        assertFalse(cached.exists());
        // Clearing deletes the files but keeps the cache root folder (the file's grandparent), and
        // the size text drops to 0B.
        assertTrue(cached.getParentFile().getParentFile().isDirectory());
        assertEquals("0B", cacheSize(activity));

        CompoundButton wifiPlay = (CompoundButton) activity.findViewById(R.id.video_wifi_play);
        wifiPlay.performClick();
        assertTrue(wifiPlay.isChecked());
    }

    @Test
    public void rowsOpenTheirPages() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        int[] rows = {R.id.lay_get_glasses, R.id.lay_help, R.id.lay_app_about};
        String[] titles = {"获取眼镜", "帮助", "关于"};
        String[] pages = {"purchase", "help", "about"};

        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            // Each URL is built from the page name, so the help row points at the help.html page
            // on the same site.
            assertEquals("http://m.player-site.example/" + pages[i] + ".html", intent.getStringExtra("url"));
        }

        activity.findViewById(R.id.lay_user_agreement).performClick();
        assertEquals(UserAgreementActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
