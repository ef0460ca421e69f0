package com.peldatia.vfan.feature.board.mediaviewer.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.naver.vapp.base.widget.vfan.ScalableImageView;
import com.peldatia.vfan.feature.board.mediaviewer.MediaViewerBaseFragment;
import com.peldatia.vfan.helper.image.ThumbnailType;
import com.peldatia.vfan.helper.image.ThumbnailUrlHelper;
import com.peldatia.vfan.util.Logger;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.naver.vapp.R;

/**
 * 사진 보기.
 */

public class PhotoViewerFragment extends MediaViewerBaseFragment {
    private static final Logger logger2 = Logger.getLogger(PhotoViewerFragment.class.getSimpleName());

    private ImageView progressView;
    private SubsamplingScaleImageView imageView;
    private ScalableImageView gifImageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vfan_fragment_photo_viewer, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressView = (ImageView)view.findViewById(R.id.progress);
        imageView = (SubsamplingScaleImageView)view.findViewById(R.id.image_view);
        gifImageView = (ScalableImageView)view.findViewById(R.id.image_view_gif);
        gifImageView.setOnClickListener(controlsToggleListener);
        gifImageView.setClickable(true);
        gifImageView.setFullStrech(true);
        gifImageView.setEnableZoom(true);
        loadPhoto();
    }

    /**
     * Chooses between a GIF path, loaded into the zoomable GIF view, and a bitmap path that feeds
     * the subsampling viewer.
     */
    private void loadPhoto() {
        // Called from onViewCreated; a detached fragment has no resources or context to load with.
        if (!isAdded()) {
            return;
        }

        if (feedPreview == null || TextUtils.isEmpty(feedPreview.getUrl())) {
            showErrorMessage(getResources().getString(R.string.vfan_photoviewer_message_cannot_load_photo));
            return;
        }

        progressView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.vfan_anim_rotate));
        progressView.setVisibility(View.VISIBLE);
        String url = feedPreview.getUrl();

        ViewTarget<SubsamplingScaleImageView, Bitmap> target = null;
        // The GIF test is a substring check on the URL in two cases only, so ".Gif" takes the
        // bitmap path; target is built only for that path.
        if (!(url.contains(".gif") || url.contains(".GIF"))) {
            target = new ViewTarget<SubsamplingScaleImageView, Bitmap>(imageView) {

                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // The subsampling viewer cannot take a Glide target directly, so the decoded
                    // bitmap is handed over by hand and the spinner stopped here.
                    ImageSource source = ImageSource.bitmap(bitmap);
                    imageView.setImage(source);
                    progressView.clearAnimation();
                    progressView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    showErrorMessage(getResources().getString(R.string.vfan_photoviewer_message_cannot_load_photo));
                    progressView.clearAnimation();
                    progressView.setVisibility(View.GONE);
                }
            };

        }

        try {
            String downloadUrl = feedPreview.getUrl();
            if (downloadUrl.contains(".gif") || downloadUrl.contains(".GIF")) {
                Glide.with(getContext())
                    .load(ThumbnailUrlHelper.getThumbnailUrl(feedPreview.getUrl(), ThumbnailType.PHOTO_LARGE))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            showErrorMessage(getResources().getString(R.string.vfan_photoviewer_message_cannot_load_photo));
                            progressView.clearAnimation();
                            progressView.setVisibility(View.GONE);
                            // Returning false lets Glide still run its normal target handling
                            // after this listener.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressView.clearAnimation();
                            progressView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(gifImageView);
            } else {
                Glide.with(getContext())
                    .asBitmap()
                    .load(ThumbnailUrlHelper.getThumbnailUrl(feedPreview.getUrl(), ThumbnailType.PHOTO_LARGE))
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(target);
            }
        } catch (IllegalArgumentException e) {
            // IGNORE
        }

        // Runs right after starting the request, before it completes, clearing any earlier error;
        // a later failure shows it again.
        hideErrorMessage();
    }

    public static MediaViewerBaseFragment newInstance(Bundle args) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    @Override
    public void play() {
    }
}
