package tv.vlive.ui.upload;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentUploadPrepareBinding;
import com.naver.vapp.model.v.common.AuthChannelWrapper;
import com.naver.vapp.utils.ImageUtil;
import com.naver.vapp.utils.TimeUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.vlive.application.Event;
import tv.vlive.ui.imagechoice.ImageChoiceContext;
import tv.vlive.ui.model.UploadVideo;
import tv.vlive.util.Keyboard;
import tv.vlive.util.gson.GsonUtil;

/**
 * Collects a title and an optional custom thumbnail for the chosen video, then starts the upload
 * and finishes the activity.
 */
public class UploadPrepareFragment extends UploadFragment
        implements View.OnFocusChangeListener, TextView.OnEditorActionListener, TextWatcher {
    private FragmentUploadPrepareBinding binding;
    private UploadVideo video;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects a "VIDEO" argument; without one this throws.
        video = GsonUtil.fromJson(getArguments().getString("VIDEO"), UploadVideo.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUploadPrepareBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupInputListeners() {
        binding.titleEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.titleEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // The three touch listeners close the keyboard on a tap outside the title; returning false
        // lets the touch reach the views beneath.
        binding.getRoot().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboard();
            }
            return false;
        });

        binding.keyboardDim.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboard();
            }
            return false;
        });

        binding.contentArea.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboard();
            }
            return false;
        });

        binding.titleEdit.setOnFocusChangeListener(this);
        binding.titleEdit.setOnEditorActionListener(this);
        binding.titleEdit.addTextChangedListener(this);
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        RxView.clicks(binding.backButton)
                .subscribe(o -> cancelUpload());

        RxView.clicks(binding.changeVideoButton)
                .subscribe(o -> confirmSelection());

        RxView.clicks(binding.closeButton)
                .subscribe(v -> closeActivity());

        RxView.clicks(binding.thumbnailButton)
                .subscribe(o -> showImageChoice());

        RxView.clicks(binding.previewButton)
                .subscribe(o -> openVideoPlayer());

        RxView.clicks(binding.uploadButton)
                .subscribe(o -> publishVideo());

        uploadContext.imageChoice.thumbnailUrl.subscribe(s -> showThumbnail(s));
    }

    private void cancelUpload() {
        // Back discards the title and thumbnail, so the next prepare screen starts empty.
        uploadContext.imageChoice.thumbnailUrl.setValue("");
        uploadContext.setTitle("");

        getFragmentManager().popBackStack();
    }

    private void confirmSelection() {
        // The pick screen reads this on its next showPrepareFragment and reselects this video.
        uploadContext.returnedVideo = video;

        getFragmentManager().popBackStack();
    }

    private void closeActivity() {
        getActivity().finish();
    }

    private void showImageChoice() {
        uploadContext.imageChoice.dispatch(ImageChoiceContext.Event.Show);

        hideKeyboard();
    }

    private void openVideoPlayer() {
        if (getFragmentManager().findFragmentById(R.id.upload_navigation) instanceof UploadPlayerFragment) {
            return;
        }

        Fragment fragment = new UploadPlayerFragment();

        Bundle args = new Bundle();
        args.putString("VIDEO", GsonUtil.toJson(video));
        fragment.setArguments(args);

        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                )
                .add(R.id.upload_navigation, fragment)
                .addToBackStack(null)
                .commit();
    }

    @SuppressLint("CheckResult")
    private void publishVideo() {
        if (!hasText(binding.titleEdit.getText().toString())) {
            Toast.makeText(getActivity(), binding.titleEdit.getHint().toString(), Toast.LENGTH_SHORT).show();
            return;
        }

        List<AuthChannelWrapper> selectedChannels = uploadContext.selectedChannels;
        // With no channel selected the tap does nothing, and no message shows.
        if (selectedChannels == null || selectedChannels.size() == 0) {
            return;
        }

        Set<Integer> channelSeqs = new HashSet<>();
        Set<Integer> fanshipSeqs = new HashSet<>();
        // The promotion channel is the first channel, unless a channel that is not channel-plus is
        // found; then it is the last such one. isAllPublic stays true only if every channel is
        // channel-plus.
        int channelPromotionSeq = -1;
        boolean isAllPublic = true;

        for (AuthChannelWrapper selectedChannel : selectedChannels) {
            int channelSeq = selectedChannel.authChannel.channelSeq;

            if (channelPromotionSeq == -1) {
                channelPromotionSeq = channelSeq;
            }

            channelSeqs.add(channelSeq);

            if (!selectedChannel.authChannel.isChannelPlus()) {
                isAllPublic = false;
                channelPromotionSeq = channelSeq;
            }

            if (selectedChannel.fanshipPackage != null) {
                fanshipSeqs.add(selectedChannel.fanshipPackage.fanshipBundleSeq);
            }
        }

        // Copies into effectively final locals so the lambda below can capture them.
        int fixedChannelPromotionSeq = channelPromotionSeq;
        boolean fixedIsAllPublic = isAllPublic;

        // The upload runs after the thumbnail upload emits, while the activity finishes at once
        // below, so the subscription outlives this screen.
        uploadContext.imageChoice.uploadThumbnail()
                .subscribe(imageUrl -> {
                    uploadContext.uploader().upload(video.url, uploadContext.getTitle(), imageUrl,
                            channelSeqs, fixedChannelPromotionSeq, fixedIsAllPublic, fanshipSeqs);
                });

        Event.postUploadStart();

        logChannelUpload(selectedChannels);

        getActivity().finish();
    }

    private void showKeyboard() {
        Keyboard.show(binding.titleEdit);
        binding.keyboardDim.setVisibility(View.VISIBLE);
    }

    private void hideKeyboard() {
        Keyboard.hide(binding.titleEdit);
        binding.keyboardDim.setVisibility(View.GONE);
    }

    private boolean hasText(String text) {
        // A title of only whitespace counts as empty.
        return !(text.trim().length() <= 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupInputListeners();
        bindClickListeners();
        populateVideo();
    }

    private void populateVideo() {
        ImageUtil.loadVideoThumbnail(binding.videoThumbnail, video.url, true);
        // The duration is stored in milliseconds and formatted in seconds, e.g. 65000 gives 65.
        binding.durationText.setText(TimeUtils.formatDuration(video.duration / 1000));
        binding.titleEdit.setText(uploadContext.getTitle());

        showThumbnail(uploadContext.imageChoice.thumbnailUrl.getValue());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
        }

        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            showKeyboard();
        } else {
            hideKeyboard();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (hasText(text.toString())) {
            // Button colours signal whether the title is usable; the check in publishVideo still
            // enforces it.
            binding.uploadButton.setTextColor(Color.parseColor("#464659"));
            binding.uploadButton.setBackgroundColor(Color.parseColor("#54f7ff"));
        } else {
            binding.uploadButton.setTextColor(Color.parseColor("#66000000"));
            binding.uploadButton.setBackgroundColor(Color.parseColor("#1a000000"));
        }

        // Every edit is saved to the context so the title survives leaving and reopening this
        // screen.
        uploadContext.setTitle(text.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void showThumbnail(String thumbnailUrl) {
        // Null or empty hides the custom thumbnail overlay and clears the image.
        if (TextUtils.isEmpty(thumbnailUrl)) {
            binding.customThumbnail.setImageURI(Uri.EMPTY);
            binding.customThumbnail.setVisibility(View.GONE);
            binding.customThumbnailDim.setVisibility(View.GONE);
            binding.customThumbnailFrame.setVisibility(View.GONE);
        } else {
            binding.customThumbnail.setImageURI(Uri.parse(thumbnailUrl));
            binding.customThumbnail.setVisibility(View.VISIBLE);
            binding.customThumbnailDim.setVisibility(View.VISIBLE);
            binding.customThumbnailFrame.setVisibility(View.VISIBLE);
        }
    }

    private void logChannelUpload(List<AuthChannelWrapper> selectedChannel) {
        final String KEY_VIDEO_UPLOAD_PREPARE = "video_upload_prepare";
        final String KEY_VIDEO_UPLOAD = "video_upload";
        final String CHANNEL_ID = "channel_id";

        new BALog()
                .setSceneId(KEY_VIDEO_UPLOAD_PREPARE)
                .setAction(BAAction.CLICK)
                .setClassifier(KEY_VIDEO_UPLOAD)
                .putExtra(CHANNEL_ID, Integer.valueOf(selectedChannel.get(0).authChannel.channelSeq))
                .send();
    }
}
