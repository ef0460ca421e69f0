package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Binds the sticker-suggestion grid item; the root itself doubles as the button container, so it
 * is stored twice.
 */
public final class GriditemStickerSuggestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout btnContainerStickerSuggestion;

    @NonNull
    public final LinearLayout containerStickerSuggestionPrice;

    @NonNull
    public final ImageView ivSticker;

    @NonNull
    public final ImageView ivStickerSuggestionAnimBadge;

    @NonNull
    public final TextView tvStickerSuggestionFree;

    @NonNull
    public final TextView tvStickerSuggestionPrice;

    @NonNull
    public final TextView tvStickerSuggestionTitle;

    private GriditemStickerSuggestionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnContainerStickerSuggestion,
            @NonNull LinearLayout containerStickerSuggestionPrice, @NonNull ImageView ivSticker,
            @NonNull ImageView ivStickerSuggestionAnimBadge,
            @NonNull TextView tvStickerSuggestionFree, @NonNull TextView tvStickerSuggestionPrice,
            @NonNull TextView tvStickerSuggestionTitle) {
        this.root = rootView;
        this.btnContainerStickerSuggestion = btnContainerStickerSuggestion;
        this.containerStickerSuggestionPrice = containerStickerSuggestionPrice;
        this.ivSticker = ivSticker;
        this.ivStickerSuggestionAnimBadge = ivStickerSuggestionAnimBadge;
        this.tvStickerSuggestionFree = tvStickerSuggestionFree;
        this.tvStickerSuggestionPrice = tvStickerSuggestionPrice;
        this.tvStickerSuggestionTitle = tvStickerSuggestionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GriditemStickerSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GriditemStickerSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind() runs on the returned item view itself rather
        // than on the parent that inflate would otherwise return.
        View root = inflater.inflate(R.layout.N4, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GriditemStickerSuggestionBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // The root is the button container, so it needs no lookup and can never be reported
            // missing; a root that is not a LinearLayout fails with ClassCastException.
            LinearLayout btnContainerStickerSuggestion = (LinearLayout) rootView;
            // The id is set before each lookup so that the error after the block names the view
            // that was not found.
            id = R.id.qe;
            LinearLayout containerStickerSuggestionPrice = rootView.findViewById(R.id.qe);
            if (containerStickerSuggestionPrice == null) {
                break missingId;
            }
            id = R.id.fu;
            ImageView ivSticker = rootView.findViewById(R.id.fu);
            if (ivSticker == null) {
                break missingId;
            }
            id = R.id.iu;
            ImageView ivStickerSuggestionAnimBadge = rootView.findViewById(R.id.iu);
            if (ivStickerSuggestionAnimBadge == null) {
                break missingId;
            }
            id = R.id.y30;
            TextView tvStickerSuggestionFree = rootView.findViewById(R.id.y30);
            if (tvStickerSuggestionFree == null) {
                break missingId;
            }
            id = R.id.z30;
            TextView tvStickerSuggestionPrice = rootView.findViewById(R.id.z30);
            if (tvStickerSuggestionPrice == null) {
                break missingId;
            }
            id = R.id.A30;
            TextView tvStickerSuggestionTitle = rootView.findViewById(R.id.A30);
            if (tvStickerSuggestionTitle == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; any null jumps past this return to the
            // throw below.
            return new GriditemStickerSuggestionBinding((LinearLayout) rootView,
                    btnContainerStickerSuggestion, containerStickerSuggestionPrice, ivSticker,
                    ivStickerSuggestionAnimBadge, tvStickerSuggestionFree, tvStickerSuggestionPrice,
                    tvStickerSuggestionTitle);
        }
        // Reports only the first missing view; later views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
