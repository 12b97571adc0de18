/*
 * Shows the loaded media list once the worker thread signals that it is done.
 */
package com.syriria.vrplayer.aaatest;

import android.os.Handler;
import android.os.Message;

import zige.vrplay.greendao.VideoInfo;

class ResultHandler extends Handler{
	final TestButtonActivity activity;

	ResultHandler(TestButtonActivity activity) {
		// The no-argument Handler binds to the looper of the constructing thread. It is created as
		// an activity field on the main thread, so handleMessage may touch views.
		super();
		this.activity = activity;
	}

		@Override
		public void handleMessage(Message msg) {
			String result = "";
			for (VideoInfo videoInfo : activity.mediaItems) {
				result += videoInfo.getVideoPath() + "\n";
				result += "bitmap: " + videoInfo.getLocalBitmapPath() + "\n";
			}
			activity.titleText.setText(result);
			activity.previewImage.setImageBitmap(activity.thumbnail);
		}
}
