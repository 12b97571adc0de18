/*
 * Runs TestButtonActivity's media store query on whichever thread starts it.
 */
package com.syriria.vrplayer.aaatest;

  class LoadMediaRunnable implements Runnable {
	final TestButtonActivity activity;

	LoadMediaRunnable( TestButtonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadMediaItems();
	}
}
