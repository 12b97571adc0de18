/*
 * Finds the byte size of a file, or of a whole directory tree by adding up its files, and turns it
 * into a short text with a unit. Any failure while measuring leaves the size at 0, which shows as
 * "0B".
 */
package com.syriria.vrplayer.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**获取文件大小*/
public class FileSizeUtil {

	/**
	 * 获取指定文件大小
	 * @param path 指定文件路径
	 */
	public static String getFileSize(String path) {
		File file = new File(path);
		long blockSize = 0;
		// Any exception thrown while measuring is logged and the size stays 0.
		try {
			if (file.isDirectory()) {
				blockSize = getDirectorySize(file);
			} else {
				blockSize = getFileLength(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("获取文件大小", "获取失败!");
		}
		
		return formatSize(blockSize);
	}
	
	
	/**
	 * 获取指定文件的大小，文件不存在时创建该文件
	 * @param file 文件
	 * @return 文件大小
	 * @throws IOException
	 */
	private static long getFileLength(File file) throws IOException {
		long size = 0;
		if (file.exists()) {
			FileInputStream fis = new FileInputStream(file);
			try {
				// The channel size is the file's length in bytes.
				size = fis.getChannel().size();
			} finally {
				fis.close();
			}
		} else {
			file.createNewFile();
			Log.e("获取文件大小", "文件不存在!");
		}
		return size;
	}
	
	
	/**
	 * 将文件大小转换为带单位的字符串
	 * @param fileSize
	 */
	
	private static String formatSize(long fileSize) {
		// Each unit step is 1024 times the last. For example, 1536 bytes is 1.5 KB and prints as
		// "1.50KB", and 500 bytes prints as "500.00B".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "0B";
		if (fileSize == 0) {
			return fileSizeString;
		}
		if (fileSize < 1024) {
			fileSizeString = df.format((double) fileSize) + "B";
		} else if (fileSize < 1048576) {
			fileSizeString = df.format((double) fileSize / 1024) + "KB";
		} else if (fileSize < 1073741824) {
			fileSizeString = df.format((double) fileSize / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
		}
		return fileSizeString;
	}
	
	/**
	 * 获取指定文件夹的大小
	 * @param f
	 * @throws IOException
	 */
	@SuppressWarnings("resource")
	private static long getDirectorySize(File f) throws IOException {
		long size = 0;
		File files[] = f.listFiles();
		// Subdirectories add their own recursive totals. Plain files add their lengths.
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				size += getDirectorySize(files[i]);
			} else {
				size += getFileLength(files[i]);
			}
		}
		return size;
	}
}
