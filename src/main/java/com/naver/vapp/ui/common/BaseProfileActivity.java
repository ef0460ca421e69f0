/*
 * Loads the signed-in user's profile and lets subclasses change the profile photo. After creation,
 * user info is fetched and handed to onUserInfoLoaded, or a failure code goes to onUserInfoFailed.
 * Photo editing runs in this order: album permission, gallery pick under REQUEST_ALBUM, then a
 * crop into a new file under REQUEST_CROP; the cropped URI then goes to onPhotoSelected.
 * uploadProfileImage then compresses, uploads and sets the image, then refreshes the login user.
 * Every Rx subscription goes through addDisposables, and each main-thread result is dropped once
 * the activity is finishing.
 */
package com.naver.vapp.ui.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.UserInfoModel;
import com.naver.vapp.utils.ImageChooserUtil;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.permission.OnRequestPermissionListener;
import com.naver.vapp.utils.permission.PermissionGroup;
import com.naver.vapp.utils.permission.PermissionManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.io.File;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.feature.upload.util.Attendant;

/**
 * Base of the profile screens: loads the signed-in user, picks and crops a new photo, and uploads it
 * as the profile image. Subclasses show the results through the on* hooks.
 */
public abstract class BaseProfileActivity extends BaseActivity {

    /**
     * The two request codes let onActivityResult tell the gallery pick from the crop result that
     * follows it.
     */
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP = 4;
    /**
     * Limits that uploadProfileImage passes to compressImage; the result is uploaded as
     * image/jpeg.
     */
    private static final int MAX_IMAGE_SIZE = 500;
    private static final int IMAGE_QUALITY = 90;
    /**
     * Sent as the multipart "type" text part of every profile upload.
     */
    private static final String UPLOAD_TYPE_USER_PROFILE = "USER_PROFILE";

    public interface Callback<T> {
        void onSuccess(T result);

        /**
         * Gets the Throwable from the upload chain, or an Exception when compressing failed.
         */
        void onError(Object error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The profile belongs to the signed-in user; without one there is nothing to edit.
        if (!isFinishing() && !LoginManager.isLoggedIn()) {
            finish();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!isFinishing()) {
            loadUserInfo();
        }
    }

    /**
     * Each call adds another subscription, so a retry made before the previous load returns
     * delivers two results.
     */
    protected void retry() {
        loadUserInfo();
    }

    private void loadUserInfo() {
        // Results are observed on the main thread, because the hooks they reach are UI code.
        addDisposables(LoginManager.fetchUserInfo()
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(new Consumer<UserInfoModel>() {
                    @Override
                    public void accept(UserInfoModel user) {
                        if (!isFinishing()) {
                            onUserInfoLoaded(user);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (isFinishing()) {
                            return;
                        }
                        // 404 stands for "no network" to the subclasses.
                        int code = !NetworkUtil.isNetworkAvailable() ? 404
                                : throwable instanceof VApiException ? ((VApiException) throwable).getCode() : -1;
                        // A network check comes first, so even a VApiException while offline
                        // reports 404. Online, a VApiException gives its own code, and any other
                        // error, such as a plain timeout, gives -1.
                        onUserInfoFailed(code);
                    }
                }));
    }

    protected void editPhoto() {
        openPhotoEditor(LoginManager.getProfileImage());
    }

    /**
     * Picks a photo from the gallery and crops it; the cropped file comes back through
     * onPhotoSelected. currentUrl is the image shown now.
     */
    protected void openPhotoEditor(String currentUrl) {
        // Only the granted path is handled here; a denial starts no picker.
        PermissionManager.checkAndRequest(this, PermissionGroup.Album, new OnRequestPermissionListener() {
            @Override
            public void onGranted() {
                ImageChooserUtil.pickImage(BaseProfileActivity.this, REQUEST_ALBUM);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked image is cropped into a fresh file in the app folder. If no file can be made,
        // the photo access dialog is shown and no crop starts.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_ALBUM) {
            File imageFile = ImageChooserUtil.createImageFile(ImageChooserUtil.APP_FOLDER);
            if (imageFile == null) {
                VDialogHelper.showPhotoAccessDeniedDialog(this);
                return;
            }
            ImageChooserUtil.startProfileCrop(this, data.getData(), Uri.fromFile(imageFile), REQUEST_CROP);
            return;
        }
        // The crop activity returns the written file's URI in the result data, which is scanned
        // into the media store before being passed on.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CROP) {
            ImageChooserUtil.scanMediaFile(this, data.getData());
            if (data.getData() != null) {
                onPhotoSelected(data.getData().toString());
            }
            return;
        }
        // Other request codes, and canceled results of these two codes, fall through to the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the image at url and sets it as the user's profile image; the callback gets the
     * uploaded image's address.
     */
    protected void uploadProfileImage(String url, final Callback<String> callback) {
        // A failed compression reports straight to the callback without any network call.
        final File file = ImageChooserUtil.compressImage(this, Uri.parse(url), MAX_IMAGE_SIZE, IMAGE_QUALITY);
        if (file == null) {
            callback.onError(new Exception("Failed to resize image!"));
            return;
        }
        // The chain uploads the file, takes the image address the upload returns, and sets it as
        // the profile image with the playback locale and region. It then maps back to that
        // address. The work runs on the background scheduler and the result arrives on the main
        // thread.
        final ApiManager apiManager = ApiManager.from(this);
        addDisposables(apiManager.getUploadService().uploadImg(
                Attendant.createTextPart("type", UPLOAD_TYPE_USER_PROFILE),
                Attendant.createFilePart("image", "image/jpeg", file.getName(), file))
                .map(response -> response.result.image)
                .flatMap(image -> apiManager.getContentService()
                        .putUserProfileImage(image, false,
                                AntiSingletonCompat.getPlaybackLocale(this),
                                AntiSingletonCompat.getPlaybackRegion(this))
                        .map(response -> image))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(image -> {
                    // callback.onSuccess fires right away, without waiting for this refresh.
                    // onProfileImageLoaded is called only after the refresh completes, and a
                    // failed refresh is ignored here.
                    addDisposables(LoginManager.refreshUser().subscribe(new Action() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                onProfileImageLoaded(image, null);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    }));
                    callback.onSuccess(image);
                }, throwable -> callback.onError(throwable)));
    }

    public void hideProgress() {
        dismissProgress();
    }

    /**
     * Offline, the network dialog leaves the activity open; online, a generic try-again message
     * with an OK button that only dismisses it.
     */
    protected static void showError(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            VDialogHelper.showNetworkErrorNoFinishDialog(activity);
        } else {
            new VDialogBuilder(activity)
                    .setMessage(R.string.error_tryagain)
                    .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    protected abstract void onPhotoSelected(String url);

    /**
     * This class always passes null as mediumUrl.
     */
    protected abstract void onProfileImageLoaded(String smallUrl, String mediumUrl);

    protected abstract void onUserInfoLoaded(UserInfoModel user);

    /**
     * The code is 404 when offline, the server's code for a VApiException, otherwise -1.
     */
    protected abstract void onUserInfoFailed(int code);
}
