/*
 * Lays out two tappable labels in a row or a column, camera first and album second, and sends each
 * tap straight to the matching listener method.
 */
package com.naver.vapp.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;

/**
 * Two choices for a thumbnail picture: take one with the camera or pick one from the album.
 */
public class ThumbnailPicker extends LinearLayout {
    public interface Listener {
        void onDismiss();

        void onCameraSelected();

        void onGallerySelected();
    }

    public ThumbnailPicker(Context context, boolean horizontal, final Listener listener) {
        super(context);
        setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        addChoice(R.string.broadcast_thumbnail_camera, listener::onCameraSelected);
        addChoice(R.string.title_album_photo, listener::onGallerySelected);
    }

    /**
     * In a row each choice gets an equal share of the width (zero width, weight 1); in a column
     * each gets the full width. The orientation is read here, so it must be set before the first
     * call.
     */
    private void addChoice(int textRes, final Runnable action) {
        TextView choice = new TextView(getContext());
        choice.setText(textRes);
        choice.setGravity(Gravity.CENTER);
        choice.setOnClickListener(v -> action.run());
        addView(choice, getOrientation() == HORIZONTAL ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f) : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
