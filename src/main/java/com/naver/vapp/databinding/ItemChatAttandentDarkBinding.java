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
 * This mirrors ItemChatAttandentBinding exactly but inflates a different layout; both need the
 * same two child ids.
 */
public final class ItemChatAttandentDarkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView celebMark;
    @NonNull
    public final ImageView image;

    private ItemChatAttandentDarkBinding(@NonNull FrameLayout rootView, @NonNull ImageView celebMark,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.celebMark = celebMark;
        this.image = image;
    }

    @NonNull
    public static ItemChatAttandentDarkBinding bind(@NonNull View rootView) {
        // The id is tracked before each lookup so the thrown message names the first missing view.
        int id = R.id.M9;
        ImageView celebMark = (ImageView) rootView.findViewById(R.id.M9);
        if (celebMark != null) {
            id = R.id.Wp;
            ImageView image = (ImageView) rootView.findViewById(R.id.Wp);
            if (image != null) {
                return new ItemChatAttandentDarkBinding((FrameLayout) rootView, celebMark, image);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChatAttandentDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatAttandentDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, then added manually when requested; attachToParent with a null
        // parent throws.
        View root = inflater.inflate(R.layout.S6, parent, false);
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
