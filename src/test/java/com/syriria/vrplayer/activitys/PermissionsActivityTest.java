/*
 * Tests the permission screen, which gets the permissions to ask for as a string-array extra and
 * reports back through its result code. With both storage permissions already held it finishes at
 * once with RESULT_CANCELED. Otherwise it requests them, and after a refusal shows a help dialog.
 * The dialog's positive button opens this app's system settings page, and its negative button
 * finishes the screen with result code 1.
 */
package com.syriria.vrplayer.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionsActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionsActivity.class);
        intent.putExtra("com.example.permission.extra_permission", PERMISSIONS);
        return Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
    }

    @Test
    public void heldPermissionsFinishWithResultZero() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);

        PermissionsActivity activity = start();

        assertTrue(activity.isFinishing());
        // RESULT_CANCELED has the value 0, so a screen whose permissions are already held reports
        // 0, while quitting after a refusal reports 1.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusalShowsHelpWhoseQuitGivesOneAndSettingsOpensAppPage() {
        PermissionsActivity activity = start();
        assertEquals(PERMISSIONS[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Drains any intent started during setup so the next read returns the settings intent
        // opened by the dialog.
        shadowOf(activity).getNextStartedActivity();

        // The callback is called directly with both entries denied, which brings up the help
        // dialog.
        activity.onRequestPermissionsResult(0, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent carries a package: URI built from this app's package name, so the
        // system opens this app's details page.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // A second refusal, this time with a single result entry, shows the dialog again; its
        // negative button ends the screen with result 1.
        activity.onRequestPermissionsResult(0, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
