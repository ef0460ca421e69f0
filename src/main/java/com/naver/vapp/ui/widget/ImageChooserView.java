package com.naver.vapp.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.naver.vapp.R;

public class ImageChooserView extends LinearLayout implements View.OnClickListener {
    private View cameraButton;
    private View albumButton;
    private View removeButton;

    private ImageChooserViewListener listener;

    /**
     * isExistImage controls whether the remove button is shown.
     */
    public ImageChooserView(Context context, boolean isExistImage, ImageChooserViewListener listener) {
        super(context);

        setupViews(context, isExistImage);
        this.listener = listener;
    }

    private void setupViews(Context context, boolean isExistImage) {
        LayoutInflater.from(context).inflate(R.layout.view_editimage_chooser, this);

        this.cameraButton = findViewById(R.id.input_camera);
        this.albumButton = findViewById(R.id.input_album);
        this.removeButton = findViewById(R.id.remove_image);

        this.cameraButton.setOnClickListener(this);
        this.albumButton.setOnClickListener(this);
        this.removeButton.setOnClickListener(this);
        if (isExistImage) {
            this.removeButton.setVisibility(View.VISIBLE);
        } else {
            this.removeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set, or with a null listener, are dropped.
        if (listener == null) { return; }

        switch (v.getId()){
            case R.id.input_camera: {
                listener.onCameraClicked();
                break;
            }
            case R.id.input_album: {
                listener.onAlbumClicked();
                break;
            }
            case R.id.remove_image: {
                listener.onRemoveClicked();
                break;
            }
        }
    }

    public interface ImageChooserViewListener {
        void onCameraClicked();
        void onAlbumClicked();
        void onRemoveClicked();
        /**
         * onImageChanged is never called from this view.
         */
        void onImageChanged();
    }
}
