package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;

/**
 * View binding for R.layout.eh, a photo gallery cell. The root is a FrameLayout, and all eight
 * child views are required.
 */
public final class ViewPhotoGalleryItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout borderEffect;

    @NonNull
    public final TextView icoComment;

    @NonNull
    public final TextView icoCommentEmotionAlone;

    @NonNull
    public final TextView icoEmotion;

    @NonNull
    public final LinearLayout icoFeedBackground;

    @NonNull
    public final UrlImageView img;

    @NonNull
    public final Button select;

    @NonNull
    public final FrameLayout selectarea;

    private ViewPhotoGalleryItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout borderEffect, @NonNull TextView icoComment,
            @NonNull TextView icoCommentEmotionAlone, @NonNull TextView icoEmotion,
            @NonNull LinearLayout icoFeedBackground, @NonNull UrlImageView img,
            @NonNull Button select, @NonNull FrameLayout selectarea) {
        this.rootView = rootView;
        this.borderEffect = borderEffect;
        this.icoComment = icoComment;
        this.icoCommentEmotionAlone = icoCommentEmotionAlone;
        this.icoEmotion = icoEmotion;
        this.icoFeedBackground = icoFeedBackground;
        this.img = img;
        this.select = select;
        this.selectarea = selectarea;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhotoGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhotoGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. It is attached afterwards only if asked,
        // and a null parent then throws.
        View root = inflater.inflate(R.layout.eh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPhotoGalleryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Every lookup sets id first. The first missing view stops the search, and its name is
            // put in the exception.
            id = R.id.T5;
            FrameLayout borderEffect = rootView.findViewById(R.id.T5);
            if (borderEffect == null) {
                break missingId;
            }

            id = R.id.Cp;
            TextView icoComment = rootView.findViewById(R.id.Cp);
            if (icoComment == null) {
                break missingId;
            }

            id = R.id.Dp;
            TextView icoCommentEmotionAlone = rootView.findViewById(R.id.Dp);
            if (icoCommentEmotionAlone == null) {
                break missingId;
            }

            id = R.id.Fp;
            TextView icoEmotion = rootView.findViewById(R.id.Fp);
            if (icoEmotion == null) {
                break missingId;
            }

            id = R.id.Gp;
            LinearLayout icoFeedBackground = rootView.findViewById(R.id.Gp);
            if (icoFeedBackground == null) {
                break missingId;
            }

            id = R.id.Tq;
            UrlImageView img = rootView.findViewById(R.id.Tq);
            if (img == null) {
                break missingId;
            }

            id = R.id.CO;
            Button select = rootView.findViewById(R.id.CO);
            if (select == null) {
                break missingId;
            }

            id = R.id.MO;
            FrameLayout selectarea = rootView.findViewById(R.id.MO);
            if (selectarea == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout.
            return new ViewPhotoGalleryItemBinding((FrameLayout) rootView, borderEffect, icoComment,
                    icoCommentEmotionAlone, icoEmotion, icoFeedBackground, img, select,
                    selectarea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning a half-filled binding, so every
        // public field is non-null once bind returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
