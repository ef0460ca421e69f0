package tv.vlive.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import tv.vlive.util.Logger;

/**
 * 2개의 상태가 서로 Switch 되는것을 애니메이션으로 보여주는 View
 */
public class SwitchView extends FrameLayout {
    private static final Logger logger = Logger.create(SwitchView.class).enable();

    private boolean attached;
    private boolean animationEnabled;

    private int width;
    private int height;
    private SizeObservableView onImage;
    private SizeObservableView offImage;
    private SizeObservableView leftIndicator;
    private SizeObservableView rightIndicator;

    private boolean checked;

    private float offset;

    @Nullable
    private ValueAnimator animator;

    @Nullable
    private CompositeDisposable subscriptions = new CompositeDisposable();

    @Nullable
    private OnCheckedChangeListener listener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        attached = true;
        // Turned off on every attach so the first state shown after attaching snaps into place;
        // only applyChecked turns it back on.
        animationEnabled = false;

        // Any child's size change moves the indicator's end position, so offsets are recomputed
        // whenever one of the four children resizes.
        subscriptions.add(Observable
            .merge(
                onImage.sizeChanges,
                offImage.sizeChanges,
                leftIndicator.sizeChanges,
                rightIndicator.sizeChanges
            )
            .subscribe(view -> updateAnimation(true)));

        // Lays out the current state now that attached is true; calls made while detached returned
        // early in updateAnimation.
        updateAnimation(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Drops the size-change subscription so a later attach can subscribe again without firing
        // twice.
        subscriptions.clear();
        // A running animator would keep calling updateUi after detach; cancel it and clear the
        // field so the next attach starts fresh.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The first nonzero size is what lets updateAnimation run at all, since it does nothing
        // while width or height is 0.
        updateAnimation(true);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchView view, boolean checked);
    }

    /**
     * Image view that publishes itself each time its size changes, so the parent can recompute the
     * indicator's translation.
     */
    private static class SizeObservableView extends AppCompatImageView {

        public final PublishSubject<View> sizeChanges = PublishSubject.create();

        public SizeObservableView(Context context) {
            super(context);
        }

        public SizeObservableView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public SizeObservableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            sizeChanges.onNext(this);
        }

    }

    public SwitchView(@NonNull Context context) {
        this(context, null);
    }

    public SwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        onImage = new SizeObservableView(context);
        addView(onImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        offImage = new SizeObservableView(context);
        addView(offImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        leftIndicator = new SizeObservableView(context);
        addView(leftIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        rightIndicator = new SizeObservableView(context);
        addView(rightIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchView, defStyleAttr, 0);
            try {
                // Styleable indices: 0 is checked, 2 and 4 are the on and off images, 1 and 3 are
                // the left and right indicators.
                checked = ta.getBoolean(0, checked);
                onImage.setImageDrawable(ta.getDrawable(2));
                offImage.setImageDrawable(ta.getDrawable(4));
                leftIndicator.setImageDrawable(ta.getDrawable(1));
                rightIndicator.setImageDrawable(ta.getDrawable(3));
            } finally {
                ta.recycle();
            }
        }

        // Sets the offset straight from the initial state. The following updateAnimation call
        // returns early here, because the view is not attached and has no size yet.
        offset = checked ? 1.0F : 0.0F;
        updateAnimation(false);
    }

    @Override
    public boolean performClick() {
        logger.verbose("performClick()");
        // Toggling before super.performClick means a click listener already sees the new state.
        toggle();
        boolean handled = super.performClick();
        // The sound is played here only when no click listener consumed the click.
        if (!handled) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isChecked() {
        return checked;
    }

    @SuppressWarnings("unused")
    public void toggle() {
        logger.verbose("toggle()");
        // Only toggle passes true, so the listener fires for user toggles and not for setChecked.
        applyChecked(!checked, true);
    }

    @SuppressWarnings("unused")
    public void setChecked(boolean newChecked) {
        applyChecked(newChecked, false);
    }

    /**
     * Replaces any earlier listener. A non-null listener also makes the view clickable through
     * setOnClickListener.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        if (listener != null) {
            // performClick() toggles the state; the click listener itself does nothing
            setOnClickListener(view -> { });
        } else {
            setOnClickListener(null);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void applyChecked(boolean newChecked, boolean needCallListener) {
        // Animation is enabled even when nothing changes, so the first setChecked after attach,
        // such as from data binding, snaps silently and later changes animate.
        if (checked == newChecked) {
            animationEnabled = true;
            return;
        }

        logger.verbose("setChecked(" + newChecked + ")");

        checked = newChecked;
        // When animationEnabled is still false this jumps straight to the new offset.
        updateAnimation(true);
        animationEnabled = true;

        if (needCallListener && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    /**
     * The first pair cross-fades across the full width: onImage fades in as offImage fades out.
     */
    public void setFirstDrawables(Drawable onDrawable, Drawable offDrawable) {
        onImage.setImageDrawable(onDrawable);
        offImage.setImageDrawable(offDrawable);
    }

    public final void setFirstResources(@DrawableRes int onResource,  @DrawableRes int offResource) {
        setFirstDrawables(loadDrawable(onResource), loadDrawable(offResource));
    }

    /**
     * The second pair are the indicators. Parameter order is (off, on), which is the reverse of
     * setFirstDrawables.
     */
    public void setSecondDrawables(Drawable offDrawable, Drawable onDrawable) {
        leftIndicator.setImageDrawable(onDrawable);
        rightIndicator.setImageDrawable(offDrawable);
    }

    public final void setSecondResources(@DrawableRes int offResource, @DrawableRes int onResource) {
        setSecondDrawables(loadDrawable(offResource), loadDrawable(onResource));
    }

    /**
     * Returns null for resource id 0 or a missing resource, so the image is cleared instead of
     * throwing.
     */
    private Drawable loadDrawable(@DrawableRes int id) {
        if (id == 0) {
            return null;
        }
        try {
            return ResourcesCompat.getDrawable(getResources(), id, null);
        } catch (Resources.NotFoundException ign) {
            return null;
        }
    }

    @SuppressWarnings("unused")
    private void updateAnimation(boolean animated) {
        // Without a size, translation cannot be computed, and while detached there is nothing to
        // draw. Both constructor and attach call this again later.
        if (width == 0 || height == 0 || !attached) {
            return;
        }

        final float newOffset = checked ? 1.0F : 0.0F;

        // A running animation is canceled first so two animators never write to offset at once.
        // The new animation starts from wherever the old one stopped.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }

        // Jumps straight to the target when already there, when not animated, or when animation is
        // still disabled after attach.
        if (offset == newOffset || !animated || !animationEnabled) {
            offset = newOffset;
            updateUi(offset);
            return;
        }

        animator = ValueAnimator.ofFloat(offset, newOffset);
        animator.setDuration(150L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
            }
        });
        // Writes each animated value back to offset, so a canceled animation leaves offset mid-way
        // for the next run to start from.
        animator.addUpdateListener(animation -> updateUi(offset = (Float) animation.getAnimatedValue()));

        animator.start();
    }

    private void updateUi(float offset) {
        logger.verbose("updateUi: offset=" + offset);

        offImage.setAlpha(1.0F - offset);
        onImage.setAlpha(offset);
        rightIndicator.setAlpha(1.0F - offset);

        // The left indicator fades in over the first tenth of the range, for example offset 0.05
        // gives alpha 0.5. From 0.1 on it is fully opaque.
        if (offset <= 0.1F) {
            leftIndicator.setAlpha(offset * 10);
        } else {
            leftIndicator.setAlpha(1.0F);
        }

        // At offset 1 each indicator's left edge sits at width minus its own width, so it ends
        // flush with the right edge. For example, 200 minus 40 gives 160 px.
        leftIndicator.setTranslationX(offset * (width - leftIndicator.getWidth()));
        rightIndicator.setTranslationX(offset * (width - rightIndicator.getWidth()));
    }

    @BindingAdapter("switch_checked")
    public static void bindChecked(SwitchView view, boolean checked) {
        if (view != null) {
            view.setChecked(checked);
        }
    }

    @BindingAdapter("switch_onCheckedChange")
    public static void bindOnCheckedChange(SwitchView view, OnCheckedChangeListener listener) {
        if (view != null) {
            view.setOnCheckedChangeListener(listener);
        }
    }

    /**
     * The listener is set before the state, so setChecked never reaches a listener, and setChecked
     * would not call one anyway.
     */
    @BindingAdapter({"switch_checked", "switch_onCheckedChange"})
    public static void bindCheckedAndListener(SwitchView view, boolean checked, OnCheckedChangeListener listener) {
        if (view != null) {
            view.setOnCheckedChangeListener(listener);
            view.setChecked(checked);
        }
    }
}
