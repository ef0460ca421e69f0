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
 * View binding for a FrameLayout root holding a progress image; the root itself doubles as the
 * content holder.
 */
public final class ActivityAbssnsloginBinding implements ViewBinding {
    @NonNull
    public final FrameLayout loginActivityContentHolder;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView progress;

    private ActivityAbssnsloginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loginActivityContentHolder, @NonNull ImageView progress) {
        this.rootView = rootView;
        this.loginActivityContentHolder = loginActivityContentHolder;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAbssnsloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAbssnsloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterwards, so bind sees the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.G, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAbssnsloginBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) rootView;
        ImageView progress = (ImageView) rootView.findViewById(R.id.xK);
        if (progress != null) {
            return new ActivityAbssnsloginBinding((FrameLayout) rootView, frameLayout, progress);
        }
        // Fails fast with the resource name so a layout missing the progress view is reported at
        // bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.xK)));
    }
}
