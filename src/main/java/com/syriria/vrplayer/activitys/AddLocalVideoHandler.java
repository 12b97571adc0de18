/*
 * Receives integer-coded messages for the import screen and applies them to its views. Code 123
 * shows the scanned list, 456 only closes the progress dialog, and 234 reports the saved, failed
 * and skipped totals, then closes the screen.
 */
package com.syriria.vrplayer.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AddLocalVideoHandler extends Handler {


    final AddLocalVideoActivity activity;

    AddLocalVideoHandler(AddLocalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 123) {
            // The empty placeholder is hidden only when at least one video was found; otherwise it
            // stays visible.
            if (activity.videoList.size() > 0) {
                activity.emptyLayout.setVisibility(View.GONE);
            }
            activity.editorLayout.setVisibility(View.VISIBLE);
            // The selection counter restarts at zero, e.g. "已选中 0/12" for twelve scanned videos.
            activity.videoCountText.setText("已选中 0/"
                    + activity.videoList.size());
            activity.videoAdapter.notifyDataSetChanged();
            activity.dismissProgressDialog();
        } else if (msg.what == 456) {
            activity.dismissProgressDialog();
        } else if (msg.what == 234) {
            activity.showToast(activity.activity, activity.savedCount + "条成功添加,"
                    + activity.failedCount
                    + "条添加失败,"
                    + activity.skippedCount + "条重复添加");
            activity.finish();
        }
    }
}
