/*
 * Fixed directory paths under the external storage root, computed once when the class loads. Each
 * ends with a separator, so a file name can be appended directly.
 */
package com.syriria.vrplayer;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
	public static final String imageCacheDir = Environment
			.getExternalStorageDirectory()
			+ File.separator + "VRPlayCache" + File.separator + "vr_img"
			+ File.separator;
	public static final String downloadDir = Environment
			.getExternalStorageDirectory()
			+ File.separator + "VRPlay" + File.separator + "download"
			+ File.separator;

}
