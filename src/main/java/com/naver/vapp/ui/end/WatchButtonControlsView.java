package com.naver.vapp.ui.end;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.LikeVaseView;

/**
 * 라이브 시청시 하단 및 우측 컨트롤 버튼들을 보여주는 뷰 객체
 */
public class WatchButtonControlsView extends LinearLayout {

    private ImageView multicamButtonBottom;
    private View multicamButtonBottomMargin;
    private ImageView moreButtonBottom;
    private ImageView likeButtonBottom;
    private LikeVaseView likeVaseView;
    private ImageView chatButtonBottom;

    private boolean locked = false;

    private ImageView multicamButtonRight;
    private View multicamButtonRightMargin;
    private View minimizeButtonRight;
    private ImageView moreButtonRight;
    private ImageView likeButtonRight;
    private ImageView chatButtonRight;

    public WatchButtonControlsView(final Context context) {
        this(context, null);
    }

    public WatchButtonControlsView(final Context context, final AttributeSet attrs) {
        // Passes -1 rather than 0 as the default style attribute, so no theme style attribute is
        // resolved; inflation happens in the three-argument constructor, which every constructor
        // reaches.
        this(context, attrs, -1);
    }

    public WatchButtonControlsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All button fields are filled here, so every public method relies on the layout having
        // inflated before it is called.
        inflateView(context);
    }

    /**
     * One listener serves both the bottom and right sets plus the minimize button, so the listener
     * must tell buttons apart by view id.
     */
    public void setOnItemClickListener(final OnClickListener listener) {
        this.chatButtonBottom.setOnClickListener(listener);
        this.chatButtonRight.setOnClickListener(listener);
        this.likeButtonBottom.setOnClickListener(listener);
        this.likeButtonRight.setOnClickListener(listener);
        this.moreButtonBottom.setOnClickListener(listener);
        this.moreButtonRight.setOnClickListener(listener);
        this.multicamButtonBottom.setOnClickListener(listener);
        this.multicamButtonRight.setOnClickListener(listener);
        this.minimizeButtonRight.setOnClickListener(listener);
    }

    public void setChatActivated(boolean activated) {
        chatButtonBottom.setActivated(activated);
        chatButtonRight.setActivated(activated);
    }

    /**
     * Moves the like vase into another parent while keeping its count and fill height; the old
     * parent must exist, or the cast and removal fail.
     */
    public void setLikeVaseView(ViewGroup parent) {
        ViewGroup vaseViewParent = (ViewGroup) likeVaseView.getParent();
        // Count and height are read before removal so the vase can be restored to the same state
        // after re-parenting.
        int count = likeVaseView.getCount();
        int height = (int) likeVaseView.getCurrHeight();

        // A running animation is cleared first so it does not keep acting on the view once it is
        // detached.
        likeVaseView.clearAnimation();
        vaseViewParent.removeView(likeVaseView);
        parent.addView(likeVaseView);
        likeVaseView.setCountAndHeight(count, height);
    }

    public View getMoreButtonRight() {
        return moreButtonRight;
    }

    public View getMoreButtonBottom() {
        return moreButtonBottom;
    }

    public View getChatButtonRight() {
        return chatButtonRight;
    }

    public View getChatButtonBottom() {
        return chatButtonBottom;
    }

    public int getLikeCount() {
        return likeVaseView.getCount();
    }

    public void resetLikes() {
        // Despite the name, this adds one like to the vase rather than clearing the count.
        likeVaseView.addLike();
    }

    /**
     * Only the button for the current orientation animates: value 1 picks the bottom button, any
     * other value picks the right one.
     */
    public void animateMulticamIn(final int screenOrientation) {
        // 1: portrait
        if (1 == screenOrientation) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.multicam_btn_show_vertical);
            multicamButtonBottom.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.multicam_btn_show_horizontal);
            multicamButtonRight.startAnimation(animation);
        }
    }

    public void animateMulticamOut(final int screenOrientation) {
        // 1: portrait
        if (1 == screenOrientation) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.multicam_btn_hide_vertical);
            multicamButtonBottom.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.multicam_btn_hide_horizontal);
            multicamButtonRight.startAnimation(animation);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void collapse() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void reveal() {
        setVisibility(VISIBLE);
    }

    public void display() {
        setVisibility(VISIBLE);
    }

    /**
     * Multicam buttons are enabled even while locked; the like, minimize and vase controls are
     * re-enabled only when not locked.
     */
    public void enableLikeButtons() {
        setVisibility(VISIBLE);

        multicamButtonRight.setEnabled(true);
        multicamButtonBottom.setEnabled(true);
        // Once lockButtons has run, locked is never cleared, so like controls stay disabled for
        // the rest of this view's life.
        if (locked) {
            return;
        }

        minimizeButtonRight.setEnabled(true);
        likeButtonBottom.setAlpha(1f);
        likeButtonBottom.setEnabled(true);
        likeButtonRight.setAlpha(1f);
        likeButtonRight.setEnabled(true);
        setLikeEnabled(true);
    }

    /**
     * Dimmed likes use alpha 0.3 and are disabled; the vase is disabled too, so taps on it stop as
     * well.
     */
    public void dimLikeButtons() {
        setVisibility(VISIBLE);
        if (locked) {
            return;
        }

        likeButtonBottom.setAlpha(0.3f);
        likeButtonBottom.setEnabled(false);
        likeButtonRight.setAlpha(0.3f);
        likeButtonRight.setEnabled(false);
        setLikeEnabled(false);
    }

    /**
     * Unlike the other dim methods, this ignores the lock and always dims.
     */
    public void dimLikeButtonsForced() {
        setVisibility(VISIBLE);

        likeButtonBottom.setAlpha(0.3f);
        likeButtonBottom.setEnabled(false);
        likeButtonRight.setAlpha(0.3f);
        likeButtonRight.setEnabled(false);
        setLikeEnabled(false);
    }

    public void dimLikeButtonsWhenUnlocked() {
        setVisibility(VISIBLE);
        if (locked) {
            return;
        }

        likeButtonBottom.setAlpha(0.3f);
        likeButtonBottom.setEnabled(false);
        likeButtonRight.setAlpha(0.3f);
        likeButtonRight.setEnabled(false);
        setLikeEnabled(false);
    }

    public void dimLikeButtonsUnlocked() {
        setVisibility(VISIBLE);
        if (locked) {
            return;
        }

        likeButtonBottom.setAlpha(0.3f);
        likeButtonBottom.setEnabled(false);
        likeButtonRight.setAlpha(0.3f);
        likeButtonRight.setEnabled(false);
        setLikeEnabled(false);
    }

    /**
     * Does not change this view's visibility, unlike enableLikeButtons.
     */
    public void enableLikeButtonsIfUnlocked() {
        if (locked) {
            return;
        }

        likeButtonBottom.setAlpha(1f);
        likeButtonBottom.setEnabled(true);
        likeButtonRight.setAlpha(1f);
        likeButtonRight.setEnabled(true);
        setLikeEnabled(true);
    }

    /**
     * Only state 1 hides anything; other values are ignored. INVISIBLE keeps layout space so the
     * remaining buttons do not shift.
     */
    public void hideForState(int state) {
        switch (state) {
            case 1:
                chatButtonBottom.setVisibility(INVISIBLE);
                chatButtonRight.setVisibility(INVISIBLE);
                likeVaseView.setVisibility(INVISIBLE);
                likeButtonBottom.setVisibility(INVISIBLE);
                likeButtonRight.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * A false argument leaves the multicam buttons as they are; it never hides them.
     */
    public void setProductInfoView(boolean state) {
        if (state) {
            multicamButtonBottom.setVisibility(VISIBLE);
            multicamButtonBottomMargin.setVisibility(VISIBLE);
            multicamButtonRight.setVisibility(VISIBLE);
            multicamButtonRightMargin.setVisibility(VISIBLE);
        }
    }

    public void setMulticamIcons() {
        multicamButtonBottom.setVisibility(VISIBLE);
        multicamButtonBottom.setImageResource(R.drawable.live_r_btn_multicam_selector);
        multicamButtonBottomMargin.setVisibility(VISIBLE);
        multicamButtonRight.setVisibility(VISIBLE);
        multicamButtonRight.setImageResource(R.drawable.live_r_btn_multicam_selector);
        multicamButtonRightMargin.setVisibility(VISIBLE);
    }

    public void setPlaylistIcons() {
        multicamButtonBottom.setVisibility(VISIBLE);
        multicamButtonBottom.setImageResource(R.drawable.live_r_btn_playlist_selector);
        multicamButtonBottomMargin.setVisibility(VISIBLE);
        multicamButtonRight.setVisibility(VISIBLE);
        multicamButtonRight.setImageResource(R.drawable.live_r_btn_playlist_selector);
        multicamButtonRightMargin.setVisibility(VISIBLE);
    }

    /**
     * Sets the lock before disabling so later enable calls return early; chat and minimize are
     * disabled here but no method in this class re-enables chat.
     */
    public void lockButtons() {
        locked = true;

        if (locked) {
            likeButtonBottom.setAlpha(0.3f);
            likeButtonRight.setAlpha(0.3f);
            likeButtonBottom.setEnabled(false);
            likeButtonRight.setEnabled(false);
            chatButtonBottom.setEnabled(false);
            chatButtonRight.setEnabled(false);
            likeVaseView.setEnabled(false);
            minimizeButtonRight.setEnabled(false);
        }
    }

    public void setLikeVaseWhite() {
        likeVaseView.setColor(getResources().getColor(android.R.color.white));
    }

    public void setLikeVaseThemeColor() {
        likeVaseView.setColor(getResources().getColor(R.color.watch_like_vase_color));
    }

    public void setLikeEnabled(boolean enabled) {
        likeVaseView.setEnabled(enabled);
    }

    // Portrait shows the bottom button row, landscape the right column.
    public void applyOrientation(int configurationOrientation) {
        boolean portrait = configurationOrientation != Configuration.ORIENTATION_LANDSCAPE;
        findViewById(R.id.stub_watch_bottom_button_controls).setVisibility(portrait ? VISIBLE : GONE);
        findViewById(R.id.stub_watch_right_button_controls).setVisibility(portrait ? GONE : VISIBLE);
    }

    public void applyMiniOrientation(int configurationOrientation) {
        applyOrientation(configurationOrientation);
    }

    private void inflateView(final Context context) {
        // Inflated with attachToRoot true, so the children become direct descendants of this view
        // and findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.activity_watch_button_controls, this, true);
        //watch bottom button controls
        findViewById(R.id.stub_watch_bottom_button_controls).setVisibility(View.VISIBLE);
        findBottomButtons();

        //watch right button controls
        findViewById(R.id.stub_watch_right_button_controls).setVisibility(View.VISIBLE);
        findRightButtons();

        // minimize button
        minimizeButtonRight = findViewById(R.id.watch_minimize_button_right);
    }

    private void findBottomButtons() {
        chatButtonBottom = (ImageView) findViewById(R.id.watch_chat_button_bottom);
        likeButtonBottom = (ImageView) findViewById(R.id.watch_like_button_bottom);
        moreButtonBottom = (ImageView) findViewById(R.id.watch_more_button_bottom);
        multicamButtonBottom = (ImageView) findViewById(R.id.watch_multicam_button_bottom);
        multicamButtonBottomMargin = findViewById(R.id.watch_multicam_button_bottom_margin);
        likeVaseView = (LikeVaseView) findViewById(R.id.watch_like_vase_view);
    }

    private void findRightButtons() {
        chatButtonRight = (ImageView) findViewById(R.id.watch_chat_button_right);
        likeButtonRight = (ImageView) findViewById(R.id.watch_like_button_right);
        moreButtonRight = (ImageView) findViewById(R.id.watch_more_button_right);
        multicamButtonRight = (ImageView) findViewById(R.id.watch_multicam_button_right);
        multicamButtonRightMargin = findViewById(R.id.watch_multicam_button_right_margin);
    }

}
