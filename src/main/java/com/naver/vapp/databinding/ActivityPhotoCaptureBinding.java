package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;

/**
 * View binding for the photo capture screen; all seven children are required and bind fails on the
 * first missing one.
 */
public final class ActivityPhotoCaptureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout multiphotoEditLayer;

    @NonNull
    public final ImageView multiphotoGalleryEdit;

    @NonNull
    public final ImageView multiphotoGalleryRotate;

    @NonNull
    public final UrlImageView multiphotoPhotoImage;

    @NonNull
    public final TextView rightActionTextView;

    @NonNull
    public final RelativeLayout titleBg;

    /**
     * The constructor parameter is named backBtn but is stored in backButton.
     */
    private ActivityPhotoCaptureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
            @NonNull RelativeLayout multiphotoEditLayer, @NonNull ImageView multiphotoGalleryEdit,
            @NonNull ImageView multiphotoGalleryRotate, @NonNull UrlImageView multiphotoPhotoImage,
            @NonNull TextView rightActionTextView, @NonNull RelativeLayout titleBg) {
        this.rootView = rootView;
        this.backButton = backBtn;
        this.multiphotoEditLayer = multiphotoEditLayer;
        this.multiphotoGalleryEdit = multiphotoGalleryEdit;
        this.multiphotoGalleryRotate = multiphotoGalleryRotate;
        this.multiphotoPhotoImage = multiphotoPhotoImage;
        this.rightActionTextView = rightActionTextView;
        this.titleBg = titleBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is the layout itself rather than the parent.
        View root = inflater.inflate(R.layout.P, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoCaptureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order, so the error names the first absent id in this sequence,
            // not every missing one.
            id = R.id.s4;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cC;
            RelativeLayout multiphotoEditLayer = rootView.findViewById(id);
            if (multiphotoEditLayer == null) {
                break missingId;
            }

            id = R.id.dC;
            ImageView multiphotoGalleryEdit = rootView.findViewById(id);
            if (multiphotoGalleryEdit == null) {
                break missingId;
            }

            id = R.id.eC;
            ImageView multiphotoGalleryRotate = rootView.findViewById(id);
            if (multiphotoGalleryRotate == null) {
                break missingId;
            }

            id = R.id.fC;
            // findViewById is generic, so a view of the wrong class only fails at this assignment
            // with ClassCastException.
            UrlImageView multiphotoPhotoImage = rootView.findViewById(id);
            if (multiphotoPhotoImage == null) {
                break missingId;
            }

            id = R.id.rM;
            TextView rightActionTextView = rootView.findViewById(id);
            if (rightActionTextView == null) {
                break missingId;
            }

            id = R.id.nY;
            RelativeLayout titleBg = rootView.findViewById(id);
            if (titleBg == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or the cast throws.
            return new ActivityPhotoCaptureBinding((RelativeLayout) rootView, backButton,
                    multiphotoEditLayer, multiphotoGalleryEdit, multiphotoGalleryRotate,
                    multiphotoPhotoImage, rightActionTextView, titleBg);
        }
        // Resolves the numeric id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
