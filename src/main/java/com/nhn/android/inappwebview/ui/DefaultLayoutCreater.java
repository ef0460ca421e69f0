package com.nhn.android.inappwebview.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nhn.android.baseui.ScreenInfo;
import com.nhn.webkit.WebView;

/**
 * Builds a RelativeLayout with an optional head bar at the top, an optional tail bar at the bottom
 * and a body filling the space between them.
 */
public class DefaultLayoutCreater {
    public static final int ID_HEAD_VIEW = 0x8FFF0001;
    public static final int ID_TAIL_VIEW = 0x8FFF0002;
    public static final int ID_BODY_VIEW = 0x8FFF0003;

    public interface ViewAdapter {
        public View getHeadView(View parentLayout);

        public View getTailView(View parentLayout);

        public View getLeftButton();

        public View getRightButton();

        public View getOverayHeadView();

        public View getOverayTailView();

        public View getBodyView(View parentLayout, WebView webView);

    }

    public FrameLayout headView = null;
    public FrameLayout tailView = null;
    public FrameLayout bodyView = null;

    /**
     * When positive, fixes the height of the default body container; zero or less keeps it filling
     * the space between head and tail.
     */
    public int bodyHeight = 0;

    /**
     * Overwrites headView, tailView and bodyView on every call, so these fields always point at
     * the views of the latest layout.
     */
    public View createView(Context context, WebView webview, ViewAdapter listener) {

        RelativeLayout parentLayout = new RelativeLayout(context);

        headView = new FrameLayout(context);
        tailView = new FrameLayout(context);

        View headViewInner = listener.getHeadView(headView);
        View tailViewInner = listener.getTailView(tailView);
        View overayHeadView = listener.getOverayHeadView();
        View overayTailView = listener.getOverayTailView();

        // A null head view leaves the container GONE but still added, so the body's BELOW rule
        // resolves against a zero-height view.
        if (headViewInner != null) {
            headView.addView(headViewInner, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headView.setVisibility(View.VISIBLE);
        } else {
            headView.setVisibility(View.GONE);
        }

        if (tailViewInner != null) {
            tailView.addView(tailViewInner, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tailView.setVisibility(View.VISIBLE);
        } else {
            tailView.setVisibility(View.GONE);
        }

        /*
         * Body View Container
         */
        RelativeLayout.LayoutParams bodyParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        // These rules refer to ids that are only set below; RelativeLayout resolves them at layout
        // time, so the order here does not matter.
        bodyParam.addRule(RelativeLayout.BELOW, ID_HEAD_VIEW);
        bodyParam.addRule(RelativeLayout.ABOVE, ID_TAIL_VIEW);

        headView.setId(ID_HEAD_VIEW);
        tailView.setId(ID_TAIL_VIEW);

        // The adapter's body view must be a FrameLayout or this cast throws; when supplied, the
        // adapter is responsible for placing the WebView in it.
        bodyView = (FrameLayout) listener.getBodyView(parentLayout, webview);

        if (bodyView != null) {
            bodyView.setId(ID_BODY_VIEW);
            bodyView.setBackgroundColor(Color.WHITE);
            parentLayout.addView(bodyView, bodyParam);
        } else {
            bodyView = new FrameLayout(context);
            bodyView.setId(ID_BODY_VIEW);
            bodyView.setBackgroundColor(Color.WHITE);
            // bodyHeight only applies to the default container, never to an adapter-supplied body.
            if (bodyHeight > 0) {
                bodyParam.height = bodyHeight;
            }
            parentLayout.addView(bodyView, bodyParam);
            bodyView.addView(webview.getThis());
        }

        View leftButton = listener.getLeftButton();
        if (leftButton != null) {
            // Buttons that already carry layout params keep them; otherwise they are pinned to the
            // bottom corner.
            if (leftButton.getLayoutParams() == null) {
                RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                buttonParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                buttonParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                parentLayout.addView(leftButton, buttonParam);
            } else {
                parentLayout.addView(leftButton);
            }
        }

        View rightButton = listener.getRightButton();
        if (rightButton != null) {
            if (rightButton.getLayoutParams() == null) {
                RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the right button gets a 10dp margin from the bottom and right edges.
                buttonParam.bottomMargin = ScreenInfo.dp2px(10.0f);
                buttonParam.rightMargin = ScreenInfo.dp2px(10.0f);
                buttonParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                buttonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                parentLayout.addView(rightButton, buttonParam);
            } else {
                parentLayout.addView(rightButton);
            }
        }

        /*
         * HEAD And TAIL View
         */
        RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        // Head and tail are added after the body and buttons, so they draw on top of them where
        // they overlap.
        parentLayout.addView(headView, pp);

        pp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        parentLayout.addView(tailView, pp);

        // Overlays are added last and sit over the head or tail without shifting the body, unlike
        // headView and tailView.
        if (overayHeadView != null) {
            RelativeLayout.LayoutParams overayParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            overayParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            overayHeadView.setLayoutParams(overayParams);
            parentLayout.addView(overayHeadView);
        }

        if (overayTailView != null) {
            RelativeLayout.LayoutParams overayParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            overayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            overayTailView.setLayoutParams(overayParams);
            parentLayout.addView(overayTailView);
        }

        return parentLayout;
    }

}
