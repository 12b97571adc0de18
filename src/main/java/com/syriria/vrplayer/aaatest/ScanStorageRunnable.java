package com.syriria.vrplayer.aaatest;

import android.os.Environment;

import java.util.ArrayList;

import zige.vrplay.greendao.VideoInfo;

/**
 * Scans from the external storage root into a new list, off the main thread, then publishes it
 * as the static list.
 */
class ScanStorageRunnable implements Runnable {

	final TestActivity activity;

	 ScanStorageRunnable( TestActivity testActivity){
		this.activity = testActivity;
	 }

		@Override
		public void run() {
			ArrayList<VideoInfo> found = new ArrayList<>();
			activity.scanDirectory(found, Environment.getExternalStorageDirectory());
			TestActivity.videoList = found;
		}
}
