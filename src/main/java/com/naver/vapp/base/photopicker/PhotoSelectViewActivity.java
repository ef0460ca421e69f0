package com.naver.vapp.base.photopicker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.photopicker.entity.AttachedPhotoItem;
import com.naver.vapp.base.util.FileUtility;
import com.naver.vapp.base.util.VideoStreamingHelper;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.shared.UserPreferences;
import com.naver.vapp.shared.extension.CharSequenceExKt;
import com.naver.vapp.shared.util.CacheStorageType;
import com.naver.vapp.shared.util.DeviceGradeUtility;
import com.naver.vapp.shared.util.ImageHelper;
import com.naver.vapp.shared.util.StorageFactory;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.post.comment.BaseToolBarActivity;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Stack;

import org.apache.commons.io.IOUtils;

/**
 * Full-screen pager over one MediaStore bucket in which photos can be checked, rotated and
 * cropped. Selections and edits are sent back to the caller as an activity result.
 */
public class PhotoSelectViewActivity extends BaseToolBarActivity {
    private static final Logger logger = Logger.forTag("PhotoSelectViewActivity");
    private static final String CROP_FILE_NAME = "band_crop.jpg";
    public static int MODE_SINGLE = 0;
    public static int MODE_MULTI = 1;
    private static String VIDEO_SCHEME = "video://";
    public View headerView;
    public View backButton;
    public View cropButton;
    public View rotateButton;
    public TextView currentIndexText;
    public TextView totalCountText;
    public Button checkButton;
    public TextView confirmText;
    private ViewPager viewPager;
    public PhotoViewPagerCursorAdapter adapter;
    private String bucketId;
    private int startIndex;
    public boolean cropInProgress = false;
    public String originalPath;

    /**
     * 사진 첨부 관련 설정값
     */
    public int maxCount = 100; // 총 첨부 수
    /**
     * Values of 0 or less turn off the GIF count check in checkPhotoLimit; only a positive value
     * is enforced.
     */
    public int maxGifCount = -1; // Gif만 첨부할 수 있는 개수
    /**
     * Counts of items already attached elsewhere. They are added to attachedPaths.size() when
     * checking against maxCount.
     */
    public int selectedCount = 0; // 이미 선택된 사진 수
    public int selectedGifCount = 0; // 이미 선택된 gif 수
    public boolean enableGifImport = true; // Gif 첨부 여부..

    public boolean uploadMode = false;
    public boolean isCeleb = false;
    public boolean attachOriginal = false;
    public Cursor cursor;

    /**
     * The order of this list matters: a photo's 1-based position here is the number shown on its
     * check button.
     */
    public ArrayList<String> attachedPaths = new ArrayList<>();
    /**
     * Keyed by the original MediaStore path. Each value holds the current edited file and any
     * rotation not yet applied.
     */
    public HashMap<String, AttachedPhotoItem> editedPhotos = new HashMap<>();
    /**
     * Filled by image loads. A path recorded as false is rejected by checkPhotoLimit with -10.
     */
    public HashMap<String, Boolean> loadResultMap = new HashMap<>();


    /**
     * Pending rotations are written to files in the background first, so the returned items point
     * at finished files with rotation 0. If that work fails, onPostExecute finishes with RESULT_OK
     * and no extras. The return value is always true, so callers never fall back to their own
     * finish.
     */
    private boolean finishWithResult(final boolean cancelled) {
        new ImageProcessTask().execute(new Runnable[]{
                new Runnable() {
                    @Override
                    public void run() {
                        Intent retIntent = new Intent();
                        retIntent.putStringArrayListExtra("photo_photo_obj_list", attachedPaths);
                        // The edited list is built from every editedPhotos entry, including ones
                        // whose path was later unchecked.
                        Iterator<String> itr = editedPhotos.keySet().iterator();
                        ArrayList<AttachedPhotoItem> temp = new ArrayList<>();
                        while (itr.hasNext()) {
                            temp.add(editedPhotos.get(itr.next()));
                        }
                        retIntent.putParcelableArrayListExtra("photo_photo_edited_list", temp);
                        retIntent.putExtra("photo_attach_original", attachOriginal);

                        if (cancelled) {
                            // 10 is a custom result code; callers must tell it apart from
                            // RESULT_OK and RESULT_CANCELED.
                            setResult(10, retIntent);
                        } else {
                            setResult(RESULT_OK, retIntent);
                        }

                        finish();
                    }
                },
                null
        });
        return true;
    }

    private void showDoneButton() {
        if (confirmText == null) {
            return;
        }
        confirmText.setVisibility(View.VISIBLE);
        confirmText.setEnabled(true);
    }

    /**
     * Places the drawable centred in the view, rotates it about the view centre, then scales it so
     * the rotated image fits the view.
     */
    private static void setRotationMatrix(Matrix m, ImageView view, int rotation) {
        // 뷰의 중심을 기준으로 사진이 로테이션되도록 세팅한다.
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();

        Drawable d = view.getDrawable();
        if (d == null) return;

        int photoWidth = d.getIntrinsicWidth();
        int photoHeight = d.getIntrinsicHeight();

        m.setTranslate(
                (float) viewWidth / 2 - (float) photoWidth / 2,
                (float) viewHeight / 2 - (float) photoHeight / 2
        );

        m.postRotate(rotation, (float) (viewWidth / 2), (float) (viewHeight / 2));
        // Only multiples of 90 are expected. q is 1 or 3 when width and height swap on screen.
        int q = rotation / 90 % 4;
        // 위 포지션 상태에서 로테이션 시키면 사진 일부가 짤리거나 화면 가장자리와 간격이 생기므로 새롭게 스케일링해준다.
        if (q == 1 || q == 3) {
            // 90도 회전이면, 회전하기전 세로길이 = 회전하고난 후 가로길이
            float ratio = (float) viewWidth / (float) photoHeight;
            // 회전하기전 가로길이 (=회전하고난 후 세로길이)를 뷰의 세로길이와 1:1 매칭했을 때 결과 길이
            int sizeInBox = (int) ((float) photoWidth / (float) photoHeight * (float) viewWidth);
            // If fitting to the width would overflow the height, fit to the height instead, so the
            // whole photo stays visible.
            if (sizeInBox > viewHeight) {
                ratio = (float) viewHeight / (float) photoWidth;
            }
            m.postScale(ratio, ratio, (float) (viewWidth / 2), (float) (viewHeight / 2));
        } else {
            float ratio = (float) viewWidth / (float) photoWidth;
            int sizeInBox = (int) ((float) photoHeight / (float) photoWidth * (float) viewWidth);
            if (sizeInBox > viewHeight) {
                ratio = (float) viewHeight / (float) photoHeight;
            }
            m.postScale(ratio, ratio, (float) (viewWidth / 2), (float) (viewHeight / 2));
        }
    }

    /**
     * Overwrites the file in place at JPEG quality 100, whatever the file's original format.
     */
    private void saveBitmap(Bitmap bitmap, String strFilePath) throws IOException {
        File file = new File(strFilePath);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } finally {
            IOUtils.closeQuietly(fos);
        }
    }

    /**
     * The path is added before the limit check, because the check counts attachedPaths including
     * the new item. On failure the path stays in the list, and every caller removes it. A path
     * that is already present always returns true without a recheck.
     */
    private boolean addPhotoPath(String path, boolean showDialogOnFail) {
        if (!attachedPaths.contains(path)) {
            attachedPaths.add(path);
            int chk = checkPhotoLimit(path);
            // Any result of 0 or below is a rejection code. showErrorDialog maps these codes to
            // messages.
            if (chk <= 0) {
                if (showDialogOnFail) {
                    showErrorDialog(chk);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * When original-size upload is on, the user must confirm a notice first. Finishing then
     * happens only from the dialog's button.
     */
    private boolean confirmAndFinish(final boolean cancelled) {
        //원본 사진 보내기가 활성화 되어있으면 안내.
        if (attachOriginal) {
            boolean showTwo = false;
            for (String attachedPath : attachedPaths) {
                File f = new File(attachedPath);
                // Any single attached file of 10 MiB (10,485,760 bytes) or more switches the
                // message to the second variant.
                if (f.length() >= 10 * 1024 * 1024) {
                    showTwo = true;
                    break;
                }
            }
            int alertMessage;
            if (showTwo) {
                alertMessage = R.string.origin_size_upload_two;
            } else {
                alertMessage = R.string.origin_size_upload_one;
            }

            new VDialogBuilder(this)
                    .setMessageRes(alertMessage)
                    .setPositiveButton(R.string.upload_preview_toast_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            finishWithResult(cancelled);
                            dialog.dismiss();
                        }
                    })
                    .show();
            return true;
        } else {
            return finishWithResult(cancelled);
        }
    }

    /**
     * originalPath is stored so onActivityResult can key the cropped result by the source photo.
     * The crop input may be an edited file rather than the original. The output name gets a
     * timestamp so repeated crops do not overwrite each other.
     */
    private void startCrop(String originalPathParam, String corpTargetPath) {
        originalPath = originalPathParam;
        File cropFile = new File(corpTargetPath);

        Crop.of(Uri.fromFile(cropFile), Uri.fromFile(new File(StorageFactory.getInstance().getCacheStorageDir(CacheStorageType.PHOTO), "cropped_" + makeCropFileName()))).start(this);
    }

    /**
     * Rewrites the file itself so its pixels are upright according to its EXIF orientation. This
     * is done before cropping so the crop screen shows the photo as it is viewed. Only the 90, 180
     * and 270 orientation values cause a rewrite; mirrored values are left as they are.
     */
    private void fixExifRotation(String imageFilePath) {
        if (imageFilePath == null || imageFilePath.trim().length() == 0) {
            return;
        }

        File imageFile = new File(imageFilePath);
        if (!imageFile.exists()) {
            return;
        }
        try {
            ExifInterface exif = new ExifInterface(imageFilePath);
            int exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            int rotate = exifToDegrees(exifOrientation);

            if (rotate != 0) {
                Matrix matrix = new Matrix();
                matrix.preRotate(rotate);

                Bitmap bm = BitmapFactory.decodeFile(imageFilePath);
                bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                saveBitmap(bm, imageFilePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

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
     * Returns a 1-based position, or 0 when the path is not selected. Callers treat a value above
     * 0 as checked.
     */
    private int getSelectedIndex(String path) {
        if (attachedPaths != null) {
            if (attachedPaths.contains(path)) {
                return attachedPaths.indexOf(path) + 1;
            }
        }
        return 0;
    }

    /**
     * If a rotation is still pending, it is baked into a file first, and the crop starts from that
     * rotated file. Otherwise the crop uses the latest edited file, or the original when the photo
     * has no edits.
     */
    private void cropPhoto(int idx, final String path) {
        fixExifRotation(path);

        if (editedPhotos.containsKey(path) && editedPhotos.get(path).getRotation() != 0) {
            ImageProcessTask task = new ImageProcessTask();
            task.addPath(path);
            task.execute(new Runnable[]{
                    new Runnable() {
                        @Override
                        public void run() {
                            if (editedPhotos != null && editedPhotos.containsKey(path)) {
                                String editedPath = editedPhotos.get(path).getEditedData();
                                String src = editedPhotos.get(path).getPath();
                                startCrop(src, editedPath);
                            }
                        }
                    },
                    null
            });
        } else {
            startCrop(path, editedPhotos.containsKey(path) ? editedPhotos.get(path).getEditedData() : path);
        }
    }

    public String makeCropFileName() {
        // The random suffix is a single digit from 0 to 8, which separates names created within
        // the same second.
        return String.format("%s_%s%s.jpg", "band_crop", TimeUtils.getDateFormat("yyyy-MM-dd_hhmmss").format(new Date()), new Random().nextInt(9));
    }

    /**
     * Runs once; the cursor query and adapter are created only when no adapter exists yet.
     * startIndex is applied without animation.
     */
    private void setupAdapter() {
        if (adapter == null) {
            cursor = queryPhotos(bucketId, findVideo);
            adapter = new PhotoViewPagerCursorAdapter(getBaseContext(), cursor);
            if (viewPager != null && adapter != null) {
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(startIndex, false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void readIntentExtras() {
        isCeleb = getIntent().getBooleanExtra("is_celeb", false);
        startIndex = getIntent().getIntExtra("photo_list_start_index", 0);
        bucketId = getIntent().getStringExtra("photo_query_bucket_id");
        // Missing extras fall back below to an empty list, so attachedPaths is non-null after this
        // method.
        attachedPaths = getIntent().getStringArrayListExtra("photo_photo_obj_list");
        ArrayList<AttachedPhotoItem> edited = getIntent().getParcelableArrayListExtra("photo_photo_edited_list");
        if (edited != null) {
            for (AttachedPhotoItem item : edited) {
                editedPhotos.put(item.getPath(), item);
            }
        }
        findVideo = getIntent().getBooleanExtra("photo_find_video", false);

        if (attachedPaths == null) {
            attachedPaths = new ArrayList<>();
        }

        // Defaults here must match the field initialisers, which apply when the extras are absent.
        maxCount = getIntent().getIntExtra("photo_attach_max_count", 100);
        maxGifCount = getIntent().getIntExtra("photo_attach_max_gif_count", -1);
        selectedCount = getIntent().getIntExtra("photo_attach_selected_count", 0);
        selectedGifCount = getIntent().getIntExtra("photo_attach_selected_gif_count", 0);
        enableGifImport = getIntent().getBooleanExtra("enable_gif_import", true);
        uploadMode = getIntent().getBooleanExtra("photo_upload_mode", false);
        attachOriginal = getIntent().getBooleanExtra("photo_attach_original", false);
    }

    /**
     * Bakes pending rotations into new cache files off the main thread. The Runnable passed as the
     * first argument is then run on the main thread. A null result means a write failed.
     */
    public class ImageProcessTask extends AsyncTask<Runnable, Void, Runnable> {

        public ArrayList<String> pendingPaths = new ArrayList<>();

        private ImageProcessTask() {
        }

        public void addPath(String path) {
            pendingPaths.add(path);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        // 변경된 아이템만 처리하도록..
        @Override
        public Runnable doInBackground(Runnable... params) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Iterator<String> itr = null;

            // When paths were added, only those are processed. Otherwise every edited photo is
            // checked.
            if (pendingPaths.size() > 0) {
                itr = pendingPaths.iterator();
            } else {
                itr = editedPhotos.keySet().iterator();
            }

            // check all edited photos
            while (itr != null && itr.hasNext()) {
                String path = itr.next();
                int rotation = 0;
                String srcPhotoSource = "";

                if (editedPhotos != null && editedPhotos.containsKey(path)) {
                    AttachedPhotoItem item = editedPhotos.get(path);
                    srcPhotoSource = item.getEditedData();
                    rotation = item.getRotation();
                }

                // Only items with a non-zero rotation and an edited source are rewritten. Their
                // rotation is reset to 0 after a successful write, so running the task twice does
                // not rotate them twice.
                if (rotation != 0) {
                    if (!StringUtils.isEmpty(srcPhotoSource)) {
                        try {
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            options.inJustDecodeBounds = true;
                            options.inSampleSize = 1;
                            BitmapFactory.decodeFile(srcPhotoSource, options);

                            // The target long side is 640, 1280 or 1920 depending on the photo
                            // upload quality preference 0, 1 or 2. Other preference values keep
                            // 640.
                            int photoUploadQuality = 640;
                            if (UserPreferences.getInstance().getPhotoUploadQuality() == 1) {
                                photoUploadQuality = 1280;
                            } else if (UserPreferences.getInstance().getPhotoUploadQuality() == 2) {
                                photoUploadQuality = 1920;
                            }

                            // 저사양 기기는 샘플링 기준만 640으로 낮춘다.
                            if (DeviceGradeUtility.getDeviceGrade() == 0) {
                                options.inSampleSize = ImageHelper.calculateInSampleSize(options.outWidth, 640.0);
                            } else {
                                options.inSampleSize = ImageHelper.calculateInSampleSize(options.outWidth, photoUploadQuality);
                            }

                            options.inJustDecodeBounds = false;
                            Bitmap originalBitmap = ImageHelper.decodeFileWithOrientation(srcPhotoSource, options, true);

                            Bitmap resizedBitmap = rotateBitmap(originalBitmap, rotation, photoUploadQuality);
                            String ext = FileUtility.getFileExtension(path);

                            File cacheFolder = StorageFactory.getInstance().getCacheStorageDir(CacheStorageType.PHOTO);
                            // The timestamp in the name gives each bake a new file. The extension
                            // is taken from the original path, and "png" in it selects PNG output.
                            File outputFile = new File(cacheFolder.getAbsolutePath() + "/edited_" + String.valueOf(System.currentTimeMillis()) + "." + ext);

                            FileOutputStream os = null;
                            try {
                                if (outputFile.exists()) {
                                    outputFile.delete();
                                }

                                outputFile.createNewFile();
                                os = new FileOutputStream(outputFile);
                                if (resizedBitmap != null) {
                                    resizedBitmap.compress(ext.contains("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, os);
                                }
                                os.close();

                                if (editedPhotos != null && editedPhotos.containsKey(path)) {
                                    AttachedPhotoItem item = editedPhotos.get(path);
                                    item.setEditedData(outputFile.getAbsolutePath());
                                    item.setRotation(0);
                                }

                            } catch (Exception e) {
                                getLogger().warn(e);
                                // failed..
                                return null;
                            } finally {
                                resizedBitmap.recycle();
                            }
                        } catch (Exception e) {
                            getLogger().warn(e);
                            return null;
                        }
                    }

                }
            }

            // The given follow-up is returned only after every path succeeded. Any exception
            // returns null before that.
            return params[0];
        }

        @Override
        public void onPostExecute(Runnable runnable) {
            if (runnable == null) {
                // failed..
                Toast.makeText(VApplication.getContext(), R.string.system_wide_app_storage_not_available_message, Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            } else {
                runnable.run();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only successful crops are handled. A cancelled crop leaves the selection and edits
        // unchanged.
        if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            // 자른 결과를 설정해줌.
            Uri cropUri = Crop.getOutput(result);
            String key = originalPath;
            AttachedPhotoItem item = new AttachedPhotoItem();
            item.setEditedData(cropUri.getPath());
            item.setPath(key);

            // remove
            if (editedPhotos.containsKey(key)) {
                editedPhotos.remove(key);
            }

            editedPhotos.put(key, item);

            // A cropped photo is also checked, but silently. If it breaks a limit, it is edited
            // but left unselected.
            if (!addPhotoPath(key, false)) {
                attachedPaths.remove(key);
            }

            adapter.notifyDataSetChanged();

            // Preview image를 업데이트
            int selectedIndex = viewPager.getCurrentItem();
            // The adapter is set again because getItemPosition returns POSITION_NONE, so every
            // page is rebuilt and shows the cropped file. The current page is restored without
            // animation.
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(selectedIndex, false);
            viewPager.invalidate();
        }
        super.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    public void onBackPressed() {
        // finishWithResult always returns true, so the default back handling never runs. Back ends
        // as a normal RESULT_OK finish.
        if (!finishWithResult(false)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewPager != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select_view);
        bindViews();

        // Intent extras are read only on first creation. After recreation the saved state replaces
        // them, including edits and the pending crop's originalPath.
        if (savedInstanceState == null) {
            readIntentExtras();
        } else {
            restoreState(savedInstanceState);
        }
        setupAdapter();

        if (uploadMode) {
            confirmText.setText(R.string.photo_editor_upload);
        } else {
            confirmText.setText(R.string.photo_editor_done);
        }
    }

    @Override
    public void onResume() {
        // The done button is shown without checking whether anything is selected.
        showDoneButton();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("maxCount", maxCount);
        outState.putInt("maxGifCount", maxGifCount);
        outState.putInt("selectedImgCount", selectedCount);
        outState.putInt("selectedGifCount", selectedGifCount);
        outState.putBoolean("enableGifAttach", enableGifImport);
        outState.putBoolean("findVideo", findVideo);
        outState.putInt("paramSelectedIndex", startIndex);
        outState.putString("paramBucketId", bucketId);
        outState.putStringArrayList("attatchedPath", attachedPaths);
        // The whole map is stored as a Serializable, so AttachedPhotoItem must remain serializable
        // for state restore to work.
        outState.putSerializable("editedPhoto", editedPhotos);
        // originalPath is saved so a crop result that arrives after the activity is recreated
        // still has its key.
        outState.putString("originalPathValue", originalPath);
        outState.putBoolean("uploadMode", uploadMode);
        outState.putBoolean("originalOptionSelected", attachOriginal);
    }

    public int getSelectedCount() {
        return attachedPaths == null ? 0 : attachedPaths.size();
    }

    /**
     * selected is the state the user is moving to. When adding fails, the path is removed and the
     * button cleared, and the limit's error dialog is shown.
     */
    public void toggleSelection(Button btn, boolean selected) {
        final String key = (String) btn.getTag();
        if (selected) {
            if (!addPhotoPath(key, true)) {
                attachedPaths.remove(key);
                btn.setSelected(false);
            }
        } else {
            attachedPaths.remove(key);
        }

        updateCheckButton(btn, key);
        showDoneButton();
    }

    public void bindViews() {
        headerView = findViewById(R.id.ps_header);
        cropButton = findViewById(R.id.ps_action_crop);
        cropButton.setOnClickListener(clickListener);
        rotateButton = findViewById(R.id.ps_action_rotate);
        rotateButton.setOnClickListener(clickListener);
        backButton = findViewById(R.id.ps_action_exit);
        backButton.setOnClickListener(clickListener);
        confirmText = findViewById(R.id.ps_action_confirm);
        confirmText.setOnClickListener(clickListener);
        currentIndexText = findViewById(R.id.ps_view_current_index);
        totalCountText = findViewById(R.id.ps_view_total_count);
        checkButton = findViewById(R.id.ps_view_check);
        checkButton.setOnClickListener(clickListener);
        viewPager = findViewById(R.id.pager);

        // Each page change refreshes the index text, the crop and rotate buttons, and the check
        // button for the new position.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateCurrentPhoto(clickListener, position, adapter.getCount(), false, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Keys must match onSaveInstanceState exactly, including the spelling of "attatchedPath". A
     * missing key yields 0, false or null.
     */
    public void restoreState(Bundle bundle) {
        maxCount = bundle.getInt("maxCount");
        maxGifCount = bundle.getInt("maxGifCount");
        selectedCount = bundle.getInt("selectedImgCount");
        selectedGifCount = bundle.getInt("selectedGifCount");
        enableGifImport = bundle.getBoolean("enableGifAttach");
        findVideo = bundle.getBoolean("findVideo");
        startIndex = bundle.getInt("paramSelectedIndex");
        bucketId = bundle.getString("paramBucketId");
        attachedPaths = bundle.getStringArrayList("attatchedPath");
        editedPhotos = (HashMap<String, AttachedPhotoItem>) bundle.getSerializable("editedPhoto");
        originalPath = bundle.getString("originalPathValue");
        uploadMode = bundle.getBoolean("uploadMode");
        attachOriginal = bundle.getBoolean("originalOptionSelected");
    }

    /**
     * Returns 1 when the item may be attached. Otherwise returns a negative code, or 0 when there
     * is no list. Checks run in this order: file exists, image loaded, total count, GIF allowed,
     * GIF size, GIF count. The first failing check decides the code.
     */
    public int checkPhotoLimit(String selectItem) {
        //리스트 생존 검사.
        if (attachedPaths == null) {
            return 0;
        }

        //파일 존재 검사.
        File f = new File(selectItem);
        if (!f.exists()) {
            return -7;
        }


        //파일로딩결과 검사.
        if (loadResultMap.containsKey(selectItem) && !loadResultMap.get(selectItem)) {
            return -10;
        }

        //사진 제한 개수 채웠는지 검사.
        if (attachedPaths.size() + selectedCount + selectedGifCount > maxCount) {
            // The code depends only on the size of maxCount: up to 1 gives -1, up to 4 gives -11,
            // up to 10 gives -2, and anything larger gives -3.
            if (maxCount <= 1)
                return -1;
            else if (maxCount <= 4) {
                return -11;
            } else if (maxCount <= 10) {
                return -2;
            } else {
                return -3;
            }
        }

        //gif 검사를 하겠다면 더 한다.
        if (StringUtils.containsIgnoreCase(selectItem, ".gif")) {
            //gif 첨부가 불가능 한 설정이면 걸러냄.
            if (!enableGifImport) {
                return -4;
            } else {
                //gif 파일 용량 검사.
                if (f.length() > 10485760L) {
                    return -6;
                }

                //gif 개수 제한 검사.
                if (maxGifCount > 0) {
                    int count = 0;

                    //첨부된 이미지들 gif개수 카운트
                    for (String s : attachedPaths) {
                        if (StringUtils.containsIgnoreCase(s, ".gif")) {
                            ++count;
                        }
                    }

                    // count already includes the new GIF, because it was added to attachedPaths
                    // before this check.
                    if (count + selectedGifCount > maxGifCount) {
                        return -5;
                    }
                }
            }
        }

        return 1;
    }

    /**
     * Returns newest first by date added, optionally limited to one bucket, with the cursor
     * already on its first row. Returns null when there is no content resolver. Both image and
     * video queries use the image column names for the filter and the sort order.
     */
    public Cursor queryPhotos(String bucketId, boolean findVideo) {
        String[] projections = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATE_MODIFIED,
        };

        String[] videoProjections = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DATE_MODIFIED,
        };
        String where = null;
        String[] whereArgs = null;
        if (StringUtils.isNotEmpty(bucketId)) {
            where = MediaStore.Images.Media.BUCKET_ID + " = ?";
            whereArgs = new String[]{bucketId};
        }

        if (this.getContentResolver() == null) {
            return null;
        }

        Cursor imagecursor = null;
        if (findVideo) {
            imagecursor = this.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjections, where,
                    whereArgs, MediaStore.Images.Media.DATE_ADDED + " desc");
        } else {
            imagecursor = this.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections, where,
                    whereArgs, MediaStore.Images.Media.DATE_ADDED + " desc");
        }

        if (imagecursor != null)
            imagecursor.moveToFirst();
        return imagecursor;
    }

    /**
     * Rotates the bitmap about its centre and shrinks it so the upright width is at most
     * photoUploadQuality. It never scales up. On success the input bitmap is recycled. On
     * OutOfMemoryError the unrotated input is returned.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, int rotation, int photoUploadQuality) {
        if (rotation == 0 || bitmap == null) {
            return bitmap;
        }

        Matrix matrix = new Matrix();

        matrix.setRotate(rotation, (float) bitmap.getWidth() / 2,
                (float) bitmap.getHeight() / 2);
        int q = rotation / 90 % 4;

        if (q == 1 || q == 3) {
            // Example: a 4000x3000 bitmap at 90 degrees with quality 1280. The upright width is
            // min(3000, 1280) = 1280, h = 4000/3000*1280 = 1706, and ratio = 1280/3000 ≈ 0.427.
            int w = bitmap.getHeight();
            w = Math.min(w, photoUploadQuality);
            int h = bitmap.getWidth();
            if (w == photoUploadQuality) {
                h = (int) ((double) bitmap.getWidth() / (double) bitmap.getHeight() * w);
            }
            float ratio = ((float) w) / (float) bitmap.getHeight();

            matrix.postScale(ratio, ratio, w / 2, h / 2);
        } else {
            int w = bitmap.getWidth();
            w = Math.min(w, photoUploadQuality);
            int h = bitmap.getHeight();
            if (w == photoUploadQuality) {
                h = (int) ((double) bitmap.getHeight() / (double) bitmap.getWidth() * w);
            }

            float ratio = ((float) w) / (float) bitmap.getWidth();
            matrix.postScale(ratio, ratio, w / 2, h / 2);
        }

        Bitmap resizedBitmap;
        try {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
            if (bitmap != resizedBitmap) {
                bitmap.recycle();
                bitmap = resizedBitmap;
            }
        } catch (OutOfMemoryError e) {
        }

        return bitmap;
    }

    /**
     * An empty label with the unselected state means the path is not in attachedPaths. Otherwise
     * the label shows its 1-based order.
     */
    public void updateCheckButton(Button btnView, final String key) {
        int idx = getSelectedIndex(key);
        btnView.setText((idx > 0) ? String.valueOf(idx) : "");
        btnView.setSelected(idx > 0);
    }

    /**
     * Tags the crop and rotate buttons with the page index, and the confirm and check buttons with
     * the path, because the shared click listener reads them back from these tags.
     */
    public void updateCurrentPhoto(View.OnClickListener clickListener, int idx, int total,
                                   boolean forceSync, boolean useAnim) {
        String path = adapter.getPhotoPath(idx);
        cropButton.setTag(Integer.valueOf(idx));
        rotateButton.setTag(Integer.valueOf(idx));
        currentIndexText.setText(String.valueOf(idx + 1));
        totalCountText.setText(String.valueOf(total));

        // Cropping and rotating are hidden for GIFs; this uses the same ".gif" path match as the
        // limit checks.
        if (StringUtils.containsIgnoreCase(path, ".gif")) {
            cropButton.setVisibility(View.GONE);
            rotateButton.setVisibility(View.GONE);
        } else {
            cropButton.setVisibility(View.VISIBLE);
            rotateButton.setVisibility(View.VISIBLE);
        }

        confirmText.setTag(path);
        checkButton.setTag(path);
        updateCheckButton(checkButton, path);
    }

    public void showErrorDialog(int code) {
        CharSequence sMessageBody = "";
        switch (code) {
            case -1:
                sMessageBody = getResources().getString(R.string.photo_upload_limit_error_one);
                break;

            case -11:
                sMessageBody = String.format(getString(R.string.photo_upload_limit_error_four), maxCount);
                break;

            case -3:
            case -2:
                // Both -2 and -3 show the same message, with "100" highlighted, whatever maxCount
                // is.
                sMessageBody = CharSequenceExKt.setSpannableForTarget(getResources().getString(R.string.photo_upload_limit_error_ten), "100", "#8d54e6");
                break;

            case -5:
                sMessageBody = getResources().getString(R.string.photo_upload_limit_error_gif_count);
                break;

            case -4:
                sMessageBody = getResources().getString(R.string.photo_upload_limit_error_gif);
                break;

            case -6:
                sMessageBody = getString(R.string.photo_picker_window_warning, String.valueOf(10L));
                break;

            case -7:
                sMessageBody = getResources().getString(R.string.photo_upload_limit_error_file_null);
                break;

            case -10:
                sMessageBody = getResources().getString(R.string.photo_failed_to_load_image);
                break;
            default:
                // Any other code, including 0, falls back to the general network message.
                sMessageBody = getResources().getString(R.string.no_internet_general);
                break;
        }

        if (StringUtils.isNotEmpty(sMessageBody)) {
            new VDialogBuilder(this)
                    .setMessage(sMessageBody)
                    .setPositiveButton(R.string.upload_preview_toast_confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    })
                    .show();
        }
    }

    /**
     * Pager over the MediaStore cursor. Detached page views are kept on a stack for reuse, and
     * attached ones are tracked by position so a single page can be rebound in place.
     */
    public class PhotoViewPagerCursorAdapter extends PagerAdapter {
        public Cursor cursor;
        public LayoutInflater inflater;
        public Context context;
        public Stack<View> recycledViews = new Stack<>();
        public SparseArray<View> activeViews = new SparseArray<>();
        public int cachedCount;
        public View.OnClickListener clickListener = null;

        public PhotoViewPagerCursorAdapter(Context context, Cursor cursor) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.cursor = cursor;
            cursor.moveToFirst();
        }

        private View createPageView(Context context, View.OnClickListener clickListener, int idx) {
            PhotoViewHolder holder;
            View convertView;
            // Reused views keep their holder in the view tag. A new view gets a new holder that is
            // stored in its tag.
            if (recycledViews.isEmpty()) {
                holder = new PhotoViewHolder();
                convertView = holder.inflateView(inflater, null, clickListener);
                convertView.setTag(holder);
            } else {
                convertView = recycledViews.pop();
                holder = (PhotoViewHolder) convertView.getTag();
            }
            activeViews.put(idx, convertView);
            cursor.moveToPosition(idx);
            int idColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            final String editedBitmapSource = cursor.getString(idColumn);
            holder.bind(idx, editedBitmapSource, isFindVideo(PhotoSelectViewActivity.this));
            return convertView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
            recycledViews.push((View) object);
            activeViews.remove(position);
        }

        @Override
        public int getCount() {
            // A closed cursor counts as empty, so the pager shows no pages instead of reading it.
            if (cursor.isClosed()) {
                return 0;
            }
            return cursor.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View v = createPageView(context, clickListener, position);
            view.addView(v);
            // Only the page at the pager's current item updates the header and buttons, so pages
            // created off-screen do not overwrite them.
            if (position == getViewPager(PhotoSelectViewActivity.this).getCurrentItem()) {
                updateCurrentPhoto(clickListener, position, getCount(), false, true);
            }
            return v;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is treated as changed, so setAdapter or notifyDataSetChanged rebuilds all
            // visible pages with fresh edits.
            return POSITION_NONE;
        }

        /**
         * Rebinds the page at idx only if it is attached. The header and buttons for idx are
         * updated in either case.
         */
        public void refreshItem(int idx) {
            View v = activeViews.get(idx);
            if (v != null) {
                PhotoViewHolder holder = (PhotoViewHolder) v.getTag();
                cursor.moveToPosition(idx);
                int idColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                final String editedBitmapSource = cursor.getString(idColumn);
                holder.bind(idx, editedBitmapSource, isFindVideo(PhotoSelectViewActivity.this));
                v.invalidate();
            }
            updateCurrentPhoto(clickListener, idx, getCount(), false, true);
        }

        /**
         * Moves the shared cursor, so calls here change the cursor position that page binding also
         * uses. Returns an empty string for a missing or closed cursor.
         */
        public String getPhotoPath(int idx) {
            if (cursor == null || cursor.isClosed()) {
                return "";
            }

            cursor.moveToPosition(idx);

            int idColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return cursor.getString(idColumn);
        }
    }

    public class PhotoViewHolder {
        private View videoButton;
        private UrlImageView thumbnailView;
        private View loadingView;
        private Matrix imageMatrix;

        private void playVideo(View v) {
            String url = (String) v.getTag();
            if (StringUtils.isEmpty(url)) {
                return;
            }

            VideoStreamingHelper.play(PhotoSelectViewActivity.this, url);
        }

        public View inflateView(LayoutInflater inflater, View convertView, View.OnClickListener clickListener) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ps_view_item, null, false);

            }
            videoButton = convertView.findViewById(R.id.vfan_gallery_photo_viewer_video);
            videoButton.setOnClickListener(v -> playVideo(v));
            thumbnailView = (UrlImageView) convertView.findViewById(R.id.vfan_gallery_photo_viewer_photo);
            loadingView = convertView.findViewById(R.id.vfan_gallery_photo_viewer_loading);
            loadingView.setVisibility(View.VISIBLE);
            return convertView;
        }

        /**
         * Loads the latest edited file when there is one. Results are recorded under the original
         * path, because the target is built with bmpPath, which matches the keys of loadResultMap
         * and editedPhotos.
         */
        public void bind(int idx, final String bmpPath, final boolean showVideoButton) {

            String sourcePath = bmpPath;
            if (editedPhotos != null && editedPhotos.containsKey(bmpPath)) {
                sourcePath = editedPhotos.get(bmpPath).getEditedData();
            }

            RotateGlideDrawableImageViewTarget target =
                    new RotateGlideDrawableImageViewTarget(thumbnailView, bmpPath) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            view.setImageResource(0);
                            loadingView.setVisibility(View.VISIBLE);
                            videoButton.setVisibility(View.GONE);
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            super.onLoadCleared(placeholder);
                            loadingView.setVisibility(View.GONE);
                            videoButton.setVisibility(View.GONE);
                        }


                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                            loadingView.setVisibility(View.GONE);
                            String imgThumbnail = getThumbnailPath();

                            if (showVideoButton) {
                                videoButton.setVisibility(View.VISIBLE);
                                videoButton.setTag(imgThumbnail);
                            }
                            // A failed load marks the original path as not attachable;
                            // checkPhotoLimit then returns -10.
                            loadResultMap.put(imgThumbnail, false);
                        }

                        @Override
                        protected void setResource(Bitmap bitmap) {
                            super.setResource(bitmap);

                            String imgThumbnail = getThumbnailPath();
                            loadResultMap.put(imgThumbnail, true);

                            if (showVideoButton) {
                                videoButton.setVisibility(View.VISIBLE);
                                videoButton.setTag(imgThumbnail);
                            }
                            loadingView.setVisibility(View.GONE);

                            // A pending rotation is shown by matrix only. The file on disk is
                            // rotated later by ImageProcessTask.
                            if (editedPhotos != null && editedPhotos.containsKey(imgThumbnail)) {
                                AttachedPhotoItem item = editedPhotos.get(imgThumbnail);
                                imageMatrix = view.getImageMatrix();
                                setRotationMatrix(imageMatrix, view, item.getRotation());
                                view.setScaleType(ImageView.ScaleType.MATRIX);
                                view.setImageMatrix(imageMatrix);
                            } else {
                                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                        }
                    };
            thumbnailView.setAdditionalTarget(target);
            thumbnailView.setUrl(sourcePath);
        }
    }

    /**
     * Target that carries the original MediaStore path, so load callbacks can update maps keyed by
     * that path.
     */
    public abstract class RotateGlideDrawableImageViewTarget extends BitmapImageViewTarget {

        private String imgThumbnail;

        public RotateGlideDrawableImageViewTarget(ImageView view, String imgThumbnail) {
            super(view);
            this.imgThumbnail = imgThumbnail;
        }

        public String getThumbnailPath() {
            return imgThumbnail;
        }
    }


    private boolean findVideo = false;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            switch (view.getId()) {
                case R.id.ps_action_exit:
                case R.id.ps_action_confirm:
                    // finishFor always returns true, so this finish is never called. Both exit and
                    // confirm return RESULT_OK through the background bake.
                    if (!finishFor(PhotoSelectViewActivity.this, false)) {
                        finish();
                    }
                    break;
                case R.id.ps_view_check:
                    Button checkBtn = (Button) view;
                    toggleSelection(checkBtn, !checkBtn.isSelected());
                    break;
                case R.id.ps_action_crop: {
                    if (adapter != null) {
                        int idx = ((Integer) view.getTag()).intValue();
                        String path = adapter.getPhotoPath(idx);
                        cropPhotoFor(PhotoSelectViewActivity.this, idx, path);
                    }
                    break;

                }

                case R.id.ps_action_rotate: {
                    int idx = ((Integer) view.getTag()).intValue();
                    String path = adapter.getPhotoPath(idx);
                    AttachedPhotoItem item = null;

                    if (editedPhotos != null && editedPhotos.containsKey(path)) {
                        item = editedPhotos.get(path);
                    } else {
                        item = new AttachedPhotoItem();
                        item.setEditedData(path);
                        item.setPath(path);
                        item.setPosition(idx);
                    }

                    // Rotation steps by 90 through 0, 90, 180, 270 and wraps to 0, which keeps it
                    // in the range setRotationMatrix and rotateBitmap expect.
                    if (item.getRotation() == 270) {
                        item.setRotation(0);
                    } else {
                        item.setRotation(item.getRotation() + 90);
                    }

                    // Removing before putting leaves the map with exactly one item for the path,
                    // whether the item is reused or new.
                    editedPhotos.remove(path);
                    editedPhotos.put(path, item);

                    // Rotating a photo also selects it when the limits allow. If they do not, the
                    // photo stays unselected and no dialog is shown.
                    if (!addPhotoPathFor(PhotoSelectViewActivity.this, path, false)) {
                        attachedPaths.remove(path);
                    }

                    int selectedIndex = getViewPager(PhotoSelectViewActivity.this).getCurrentItem();
                    adapter.refreshItem(selectedIndex);

                    showDoneButtonFor(PhotoSelectViewActivity.this);
                    getViewPager(PhotoSelectViewActivity.this).invalidate();
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static Logger getLogger() {
        return logger;
    }

    public static boolean finishFor(PhotoSelectViewActivity activity, boolean cancelled) {
        return activity.finishWithResult(cancelled);
    }

    public static void cropPhotoFor(PhotoSelectViewActivity activity, int idx, String path) {
        activity.cropPhoto(idx, path);
    }

    public static void applyRotationFor(Matrix m, ImageView view, int rotation) {
        setRotationMatrix(m, view, rotation);
    }

    public static boolean addPhotoPathFor(PhotoSelectViewActivity activity, String path, boolean showDialogOnFail) {
        return activity.addPhotoPath(path, showDialogOnFail);
    }

    public static ViewPager getViewPager(PhotoSelectViewActivity activity) {
        return activity.viewPager;
    }

    public static void showDoneButtonFor(PhotoSelectViewActivity activity) {
        activity.showDoneButton();
    }

    public static View.OnClickListener getClickListener(PhotoSelectViewActivity activity) {
        return activity.clickListener;
    }

    public static void startCropFor(PhotoSelectViewActivity activity, String originalPath, String corpTargetPath) {
        activity.startCrop(originalPath, corpTargetPath);
    }

    public static boolean isFindVideo(PhotoSelectViewActivity activity) {
        return activity.findVideo;
    }

}
