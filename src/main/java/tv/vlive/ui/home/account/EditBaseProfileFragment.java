package tv.vlive.ui.home.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentBackTitleAccountBinding;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.ImageChooserUtil;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.permission.OnPermissionResultCheckListener;
import com.naver.vapp.utils.permission.OnRequestPermissionListener;
import com.naver.vapp.utils.permission.Permission;
import com.naver.vapp.utils.permission.PermissionGroup;
import com.naver.vapp.utils.permission.PermissionManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.util.List;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.feature.upload.util.Attendant;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.ActivityResultEvent;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.RequestPermissionResultEvent;

public class EditBaseProfileFragment extends HomeFragment {

    private static final String TAG = "EditBaseProfileFragment";
    private static final boolean DEBUG = false;

    /**
     * Request codes 1–4 must stay distinct. onActivityResult and requestTimes key on them, and the
     * crop codes are public for other senders.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    public static final int CROP_REQUEST_CAMERA = 3;
    public static final int CROP_REQUEST_ALBUM = 4;

    // for ProfileImage
    private static final int MAX_IMAGE_SIZE = 500;
    private static final int IMAGE_QUALITY = 90;
    private static final String UPLOAD_TYPE_USER_PROFILE = "USER_PROFILE";

    //for camera
    private Uri cameraImageUri;
    private Handler handler;

    private RxBus rxBus;
    /**
     * This holds the last time a result arrived per request code, and is used to drop a second
     * crop result within 500 ms.
     */
    private final SparseArray<Long> requestTimes = new SparseArray<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();

        rxBus = RxBus.from(getActivity());
        // All five subscriptions are released in onDestroy, with the fragment, so bus events stop
        // reaching a destroyed fragment.
        disposeOnDestroy(
                // Activity-scoped bus events are forwarded here because results and permission
                // outcomes arrive through the bus, not direct callbacks.
                rxBus.filter(value -> value instanceof ActivityResultEvent)
                        .cast(ActivityResultEvent.class)
                        .subscribe(this::onActivityResultEvent),
                rxBus.filter(value -> value instanceof RequestPermissionResultEvent)
                        .cast(RequestPermissionResultEvent.class)
                        .subscribe(this::onRequestPermissionResult),
                // These three listen on the application-wide bus, so any fragment still subscribed
                // reacts to the popup's camera, album or delete events.
                RxBus.from(VApplication.getAppContext())
                        .filter(value -> value instanceof Event.EditProfileImageInputCamera)
                        .cast(Event.EditProfileImageInputCamera.class)
                        .subscribe(this::onCameraInput),
                RxBus.from(VApplication.getAppContext())
                        .filter(value -> value instanceof Event.EditProfileImageInputAlbum)
                        .cast(Event.EditProfileImageInputAlbum.class)
                        .subscribe(this::onAlbumInput),
                RxBus.from(VApplication.getAppContext())
                        .filter(value -> value instanceof Event.EditProfileImageDelete)
                        .cast(Event.EditProfileImageDelete.class)
                        .subscribe(this::onDeleteInput));
    }

    protected FragmentBackTitleAccountBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBackTitleAccountBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        return binding.getRoot();
    }

    protected UIExceptionExecutor exceptionExecutor;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void deleteProfileImage() {
        // With no current profile image there is nothing to delete, so no request or loading
        // spinner is started.
        if (TextUtils.isEmpty(LoginManager.getProfileImage())) {
            return;
        }
        // A null URI is the delete signal. saveImageWithCallback takes the removeImage path for
        // it.
        uploadProfileImage(null);
    }

    private void uploadSelectedImage(String imageUri) {
        uploadProfileImage(imageUri);
    }

    private void trackScreen() {
        // Despite its name, this opens the image picker for REQUEST_ALBUM.
        ImageChooserUtil.pickImage(this, REQUEST_ALBUM);
    }

    private void openCamera() {
        File imageFile = ImageChooserUtil.createImageFile("V");
        // If no capture file can be created, the camera is not launched and a dialog is shown
        // instead.
        if (imageFile == null) {
            VDialogHelper.showCameraUnavailableDialog(getActivity());
            return;
        }

        // The URI is kept in a field because the camera result intent is not read for it. The
        // REQUEST_CAMERA branch crops this file in place.
        cameraImageUri = Uri.fromFile(imageFile);
        ImageChooserUtil.startCameraCapture(this, imageFile, REQUEST_CAMERA);
    }

    protected final void saveProfileImage(String imageUri) {
        saveImage(imageUri, null);
    }

    protected void uploadProfileImage(String imageUri) {
        saveProfileImage(imageUri);
    }


    protected void showImageMorePopup(String profileImage) {
        EditProfileImageMorePopupFragment fragment =
                new EditProfileImageMorePopupFragment();
        BaseActivity baseActivity = BaseActivity.getBaseActivity(getActivity());
        // The overlay container is raised so the popup fragment added into it draws above the rest
        // of the activity.
        baseActivity.findViewById(R.id.front_overlay).bringToFront();
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .add(R.id.front_overlay, fragment)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Uri imageUri;
        Long requestTime = requestTimes.get(requestCode);
        // The timestamp is recorded for every request code before the switch. For crop codes the
        // previous value, read just above, is what gets compared.
        requestTimes.put(requestCode, System.currentTimeMillis());
        switch (requestCode) {
            case REQUEST_CAMERA: {
                ImageChooserUtil.startProfileCrop(getActivity(), cameraImageUri, cameraImageUri, CROP_REQUEST_CAMERA);
                // The URI is cleared once the crop has started, so it is used for only one
                // capture.
                cameraImageUri = null;

                break;
            }
            case REQUEST_ALBUM: {
                File imageFile = ImageChooserUtil.createImageFile("V");
                if (imageFile == null) {
                    VDialogHelper.showPhotoAccessDeniedDialog(getActivity());
                    return;
                }
                Uri destUri = Uri.fromFile(imageFile);
                // An album pick is cropped into a new file rather than over the source image.
                ImageChooserUtil.startProfileCrop(getActivity(), data.getData(), destUri, CROP_REQUEST_ALBUM);
                break;
            }
            case CROP_REQUEST_CAMERA:
            case CROP_REQUEST_ALBUM: {
                // a repeated result for the same request within 500 ms is passed to the default handling
                if (requestTime != null && System.currentTimeMillis() - requestTime < 500) {
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
                }
                // 갤러리 이미지 업데이트
                ImageChooserUtil.scanMediaFile(getActivity(), data.getData());

                imageUri = data.getData();
                if (imageUri != null) {
                    // Posting defers the upload until after this result callback returns, rather
                    // than starting it mid-dispatch.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            uploadSelectedImage(imageUri.toString());
                        }
                    });
                }

                // remove overlay fragment
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.front_overlay);
                if (fragment != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                            .remove(fragment)
                            .commitAllowingStateLoss();
                }
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    protected final void uploadImage(String imageUri, final boolean strict, final Callback<String> callback) {
        // The image is capped at 500 and re-encoded at quality 90 before upload. If that fails,
        // the callback gets an error and no request is made.
        final File file = ImageChooserUtil.compressImage(getActivity(), Uri.parse(imageUri), MAX_IMAGE_SIZE, IMAGE_QUALITY);
        if (file == null) {
            if (callback != null) {
                Exception e = new Exception("Failed to resize image!");
                callback.onError(e);
            }
            return;
        }

        disposeOnDestroy(ApiManager.from(getContext()).getUploadService().uploadImg(
                Attendant.createTextPart("type", UPLOAD_TYPE_USER_PROFILE),
                Attendant.createFilePart("image", "image/jpeg", file.getName(), file))
                .map(response -> response.result)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onSuccess(result.image);
                    }
                }, throwable -> {
                    // The error passed on is the API code as a string, or an empty string for
                    // non-API failures. The strict flag is not used by this method.
                    String code = throwable instanceof VApiException ?
                            String.valueOf(((VApiException) throwable).getCode()) : "";
                    if (callback != null) {
                        callback.onError(code);
                    }
                }));
    }


    public void onRequestPermissionResult(RequestPermissionResultEvent event) {
        if (getActivity() == null) {
            return;
        }
        PermissionManager.dispatchResult(getActivity(), event.getRequestCode(), event.getPermissions(), event.getGrantResults(), new OnPermissionResultCheckListener() {
            @Override
            public void onAllGranted(@NonNull PermissionGroup group) {
                if (group == PermissionGroup.Camera) {
                    openCamera();
                } else {
                    trackScreen();
                }
            }

            @Override
            public void onPartiallyGranted(@NonNull PermissionGroup group, @NonNull List<Permission> grantedPermissions) {

            }

            @Override
            public void onPermissionDenied(@NonNull PermissionGroup group, @NonNull List<Permission> deniedPermissions) {
                List<Permission> notGrantedPermissions = PermissionManager.getNotGrantedPermissions(getActivity(), group);
                VDialogHelper.showPermissionDeniedDialog(getActivity(), notGrantedPermissions, new VDialogHelper.OnDialogDeniedListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
        });
    }

    /**
     * The chain runs in two steps: upload the file, then set it as the profile image. On success
     * it reports the pair (local URI, server image).
     */
    protected final void uploadImageWithName(String imageUri, final boolean strict, final Callback<Pair<String, String>> callback) {
        uploadImage(imageUri, strict, new Callback<String>() {
            @Override
            public void onSuccess(final String image) {
                updateProfileImage(image, false, strict, new Callback<String>() {
                    @Override
                    public void onSuccess(String profileImage) {
                        if (callback != null) {
                            // The server image is first and the local URI second.
                            // saveImageWithCallback reads them in that order.
                            callback.onSuccess(Pair.create(imageUri, image));
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public interface Callback<T> {
        void onSuccess(T result);

        void onError(Object error);
    }

    protected final void saveImage(String imageUri, final Callback<String> callback) {
        saveImageWithCallback(imageUri, true, callback);
    }

    protected final void saveImageWithCallback(final String imageUri, final boolean showError, final Callback<String> callback) {

        // The spinner is shown before both branches, and every callback path below hides it again.
        binding.loadingView.setVisibility(View.VISIBLE);
        if (imageUri == null) {
            updateProfileImage(null, true, true, new CallbackAdapter<String>(getActivity()) {
                @Override
                public void onSuccess(String result) {
                    binding.loadingView.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.profile_photo_delete, Toast.LENGTH_SHORT).show();
                    }
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                    // Subclasses are told with nulls after a delete, and with the uploaded image
                    // after an upload.
                    onProfileSaved((String) null, (String) null);
                }

                @Override
                public void onError(Object error) {
                    binding.loadingView.setVisibility(View.GONE);
                    if (showError) {
                        super.onError(error);
                    }
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
            });
            return;
        }

        uploadImageWithName(imageUri, true, new CallbackAdapter<Pair<String, String>>(getActivity()) {
            @Override
            public void onSuccess(Pair<String, String> result) {
                String profileImage = result.second;
                String updatedImage = result.first;

                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.save_complete_name, Toast.LENGTH_SHORT).show();
                }
                if (callback != null) {
                    // The caller gets back the local URI it passed, not the server image name.
                    callback.onSuccess(imageUri);
                }
                onProfileSaved(profileImage, updatedImage);
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onError(Object error) {
                if (showError) {
                    super.onError(error);
                }
                if (callback != null) {
                    callback.onError(error);
                }

                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    protected void onProfileSaved(String profileImageUri, String updatedImgUri) {

    }

    public abstract static class CallbackAdapter<T> implements Callback<T> {

        private final Activity activity;

        public CallbackAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(Object error) {
            showErrorDialog(activity);
        }
    }

    protected static void showErrorDialog(Activity activity) {
        // No dialog is shown over a finishing activity. Note that activity must not be null.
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

    public void onCameraInput(Event.EditProfileImageInputCamera event) {
        if (getActivity() == null) {
            return;
        }
        PermissionManager.checkAndRequest(getActivity(), PermissionGroup.Camera, new OnRequestPermissionListener() {
            @Override
            public void onGranted() {
                openCamera();
            }
        });
    }

    public void onAlbumInput(Event.EditProfileImageInputAlbum event) {
        if (getActivity() == null) {
            return;
        }
        PermissionManager.checkAndRequest(getActivity(), PermissionGroup.Album, new OnRequestPermissionListener() {
            @Override
            public void onGranted() {
                trackScreen();
            }
        });
    }

    public void onDeleteInput(Event.EditProfileImageDelete event) {
        if (getActivity() == null) {
            return;
        }
        new VDialogBuilder(getActivity())
                .setMessage(R.string.delete_current)
                .setPositiveButton2(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteProfileImage();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @SuppressLint("CheckResult")
    final void updateProfileImage(final String imageUri,
                                  final boolean removeImage,
                                  final boolean strict,
                                  final Callback<String> callback) {

        putProfileImage(imageUri, removeImage)
                .doOnNext(it -> LoginManager.refreshUser().subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer()))
                .subscribe(response -> {
                    // Only response code 1000 counts as success. Any other code is passed to
                    // onError as an Integer. A user refresh is started (not awaited) after every
                    // response.
                    if (response != null && response.code == 1000) {
                        if (callback != null) {
                            callback.onSuccess(imageUri);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(response.code);
                        }
                    }

                }, throwable -> {
                    if (callback != null) {
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    protected Observable<VApi.Response<VEmptyModel>> putProfileImage(String imageUrl, boolean removeImage) {
        Context context = getActivity() != null ? getActivity() : VApplication.getAppContext();
        return ApiManager.from(context).getContentService()
                .putUserProfileImage(imageUrl, removeImage,
                        AntiSingletonCompat.getPlaybackRegion(context),
                        AntiSingletonCompat.getPlaybackLocale(context))
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .takeUntil(lifecycle().destroyed());
    }

    public void onActivityResultEvent(ActivityResultEvent event) {
        // Bus results are routed into the normal activity-result path, so both routes share the
        // same dedupe and crop handling.
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }
}
