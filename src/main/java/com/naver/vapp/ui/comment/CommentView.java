package com.naver.vapp.ui.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.R;
import com.naver.vapp.base.util.AnimatedPng;
import com.naver.vapp.base.util.ConstraintUtils;
import com.naver.vapp.base.util.ViewUtils;
import com.naver.vapp.databinding.WidgetCommentBinding;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.store.main.StickerModel;
import com.naver.vapp.shared.RxActivity;
import com.naver.vapp.shared.extension.CommentModelExKt;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerModelExKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.ellerton.japng.android.api.ApngDrawable;

public class CommentView extends RelativeLayout {
    private final Logger logger = Logger.forClass(CommentView.class);
    private static final boolean DEBUG_CELEB = false;
    private static final boolean DEBUG_BADGE = false;
    private static final boolean DEBUG_TRANSLATION = false;

    private static boolean isDebugBuild() {
        return false;
    }

    private static Random random;

    @IntDef({TYPE_COMMENT, TYPE_RETRY, TYPE_TRANSLATE, TYPE_STICKER, TYPE_NAME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonType {}

    public static final int TYPE_COMMENT   = 0;
    public static final int TYPE_RETRY     = 1;
    public static final int TYPE_TRANSLATE = 2;
    public static final int TYPE_STICKER   = 3;
    public static final int TYPE_NAME      = 4;

    public interface OnClickListener {
        void onButtonClick(CommentView targetView, @ButtonType int buttonType);
    }

    public interface Model {
        int STATE_NONE    = 0;
        int STATE_LOADING = 1;
        int STATE_RETRY   = 2;
        int STATE_DONE    = 3;

        ObservableValue<Integer> getState();

        boolean isCelebrity();

        String getTranslation();

        boolean hasBadge();

        StickerModel getSticker();

        boolean isTranslatable();

        long getId();

        String getName();

        String getText();
    }

    public static class DefaultModel implements Model {
        private CommentModel comment;
        private final ObservableValue<Integer> stateValue;
        private final long channelSeq;
        private boolean chatOnChannelPlus;
        private Context appContext;

        public DefaultModel(CommentModel commentModel,
                            long channelSeq,
                            Context appContext) {
            this.comment = commentModel;
            this.channelSeq = channelSeq;
            this.stateValue = ObservableValue.create(STATE_NONE);
            // Only the application context is kept, so the model does not hold on to an activity.
            this.appContext = appContext.getApplicationContext();
        }

        @Override
        public ObservableValue<Integer> getState() {
            return stateValue;
        }

        @Override
        public boolean isCelebrity() {
            return CommentModelExKt.isCeleb(comment);
        }

        @Override
        public String getTranslation() {
            // A null translation maps to null rather than being handed to the display-text helper.
            return (comment.getTranslation() != null)
                ? CommentModelExKt.getTranslationText(comment)
                : null;
        }

        @Override
        public boolean hasBadge() {
            return comment.hasBadge();
        }

        public CommentModel getComment() {
            return comment;
        }

        @Override
        public StickerModel getSticker() {
            return comment.getSticker();
        }

        @Override
        public boolean isTranslatable() {
            return isCelebrity()
                && !CommentModelExKt.isMine(comment)
                && CommentModelExKt.canTranslate(comment, appContext);
        }

        @Override
        public long getId() {
            return comment.getCommentNo();
        }

        @Override
        public String getName() {
            return CommentModelExKt.getDisplayName(comment);
        }

        @Override
        public String getText() {
            return CommentModelExKt.getDisplayText(comment, appContext);
        }

        public void setChatOnChannelPlus(boolean chatOnChannelPlus) {
            this.chatOnChannelPlus = chatOnChannelPlus;
        }

        public void setComment(CommentModel comment) {
            this.comment = comment;
        }

        public void setState(int state) {
            stateValue.setValue(state);
        }
    }

    // -- View

    private final CompositeDisposable disposables;
    private WidgetCommentBinding binding;

    private Model model;

    private OnClickListener clickListener;

    private ApngDrawable apngDrawable;

    private boolean pendingUpdate;
    private boolean initialUpdateDone;
    private int viewWidth;

    private int state;

    private SparseIntArray dpCache;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CheckResult")
    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logger.mute();

        disposables = new CompositeDisposable();

        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_comment, this, true);

        // Sticker taps always replay the animation, even when no listener is set. That is why this
        // chain has no listener filter.
        RxView.clicks(binding.sticker)
            .subscribe(ignored -> onStickerClicked(ignored));
        RxView.clicks(binding.name)
            .filter(ignored -> isNameClickable(ignored))
            .map(__ -> TYPE_NAME)
            .doOnNext(type -> onNameClicked(type))
            .subscribe(type -> dispatchName(type));
        RxView.clicks(binding.content)
            .filter(ignored -> isCommentClickable(ignored))
            .map(__ -> TYPE_COMMENT)
            .doOnNext(type -> onCommentClicked(type))
            .subscribe(type -> dispatchComment(type));
        RxView.clicks(binding.translateButton)
            .filter(ignored -> isTranslateClickable(ignored))
            .map(__ -> TYPE_TRANSLATE)
            .doOnNext(type -> onTranslateClicked(type))
            .subscribe(type -> dispatchTranslate(type));
        // Retry is dispatched only when the stored state is STATE_DONE, in addition to a listener
        // being set.
        RxView.clicks(binding.sendFail)
            .filter(ignored -> isRetryClickable(ignored))
            .filter(ignored -> isRetryState(ignored))
            .map(__ -> TYPE_RETRY)
            .doOnNext(type -> onRetryClicked(type))
            .subscribe(type -> dispatchRetry(type));

        // Each time the hosting activity's lifecycle stream emits, the view is reset, which
        // releases subscriptions and the Glide request.
        if (context instanceof RxActivity) {
            RxActivity rxActivity = (RxActivity)context;
            rxActivity
                .lifecycle()
                .doOnDestroy(this::reset);
        }
    }

    private boolean isNameClickable(Object ignored) throws Exception {
        return clickListener != null;
    }

    private boolean isCommentClickable(Object ignored) throws Exception {
        return clickListener != null;
    }

    private void onNameClicked(Integer type) throws Exception {
        logger.debug("BUTTON_NAME");
    }

    private void dispatchName(Integer type) throws Exception {
        clickListener.onButtonClick(this, type);
    }

    private boolean isTranslateClickable(Object ignored) throws Exception {
        return clickListener != null;
    }

    private void onTranslateClicked(Integer type) throws Exception {
        logger.debug("BUTTON_TRANSLATE");
    }

    private void dispatchTranslate(Integer type) throws Exception {
        clickListener.onButtonClick(this, type);
    }

    private boolean isRetryClickable(Object ignored) throws Exception {
        return clickListener != null;
    }

    private boolean isRetryState(Object ignored) throws Exception {
        return state == Model.STATE_DONE;
    }

    private void onRetryClicked(Integer type) throws Exception {
        logger.debug("BUTTON_RETRY");
    }

    private void dispatchRetry(Integer type) throws Exception {
        clickListener.onButtonClick(this, type);
    }

    private void onStickerClicked(Object ignored) throws Exception {
        if ( apngDrawable != null ) {
            startAnimation();
        }
        logger.debug("BUTTON_STICKER");
        if (clickListener != null) {
            clickListener.onButtonClick(this, TYPE_STICKER);
        }
    }

    private void onCommentClicked(Integer type) throws Exception {
        logger.debug("BUTTON_COMMENT");
    }

    private void dispatchComment(Integer type) throws Exception {
        clickListener.onButtonClick(this, type);
    }

    public void reset() {
        this.logger.setPrefix(null);

        binding.name.setText(null);
        binding.sticker.setImageDrawable(null);
        binding.text.setText(null);
        binding.celebText.setText(null);
        binding.translationText.setText(null);

        // This drops state listeners, deferred layout runnables and the delayed animated-sticker
        // load that belonged to the previous model.
        disposables.clear();
        if ( apngDrawable != null ) {
            apngDrawable.stop();
            apngDrawable = null;
        }

        // Glide.with can throw, for example for a view whose activity is already destroyed.
        // Clearing the image is best effort here.
        try {
            Glide.with(this).clear(binding.sticker);
        } catch (Exception ignore) {
        }

        pendingUpdate = false;
        initialUpdateDone = false;
        state = 0;
        model = null;
    }

    public void startAnimation() {
        logger.debug("start: apngDrawable=" + apngDrawable);
        // Stopping before starting makes a one-shot drawable replay from the beginning.
        if ( apngDrawable != null && !apngDrawable.isRunning() ) {
            apngDrawable.stop();
            apngDrawable.start();
        }
    }

    public void stopAnimation() {
        if (apngDrawable != null) {
            logger.debug("stop");
            apngDrawable.stop();
        }
    }

    public Model getModel() {
        return model;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();

        logger.debug("pendingUpdate ? "+pendingUpdate+", viewWidth="+viewWidth);
        // This runs a deferred setModel layout once, as the initial update, so the sticker is
        // loaded exactly once per model.
        if ( pendingUpdate ) {
            pendingUpdate = false;
            runOnMainThread(() -> applyInitialLayout());
        }
    }

    public void setModel(Model commentModel) {

        // Clearing first disposes the previous model's state subscription and pending sticker
        // load. Without it, a recycled view could show an old sticker or react to an old model's
        // state.
        reset();

        model = commentModel;
        if (model == null) {
            return;
        }

        this.state = model.getState().getValue();

        logger.setPrefix("#" + commentModel.getId() + ":" + StringUtils.ellipsizeWith(commentModel.getName(), 5, "+") + " ");

        logger.info("setModel: state="+state+", text="+commentModel.getText());

        disposables.add(model.getState().subscribe(state -> onStateChanged(state)));

        // Before the first measure, viewWidth is 0 and every width clamp below would go negative.
        // The layout is therefore deferred until onMeasure records a real width and clears
        // pendingUpdate.
        if ( viewWidth == 0 ) {
            pendingUpdate = true;
            return;
        }

        runOnMainThread(() -> applyLayoutOnSet());
    }

    private void applyLayoutOnSet() {
        updateLayout(true);
    }

    private void applyInitialLayout() {
        updateLayout(true);
    }

    private void applyLayout() {
        updateLayout(false);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // -- private

    private void onStateChanged(Integer state) throws Exception {
        logger.debug("state="+state);
        this.state = state;
        // State changes that arrive before the first layout are only stored. The initial update
        // reads this.state, so nothing is lost, and an early non-initial pass would skip sticker
        // loading.
        if ( initialUpdateDone ) {
            runOnMainThread(() -> applyLayout());
        }
    }

    private void updateLayout(boolean initialUpdate) {
        if ( model == null ) {
            return;
        }

        if ( initialUpdate ) {
            initialUpdateDone = true;
        }

        boolean celeb = model.isCelebrity();
        // Badges are shown only for non-celebrity comments.
        boolean hasBadge = !celeb && model.hasBadge();
        String translation;
        if(model.isTranslatable()){
            translation = model.getTranslation();
        }else{
            translation = null;
        }
        // A translation counts only when the model is translatable, and the translate button is
        // offered only while no translation text exists yet.
        boolean hasTranslation = !TextUtils.isEmpty(translation);
        boolean translatable = model.isTranslatable() && !hasTranslation;

        if ( isDebugBuild() ) {
            celeb = true;
            hasBadge = true;
        }

        if ( logger.isEnabled() ) {
            logger.debug("updateLayout: " +
                "initial="+initialUpdate+", " +
                "celeb="+celeb+", " +
                "badge="+hasBadge+", " +
                "state="+state+", " +
                "translatable="+translatable+", " +
                "hasTranslation="+hasTranslation);
        }
        // Loading and retry both render the row at half opacity. Only done and none are fully
        // opaque, so any new state must be added here to be faded.
        float alpha = state == Model.STATE_LOADING || state == Model.STATE_RETRY ? 0.5f : 1f;
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.comment);
        set.setAlpha(binding.titlePane.getId(), alpha);
        set.setAlpha(binding.content.getId(), alpha);

        ViewUtils.setVisible(binding.badge, hasBadge);
        binding.name.setTextColor(Color.parseColor(celeb ? "#9900ffff" : "#99ffffff"));

        int viewWidth = 0;
        // 46dp is reserved beside the name only when the badge is visible.
        int badgeWidth = hasBadge ? dpToPx(46) : 0;
        int translationWidth = 0;
        boolean canShowTranslate = false;
        if (translatable) {
            // 번역 가능한 메시지(셀럽), 아직 번역되지 않음
            if (state != Model.STATE_RETRY) {
                // The button width is the measured label text plus 14dp of padding, so it follows
                // the localized label length.
                translationWidth = (int)binding.translateButtonText.getPaint()
                        .measureText(binding.translateButtonText.getText()
                                .toString());
                translationWidth += dpToPx(14);
                ViewUtils.setVisible(binding.translating, false);
                ViewUtils.setVisible(binding.translateButton, true);
                canShowTranslate = true;
            } else {
                // In the retry state a 20dp progress indicator replaces the translate button, and
                // the divider stays hidden.
                translationWidth = dpToPx(20);
                ViewUtils.setVisible(binding.translating, true);
                ViewUtils.setVisible(binding.translateButton, false);
            }
        } else {
            ViewUtils.setVisible(binding.translating, false);
            ViewUtils.setVisible(binding.translateButton, false);

            canShowTranslate = false;
        }
        ViewUtils.setVisible(binding.divider, canShowTranslate);

        String name = model.getName();
        if (isDebugBuild()) {
            name += " (DEBUG) " + "LOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOONG";
        }

        binding.name.setText(name);

        int nameWidth;
        if ( !TextUtils.isEmpty(name) ) {
            nameWidth = (int)binding.name.getPaint().measureText(name);
        } else {
            nameWidth = 0;
        }

        if ( logger.isEnabled() ) {
            logger.debug("width: " +
                "badge="+badgeWidth+", " +
                "level="+viewWidth+", " +
                "name="+nameWidth+", " +
                "translate="+translationWidth+", " +
                "view="+this.viewWidth+", " +
                "items="+(viewWidth+badgeWidth+nameWidth+translationWidth));
        }

        // 닉네임 width 결정
        int viewItemsWidth = badgeWidth + viewWidth + translationWidth;
        int totalWidth     = viewItemsWidth + nameWidth;

        int finalNameWidth = nameWidth;
        if ( totalWidth > this.viewWidth ) {
            // The name is shrunk to whatever the other header items leave, minus an 8dp gap. For
            // example, with a 300px view, a 92px badge and a 60px translate button, the name gets
            // 300-152-16=132px at density 2. It can go to zero or negative when the items alone
            // exceed the view.
            finalNameWidth = (this.viewWidth - viewItemsWidth) - dpToPx(8); // 스페이스 8dp
        }
        binding.name.getLayoutParams().width = finalNameWidth;

        ConstraintUtils.setVisible(set, binding.sending.getId(), state == Model.STATE_LOADING);
        ConstraintUtils.setVisible(set, binding.sendFail.getId(), state == Model.STATE_DONE);

        int translateLoadingWidth = (state == Model.STATE_LOADING || state == Model.STATE_DONE) ? dpToPx(22) : 0;
        // 72dp is the minimum content width. Below, it only grows to fit the message, the
        // translation or the divider line.
        int contentWidth          = dpToPx(72);

        // The sticker is set up only on an initial update, so state-driven relayouts do not reload
        // or restart it.
        if ( initialUpdate ) {
            StickerModel sticker = model.getSticker();
            if ( sticker != null ) {
                if ( sticker.getAnimation() ) {
                    // Any previous image is cleared right away. The animated PNG loads after a
                    // 500ms delay, and that delayed load is held in disposables so reset cancels
                    // it.
                    binding.sticker.setImageResource(0);
                    disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(RxSchedulers.mainThread())
                        .flatMap(value -> loadAnimatedSticker(sticker, value))
                        .subscribe(apngDrawable -> onApngReady(apngDrawable),
                            error -> showAnimationError(error)));
                } else {
                    // If Glide throws synchronously, the same placeholder used for the load and
                    // error states is shown directly.
                    try {
                        Glide.with(this)
                            .load(StickerModelExKt.getUrl(sticker, getContext()))
                            .apply(new RequestOptions()
                                .placeholder(R.drawable.label_default_youtube_720)
                                .error(R.drawable.label_default_youtube_720)
                            )
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(binding.sticker);
                    } catch (Exception e) {
                        binding.sticker.setImageResource(R.drawable.label_default_youtube_720);
                    }
                }
                ViewUtils.setVisible(binding.sticker, true);
            } else {
                try {
                    Glide.with(this).clear(binding.sticker);
                } catch (Exception ignore) {}
                ViewUtils.setVisible(binding.sticker, false);
            }
        }

        String text = model.getText();
        if ( !TextUtils.isEmpty(text) ) {
            if ( isDebugBuild() ) {
                text += " (DEBUG) " + "LONG LONG LONG LONG LONG LONG LOOOOOOOOOOOOOOONG";
            }
            int textWidth;
            // Celebrity and regular messages use separate text views. The unused one is emptied so
            // a recycled view never shows both.
            if ( celeb ) {
                binding.text.setText("");
                binding.celebText.setText(text);
                textWidth = (int)binding.celebText.getPaint().measureText(text);
            } else {
                binding.text.setText(text);
                binding.celebText.setText("");
                textWidth = (int)binding.text.getPaint().measureText(text);
            }
            if ( textWidth > contentWidth ) {
                contentWidth = textWidth;
            }

            ViewUtils.setVisible(binding.text, !celeb);
            ViewUtils.setVisible(binding.celebText, celeb);
        } else {
            ViewUtils.setVisible(binding.text, false);
            ViewUtils.setVisible(binding.celebText, false);
        }

        if ( !hasTranslation ) {
            ViewUtils.setVisible(binding.translationCorner, false);
            ViewUtils.setVisible(binding.translationText, false);
        } else {

            ViewUtils.setVisible(binding.translationCorner, true);
            ViewUtils.setVisible(binding.translationText, true);

            binding.translationText.setText(translation);
            int translateWidth = (int)binding.translationText.getPaint().measureText(translation);
            if ( translateWidth > contentWidth ) {
                contentWidth = translateWidth;
            }

            // getWidth returns 0 until the line has been laid out, so this only widens content on
            // later passes.
            int lineWidth = binding.translationCorner.getWidth();
            if ( lineWidth > contentWidth ) {
                contentWidth = lineWidth;
            }
        }

        // 뷰의 가로폭을 넘는건 방어
        if ( contentWidth + translateLoadingWidth > this.viewWidth ) {
            contentWidth = this.viewWidth - translateLoadingWidth;
        }

        if ( logger.isEnabled() ) {
            logger.debug("content: " +
                "sticker ? "+model.getSticker()+", " +
                "text="+StringUtils.ellipsizeWith(model.getText(), 10, "+")+", " +
                "translation="+StringUtils.ellipsizeWith(translation, 10, "+")+", " +
                "width="+contentWidth+", " +
                "side-width="+translateLoadingWidth);
        }

        set.constrainWidth(binding.content.getId(), contentWidth);
        set.applyTo(binding.comment);
    }

    private void onApngReady(ApngDrawable apngDrawable) {
        logger.info("onApngReady!");
        this.apngDrawable = apngDrawable;
        binding.sticker.setImageDrawable(apngDrawable);
        // One-shot means the animation plays once. Later plays go through startAnimation, for
        // example on a sticker tap.
        this.apngDrawable.setOneShot(true);
        this.apngDrawable.start();
    }

    private ObservableSource<ApngDrawable> loadAnimatedSticker(final StickerModel sticker, Long value) throws Exception {
        return AnimatedPng.load(getContext(), StickerModelExKt.getUrl(sticker, getContext()));
    }

    private void showAnimationError(Throwable error) throws Exception {
        binding.sticker.setImageResource(R.drawable.ic_image_fail);
    }

    /**
     * Layout work is posted to the main scheduler and tracked in disposables, so reset cancels any
     * pass that has not run yet.
     */
    private void runOnMainThread(Runnable runnable) {
        disposables.add(Observable.just(runnable)
            .observeOn(RxSchedulers.mainThread())
            .subscribe(Runnable::run));
    }

    /**
     * A value of -1 means not cached yet. This assumes DimensionUtils never returns -1 for a real
     * dp value.
     */
    private int dpToPx(int dp) {
        if ( dpCache == null ) {
            dpCache = new SparseIntArray();
        }

        int px = dpCache.get(dp, -1);
        if ( px == -1 ) {
            px = DimensionUtils.dpToPx(getContext(), dp);
            dpCache.put(dp, px);
        }
        return px;
    }

    private String getStringRes(@StringRes int resId) {
        return getContext().getString(resId);
    }
}
