package tv.vlive.ui.comment;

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
import com.naver.support.util.ConstraintUtils;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ObservableValue;
import com.naver.support.util.StringUtils;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.WidgetCommentBinding;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.sticker.model.Sticker;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.ellerton.japng.android.api.ApngDrawable;

import com.naver.vapp.base.util.AnimatedPng;
import tv.vlive.util.Logger;

public class CommentView extends RelativeLayout {

    private static final boolean DEBUG_LAYOUT = false;

    private static final boolean DEBUG_BINDING = false;

    private static final boolean DEBUG_CLICK = false;

    public static final int BUTTON_COMMENT = 0x00;

    public static final int BUTTON_RETRY = 0x01;

    public static final int BUTTON_TRANSLATE = 0x02;

    public static final int BUTTON_STICKER = 0x03;

    public static final int BUTTON_NAME = 0x04;

    @IntDef({ BUTTON_COMMENT, BUTTON_RETRY, BUTTON_TRANSLATE, BUTTON_STICKER, BUTTON_NAME })
    @Retention(RetentionPolicy.SOURCE) public @interface ButtonType {}

    private static Random random;

    private final Logger logger = Logger.create(CommentView.class);

    private final CompositeDisposable disposables;

    private WidgetCommentBinding binding;

    private int state;

    private Model model;

    private int viewWidth;

    private boolean layoutReady;

    private boolean pendingUpdate;

    private ApngDrawable apngDrawable;

    private SparseIntArray dimenCache;

    private OnClickListener onClickListener;

    public interface Model {

        int STATE_IDLE = 0;
        int STATE_SENDING = 1;
        int STATE_TRANSLATING = 2;
        int STATE_SEND_FAILED = 3;


        boolean isCeleb();

        boolean isChannelPlus();

        ObservableValue<Integer> getStateValue();

        boolean isTranslatable();

        int getLevel();

        String getTranslatedText();

        long getId();

        String getName();

        String getText();

        Sticker getSticker();
    }

    public interface OnClickListener {

        void onButtonClick(CommentView view, @ButtonType int button);

    }

    public Model getModel() {
        return model;
    }

    public static class DefaultModel implements Model {

        private final int channelId;

        private final ObservableValue<Integer> stateValue;

        private CommentModel commentModel;

        private boolean levelHidden;

        public DefaultModel(CommentModel commentModel, int channelId) {
            this.commentModel = commentModel;
            this.channelId = channelId;
            // Every model starts idle (0). State changes are pushed through setState to the
            // subscribed view.
            this.stateValue = ObservableValue.of(0);
        }

        public void setCommentModel(CommentModel commentModel) {
            this.commentModel = commentModel;
        }

        @Override
        public boolean isCeleb() {
            return commentModel.isCeleb(channelId);
        }

        @Override
        public boolean isChannelPlus() {
            return commentModel.isChannelPlusComment();
        }

        @Override
        public ObservableValue<Integer> getStateValue() {
            return stateValue;
        }

        @Override
        public boolean isTranslatable() {
            // Only celeb comments that are not the user's own, and that the server marks as
            // available, offer translation.
            return isCeleb() && !commentModel.mine && commentModel.isTranslateAvailable();
        }

        @Override
        public int getLevel() {
            // The level reads as 0 whenever it is hidden, so callers checking getLevel() > 0 also
            // respect setLevelHidden and the celeb rule.
            return isLevelVisible() ? commentModel.getLevel() : 0;
        }

        @Override
        public String getTranslatedText() {
            return commentModel.translation != null ? commentModel.translation.contents : null;
        }

        @Override
        public long getId() {
            return commentModel.commentNo;
        }

        @Override
        public String getName() {
            return commentModel.getUserName();
        }

        @Override
        public String getText() {
            return commentModel.getContents();
        }

        public boolean isLevelVisible() {
            return !levelHidden && !isCeleb() && commentModel.getLevel() > 0;
        }

        public CommentModel getCommentModel() {
            return commentModel;
        }

        public void setLevelHidden(boolean levelHidden) {
            this.levelHidden = levelHidden;
        }

        public void setState(int state) {
            stateValue.setValue(state);
        }

        @Override
        public Sticker getSticker() {
            return commentModel.getSticker();
        }
    }

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CheckResult")
    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logger.enable();
        disposables = new CompositeDisposable();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_comment, this, true);
        RxView.clicks(binding.sticker)
                .subscribe(avoid -> {
                    // Tapping the sticker replays the animation, if one is loaded, before the
                    // click is reported to the listener.
                    if (apngDrawable != null) {
                        startApng();
                    }
                    logger.verbose("BUTTON_STICKER");
                    if (onClickListener != null) {
                        onClickListener.onButtonClick(this, BUTTON_STICKER);
                    }
                });
        RxView.clicks(binding.name)
                .filter(avoid -> onClickListener != null)
                .map(avoid -> BUTTON_NAME)
                .doOnNext(type -> {
                    logger.verbose("BUTTON_NAME");
                })
                .subscribe(type -> onClickListener.onButtonClick(this, type));
        RxView.clicks(binding.content) .filter(avoid -> onClickListener != null)
                .map(avoid -> BUTTON_COMMENT)
                .doOnNext(type -> {
                    logger.verbose("BUTTON_COMMENT");
                })
                .subscribe(type -> onClickListener.onButtonClick(this, type));
        RxView.clicks(binding.translateButton) .filter(avoid -> onClickListener != null)
                .map(avoid -> BUTTON_TRANSLATE)
                .doOnNext(type -> {
                    logger.verbose("BUTTON_TRANSLATE");
                })
                .subscribe(type -> onClickListener.onButtonClick(this, type));
        RxView.clicks(binding.sendFail)
                .filter(avoid -> onClickListener != null)
                .filter(avoid -> state == Model.STATE_SEND_FAILED)
                .map(avoid -> BUTTON_RETRY)
                .doOnNext(type -> {
                    logger.verbose("BUTTON_RETRY");
                })
                .subscribe(type -> onClickListener.onButtonClick(this, type));
        // When hosted in an RxActivity, the view resets itself on destroy so its subscriptions and
        // animation do not outlive the activity.
        if (context instanceof RxActivity) {
            ((RxActivity) context).lifecycle()
                    .onDestroy(this::reset);
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = getMeasuredWidth();
        logger.verbose("pendingUpdate ? " + pendingUpdate + ", viewWidth=" + viewWidth);
        // The pending flag is cleared before the layout is posted, so each setModel triggers at
        // most one deferred initial layout however often the view is measured.
        if (pendingUpdate) {
            pendingUpdate = false;
            runOnMainThread(() -> updateLayout(true));
        }
    }

    public void setModel(Model model) {
        // The previous model's subscriptions, pending layouts, animation and Glide request are
        // torn down first. Otherwise a stale callback could write the old comment into this
        // recycled view.
        reset();
        this.model = model;
        if (model == null) {
            return;
        }
        this.state = model.getStateValue().getValue();
        logger.debug("#" + this.model.getId() + ":" +StringUtils.truncateWith(this.model.getName(), 5, "+") + " ");
        logger.info("setModel: state=" + state + ", text=" + this.model.getText());
        disposables.add(model.getStateValue()
                .subscribe(state -> {
                    logger.verbose("state=" + state);
                    this.state = state;
                    // State changes only relayout after the initial layout has run, because
                    // layoutReady is set only by updateLayout(true). The BehaviorSubject-style
                    // first emission right after subscribing is dropped until then.
                    if (layoutReady) {
                        runOnMainThread(() -> updateLayout(false));
                    }
                }));
        // A view that has not been measured yet has width 0, so the first layout is deferred to
        // onMeasure. The width arithmetic in updateLayout would otherwise compare every item
        // against zero.
        if (viewWidth == 0) {
            pendingUpdate = true;
        } else {
            runOnMainThread(() -> updateLayout(true));
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void reset() {
        logger.debug(null);
        binding.name.setText(null);
        binding.levelText.setText(null);
        binding.sticker.setImageDrawable(null);
        binding.text.setText(null);
        binding.celebText.setText(null);
        binding.translationText.setText(null);
        // Clearing the disposables also cancels main-thread layouts queued by runOnMainThread and
        // any pending sticker load, so nothing from the previous model runs after reset.
        disposables.clear();
        if (apngDrawable != null) {
            apngDrawable.stop();
            apngDrawable = null;
        }
        try {
            // Clearing can throw when the host is already destroyed. It is ignored because the
            // view is being emptied anyway.
            Glide.with(this).clear(binding.sticker);
        } catch (Exception ignored) {
        }
        pendingUpdate = false;
        layoutReady  = false;
        state = Model.STATE_IDLE;
        model = null;
    }

    public void startApng() {
        logger.verbose("start: apngDrawable=" + apngDrawable);
        // A running animation is left alone. Otherwise it is stopped before being started so a
        // finished one-shot animation plays again from the start.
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

    private String getStringById(@StringRes int resId) {
        return getContext().getString(resId);
    }

    /**
     * Converted pixel sizes are cached per dp value. The value -1 marks a cache miss, which
     * assumes no conversion yields -1.
     */
    private int toPixels(int dimen) {
        if (dimenCache == null) {
            dimenCache = new SparseIntArray();
        }
        int pixels = dimenCache.get(dimen, -1);
        if (pixels == -1) {
            pixels = DimensionUtils.dpToPx(getContext(), dimen);
            dimenCache.put(dimen, pixels);
        }
        return pixels;
    }

    /**
     * Work is routed through the disposables rather than posted directly, so reset can cancel it
     * before it runs.
     */
    private void runOnMainThread(Runnable runnable) {
        disposables.add(Observable.just(runnable)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(Runnable::run));
    }

    private void updateLayout(boolean initial) {
        // Parse comment model
        if (model == null) {
            return;
        }

        if (initial) {
            layoutReady = true;
        }

        boolean celeb = model.isCeleb();
        boolean vigor = !celeb && model.isChannelPlus();
        boolean level = !celeb && model.getLevel() > 0;
        // The translated text is used only when the model is translatable. Translated and
        // translatable are mutually exclusive, so the button hides once text exists.
        String translation = model.isTranslatable() ? model.getTranslatedText() : null;
        boolean translated = !TextUtils.isEmpty(translation);
        boolean translatable = model.isTranslatable() && !translated;

        if (isDebug()) { // DEBUG
            celeb = true;
        }

        if (isDebug()) { // DEBUG
            vigor = true;
        }

        if (logger.isEnabled()) {
            logger.verbose("updateLayout: initial=" + initial + ", celeb=" + celeb + ", badge=" + vigor + ", level=" + level +
                    ", state=" + state + ", translatable=" + translatable + ", hasTranslation=" + translated);
        }

        // Adjust alpha value
        float alpha = state == Model.STATE_SENDING || state == Model.STATE_TRANSLATING ? 0.5f : 1.0f;

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.comment);
        constraintSet.setAlpha(R.id.title_pane, alpha);
        constraintSet.setAlpha(R.id.content, alpha);

        // Update badge & name
        ViewUtils.setVisible(binding.badge, vigor);
        binding.name.setTextColor(Color.parseColor(celeb ? "#9900ffff" : "#99ffffff"));

        // A fixed 46dp is reserved for the channel-plus badge rather than a measured width.
        final int badgeWidth = vigor ? toPixels(46) : 0;
        final int nameWidth;
        final int levelWidth;
        final int translateWidth;

        // LV.0
        ViewUtils.setVisible(binding.levelIcon, level);
        ViewUtils.setVisible(binding.levelText, level);
        if (level) {
            String levelStr = "LV." + model.getLevel();
            // The level label's measured text width gets 9dp added to cover the level icon and
            // spacing.
            levelWidth = (int) (binding.levelText.getPaint().measureText(levelStr) + toPixels(9));
            binding.levelText.setText(levelStr);
        } else {
            levelWidth = 0;
        }

        // TRANS
        if (translatable) {
            if (state == Model.STATE_TRANSLATING) {
                // While translating, only a 20dp progress indicator occupies the translate slot.
                translateWidth = toPixels(20);
                ViewUtils.setVisible(binding.translating, true);
                ViewUtils.setVisible(binding.translateButton, false);
            } else {
                // The label's measured text width gets 14dp added for the button's padding.
                translateWidth = (int) (binding.translateButtonText.getPaint().measureText(binding.translateButtonText.getText().toString()) + toPixels(14));
                ViewUtils.setVisible(binding.translating, false);
                ViewUtils.setVisible(binding.translateButton, true);
            }
        } else {
            translateWidth = 0;
            ViewUtils.setVisible(binding.translating, false);
            ViewUtils.setVisible(binding.translateButton, false);
        }

        // NAME
        String name = model.getName();
        if (isDebug()) { // DEBUG
            name += " (DEBUG) LOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOONG";
        }
        binding.name.setText(name);
        if (!TextUtils.isEmpty(name)) {
            nameWidth = (int) binding.name.getPaint().measureText(name);
        } else {
            nameWidth = 0;
        }

        if (logger.isEnabled()) {
            logger.verbose("width: badge=" + badgeWidth + ", level=" + levelWidth + ", name=" + nameWidth + ", translate=" + translateWidth + ", view=" +
                    viewWidth + ", items=" + (badgeWidth + levelWidth + nameWidth + translateWidth));
        }


        int itemsWidth = badgeWidth + levelWidth + nameWidth + translateWidth ;
        int dynamicNameWidth;

        // When the name, badge, level and translate items overflow the measured width, only the
        // name is shrunk: it gets what remains minus an 8dp margin. For example, viewWidth 300
        // with badge 46, level 40 and translate 50 leaves 300 - 136 - 8 = 156 for the name. The
        // result can be zero or negative if the other items alone fill the row.
        if (itemsWidth > viewWidth) {
            dynamicNameWidth = viewWidth - (badgeWidth + levelWidth + translateWidth) - toPixels(8) ;
        } else {
            dynamicNameWidth = nameWidth;
        }

        binding.name.getLayoutParams().width = dynamicNameWidth;

        // Content
        ConstraintUtils.setVisible(constraintSet, R.id.sending, state == Model.STATE_SENDING);
        ConstraintUtils.setVisible(constraintSet, R.id.send_fail, state == Model.STATE_SEND_FAILED);
        final int sideViewWidth = state == Model.STATE_SENDING || state == Model.STATE_SEND_FAILED
                ? toPixels(22) : 0;
        // Minimum content width
        int contentWidth = toPixels(72);

        // Stickers are loaded only on the initial layout. State changes such as sending or
        // translating then relayout the row without restarting the image load or the animation.
        if (initial) {
            Sticker sticker = model.getSticker();
            if (sticker != null) {
                if (sticker.animated) {
                    // The previous image is cleared while the animated sticker loads, so a
                    // recycled view does not briefly show another comment's sticker.
                    binding.sticker.setImageResource(0);
                    CommentView view = this;
                    // The animated sticker is loaded after a 500 ms delay. If reset or setModel
                    // runs first, disposing the timer means no load starts for a view that has
                    // already been rebound.
                    disposables.add(Observable.timer(500L, TimeUnit.MILLISECONDS)
                            .subscribeOn(RxSchedulers.mainThreadScheduler())
                            .flatMap(_timer -> AnimatedPng.load(getContext(), sticker.getUrl()))
                            .subscribe(
                                    drawable -> view.showApng(drawable),
                                    error -> binding.sticker.setImageResource(R.drawable.noimg_m)
                            ));
                } else {
                    // A Glide failure to start, for example on a destroyed host, falls back to the
                    // placeholder image.
                    try {
                        Glide.with(this)
                                .load(sticker.getUrl())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.noimg_sticker_42_35)
                                        .error(R.drawable.noimg_sticker_42_35))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(binding.sticker);
                    } catch (Exception ex) {
                        binding.sticker.setImageResource(R.drawable.noimg_sticker_42_35);
                    }
                }
                ViewUtils.setVisible(binding.sticker, true);
            } else {
                try {
                    Glide.with(this).clear(binding.sticker);
                } catch (Exception ignored) {
                }
                ViewUtils.setVisible(binding.sticker, false);
            }
        }

        String content = model.getText() ;
        if (!TextUtils.isEmpty(content)) {
            // Update text mode
            if (isDebug()) {
                content += " (DEBUG) LONG LONG LONG LONG LONG LONG LOOOOOOOOOOOOOOONG";
            }
            int textWidth;
            // Celeb comments render in a separate text view. The other view is emptied and hidden
            // so only one of them shows.
            if (celeb) {
                binding.text.setText("");
                binding.celebText.setText(content);
                textWidth = (int) binding.celebText.getPaint().measureText(content);
            } else {
                binding.text.setText(content);
                binding.celebText.setText("");
                textWidth = (int) binding.text.getPaint().measureText(content);
            }
            if (textWidth > contentWidth) {
                contentWidth = textWidth;
            }
            ViewUtils.setVisible(binding.text, !celeb);
            ViewUtils.setVisible(binding.celebText, celeb);
        } else {
            ViewUtils.setVisible(binding.text, false);
            ViewUtils.setVisible(binding.celebText, false);
        }

        // Translation
        ViewUtils.setVisible(binding.translationCorner, translated);
        ViewUtils.setVisible(binding.translationText, translated);
        if (translated) {
            binding.translationText.setText(translation);
            int translationWidth = (int) binding.translationText.getPaint().measureText(translation);
            if (translationWidth > contentWidth) {
                contentWidth = translationWidth;
            }
            // The corner view's current width is used here. Before the corner has been laid out
            // this is 0 and does not affect the result.
            int transCornerWidth = binding.translationCorner.getWidth();
            if (transCornerWidth > contentWidth) {
                contentWidth = transCornerWidth;
            }
        }

        // The content width is capped so that the content plus the 22dp sending or failure
        // indicator never exceeds the view width. Long text then wraps inside the capped width
        // instead of pushing the indicator off screen.
        if (contentWidth + sideViewWidth > viewWidth) {
            contentWidth = viewWidth - sideViewWidth;
        }

        if (logger.isEnabled()) {
            logger.verbose("content: sticker ? " + model.getSticker() +
                    ", text=" + StringUtils.truncateWith(model.getText(), 10, "+") +
                    ", translation=" + StringUtils.truncateWith(translation, 10, "+") +
                    ", width=" + contentWidth + ", side-width=" + sideViewWidth);
        }

        constraintSet.constrainWidth(R.id.content, contentWidth);
        constraintSet.applyTo(binding.comment);

    }

    private void showApng(ApngDrawable drawable) {
        logger.info("onApngReady!");
        this.apngDrawable = drawable;
        binding.sticker.setImageDrawable(drawable);
        // The animation plays once per load. Later plays come from taps through startApng.
        apngDrawable.setOneShot(true);
        apngDrawable.start();
    }

    private static boolean isDebug() {
        if (!DEBUG_LAYOUT) {
            return false;
        }
        return false ;
    }


}
