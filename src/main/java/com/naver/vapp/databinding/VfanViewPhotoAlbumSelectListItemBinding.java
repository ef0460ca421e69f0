package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for an album picker row; the root must be a ConstraintLayout.
 */
public final class VfanViewPhotoAlbumSelectListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    private VfanViewPhotoAlbumSelectListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView count, @NonNull ImageView thumbnail, @NonNull TextView title) {
        this.rootView = rootView;
        this.count = count;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VfanViewPhotoAlbumSelectListItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VfanViewPhotoAlbumSelectListItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view itself, so attachToParent true with a null
        // parent throws.
        View root = inflater.inflate(R.layout.vfan_view_photo_album_select_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VfanViewPhotoAlbumSelectListItemBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so the error below names the view that was missing.
        int id;
        missingId: {
            id = R.id.count;
            TextView count = (TextView) rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new VfanViewPhotoAlbumSelectListItemBinding((ConstraintLayout) rootView, count,
                    thumbnail, title);
        }
        // Fails fast at bind time with the resource name instead of a later null dereference.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
