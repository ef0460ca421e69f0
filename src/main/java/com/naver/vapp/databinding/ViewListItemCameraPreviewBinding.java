package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for a layout whose root is a single FrameLayout with no child views exposed.
 */
public final class ViewListItemCameraPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewListItemCameraPreviewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewListItemCameraPreviewBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so the null check is done by hand; a
        // root of any type other than FrameLayout fails with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewListItemCameraPreviewBinding((FrameLayout)rootView);
    }

    @NonNull
    public static ViewListItemCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewListItemCameraPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, so that parent still supplies
        // layout params. If attachToParent is true, parent must not be null.
        View view = inflater.inflate(R.layout.xg, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
