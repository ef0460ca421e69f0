package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for the attendant item; both child views are required.
 */
public final class ItemChatAttandentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView celebMark;
    @NonNull
    public final ImageView image;

    private ItemChatAttandentBinding(@NonNull FrameLayout rootView, @NonNull ImageView celebMark,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.celebMark = celebMark;
        this.image = image;
    }

    @NonNull
    public static ItemChatAttandentBinding bind(@NonNull View rootView) {
        // The id is updated before each lookup so the error message can name whichever view was
        // missing first.
        int id = R.id.M9;
        ImageView celebMark = (ImageView) rootView.findViewById(R.id.M9);
        if (celebMark != null) {
            id = R.id.Wp;
            ImageView image = (ImageView) rootView.findViewById(R.id.Wp);
            if (image != null) {
                return new ItemChatAttandentBinding((FrameLayout) rootView, celebMark, image);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChatAttandentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatAttandentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached and added by hand afterwards; with attachToParent
        // true and a null parent, this throws.
        View root = inflater.inflate(R.layout.R6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
