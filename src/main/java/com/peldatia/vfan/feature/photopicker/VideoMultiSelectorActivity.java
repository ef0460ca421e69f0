package com.peldatia.vfan.feature.photopicker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peldatia.vfan.util.FileUtility;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * Video picker screen that keeps the chosen file paths in selectedList and returns them to the
 * caller as the "video_attach_selected_list" extra.
 */
public class VideoMultiSelectorActivity extends BaseSeletorActivity {

    public static final int DEFAULT_SELECTED_COUNT = 3;

    private ArrayList<String> selectedList;
    private boolean requestVideoCapture;

    /**
     * Maps a checkVideoFile code to a result, shows a confirm dialog for codes that carry a
     * message, and always refreshes the video list before returning.
     */
    private boolean isValidVideo(String videoFile) {
        String msg = null;
        boolean result = true;

        switch (validateFile(videoFile)) {
            case 1: {
                result = true;
            }
            break;

            case -7: {
                msg = getResources().getString(R.string.vfan_photopicker_file_not_found);
                result = false;
            }
            break;

            case -8: {
                msg = getResources().getString(R.string.vfan_write_video_size_over);
                result = false;
            }
            break;

            // Code -9 (too many selected) is accepted here with no dialog, so a captured video
            // still goes through; the caller then replaces the whole selection with it.
            case -9: {
                msg = null;
                result = true;
            }
            break;

            // Any other code, -10 included, is rejected with the generic error message.
            default: {
                msg = getResources().getString(R.string.vfan_common_error_unknown);
                result = false;
            }
            break;
        }

        if (msg != null && msg.trim().length() > 0) {
            new VDialogBuilder(this)
                    .setMessage((CharSequence) msg)
                    .setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    }).show();
        }

        // Runs on every path, valid or not, so the list redraws after the dialog appears.
        gridFragment.refreshList();
        return result;
    }

    @Override
    protected void launchVideoCapture() {
        super.launchVideoCapture();
    }

    public void returnResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("video_attach_selected_list", selectedList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Adds the folder view as the base fragment with no back stack entry, so back from it leaves
     * the activity.
     */
    public void showVideoListFragment() {

        albumFragment.setState(0, 1, R.string.vfan_write_attach);
        albumFragment.currentType = ALBUM_SELECT_VIDEO;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_area, albumFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onAlbumChosen(int type, String bucketId_bucketName, String position) {

        switch (type) {
            case 1 : {
                returnResult();
            }
            break;

            case 0 : {
                // Holding fragmentLock keeps two quick taps from both passing the checks below and
                // adding the list fragment twice.
                synchronized (lock) {
                    // The list fragment is configured before the already-added checks, so a repeat
                    // tap still updates its bucket and position.
                    gridFragment.setSelectionParams(1, 1, R.string.vfan_write_attach, bucketId_bucketName, 1, position, true);

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager.findFragmentByTag("videoList") != null) {
                        return;
                    }

                    if (gridFragment.isAdded()) {
                        return;
                    }

                    try {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(R.id.fragment_area, gridFragment, "videoList");
                        fragmentTransaction.addToBackStack("videoList");
                        fragmentTransaction.commitAllowingStateLoss();
                        // Runs the add at once so that isAdded and the tag lookup see it on the
                        // next tap.
                        fragmentManager.executePendingTransactions();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            break;

            default: {
                returnResult();
            }
            break;
        }
    }

    @Override
    public int getSelectedIndex(String path) {

        if (selectedList == null) {
            return 0;
        }

        if (selectedList.contains(path)) {
            return selectedList.indexOf(path) + 1;
        }

        return 0;
    }

    // 1: ok, -7: file missing, -8: too large, -9: too many selected, -10: type not allowed
    @Override
    public int validateFile(String videoPath) {
        File file = new File(videoPath);

        if (!file.exists()) {
            return -7;
        }

        long fileSize = file.length();
        if (fileSize > 1125899906842624L) {
            return -8;
        }

        // Throws if selectedList is null; onCreate always sets it. With a max of 3 it fails once
        // 3 or more are already held.
        int selCnt = selectedList.size();
        if (selCnt >= maxCount) {
            return -9;
        }

        // Only paths stored as false are refused; paths missing from the map pass.
        if (enabledPhotos.containsKey(videoPath) && enabledPhotos.get(videoPath) == false)
            return -10;

        return 1;
    }

    @Override
    public boolean isSelected(String path) {
        if (selectedList != null && selectedList.contains(path)) {
            return true;
        }

        return false;
    }

    @Override
    public boolean addSelected(String path) {

        if (selectedList == null) {
            return false;
        }

        if (!selectedList.contains(path)) {
            selectedList.add(path);
            return true;
        }

        return false;
    }

    @Override
    public boolean removeSelected(String path) {

        if (selectedList == null) {
            return false;
        }

        if (selectedList.contains(path)) {
            selectedList.remove(path);
            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 3012 is the capture result. The captured video replaces any earlier selection and is
        // returned at once.
        if (requestCode == 3012 && resultCode == Activity.RESULT_OK && data != null) {
            final String captureVideoPath = FileUtility.getPathFromUri(this, data.getData());
            if (captureVideoPath != null && isValidVideo(captureVideoPath)) {
                if (selectedList == null) {
                    selectedList = new ArrayList<String>();
                }

                selectedList.clear();
                selectedList.add(captureVideoPath);
                returnResult();
            }

        } else if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK || resultCode == 10) {
                if (data != null) {
                    // May set selectedList to null when the extra is absent; the selection methods
                    // here treat null as empty.
                    selectedList = data.getStringArrayListExtra("photo_photo_obj_list");
                    refreshFragments();
                }
            }
            if (resultCode == 10) {
                returnResult();
            }
        }
        // Called last so the base class sees the result after the selection is updated.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the values come from the launching intent; on restore they come from
        // the saved state written in onSaveInstanceState.
        if (savedInstanceState == null) {
            selectedList = new ArrayList<String>();
            maxCount = getIntent().getIntExtra("video_attach_selected_count", DEFAULT_SELECTED_COUNT);
            requestVideoCapture = getIntent().getBooleanExtra("request_video_capture", false);
        } else {
            selectedList = savedInstanceState.getStringArrayList("video_attach_selected_list");
            maxCount = savedInstanceState.getInt("video_attach_selected_count", DEFAULT_SELECTED_COUNT);
            requestVideoCapture = savedInstanceState.getBoolean("requestVideoCapture");
        }

        // Guards against a saved state that held no list, so later code can use selectedList
        // without a null check.
        if (selectedList == null) {
            selectedList = new ArrayList<String>();
        }

        showVideoListFragment();
        // Capture starts only on a fresh start, not again when the activity is recreated.
        if (requestVideoCapture && savedInstanceState == null) {
            launchVideoCapture();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putStringArrayList("video_attach_selected_list", selectedList);
            outState.putInt("video_attach_selected_count", maxCount);
            outState.putBoolean("requestVideoCapture", requestVideoCapture);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void reset() {
        if (selectedList != null) {
            selectedList.clear();
        }
    }

    @Override
    public int getSelectedTotal() {
        return selectedList == null ? 0 : selectedList.size();
    }

    @Override
    public boolean openPhotoViewer(Object bucketId, String bucketname, int index) {
        Intent i = new Intent(this, VideoSelectViewActivity.class);
        i.putExtra("photo_select_type", PhotoSelectViewActivity.DEFAULT_SELECT_TYPE);
        i.putExtra("photo_query_bucket_id", (String)bucketId);
        i.putExtra("photo_list_start_index", index);
        // Passes the current selection so the folder view opens with those items marked; its
        // result comes back under request 203.
        i.putExtra("photo_photo_obj_list", selectedList);
        i.putExtra("photo_find_video", true);
        i.putExtra("photo_attach_max_count", maxCount);
        i.putExtra("photo_attach_selected_count", selectedCount);
        i.putExtra("photo_attach_selected_gif_count", selectedGifCount);
        i.putExtra("photo_attach_max_gif_count", maxGifCount);
        i.putExtra("enable_gif_import", enableGif);
        i.putExtra("photo_attach_original", getOriginal());
        startActivityForResult(i, 203);
        return true;
    }
}
