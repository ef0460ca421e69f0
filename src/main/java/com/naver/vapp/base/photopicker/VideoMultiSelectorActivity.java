package com.naver.vapp.base.photopicker;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.naver.vapp.R;
import com.naver.vapp.base.photopicker.entity.GridItemLoadListener;
import com.naver.vapp.base.util.FileUtility;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * Picker for choosing up to maxCount videos, either from a folder grid or by capturing one with
 * the camera. The paths are returned in the order they were selected.
 */
public class VideoMultiSelectorActivity extends BaseSeletorActivity
        implements GridItemLoadListener {
    public static final int DEFAULT_MAX_COUNT = 3;
    public static final int CELEB_MAX_COUNT = 10;

    private ArrayList<String> selectedPaths;
    private boolean requestVideoCapture;
    private boolean isCeleb;

    private void onMediaScanned(String param, Uri uri) {
        addVideoAndUpdateCount(param);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Selection, limit and capture flag are kept across recreation. is_celeb is re-read from
        // the launching intent.
        if (outState != null) {
            outState.putStringArrayList("video_attach_selected_list", selectedPaths);
            outState.putInt("video_attach_selected_count", maxPhotoCount);
            outState.putBoolean("requestVideoCapture", requestVideoCapture);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isSelected(final String srcPath) {
        if (selectedPaths == null) {
            return false;
        }
        return selectedPaths.contains(srcPath);
    }

    @Override
    public boolean addSelectedItem(String srcPath) {
        if (selectedPaths != null && !selectedPaths.contains(srcPath)) {
            selectedPaths.add(srcPath);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeSelectedItem(String srcPath) {
        if (selectedPaths != null && selectedPaths.contains(srcPath)) {
            selectedPaths.remove(srcPath);
            return true;
        }
        return false;
    }

    /**
     * Returns a 1-based position for the badge number, and 0 when the path is not selected.
     */
    @Override
    public int getSelectionIndex(String srcPath) {
        if (selectedPaths == null) {
            return 0;
        }
        return selectedPaths.contains(srcPath) ? selectedPaths.indexOf(srcPath) + 1 : 0;
    }

    @Override
    public int getSelectedCount() {
        return selectedPaths == null ? 0 : selectedPaths.size();
    }

    @Override
    public void clearSelection() {
        if (selectedPaths != null) {
            selectedPaths.clear();
        }
    }

    /**
     * Codes: 1 means selectable, -7 the file is missing, -8 the file is larger than 1 PiB, -9 the
     * list already holds maxCount or more, and -10 the video is known to be unplayable.
     */
    @Override
    public int checkSelectable(String selectItem) {
        File file = new File(selectItem);
        if (!file.exists()) {
            return -7;
        }
        if (file.length() > 1024L * 1024 * 1024 * 1024 * 1024) {
            return -8;
        }
        if (selectedPaths.size() >= maxPhotoCount) {
            return -9;
        }
        if (loadResults.containsKey(selectItem)
                && !loadResults.get(selectItem).booleanValue()) {
            return -10;
        }
        return 1;
    }

    private boolean validateVideo(final String path) {
        int valid = checkSelectable(path);
        String message = null;
        boolean result = false;
        switch (valid) {
            case -7:
                result = false;
                message = getResources().getString(R.string.DV);
                break;
            case -8:
                result = false;
                message = getResources().getString(R.string.SX);
                break;
            // An over-limit selection is refused here and shows no message.
            case -9:
                result = false;
                break;
            case 1:
                result = true;
                break;
            default:
                result = false;
                message = getResources().getString(R.string.fU);
        }
        if (message != null && message.trim().length() > 0) {
            new VDialogBuilder(this)
                    .setMessageWrapper(message)
                    .setPositiveButton(R.string.dU, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        photoSelectGridFragment.loadFolders();
        return result;
    }

    private int getDefaultMaxCount() {
        return isCeleb ? CELEB_MAX_COUNT : DEFAULT_MAX_COUNT;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3012 && resultCode == RESULT_OK && data != null) {
            String videoPath = FileUtility.getPathFromUri(this, data.getData());
            // The null check runs before validation. A captured video is added only after the
            // media scanner has indexed it.
            if (videoPath != null && videoPath.trim().length() > 0 && validateVideo(videoPath)) {
                MediaScannerConnection.scanFile(this,
                        new String[]{videoPath},
                        null,
                        (path, uri) -> onMediaScanned(path, uri));
            }
        } else if (requestCode == 203
                && (resultCode == RESULT_OK || resultCode == 10)) {

            // The viewer hands back its full selection, which replaces the one kept here. Result
            // code 10 also ends this screen with that selection.
            if (data != null) {
                selectedPaths = data.getStringArrayListExtra("photo_photo_obj_list");
                refreshFragments();
            }

            if (resultCode == 10) {
                returnSelectedVideos();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateSelectedCount(final int count) {
        photoSelectGridFragment.toolbar.setRightActionCountTextView(count);
    }

    private void addVideoAndUpdateCount(String param) {
        photoSelectGridFragment.loadFolders();
        // The badge is set to count plus one even when the path was already selected and nothing
        // was added.
        final int readyIndex = getSelectedCount() + 1;
        addSelectedItem(param);
        photoSelectGridFragment.toolbar.post(() -> updateSelectedCount(readyIndex));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            selectedPaths = new ArrayList<String>();
            isCeleb = getIntent().getBooleanExtra("is_celeb", false);
            maxPhotoCount = getIntent().getIntExtra(
                    "video_attach_selected_count", getDefaultMaxCount());
            // Flag to open the camera right away.
            requestVideoCapture = getIntent().getBooleanExtra("request_video_capture", false);
        } else {
            isCeleb = getIntent().getBooleanExtra("is_celeb", false);
            selectedPaths = savedInstanceState.getStringArrayList("video_attach_selected_list");
            maxPhotoCount = savedInstanceState.getInt(
                    "video_attach_selected_count", getDefaultMaxCount());
            requestVideoCapture = savedInstanceState.getBoolean("requestVideoCapture");
        }
        // Saved state may lack the list, so an empty list is always put in place.
        if (selectedPaths == null) {
            selectedPaths = new ArrayList<String>();
        }
        showVideoList();
        if (requestVideoCapture && savedInstanceState == null) {
            startCapture();
        }
        photoSelectGridFragment.setOfficial(isCeleb);
    }

    /**
     * 처음 이미지 그리드 목록을 보여주는 함수
     */
    public void showVideoList() {
        defaultAlbumFragment.setState(0, 1, R.string.qX);
        defaultAlbumFragment.cameraEnabled = true;
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.add(R.id.Vm, defaultAlbumFragment);
        transaction.commitAllowingStateLoss();

        if (getIntent().getBooleanExtra("grid_directly", false)) {
            this.showStep(0,
                    null,
                    getString(R.string.FV));
        }
    }

    @Override
    public boolean onItemSelect(Object param, String oldItemPath, int oldItemId) {
        Intent intent = new Intent(this, VideoSelectViewActivity.class);
        intent.putExtra("photo_select_type", PhotoSelectViewActivity.MODE_MULTI);
        intent.putExtra("photo_query_bucket_id", (String) param);
        intent.putExtra("photo_list_start_index", oldItemId);
        intent.putExtra("photo_photo_obj_list", selectedPaths);

        intent.putExtra("photo_find_video", true);
        intent.putExtra("is_celeb", isCeleb);

        intent.putExtra("photo_attach_max_count", maxPhotoCount);
        intent.putExtra("photo_attach_selected_count", selectedCount);
        intent.putExtra("photo_attach_selected_gif_count", selectedGifCount);
        intent.putExtra("photo_attach_max_gif_count", maxGifCount);
        intent.putExtra("enable_gif_import", gifImportEnabled);
        intent.putExtra("photo_attach_original", isOriginal());

        startActivityForResult(intent, 203);
        return true;
    }

    @Override
    public void startCapture() {
        super.startCapture();
    }

    @Override
    public void onLoaded(String oldItemPath) {
        addSelectedItem(oldItemPath);
        photoSelectGridFragment.toolbar.setRightActionCountTextView(getSelectedCount());
    }

    @Override
    public void onAttachResult(int type, String key, String path) {
        showStep(type, key, path);
    }

    public void showStep(int mode, String param,
                  String newTitle) {
        switch (mode) {
            case 0:
                // The fragment is added once under the videoList tag, with a back stack entry so
                // Back returns to the folders. Any mode other than 0 ends the screen with the
                // current selection.
                synchronized (lock) {
                    photoSelectGridFragment.setParamsWithNumbering(1, 1, attachLabelRes, param,
                            1, newTitle, true);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    Fragment videoListFragment = fragmentManager
                            .findFragmentByTag("videoList");
                    if (videoListFragment == null && !photoSelectGridFragment.isAdded()) {
                        try {
                            FragmentTransaction transaction = fragmentManager
                                    .beginTransaction();
                            transaction.add(R.id.Vm, photoSelectGridFragment,
                                    "videoList");
                            transaction.addToBackStack("videoList");
                            transaction.commitAllowingStateLoss();
                            fragmentManager.executePendingTransactions();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }
                break;
            default:
                returnSelectedVideos();
                break;
        }
    }

    public void returnSelectedVideos() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("video_attach_selected_list", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }
}
