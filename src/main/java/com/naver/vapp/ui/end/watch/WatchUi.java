/*
 * Builds a player overlay in code from three stacked layers: a full-size dimming view, a centered
 * spinner, and a full-size vertical panel of three white, centered text lines (message, counts,
 * profile). The show and hide methods only toggle the visibility of the spinner and the dimming
 * layer, so the two can be shown on their own or together. Both public message methods end in
 * show, which fills the panel, connects the listener and only then makes the panel visible.
 */
package com.naver.vapp.ui.end.watch;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.naver.vapp.R;

/**
 * Player overlay of the old player screen: the buffering spinner, a dimming layer, and the
 * viewer message shown when a live has ended.
 */
public class WatchUi extends FrameLayout {
    private final ProgressBar buffering;
    private final View bufferingOverlay;
    private final LinearLayout messagePanel;
    private final TextView messageView;
    private final TextView countView;
    private final TextView profileView;

    public WatchUi(Context context) {
        this(context, null);
    }

    public WatchUi(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added first, so it is drawn beneath the spinner and the panel. The ARGB colour is black
        // at alpha 0x66 of 0xFF, about 40 percent.
        bufferingOverlay = new View(context);
        bufferingOverlay.setBackgroundColor(0x66000000);
        bufferingOverlay.setVisibility(GONE);
        addView(bufferingOverlay, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        buffering = new ProgressBar(context);
        buffering.setVisibility(GONE);
        addView(buffering, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messagePanel = new LinearLayout(context);
        messagePanel.setOrientation(LinearLayout.VERTICAL);
        messagePanel.setGravity(Gravity.CENTER);
        messagePanel.setVisibility(GONE);
        messageView = new TextView(context);
        countView = new TextView(context);
        profileView = new TextView(context);
        // The order of this array sets the top-to-bottom order inside the panel: message, counts,
        // then profile.
        for (TextView view : new TextView[] {messageView, countView, profileView}) {
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            messagePanel.addView(view);
        }
        // Added last, so the panel draws above the spinner and the dimming layer and covers the
        // whole overlay.
        addView(messagePanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showBuffering() {
        buffering.setVisibility(VISIBLE);
    }

    public void hideBuffering() {
        buffering.setVisibility(GONE);
    }

    public void showBufferingOverlay() {
        bufferingOverlay.setVisibility(VISIBLE);
    }

    public void hideBufferingOverlay() {
        bufferingOverlay.setVisibility(GONE);
    }

    /**
     * Shows the end message with counts; message is the text for a V LIVE+ product end.
     */
    public void showVideoUrl(WatchMessageType type, String message, int viewerCount, int likeCount,
                             String profileImg, String referrer, boolean subscribed, InfoView.InfoListener listener) {
        show(type, message, viewerCount, likeCount, listener);
    }

    /**
     * Shows the end message of a plain or CHANNEL+ live with its counts.
     */
    public void showVideoId(WatchMessageType type, int viewerCount, int likeCount, String profileImg,
                            String referrer, boolean subscribed, InfoView.InfoListener listener) {
        // Only WATCHER takes live_broadcast_end; WATCHER_CHPLUS, WATCHER_CHPLUS_PUBLIC and
        // WATCHER_VLIVE_PLUS all take live_end_pl.
        String message = getContext().getString(type == WatchMessageType.WATCHER ? R.string.live_broadcast_end : R.string.live_end_pl);
        show(type, message, viewerCount, likeCount, listener);
    }

    private void show(WatchMessageType type, String message, int viewerCount, int likeCount,
                      final InfoView.InfoListener listener) {
        messageView.setText(message);
        // For example, 1200 viewers and 35 likes read as "1200 / 35".
        countView.setText(viewerCount + " / " + likeCount);
        // With a null listener, the profile text and the click handlers stay as an earlier call
        // left them.
        if (listener != null) {
            listener.onProfileTextBound(profileView);
            messagePanel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onInfoClicked();
                }
            });
            // The profile line has its own click handler, so taps on it call onChannelClicked, not
            // the panel's onInfoClicked.
            profileView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChannelClicked();
                }
            });
        }
        messagePanel.setVisibility(VISIBLE);
    }
}
