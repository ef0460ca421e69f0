package com.naver.vapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.SingleMediaScanner;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for picking, capturing, resizing and saving images under folders named after ROOT_FOLDER
 * on external storage.
 */
public class ImageChooserUtil {
    public static final String ROOT_FOLDER = "V";
    public static final String MOMENT_FOLDER = ROOT_FOLDER + File.separator + "MOMENT";
    private final static String IMAGE_SUFFIX = ".jpg";
    private final static String DEFAULT_SUFFIX = ".jpg";
    private final static int DEFAULT_SIZE = 640;
    private final static String TAG = "ImageChooserUtil";

    public static void scanMedia(Activity act, Uri fileUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(fileUri);
        act.sendBroadcast(mediaScanIntent);

        // Builds a File from the URI's path, without the scheme.
        File file = new File(fileUri.getPath());
        new SingleMediaScanner(act, file);
    }

    /**
     * Returns null if the file already exists or cannot be created. Names have one-second
     * resolution, so two calls within the same second collide.
     */
    public static File createImageFile(final String urlDir) {
        final String filename = createTimestampName() + IMAGE_SUFFIX;
        final String dir = ImageChooserUtil.getStorageDirectory(urlDir);
        File imageFile = null;

        try {
            imageFile = new File(dir, filename);

            // In case of failing to create a new file, return null.
            if (imageFile.createNewFile() == false) {
                imageFile = null;
                LogManager.d(TAG, "Failed to create new file!");
            }

        } catch(final IOException e) {

            // In case of any exception, return null with log.
            imageFile = null;
            LogManager.e(TAG, "Failed to call createImageFile!", e);
        }

        return imageFile;
    }

    /**
     * Deletes only the direct entries of the MOMENT folder and stops at the first failed delete; a
     * missing folder, a non-folder or an empty folder is a no-op.
     */
    public static void clearMomentFolder() {
        // 1. Get the directory path.
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            // Without mounted external storage, the system root directory is used.
            path = Environment.getRootDirectory().getAbsolutePath();
        }

        if (path.endsWith("/") == false) {
            path += "/";
        }

        path += ImageChooserUtil.MOMENT_FOLDER;

        // 2. Control the file.
        // 2-1. Get a file instance according to the above path.
        final File file = new File(path);

        // 2-2.In case of the file does not exist,
        // return normally because nothing to do.
        if (file.exists() == false) {
            return;
        }

        // 2-3. In case of the file is not a directory,
        // return normally because nothing to do.
        if (file.isDirectory() == false) {
            return;
        }

        // 2-4. File list.
        final File[] files = file.listFiles();

        // 2-5. In case of any internal error.
        if (files == null) {
            return;
        }

        // 3. In case of empty, do nothing.
        if (files.length == 0) {
            return;
        }

        // 4. Remove all files, stopping at the first failure.
        for (int i=0; i<files.length; i++) {
            final boolean result = files[i].delete();

            if (result == false) {
                break;
            }
        }
    }


    /**
     * Falls back to the URI's own path when the query returns no cursor, no row, no data column
     * or no value.
     */
    private static String getRealPathFromUri(final Activity act, final Uri contentUri) {
        Cursor cursor = null;
        String path = null;
        try {
            String[] proj = new String[]{MediaStore.Images.Media.DATA};
            cursor = act.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(idx);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return (path != null ? path : contentUri.getPath());
    }

    public static File saveBitmapToTempFile(Bitmap bitmap) throws IOException {

        return saveBitmapToTempFileWithQuality(bitmap, 100);
    }

    public static File saveBitmapToTempFileWithQuality(Bitmap bitmap, int quality) throws IOException {

        // The timestamp is only a prefix; createTempFile appends a unique part, so calls made
        // within the same second do not collide.
        File temp = File.createTempFile(createTimestampName(), DEFAULT_SUFFIX, new File(ImageChooserUtil.getStorageDirectory(ROOT_FOLDER)));

        FileOutputStream fout = new FileOutputStream(temp);

        // Clamps quality to the 0–100 range that compress accepts.
        quality = Math.max(0, Math.min(quality, 100));

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fout);

        fout.close();

        return temp;
    }


    /**
     * Uses Locale.US so digits stay ASCII in every locale. Example: V_20240101_120000.
     */
    public static String createTimestampName() {

        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        return ROOT_FOLDER + "_" + timeStampFormat.format(new Date());
    }

    /**
     * Creates the folder if it is missing and returns its path whether or not mkdirs succeeded.
     */
    private static String getStorageDirectory(String path) {
        // create directory
        String storageDir = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String dir_path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();

            if (!dir_path.endsWith("/")) {
                dir_path += "/";
            }

            storageDir = dir_path + path;

        } else {
            String dir_path = Environment.getRootDirectory().getAbsolutePath();
            if (!dir_path.endsWith("/")) {
                dir_path += "/";
            }
            storageDir = dir_path + path;
        }

        File f = new File(storageDir);
        if (!f.exists()) {
            f.mkdirs();
        }
        return storageDir;
    }

    /**
     * The request code is sent both as an extra and as the result code.
     */
    public static void startEditImage(final Activity caller, final Uri uri, final Uri outputUri, final int requestCode) {
        Intent intent = new Intent(caller, EditImageActivity.class);
        intent.setData(uri);
        intent.putExtra("requestCode", requestCode);
        if (outputUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);   // image to save
        }

        caller.startActivityForResult(intent, requestCode);
    }


    public static void startEditImageNoOp(final Activity caller, final Uri uri, final Uri outputUri, final int requestCode) {
    }

    public static void pickImage(final Activity caller, final int requestCode) {
        final Intent choosePictureIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        caller.startActivityForResult(choosePictureIntent, requestCode);
    }

    public static void pickImageFromFragment(final Fragment caller, final int requestCode) {
        final Intent choosePicture = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        caller.getActivity().startActivityFromFragment(caller, choosePicture, requestCode);
    }

    /**
     * Does nothing when no camera app can handle the intent or when imageHandle is null.
     */
    public static void captureImage(final Activity caller, final File imageHandle, final int requestCode) {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final boolean canTakePicture = takePictureIntent.resolveActivity(caller.getPackageManager()) != null;

        if (canTakePicture) {
            if (imageHandle != null) {
                final Context context = caller.getApplicationContext();
                final Uri imageUri = Uri.fromFile(imageHandle);

                // From API 24 on, file URIs cannot be passed to other apps, so the path goes
                // through the "<package>.provider" FileProvider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File f = new File(imageUri.getPath());
                    Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", f);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                }

                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                caller.startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    public static void captureImageFromFragment(final Fragment caller, final File imageHandle, final int requestCode) {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final boolean canTakePicture = takePictureIntent.resolveActivity(caller.getActivity().getPackageManager()) != null;

        if (canTakePicture) {
            if (imageHandle != null) {
                final Context context = caller.getActivity().getApplicationContext();
                final Uri imageUri = Uri.fromFile(imageHandle);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File f = new File(imageUri.getPath());
                    Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", f);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                }

                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                caller.getActivity().startActivityFromFragment(caller, takePictureIntent, requestCode);
            }
        }
    }

    public static void doNothing() {

    }

    /**
     * Scales the image down to the default size and saves it to a temp file.
     */
    public static File compressImage(final Activity act, final Uri localUri) {

        return compressImageWithThreshold(act, localUri, DEFAULT_SIZE);
    }

    /**
     * Fits the longer side into threshold and saves at full JPEG quality.
     */
    public static File compressImageWithThreshold(final Activity act, final Uri localUri, final int threshold) {
        return compressImageToFile(act, localUri, threshold, 100);
    }

    /**
     * Returns null when the image cannot be decoded or saved. The source is decoded at full size,
     * which can be large.
     */
    public static File compressImageToFile(final Activity act, final Uri localUri, final int threshold, final int compressQuality) {
        // Decode the bitmap from its real path
        final String path = getRealPathFromUri(act, localUri);
        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }

        int angle = 0;

        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
            }

        } catch (IOException e) {
            // Ignore any error
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int FIXED_SIZE = threshold;
        int scaleSize1 = width;
        int scaleSize2 = height;

        // Only downscales and keeps the aspect ratio. Example: 2000x1000 with threshold 640 gives
        // 640x320.
        if (width > height) {
            if (FIXED_SIZE < width) {
                scaleSize1 = FIXED_SIZE;
                scaleSize2 = (int) ((float) FIXED_SIZE / width * height);
            }
        } else {
            if (FIXED_SIZE < height) {
                scaleSize1 = (int) ((float) FIXED_SIZE / height * width);
                scaleSize2 = FIXED_SIZE;
            }
        }

        final Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, scaleSize1, scaleSize2, true);

        Bitmap bitmap3 = bitmap2;

        if (angle != 0) {
            final Matrix matrix = new Matrix();
            // Rotating around the center with filtering; createBitmap sizes the output to hold the
            // rotated bounds.
            matrix.setRotate(angle, (float) scaleSize1 * 0.5f, (float) scaleSize2 * 0.5f);

            bitmap3 = Bitmap.createBitmap(bitmap2, 0, 0, scaleSize1, scaleSize2, matrix, true);
            bitmap2.recycle();
        }

        // initialize temp file instance
        File saved = null;

        try {
            saved = saveBitmapToTempFileWithQuality(bitmap3, compressQuality);
        } catch (IOException ignore) {
            // in case of any exception, just save null
            saved = null;
        } finally {
            // Both bitmaps are recycled even when saving fails.
            bitmap.recycle();
            bitmap3.recycle();
        }

        return saved;
    }

    /**
     * Writes a PNG with a .jpg name into the MOMENT folder. The file is created right away, but
     * the write only happens on subscription, on the computation scheduler.
     */
    public static Observable<File> saveBitmapObservable(Bitmap bitmap) {
        final File file = createImageFile(ImageChooserUtil.MOMENT_FOLDER);

        if (file == null) {
            return Observable.error(new FileNotFoundException());
        }

        return Observable.just(Pair.create(bitmap, file))
                .flatMap(p -> {
                    final FileOutputStream fos = new FileOutputStream(p.second);
                    p.first.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                    return Observable.just(p.second);
                })
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }
}
