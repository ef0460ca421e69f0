package com.naver.vapp.ui.commentv2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.base.extension.CommentModelExKt;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.converter.TimeConverter;
import com.naver.vapp.model.profile.BadgeType;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Random;

import net.ellerton.japng.android.api.ApngDrawable;

/**
 * Container view for a single comment.
 */
public abstract class CommentViewV2 extends RelativeLayout {

    /**
     * Compile-time constants fixed to false.
     */
    public static final boolean FEATURE_FLAG_A = false;

    public static final boolean FEATURE_FLAG_B = false;

    public static final boolean FEATURE_FLAG_C = false;

    public final Logger logger = Logger.forClass(CommentViewV2.class);
    /**
     * Holds per-model subscriptions and is cleared on every reset; clickDisposables lives for the
     * whole view.
     */
    public final CompositeDisposable lifecycleDisposables;
    public final CompositeDisposable clickDisposables;

    /**
     * Defines which button was clicked.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_CONTENT, TYPE_RETRY, TYPE_EXTRA, TYPE_STICKER, TYPE_NAME})
    public @interface ButtonType {}

    /**
     * User clicked the comment content.
     */
    public static final int TYPE_CONTENT = 0;

    /**
     * User clicked the reset view while the comment state is {@link Model#STATE_READY}.
     */
    public static final int TYPE_RETRY = 1;

    public static final int TYPE_EXTRA = 2;

    /**
     * User clicked the sticker.
     */
    public static final int TYPE_STICKER = 3;

    /**
     * User clicked nickname of the comment sender.
     */
    public static final int TYPE_NAME = 4;

    private static Random random;

    // direct callback

    public interface OnClickListener {
        void onClick(CommentViewV2 commentViewV2, @ButtonType int type);
    }

    public int viewWidth;
    public boolean pendingUpdate;
    public boolean hasInitialUpdate;

    /**
     * Comment data model the view is listening to.
     */
    public CommentViewV2.Model model;
    public OnClickListener clickListener;
    public int state;

    public ApngDrawable apngDrawable;

    public CommentViewV2(Context context) {
        this(context, null);
    }

    public CommentViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CheckResult")
    public CommentViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Logging is muted for every instance, so verbose and debug calls produce no output unless
        // it is turned back on.
        logger.mute();

        lifecycleDisposables = new CompositeDisposable();
        clickDisposables = new CompositeDisposable();
    }

    // callback on apng ready

    public void onApngReady(ApngDrawable apngDrawable) {
        logger.debug("onApngReady!");

        this.apngDrawable = apngDrawable;
        this.getStickerView().setImageDrawable(this.apngDrawable);

        // The animation plays once; tapping the sticker replays it via startApng.
        this.apngDrawable.setOneShot(true);
        this.apngDrawable.start();
    }

    // reset state

    public void reset() {
        logger.setPrefix(null);

        lifecycleDisposables.clear();

        if (apngDrawable != null) {
            apngDrawable.stop();
            apngDrawable = null;
        }

        try {
            Glide.with(this).clear(getStickerView());
        } catch (Exception e) {
            // ignore
        }

        pendingUpdate = false;
        hasInitialUpdate = false;
        state = 0;
        model = null;
    }

    public abstract void updateLayout(boolean initialUpdate);

    public abstract void setModel(Model commentModel);

    public abstract View getContentView();

    public abstract View getNameView();

    public abstract View getResetView();

    public abstract ImageView getStickerView();

    public void setCelebMode(boolean celeb) {
    }

    // post to main thread

    public void postToMainThread(final Runnable action) {
        // Runs the action on the main scheduler and ties it to lifecycleDisposables, so reset
        // drops actions not yet run.
        lifecycleDisposables.add(
                Observable.just(action)
                        .observeOn(RxSchedulers.getMainScheduler())
                        .subscribe(Runnable::run)
        );
    }

    // apng controls

    public void startApng() {
        logger.verbose("start: apngDrawable=" + apngDrawable);
        // Only restarts when not running; stop before start rewinds the one-shot animation.
        if (apngDrawable != null && !apngDrawable.isRunning()) {
            apngDrawable.stop();
            apngDrawable.start();
        }
    }

    public void stopApng() {
        if (apngDrawable != null) {
            logger.verbose("stop");
            apngDrawable.stop();
        }
    }

    // utils

    public int dpToPx(int dp) {
        return DimensionUtils.dpToPx(getContext(), dp);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();

        logger.verbose("pendingUpdate ? " + pendingUpdate + ", viewWidth=" + viewWidth);
        // The flag is cleared before posting so repeated measure passes schedule the initial
        // update only once.
        if (pendingUpdate) {
            pendingUpdate = false;
            postToMainThread(this::runInitialUpdate);
        }
    }

    private void runInitialUpdate() {
        updateLayout(true);
    }

    // simplify clicks

    public void bindClicks() {
        // Sticker clicks always replay the animation and only notify when a listener is set; the
        // other three are filtered on a listener being present.
        clickDisposables.addAll(
                RxView.clicks(this.getStickerView()).subscribe(this::onStickerClicked),
                RxView.clicks(this.getNameView()).filter(this::hasNameListener).map(__ -> TYPE_NAME).doOnNext(this::logNameClick).subscribe(this::dispatchNameClick),
                RxView.clicks(this.getContentView()).filter(this::hasCommentListener).map(__ -> TYPE_CONTENT).doOnNext(this::logCommentClick).subscribe(this::dispatchCommentClick),
                RxView.clicks(this.getResetView()).filter(this::hasResetListener).filter(this::isResetState).map(__ -> TYPE_RETRY).doOnNext(this::logRetryClick).subscribe(this::dispatchResetClick)
        );
    }

    private void onStickerClicked(Object __) throws Exception {
        if (apngDrawable != null) {
            startApng();
        }

        logger.verbose("BUTTON_STICKER");
        if (clickListener != null) {
            clickListener.onClick(this, TYPE_STICKER);
        }
    }

    private boolean hasNameListener(Object __) throws Exception {
        return clickListener != null;
    }

    private void logNameClick(Integer __) throws Exception {
        logger.verbose("BUTTON_NAME");
    }

    private void dispatchNameClick(Integer type) throws Exception {
        // Safe to dereference because the upstream filter already required a listener.
        clickListener.onClick(this, type);
    }

    private boolean hasCommentListener(Object __) throws Exception {
        return clickListener != null;
    }

    private void logCommentClick(Integer __) throws Exception {
        logger.verbose("BUTTON_COMMENT");
    }

    private void logRetryClick(Integer __) throws Exception {
        logger.verbose("BUTTON_RETRY");
    }

    private void dispatchResetClick(Integer type) throws Exception {
        clickListener.onClick(this, type);
    }

    private boolean isResetState(Object __) throws Exception {
        return state == Model.STATE_READY;
    }

    private boolean hasResetListener(Object __) throws Exception {
        return clickListener != null;
    }

    private void dispatchCommentClick(Integer type) throws Exception {
        clickListener.onClick(this, type);
    }

    private String getStringFromRes(@StringRes int res) {
        return getContext().getString(res);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Always false, so every feature-gated branch is inactive.
     */
    public static boolean isFeatureEnabled() {
        return false;
    }

    public Model getModel() {
        return model;
    }

    public static interface Model {

        /**
         * State values held by getStateObservable; the view treats 0 as the idle default after
         * reset.
         */
        public static final int STATE_IDLE = 0;
        public static final int STATE_LOADING = 1;
        public static final int STATE_FAILED = 2;
        public static final int STATE_READY = 3;

        /**
         * Formatted time text.
         */
        String getTimeText();

        /**
         * Observable state of this comment.
         */
        ObservableValue<Integer> getStateObservable();

        boolean hasBadge();

        StickerModel getSticker();

        /**
         * Returns the badge type.
         */
        BadgeType getBadgeType();

        boolean isCeleb();

        /**
         * Returns the badge text.
         */
        String getBadgeText();

        /**
         * A unique identifier for this comment.
         */
        long getId();

        /**
         * Returns the user nickname.
         */
        String getName();

        /**
         * Returns the message text.
         */
        String getText();

        /**
         * Returns the profile image URL.
         */
        String getProfileImageUrl();

        /**
         * True if the comment can be translated.
         */
        boolean isTranslatable();

        boolean isHidden();

        /**
         * Returns the translated text.
         */
        String getTranslationText();
    }

    public static class DefaultModel implements Model {

        private CommentModel comment;
        private final ObservableValue<Integer> stateValue;
        private Context context;
        private boolean chatOnChannelPlus;

        public DefaultModel(CommentModel comment, Context context) {
            this.comment = comment;
            // Every model starts in state 0, the idle state.
            this.stateValue = ObservableValue.create(0);
            // Keeps only the application context so the model does not hold on to an activity.
            this.context = context.getApplicationContext();
        }

        public CommentModel getComment() {
            return comment;
        }

        @Override
        public String getTimeText() {
            return TimeConverter.Companion.getLiveCommentTime(comment.getModTimeGmt());
        }

        @Override
        public ObservableValue<Integer> getStateObservable() {
            return stateValue;
        }

        @Override
        public boolean hasBadge() {
            return comment.hasBadge();
        }

        @Override
        public StickerModel getSticker() {
            return comment.getSticker();
        }

        @Override
        public BadgeType getBadgeType() {
            // Extension type 1 maps to PREMIUM; any other type, or no extension, maps to FANCLUB.
            return comment.getExtension() != null ?
                    (comment.getExtension().getT() == 1 ?
                            BadgeType.PREMIUM
                            : BadgeType.FANCLUB)
                    : BadgeType.FANCLUB;
        }

        @Override
        public boolean isCeleb() {
            return CommentModelExKt.isCelebComment(comment) || CommentModelExKt.isNoticeComment(comment);
        }

        @Override
        public String getBadgeText() {
            return comment.getExtension() != null ? comment.getExtension().getBdg() : null;
        }

        @Override
        public long getId() {
            return comment.getCommentNo();
        }

        @Override
        public String getName() {
            return CommentModelExKt.getDisplayName(comment);
        }

        public String getText() {
            return CommentModelExKt.getDisplayText(comment, context);
        }

        @Override
        public String getProfileImageUrl() {
            return comment.getUserProfileImage();
        }

        /**
         * Only comments for which {@link #isCeleb()} is true can be translated.
         */
        @Override
        public boolean isTranslatable() {
            return isCeleb()
                    && !CommentModelExKt.isHidden(comment)
                    && CommentModelExKt.isTranslatable(comment, context);
        }

        @Override
        public boolean isHidden() {
            return CommentModelExKt.isHidden(comment);
        }

        public String getTranslationText() {
            // Returns null when no translation is attached, which the view treats as no
            // translation to show.
            return comment.getTranslation() != null ? CommentModelExKt.getTranslationText(comment) : null;
        }

        /**
         * Replacing the comment does not notify observers; only setState emits through stateValue.
         */
        public void setComment(CommentModel comment) {
            this.comment = comment;
        }

        public void setState(int state) {
            this.stateValue.setValue(state);
        }

        public void setChatOnChannelPlus(boolean chatOnChannelPlus) {
            this.chatOnChannelPlus = chatOnChannelPlus;
        }
    }
}
