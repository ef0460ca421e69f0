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

public final class ListitemStickerTabBinding implements ViewBinding {
    @NonNull
    public final ImageView animationBadge;
    @NonNull
    public final ImageView stickerTabImage;
    @NonNull
    public final View stickerTabNewBadge;
    @NonNull
    private final RelativeLayout rootView;

    private ListitemStickerTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView animationBadge, @NonNull ImageView stickerTabImage, @NonNull View stickerTabNewBadge) {
        this.rootView = rootView;
        this.animationBadge = animationBadge;
        this.stickerTabImage = stickerTabImage;
        this.stickerTabNewBadge = stickerTabNewBadge;
    }

    @NonNull
    public static ListitemStickerTabBinding bind(@NonNull View view) {
        // Each lookup only runs if the previous one succeeded, and id tracks the current lookup so
        // the thrown exception reports the missing view.
        int id = R.id.hu;
        ImageView animationBadge = (ImageView) view.findViewById(R.id.hu);
        if (animationBadge != null) {
            id = R.id.ju;
            ImageView stickerTabImage = (ImageView) view.findViewById(R.id.ju);
            if (stickerTabImage != null) {
                id = R.id.ku;
                // Kept as a plain View, so the badge may be any view type in the layout.
                View stickerTabNewBadge = view.findViewById(R.id.ku);
                if (stickerTabNewBadge != null) {
                    // The root is cast to RelativeLayout only after all children are found, so a
                    // wrong root type surfaces as ClassCastException, not as a missing-view error.
                    return new ListitemStickerTabBinding((RelativeLayout) view, animationBadge, stickerTabImage, stickerTabNewBadge);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListitemStickerTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemStickerTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Parent is used only for layout params here; attaching happens separately so bind always
        // receives the inflated root.
        View view = layoutInflater.inflate(R.layout.V9, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
