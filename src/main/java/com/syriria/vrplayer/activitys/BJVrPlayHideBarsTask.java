/*
 * Runnable that sends a message with code 1 to the activity's uiHandler on each run; the handler
 * decides its effect.
 */
package com.syriria.vrplayer.activitys;

import android.os.Message;

class BJVrPlayHideBarsTask implements Runnable {
	final BJVrPlayActivity activity;

	BJVrPlayHideBarsTask(BJVrPlayActivity activity) {
		this.activity = activity;
	}

	public void run() {
		Message msg = new Message();
		msg.what = 1;
		activity.uiHandler.sendMessage(msg);
	}
}
