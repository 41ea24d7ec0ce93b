/*
 * Decodes a locally stored picture into a bitmap, returning null early when the path is not a
 * regular file.
 */
package com.tonghua.newsagency;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class SlideActivity {

	/**
	 * Returns the picture stored at path, or null when there is no such file.
	 */
	public static Bitmap getLoacalBitmap(String path) {
		if (!new File(path).isFile())
			return null;
		return BitmapFactory.decodeFile(path);
	}

}
