package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.zentemex.ui.ZenteMexView;
import com.naver.zentemex.video.VideoView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;

/**
 * View binding for R.layout.fh, the picture-in-picture player. Its root is a ZenteMexView, and
 * the 17 child views for controls, progress, cover and video are all required.
 */
public final class ViewPipBinding implements ViewBinding {

    @NonNull
    private final ZenteMexView rootView;

    @NonNull
    public final ImageView ad;

    @NonNull
    public final ImageView backgroundAudio;

    @NonNull
    public final ConstraintLayout baseButton;

    @NonNull
    public final ImageView buffering;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final ImageView nextVideo;

    @NonNull
    public final ConstraintLayout playCommandLayout;

    @NonNull
    public final ImageView playOrPause;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AlphaPressedFrameLayout progressContainer;

    @NonNull
    public final ImageView retry;

    @NonNull
    public final ImageView returnToVideo;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final ConstraintLayout videoCover;

    @NonNull
    public final VideoView videoView;

    private ViewPipBinding(@NonNull ZenteMexView rootView, @NonNull ImageView ad,
            @NonNull ImageView backgroundAudio, @NonNull ConstraintLayout baseButton,
            @NonNull ImageView buffering, @NonNull ConstraintLayout buttonLayout,
            @NonNull ImageView close, @NonNull ImageView coverView, @NonNull ImageView nextVideo,
            @NonNull ConstraintLayout playCommandLayout, @NonNull ImageView playOrPause,
            @NonNull ProgressBar progress, @NonNull AlphaPressedFrameLayout progressContainer,
            @NonNull ImageView retry, @NonNull ImageView returnToVideo, @NonNull ImageView setting,
            @NonNull ConstraintLayout videoCover, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.ad = ad;
        this.backgroundAudio = backgroundAudio;
        this.baseButton = baseButton;
        this.buffering = buffering;
        this.buttonLayout = buttonLayout;
        this.close = close;
        this.coverView = coverView;
        this.nextVideo = nextVideo;
        this.playCommandLayout = playCommandLayout;
        this.playOrPause = playOrPause;
        this.progress = progress;
        this.progressContainer = progressContainer;
        this.retry = retry;
        this.returnToVideo = returnToVideo;
        this.setting = setting;
        this.videoCover = videoCover;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ZenteMexView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the parent's layout params. Adding to the parent is
        // done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in field order. id always holds the view being looked up, so the
            // error reports the first one absent.
            id = R.id.h2;
            ImageView ad = rootView.findViewById(R.id.h2);
            if (ad == null) {
                break missingId;
            }

            id = R.id.x4;
            ImageView backgroundAudio = rootView.findViewById(R.id.x4);
            if (backgroundAudio == null) {
                break missingId;
            }

            id = R.id.a5;
            ConstraintLayout baseButton = rootView.findViewById(R.id.a5);
            if (baseButton == null) {
                break missingId;
            }

            id = R.id.n8;
            ImageView buffering = rootView.findViewById(R.id.n8);
            if (buffering == null) {
                break missingId;
            }

            id = R.id.r8;
            ConstraintLayout buttonLayout = rootView.findViewById(R.id.r8);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.fc;
            ImageView close = rootView.findViewById(R.id.fc);
            if (close == null) {
                break missingId;
            }

            id = R.id.pf;
            ImageView coverView = rootView.findViewById(R.id.pf);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.DD;
            ImageView nextVideo = rootView.findViewById(R.id.DD);
            if (nextVideo == null) {
                break missingId;
            }

            id = R.id.NH;
            ConstraintLayout playCommandLayout = rootView.findViewById(R.id.NH);
            if (playCommandLayout == null) {
                break missingId;
            }

            id = R.id.GH;
            ImageView playOrPause = rootView.findViewById(R.id.GH);
            if (playOrPause == null) {
                break missingId;
            }

            id = R.id.xK;
            ProgressBar progress = rootView.findViewById(R.id.xK);
            if (progress == null) {
                break missingId;
            }

            id = R.id.BK;
            AlphaPressedFrameLayout progressContainer = rootView.findViewById(R.id.BK);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.aM;
            ImageView retry = rootView.findViewById(R.id.aM);
            if (retry == null) {
                break missingId;
            }

            id = R.id.eM;
            ImageView returnToVideo = rootView.findViewById(R.id.eM);
            if (returnToVideo == null) {
                break missingId;
            }

            id = R.id.fP;
            ImageView setting = rootView.findViewById(R.id.fP);
            if (setting == null) {
                break missingId;
            }

            id = R.id.Z40;
            ConstraintLayout videoCover = rootView.findViewById(R.id.Z40);
            if (videoCover == null) {
                break missingId;
            }

            id = R.id.b50;
            // The video surface is looked up like any other child, and a layout without it fails
            // here just as it would for a missing button.
            VideoView videoView = rootView.findViewById(R.id.b50);
            if (videoView == null) {
                break missingId;
            }

            // The root must be a ZenteMexView, or the cast throws ClassCastException.
            return new ViewPipBinding((ZenteMexView) rootView, ad, backgroundAudio, baseButton,
                    buffering, buttonLayout, close, coverView, nextVideo, playCommandLayout,
                    playOrPause, progress, progressContainer, retry, returnToVideo, setting,
                    videoCover, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name of the first missing view is put into the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
