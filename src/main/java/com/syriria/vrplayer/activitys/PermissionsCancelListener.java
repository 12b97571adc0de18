package com.syriria.vrplayer.activitys;

import android.app.Activity;
import android.content.DialogInterface;

class PermissionsCancelListener implements DialogInterface.OnClickListener {

    final PermissionsActivity activity;

    PermissionsCancelListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // RESULT_FIRST_USER is 1, which lets the caller tell "quit" apart from the 0 set by
        // finishGranted.
        activity.setResult(Activity.RESULT_FIRST_USER);
        activity.finish();
    }
}
