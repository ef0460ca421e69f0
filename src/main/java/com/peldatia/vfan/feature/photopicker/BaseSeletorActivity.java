package com.peldatia.vfan.feature.photopicker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentManager;

import com.peldatia.vfan.feature.photopicker.entity.AttachedPhotoItem;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * Shared picker state: an ordered list of selected paths, at most one video path, and edited
 * photos keyed by their source path.
 */
public abstract class BaseSeletorActivity extends BaseToolBarActivity {
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes.
     */
    public static final long MAX_ATTACH_FILE_SIZE = 1024 * 1024 * 10;
    public static final long MAX_GIF_FILE_SIZE = 1024 * 1024 * 10;
    public static final long MAX_PHOTO_FILE_SIZE = 1125899906842624L;
    public static final int DEFAULT_MAX_COUNT = 100;
    public static final int ALBUM_SELECT_PHOTO = 0;
    public static final int ALBUM_SELECT_VIDEO = 1;
    private static final String CAMERA_FILE_PREFIX = "BAND_camera";

    PhotoAlbumSelectFragment albumFragment;
    PhotoSelectGridFragment gridFragment;
    PhotoAlbumSelectFragment rootAlbumFragment;

    protected ArrayList<String> selectedPaths;
    protected String videoPath;

    protected HashMap<String, AttachedPhotoItem> editedPhotos = new HashMap<>();
    protected HashMap<String, Boolean> enabledPhotos = new HashMap<>();

    protected int mode;
    protected int maxCount = DEFAULT_MAX_COUNT;
    /**
     * -1 means no GIF limit. LocalPhotoSeletorActivity enforces the limit only when it is above 0.
     */
    protected int maxGifCount = -1;
    /**
     * Counts of items already attached elsewhere. They come from the intent and count against
     * maxCount.
     */
    protected int selectedCount = 0;
    protected int selectedGifCount = 0;
    protected boolean enableGif = true;
    protected boolean updateFlag = false;
    protected boolean attachUpdated = false;
    protected Object lock = new Object();
    public boolean original = false;
    /**
     * When set, the grid's toolbar shows the attach guide text with the count instead of the count
     * alone.
     */
    public boolean showAttachGuide = false;

    /**
     * An empty back stack means the root album list is showing again, so album and grid counts are
     * refreshed.
     */
    FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0)
                refreshFragments();
        }
    };

    public int getMode() {
        return mode;
    }

    public boolean getOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public void setUpdateFlag(boolean flag) {
        this.updateFlag = flag;
    }

    /**
     * Pops the top entry and everything above it (flag 1 is the inclusive pop). Leaving the
     * "photoList" grid first discards the current selection.
     */
    public void popLastBackStack() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(backStackCount - 1);
            if (entry.getName().equals("photoList")) {
                this.reset();
            }
            getSupportFragmentManager().popBackStackImmediate(entry.getName(), 1);
        }
    }

    /**
     * A previous step exists while the back stack holds an entry.
     */
    public boolean hasPreviousStep() {
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * Leaves enabledPhotos, the attached counts and attachUpdated untouched.
     */
    public void reset() {
        videoPath = null;

        if (selectedPaths != null)
            selectedPaths.clear();

        if (editedPhotos != null)
            editedPhotos.clear();

        setOriginal(false);
    }

    abstract public void onAlbumChosen(int albumType, String selectedAlbumId, String albumName);

    /**
     * Returns false when it shows a confirm dialog instead of allowing exit. That only happens in
     * video mode with a video chosen. Here isVideoModeActive() is false, so this returns true
     * unless a subclass overrides it.
     */
    public boolean confirmExit() {
        if (isVideoModeActive()) {
            String videoPath = this.videoPath;
            if (videoPath != null && videoPath.length() != 0) {
                VDialogBuilder VDialogBuilder = new VDialogBuilder(this);
                VDialogBuilder.setMessage(R.string.vfan_write_video_select_cancel).setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedPaths.clear();
                        // An empty string, like null, means "no video" for getSelectedTotal,
                        // setVideoPath and confirmExit.
                        BaseSeletorActivity.this.videoPath = "";
                        popLastBackStack();
                        dialog.dismiss();
                    }
                });
                VDialogBuilder.show();
                return false;
            }
        }
        return true;
    }

    protected String createCameraFileName() {
        // "hh" is a 12-hour field, so times twelve hours apart format the same. The trailing
        // random digit (0–8) separates names only partly.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd_hhmmss", Locale.getDefault());
        try {
            // Gives "BAND_camera_<yyyy-MM-dd_hhmmss><digit>.jpg". Returns null if formatting
            // throws.
            return String.format("%s_%s%s.jpg", CAMERA_FILE_PREFIX, dateFormatter.format(new Date()), new Random().nextInt(9));
        } catch (Throwable th) {
            return null;
        }
    }

    public int getSelectedTotal() {
        String str = this.videoPath;
        // A video counts as one item. For example, a video plus 3 photos gives 4.
        return (str == null || str.length() == 0 ? 0 : 1) + (this.selectedPaths != null ? this.selectedPaths.size() : 0);
    }

    public int getSelectedSize() {
        if (selectedPaths == null)
            return 0;
        return selectedPaths.size();
    }

    public void onDoneClicked() {}

    protected void launchVideoCapture() {
        this.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 3012);
    }

    protected void launchCrop(File target) {
        String cropTargetPath = target.getAbsolutePath();
        Intent intent = new Intent(this, PhotoCapturedActivity.class);
        intent.putExtra("image_crop_target_path", cropTargetPath);
        this.startActivityForResult(intent, 220);
    }

    protected void launchCamera(){}

    protected void onVideoSelected(){}

    protected void onAlbumSelected(){}

    protected void refreshFragments() {
        if (albumFragment != null)
            albumFragment.verifyActivity();

        if (rootAlbumFragment != null)
            rootAlbumFragment.verifyActivity();

        if (gridFragment != null)
            gridFragment.updateSelectionCount();
    }

    public void setPhotoEnabled(String path, boolean selectable) {
        this.enabledPhotos.put(path, selectable);
    }

    public String getEditedPath(String path) {
        return this.editedPhotos.get(path) == null ? null : editedPhotos.get(path).getName();
    }

    public int getSelectedIndex(String path) {
        if (selectedPaths == null)
            return 0;

        // 1-based position for badges, with 0 meaning not selected. For example, the second
        // selected path gives 2.
        return selectedPaths.contains(path) ? selectedPaths.indexOf(path) + 1 : 0;
    }

    public boolean openPhotoViewer(Object tag, String type, int index) {
        return false;
    }

    /**
     * The base class accepts every path. Subclasses return negative codes for rejections.
     */
    public int validatePhoto(String path) {
        return 1;
    }

    public int validateFile(String path) {
        return 1;
    }

    public boolean isEdited(String path) {
        return editedPhotos.containsKey(path);
    }

    public boolean isSelected(String path) {
        if (selectedPaths == null)
            return false;

        return selectedPaths.contains(path);
    }

    public boolean hasPhotoEnabled(String path) {
        return enabledPhotos.containsKey(path);
    }

    public void putEditedPhoto(String path, AttachedPhotoItem item) {
        if (editedPhotos.containsKey(path)) {
            editedPhotos.remove(path);
        }
        editedPhotos.put(path, item);
    }

    public boolean isVideoPath(String path) {
        String videoPath = this.videoPath;
        return videoPath != null && videoPath.equals(path);
    }

    /**
     * Rejects duplicates, so each path appears once and keeps its first position.
     */
    public boolean addSelected(String path) {
        if (selectedPaths == null)
            return false;

        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
            return true;
        }
        return false;
    }

    /**
     * Only the first video is accepted. Later calls return false until the path is null or ""
     * again.
     */
    public boolean setVideoPath(String path) {
        String str = this.videoPath;
        if (str == null || str.length() == 0) {
            videoPath = path;
            return true;
        }
        return false;
    }

    public boolean removeSelected(String path) {
        if (selectedPaths == null)
            return false;

        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
            return true;
        }
        return false;
    }

    /**
     * Clears only when the given path is the current video.
     */
    public boolean clearVideoPath(String path) {
        String videoPath = this.videoPath;
        if (videoPath != null && videoPath.equals(path)) {
            this.videoPath = "";
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (confirmExit()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vfan_activity_home_localphotoselect);

        rootAlbumFragment = new PhotoAlbumSelectFragment();
        albumFragment = new PhotoAlbumSelectFragment();
        gridFragment = new PhotoSelectGridFragment();

        // Limits are read from the intent on every create, including recreation.
        maxCount = getIntent().getIntExtra("photo_attach_max_count", DEFAULT_MAX_COUNT);
        maxGifCount = getIntent().getIntExtra("photo_attach_max_gif_count", -1);
        enableGif = getIntent().getBooleanExtra("enable_gif_import", true);

        // A fresh start takes any preselection from the intent. Recreation restores the selection
        // and edits from the bundle instead.
        if (savedInstanceState == null) {
            this.selectedPaths = getIntent().getStringArrayListExtra("photo_attach_selected_list");
            if (selectedPaths != null && selectedPaths.isEmpty() == false)
                attachUpdated = true;

        } else if (savedInstanceState != null) {
            selectedPaths = savedInstanceState.getStringArrayList("photo_attach_selected_list");
            editedPhotos = (HashMap<String, AttachedPhotoItem>) savedInstanceState.getSerializable("editedPhotoHashMap");
            videoPath = savedInstanceState.getString("image_attach_video");
            attachUpdated = savedInstanceState.getBoolean("image_attach_update", false);
        }

        // After this, selectedPaths is non-null on both paths.
        if (selectedPaths == null)
            selectedPaths = new ArrayList<String>();

        selectedCount = getIntent().getIntExtra("photo_attach_selected_count", 0);
        selectedGifCount = getIntent().getIntExtra("photo_attach_selected_gif_count", 0);
        // The listener is registered once per create, after the state it refreshes is set up.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putStringArrayList("photo_attach_selected_list", selectedPaths);
            outState.putSerializable("editedPhotoHashMap", editedPhotos);
            outState.putString("image_attach_video", videoPath);
            outState.putBoolean("image_attach_update", attachUpdated);
        }
        super.onSaveInstanceState(outState);
    }

    public boolean isVideoModeActive() {
        return false;
    }
}
