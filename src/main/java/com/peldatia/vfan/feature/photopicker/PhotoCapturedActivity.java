package com.peldatia.vfan.feature.photopicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.naver.vapp.shared.UserPreferences;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.helper.image.ImageHelper;
import com.peldatia.vfan.util.DateUtility;
import com.peldatia.vfan.util.DeviceGradeUtility;
import com.peldatia.vfan.util.FileUtility;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.peldatia.vfan.util.storage.CacheStorageType;
import com.peldatia.vfan.util.storage.StorageFactory;
import com.naver.vapp.R;
import com.naver.vapp.ui.common.BaseActivity;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Random;

import org.apache.commons.io.IOUtils;

public class PhotoCapturedActivity extends BaseActivity {
    private static final Logger LOGGER             = Logger.forTag("PhotoCapturedActivity");
    private static final String CROP_FILE_NAME     = "vfan_crop.jpg";
    public static final  int    MAX_IMAGE_SIZE     = 640;
    public static final  int    MAX_FILE_SIZE      = 10 * 1024 * 1024;
    public static final  int    CROP_SIZE          = 640;
    private              UrlImageView photoImageView;
    private String        photoPath;
    private Bitmap        cachedBitmap;
    private View          editButton;
    private View          rotateButton;
    private View          confirmButton;
    private boolean       useMatrixScale = false;
    private int           rotation       = 0;
    private BitmapImageViewTarget imageTarget;

    private void loadImageFromIntent() {
        photoPath = getIntent().getStringExtra("image_crop_target_path");
        rotateImageByExif(photoPath);
    }

    private void initViews() {
        photoImageView = (UrlImageView) findViewById(R.id.multiphoto_photo_image);

        imageTarget = new BitmapImageViewTarget(photoImageView) {
            @Override
            protected void setResource(final Bitmap bitmap) {
                // The Glide target sets the scale type again every time a bitmap arrives, so the
                // rotated matrix would be lost without this check.
                super.setResource(bitmap);

                // keep the rotated matrix once the user has rotated the preview
                if (useMatrixScale) {
                    view.setScaleType(ImageView.ScaleType.MATRIX);
                } else {
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        };
        photoImageView.setAdditionalTarget(imageTarget);
        photoImageView.setUrl(photoPath);

        editButton = findViewById(R.id.multiphoto_gallery_edit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // When the preview has been rotated, the rotation is written to a new file first.
                // onPostExecute then starts the crop on that file with confirmMode false.
                if (rotation > 0) {
                    ImageProcessTask task = new ImageProcessTask();
                    task.setConfirmMode(false);
                    task.setImagePath(photoPath);
                    task.execute();
                } else {
                    startCrop();
                }
            }
        });

        rotateButton = findViewById(R.id.multiphoto_gallery_rotate);
        rotateButton.setOnClickListener(new View.OnClickListener() {
            private void applyRotation(final Matrix matrix, final ImageView targetView, int degrees) {
                int targetViewWidth  = targetView.getWidth();
                int targetViewHeight = targetView.getHeight();

                Drawable drawable = targetView.getDrawable();
                if (drawable == null) return;

                int   imageWidth  = drawable.getIntrinsicWidth();
                int   imageHeight = drawable.getIntrinsicHeight();
                // Centre the drawable in the view first, so the rotation and scale below both
                // pivot on the view centre.
                float tx          = (float) targetViewWidth / 2 - (float) imageWidth / 2;
                float ty          = (float) targetViewHeight / 2 - (float) imageHeight / 2;

                matrix.setTranslate(tx, ty);
                matrix.postRotate(degrees, targetViewWidth / 2, targetViewHeight / 2);

                // Quarter turns in the range 0 to 3. Odd values swap the image's width and height
                // on screen, so the fit is computed against the other side.
                int    degree = (degrees / 90) % 4;
                float  scale;
                boolean fillHorizontal;
                if (degree == 1 || degree == 3) {
                    scale = (float) targetViewWidth / imageHeight;
                    // fillHorizontal tells whether fitting the rotated image to the view width
                    // keeps it within the view height. For example, with a 1000x800 view and a
                    // 400x600 image at 270, 400/600*1000 = 666 <= 800, so the scale is 1000/600 =
                    // 1.67.
                    fillHorizontal = ((int)((float) imageWidth / imageHeight * targetViewWidth) <= targetViewHeight);

                    if (!fillHorizontal) scale = (float) targetViewHeight / imageWidth;
                } else {
                    scale = (float) targetViewWidth / imageWidth;
                    fillHorizontal = ((int)((float) imageHeight / imageWidth * targetViewWidth) <= targetViewHeight);

                    if (!fillHorizontal) scale = (float) targetViewHeight / imageHeight;
                }
                matrix.postScale(scale, scale, targetViewWidth / 2, targetViewHeight / 2);
            }

            @Override
            public void onClick(final View v) {
                // The counter steps 0, 270, 180, 90, 0. Each press turns the preview a further 90
                // degrees counterclockwise, and rotation > 0 elsewhere means the image has been
                // turned.
                if (rotation == 0) {
                    rotation = 270;
                } else {
                    rotation -= 90;
                }

                // Set this before the matrix is applied so that any later Glide reload in
                // setResource keeps MATRIX instead of resetting to FIT_CENTER.
                useMatrixScale = true;
                Matrix matrix = photoImageView.getImageMatrix();
                applyRotation(matrix, photoImageView, rotation);
                photoImageView.setScaleType(ImageView.ScaleType.MATRIX);
                photoImageView.setImageMatrix(matrix);
                photoImageView.invalidate();
            }
        });

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        confirmButton = findViewById(R.id.right_action_text_view);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onLogout();
            }
        });
    }

    private void startCrop() {
        Uri source = Uri.fromFile(new File(photoPath));
        // The output lives in the photo cache directory. Its name combines the timestamp with a
        // random digit so that repeated crops do not reuse a file.
        Uri output = Uri.fromFile(new File(StorageFactory.getInstance().getCacheDirectory(CacheStorageType.PHOTO), "cropped_" + createCropFileName()));

        Crop.of(source, output).start(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case Crop.REQUEST_CROP:
                if (resultCode == RESULT_OK && data != null) {
                    photoPath = Crop.getOutput(data).getPath();
                    // The cropped file is shown fresh and upright, so the preview goes back to
                    // FIT_CENTER.
                    useMatrixScale = false;
                    photoImageView.setUrl(photoPath);
                }
                break;

            case 9162:
                if (resultCode == RESULT_OK) {
                    photoPath = data.getData().getPath();
                    startCrop();
                }
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Called before super.onCreate so the activity opens without a transition animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vfan_activity_photo_captured);
        // This must run before initViews, which loads photoPath into the preview. Otherwise the
        // preview would show the file before its EXIF rotation is applied.
        loadImageFromIntent();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The reference is cleared after recycle so that no later access reaches a recycled
        // bitmap.
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    public void onLogout() {
        // An unrotated image is returned by path as it is. A rotated one is rendered to a new file
        // before the result is set.
        if (rotation > 0) {
            ImageProcessTask task = new ImageProcessTask();
            task.setConfirmMode(true);
            task.setImagePath(photoPath);
            task.execute();
        } else {
            Intent data = new Intent();
            data.putExtra("image_photo_edit_data", photoPath);

            setResult(RESULT_OK, data);
            finish();
        }
    }

    public String createCropFileName() {
        // The hh pattern is the 12-hour clock, and nextInt(9) adds a single digit from 0 to 8.
        return StringUtility.format2("%s_%s%s.jpg",
                               new Object[]{"vfan_crop", DateUtility.getDateFormat("yyyy-MM-dd_hhmmss").format(new Date()), new Random().nextInt(9)});
    }

    /**
     * This rewrites the file in place with the EXIF rotation applied, so both the preview and the
     * cropper see upright pixels. A null, blank or missing path is left untouched.
     */
    private void rotateImageByExif(String filePath) {
        if (filePath == null || filePath.trim().length() == 0) return;
        if (!new File(filePath).exists()) return;

        try {
            ExifInterface exif = new ExifInterface(filePath);
            int           rotationInDegrees = getExifRotationDegrees(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));

            // ORIENTATION_NORMAL, flipped values and unknown values all map to 0, and the file is
            // then left unchanged.
            if (rotationInDegrees == 0) return;

            Matrix matrix = new Matrix();
            matrix.preRotate(rotationInDegrees);

            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            saveBitmap(bitmap, filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always written as JPEG at quality 100, replacing any existing file at the same path.
     */
    private void saveBitmap(Bitmap bitmap, String filename) throws IOException {
        File file = new File(filename);
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream outputStream = null;
        try {
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } finally {
            IOUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Only the three pure rotation tags are mapped. Everything else counts as no rotation.
     */
    private int getExifRotationDegrees(int rotation) {
        if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }

        return 0;
    }

    private class ImageProcessTask extends AsyncTask<Void, Void, String> {
        boolean confirmMode;
        String imagePath;

        public void setConfirmMode(final boolean confirmMode) {
            this.confirmMode = confirmMode;
        }

        public void setImagePath(final String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        protected void onPostExecute(String imagePath) {
            // Even on failure the activity finishes with RESULT_OK, but with no
            // image_photo_edit_data extra.
            if (imagePath == null) {
                Toast.makeText(PhotoCapturedActivity.this, R.string.vfan_photopicker_select_unknown_photo, Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
                return;
            }

            if (confirmMode) {
                Intent data = new Intent();
                data.putExtra("image_photo_edit_data", imagePath);
                setResult(RESULT_OK, data);
                finish();
            } else {
                photoPath = imagePath;
                // The new file already contains the rotation, so the counter is reset before
                // cropping.
                rotation = 0;

                startCrop();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        public Bitmap rotateAndResize(Bitmap bitmap, int rotation, int maxSize) {
            if (rotation != 0 && bitmap != null) {

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation, (float)bitmap.getWidth() / 2, (float)bitmap.getHeight() / 2);

                // Same quarter-turn rule as the preview. For a 90 or 270 turn the source height
                // becomes the output width.
                int degree = (rotation / 90) % 4;
                int newSize;
                int scaledLength;
                float scale;
                if (degree == 1 || degree == 3) {
                    // The long edge is capped at maxSize and never enlarged. For example, with
                    // 3000x2000 at 90 and maxSize 1280, newSize = 1280, scaledLength =
                    // 3000/2000*1280 = 1920 and scale = 0.427.
                    newSize = Math.min(maxSize, height);
                    scaledLength = newSize == maxSize ? (int) ((double) width / height * newSize) : width;

                    scale = (float)newSize / height;
                } else {
                    newSize = Math.min(maxSize, width);
                    scaledLength = newSize == maxSize ? (int) ((double) height / width * newSize) : height;

                    scale = (float)newSize / width;
                }

                matrix.postScale(scale, scale, newSize / 2, scaledLength / 2);

                try {
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // createBitmap may return the same instance. Recycle only a distinct source,
                    // or the result would be recycled too.
                    if (bitmap != rotatedBitmap) {
                        bitmap.recycle();
                        bitmap = rotatedBitmap;
                    }
                } catch (OutOfMemoryError e) {
                    // keep the unrotated bitmap when there is not enough memory
                }
            }

            return bitmap;
        }

        @Override
        protected String doInBackground(Void... params) {
            String path = imagePath;
            BitmapFactory.Options options = new BitmapFactory.Options();

            // With no rotation there is nothing to bake into the file, so the task reports null
            // and onPostExecute takes its failure path.
            if (rotation == 0 || StringUtility.isEmpty(path)) return null;

            try {
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);

                int   scaleOption;
                int maxSize = MAX_IMAGE_SIZE;
                // Upload quality 1 allows 1280 px and quality 2 allows 1920 px. Any other value
                // keeps 640.
                if (UserPreferences.getInstance().getPhotoUploadQuality() == 1) {
                    maxSize = 1280;
                } else if (UserPreferences.getInstance().getPhotoUploadQuality() == 2) {
                    maxSize = 1920;
                }

                // Devices of grade 0 are always sampled against MAX_IMAGE_SIZE, whatever upload
                // quality the user chose.
                if (DeviceGradeUtility.getDeviceGrade() == 0) {
                    scaleOption = ImageHelper.calculateSampleSize(options.outWidth, (double) MAX_IMAGE_SIZE);
                } else {
                    scaleOption = ImageHelper.calculateSampleSize(options.outWidth, (double) maxSize);
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = scaleOption;

                Bitmap resultImage  = ImageHelper.decodeBitmap(path, options, true);
                Bitmap rotatedImage = rotateAndResize(resultImage, rotation, maxSize);

                String extension = FileUtility.getFileExtension(path);
                String cachePath = StorageFactory.getInstance().getCacheDirectory(CacheStorageType.PHOTO).getAbsolutePath();
                // The millisecond timestamp gives each edit its own file in the photo cache. The
                // source extension is kept so that PNG input stays PNG below.
                File   destFile  = new File(cachePath + "/edited_" + String.valueOf(System.currentTimeMillis()) + "." + extension);

                try {
                    if (destFile.exists()) {
                        destFile.delete();
                    }
                    destFile.createNewFile();

                    FileOutputStream out = new FileOutputStream(destFile);
                    if (rotatedImage != null) {
                        rotatedImage.compress(extension.contains("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    out.close();

                    return destFile.getAbsolutePath();
                } catch (Exception e) {
                    LOGGER.logThrowable(e);
                    return null;
                } finally {
                    rotatedImage.recycle();
                }
            } catch (Exception e) {
                LOGGER.logThrowable(e);
                return null;
            }
        }
    }
}
