package com.peldatia.vfan.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Decodes images downscaled and EXIF-rotated, saves them as JPEG and carries the EXIF data over.
 */
public class ImageUtility {

    private static ImageUtility instance = null;

    public static final int MODE_ORIGINAL = 0;
    public static final int MODE_SCALED = 1;

    private static Constructor<?> exifConstructor = null;
    private static Method exifGetAttributeIntMethod = null;

    /**
     * Get instance.
     */
    public static ImageUtility getInstance () {
        if( instance == null ) {
            instance = new ImageUtility();
        }
        return instance;
    }

    /**
     * Decodes the image scaled to the normal size and rotated by its EXIF rotation,
     * saves it as JPEG and indicates with the result value whether saving succeeded.
     */
    public boolean resizeAndSave( String imagePath, int normalSize, int jpegQuality, String outputImagePath ) {
        Bitmap bitmap = decodeScaledBitmap( imagePath, normalSize );
        boolean saved = saveBitmap(bitmap, jpegQuality, outputImagePath);
        // EXIF is copied only after a successful save, because the destination file must exist for
        // ExifInterface to rewrite it.
        if( saved && bitmap != null && !bitmap.isRecycled()) {
            copyExifAndSetSize( imagePath, outputImagePath, bitmap.getWidth(), bitmap.getHeight() );
            bitmap.recycle();
        }

        return saved;
    }

    /**
     * Save reference Bitmap to given JPEG format image path and return save operation result. (Save jpg format)
     * Indicate result of save operation by returning boolean value.
     */
    public boolean saveBitmap (Bitmap bitmap, int jpegQuality, String outputImagePath) {
        boolean success = false;
        try {
            saveBitmapAsJpeg( bitmap, jpegQuality, outputImagePath );
            success = true;
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    //공용
    /**
     * Copies EXIF attributes from source to destination and sets the given size and normal orientation.
     */
    public void copyExifAndSetSize( String sourceImagePath, String destinationImagePath, int width, int height ) {
        try {
            ExifInterface sourceExif = new ExifInterface( sourceImagePath );
            ExifInterface destinationExif = new ExifInterface( destinationImagePath );

            copyExifAttributes(sourceExif, destinationExif);
            destinationExif.setAttribute( ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(height) );
            destinationExif.setAttribute( ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(width) );
            // The pixels are already rotated, so orientation is reset to normal to stop viewers
            // rotating the image again.
            destinationExif.setAttribute( ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL) );

            destinationExif.saveAttributes();
        } catch (IOException ignore) {
        }
    }

    /**
     * Get image rotation value from EXIF information and return.
     */
    public static int readExifRotation( String inputImagePath ) {
        int rotation = 0;
        try{
            if( exifConstructor == null ) {
                exifConstructor = ExifInterface.class.getConstructor( new Class[] { String.class } );
                exifGetAttributeIntMethod = ExifInterface.class.getMethod( "getAttributeInt", new Class[] { String.class, int.class } );
            }

            // Missing or unreadable orientation defaults to 0 and gives no rotation; any failure
            // also yields 0.
            int orientation = (Integer) exifGetAttributeIntMethod.invoke( exifConstructor.newInstance(inputImagePath), ExifInterface.TAG_ORIENTATION, 0 );

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (NoSuchMethodException e) {
            rotation = 0;
        } catch (Exception e) {
            rotation = 0;
        }

        return rotation;
    }
    
    /**
     * Copy EXIF attributes from source to destination.
     */
	private static void copyExifAttributes(ExifInterface sourceExif, ExifInterface destinationExif) {
        for (Field field : ExifInterface.class.getFields()) {
            String name = field.getName();
            if(name.startsWith("TAG_")) {
                String constantValue = null;
                try {
                    constantValue = (String) field.get(null);
                } catch (Exception ignore) {
                    continue;
                }
                
                // Size tags are skipped here because the caller writes the new dimensions itself.
                if(constantValue != null && !constantValue.equals(ExifInterface.TAG_IMAGE_LENGTH) && !constantValue.equals(ExifInterface.TAG_IMAGE_WIDTH)) {
                    String attribute = sourceExif.getAttribute(constantValue);
                    if(attribute != null) {
                        destinationExif.setAttribute(constantValue, attribute);
                    }
                }
            }
        }
    }

    /**
     * Returns which side is limited (x: MODE_ORIGINAL limits the width, MODE_SCALED limits the height)
     * and the size that side is limited to (y).
     */
    static Point computeTargetSize(int inputWidth, int inputHeight, int noramlSize) {
    	// Example with normalSize 1000: a 4000x1000 image (ratio 4) gives (MODE_SCALED, 500), so
    	// the height is limited to 500; a 10000x1000 image (ratio over 8) gives (MODE_ORIGINAL,
    	// 4000).
    	int forcingSize = noramlSize * 4;
    	int extendSize = noramlSize / 2;


    	int targetHeight = noramlSize;
    	int mode = MODE_ORIGINAL;
    	
    	if( inputWidth > inputHeight ) {
    		mode = MODE_ORIGINAL;
    	}
    	else {
    		mode = MODE_SCALED;
    	}
    	
        // Wide panoramas from 2:1 up to 8:1 switch to limiting the short side at half size; beyond
        // 8:1 the long side is allowed four times the size.
        if (mode == MODE_ORIGINAL && inputWidth >= (inputHeight * 2)) {
            if (inputWidth <= (inputHeight * 8)) {
                targetHeight = extendSize;
                mode = MODE_SCALED;
            } else {
                targetHeight = forcingSize;
            }
        } else if (mode == MODE_SCALED && inputHeight >= (inputWidth * 2)) {
            if ((inputHeight <= (inputWidth * 8))) {
                targetHeight = extendSize;
                mode = MODE_ORIGINAL;
            } else {
                targetHeight = forcingSize;
            }
        }
        return new Point(mode, targetHeight);
    }

    /**
     * Calculate sampling size according to number of image original size and normal size. (Divisor)
     */
    public static int calculateInSampleSize(double realSize, double targetSize) {
        int inSampleSize = 1;

        if (targetSize <= 0) {
            return inSampleSize;
        }

        // Example: real 3000 and target 1000 give raw 3; highestOneBit gives 2, a power of two, so
        // decoding never drops below the target.
        int rawSize = (int) Math.floor(realSize / targetSize);

        inSampleSize = Integer.highestOneBit(rawSize);

        // Zero when the image is smaller than the target (raw 0); 1 keeps full resolution.
        if (inSampleSize == 0) {
            inSampleSize = 1;
        }

        return inSampleSize;
    }

    /**
     * Return decoded scaled Bitmap according to parameters.
     */
    static Bitmap decodeScaledBitmap( final String imagePath, final int normalSize ) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        // This bounds-only pass reads the dimensions without allocating pixels.
        BitmapFactory.decodeFile( imagePath, options );

        // EXIF rotation value.
        final int rotation;
        rotation = readExifRotation( imagePath );

        // Original width.
        final int inWidth = options.outWidth;
        // Original height.
        final int inHeight = options.outHeight;

        // Save Output size
        int outWidth = 0;
        int outHeight = 0;

        final Point targetSize = computeTargetSize( inWidth, inHeight, normalSize );
        int mode = targetSize.x;
        int targetValue = targetSize.y;
        int inSampleSize = 1;

        // Calculate each values.
        if (mode == MODE_ORIGINAL) {
            outWidth = Math.min(targetValue, inWidth);
            outHeight = (int) (outWidth * ((float) inHeight / inWidth));
            inSampleSize = calculateInSampleSize(inWidth, outWidth);

        } else {
            outHeight = Math.min(targetValue, inHeight);
            inSampleSize = calculateInSampleSize(inHeight, outHeight);
            outWidth = (int) (outHeight * ((float) inWidth / inHeight));
        }

        Bitmap decodedBitmap = null;
        try {
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;

            decodedBitmap = BitmapFactory.decodeFile( imagePath, options );

            if (decodedBitmap == null) {
                return null;
            }

            // Scale changed bitmap to target size.
            final int decodeWidth = decodedBitmap.getWidth();
            final int decodeHeight = decodedBitmap.getHeight();
            float widthRatio = outWidth / (float) decodeWidth;
            float heightRatio = outHeight / (float) decodeHeight;

            // Create transfer matrix.
            Matrix m = new Matrix();
            // Scales only when both sides shrink, so small images are never enlarged.
            if(widthRatio < 1 && heightRatio < 1) {
                m.postScale(widthRatio, heightRatio);
            }
            if (rotation != 0) {
                m.postRotate(rotation);
            }

            Bitmap newBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodeWidth, decodeHeight, m, true);

            // createBitmap can return the same instance for an identity matrix; recycling it then
            // would destroy the result.
            if(decodedBitmap != newBitmap) {
                decodedBitmap.recycle();
            }

            decodedBitmap = newBitmap;
            newBitmap = null;

        } catch(Exception e) {
            decodedBitmap = null;
        } catch(Error err) {
            decodedBitmap = null;
        }

        return decodedBitmap;
    }

    /**
     * Save the given bitmap as jpeg.
     */
    public static void saveBitmapAsJpeg( Bitmap bitmap, int jpegQuality, String imagePath ) throws IOException {
        File file = new File(imagePath);
        FileOutputStream output = new FileOutputStream(file);

        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, output);
        } finally {
            output.close();
        }
    }
}
