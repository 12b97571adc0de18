/*
 * Opens the app's system settings page when the help dialog's settings button is pressed. The
 * activity stays open, so its onResume checks the permissions again on return.
 */
package com.syriria.vrplayer.activitys;

import android.content.DialogInterface;

class PermissionsSettingsListener implements DialogInterface.OnClickListener {
    final PermissionsActivity activity;

    PermissionsSettingsListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
