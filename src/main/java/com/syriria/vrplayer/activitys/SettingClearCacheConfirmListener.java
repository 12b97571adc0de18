/*
 * Clears the cache folder's contents when the user confirms, then re-reads the folder size so the
 * settings screen shows what is left after deletion.
 */
package com.syriria.vrplayer.activitys;

import android.content.DialogInterface;
import android.os.Environment;

import com.syriria.vrplayer.util.FileSizeUtil;

import java.io.File;

class SettingClearCacheConfirmListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    SettingClearCacheConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(Environment.getExternalStorageDirectory()
                + "/VRPlayCache");
        activity.deleteRecursive(file);
        // The folder itself survives deleteRecursive, so its path can still be measured.
        activity.cacheSizeText.setText(FileSizeUtil.getFileSize(file.getPath()));
        dialog.dismiss();
    }
}
