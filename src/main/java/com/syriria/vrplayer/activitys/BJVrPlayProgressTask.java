/*
 * Runnable that sends a message with code 2 to the activity's uiHandler on each run; the handler
 * decides its effect.
 */
package com.syriria.vrplayer.activitys;

import android.os.Message;

class BJVrPlayProgressTask implements Runnable {
	final BJVrPlayActivity activity;

	BJVrPlayProgressTask(BJVrPlayActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Message msg = new Message();
		msg.what = 2;
		activity.uiHandler.sendMessage(msg);
	}
}
