package com.naver.vapp.broadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;

/**
 * Inflates the checking layout and keeps references to its message text and progress bar.
 */
public class BandwidthCheckingView extends RelativeLayout {

    private CheckingHolder holder;

    public BandwidthCheckingView(Context context) {
        this(context, null);
    }

    public BandwidthCheckingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BandwidthCheckingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.broadcast_bandwidth_checking_view, this);
        // Must come after inflate so that findViewById can find the inflated children.
        holder = new CheckingHolder();
    }

    private class CheckingHolder {

        TextView messageText;
        ProgressBar progressBar;

        CheckingHolder() {
            messageText = (TextView) findViewById(R.id.message_text_view);
            progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        }
    }
}
