package com.syriria.vrplayer.aaatest;

import android.os.Environment;

/**
 * Scans from the external storage root into the static list, off the main thread.
 */
class ScanStorageRunnable implements Runnable {

	final TestActivity activity;

	 ScanStorageRunnable( TestActivity testActivity){
		this.activity = testActivity;
	 }

		@Override
		public void run() {
			activity.scanDirectory(TestActivity.videoList, Environment.getExternalStorageDirectory());
		}
}
