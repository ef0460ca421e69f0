package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;

import java.util.Objects;

/**
 * Binds a merge-style refresh layout: its views are added straight into the parent, so the parent
 * itself is the root.
 */
public final class WidgetRefreshBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LottieAnimationView progressBar;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final FrameLayout readyImage;

    private WidgetRefreshBinding(@NonNull View rootView, @NonNull LottieAnimationView progressBar, @NonNull LinearLayout progressLayout, @NonNull FrameLayout readyImage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.readyImage = readyImage;
    }

    @NonNull
    public static WidgetRefreshBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and id tracks the current one, so the exception names the
        // first view not found.
        int id = R.id.progressBar;
        LottieAnimationView progressBar = (LottieAnimationView) view.findViewById(R.id.progressBar);
        if (progressBar != null) {
            id = R.id.progressLayout;
            LinearLayout progressLayout = (LinearLayout) view.findViewById(R.id.progressLayout);
            if (progressLayout != null) {
                id = R.id.readyImage;
                FrameLayout readyImage = (FrameLayout) view.findViewById(R.id.readyImage);
                if (readyImage != null) {
                    return new WidgetRefreshBinding(view, progressBar, progressLayout, readyImage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WidgetRefreshBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent is required because the layout's children are inflated directly into it and
        // there is no standalone root.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.widget_refresh, viewGroup);
        // Binding the parent, not the inflate result, makes getRoot return the caller's ViewGroup.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
