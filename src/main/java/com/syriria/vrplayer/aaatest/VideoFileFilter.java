/*
 * Directory-scan step for TestActivity, used as a listFiles filter. It adds every .mp4 file to the
 * shared list and recurses into subdirectories through scanDirectory.
 */
package com.syriria.vrplayer.aaatest;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import zige.vrplay.greendao.VideoInfo;

class  VideoFileFilter implements FileFilter {
	final TestActivity activity;
	final  ArrayList<VideoInfo> videos;

	VideoFileFilter( TestActivity testActivity,
					 ArrayList<VideoInfo> videoList) {
		activity = testActivity;
		videos = videoList;
	}

	@Override
	public boolean accept(File file) {
		String fileName = file.getName();

		// The extension runs from the last dot; directories are entered whatever their name.
		int dot = fileName.lastIndexOf('.');
		if (dot != -1 && !file.isDirectory()) {
			// Case-insensitive match on the text from the last dot. So "Clip.MP4" is added, but
			// "clip.mp4.bak" is not.
			if (fileName.substring(dot).equalsIgnoreCase(".mp4")) {

				VideoInfo videoInfo = new VideoInfo();
				videoInfo.setVideoName(file.getName());
				videoInfo.setVideoPath(file.getAbsolutePath());
				videos.add(videoInfo);


				return true;
			}
		} else if (file.isDirectory()) {
			// Directories are scanned recursively
			activity.scanDirectory(videos, file);
		}

		return false;
	}
}
