/*
 * Background thread that saves the selected videos, then closes the progress dialog once saving
 * returns.
 */
package com.syriria.vrplayer.activitys;

class AddLocalVideoThread extends Thread {
    final AddLocalVideoActivity activity;

    AddLocalVideoThread(AddLocalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveSelectedVideos();
        activity.dismissProgressDialog();
    }
}
