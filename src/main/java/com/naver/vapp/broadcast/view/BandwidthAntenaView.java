package com.naver.vapp.broadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.naver.vapp.R;

/**
 * Signal indicator made of a single image that switches among three drawables according to
 * DisplayStatus.
 */
public class BandwidthAntenaView extends RelativeLayout {

    public enum DisplayStatus {
        High,
        Mid,
        Low
    }

    private DotsHolder holder;

    public BandwidthAntenaView(Context context) {
        this(context, null);
    }

    public BandwidthAntenaView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BandwidthAntenaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The holder must be created after this inflate, because its constructor finds the image
        // view among the children added here.
        inflate(getContext(), R.layout.broadcast_bandwidth_antena_view, this);
        holder = new DotsHolder();
    }

    public void setDisplayStatus(DisplayStatus status) {
        // A null status throws here. Each case only replaces the image, so repeating the same
        // status changes nothing.
        switch (status) {
            case High:
                holder.dotsImageView.setImageResource(R.drawable.network_indi_high);
                break;

            case Mid:
                holder.dotsImageView.setImageResource(R.drawable.network_indi_mid);
                break;

            case Low:
                holder.dotsImageView.setImageResource(R.drawable.network_indi_low);
                break;
        }
    }

    private class DotsHolder {

        ImageView dotsImageView;

        DotsHolder() {
            dotsImageView = (ImageView) findViewById(R.id.dots_image_view);
        }
    }
}
