package com.peldatia.vfan.feature.photopicker;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peldatia.vfan.feature.photopicker.entity.AttachedPhotoItem;
import com.peldatia.vfan.util.FileUtility;
import com.peldatia.vfan.util.storage.CacheStorageType;
import com.peldatia.vfan.util.storage.StorageFactory;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Local-album picker. It returns "result" (paths, with edited versions substituted),
 * "image_attach_video" and "photo_attach_original".
 */
public class LocalPhotoSeletorActivity extends BaseSeletorActivity {

    private String cameraResultPath;
    private String bucketId;
    private boolean importVideo;

    /**
     * Turns validateFile codes into a dialog. On success the single video replaces any earlier
     * selection.
     */
    private boolean validateVideo(String path) {
        boolean valid = true;
        String message = null;
        int result = validateFile(path);
        switch (result) {
            case -8:
                valid = false;
                message = this.getResources().getString(R.string.vfan_write_video_size_over);
                break;
            case -7:
                valid = false;
                message = this.getResources().getString(R.string.vfan_photopicker_file_not_found);
                break;
            case 1:
                reset();
                setVideoPath(path);
                break;
            default:
                valid = false;
                message = this.getResources().getString(R.string.vfan_common_error_unknown);
        }

        if (!valid) {
            VDialogBuilder VDialogBuilder = new VDialogBuilder(this);
            VDialogBuilder.setMessage((CharSequence) message).setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            VDialogBuilder.show();
        }
        return valid;
    }

    @Override
    public void onDoneClicked() {
        // Nothing is returned while the selection is empty.
        if (getSelectedTotal() > 0)
            finishWithResult(false);
    }

    @Override
    protected void launchCamera() {
        // The target path is kept in a field and saved across recreation, so the result for
        // request 201 can still find the file.
        File targetDir = new File(StorageFactory.getInstance().getCacheDirectory(CacheStorageType.PHOTO), createCameraFileName());
        cameraResultPath = targetDir.getAbsolutePath();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes through a FileProvider content URI. The authority string must
        // match the provider this app declares.
        Uri imageUri = FileProvider.getUriForFile(this, "com.naver.vapp.provider", targetDir);
        this.grantUriPermission("*", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        this.startActivityForResult(cameraIntent, 201);
    }

    public void submitSelection() {
        finishWithResult(false);
    }

    public void showAlbumList() {
        // importVideo decides whether the root album list shows all items, not only photos.
        importVideo = getIntent().getBooleanExtra("photo_find_video", false);
        rootAlbumFragment.setState(0, 0, R.string.vfan_write_done);
        rootAlbumFragment.showAllItem = importVideo;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_area, rootAlbumFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onAlbumChosen(int type, String id, String name) {
        switch (type) {
            case ALBUM_SELECT_PHOTO:
                // The check and the add run under one lock, so a repeated choice cannot add the
                // grid twice.
                synchronized (lock) {
                    this.bucketId = id;
                    gridFragment.setSelectionParams(1, 0, R.string.vfan_write_done, id, 0, name);
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm.findFragmentByTag("photoList") != null || gridFragment.isAdded())
                        break;

                    try {
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.add(R.id.fragment_area, this.gridFragment, "photoList");
                        fragmentTransaction.addToBackStack("photoList");
                        fragmentTransaction.commitAllowingStateLoss();
                        // Runs the add at once, so findFragmentByTag sees "photoList" on the next
                        // call.
                        fm.executePendingTransactions();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                break;
            case ALBUM_SELECT_VIDEO:
                finishWithResult(false);
                break;
            default:
                finishWithResult(false);
        }
    }

    /**
     * ignoreConfirm skips the original-size dialog. Confirming it calls back with true, which
     * builds the result.
     */
    public void finishWithResult(boolean ignoreConfirm) {
        if (!ignoreConfirm && getOriginal()) {
            boolean oversized = false;
            for (String itemPath : selectedPaths) {
                File itemFile = new File(itemPath);
                // Any one file of 10,485,760 bytes or more switches the dialog to the oversize
                // message.
                if (itemFile.length() >= MAX_ATTACH_FILE_SIZE) {
                    oversized = true;
                    break;
                }
            }

            VDialogBuilder VDialogBuilder = new VDialogBuilder(this);
            VDialogBuilder.setMessage(oversized ? R.string.vfan_photopicker_attach_size_alert_oversize : R.string.vfan_photopicker_attach_size_alert)
                    .setPositiveButton2(R.string.vfan_common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishWithResult(true);
                            dialog.dismiss();
                        }
                    });
            VDialogBuilder.show();
        } else {
            Intent resultIntent = new Intent();
            String[] result = new String[selectedPaths.size()];
            int itemCount = 0;
            // An edited photo's path replaces its source at the same position, so the order is
            // kept.
            for (String itemPath : selectedPaths) {
                if (isEdited(itemPath))
                    result[itemCount++] = this.getEditedPath(itemPath);
                else
                    result[itemCount++] = itemPath;
            }
            resultIntent.putExtra("result", result);
            resultIntent.putExtra("image_attach_video", videoPath);
            resultIntent.putExtra("photo_attach_original", original);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Codes returned: 1 valid, 0 no list, -7 missing, -10 disabled, -1/-2/-3 over the count (by
     * maxCount ≤1, ≤10, otherwise), -4 GIF off, -6 GIF too large, -5 too many GIFs.
     */
    @Override
    public int validatePhoto(String path) {
        if (selectedPaths == null)
            return 0;

        File imgFile = new File(path);
        if (!imgFile.exists())
            return -7;

        if (enabledPhotos.containsKey(path)) {
            boolean selectable = enabledPhotos.get(path);
            if (!selectable)
                return -10;
        }

        // The comparison is strictly greater. With maxCount 10, 8 selected plus 2 already attached
        // still passes.
        if (selectedPaths.size() + selectedCount + selectedGifCount > maxCount) {
            if (maxCount <= 1)
                return -1;
            if (maxCount <= 10)
                return -2;
            return -3;
        }

        // Any path containing "gif" anywhere, folder names included, counts as a GIF.
        if (path.toLowerCase().contains("gif")) {
            if (!enableGif)
                return -4;

            if (imgFile.length() > MAX_GIF_FILE_SIZE)
                return -6;

            if (maxGifCount > 0) {
                int gifCount = 0;
                for (String gifPath : selectedPaths) {
                    if (gifPath != null && gifPath.toLowerCase().contains("gif"))
                        gifCount++;
                }
                if (gifCount + selectedGifCount > maxGifCount)
                    return -5;
            }
        }
        return 1;
    }

    @Override
    public int validateFile(String path) {
        File file = new File(path);
        if (!file.exists())
            return -7;

        if (file.length() > MAX_PHOTO_FILE_SIZE) {
            return -8;
        }

        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 202 is the preview. Result 10 applies the preview's selection and then finishes without
        // the size dialog.
        if (requestCode == 202) {
            if (resultCode == RESULT_OK || resultCode == 10) {
                if (data != null) {
                    this.selectedPaths = data.getStringArrayListExtra("photo_photo_obj_list");
                    List<AttachedPhotoItem> editedList = data.getParcelableArrayListExtra("photo_photo_edited_list");
                    setOriginal(data.getBooleanExtra("photo_attach_original", false));
                    // The preview must always return the edited list with its data, since it is
                    // iterated without a null check.
                    for (AttachedPhotoItem photoItem : editedList) {
                        putEditedPhoto(photoItem.getPath(), photoItem);
                    }
                    this.refreshFragments();
                }
            }

            if (resultCode == 10)
                finishWithResult(true);

        } else if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                if (cameraResultPath != null && cameraResultPath.trim().length() > 0)
                    launchCrop(new File(cameraResultPath));
            }
        } else if (requestCode == 220) {
            if (resultCode == RESULT_OK && data != null) {
                String result = data.getStringExtra("image_photo_edit_data");
                setOriginal(data.getBooleanExtra("photo_attach_original", false));
                if (resultCode == RESULT_OK && result != null && result.trim().length() > 0) {
                    // A cropped camera photo replaces any earlier selection and is returned alone.
                    reset();
                    addSelected(result);
                    finishWithResult(true);
                }
            }
        } else if (requestCode == 3012) {
            if (resultCode == RESULT_OK && data != null) {
                // 3012 is video capture. The content URI is turned into a file path for
                // validateFile.
                String videoPath = FileUtility.getPathFromUri(this, data.getData());
                if (validateVideo(videoPath))
                    finishWithResult(false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation FragmentManager restores the album fragment, so adding it again would
        // duplicate it.
        if (savedInstanceState == null)
            showAlbumList();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the camera target path so a camera result arriving after recreation can still
        // be cropped.
        if (savedInstanceState != null) {
            cameraResultPath = savedInstanceState.getString("camera_result_path");
            importVideo = savedInstanceState.getBoolean("importVideo", importVideo);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString("camera_result_path", cameraResultPath);
            outState.putBoolean("importVideo", importVideo);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean openPhotoViewer(Object tag, String type, int index) {
        if ("video".equals(type))
            return false;

        Intent previewIntent = new Intent(this, PhotoSelectViewActivity.class);
        previewIntent.putExtra("photo_select_type", PhotoSelectViewActivity.SELECT_TYPE_BUCKET);
        previewIntent.putExtra("photo_query_bucket_id", (String) tag);
        previewIntent.putExtra("photo_list_start_index", index);
        previewIntent.putExtra("photo_photo_obj_list", selectedPaths);
        previewIntent.putExtra("photo_find_video", false);
        previewIntent.putExtra("photo_attach_max_count", this.maxCount);
        previewIntent.putExtra("photo_attach_selected_count", this.selectedCount);
        previewIntent.putExtra("photo_attach_selected_gif_count", this.selectedGifCount);
        previewIntent.putExtra("photo_attach_max_gif_count", this.maxGifCount);
        previewIntent.putExtra("enable_gif_import", this.enableGif);
        previewIntent.putExtra("photo_attach_original", getOriginal());
        // Edited items go to the preview so it shows the edits. It returns them under the same key
        // for request 202.
        Iterator<String> photoIterator = this.editedPhotos.keySet().iterator();
        ArrayList<AttachedPhotoItem> photoItems = new ArrayList<>();
        while (photoIterator.hasNext()) {
            photoItems.add(this.editedPhotos.get(photoIterator.next()));
        }

        previewIntent.putParcelableArrayListExtra("photo_photo_edited_list", photoItems);
        this.startActivityForResult(previewIntent, 202);
        return true;
    }

    @Override
    public boolean isVideoModeActive() {
        return false;
    }
}
