package com.naver.vapp.base.photopicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.naver.vapp.R;
import com.naver.vapp.base.util.FileUtility;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.shared.UserPreferences;
import com.naver.vapp.shared.util.CacheStorageType;
import com.naver.vapp.shared.util.DeviceGradeUtility;
import com.naver.vapp.shared.util.ImageHelper;
import com.naver.vapp.shared.util.StorageFactory;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.shared.vfan.Logger;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.apache.commons.io.IOUtils;

/**
 * Screen that shows one captured photo and lets the user rotate it in 90 degree steps, crop it, or
 * confirm it into the media store. Rotation is kept in the rotation field and applied to the
 * pixels only when crop or confirm is pressed.
 */
public class PhotoCapturedActivity extends Activity {
    public static final int MAX_WIDTH = 640;
    public static final int MAX_HEIGHT = 640;
    public static final int MAX_FILE_SIZE = 10 * 1024 * 1024;
    private static final Logger LOG = Logger.forTag("PhotoCapturedActivity");
    private static final String CROP_FILE_NAME = "vfan_crop.jpg";

    private UrlImageView imageView;
    private View cropButton, rotateButton, confirmButton;
    private boolean rotated = false;
    private int rotation = 0;

    private Bitmap bitmap;
    private String imagePath;
    private BitmapImageViewTarget imageTarget;


    /**
     * Bakes the EXIF orientation into the pixels and overwrites the file in place, so later views
     * and the crop tool see an upright image. A null, blank or missing path is ignored.
     */
    private void applyExifRotation(String filePath) {
        if (filePath == null || filePath.trim().length() == 0) return;

        File file = new File(filePath);
        if (!file.exists()) return;

        try {
            ExifInterface exif = new ExifInterface(filePath);
            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int rotate = exifToDegrees(exifOrientation);
            if (rotate != 0) {
                Matrix matrix = new Matrix();
                matrix.preRotate(rotate);
                // The whole file is decoded at full size here, with no sampling.
                Bitmap oldBm = BitmapFactory.decodeFile(filePath);
                Bitmap rotatedBitmap = Bitmap.createBitmap(oldBm, 0, 0, oldBm.getWidth(), oldBm.getHeight(), matrix, true);

                // Always written as JPEG, whatever the original extension.
                saveBitmap(rotatedBitmap, filePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the three pure rotations are handled. Flipped or transposed orientations and unknown
     * values give 0, so the file is left untouched.
     */
    private int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * Must run before initViews, because the view loads imagePath and that path has to be rotated
     * on disk first.
     */
    private void loadImageFromIntent() {
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("image_crop_target_path");

        applyExifRotation(imagePath);
    }

    private void initViews() {
        imageView = findViewById(R.id.fC);
        imageTarget = new BitmapImageViewTarget(imageView) {
            @Override
            public void setResource(Bitmap resource) {
                super.setResource(resource);

                // After a manual rotation the image matrix set by the rotate button has to be
                // kept. FIT_CENTER would replace it when a new bitmap is delivered.
                if (isRotated(PhotoCapturedActivity.this)) {
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        };
        imageView.setAdditionalTarget(imageTarget);
        imageView.setUrl(imagePath);

        cropButton = findViewById(R.id.dC);
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The rotation field holds 0, 90, 180 or 270, so any value above 0 means the
                // pixels must be rotated first. The crop tool reads only the file and knows
                // nothing of the on-screen matrix.
                if (PhotoCapturedActivity.getRotation(PhotoCapturedActivity.this) > 0) {
                    // 회전한 이미지는 크기를 재조정한 뒤 crop 한다.
                    ImageProcessTask imageProcessTask = new ImageProcessTask();
                    imageProcessTask.setFinishActivity(false);
                    imageProcessTask.setSourcePath(getImagePath(PhotoCapturedActivity.this));
                    imageProcessTask.execute();

                } else {
                    cropImage(PhotoCapturedActivity.this);
                }
            }
        });

        rotateButton = findViewById(R.id.eC);
        rotateButton.setOnClickListener(new View.OnClickListener() {
            // Rebuilds the matrix from scratch. It centres the drawable, rotates it about the view
            // centre, then scales it to fit. At 90 or 270 degrees the drawable's width and height
            // are swapped for the fit check. For example, a 400x300 drawable in a 1000x1000 view
            // at 270 degrees gives scale 1000/300, about 3.33. Its 400 side would then need 1333,
            // more than 1000, so the scale becomes 1000/400 = 2.5.
            private void applyRotation(Matrix matrix, ImageView view, int rotate) {
                int width = view.getWidth();
                int height = view.getHeight();

                Drawable drawable = view.getDrawable();
                if (drawable == null) {
                    return;
                }

                int iw = drawable.getIntrinsicWidth();
                int ih = drawable.getIntrinsicHeight();

                matrix.setTranslate(width / 2F - iw / 2F, height / 2F - ih / 2F);
                matrix.postRotate(rotate, width / 2, height / 2);

                int rotationCount = (rotate / 90) % 4;
                if (rotationCount == 1 || rotationCount == 3) {
                    float scale = (float) width / (float) ih;
                    if ((int) (iw / (float) ih * width) > height) {
                        scale = (float) height / (float) iw;
                    }
                    matrix.postScale(scale, scale, width / 2, height / 2);
                } else {
                    float scale = (float) width / (float) iw;
                    if ((int) (ih / (float) iw * width) > height) {
                        scale = (float) height / (float) ih;
                    }
                    matrix.postScale(scale, scale, width / 2, height / 2);
                }
            }
            @Override
            public void onClick(View v) {
                // Each press turns the image 90 degrees counter-clockwise: 0, 270, 180, 90, 0.
                // Because the value wraps to 270 rather than -90, it never goes negative.
                if (getRotation(PhotoCapturedActivity.this) == 0) {
                    setRotation(PhotoCapturedActivity.this, 270);
                } else {
                    setRotation(PhotoCapturedActivity.this, getRotation(PhotoCapturedActivity.this) - 90);
                }

                setRotated(PhotoCapturedActivity.this, true);

                Matrix matrix = getImageView(PhotoCapturedActivity.this).getImageMatrix();
                applyRotation(matrix, getImageView(PhotoCapturedActivity.this), getRotation(PhotoCapturedActivity.this));

                getImageView(PhotoCapturedActivity.this).setScaleType(ImageView.ScaleType.MATRIX);
                getImageView(PhotoCapturedActivity.this).setImageMatrix(matrix);
                getImageView(PhotoCapturedActivity.this).invalidate();
            }
        });

        View closeButton = findViewById(R.id.s4);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoCapturedActivity.this.setResult(RESULT_CANCELED);
                PhotoCapturedActivity.this.finish();
            }
        });

        confirmButton = findViewById(R.id.rM);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPhoto();
            }
        });
    }

    /**
     * Writes a rotated and downscaled copy of sourcePath to the photo cache. With finishActivity
     * it then stores that copy in the gallery. Otherwise it makes the copy the new source, clears
     * the rotation and opens the crop tool.
     */
    public class ImageProcessTask extends AsyncTask<Void, Void, String> {
        public String sourcePath;
        public boolean finishActivity;

        private ImageProcessTask() {
        }

        public void setSourcePath(String path) {
            this.sourcePath = path;
        }

        public void setFinishActivity(boolean finishActivity) {
            this.finishActivity = finishActivity;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... params) {

            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

            String originalImagePath = sourcePath;
            // Nothing to do without a rotation or a path. Returning null leads onPostExecute down
            // its failure branch.
            if (getRotation(PhotoCapturedActivity.this) == 0 || StringUtils.isEmpty(originalImagePath)) {
                return null;
            }

            try {
                bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                // A bounds-only decode fills outWidth before the sample size is worked out.
                bitmapOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(originalImagePath, bitmapOptions);

                // Upload quality 1 gives 1280, 2 gives 1920, and any other value keeps 640. On
                // devices of grade 0 the sample size always targets 640, but the final scale still
                // uses the quality value.
                int maxTargetImageResolution = 640;
                if (UserPreferences.getInstance().getPhotoUploadQuality() == 1) {
                    maxTargetImageResolution = 1280;
                } else if (UserPreferences.getInstance().getPhotoUploadQuality() == 2) {
                    maxTargetImageResolution = 1920;
                }

                int sampleSize;
                if (DeviceGradeUtility.getDeviceGrade() == 0) {
                    sampleSize = ImageHelper.calculateInSampleSize(bitmapOptions.outWidth, 640.0);
                } else {
                    sampleSize = ImageHelper.calculateInSampleSize(bitmapOptions.outWidth, maxTargetImageResolution);
                }
                bitmapOptions.inJustDecodeBounds = false;
                bitmapOptions.inSampleSize = sampleSize;

                Bitmap bitmap_sample =
                        ImageHelper.decodeFileWithOrientation(originalImagePath, bitmapOptions, true);

                Bitmap rotateBitmap = rotateAndScale(bitmap_sample,
                        getRotation(PhotoCapturedActivity.this),
                        maxTargetImageResolution);

                String extension = FileUtility.getFileExtension(originalImagePath);
                String cacheDirectoryPath = StorageFactory.getInstance()
                        .getCacheStorageDir(CacheStorageType.PHOTO).getAbsolutePath();

                // The timestamp in the name keeps each edit in a separate cache file. The original
                // extension is kept, and it also picks PNG or JPEG below.
                String tempPath = cacheDirectoryPath + "/" + "edited_" + String.valueOf(System.currentTimeMillis()) + "." + extension;
                File tempFile = new File(tempPath);
                try {
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                    tempFile.createNewFile();
                    FileOutputStream fileOut = new FileOutputStream(tempFile);

                    if (rotateBitmap != null) {
                        rotateBitmap.compress(extension.contains("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fileOut);
                    }
                    fileOut.close();

                    return tempFile.getAbsolutePath();

                } catch (Exception e1) {
                    LOG.warn(e1);
                } finally {
                    // Also runs after the successful return, so the bitmap is always freed once it
                    // has been written.
                    rotateBitmap.recycle();
                }

            } catch (Exception e) {
                LOG.warn(e);
            }

            return null;
        }

        @Override
        public void onPostExecute(String result) {

            // On failure the toast is shown, but the result is still RESULT_OK with no data, and
            // the screen closes.
            if (result == null) {

                Toast.makeText(PhotoCapturedActivity.this, R.string.MV, Toast.LENGTH_SHORT).show();

                PhotoCapturedActivity.this.setResult(RESULT_OK);
                PhotoCapturedActivity.this.finish();
                return;
            }

            if (finishActivity) {
                PhotoCapturedActivity.saveToGallery(PhotoCapturedActivity.this, result);

            } else {
                PhotoCapturedActivity.setImagePath(PhotoCapturedActivity.this, result);
                // The new file already holds the rotated pixels. Resetting the rotation stops the
                // crop tool or a later confirm from turning it again.
                PhotoCapturedActivity.setRotation(PhotoCapturedActivity.this, 0);

                PhotoCapturedActivity.cropImage(PhotoCapturedActivity.this);
            }

        }

        /**
         * Returns the input unchanged when rotate is 0 or the bitmap is null. At 90 or 270 degrees
         * the bitmap's height becomes the output width. That width is capped at
         * maxTargetImageResolution and the scale keeps the aspect ratio. For example, a 3000x2000
         * bitmap at 90 degrees with a cap of 1280 gets scale 1280/2000 = 0.64, about 1280x1920. If
         * memory runs out, the rotation is dropped and the input bitmap is returned.
         */
        public Bitmap rotateAndScale(Bitmap bitmap, int rotate, int maxTargetImageResolution) {
            if (rotate == 0 || bitmap == null) {
                return bitmap;
            }

            boolean shouldScaleRotatedImage = true;
            Matrix matrix = new Matrix();
            matrix.setRotate(rotate, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

            int rotationCount = (rotate / 90) % 4;
            if (rotationCount == 1 || rotationCount == 3) {
                int targetWidth = Math.min(maxTargetImageResolution, bitmap.getHeight());

                int targetHeight = bitmap.getWidth();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (targetWidth == maxTargetImageResolution) {
                    targetHeight = (int) (((double) width / (double) height) * targetWidth);
                }

                float scale = (float) targetWidth / (float) height;
                matrix.postScale(scale, scale, targetWidth / 2, targetHeight / 2);
            } else {
                int targetWidth = Math.min(maxTargetImageResolution, bitmap.getWidth());

                int targetHeight = bitmap.getHeight();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (targetWidth == maxTargetImageResolution) {
                    targetHeight = (int) (((double) height / (double) width) * targetWidth);
                }
                float scale = (float) targetWidth / (float) width;
                matrix.postScale(scale, scale, targetWidth / 2, targetHeight / 2);
            }

            try {
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, shouldScaleRotatedImage);

                // createBitmap may hand back the same instance when nothing changes. Recycling it
                // in that case would destroy the result.
                if (bitmap != newBitmap) {
                    bitmap.recycle();
                    bitmap = newBitmap;
                }
            } catch (OutOfMemoryError e) {
            }

            return bitmap;
        }
    }

    /**
     * Copies the file into the shared image collection, deletes the source file, and returns the
     * stored path as image_photo_edit_data. Android 10 and above need the primary external volume
     * name. Any failure is swallowed and the screen stays open.
     */
    private void insertIntoGallery(String filePath) {
        final File file = new File(filePath);
        final ContentResolver resolver = getContentResolver();
        final Uri currentImageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Build.VERSION_CODES.Q == Android 10
            currentImageUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            currentImageUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        // The stored type is derived from the file extension, with JPEG when it is unknown.
        String extension = FileUtility.getFileExtension(filePath);
        String mimeType = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType != null ? mimeType : "image/jpeg");
        Uri imageUri = resolver.insert(currentImageUri, values);


        ParcelFileDescriptor descriptor = null;
        try {

            descriptor = resolver.openFileDescriptor(imageUri,"w",null);
            FileOutputStream fos = new FileOutputStream(descriptor.getFileDescriptor());
            // Copies in 1 MiB chunks, so the whole image is never held in memory at once.
            byte[] byteData = new byte[1024*1024];
            int length = 0;
            FileInputStream fin = new FileInputStream(file);
            while ((length = fin.read(byteData)) > 0) {
                fos.write(byteData,0,length);
            }
            fin.close();
            fos.close();
            file.delete();

            Intent intent = new Intent();
            intent.putExtra("image_photo_edit_data", FileUtility.getPathFromUri(PhotoCapturedActivity.this, imageUri));

            setResult(RESULT_OK, intent);
            PhotoCapturedActivity.this.finish();

        } catch (Exception e) {
        }
    }

    /**
     * Deletes and then recreates the file, so a failed compress can leave a partial file or none.
     * The stream is always closed, even when compress throws.
     */
    private void saveBitmap(Bitmap bitmap, String filePath) throws IOException {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } finally {
            IOUtils.closeQuietly(fos);
        }
    }

    private void startCrop() {
        File cacheFile = new File(StorageFactory.getInstance().getCacheStorageDir(CacheStorageType.PHOTO), "cropped_" + createCropFileName());
        Crop.of(
                Uri.fromFile(new File(imagePath)),
                Uri.fromFile(cacheFile)
        ).start(this);
    }

    public void confirmPhoto() {
        if (rotation > 0) {
            // 회전한 이미지는 크기를 재조정한 뒤 저장한다.
            ImageProcessTask imageProcessTask = new ImageProcessTask();
            imageProcessTask.setFinishActivity(true);
            imageProcessTask.setSourcePath(imagePath);
            imageProcessTask.execute();

        } else {
            insertIntoGallery(imagePath);
        }
    }

    /**
     * Second-level timestamp plus one random digit from 0 to 8, to keep crop outputs from
     * colliding within the same second.
     */
    public String createCropFileName() {
        String timeStamp = TimeUtils.getDateFormat("yyyy-MM-dd_hhmmss").format(new Date());
        return String.format("%s_%s%s.jpg",
                "vfan_crop", timeStamp, new Random().nextInt(9));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Crop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The crop result becomes the new source. Clearing rotated lets the next load go
                // back to FIT_CENTER.
                imagePath = Crop.getOutput(data).getPath();
                rotated  = false;
                imageView.setUrl(imagePath);
            }
        } else if (requestCode == Crop.REQUEST_PICK) {
            if (resultCode == Activity.RESULT_OK) {
                // A picked image goes straight to cropping.
                imagePath = data.getData().getPath();
                startCrop();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns off the enter animation. It must come before super.onCreate.
        overridePendingTransition(0,0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.P);

        loadImageFromIntent();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public static boolean setRotated(PhotoCapturedActivity photoCapturedActivity, boolean rotated) {
        photoCapturedActivity.rotated = rotated;
        return rotated;
    }

    public static boolean isRotated(PhotoCapturedActivity photoCapturedActivity) {
        return photoCapturedActivity.rotated;
    }

    public static int setRotation(PhotoCapturedActivity photoCapturedActivity, int rotation) {
        photoCapturedActivity.rotation = rotation;
        return rotation;
    }

    public static int getRotation(PhotoCapturedActivity photoCapturedActivity) {
        return photoCapturedActivity.rotation;
    }

    public static String setImagePath(PhotoCapturedActivity photoCapturedActivity, String imagePath) {
        photoCapturedActivity.imagePath = imagePath;
        return imagePath;
    }

    public static String getImagePath(PhotoCapturedActivity photoCapturedActivity) {
        return photoCapturedActivity.imagePath;
    }

    public static void cropImage(PhotoCapturedActivity photoCapturedActivity) {
        photoCapturedActivity.startCrop();
    }

    public static UrlImageView getImageView(PhotoCapturedActivity photoCapturedActivity) {
        return photoCapturedActivity.imageView;
    }

    public static Logger getLogger() {
        return LOG;
    }

    public static void saveToGallery(PhotoCapturedActivity photoCapturedActivity, String imagePath) {
        photoCapturedActivity.insertIntoGallery(imagePath);
    }
}
