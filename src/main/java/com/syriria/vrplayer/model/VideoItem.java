/*
 * Holds one video's title, duration text, file path and thumbnail for the UI. The fields are
 * public and each one also has a plain getter and setter.
 */
package com.syriria.vrplayer.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**视频条目对象*/
public class VideoItem implements Serializable
{

	/**
	 * The duration is kept as display text, not as a number of milliseconds.
	 */
	public String title;//标题
	public String duration;//视频时长
	public String path;//保存视频的路径
	public Bitmap thumbnail;//缩略图

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setThumbnail(Bitmap thumbnail){
		this.thumbnail = thumbnail;
	}
	public Bitmap getThumbnail(){
		return thumbnail;
	}
	
	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getDuration() {
		return duration;
	}
	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
    	return path;
    }
}
