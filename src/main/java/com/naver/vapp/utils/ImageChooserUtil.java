package com.naver.vapp.utils;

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
import android.util.Pair;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.naver.vapp.ui.common.EditImageActivity;
import com.naver.vapp.ui.common.ImageCropActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageChooserUtil {

    private static final String TAG = "ImageChooserUtil";
    
    public static final String APP_FOLDER = "V";
    public static final String MOMENT_PATH = APP_FOLDER + File.separator + "MOMENT";

    private static final String IMAGE_EXTENSION = ".jpg";
    
    private static final int MAX_IMAGE_SIZE = 640;
    private static final String JPG_EXTENSION = ".jpg";

    /**
     * Second resolution only: two calls within the same second give the same name, e.g.
     * "V_20240101_120000". Locale.US keeps the digits ASCII on every device locale.
     */
    public static String generateFileName() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.US);
        String date = dateFormat.format(new Date());
        return APP_FOLDER + "_" + date;
    }

    /**
     * Falls back to the system root directory when external storage is not mounted; mkdirs failure
     * is ignored, so the returned path may not exist.
     */
    private static String getOrCreateDirectory(String subPath) {
        String filepath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            filepath = Environment.getRootDirectory().getAbsolutePath();
        }
        if (!filepath.endsWith("/")) {
            filepath += "/";
        }
        filepath += subPath;
        File dir = new File(filepath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return filepath;
    }

    private static String getPathFromUri(Activity activity, Uri contentUri) {
        String path = null;
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = activity.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // An empty cursor or a missing DATA column leaves path null.
                if (column_index >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(column_index);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // When the resolver has no DATA column value, the URI's own path is used, which only
        // points to a real file for file: style URIs.
        if (path == null) {
            path = contentUri.getPath();
        }

        return path;
    }

    /**
     * Returns null if a file with the same second-based name already exists or cannot be created.
     */
    public static File createImageFile(String storePath) {
        String photoFile = generateFileName();
        photoFile += IMAGE_EXTENSION;
        String filepath = getOrCreateDirectory(storePath);
        try {
            File file = new File(filepath, photoFile);
            boolean result = file.createNewFile();
            if (result) {
                return file;
            } else {
                LogManager.error(TAG, "Failed to create new file!");
            }
        } catch (IOException e) {
            LogManager.error(TAG, "Failed to call createImageFile!", e);
        }
        return null;
    }

    /**
     * Deletes the files in the moment directory, stopping at the first file that cannot be deleted.
     */
    public static void clearMomentDirectory() {
        String filepath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            filepath = Environment.getRootDirectory().getAbsolutePath();
        }
        if (!filepath.endsWith("/")) {
            filepath += "/";
        }
        filepath += MOMENT_PATH;
        File dir = new File(filepath);
        if (!dir.exists()) {
            return ;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            if (files.length == 0) {
                return;
            }
            // Only the top-level entries are deleted; a non-empty subdirectory fails to delete and
            // ends the loop.
            for (int i = 0; i < files.length; i++) {
                if (!files[i].delete()) {
                    break;
                }
            }
        }
    }

    /**
     * Pick image from gallery
     */
    public static void pickImage(Activity activity, int requestCode) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(pickIntent, requestCode);
    }

    /**
     * Pick image from gallery
     */
    public static void pickImage(Fragment fragment, int requestCode) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.getActivity().startActivityFromFragment(fragment, pickIntent, requestCode);
    }

    /**
     * Start image edit page
     */
    public static void startImageEdit(Activity activity, Uri fileUri, Uri output, int requestCode) {
        Intent intent = new Intent(activity, EditImageActivity.class);
        intent.setData(fileUri);
        intent.putExtra("requestCode", requestCode);
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Start Profile Image Crop page
     */
    public static void startProfileCrop(Activity activity, Uri fileUri, Uri output, int requestCode) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.setData(fileUri);
        intent.putExtra("requestCode", requestCode);
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCameraCapture(Activity activity, File out, int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns silently when no camera app can handle the intent, so the caller gets no result
        // for requestCode.
        if (captureIntent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        if (out == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        Uri uri = Uri.fromFile(out);
        // From API 24 (N) on, handing a file: URI to another app is rejected, so the file is
        // wrapped in a content URI from the "<package>.provider" FileProvider, which must be
        // declared in the manifest with a path covering out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            File pictureFile = new File(uri.getPath());
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pictureFile));
        }
        // The read grant applies to the EXTRA_OUTPUT content URI; the camera app writes to it.
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(captureIntent, requestCode);
    }

    public static void startCameraCapture(Fragment fragment, File out, int requestCode) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(fragment.getActivity().getPackageManager()) == null) {
            return;
        }
        if (out == null) {
            return;
        }
        Context context = fragment.getActivity().getApplicationContext();
        Uri uri = Uri.fromFile(out);
        // Matches the Activity overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            File pictureFile = new File(uri.getPath());
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pictureFile));
        }
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.getActivity().startActivityFromFragment(fragment, captureIntent, requestCode);
    }
    public static File resizeForUpload(Activity activity, Uri uri) {
        return resizeImage(activity, uri, MAX_IMAGE_SIZE);
    }

    public static File resizeImage(Activity activity, Uri imageUri, int maxLength) {
        return compressImage(activity, imageUri, maxLength, 100);
    }

    public static File compressImage(Activity activity, Uri imageUri, int maxLength,
            int quality) {
        String srcFile = getPathFromUri(activity, imageUri);

        // getPathFromUri can return a null or non-file path; decodeFile then yields null and no
        // file is produced.
        Bitmap bmp = BitmapFactory.decodeFile(srcFile);
        if (bmp == null) {
            return null;
        }

        // Only the three rotation tags map to an angle; mirrored or unknown values stay at 0 and
        // are saved without any transform.
        int orientation = 0;
        try {
            final ExifInterface exif = new ExifInterface(srcFile);
            int orientValue = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientValue) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
            }
        } catch (IOException e) {
            // ignore, orientation = 0 already
        }

        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int newWidth;
        int newHeight;

        // Only the longer side is capped at maxLength and the other keeps the aspect ratio,
        // truncated toward zero: 4000x3000 with maxLength 640 gives 640x480. Square images take
        // the else branch. Images already within maxLength keep their size.
        if (bmpWidth > bmpHeight) {
            if (maxLength < bmpWidth) {
                newWidth = maxLength;
                newHeight = (int) (bmpHeight * ((float) newWidth / bmpWidth));
            } else {
                newWidth = bmpWidth;
                newHeight = bmpHeight;
            }
        } else {
            if (maxLength < bmpHeight) {
                newHeight = maxLength;
                newWidth = (int) (bmpWidth * ((float) newHeight / bmpHeight));
            } else {
                newWidth = bmpWidth;
                newHeight = bmpHeight;
            }
        }

        // Scaling happens before rotation, so maxLength bounds the longer side of the stored
        // pixels, not the displayed orientation; both cases give the same limit because rotation
        // keeps the longest side.
        Bitmap resized = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true);

        if (orientation != 0) {
            // rotate image to 0 degree orientation
            Matrix matrix = new Matrix();
            // Rotating about the centre keeps the result inside a bounds box; createBitmap with a
            // 90 or 270 degree matrix swaps width and height, so a 640x480 input becomes 480x640.
            matrix.setRotate(orientation, newWidth * 0.5f, newHeight * 0.5f);
            Bitmap transformed = Bitmap.createBitmap(resized, 0, 0, newWidth, newHeight, matrix, true);
            resized.recycle();
            resized = transformed;
        }
        
        // A failed save is swallowed and reported to the caller only as a null return; both
        // bitmaps are recycled either way, so neither may be used after this method.
        File resizedFile = null;
        try {
            // save file
            resizedFile = saveBitmap(resized, quality);
        } catch (IOException e) {
        } finally {
            // clean up memory
            bmp.recycle();
            resized.recycle();
        }
        return resizedFile;
    }

    protected static File saveBitmap(Bitmap bmp) throws IOException {
        return saveBitmap(bmp, 100);
    }

    protected static File saveBitmap(Bitmap bmp, int quality) throws IOException {
        String filename = generateFileName();
        String filepath = getOrCreateDirectory(APP_FOLDER);
        // createTempFile adds a random suffix, so repeated saves within one second do not collide,
        // unlike createImageFile.
        File file = File.createTempFile(filename, JPG_EXTENSION, new File(filepath));

        FileOutputStream fos = new FileOutputStream(file);
        // Quality is clamped to the 0..100 range compress accepts, so e.g. 150 becomes 100 and -5
        // becomes 0.
        bmp.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(quality, 100)), fos);
        // The stream is left open if compress throws.
        fos.close();

        return file;
    }
    
    /**
     * bitmap 을 png 파일 형식으로 저장한다.
     * 
     * @param bmp
     */
    public static Observable<File> saveBitmapAsync(Bitmap bmp) {
        // The file is created synchronously on the calling thread; only the encoding runs on the
        // background scheduler.
        File out = createImageFile(MOMENT_PATH);
        if (out == null) {
            return Observable.error(new FileNotFoundException());
        }

        return Observable.just(Pair.create(bmp, out))
                .flatMap(pair -> {
                    FileOutputStream fos = new FileOutputStream(pair.second);
                    // Contents are PNG although the file name from createImageFile ends in ".jpg";
                    // quality 100 is ignored for the lossless PNG format.
                    pair.first.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                    return Observable.just(pair.second);
                })
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler());
    }

    public static void doNothing() {
        
    }

    public static void scanMediaFile(final Activity activity, final Uri uri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri);
        activity.sendBroadcast(mediaScanIntent);

        // The file is built from the URI's path, without the scheme.
        File file = new File(uri.getPath());
        new SingleMediaScanner(activity, file);
    }
}
