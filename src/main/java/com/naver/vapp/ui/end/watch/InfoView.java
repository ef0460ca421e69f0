package com.naver.vapp.ui.end.watch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Channel and video info area of the old player; the screen listens to it through InfoListener.
 */
public class InfoView extends FrameLayout {
    public interface InfoListener {
        void onCloseRequested();

        void onInfoClicked();

        void onChannelClicked();

        void onProductClicked();

        void onProfileTextBound(TextView profileTextView);
    }

    public InfoView(Context context) {
        super(context);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
