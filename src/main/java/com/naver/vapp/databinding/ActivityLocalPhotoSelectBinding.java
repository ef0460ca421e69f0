package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for a layout whose root is a RelativeLayout holding one required FrameLayout; bind
 * fails fast if that child is absent.
 */
public final class ActivityLocalPhotoSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragmentArea;

    private ActivityLocalPhotoSelectBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragmentArea) {
        this.rootView = rootView;
        this.fragmentArea = fragmentArea;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalPhotoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the caller's flag alone decides attachment; passing true
        // here would attach and then return the parent, not the root.
        View root = inflater.inflate(R.layout.M, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalPhotoSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.Vm;
            FrameLayout fragmentArea = rootView.findViewById(id);
            if (fragmentArea == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a RelativeLayout.
            return new ActivityLocalPhotoSelectBinding((RelativeLayout) rootView, fragmentArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
