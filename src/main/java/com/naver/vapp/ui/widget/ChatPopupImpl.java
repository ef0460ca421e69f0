package com.naver.vapp.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip shown in an overlay next to an anchor view: tapping the text runs one listener, the close
 * mark the other. Subclasses place it by their anchor position P.
 */
public abstract class ChatPopupImpl<P> {
    private P anchor;
    private View view;

    /**
     * Adds the tip to the overlay (a FrameLayout) and shows the overlay.
     */
    public void show(P anchor, int textRes, ViewGroup overlay, View anchorView,
                     View.OnClickListener onTip, View.OnClickListener onClose) {
        this.anchor = anchor;
        Context context = overlay.getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        TextView text = new TextView(context);
        text.setText(textRes);
        text.setOnClickListener(onTip);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(onClose);
        box.addView(text);
        box.addView(close);

        int[] overlayPos = new int[2];
        int[] anchorPos = new int[2];
        overlay.getLocationInWindow(overlayPos);
        anchorView.getLocationInWindow(anchorPos);
        int left = anchorPos[0] - overlayPos[0];
        int top = anchorPos[1] - overlayPos[1];
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        place(lp, anchor, left, top, anchorView.getWidth(), anchorView.getHeight(),
                overlay.getWidth(), overlay.getHeight());
        overlay.addView(box, lp);
        overlay.setVisibility(View.VISIBLE);
        view = box;
    }

    /**
     * Sets gravity and margins of the tip for the anchor rectangle (in overlay coordinates).
     */
    protected abstract void place(FrameLayout.LayoutParams lp, P anchor, int left, int top, int width,
                                  int height, int overlayWidth, int overlayHeight);

    public P getAnchor() {
        return anchor;
    }

    public View getView() {
        return view;
    }
}
