package com.naver.vapp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public class CustomNetworkImageView extends NetworkImageView {

    private Bitmap localBitmap;
    private boolean useLocalBitmap;

    /**
     * A null bitmap leaves the useLocalBitmap flag unchanged; only setImageUrl turns it off.
     */
    public void setLocalImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            useLocalBitmap = true;
        }
        localBitmap = bitmap;
        // The bitmap is applied in onLayout, after super.onLayout has run, so that a network image
        // set during layout does not overwrite it.
        requestLayout();
    }

    @Override
    public void setImageUrl(String url, ImageLoader imageLoader) {
        // Any URL load turns off the local bitmap, so later layouts show the network image.
        useLocalBitmap = false;
        super.setImageUrl(url, imageLoader);
    }

    public CustomNetworkImageView(Context context) {
        this(context, null);
    }

    public CustomNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This runs on every layout while the flag is set, so the local bitmap is applied again
        // each time.
        if (useLocalBitmap) {
            setImageBitmap(localBitmap);
        }
    }
}
