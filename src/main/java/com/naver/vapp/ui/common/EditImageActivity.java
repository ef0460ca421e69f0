package com.naver.vapp.ui.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;

import com.naver.vapp.R;
import com.naver.vapp.databinding.ActivityEditImageBinding;
import com.naver.vapp.shared.RxActivity;
import com.naver.vapp.shared.log.LogManager;

import io.reactivex.annotations.Nullable;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads an image from the intent data, shows it in a crop view, and writes the cropped result as
 * JPEG to the path in the EXTRA_OUTPUT extra.
 */
public class EditImageActivity extends RxActivity {
    private static final String TAG = EditImageActivity.class.getSimpleName();

    private ActivityEditImageBinding binding;
    private final int maxSize = 1024;
    private ContentResolver contentResolver;
    private Uri outputUri = null;
    private Uri inputUri = null;

    private Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * Returns false when there is no cropped image or when writing fails; the cropped bitmap is
     * recycled in every case once it exists.
     */
    private boolean saveImage() {
        boolean result = false;
        Bitmap image = binding.cropView.getCroppedImage();
        if (image == null)
            return result;
        try {
            Bundle extras = getIntent().getExtras();
            // This local reads EXTRA_OUTPUT, while the field returned to the caller by save() was
            // read from the "output" extra, so the two can differ.
            Uri outputUri = (Uri)extras.get(MediaStore.EXTRA_OUTPUT);
            // Uses only the path part of the URI, so the output has to be a file URI; a missing
            // extra or a null path ends up in the NullPointerException catch.
            FileOutputStream outputStream = new FileOutputStream(outputUri.getPath());
            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            result=true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            //Important : Clear bits
            image.recycle();
        }
        return result;
    }

    /**
     * Runs after the crop view is laid out; when loading fails it shows a toast and closes the
     * screen.
     */
    private void init() {
        final Bitmap bitmap = loadBitmap(inputUri);

        if ( bitmap == null ) {
            Toast.makeText(this, "Unable to save Image into your device.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        binding.cropView.setImageBitmap(bitmap);
    }

    /**
     * Decodes twice: first only the bounds, then the real image, downsampled so the longer side
     * lands near maxSize. Returns null on any failure.
     */
    private Bitmap loadBitmap(Uri uri) {
        try {
            int sample = 1;
            InputStream is = contentResolver.openInputStream(uri);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds-only pass allocates no pixels, and the stream is used up, so a second
            // stream is opened for the real decode.
            BitmapFactory.decodeStream(is, null, options);
            is.close();

            // The sample is 2 raised to round(log2(longer side / maxSize)). Example: 3000 px gives
            // ratio 2.93, log2 is 1.55, which rounds to 2, so the sample is 4 and the result is
            // 750 px. Because of the rounding, the result can still be larger than maxSize.
            if (options.outHeight > maxSize || options.outWidth > maxSize)
                sample = (int) Math.pow(2d, (int) Math.round(Math.log(maxSize / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5d)));
            final BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inSampleSize = sample;
            InputStream is2 = contentResolver.openInputStream(uri);
            Bitmap result = BitmapFactory.decodeStream(is2, null, sampleOptions);
            is2.close();

            // EXIF needs a file path; if no path can be resolved, the exception is caught below
            // and the whole load returns null.
            final String absolutePath = ImageChooserUtil2.getPath(this, uri);
            int rotation = getExifRotation(absolutePath);

            // The unrotated bitmap is recycled only after the rotated copy exists.
            if (rotation != 0) {
                Bitmap rotatedBitmap = rotateBitmap(result, rotation);
                result.recycle();
                result = rotatedBitmap;
            }
            return result;
        } catch (Exception e) {
            LogManager.d(TAG, e.toString());
            return null;
        }
    }

    /**
     * Maps the EXIF orientation to degrees clockwise. Flipped or transposed values, and files that
     * cannot be read, give 0.
     */
    private int getExifRotation(String imgPath){
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if ( ei != null ) {
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch(orientation) {
                // A value of 0 means undefined, so it is treated the same as normal.
                case 0:
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        }
        return 0;
    }


    private void onCancelClick(View view) {
        cancel();
    }

    private void onSaveClick(View view) {
        save();
    }

    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * On success the result intent carries the "output" extra URI, which may be null.
     */
    private void save() {
        if (saveImage()) {
            Intent resultIntent = new Intent();
            resultIntent.setData(outputUri);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        } else {
            Toast.makeText(this, "Unable to save Image into your device.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.J);
        contentResolver = getContentResolver();
        inputUri = getIntent().getData();
        // This reads the "output" extra, but startEditImage puts the URI under
        // MediaStore.EXTRA_OUTPUT.
        outputUri = (Uri) getIntent().getParcelableExtra("output");

        binding.photoLayout.setDrawingCacheEnabled(true);
        binding.photoLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        binding.btnBack.setOnClickListener(view -> {
            onCancelClick(view);
        });
        binding.btnDone.setOnClickListener(view -> {
            onSaveClick(view);
        });
        // Posting delays loading until the crop view has been measured.
        binding.cropView.post(() -> init());
    }

    @Override
    public void onDestroy() {
        // Releases the drawing cache enabled in onCreate before the view is torn down.
        binding.photoLayout.destroyDrawingCache();
        super.onDestroy();
    }

    /**
     * Saving State to Resume Image if Activity has been destroyed.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("restoreState", Boolean.TRUE);
    }
}
