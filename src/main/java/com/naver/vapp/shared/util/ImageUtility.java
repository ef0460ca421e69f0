package com.naver.vapp.shared.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ImageUtility {

	public static final int AXIS_HORIZONTAL = 0;
	public static final int AXIS_VERTICAL = 1;

	private static ImageUtility sharedInstance;

	private static Constructor<?> exifConstructor = null;
	private static Method getAttributeIntMethod = null;

	/**
	 * This lazy singleton is not synchronized, so concurrent first calls may create more than one
	 * instance. The class holds no instance state.
	 */
	public static ImageUtility getInstance() {
		if (sharedInstance == null) {
			sharedInstance = new ImageUtility();
		}
		return sharedInstance;
	}

	public static int calculateInSampleSize(double originalSize, double targetSize) {
		if (targetSize <= 0) {
			return 1;
		}
		int inSampleSize = Integer.highestOneBit((int) Math.floor(originalSize / targetSize));

		return inSampleSize == 0 ? 1 : inSampleSize;
	}

	// returns the axis to fit as x and the size along it as y
	public static Point calculateTargetSize(int originalWidth, int originalHeight, int targetSize) {
		// Returns Point(axis, size) rather than coordinates. Between 2:1 and 8:1 the short axis
		// gets half the target. For example, 3000x1000 with 1000 gives (AXIS_VERTICAL, 500).
		// Beyond 8:1 the long axis gets four times the target. Otherwise the long axis gets the
		// target.
		final int farSize = targetSize * 4;
		final int nearSize = targetSize / 2;
		final int scaleAxis;
		if (originalWidth > originalHeight) {
			scaleAxis = AXIS_HORIZONTAL;
		} else {
			scaleAxis = AXIS_VERTICAL;
		}
		final int calculatedSize;
		final int calculatedAxis;
		if (scaleAxis == AXIS_HORIZONTAL && originalWidth >= originalHeight * 2) {
			if (originalWidth <= originalHeight * 8) {
				calculatedSize = nearSize;
				calculatedAxis = AXIS_VERTICAL;
			} else {
				calculatedSize = farSize;
				calculatedAxis = AXIS_HORIZONTAL;
			}
		} else if (scaleAxis == AXIS_VERTICAL && originalHeight >= originalWidth * 2) {
			if (originalHeight <= originalWidth * 8) {
				calculatedSize = nearSize;
				calculatedAxis = AXIS_HORIZONTAL;
			} else {
				calculatedSize = farSize;
				calculatedAxis = AXIS_VERTICAL;
			}
		} else {
			calculatedSize = targetSize;
			calculatedAxis = scaleAxis;
		}
		return new Point(calculatedAxis, calculatedSize);
	}

	/**
	 * The stream is not closed if compress throws.
	 */
	public static void writeJpeg(Bitmap bm, int quality, String outPath) throws IOException {
		File file = new File(outPath);
		final FileOutputStream fos = new FileOutputStream(file);
		bm.compress(Bitmap.CompressFormat.JPEG, quality, fos);
		fos.close();
	}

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

	public static Bitmap decodeScaledBitmap(String path, int targetSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		final int orientation = getExifRotation(path);
		final int width = options.outWidth;
		final int height = options.outHeight;
		final Point point = calculateTargetSize(width, height, targetSize);
		final int scaleAxis = point.x;
		targetSize = point.y;
		final int destWidth;
		final int destHeight;
		final int inSampleSize;
		if (scaleAxis == AXIS_HORIZONTAL) {
			destWidth = Math.min(targetSize, width);
			destHeight = (int) (destWidth * ((float) height / (float) width));
			inSampleSize = calculateInSampleSize(width, destWidth);
		} else {
			destHeight = Math.min(targetSize, height);
			inSampleSize = calculateInSampleSize(height, destHeight);
			destWidth = (int) (destHeight * ((float) width / (float) height));
		}

		try {
			options.inJustDecodeBounds = false;
			options.inSampleSize = inSampleSize;

			Bitmap src = BitmapFactory.decodeFile(path, options);
			if (src != null) {
				int w = src.getWidth();
				int h = src.getHeight();

				final Matrix matrix = new Matrix();
				final float sx = (float) destWidth / (float) w;
				final float sy = (float) destHeight / (float) h;
				// Only downscaling is applied. If decoding already produced a bitmap at or below
				// the destination size on either axis, it is kept unscaled.
				if (sx < 1.0f && sy < 1.0f) {
					matrix.postScale(sx, sy);
				}
				if (orientation != 0) {
					matrix.postRotate(orientation);
				}
				// Rotation is baked into the pixels, which is why writeExifDimensions resets the
				// orientation tag to normal.
				Bitmap dst = Bitmap.createBitmap(src, 0, 0, w, h, matrix, true);
				if (src != dst) {
					src.recycle();
				}
				return dst;
			} else {
				return null;
			}
		} catch (Exception | Error oom) {
			// OOM 발생시 null 리턴
			return null;
		}
	}

	public boolean saveJpeg(Bitmap bitmap, int quality, String outPath) {
		try {
			writeJpeg(bitmap, quality, outPath);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Dimensions and normal orientation are written after the copy so they replace the values
	 * copied from the source. IO errors are ignored.
	 */
	public void writeExifDimensions(String inPath, String outPath, int width, int height) {
		try {
			final ExifInterface exif1 = new ExifInterface(inPath);
			final ExifInterface exif2 = new ExifInterface(outPath);
			copyExifTags(exif1, exif2);
			exif2.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(height));
			exif2.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(width));
			exif2.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
			exif2.saveAttributes();
		} catch (IOException e) {
			// ignored
		}
	}

	/**
	 * EXIF is written only after a successful save. A null thumbnail fails in writeJpeg and
	 * returns false. The thumbnail is recycled only on success.
	 */
	public boolean resizeAndSave(String inPath, int outSize, int quality, String outPath) {
		Bitmap thumbnail = decodeScaledBitmap(inPath, outSize);
		boolean result = this.saveJpeg(thumbnail, quality, outPath);
		if (result && thumbnail != null && !thumbnail.isRecycled()) {
			this.writeExifDimensions(inPath, outPath, thumbnail.getWidth(), thumbnail.getHeight());
			thumbnail.recycle();
		}
		return result;
	}

}
