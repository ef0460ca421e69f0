package com.naver.vapp.shared.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

// review also ImageUtility class
public class ImageHelper {

	public static final int JPEG_QUALITY_LOW = 75;
	public static final int JPEG_QUALITY_HIGH = 85;

	/**
	 * A NinePatchDrawable is mutated before setBounds so the new bounds do not change other
	 * drawables sharing its constant state. A BitmapDrawable returns its own bitmap at its native
	 * size, ignoring width and height, so the caller must not recycle it if the drawable is still
	 * in use.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
		if (drawable instanceof NinePatchDrawable) {
			drawable = drawable.mutate();
			((NinePatchDrawable) drawable).setBounds(0, 0, width, height);
		} else if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap(); // reuse bitmap
		} else {
			drawable.setBounds(0, 0, width, height);
		}
		Bitmap bitmap;
		try {
			// Failure here, including OutOfMemoryError, returns null instead of throwing.
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // Try/catch for OutOfMemoryError exception
		} catch (Exception | Error e) {
			return null;
		}
		Canvas canvas = new Canvas(bitmap);
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Copies every public TAG_ constant of ExifInterface from src to dst, found by reflection.
	 * Image width and length are skipped so the destination keeps its own dimensions. Tags absent
	 * in src are left untouched in dst.
	 */
	private static void copyExifTags(ExifInterface src, ExifInterface dst) {
		java.lang.reflect.Field[] fields = ExifInterface.class.getFields();
		for (java.lang.reflect.Field field : fields) {
			if (!field.getName().startsWith("TAG_")) {
				continue;
			}
			String attribute;
			try {
				attribute = (String) field.get(null);
			} catch (Exception e) {
				continue;
			}
			if (attribute == null) {
				continue;
			}
			if (attribute.equals(ExifInterface.TAG_IMAGE_LENGTH) || attribute.equals(ExifInterface.TAG_IMAGE_WIDTH)) {
				continue;
			}
			String value = src.getAttribute(attribute);
			if (value != null) {
				dst.setAttribute(attribute, value);
			}
		}
	}

	private static final int TARGET_AUTO = 0;
	private static final int TARGET_HORIZONTAL = 1;
	private static final int TARGET_VERTICAL = 2;
	private static final int TARGET_BALANCED = 3;

	private static Constructor<?> exifConstructor = null;
	private static Method getAttributeIntMethod = null;
	private static final int MAX_SCALE_FACTOR = 4;
	private static final int MIN_SCALE_FACTOR = 4;


	/**
	 * A targetSize of 0 or less decodes at full size without reading EXIF rotation. Otherwise the
	 * sample size comes from width alone, so the result may still exceed targetSize in height.
	 */
	public static Bitmap decodeScaledBitmap(String path, int targetSize, boolean keepOrientation) {
		if (targetSize <= 0) {  // use default scale
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inDither = true;
			o.inPurgeable = true;
			o.inInputShareable = true;
			o.inScaled = false; // bitmap.getDensity = BitmapFactory.inDensity
			return decodeFile(path, o);
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This bounds-only pass fills outWidth and outHeight without allocating pixels. For an
		// unreadable file outWidth stays at -1 and the sample size falls back to 1.
		BitmapFactory.decodeFile(path, options);

		int width = options.outWidth;

		BitmapFactory.Options mOptions = new BitmapFactory.Options();
		final int inSampleSize;
		inSampleSize = calculateInSampleSize(width, targetSize);

		mOptions.inJustDecodeBounds = false;
		mOptions.inSampleSize = inSampleSize;
		mOptions.inDither = true;
		mOptions.inPurgeable = true;
		mOptions.inInputShareable = true;
		mOptions.inScaled = false;

		return decodeFileWithOrientation(path, mOptions, keepOrientation);
	}

	public static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) {
		return decodeFileWithOrientation(pathName, opts, false);
	}

	/**
	 * Returns null when decoding fails or runs out of memory. With keepOrientation, the bitmap is
	 * rotated by its EXIF angle and the original may be recycled.
	 */
	public static Bitmap decodeFileWithOrientation(String pathName, BitmapFactory.Options opts, boolean keepOrientation) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(pathName, opts);
		} catch (Exception | Error e) {
			// Try/catch for OutOfMemoryError exception
		}

		if (bitmap == null) {
			return null;
		}

		if (keepOrientation == false) {
			return bitmap;
		}

		int orientation = getExifRotation(pathName);
		if (orientation != 0) {
			// A targetSize of 0 keeps the longer side, so the scale stays at 1 and the bitmap is
			// only rotated.
			bitmap = resizeBitmap(bitmap, 0, orientation, TARGET_AUTO);
			return bitmap;
		} else {
			return bitmap;
		}

	}

	/**
	 * The reflective handles are cached in statics shared with getExifImageSize, so the first
	 * successful lookup serves both methods. Only orientations 3, 6 and 8 map to degrees (180, 90,
	 * 270). Mirrored values and read errors give 0.
	 */
	public static int getExifRotation(String path) {

		if (exifConstructor == null) {
			try {
				exifConstructor = ExifInterface.class.getConstructor(String.class);
				getAttributeIntMethod = ExifInterface.class.getMethod("getAttributeInt", String.class, int.class);
			} catch (NoSuchMethodException nsme) {
				return 0; // cannot examine exif
			}
		}

		try {
			Object exif = exifConstructor.newInstance(path);
			int orientation = (Integer) getAttributeIntMethod.invoke(exif, ExifInterface.TAG_ORIENTATION, 0);
			if (orientation == 3) {
				return 180;
			} else if (orientation == 6) {
				return 90;
			} else if (orientation == 8) {
				return 270;
			}
		} catch (Exception e) {
			// give up
		}
		return 0;
	}

	/**
	 * Returns null if the EXIF reflection setup or the file read fails. Missing tags give 0 for
	 * that dimension.
	 */
	public static Point getExifImageSize(String path) {

		if (exifConstructor == null) {
			try {
				exifConstructor = ExifInterface.class.getConstructor(String.class);
				getAttributeIntMethod = ExifInterface.class.getMethod("getAttributeInt", String.class, int.class);
			} catch (NoSuchMethodException nsme) {
				return null;
			}
		}

		try {
			Object exif = exifConstructor.newInstance(path);
			int width = (Integer) getAttributeIntMethod.invoke(exif, ExifInterface.TAG_IMAGE_WIDTH, 0);
			int height = (Integer) getAttributeIntMethod.invoke(exif, ExifInterface.TAG_IMAGE_LENGTH, 0);
			return new Point(width, height);
		} catch (Exception e) {
			return null;
		}
	}

	private static String getImagePath(ContentResolver cr, long imageId) {
		String data = "";
		String[] projection1 = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};

		String where = MediaStore.Images.Media._ID + "=" + imageId;
		// Returns an empty string when no row matches, so later file opens on the result fail
		// rather than throw here.
		Cursor imageCursor = MediaStore.Images.Media.query(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection1, where, null, "datetaken desc");
		if (imageCursor != null && imageCursor.getCount() > 0) {
			imageCursor.moveToFirst();
			data = imageCursor.getString(imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		}
		if (imageCursor != null) {
			imageCursor.close();
		}
		return data;
	}

	/**
	 * Rounds the ratio down to a power of two as BitmapFactory expects. For example, 3000 / 700 =
	 * 4.28, which floors to 4 and stays 4, while 5000 / 700 floors to 7 and gives 4. Ratios below
	 * 1 give 1.
	 */
	public static int calculateInSampleSize(double originalSize, double targetSize) {
		if (targetSize <= 0) {
			return 1;
		}
		int inSampleSize = Integer.highestOneBit((int) Math.floor(originalSize / targetSize));

		return inSampleSize == 0 ? 1 : inSampleSize;
	}

	public static Point getOrientedSize(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decodeFile(path, options);
		int width = options.outWidth;
		int height = options.outHeight;
		int rotation = getExifRotation(path);
		// 90 and 270 swap width and height so the size matches the displayed orientation.
		if (rotation != 90 && rotation != 270) {
			return new Point(width, height);
		} else {
			return new Point(height, width);
		}
	}

	public static InputStream getThumbnailStream(ContentResolver cr, long imageId) {
		String[] colums = new String[]{MediaStore.Images.Thumbnails._ID,
				MediaStore.Images.Thumbnails.DATA,
				MediaStore.Images.Thumbnails.DATA
		};
		String originalFile = getImagePath(cr, imageId);
		String thumbFile = "";
		Cursor c = MediaStore.Images.Thumbnails.queryMiniThumbnail(cr, imageId, MediaStore.Images.Thumbnails.MINI_KIND, colums);
		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			thumbFile = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
		}
		if (c != null) {
			c.close();
		}
		// Copies the original's EXIF into the thumbnail file so the thumbnail keeps orientation
		// and other tags. IOException, including a missing thumbnail, is ignored.
		try {
			ExifInterface exif1 = new ExifInterface(originalFile);
			ExifInterface exif2 = new ExifInterface(thumbFile);
			copyExifTags(exif1, exif2);
			exif2.saveAttributes();
		} catch (IOException e) {
		}
		try {
			return new BufferedInputStream(new FileInputStream(thumbFile.toString()), 32 * 1024);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Fits targetSize on the given axis, never enlarging, and keeps the aspect ratio. For example,
	 * 4000x3000 with 1000 horizontal gives 1000x750. Rotation is applied after scaling, and
	 * createBitmap re-translates the result. src is recycled when a new bitmap is returned, and
	 * null is returned on failure.
	 */
	private static Bitmap scaleBitmap(Bitmap src, int targetSize, Axis targetAxis, int exifOrientation) {
		final int sourceWidth = src.getWidth();
		final int sourceHeight = src.getHeight();
		int destWidth, destHeight;
		if (targetAxis == Axis.HORIZONTAL) {
			destWidth = Math.min(targetSize, sourceWidth);
			destHeight = (int) (destWidth * ((float) sourceHeight / (float) sourceWidth));
		} else {
			destHeight = Math.min(targetSize, sourceHeight);
			destWidth = (int) (destHeight * ((float) sourceWidth / (float) sourceHeight));
		}
		final float sx = (float) destWidth / (float) sourceWidth;
		final float sy = (float) destHeight / (float) sourceHeight;
		// matrix values
		// [ sx skewx transx ]
		// [ skewy sy transy ]
		// [ persp0 persp1 persp2 ]
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		if (exifOrientation != 0) {
			matrix.postRotate(exifOrientation); // pivot = (0,0)
		}
		try {
			Bitmap dst = Bitmap.createBitmap(src, 0, 0, sourceWidth, sourceHeight, matrix, true);
			if (src != dst) src.recycle();
			return dst;
		} catch (Exception | Error e) {
			return null;
		}
	}

	// reuse existing bitmap
	private static Bitmap resizeBitmap(Bitmap bitmap, int targetSize, int orientation, int resizeTargetAxis) {
		Axis targetAxis;
		if (resizeTargetAxis == TARGET_AUTO || resizeTargetAxis == TARGET_BALANCED) {
			if (bitmap.getWidth() > bitmap.getHeight()) {
				targetAxis = Axis.HORIZONTAL;
			} else {
				targetAxis = Axis.VERTICAL;
			}
		} else if (resizeTargetAxis == TARGET_VERTICAL) {
			targetAxis = Axis.VERTICAL;
		} else {
			targetAxis = Axis.HORIZONTAL;
		}
		// A targetSize of 0 or less means the long side is kept, so no downscaling happens.
		if (targetSize <= 0) {
			if (bitmap.getWidth() > bitmap.getHeight()) {
				targetSize = bitmap.getWidth();
			} else {
				targetSize = bitmap.getHeight();
			}
		} else if (resizeTargetAxis == TARGET_BALANCED) {
			// moderately elongated images are fitted on the short side at half size
			if ((targetAxis == Axis.HORIZONTAL) && (bitmap.getWidth() >= bitmap.getHeight() * 2)) {
				// For aspect ratios from 2:1 to 8:1, the short side is fitted to half the target.
				// For example, 3000x1000 with target 1000 fits height 500, giving 1500x500. Beyond
				// 8:1, the long side may reach four times the target.
				int scaledSize = targetSize * MAX_SCALE_FACTOR;
				int bestSize = targetSize / 2;
				if (bitmap.getWidth() <= bitmap.getHeight() * 8) {
					targetSize = bestSize;
					targetAxis = Axis.VERTICAL;
				} else {
					targetSize = scaledSize;
				}
			} else if ((targetAxis == Axis.VERTICAL) && (bitmap.getHeight() >= bitmap.getWidth() * 2)) {
				int scaledSize = targetSize * MAX_SCALE_FACTOR;
				int bestSize = targetSize / 2;
				if (bitmap.getHeight() <= bitmap.getWidth() * 8) {
					targetSize = bestSize;
					targetAxis = Axis.HORIZONTAL;
				} else {
					targetSize = scaledSize;
				}
			}
		}
		return scaleBitmap(bitmap, targetSize, targetAxis, orientation);
	}

	// resize while decode
	private static Bitmap decodeResizedBitmap(String path, int targetSize, int orientation, int resizeTargetAxis) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decodeFile(path, options);
		Axis targetAxis;

		if (resizeTargetAxis == TARGET_AUTO || resizeTargetAxis == TARGET_BALANCED) {
			if (options.outWidth > options.outHeight) {
				targetAxis = Axis.HORIZONTAL;
			} else {
				targetAxis = Axis.VERTICAL;
			}
		} else if (resizeTargetAxis == TARGET_VERTICAL) {
			targetAxis = Axis.VERTICAL;
		} else {
			targetAxis = Axis.HORIZONTAL;
		}
		final int referenceSize;
		if (targetSize <= 0) {
			targetSize = (options.outWidth > options.outHeight ? options.outWidth : options.outHeight);
			referenceSize = (targetAxis == Axis.VERTICAL ? options.outHeight : options.outWidth);
		} else if (resizeTargetAxis == TARGET_BALANCED) {
			// moderately elongated images are fitted on the short side at half size
			if (targetAxis == Axis.HORIZONTAL && options.outWidth >= options.outHeight * 2) {
				int scaledSize = targetSize * MAX_SCALE_FACTOR;
				int bestSize = targetSize / 2;
				if (options.outWidth <= options.outHeight * 8) {
					targetSize = bestSize;
					targetAxis = Axis.VERTICAL;
					referenceSize = options.outHeight;
				} else {
					targetSize = scaledSize;
					referenceSize = options.outWidth;
				}
			} else if (targetAxis == Axis.VERTICAL && options.outHeight >= options.outWidth * 2) {
				int scaledSize = targetSize * MAX_SCALE_FACTOR;
				int bestSize = targetSize / 2;
				if (options.outHeight <= options.outWidth * 8) {
					targetSize = bestSize;
					targetAxis = Axis.HORIZONTAL;
					referenceSize = options.outWidth;
				} else {
					targetSize = scaledSize;
					referenceSize = options.outHeight;
				}
			} else {
				referenceSize = (targetAxis == Axis.VERTICAL ? options.outHeight : options.outWidth);
			}
		} else {
			referenceSize = (targetAxis == Axis.VERTICAL ? options.outHeight : options.outWidth);
		}
		// The sample size uses the side that will actually be fitted, so the decoded bitmap is not
		// much larger than scaleBitmap needs.
		final int inSampleSize = calculateInSampleSize(referenceSize, targetSize);
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		try {
			Bitmap src = BitmapFactory.decodeFile(path, options);
			if (src != null) {
				return scaleBitmap(src, targetSize, targetAxis, orientation);
			} else {
				return null;
			}
		} catch (Exception | Error oom) {
			// OOM 발생시 null 리턴
			return null;
		}
	}

	public enum Axis {HORIZONTAL, LinearLayoutManager, VERTICAL}

	/**
	 * 썸네일 이미지 생성
	 */
	public static File createResizedJpegFile(String inPath, int targetSize, int quality) {
		// GIFs are rejected, and the check is a case-insensitive substring match on the path.
		if (inPath != null && StringUtility.containsIgnoreCase(inPath, ".gif")) {
			return null;
		}

		if (targetSize <= 0) {
			targetSize = 1920;
		}

		File outFile = null;
		try {
			// The name is based on the millisecond clock, so two calls in the same millisecond
			// target the same file and the older one is deleted.
			String fileName = "u" + System.currentTimeMillis() + ".jpg";
			File dir = StorageFactory.getInstance().getCacheStorageDir(CacheStorageType.IMAGE);
			outFile = new File(dir, fileName);
			if (outFile.exists()) {
				outFile.delete();
			}
			ImageUtility.getInstance().resizeAndSave(inPath, targetSize, quality, outFile.getAbsolutePath());
		} catch (Error | Exception e) {
		}

		// Returned even when resizing failed, so the file may not exist or may be empty.
		return outFile;
	}

	public static Bitmap getVideoThumbnail(ContentResolver cr, long videoId, int width) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		MediaStore.Video.Thumbnails.getThumbnail(cr, videoId, MediaStore.Video.Thumbnails.MICRO_KIND, options);
		// The first call only reads bounds. The sample size then uses width alone.
		options.inSampleSize = calculateInSampleSize(options.outWidth, width);
		options.inJustDecodeBounds = false;
		try {
			return MediaStore.Video.Thumbnails.getThumbnail(cr, videoId, MediaStore.Video.Thumbnails.MICRO_KIND, options);
		} catch (Throwable tr) {
			return null;
		}
	}

	public static boolean isMostlyDark(Bitmap bitmap) {
		int darkPixels = 0;
		int lightPixels = 0;
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				int pixel = bitmap.getPixel(x, y);
				if (isDarkColor(pixel)) {
					++darkPixels;
				} else {
					++lightPixels;
				}
			}
		}
		return darkPixels > lightPixels;
	}

	public static boolean isDarkColor(int pixel) {
		// Uses Rec. 601 luma weights. A pixel counts as dark when luma is at most half of 255, and
		// alpha is ignored.
		double darkless = 1 - (0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel)) / 255.0;
		return !(darkless < 0.5);
	}

	// 가로 세로 비율이 4:1을 넘으면 베너 비율
	public static boolean isExtremeAspectRatio(int w, int h) {
		// Integer division truncates, so 9:2 gives 4 and counts as not extreme. h or w equal to 0
		// throws ArithmeticException when the other side is larger.
		return w > h && w / h > 4 || w < h && h / w > 4;
	}

	private static String saveBitmap(Bitmap bitmap, File outFile, Bitmap.CompressFormat format, int quality) {
		if (bitmap == null) {
			return null;
		}
		String pathName = null;
		FileOutputStream fos = null;
		try {
			pathName = outFile.getAbsolutePath();
			// Assumes a '/' separator. A path without one throws, which is caught and returns
			// null.
			String targetFolderPath = pathName.substring(0, pathName.lastIndexOf('/'));
			File destFolder = new File(targetFolderPath);
			if (!destFolder.exists()) {
				destFolder.mkdirs();
			}
			fos = new FileOutputStream(outFile);
			bitmap.compress(format, quality, fos);
			fos.flush();
		} catch (Exception e) {
			return null;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
		return pathName;
	}

}
