package com.naver.vapp.base.photopicker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.base.photopicker.entity.AttachedPhotoItem;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.ui.post.comment.BaseToolBarActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * Shared state for picker screens: selected keys in pick order, at most one attached video, and
 * edited photos by key.
 */
public abstract class BaseSeletorActivity extends BaseToolBarActivity {

    public boolean isLoading = false;
    public PhotoAlbumSelectFragment defaultAlbumFragment;
    public PhotoAlbumSelectFragment albumSelectFragment;
    public PhotoSelectGridFragment photoSelectGridFragment;

    public static final int DEFAULT_MAX_COUNT = 100;
    /**
     * 10 MiB, which is 10,485,760 bytes.
     */
    public static final long MAX_FILE_SIZE_LIMIT = 1024 * 1024 * 10;
    public static final long MAX_FILE_SIZE = 1024 * 1024 * 10;
    /**
     * 1024 to the fifth power needs the long literal on the first factor. In int arithmetic the
     * product would overflow.
     */
    public static final long MAX_TOTAL_SIZE = 1024L * 1024 * 1024 * 1024 * 1024;

    public ArrayList<String> selectedItems;
    /**
     * Fragments are refreshed only when the back stack becomes empty, not on every push or pop.
     */
    public FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) { // 초기화면. 각 프레그먼트 상태를 갱신한다.
                refreshFragments();
            }
        }
    };

    public static final int MODE_PHOTO = 0;
    public static final int MODE_VIDEO = 1;
    public HashMap<String, AttachedPhotoItem> editedPhotos = new HashMap<>();
    public HashMap<String, Boolean> loadResults = new HashMap<>();
    public int maxPhotoCount = DEFAULT_MAX_COUNT;
    /**
     * -1 is the value used when the intent sets no GIF limit.
     */
    public int maxGifCount = -1;
    public int selectionLimit;
    public int attachLabelRes = R.string.photo_attach_label;
    public int selectedCount = 0;
    public int selectedGifCount = 0;
    public boolean gifImportEnabled = true;
    public boolean attached = false;
    public boolean hasPreselectedItems = false; // 이전에 첨부한 이미지
    public Object lock = new Object();
    public boolean original = false;
    private static final String CAMERA_FILE_PREFIX = "BAND_camera";
    public String attachedVideoId;
    /**
     * When set, the grid's right action shows the count or, with nothing selected, a text.
     */
    public boolean useCountOrText = false;

    public abstract void onAttachResult(int type, String key, String path);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selector);

        defaultAlbumFragment = new PhotoAlbumSelectFragment();
        albumSelectFragment = new PhotoAlbumSelectFragment();
        photoSelectGridFragment = new PhotoSelectGridFragment();

        maxPhotoCount = getIntent().getIntExtra("photo_attach_max_count", DEFAULT_MAX_COUNT);
        maxGifCount = getIntent().getIntExtra("photo_attach_max_gif_count", -1);
        attachLabelRes = getIntent().getIntExtra("photo_attach_label", R.string.photo_attach_label);
        gifImportEnabled = getIntent().getBooleanExtra("enable_gif_import", true);

        if (savedInstanceState == null) {
            // A fresh start takes the preselection from the intent. Only a non-empty list sets
            // hasPreselectedItems.
            selectedItems = getIntent().getStringArrayListExtra("photo_attach_selected_list");
            if (selectedItems != null && !selectedItems.isEmpty()) {
                hasPreselectedItems = true;
            }
        } else {
            selectedItems = savedInstanceState.getStringArrayList("photo_attach_selected_list");
            editedPhotos = (HashMap<String, AttachedPhotoItem>)savedInstanceState.getSerializable("editedPhotoHashMap");
            attachedVideoId = savedInstanceState.getString("image_attach_video");
            hasPreselectedItems = savedInstanceState.getBoolean("image_attach_update", false);
        }
        // Either source may give null, so fall back to an empty list.
        if (selectedItems == null) {
            selectedItems = new ArrayList<String>();
        }
        // These counts always come from the intent, even when state is restored.
        selectedCount = getIntent().getIntExtra("photo_attach_selected_count", 0);
        selectedGifCount = getIntent().getIntExtra("photo_attach_selected_gif_count", 0);

        getSupportFragmentManager().addOnBackStackChangedListener (backStackListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putStringArrayList("photo_attach_selected_list", this.selectedItems);
            outState.putSerializable("editedPhotoHashMap", this.editedPhotos);
            outState.putString("image_attach_video", this.attachedVideoId);
            outState.putBoolean("image_attach_update", hasPreselectedItems);
        }
        super.onSaveInstanceState(outState);
    }

    public void refreshFragments() {
        if (albumSelectFragment != null) {
            albumSelectFragment.validateActivity();
        }
        if (defaultAlbumFragment != null) {
            defaultAlbumFragment.validateActivity();
        }
        if (photoSelectGridFragment != null) {
            photoSelectGridFragment.updateSelectionCount();
        }
    }

    public void resetSelection() {
        attachedVideoId = null;
        if (selectedItems != null) {
            selectedItems.clear();
        }
        if (editedPhotos != null)
            editedPhotos.clear();
        setOriginal(false);
    }

    public boolean requiresVideoConfirm() {
        return false;
    }

    public boolean confirmLeave() {
        // This prompts only when a subclass asks for it and a video is attached. Returning false
        // holds back the back press, and the dialog's confirm button does the pop itself.
        if (requiresVideoConfirm() && attachedVideoId != null && attachedVideoId.length() != 0) {
            new VDialogBuilder(BaseSeletorActivity.this).setMessageRes(R.string.photo_attach_video_discard).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectedItems.clear();
                    // An empty string, like null, means no video. tryAttachVideo and
                    // getSelectedCount treat both the same way.
                    attachedVideoId = "";
                    popBackStackEntry();
                    dialog.dismiss();
                }
            }).show();
            return false;
        } else {
            return true;
        }
    }

    public void popBackStackEntry() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            FragmentManager.BackStackEntry backStackEntryAt = getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1);
            // Leaving the photo list drops the whole selection before the pop.
            if (backStackEntryAt.getName().equals("photoList")) {
                resetSelection();
            }
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry is popped
            // along with everything above it.
            getSupportFragmentManager().popBackStackImmediate(backStackEntryAt.getName(), 1);
        }
    }

    /**
     * A previous step exists while the back stack holds an entry.
     */
    public boolean canGoBack() {
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * Goes back one step by popping the top back stack entry.
     */
    public void goBack() {
        popBackStackEntry();
    }

    /**
     * Opens the image camera; the screens that take photos override it.
     */
    public void openCamera() {
    }


    /**
     * Checks a photo the grid has just added: 1 accepts it, zero or a negative code refuses it.
     * Every photo passes unless a screen overrides this.
     */
    public int checkSelectable(String path) {
        return 1;
    }

    /**
     * Checks a video the grid has just attached: 1 accepts it, any other code refuses it. Every
     * video passes unless a screen overrides this.
     */
    public int checkFile(String path) {
        return 1;
    }

    public boolean hasEditedPhoto(String key) {
        return this.editedPhotos.containsKey(key);
    }

    public String getEditedPhotoPath(String key) {
        if (editedPhotos.get(key) == null)
            return null;
        else {
            AttachedPhotoItem attachedPhotoItem = editedPhotos.get(key);
            return attachedPhotoItem.getEditedData();
        }
    }

    public boolean isOriginal() {
        return original;
    }

    public boolean isSelected(String key) {
        if (selectedItems == null)
            return false;
        return selectedItems.contains(key);
    }

    public boolean isVideoAttached(String key) {
        return attachedVideoId != null && attachedVideoId.equals(key);
    }

    public boolean tryAttachVideo(String key) {
        // Only one video can be attached at a time. A null or empty id means the slot is free.
        if (attachedVideoId == null || attachedVideoId.length() == 0) {
            attachedVideoId = key;
            return true;
        }
        return false;
    }

    /**
     * Each item costs 1 by default. Subclasses may override this to weigh items differently.
     */
    public int getSelectionCost(String key) {
        return 1;
    }

    public int getGifSelectionCost(String key) {
        return 1;
    }

    /**
     * Keeps selectedItems free of duplicates and in pick order. False means nothing was added.
     */
    public boolean addSelectedItem(String key) {
        if (selectedItems == null) {
            return false; // not initialized
        }
        if (!selectedItems.contains(key)) {
            selectedItems.add(key);
            return true;
        }

        return false; // already exist
    }

    public boolean removeSelectedItem(String key) {
        if (selectedItems == null)
            return false;
        if (selectedItems.contains(key)) {
            selectedItems.remove(key);
            return true;
        }
        return false;
    }

    public boolean clearVideoIfMatches(String key) {
        if (attachedVideoId != null && attachedVideoId.equals(key)) {
            attachedVideoId = "";
            return true;
        }
        return false;
    }

    public boolean isLoaded(String key) {
        return loadResults.containsKey(key);
    }

    public void putLoadResult(String key, boolean isSuccess) {
        loadResults.put(key, isSuccess);
    }

    public void putEditedPhoto(String key, AttachedPhotoItem item) {
        if (editedPhotos.containsKey(key)) {
            editedPhotos.remove(key);
        }
        editedPhotos.put(key, item);
    }

    /**
     * The done action of a screen; does nothing unless a screen overrides it.
     */
    public void onDoneClicked() {
    }

    /**
     * Whether the screen picks a single item; multi-select unless a screen overrides it.
     */
    public boolean isSingleSelect() {
        return false;
    }

    public void onPhotoSelectStart() {
    }

    public void onPhotoAttach() {
    }

    public void onPreviewClosed() {
    }

    public void onAlbumChanged() {
    }

    public boolean onItemSelect(Object item, String selectedId, int position) {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (confirmLeave()) {
            super.onBackPressed();
        }
    }

    public void startCropActivity(String key) {
        Intent intent = new Intent(BaseSeletorActivity.this, PhotoCapturedActivity.class);
        intent.putExtra("image_crop_target_path", key);
        // The result comes back with request code 220.
        startActivityForResult(intent, 220);
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    public String createCameraFileName() {
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd_hhmmss", Locale.getDefault());
        String fileName = "";
        try {
            // nextInt(9) appends one digit from 0 to 8, giving the form prefix_timestamp plus
            // digit plus ".jpg".
            fileName = String.format("%s_%s%s.jpg", CAMERA_FILE_PREFIX, date.format(new Date()), new Random().nextInt(9));
        } catch (Throwable t) {
            // Any failure gives null, not an empty name, so callers must check for it.
            fileName = null;
        }
        return fileName;
    }

    /**
     * Returns a 1-based position, with 0 meaning not selected. For example, the third picked item
     * gives 3.
     */
    public int getSelectionIndex(String path) {
        if (selectedItems == null) return 0;
        if (selectedItems.contains(path)) {
            return selectedItems.indexOf(path) + 1;
        } else {
            return 0;
        }
    }

    public int getSelectedListSize(){
        return selectedItems == null ? 0 : selectedItems.size();
    }

    public int getSelectedCount() {
        // An attached video counts as one extra selection. For example, 4 photos plus a video
        // gives 5.
        int videoCount = attachedVideoId != null && attachedVideoId.length() != 0 ? 1 : 0;
        return videoCount + (selectedItems != null ? selectedItems.size() : 0);
    }

    public int getSelectionLimit() {
        return selectionLimit;
    }

    /**
     * Clears the picks of the current step only; the attached video, edits and original flag stay.
     */
    public void clearSelection() {
        if (selectedItems != null) {
            selectedItems.clear();
        }
    }

    /**
     * Starts the video camera.
     */
    public void startCapture() {
        launchVideoCapture();
    }

    public void launchVideoCapture() {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        // The captured video result comes back with request code 3012.
        startActivityForResult(intent, 3012);
    }

}
