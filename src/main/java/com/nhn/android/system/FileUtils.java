package com.nhn.android.system;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileUtils {
	public static boolean captureToFile (View v, int quality) {
		// 캡쳐할 화면을 메모리에 Bitmap으로 저장하고 사용자 저장 경로에 파일로 만든다
		v.setDrawingCacheEnabled (true);
		// Copies the drawing cache, so the saved image holds the view as it was drawn at this
		// moment.
		Bitmap bitmap = Bitmap.createBitmap (v.getDrawingCache ());

		String logPath = Environment.getExternalStorageDirectory ().getAbsolutePath () + "/napp_cs/log/";
		// The file name carries the current time in milliseconds, so two captures in the same
		// millisecond share a name.
		File targetFile = new File (logPath, String.format (Locale.US, "screenshot-%d.png", System.currentTimeMillis ()));

		try {
			FileOutputStream ost = new FileOutputStream (targetFile);
			bitmap.compress (Bitmap.CompressFormat.PNG, quality, ost);
			ost.close ();
		} catch (Exception e) {
			e.printStackTrace ();
		}

		// Returns true even when writing the file threw.
		return true;
	}

	/**
	 * Recurses depth first; a missing destination directory is created one level at a time, so
	 * dst's parent must already exist.
	 */
	public static void copyDir (File src, File dst) throws IOException {
		if (src.isDirectory ()) {
			if (!dst.exists ()) {
				dst.mkdir ();
			}
			for (final String name : src.list ()) {
				File srcItem = new File (src, name);
				File dstItem = new File (dst, name);
				copyDir (srcItem, dstItem);
			}
		} else {
			copyFile (src, dst);
		}
	}

	public static void copyFile (File in, File out) {
		try {
			FileInputStream fis = new FileInputStream (in);
			FileOutputStream fos = new FileOutputStream (out);
			int c;
			// Copies one byte per read and write call.
			while ((c = fis.read ()) != -1) {
				fos.write (c);
			}
			fis.close ();
			fos.close ();
		} catch (IOException e) {
			e.printStackTrace ();
		}
	}

	/**
	 * Children are deleted before their directory, because File.delete fails on a non-empty
	 * directory; the first failure aborts with FileNotFoundException.
	 */
	public static void delete (File f) throws IOException {
		if (f.isDirectory ()) {
			for (File c : f.listFiles ()) {
				delete (c);
			}
		}
		if (!f.delete ()) {
			throw new FileNotFoundException ("Failed to delete file: " + f);
		}
	}

	/**
	 * Returns null when the path does not exist.
	 */
	public static List<File> getDirFileList (String filePath) {
		File _filePath = new File (filePath);
		List<File> ret = null;
		if (_filePath.exists ()) {
			File[] fileList = _filePath.listFiles ();
			ret = Arrays.asList (fileList);
		}
		return ret;
	}

	public static String getFileExt (String file) {
		// Takes the text after the last dot, so "a.tar.gz" gives "gz" and "name." gives an empty
		// string; no dot gives null.
		int extPos = file.lastIndexOf (".");
		if (extPos >= 0) {
			return file.substring (extPos + 1);
		}
		return null;
	}

	/**
	 * Returns the whole absolute path, not an extension.
	 */
	public static String getFileExt (File file) {
		return file.getAbsolutePath ();
	}

	public static long getFolderSize (File dir) {
		if (dir == null) {
			return 0;
		}
		long dirSize = 0;
		File[] files = dir.listFiles ();

		// A null listing from listFiles throws here and is caught, so an unreadable directory adds
		// 0.
		try {
			for (int i = 0; i < files.length; i++) {
				dirSize += (files[i].isDirectory () ? getFolderSize (files[i]) : files[i].length ());
			}
		} catch (Exception ignore) {
			ignore.printStackTrace ();
		}
		return dirSize;
	}

	public static final Object[] DATA_LOCK = new Object[0];

	public static boolean nioCopyFile (final File src, final File dst) {
		// All copies through this method are serialised on one lock shared by the whole process.
		synchronized (DATA_LOCK) {
			boolean result = true;
			FileInputStream inStream = null;
			FileOutputStream outStream = null;
			FileChannel srcChannel = null;
			FileChannel dstChannel = null;

			try {
				inStream = new FileInputStream (src);
				srcChannel = inStream.getChannel ();
				outStream = new FileOutputStream (dst);
				dstChannel = outStream.getChannel ();
				// A single transferTo of the full size is the whole copy; any short transfer still
				// returns true.
				srcChannel.transferTo (0, srcChannel.size (), dstChannel);
			} catch (IOException e) {
				result = false;
			} finally {
				if (srcChannel != null && srcChannel.isOpen ()) {
					try {
						srcChannel.close ();
					} catch (IOException ignore) {
					}
				}
				if (dstChannel != null && dstChannel.isOpen ()) {
					try {
						dstChannel.close ();
					} catch (IOException ignore) {
					}
				}
			}
			return result;
		}
	}
}
