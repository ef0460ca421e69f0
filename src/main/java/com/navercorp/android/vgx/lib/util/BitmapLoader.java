package com.navercorp.android.vgx.lib.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.InputStream;

public class BitmapLoader {
	/**
	 * Returns the larger axis ratio so both sides fit the request: 4000x3000 into 1000x1000 gives
	 * 4.0.
	 */
	private static double computeScale(double width, double height, double reqWidth, double reqHeight) {
		return Math.max( width / reqWidth, height / reqHeight );
	}

	public static int readExifRotation(String path) {
		try {
			ExifInterface exifInterface = new ExifInterface(path);

			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

			int rotation;
			switch(orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation = 270;
					break;
				default:
					rotation = 0;
					break;
			}

			return rotation;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	public static Bitmap decodeAssetSampled(AssetManager assets, String assetFile, int requestWidth, int requestHeight) {
		Bitmap bitmap = null;
		InputStream is = null;
		// If open fails, is stays null and the decode and close calls below throw.
		try {
			is = assets.open(assetFile);
		} catch (Exception e) {
			e.printStackTrace();
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions; the stream is then reopened because it is used
		// up.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, options);
		try {
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		double scale = computeScale((double)options.outWidth, (double)options.outHeight, (double)requestWidth, (double)requestHeight );
		try {
			is = assets.open(assetFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		options.inJustDecodeBounds = false;

		// Scale 2.3 becomes inSampleSize 3; the decoder may round this down to a power of two.
		if( !(scale <= 1.0) ) {
			options.inSampleSize = (int)Math.ceil(scale);
		}

		// Keeps colours unpremultiplied, presumably for GL upload with alpha kept separate.
		options.inPremultiplied = false;
		bitmap = BitmapFactory.decodeStream(is, null, options);
		try {
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static Bitmap decodeFileSampled(String fileName, int requestWidth, int requestHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, options);

		Bitmap bitmap = null;
		double scale = computeScale((double)options.outWidth, (double)options.outHeight, (double)requestWidth, (double)requestHeight );

		// Decodes at full size when the image is already within the request.
		if( scale <= 1.0 ) {
			bitmap = BitmapFactory.decodeFile(fileName);
		} else {
			options.inJustDecodeBounds = false;
			options.inSampleSize = (int)Math.ceil(scale);
			bitmap = BitmapFactory.decodeFile(fileName, options);
		}

		return bitmap;
	}

}
