package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;

/**
 * View binding for a profile image with a stroke overlay; the root must be a RelativeLayout.
 */
public final class VfanViewProfileImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UrlImageView profileImage;

    @NonNull
    public final View strokeView;

    private VfanViewProfileImageBinding(@NonNull RelativeLayout rootView,
            @NonNull UrlImageView profileImageView, @NonNull View strokeView) {
        this.rootView = rootView;
        this.profileImage = profileImageView;
        this.strokeView = strokeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VfanViewProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static VfanViewProfileImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vfan_view_profile_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VfanViewProfileImageBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the thrown message names the missing view.
        int id;
        missingId: {
            id = R.id.profileImageView;
            UrlImageView profileImage = (UrlImageView) rootView.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.strokeView;
            // No cast is needed because any View type is accepted for the stroke.
            View strokeView = rootView.findViewById(id);
            if (strokeView == null) {
                break missingId;
            }

            return new VfanViewProfileImageBinding((RelativeLayout) rootView, profileImage,
                    strokeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
