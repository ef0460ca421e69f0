package com.naver.vapp.broadcast.view;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.ui.end.BufferingView;
import com.naver.vapp.ui.widget.MaskDrawable;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * End screen that first shows a buffering state while the broadcast closes, then shows counts, the
 * profile and the save status.
 */
public class BroadcastEndView extends RelativeLayout {

    /**
     * The US locale keeps count grouping the same on every device, e.g. 12345 is shown as
     * "12,345".
     */
    private static final NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
    private Bitmap profileMask;
    private BufferingView bufferingView;
    private TextView titleText;
    private ImageView closeButton;
    private ViewGroup infoLayout;
    private TextView watchedCountText;
    private TextView likeCountText;
    private ImageView profileImage;
    private TextView profileNameText;
    private TextView saveText;
    private TextView descriptionText;
    private ImageView chplusBadge;
    private FrameLayout saveBarLayout;
    private View saveBarView;
    private ViewGroup likeCountGroup;

    private EndListener listener;
    private String endMessage;

    private boolean isLive = false;

    public BroadcastEndView(Context context) {
        this(context, null);
    }

    public BroadcastEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BroadcastEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.broadcast_end_view, this);
        // In the layout editor only the layout is inflated and no field is set. Every other method
        // relies on these fields.
        if (!isInEditMode()) {

            profileMask = BitmapFactory.decodeResource(getResources(), R.drawable.live_end_profile_mask);
            bufferingView = (BufferingView) view.findViewById(R.id.view_ending);
            titleText = (TextView) view.findViewById(R.id.view_live_end_title);
            closeButton = (ImageView) view.findViewById(R.id.view_live_end_close_button);
            infoLayout = (ViewGroup) view.findViewById(R.id.view_live_end_info);
            watchedCountText = (TextView) view.findViewById(R.id.view_live_end_watched_count);
            likeCountGroup = (ViewGroup) view.findViewById(R.id.view_live_end_like_count_group);
            likeCountText = (TextView) view.findViewById(R.id.view_live_end_like_count);
            profileImage = (ImageView) view.findViewById(R.id.view_live_end_profile_image);
            profileNameText = (TextView) view.findViewById(R.id.view_live_end_profile_name);
            saveText = (TextView) view.findViewById(R.id.save_text_view);
            descriptionText = (TextView) view.findViewById(R.id.view_live_end_description);
            chplusBadge = (ImageView) view.findViewById(R.id.chplus_badge);
            saveBarLayout = (FrameLayout) view.findViewById(R.id.save_bar_layout);
            saveBarView = view.findViewById(R.id.save_bar_view);

            bufferingView.setBackgroundColor(Color.TRANSPARENT);
            bufferingView.setText(getResources().getString(R.string.broadcast_ending_message));
            closeButton.setOnClickListener(clickListener);
            profileImage.setOnClickListener(clickListener);

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.live_end_profile_noimg);
            // The placeholder uses the same mask as loaded images, so its shape matches before any
            // load finishes.
            profileImage.setImageDrawable(new MaskDrawable(bitmap, profileMask, 0));
            endMessage = getResources().getString(R.string.live_broadcast_end);

            // Hiding buffering also sets this whole view to GONE, so the view starts hidden until
            // showEnd or setBufferingVisible(true).
            setBufferingVisible(false);
        }
    }

    /**
     * Portrait lets the end message wrap to two lines. Landscape keeps it to one wider line and
     * shifts the blocks with the landscape margins.
     */
    public void setScreenOrientation(ScreenOrientationType type) {
        ViewGroup.MarginLayoutParams watchParams = (ViewGroup.MarginLayoutParams) watchedCountText.getLayoutParams();
        ViewGroup.MarginLayoutParams likeParams = (ViewGroup.MarginLayoutParams) likeCountGroup.getLayoutParams();
        ViewGroup.MarginLayoutParams profileParams = (ViewGroup.MarginLayoutParams) profileImage.getLayoutParams();
        ViewGroup.MarginLayoutParams actionParams = (ViewGroup.MarginLayoutParams) saveText.getLayoutParams();
        ViewGroup.MarginLayoutParams descParams = (ViewGroup.MarginLayoutParams) descriptionText.getLayoutParams();
        Resources resources = getResources();
        if (type == ScreenOrientationType.VERTICAL) {
            titleText.setText(endMessage);
            titleText.setMaxLines(2);
            titleText.setSingleLine(false);
            titleText.setMaxWidth(DimenCalculator.dpToPx(310.0F));
            watchParams.topMargin = resources.getDimensionPixelSize(R.dimen.view_live_end_watched_count_margin_top_portrait);
            likeParams.topMargin = resources.getDimensionPixelSize(R.dimen.view_live_end_like_count_margin_top_portrait);
            profileParams.topMargin = resources.getDimensionPixelSize(R.dimen.view_live_end_profile_image_margin_top_portrait);
            actionParams.topMargin = resources.getDimensionPixelSize(R.dimen.view_live_end_action_button_margin_top_portrait);
            descParams.topMargin = resources.getDimensionPixelOffset(R.dimen.view_live_end_live_desc_margin_top_portrait);
        }
        else {
            // Newlines become spaces so the single-line title still shows the whole message
            // instead of only the part before the first break.
            titleText.setText(endMessage.replace("\n", " "));
            titleText.setMaxLines(1);
            titleText.setSingleLine(true);
            titleText.setMaxWidth(DimenCalculator.dpToPx(600.0F));
            watchParams.topMargin = resources.getDimensionPixelSize(R.dimen.view_live_end_watched_count_margin_top_landscape);
            likeParams.topMargin = resources.getDimensionPixelSize(R.dimen.view_live_end_like_count_margin_top_landscape);
            profileParams.topMargin = resources.getDimensionPixelSize(R.dimen.view_live_end_profile_image_margin_top_landscape);
            actionParams.topMargin = resources.getDimensionPixelSize(R.dimen.view_live_end_action_button_margin_top_landscape);
            descParams.topMargin = resources.getDimensionPixelOffset(R.dimen.view_live_end_live_desc_margin_top_landscape);
        }
        // The margins were changed in place on the existing layout params, so a layout pass is
        // needed for them to take effect.
        requestLayout();
    }

    /**
     * Moves the close button down by the given offset.
     */
    public void offsetCloseButton(int offset) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
        // Adds to the current margin instead of replacing it, so calls accumulate: two calls with
        // 10 move the button down by 20 px.
        params.topMargin += offset;

        closeButton.requestLayout();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.view_live_end_close_button) {
                if (listener != null) {
                    listener.onCloseClicked();
                }
            }
            else if (id == R.id.view_live_end_profile_image) {
                if (listener != null) {
                    // isLive holds the value from the latest showEnd call and is false before
                    // that.
                    if (isLive) {
                        listener.onLiveProfileClicked();
                    }
                    else {
                        listener.onProfileClicked();
                    }
                }
            }
        }
    };

    /**
     * This toggles the whole view, not only the spinner. Showing buffering hides the close button
     * and info, and hiding it sets this view to GONE.
     */
    public void setBufferingVisible(boolean visible) {
        if (visible) {
            bufferingView.setVisibility(VISIBLE);
            bufferingView.startBuffering();
            closeButton.setVisibility(GONE);
            infoLayout.setVisibility(GONE);
            setVisibility(VISIBLE);
        }
        else {
            bufferingView.setVisibility(GONE);
            bufferingView.stopBuffering();
            closeButton.setVisibility(VISIBLE);
            infoLayout.setVisibility(VISIBLE);
            setVisibility(GONE);
        }
    }

    public void showEnd(boolean isLive, String description, int watchedCount, int likeCount, String profileUrl, String profileName, boolean isSaved, boolean isHideSavingBtn, EndListener listener) {
        // This leaves the view GONE; it is set back to VISIBLE near the end of this method.
        setBufferingVisible(false);
        Resources resources = getResources();
        this.isLive = isLive;
        saveText.setVisibility(VISIBLE);
        saveText.setText(resources.getString(R.string.save_live));
        if (isHideSavingBtn) {
            saveText.setVisibility(GONE);
        }
        descriptionText.setVisibility(GONE);
        chplusBadge.setVisibility(this.isLive ? VISIBLE : GONE);
        watchedCountText.setVisibility(this.isLive ? GONE : VISIBLE);

        String watchedString = String.format(getResources().getString(R.string.number_watched), numberFormat.format(watchedCount));
        String likeString = numberFormat.format(likeCount);
        watchedCountText.setText(watchedString);
        likeCountText.setText(likeString);
        // With an empty URL the current image stays, for example the placeholder set in initViews.
        if (!TextUtils.isEmpty(profileUrl)) {
            ImageUtil.downloadBitmapForType(getContext(), profileUrl, ImageUtil.ImageType.MEDIUM_SQUARE)
                    // A failed load gives the placeholder, so the masked drawable always gets a
                    // bitmap.
                    .onErrorReturn(error -> BitmapFactory.decodeResource(getResources(), R.drawable.live_end_profile_noimg))
                    .subscribe(bitmap -> profileImage.setImageDrawable(new MaskDrawable(bitmap, profileMask, 0)));
        }
        // An empty name leaves the text as it was.
        if (!TextUtils.isEmpty(profileName)) {
            profileNameText.setText(profileName);
        }

        // Must be assigned before animateSave, which reads the listener to choose the save state.
        this.listener = listener;

        setVisibility(VISIBLE);
        animateSave();
    }

    public void showEndWithDefaultDescription(boolean isLive, int watchedCount, int likeCount, String profileUrl, String profileName, boolean isSaved, EndListener listener) {
        // The save button is never hidden on this path.
        showEnd(isLive, getResources().getString(R.string.live_end_description), watchedCount, likeCount, profileUrl, profileName, isSaved, false, listener);
    }

    /**
     * With no listener the save area is not touched, so the "save live" text set in showEnd stays.
     */
    private void animateSave() {
        if (listener != null) {
            if (listener.isSaved()) {
                saveBarView.setVisibility(VISIBLE);
                ViewGroup.LayoutParams params = saveBarLayout.getLayoutParams();
                // Grows the bar from width 0 to the container's layout width over 1000 ms.
                ValueAnimator animator = ValueAnimator.ofObject(new WidthEvaluator(saveBarView), 0, params.width).setDuration(1000);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        saveText.setText(getResources().getString(R.string.saving));
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            saveText.setText(getResources().getString(R.string.save_live_saved));
                        }
                        catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
            else {
                saveBarView.setVisibility(INVISIBLE);
                saveText.setText(getResources().getString(R.string.save_fail));
            }
        }
    }

    /**
     * An evaluator with a side effect: each frame writes the interpolated value as the view's
     * width. For example, at fraction 0.5 from 0 to 300 it sets the width to 150.
     */
    private static class WidthEvaluator extends IntEvaluator {
        private View view;

        WidthEvaluator(View view) {
            this.view = view;
        }

        @Override
        public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
            int number = super.evaluate(fraction, startValue, endValue);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = number;
            view.setLayoutParams(params);

            return number;
        }
    }

    public interface EndListener {
        void onCloseClicked();

        void onProfileClicked();

        void onLiveProfileClicked();

        /**
         * Queried once per showEnd, and only from animateSave, to choose between the saving
         * animation and the failure text.
         */
        boolean isSaved();
    }
}
