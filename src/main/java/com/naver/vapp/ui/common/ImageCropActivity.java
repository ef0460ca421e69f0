package com.naver.vapp.ui.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.naver.vapp.R;

import io.togoto.imagezoomcrop.imagecrop.cropoverlay.CropOverlayView;
import io.togoto.imagezoomcrop.imagecrop.cropoverlay.edge.Edge;
import io.togoto.imagezoomcrop.imagecrop.photoview.PhotoView;
import io.togoto.imagezoomcrop.imagecrop.photoview.PhotoViewAttacher;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lets the user zoom an image from the intent data into a fixed band. Done writes that band as
 * JPEG to the EXTRA_OUTPUT uri and returns the uri as result data.
 */
public class ImageCropActivity extends Activity implements View.OnClickListener {
    private ContentResolver contentResolver;
    PhotoView photoView;
    CropOverlayView cropOverlay;
    Button doneButton;
    private float scale = 1.f;
    /**
     * This is the target for the longer side when decoding. Power-of-two sampling can leave it up
     * to about 1.4 times larger; see decodeBitmap.
     */
    private final int maxSize = 1024;
    private final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private Uri outputUri = null;
    private Uri inputUri = null;
    private View previewContainer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_crop);

        contentResolver = getContentResolver();
        photoView = (PhotoView) findViewById(R.id.crop_iv_preview);
        cropOverlay = (CropOverlayView) findViewById(R.id.crop_overlay);

        findViewById(R.id.crop_btn_cancel).setOnClickListener(this);
        doneButton = (Button) findViewById(R.id.crop_btn_done);
        doneButton.setOnClickListener(this);

        previewContainer = findViewById(R.id.crop_container_preview);
        // This cache is released in onDestroy.
        previewContainer.setDrawingCacheEnabled(true);
        previewContainer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        inputUri = getIntent().getData();
        outputUri  = (Uri) getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // Loading is posted so it runs after layout, when the overlay width is known rather than
        // zero.
        photoView.post(new Runnable() {
            @Override
            public void run() {
                loadImage();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        previewContainer.destroyDrawingCache();

        super.onDestroy();
    }

    private void loadImage() {
        Bitmap bitmap = decodeBitmap(inputUri);

        // A failed decode closes the screen. No result is set, so the caller gets the platform
        // default RESULT_CANCELED.
        if (bitmap == null) {
            Toast.makeText(this, "Unable to save Image into your device.", Toast.LENGTH_LONG).show();
            finish();
        } else {
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);

            int height = drawable.getIntrinsicHeight();
            int width = drawable.getIntrinsicWidth();

            float overlayWidth = this.cropOverlay.getWidth();
            float cropHeight = Edge.getHeight();

            // Scale so the shorter side of the image covers the crop area.
            if (height <= width) {
                // The extra 1 makes the scaled side one pixel larger than the band. Example: an
                // 1200x800 image with cropHeight 599 gives scale 600/800 = 0.75, or 600 pixels
                // high.
                this.scale = (1.0F + cropHeight) / height;
            } else if (width < height) {
                this.scale = (1.0F + overlayWidth) / width;
            }

            // Zoom ranges from the covering scale up to three times it, so the user cannot shrink
            // the image below the band.
            photoView.setMaximumScale(3.0F * this.scale);
            photoView.setMediumScale(2.0F * this.scale);
            photoView.setMinimumScale(this.scale);
            photoView.setImageDrawable(drawable);
            photoView.setScale(this.scale);
            photoView.setImageBoundsListener(new PhotoViewAttacher.IGetImageBounds() {
                @Override
                public Rect getImageBounds() {
                    int top = (int)Edge.TOP.getCoordinate();
                    int right = cropOverlay.getWidth();
                    int bottom = (int)Edge.BOTTOM.getCoordinate();
                    return new Rect(0, top, right, bottom);
                }
            });
        }
    }

    private void saveAndFinish() {
        if (saveCroppedImage()) {
            Intent intent = new Intent();
            intent.setData(outputUri);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "Unable to save Image into your device.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        state.putBoolean("restoreState", true);
    }

    /**
     * Decodes in two passes: first bounds only, then a sampled decode. Any exception, including a
     * null decode reaching the rotation, returns null.
     */
    private Bitmap decodeBitmap(Uri uri) {
        InputStream is;
        Bitmap decodedBitmap = null;

        try {
            is = contentResolver.openInputStream(uri);

            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(is, null, o);
            is.close();

            int scale = 1;

            // Downsample by a power of two so the longer side is about maxSize.
            if (o.outHeight > maxSize || o.outWidth > maxSize) {
                // The sample is 2 to the power of round(log2(longer side / maxSize)). For 4000
                // that is 2^round(1.97) = 4, giving 1000. For 1400 it is 2^round(0.45) = 1, so the
                // 1400 stays.
                scale = (int)Math.pow(2, (int)Math.round(Math.log(maxSize / (double)Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;

            is = contentResolver.openInputStream(uri);
            // The stream is reopened because the bounds pass already consumed the first one.
            decodedBitmap = BitmapFactory.decodeStream(is, null, o2);
            is.close();

            int orientation = 0;
            Cursor c = getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.ORIENTATION }, null, null, null);

            // The MediaStore orientation is used only when the query yields exactly one row;
            // otherwise the EXIF tag of the uri path is read.
            if (c != null && c.getCount() == 1) {
                c.moveToFirst();
                orientation = c.getInt(0);
            } else {
                orientation = getExifRotation(uri.getPath());
            }

            // Rotation creates a new bitmap, so the unrotated one is recycled right away to free
            // its memory.
            if (orientation != 0) {
                Bitmap bitmap = rotateBitmap(decodedBitmap, orientation);
                decodedBitmap.recycle();
                decodedBitmap = bitmap;
            }
        } catch (Exception e) {
            io.togoto.imagezoomcrop.L.e(e);
            decodedBitmap = null;
        }

        return decodedBitmap;
    }

    /**
     * Crops what the PhotoView currently shows, at screen resolution, not the decoded bitmap.
     */
    private boolean saveCroppedImage() {
        boolean succeed = true;

        photoView.buildDrawingCache();

        Bitmap tempBitmap = photoView.getDrawingCache();

        if (tempBitmap == null) {
            return false;
        }

        // The band is centred vertically. Example: a 1600 high view with a 600 band gives y =
        // 1000, so the crop starts at 500.
        int y = photoView.getHeight() - ((int)Edge.getHeight());
        Bitmap croppedBitmap = Bitmap.createBitmap(tempBitmap, 0, y / 2, this.cropOverlay.getWidth(), (int)Edge.getHeight());

        if (croppedBitmap == null) {
            return false;
        }

        Bundle resBundle = getIntent().getExtras();
        // The target is read again from the intent extras; a missing extra surfaces as the caught
        // NullPointerException.
        Uri outputUri = (Uri)resBundle.get(MediaStore.EXTRA_OUTPUT);
        try {
            FileOutputStream out = new FileOutputStream(outputUri.getPath());

            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            succeed = false;
        } catch (IOException e) {
            e.printStackTrace();
            succeed = false;
        }
        catch (NullPointerException e) {
            e.printStackTrace();
            succeed = false;
        }finally {
            // The cropped copy is recycled whether or not the write worked.
            croppedBitmap.recycle();
        }

        // On failure the drawing cache stays enabled so Done can be tried again.
        if (succeed) {
            photoView.setDrawingCacheEnabled(false);
            photoView.destroyDrawingCache();
        }

        return succeed;
    }

    private Bitmap rotateBitmap(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    private int getExifRotation(String imgPath)
    {
        int result = 0;
        ExifInterface exif = null;

        try {
            exif = new ExifInterface(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (exif != null)
        {
            int exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotations map to degrees. Flipped or transposed orientations,
            // and an unreadable file, yield 0.
            if (exifRotation != ExifInterface.ORIENTATION_UNDEFINED) {
                switch (exifRotation) {
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        result = 270;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        result = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        result = 90;
                        break;
                }
            }
        }

        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.crop_btn_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            // On a failed save the screen stays open with a toast, so the user can retry or
            // cancel.
            case R.id.crop_btn_done:
                saveAndFinish();
                break;
        }
    }
}
