/*
 * Runs the local video scan on whichever thread executes it, then sends message 123 so the handler
 * updates the list views only after the scan returns.
 */
package com.syriria.vrplayer.activitys;

import android.os.Message;

class AddLocalVideoScanTask implements Runnable {
    final AddLocalVideoActivity activity;

    AddLocalVideoScanTask(AddLocalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scanLocalVideos();
        Message message = activity.messageHandler.obtainMessage();
        message.what = 123;
        activity.messageHandler.sendMessage(message);
    }
}
