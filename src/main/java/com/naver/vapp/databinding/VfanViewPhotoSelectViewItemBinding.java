package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.base.widget.vfan.board.M2Progress;

/**
 * View binding for a photo select item; the root must be a RelativeLayout.
 */
public final class VfanViewPhotoSelectViewItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final M2Progress progress;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final ImageView videoPlayButton;

    @NonNull
    public final UrlImageView viewItem;

    /**
     * bandLoadingProgress is stored as progress, loading as loadingLayout and videoPlayBtn as
     * videoPlayButton.
     */
    private VfanViewPhotoSelectViewItemBinding(@NonNull RelativeLayout rootView,
            @NonNull M2Progress bandLoadingProgress, @NonNull RelativeLayout loading,
            @NonNull ImageView videoPlayBtn, @NonNull UrlImageView viewItem) {
        this.rootView = rootView;
        this.progress = bandLoadingProgress;
        this.loadingLayout = loading;
        this.videoPlayButton = videoPlayBtn;
        this.viewItem = viewItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VfanViewPhotoSelectViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VfanViewPhotoSelectViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false, then a manual addView, so the root always gets parent layout params but is
        // attached only on request.
        View root = inflater.inflate(R.layout.vfan_view_photo_select_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VfanViewPhotoSelectViewItemBinding bind(@NonNull View rootView) {
        // Tracks the id currently being checked so a failure reports the right view.
        int id;
        missingId: {
            id = R.id.bandLoadingProgress;
            M2Progress progress = (M2Progress) rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.loading;
            RelativeLayout loadingLayout = (RelativeLayout) rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.videoPlayBtn;
            ImageView videoPlayButton = (ImageView) rootView.findViewById(id);
            if (videoPlayButton == null) {
                break missingId;
            }

            id = R.id.viewItem;
            UrlImageView viewItem = (UrlImageView) rootView.findViewById(id);
            if (viewItem == null) {
                break missingId;
            }

            return new VfanViewPhotoSelectViewItemBinding((RelativeLayout) rootView, progress,
                    loadingLayout, videoPlayButton, viewItem);
        }
        // Every id is required, so a layout variant without any of the four views cannot be bound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
