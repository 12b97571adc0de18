/*
 * Dismisses the clear-cache confirmation dialog without touching any files or the displayed cache
 * size.
 */
package com.syriria.vrplayer.activitys;

import android.content.DialogInterface;

class SettingClearCacheCancelListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingClearCacheCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
