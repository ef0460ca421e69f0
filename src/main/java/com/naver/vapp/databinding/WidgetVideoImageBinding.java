package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

import java.util.Objects;

/**
 * Binds a merge-style video image layout; rootLayout is a child FrameLayout, distinct from
 * rootView, which is the parent the views were merged into.
 */
public final class WidgetVideoImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView border;
    @NonNull
    public final ImageView placeholder;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView videoImage;
    @NonNull
    public final ImageView vr360Logo;

    private WidgetVideoImageBinding(@NonNull View rootView, @NonNull ImageView border, @NonNull ImageView placeholder, @NonNull FrameLayout rootLayout, @NonNull ImageView videoImage, @NonNull ImageView vr360Logo) {
        this.rootView = rootView;
        this.border = border;
        this.placeholder = placeholder;
        this.rootLayout = rootLayout;
        this.videoImage = videoImage;
        this.vr360Logo = vr360Logo;
    }

    @NonNull
    public static WidgetVideoImageBinding bind(@NonNull View view) {
        // Five views are checked in order; id is advanced before each lookup so the message names
        // whichever one is missing first.
        int id = R.id.border;
        ImageView border = (ImageView) view.findViewById(R.id.border);
        if (border != null) {
            id = R.id.placeholder;
            ImageView placeholder = (ImageView) view.findViewById(R.id.placeholder);
            if (placeholder != null) {
                id = R.id.rootLayout;
                FrameLayout rootLayout = (FrameLayout) view.findViewById(R.id.rootLayout);
                if (rootLayout != null) {
                    id = R.id.videoImage;
                    ImageView videoImage = (ImageView) view.findViewById(R.id.videoImage);
                    if (videoImage != null) {
                        id = R.id.vr360Logo;
                        ImageView vr360Logo = (ImageView) view.findViewById(R.id.vr360Logo);
                        if (vr360Logo != null) {
                            return new WidgetVideoImageBinding(view, border, placeholder, rootLayout, videoImage, vr360Logo);
                        }
                    }
                }
            }
        }
        // Thrown as NullPointerException when any required view is absent, for example if the
        // layout drops vr360Logo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WidgetVideoImageBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails here with the message "parent" rather than inside the inflater.
        Objects.requireNonNull(viewGroup, "parent");
        // Inflating into viewGroup attaches the children at once; a second call adds a second set
        // of views to the same parent.
        layoutInflater.inflate(R.layout.widget_video_image, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
