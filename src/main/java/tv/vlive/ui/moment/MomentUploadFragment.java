package tv.vlive.ui.moment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentMomentUploadBinding;
import com.naver.vapp.model.common.UserType;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.ImageChooserUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.ServiceException;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.upload.util.Attendant;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.NoMomentUploadThumbnailException;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.model.MomentModel;
import tv.vlive.ui.model.MomentUploadModel;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.util.gson.GsonUtil;

/**
 * Screen where the viewer titles a moment clip and uploads it, thumbnail first and then the moment
 * itself.
 */
public class MomentUploadFragment extends V2PlaybackBaseFragment {
    private static final String LOG_TAG = "MomentUploadFragment";

    private FragmentMomentUploadBinding binding;
    private MomentUploadModel uploadModel;
    private String menuLabelPrefix;
    private String thumbnailUrl;
    /**
     * Together with the button state, keeps a finished upload from being submitted again.
     */
    private boolean submitted = false;
    /**
     * Limits the zero-momentSeq retry to one attempt per fragment instance.
     */
    private int retryCount = 0;
    private InputMethodManager inputMethodManager;

    /**
     * Binds the model, sets the title hint and opens the keyboard on the title field after a short
     * delay.
     */
    private void buildIntentFilter() {
        binding.setModel(uploadModel);
        binding.editMoment.setHint(getString(R.string.moment_uplaod_title));
        binding.editMoment.setFocusable(true);
        // The 500 ms delay lets the view attach so the focus request and soft-input call can take
        // effect.
        binding.editMoment.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.editMoment.requestFocus();
                inputMethodManager.showSoftInput(binding.editMoment, 0);
            }
        }, 500L);
        binding.suffixText.setText(styleTitle(getString(R.string.moment_uplaod_title), false));
        animateViewDuration(binding.inputMomentLayout, true, 400L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // uploadModel stays null without arguments, and onViewCreated reads its fields right
            // away.
            uploadModel = GsonUtil.fromJson(getArguments().getString("PARAM_MOMENT_UPLOAD"),
                    MomentUploadModel.class);
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The leading two spaces separate the label from the typed title in styleTitle.
        menuLabelPrefix = "  " + getString(R.string.moment_my_menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMomentUploadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inputMethodManager != null) {
            // binding is set in onCreateView; if the view was never created, this dereference
            // fails.
            inputMethodManager.hideSoftInputFromWindow(binding.editMoment.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        if (getActivity() != null && getActivity().getWindow() != null) {
            // Asks for the keyboard to be visible on resume; set before super.onResume so it
            // applies as the window regains focus.
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        super.onResume();
        animateViewDuration(binding.inputMomentLayout, true, 400L);
    }

    @Override
    public void onStop() {
        super.onStop();
        animateViewDuration(binding.inputMomentLayout, false, 300L);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(binding.editMoment.getWindowToken(), 0);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        buildIntentFilter();
        AnalyticsLogger.screen().momentUpload(uploadModel.channelName,
                uploadModel.channelSeq,
                uploadModel.video.getTitle(),
                uploadModel.video.getVideoSeq());

        binding.editMoment.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.editMoment.setRawInputType(InputType.TYPE_CLASS_TEXT);

        disposeOnDestroy(RxTextView.textChanges(binding.editMoment).subscribe(sequence -> {
            // A title made only of whitespace counts as empty, so upload stays disabled.
            if (TextUtils.isEmpty(sequence) || String.valueOf(binding.editMoment.getText()).trim().length() <= 0) {
                binding.postButton.setEnabled(false);
                binding.postButton.setAlpha(0.5F);
                binding.suffixText.setText(styleTitle(getString(R.string.moment_uplaod_title), false));
            } else {
                binding.postButton.setEnabled(true);
                binding.postButton.setAlpha(1f);
                binding.suffixText.setText(styleTitle(binding.editMoment.getText().toString(), true));
            }
        }, e -> MomentEvent.logError(LOG_TAG, e)));

        disposeOnDestroy(RxView.clicks(binding.editMoment).subscribe(o -> {
            inputMethodManager.showSoftInput(binding.editMoment, InputMethodManager.SHOW_IMPLICIT);
            animateViewDuration(binding.inputMomentLayout, true, 400L);
        }, e -> MomentEvent.logError(LOG_TAG, e)));

        binding.editMoment.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                inputMethodManager.hideSoftInputFromWindow(binding.editMoment.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });
        disposeOnDestroy(RxView.clicks(binding.postButton).subscribe(this::submitMoment,
                e -> MomentEvent.logError(LOG_TAG, e)));
        disposeOnDestroy(RxView.clicks(binding.momentUploadBack).subscribe(o -> {
            inputMethodManager.hideSoftInputFromWindow(binding.editMoment.getWindowToken(), 0);
            getActivity().finish();
        }, e -> MomentEvent.logError(LOG_TAG, e)));
        disposeOnDestroy(RxView.clicks(binding.inputMomentLayout).subscribe(objects -> {
            animateViewDuration(binding.inputMomentLayout, false, 300L);
            inputMethodManager.hideSoftInputFromWindow(binding.editMoment.getWindowToken(), 0);
        }, e -> MomentEvent.logError(LOG_TAG, e)));
        disposeOnDestroy(lifecycle().destroyEvents().subscribe(v -> {
            // Time is logged in seconds; for example momentStartSec 12500 gives 12.
            AnalyticsLogger.event().momentUploadClose(getPlaybackContext().channel.getValue().getName(),
                            getPlaybackContext().channel.getValue().getChannelSeq(),
                            getPlaybackContext().video.getValue().getTitle(),
                            getPlaybackContext().video.getValue().getVideoSeq(),
                            (long)(uploadModel.momentStartSec / 1000.0F));
        }, e -> MomentEvent.logError(LOG_TAG, e)));
    }

    public static Bundle getExtrasFromIntent(Intent intent) {
        return intent.getExtras();
    }

    private void submitMoment(Object object) {
        // Returns only when the button is disabled and a submit has already succeeded; a disabled
        // button alone does not block.
        if (!binding.postButton.isEnabled() && submitted) {
            return;
        }
        binding.postButton.setEnabled(false);
        binding.loadingView.setVisibility(View.VISIBLE);
        uploadModel.title = binding.editMoment.getText().toString().trim();
        // Newlines are stripped after trimming, so "a\nb" is sent as "ab".
        uploadModel.title = uploadModel.title.replaceAll("\n", "");
        disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                .flatMap(available -> {
                    // A thumbnail URL from an earlier attempt is reused, so a retry does not
                    // upload the image again.
                    if (TextUtils.isEmpty(thumbnailUrl)) {
                        return uploadThumbnail(uploadModel.thumb);
                    } else {
                        // This source emits one value and never completes.
                        return Observable.create(emitter -> emitter.onNext(thumbnailUrl));
                    }
                })
                .doOnNext(imageUrl -> {
                    // uploadThumbnail emits "" for a missing or absent file; that becomes a
                    // thumbnail error instead of an upload without an image.
                    if (TextUtils.isEmpty(imageUrl)) {
                        throw new NoMomentUploadThumbnailException();
                    }
                    thumbnailUrl = imageUrl;
                })
                .flatMap(imageUrl -> uploadMoment(imageUrl))
                .subscribe(response -> {
                    if (response.result.momentSeq == 0) {
                        // retry once when the server returns no moment seq
                        if (retryCount == 0) {
                            LogManager.error("MomentUpload", "moment upload error :  response result momentSeq is zero");
                            submitted = false;
                            retryCount++;
                            binding.loadingView.setVisibility(View.GONE);
                            submitMoment(new Object());
                        } else {
                            // Thrown inside onNext on the second zero momentSeq, so it is not
                            // delivered to the error callback below.
                            throw new ServiceException();
                        }
                    } else {
                        submitted = true;
                        binding.loadingView.setVisibility(View.GONE);

                        ActivityUtils.startMomentWithIds(
                                getActivity(),
                                MomentActivity.MomentMode.UPLOAD,
                                response.result.momentSeq,
                                uploadModel.channelSeq);

                        AnalyticsLogger.event().momentUpload(getPlaybackContext().channel.getValue().getName(),
                                getPlaybackContext().channel.getValue().getChannelSeq(),
                                getPlaybackContext().video.getValue().getTitle(),
                                getPlaybackContext().video.getValue().getVideoSeq(),
                                response.result.momentSeq,
                                response.result.title,
                                (long) uploadModel.momentStartSec / 1000L,
                                (long) uploadModel.momentEndSec / 1000L - (long) uploadModel.momentStartSec / 1000L,
                                response.result.user.userType == UserType.USER ? "user" : "nonuser");

                        MomentEvent.uploadDone();
                        // Temporary moment images are cleared only after a successful upload.
                        ImageChooserUtil.clearMomentDirectory();
                        getActivity().finish();
                        binding.postButton.setEnabled(true);
                    }
                }, e -> {
                    binding.loadingView.setVisibility(View.GONE);
                    LogManager.error("MomentUpload", "moment error : " + e);
                    if (e instanceof NoNetworkException) {
                        Toast.makeText(getActivity(), R.string.moment_play_network_error, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), R.string.error_tryagain, Toast.LENGTH_SHORT).show();
                    }
                    // Re-enables the button so the user can try again after any error.
                    binding.postButton.setEnabled(true);
                }));
    }

    private Observable<VApi.Response<MomentModel>> uploadMoment(String imageUrl) {
        // The API takes seconds as floats; 12500 ms becomes 12.5.
        return ApiManager.from(VApplication.c()).getContentService()
                .uploadMoment(uploadModel.video.getVideoSeq(),
                        uploadModel.momentStartSec / 1000.0f,
                        uploadModel.momentEndSec / 1000.0f,
                        uploadModel.title,
                        imageUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits "" instead of failing when there is no file to upload.
     */
    public Observable<String> uploadThumbnail(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return Observable.just("");
        }
        File choosenImg = new File(fileName);
        if (!choosenImg.exists()) {
            return Observable.just("");
        }
        return ApiManager.from(getActivity()).getUploadService()
                .uploadImg(Attendant.createTextPart("type", "LIVE"),
                        Attendant.createFilePart("image", "image/jpeg", fileName, choosenImg))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response.result.image);
    }

    public static MomentUploadFragment newInstance(Bundle bundle) {
        MomentUploadFragment fragment = new MomentUploadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Appends the menu label to the title and styles only the label: 16dp bold, opaque black with
     * a title and half-transparent black without one.
     */
    public CharSequence styleTitle(String title, boolean isWithTitle) {
        CharSequence cs = new SpannableString(title + menuLabelPrefix);
        // Span indices: title "ab" with a label of length 5 gives start 2 and end 7.
        int start = title.length();
        int end = start + menuLabelPrefix.length();

        if (menuLabelPrefix.length() > 0) {
            ((Spannable) cs).setSpan(new AbsoluteSizeSpan(16, true), start, end, 0);
            ((Spannable) cs).setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
            if (isWithTitle) {
                ((Spannable) cs).setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), start, end, 0);
            } else {
                ((Spannable) cs).setSpan(new ForegroundColorSpan(Color.parseColor("#80000000")), start, end, 0);
            }
        }
        return cs;
    }
}
