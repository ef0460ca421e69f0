package com.naver.vapp.ui.end;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.ScreenOrientationType;
import com.naver.vapp.ui.widget.MaskedBitmapDrawable;
import com.naver.vapp.util.DisplayUtils;
import com.naver.vapp.util.ImageLoader2;

import java.text.NumberFormat;
import java.util.Locale;

public class LiveEndView extends RelativeLayout {
    /**
     * Always formats with US grouping, whatever the device locale. For example, 12345 becomes
     * "12,345".
     */
    private static final NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
    private LiveEndListener listener;
    private LiveEndType type;
    private Bitmap profileMask;
    private BufferingView bufferingView;
    private TextView titleView;
    private ImageView closeButton;
    private ViewGroup infoGroup;
    private TextView watchedCountView;
    private ViewGroup likeCountGroup;
    private TextView likeCountView;
    private ImageView profileImageView;
    private TextView profileNameView;
    private TextView actionButton;
    private TextView descriptionView;
    private ImageView chplusBadge;
    private String titleText;

    private boolean isChplus = false;

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A single handler serves the close button, the profile image and the action button,
            // told apart by view id.
            int id = v.getId();
            if (id == R.id.view_live_end_close_button) {
                if (listener != null) listener.onCloseClick();
            } else if (id == R.id.view_live_end_profile_image) {
                // The listener check comes before the switch on type. Clicks before the first
                // bind() find a null listener and stop there, so the unset type is never switched
                // on. bind() sets the type before it sets the listener.
                if (listener != null) {
                    // For every type, a profile tap opens the channel-plus home when isChplus is
                    // set and the celeb home otherwise.
                    switch (type) {
                        case BROADCASTER:
                        case WATCHER:
                        case WATCHER_BY_SHARE:
                        case WATCHER_PRODUCT:
                            if (isChplus) {
                                listener.onGoChplusHome();
                            } else {
                                listener.onGoCelebHome();
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (id == R.id.view_live_end_action_button) {
                if (listener != null) {
                    switch (type) {
                        case BROADCASTER:
                            // The label text works as the save state. Once the listener sets it to
                            // the "saved" string, later taps do nothing. The label switches to
                            // "saving" before the callback, so the listener gets a button that
                            // already shows progress and may set the final label itself.
                            if (!getResources().getString(R.string.saved).equals(actionButton.getText())) {
                                actionButton.setText(getResources().getString(R.string.saving));
                                listener.onSaveLiveClick(actionButton);
                            }
                            break;
                        case WATCHER:
                            if (isChplus) {
                                listener.onGoChplusHome();
                            } else {
                                listener.onGoCelebHome();
                            }
                            break;
                        case WATCHER_BY_SHARE:
                            listener.onWatchVideo();
                            break;
                        case WATCHER_PRODUCT:
                            listener.onShowProduct();
                            break;
                        default:
                            listener.onWatchVideo();
                            break;
                    }
                }
            }
        }
    };

    public LiveEndView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    public LiveEndView(Context context) {
        this(context, null);
    }

    public LiveEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setScreenOrientation(ScreenOrientationType orientation) {
        // These are the live layout params of each child, changed in place. The requestLayout() at
        // the end makes the new margins take effect.
        ViewGroup.MarginLayoutParams watchedCountLayoutParams = (ViewGroup.MarginLayoutParams) watchedCountView.getLayoutParams();
        ViewGroup.MarginLayoutParams likeCountLayoutParams = (ViewGroup.MarginLayoutParams) likeCountGroup.getLayoutParams();
        ViewGroup.MarginLayoutParams profileImageLayoutParams = (ViewGroup.MarginLayoutParams) profileImageView.getLayoutParams();
        ViewGroup.MarginLayoutParams actionLayoutParams = (ViewGroup.MarginLayoutParams) actionButton.getLayoutParams();
        ViewGroup.MarginLayoutParams descriptionParams = (ViewGroup.MarginLayoutParams) descriptionView.getLayoutParams();
        Resources res = getResources();
        // Portrait allows a two-line title up to 310 dp wide. Landscape uses one line up to 600
        // dp. Each orientation also has its own set of top margins.
        if (orientation == ScreenOrientationType.VERTICAL) {
            titleView.setText(titleText);
            titleView.setMaxLines(2);
            titleView.setSingleLine(false);
            titleView.setMaxWidth(DisplayUtils.dpToPx(310.0F));

            watchedCountLayoutParams.topMargin = res.getDimensionPixelSize(R.dimen.view_live_end_watched_count_margin_top_portrait);
            likeCountLayoutParams.topMargin = res.getDimensionPixelSize(R.dimen.view_live_end_like_count_margin_top_portrait);
            profileImageLayoutParams.topMargin = res.getDimensionPixelSize(R.dimen.view_live_end_profile_image_margin_top_portrait);
            actionLayoutParams.topMargin = res.getDimensionPixelSize(R.dimen.view_live_end_action_button_margin_top_portrait);
            descriptionParams.topMargin = res.getDimensionPixelOffset(R.dimen.view_live_end_live_desc_margin_top_portrait);
        } else {
            // A landscape title is shown on a single line, so line breaks become spaces. For
            // example, "Live\nEnded" becomes "Live Ended".
            titleView.setText(titleText.replace("\n", " "));
            titleView.setMaxLines(1);
            titleView.setSingleLine(true);
            titleView.setMaxWidth(DisplayUtils.dpToPx(600.0F));

            watchedCountLayoutParams.topMargin = res.getDimensionPixelSize(R.dimen.view_live_end_watched_count_margin_top_landscape);
            likeCountLayoutParams.topMargin = res.getDimensionPixelSize(R.dimen.view_live_end_like_count_margin_top_landscape);
            profileImageLayoutParams.topMargin = res.getDimensionPixelSize(R.dimen.view_live_end_profile_image_margin_top_landscape);
            actionLayoutParams.topMargin = res.getDimensionPixelSize(R.dimen.view_live_end_action_button_margin_top_landscape);
            descriptionParams.topMargin = res.getDimensionPixelOffset(R.dimen.view_live_end_live_desc_margin_top_landscape);
        }
        requestLayout();
    }

    /**
     * Adds to the current top margin rather than setting it, so calls add up. Two calls with 10
     * shift the button 20 px down. The margin stays shifted until it is set again.
     */
    public void shiftCloseButton(int pixels) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
        layoutParams.topMargin += pixels;
        closeButton.requestLayout();
    }

    /**
     * Showing the buffering state also shows this whole view and hides the close button and the
     * info group. Hiding it hides this whole view and brings the close button and info group back.
     */
    public void setBufferingVisible(boolean visible) {
        if (visible) {
            bufferingView.setVisibility(VISIBLE);
            bufferingView.startBuffering();
            closeButton.setVisibility(GONE);
            infoGroup.setVisibility(GONE);
            setVisibility(VISIBLE);
        } else {
            bufferingView.setVisibility(GONE);
            bufferingView.stopBuffering();
            closeButton.setVisibility(VISIBLE);
            infoGroup.setVisibility(VISIBLE);
            setVisibility(GONE);
        }
    }

    /**
     * Rebinds the view for one end-screen type. It ends with the view visible and the listener
     * replaced.
     */
    public void bind(LiveEndType type, boolean isChplus, String description, int watchedCnt, int likeCnt, String thumbnailUrl, String seqList, boolean canSave, boolean hideAction, LiveEndListener listener) {
        // This call hides this whole view and stops any buffering animation. The view becomes
        // visible again only at the end of bind(), once every field has been filled in.
        setBufferingVisible(false);

        Resources res = getResources();

        this.isChplus = isChplus;
        this.type = type;

        switch (this.type) {
            case BROADCASTER:
                actionButton.setVisibility(VISIBLE);
                actionButton.setText(res.getString(R.string.save_live));
                if (hideAction) {
                    actionButton.setVisibility(GONE);
                }
                descriptionView.setVisibility(GONE);
                chplusBadge.setVisibility(isChplus ? VISIBLE : GONE);
                watchedCountView.setVisibility(isChplus ? GONE : VISIBLE);
                break;
            case WATCHER:
                actionButton.setVisibility(VISIBLE);
                actionButton.setText(res.getString(R.string.go_celebhome));
                descriptionView.setVisibility(VISIBLE);
                descriptionView.setText(description);
                chplusBadge.setVisibility(isChplus ? VISIBLE : GONE);
                break;
            case WATCHER_BY_SHARE:
                actionButton.setText(res.getString(R.string.watch_video));
                descriptionView.setVisibility(VISIBLE);
                descriptionView.setText(description);
                chplusBadge.setVisibility(isChplus ? VISIBLE : GONE);
                break;
            case WATCHER_PRODUCT:
                actionButton.setVisibility(VISIBLE);
                actionButton.setText(res.getString(R.string.player_tab_product));
                descriptionView.setVisibility(VISIBLE);
                descriptionView.setText(description);
                watchedCountView.setVisibility(GONE);
                chplusBadge.setVisibility(isChplus ? VISIBLE : GONE);
                break;
            default:
                actionButton.setVisibility(GONE);
                descriptionView.setVisibility(VISIBLE);
                descriptionView.setText(description);
                chplusBadge.setVisibility(isChplus ? VISIBLE : GONE);
                break;
        }

        // The localized number_watched string takes the grouped count as its single argument.
        String watchedCntStr = String.format(getResources().getString(R.string.number_watched), numberFormat.format(watchedCnt));
        String likeCntStr = numberFormat.format(likeCnt);

        watchedCountView.setText(watchedCntStr);
        likeCountView.setText(likeCntStr);

        // With an empty URL, no load is started and the previous profile drawable stays. A failed
        // load gives a null bitmap, which falls back to the no-image picture under the same mask.
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            ImageLoader2.loadImage(thumbnailUrl, new ImageLoader2.ImageLoadListener() {
                @Override
                public void onImageLoaded(Bitmap bitmap, VolleyError error) {
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.live_end_profile_noimg);
                    }
                    profileImageView.setImageDrawable(new MaskedBitmapDrawable(bitmap, profileMask, 0));
                }
            }, ImageLoader2.ImageSize.MEDIUM_SQUARE);
        }

        // An empty value leaves whatever name text was already shown.
        if (!TextUtils.isEmpty(seqList)) {
            profileNameView.setText(seqList);
        }

        // The listener is assigned only after all views are set up. Clicks that arrive earlier in
        // the call still see the previous listener.
        this.listener = listener;

        setVisibility(VISIBLE);
    }


    /**
     * Same as bind(), with the standard end-of-live description and the action button never
     * hidden.
     */
    public void bindDefaultDescription(LiveEndType type, boolean isChplus, int watchedCnt, int likeCnt, String thumbnailUrl, String seqList, boolean canSave, LiveEndListener listener) {
        bind(type, isChplus, getResources().getString(R.string.live_end_description), watchedCnt, likeCnt, thumbnailUrl, seqList, canSave, false, listener);
    }

    private void initViews(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_live_end, this);

        // In the layout editor, setup stops after inflation. All view fields and the mask stay
        // null there.
        if (isInEditMode()) {
            return;
        }

        // This mask is decoded once and shared by every profile drawable this view builds.
        profileMask = BitmapFactory.decodeResource(getResources(), R.drawable.live_end_profile_mask);

        bufferingView = (BufferingView) rootView.findViewById(R.id.view_ending);
        titleView = (TextView) rootView.findViewById(R.id.view_live_end_title);
        closeButton = (ImageView) rootView.findViewById(R.id.view_live_end_close_button);
        infoGroup = (ViewGroup) rootView.findViewById(R.id.view_live_end_info);
        watchedCountView = (TextView) rootView.findViewById(R.id.view_live_end_watched_count);
        likeCountGroup = (ViewGroup) rootView.findViewById(R.id.view_live_end_like_count_group);
        likeCountView = (TextView) rootView.findViewById(R.id.view_live_end_like_count);
        profileImageView = (ImageView) rootView.findViewById(R.id.view_live_end_profile_image);
        profileNameView = (TextView) rootView.findViewById(R.id.view_live_end_profile_name);
        actionButton = (TextView) rootView.findViewById(R.id.view_live_end_action_button);
        descriptionView = (TextView) rootView.findViewById(R.id.view_live_end_description);
        chplusBadge = (ImageView) rootView.findViewById(R.id.chplus_badge);

        bufferingView.setBackgroundColor(0);
        bufferingView.setText(getResources().getString(R.string.broadcast_ending_message));

        closeButton.setOnClickListener(clickListener);
        profileImageView.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);

        // The masked no-image picture is the placeholder until a thumbnail loads.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.live_end_profile_noimg);
        profileImageView.setImageDrawable(new MaskedBitmapDrawable(icon, profileMask, 0));

        // This is the default title that setScreenOrientation() shows. It must be non-null,
        // because the landscape branch calls replace() on it.
        titleText = getResources().getString(R.string.live_broadcast_end);

        // The view starts hidden and waits for bind() or setBufferingVisible(true).
        setBufferingVisible(false);
    }

    public interface LiveEndListener {
        void onCloseClick();
        void onSaveLiveClick(TextView actionButton);
        void onGoCelebHome();
        void onGoChplusHome();
        void onWatchVideo();
        void onShowProduct();
    }

    public enum LiveEndType {
        BROADCASTER,
        WATCHER,
        WATCHER_BY_SHARE,
        WATCHER_PRODUCT
    }
}
