/*
 * Handles the two buttons of the local-video import screen. The confirm button starts the import,
 * or shows a toast if the selection map is null. The cancel button closes the activity.
 */
package com.syriria.vrplayer.activitys;

import android.view.View;

import com.syriria.vrplay.R;

class AddLocalVideoClickListener implements View.OnClickListener {

    final AddLocalVideoActivity activity;

    AddLocalVideoClickListener(AddLocalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Views other than the two buttons fall through to default and are ignored.
        switch (v.getId()) {
            case R.id.select_ok:
                if (activity.selectedPositions == null) {
                    activity.showToast(activity, "未选择导入的视频");
                } else {
                    activity.startImport();
                }
                break;
            case R.id.select_cannel:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
