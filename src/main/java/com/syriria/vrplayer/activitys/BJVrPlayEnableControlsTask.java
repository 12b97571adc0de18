/*
 * Runnable posted once the player is ready; it enables the play button and starts the pano video.
 */
package com.syriria.vrplayer.activitys;

class BJVrPlayEnableControlsTask implements Runnable {
	final BJVrPlayPlayerListener listener;

	BJVrPlayEnableControlsTask(BJVrPlayPlayerListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.playButton.setEnabled(true);
		listener.activity.panoView.getVideoPlayer().start();
	}
}
