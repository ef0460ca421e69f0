package com.naver.vapp.base.photopicker;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.naver.vapp.R;
import com.naver.vapp.base.photopicker.entity.AttachedPhotoItem;
import com.naver.vapp.base.photopicker.entity.GridItemLoadListener;
import com.naver.vapp.base.util.FileUtility;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.ui.common.ImageChooserUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocalPhotoSeletorActivity extends BaseSeletorActivity implements GridItemLoadListener {

    private static final int REQUEST_CAMERA = 201;          // 카메라 촬영
    private static final int REQUEST_SELECT_AND_EDIT = 202; // 사진 선택 화면
    private static final int PHOTO_EDIT_REQUEST_CODE = 220;
    private static final int REQUEST_FILE_SELECT = 3012;

    private static final int MAX_IMPORT_GIF_SIZE = 10 * 1024 * 1024;
    private String selectedBucketId;
    private String cameraResultPath;

    private boolean findVideo;

    /**
     * @param _path String
     */
    private void addCapturedPhoto(String _path) {
        photoSelectGridFragment.loadFolders();
        int selectedCount = getSelectedCount() + 1;
        addSelectedItem(_path);
        photoSelectGridFragment.toolbar.post(() -> updateSelectedCount(selectedCount));
    }

    /**
     * @param filePath String
     * @return 파일가져오기 결과
     */
    private boolean validateAndAdd(String filePath) {
        boolean isValid;
        String toastString = "";
        int result = checkFile(filePath);

        switch (result) {

            case -8:
                isValid = false;
                toastString = getResources().getString(R.string.SX);
                break;

            case -7:
                isValid = false;
                toastString = getResources().getString(R.string.DV);
                break;

            case 1:
                resetSelection();
                addSelectedItem(filePath);
                isValid = true;
                break;

            default:
                isValid = false;
                toastString = getResources().getString(R.string.fU);
                break;
        }

        if (!isValid) {
            new VDialogBuilder(LocalPhotoSeletorActivity.this)
                    .setMessage(toastString)
                    .setPositiveButton(R.string.dU, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        return isValid;
    }

    /**
     * @return 카메라 촬영 이미지를 저장할 파일.
     */
    @SuppressLint("SimpleDateFormat")
    private File createCameraFile() {
        return ImageChooserUtil2.createImageFile();
    }

    /**
     * 선택된 포토 개수 표기
     *
     * @param addedCount int
     */
    private void updateSelectedCount(final int addedCount) {
        photoSelectGridFragment.toolbar.setRightActionCountTextView(addedCount);
    }

    /**
     * @param dialog DialogInterface
     * @param which  int
     */
    private void onAlertConfirmed(DialogInterface dialog, int which) {
        finishSelection(true);
        dialog.dismiss();
    }

    /**
     * @param _path String
     * @param uri   Uri
     */
    private void onMediaScanned(String _path, Uri uri) {
        addCapturedPhoto(_path);
    }

    /**
     * @param option String
     */
    private void showPhotoList(String option) {
        // The list is reconfigured on every call, but the fragment is only added once. A tag check
        // and an isAdded check guard against adding it twice.
        int attachLabelRes = this.attachLabelRes;
        photoSelectGridFragment.setParams(1, 0, attachLabelRes, selectedBucketId, 0, option);
        FragmentManager fm = getSupportFragmentManager();
        Fragment current = fm.findFragmentByTag("photoList");
        if (current == null && !photoSelectGridFragment.isAdded()) {
            try {
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.Vm, photoSelectGridFragment, "photoList");
                ft.addToBackStack("photoList");
                ft.commitAllowingStateLoss();
                // The transaction is run at once so the fragment is attached before the caller
                // continues. Failures are logged and the screen simply stays on the bucket list.
                fm.executePendingTransactions();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openCamera() {
        // A null file means no path to write to, so the camera is not started and cameraResultPath
        // keeps its last value.
        File cameraFile = createCameraFile();
        if (cameraFile == null) {
            return;
        }
        cameraResultPath = cameraFile.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        Uri extFileUri = FileProvider.getUriForFile(this, "com.naver.vapp.provider", cameraFile);
        // 카메라 앱이 결과 파일 uri에 접근할 수 있도록 권한 부여
        grantUriPermission("*", extFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, extFileUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * @param objects    Object
     * @param selectedId String
     * @param position   int
     * @return 동영상이 선택된 경우 false, 그 외 true
     */
    @Override
    public boolean onItemSelect(Object objects, String selectedId, int position) {
        // 동영상이 선택된 경우
        if ("video".equals(selectedId)) {
            return false;
        }
        Intent intent = new Intent(this, PhotoSelectViewActivity.class);
        intent.putExtra("photo_select_type", PhotoSelectViewActivity.MODE_MULTI);
        intent.putExtra("photo_query_bucket_id", (String) objects);
        intent.putExtra("photo_list_start_index", position);
        intent.putExtra("photo_photo_obj_list", selectedItems);
        intent.putExtra("photo_find_video", false);
        intent.putExtra("photo_attach_max_count", maxPhotoCount);
        intent.putExtra("photo_attach_selected_count", selectedCount);
        intent.putExtra("photo_attach_selected_gif_count", selectedGifCount);
        intent.putExtra("photo_attach_max_gif_count", maxGifCount);
        intent.putExtra("enable_gif_import", gifImportEnabled);
        intent.putExtra("photo_attach_original", isOriginal());
        // The viewer receives the edited items as a list; the map keys (paths) are not sent
        // separately.
        Iterator<String> iterPhotoEdited = editedPhotos.keySet().iterator();
        ArrayList<AttachedPhotoItem> lstEdited = new ArrayList<>();
        while (iterPhotoEdited.hasNext()) {
            lstEdited.add(editedPhotos.get(iterPhotoEdited.next()));
        }
        intent.putParcelableArrayListExtra("photo_photo_edited_list", lstEdited);
        startActivityForResult(intent, REQUEST_SELECT_AND_EDIT);
        return true;
    }

    public void confirmSelection() {
        finishSelection(false);
    }

    /**
     * @param alreadyShowUploadAlert 이미 업로드 선언 알람창을 노출한 이력이 있는가
     */
    public void finishSelection(boolean alreadyShowUploadAlert) {
        if (!alreadyShowUploadAlert && isOriginal()) {
            boolean over10MB = false;
            for (String s : selectedItems) {
                File file = new File(s);
                if (file.length() >= (10 * 1024 * 1024)) {
                    over10MB = true;
                    break;
                }
            }

            int messageId = over10MB ? R.string.AV : R.string.zV;
            new VDialogBuilder(this).setMessageRes(messageId)
                    .setPositiveButton(R.string.dU, (dialog, which) -> onAlertConfirmed(dialog, which)).show();
        } else {
            Intent intent = new Intent();
            int i = 0;
            // The result array is the same size as selectedPhotos. Each path is either kept or
            // replaced by processPath, so order is preserved.
            String[] result = new String[selectedItems.size()];
            for (String _path : selectedItems) {
                if (hasEditedPhoto(_path)) {
                    result[i++] = getEditedPhotoPath(_path);
                } else {
                    result[i++] = _path;
                }
            }
            intent.putExtra("result", result);
            intent.putExtra("image_attach_video", attachedVideoId);
            intent.putExtra("photo_attach_original", original);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * This is called only on a fresh create. After recreation the fragment manager restores the
     * fragments itself, so adding them again would duplicate them.
     */
    public void setupFragments() {
        findVideo = getIntent().getBooleanExtra("photo_find_video", false);
        defaultAlbumFragment.setState(0, 0, R.string.qX);
        defaultAlbumFragment.cameraEnabled = findVideo;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.Vm, defaultAlbumFragment);
        ft.commitAllowingStateLoss();
        // "grid_directly" skips the bucket step and opens the photo grid at once.
        if (getIntent().getBooleanExtra("grid_directly", false)) {
            showPhotoList(getString(R.string.EV));
        }
    }

    @Override
    public void onLoaded(String addedPath) {
        // Save added file in photoList.
        addSelectedItem(addedPath);
        photoSelectGridFragment.toolbar.setRightActionCountTextView(getSelectedCount());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10 from the select screen first takes the returned list like RESULT_OK, then
        // finishes at once without the upload alert. The order matters, because finishing first
        // would drop the edits returned.
        if (requestCode == REQUEST_SELECT_AND_EDIT) {
            if (resultCode == RESULT_OK || resultCode == 10) {
                if (data != null) {
                    selectedItems = data.getStringArrayListExtra("photo_photo_obj_list");
                    List<AttachedPhotoItem> lstEdited =
                            data.getParcelableArrayListExtra("photo_photo_edited_list");
                    setOriginal(data.getBooleanExtra("photo_attach_original", false));
                    // Edited items are merged by path into editedPhotos; entries not in the
                    // returned list are left in place.
                    for (AttachedPhotoItem item : lstEdited) {
                        putEditedPhoto(item.getPath(), item);
                    }
                    refreshFragments();
                }
            }

            if (resultCode == 10) {
                finishSelection(true);
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                // cameraResultPath is saved across recreation in onSaveInstanceState, so the
                // result can still be handled if the activity was killed while the camera was
                // open.
                if (cameraResultPath != null && cameraResultPath.trim().length() > 0) {
                    startCropActivity(cameraResultPath);
                }
            }
        } else if (requestCode == PHOTO_EDIT_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                String photo_path_edited = data.getStringExtra("image_photo_edit_data");
                setOriginal(data.getBooleanExtra("photo_attach_original", false));
                if (photo_path_edited != null && (photo_path_edited.trim().length() > 0)) {
                    // The edited file is scanned into the media store before it is added;
                    // onMediaScanned adds it in the scanner's callback.
                    MediaScannerConnection.scanFile(this, new String[]{photo_path_edited},
                            null, (scannedPath, uri) -> onMediaScanned(scannedPath, uri));
                }
            }
        } else if (requestCode == REQUEST_FILE_SELECT) {
            if (resultCode == RESULT_OK && data != null) {
                // A picked file replaces the whole selection (see validateAndAdd) and, when valid,
                // finishes straight away with the upload alert still pending.
                if (validateAndAdd(FileUtility.getPath(this,
                        data.getData())))
                    finishSelection(false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setupFragments();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            cameraResultPath = savedInstanceState.getString("camera_result_path");
            findVideo = savedInstanceState.getBoolean("importVideo", findVideo);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Dark status bar icons need API 23 (M); the white status bar color is set on every
        // version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window mWindow = getWindow();
            View decorView = mWindow.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getWindow().setStatusBarColor(0xFFFFFFFF);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString("camera_result_path", cameraResultPath);
            outState.putBoolean("importVideo", findVideo);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns 1 when the path may be added; every refusal is a negative code. A null selection
     * list yields 0, which also reads as not selectable because it is not 1. The checks run in a
     * fixed order (existence, load state, count, gif rules), so only the first failing rule is
     * reported.
     */
    @Override
    public int checkSelectable(String selectItem) {
        if (selectedItems == null) {
            return -0;
        }
        File imageFile = new File(selectItem);
        if (!imageFile.exists()) {
            return -7;
        }
        // A path with no recorded load state passes; only one recorded as false is refused.
        if (loadResults.containsKey(selectItem)) {
            if (!loadResults.get(selectItem).booleanValue()) {
                return -10;
            }
        }
        // Photos already attached elsewhere (attachSelectedCount plus attachSelectedGifCount)
        // count toward attachMaxCount. With a max of 4, 2 selected here and 3 already attached, 5
        // > 4 returns -11.
        if ((selectedItems.size() + selectedCount + selectedGifCount) > maxPhotoCount) {
            // 이미지 한장만 선택가능할 경우
            if (maxPhotoCount <= 1) {
                return -1;
            }
            if (maxPhotoCount <= 4) {
                return -11;
            }
            // 최대 선택 수가 10장 이하인데 초과하여 선택할 경우
            if (maxPhotoCount <= 10) {
                return -2;
            }
            // 최대 선택 수가 10장보다 많은데 초과하여 선택할 경우
            return -3;
        }
        String lowerCaseFilePath = selectItem.toLowerCase();
        // Any path whose lower-cased text contains "gif" anywhere, including a folder name, is
        // treated as a gif and given the gif rules.
        if (lowerCaseFilePath.contains("gif")) {
            if (!gifImportEnabled) {
                return -4;
            }
            if (imageFile.length() > MAX_IMPORT_GIF_SIZE) {
                return -6;
            }
            // A gif limit of 0 or less means the number of gifs is not capped; only the size and
            // enable checks apply.
            if (maxGifCount > 0) {
                int selectedGif = 0;
                for (String path : selectedItems) {
                    if (path != null) {
                        String lowerCaseFileName = path.toLowerCase();
                        if (lowerCaseFileName.contains("gif"))
                            ++selectedGif;
                    }
                }
                if ((selectedGif + selectedGifCount) > maxGifCount) {
                    return -5;
                }
            }
        }
        return 1;
    }

    @Override
    public int checkFile(String selectItem) {
        File imageFile = new File(selectItem);
        if (!imageFile.exists())
            return -7;
        else if (imageFile.length() > 1125899906842624L)
            return -8;

        return 1;
    }

    @Override
    public void onDoneClicked() {
        if (getSelectedCount() > 0) {
            finishSelection(false);
        }
    }

    @Override
    public void onAttachResult(int step, String paramToNext, String option) {
        switch (step) {
            case 0: {
                synchronized (lock) {
                    selectedBucketId = paramToNext;
                    showPhotoList(option);
                }
            }
            break;
            case 1:
                finishSelection(false);
                break;
            default:
                finishSelection(false);
        }
    }

    @Override
    public boolean isSingleSelect() {
        return false;
    }
}
