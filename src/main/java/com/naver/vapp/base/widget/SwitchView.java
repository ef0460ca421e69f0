package com.naver.vapp.base.widget;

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
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Toggle switch drawn from four stacked children: a checked and an unchecked track image, and a
 * checked and an unchecked thumb. Position is a single progress value where 0 is unchecked and 1
 * is checked.
 */
public class SwitchView
	extends FrameLayout {

	private static final Logger logger = Logger.forClass(SwitchView.class).mute();

	private SizeObservableView checkedImage;

	private SizeObservableView uncheckedImage;

	private SizeObservableView checkedThumb;

	private SizeObservableView uncheckedThumb;

	private int width;

	private int height;

	private boolean checked;

	/**
	 * Current visual position in [0, 1]. An in-flight animation can leave it between the two ends.
	 */
	private float progress;

	private ValueAnimator animator;

	private CompositeDisposable disposables = new CompositeDisposable();

	private boolean attached;

	/**
	 * False until the first applyChecked call after attach. Until then, state changes jump
	 * straight to their end position instead of animating.
	 */
	private boolean ready;

	private OnCheckedChangeListener listener;

	public SwitchView(@NonNull Context context) {
		this(context, null);
	}

	public SwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwitchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		checkedImage = new SizeObservableView(context);
		addView(checkedImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

		uncheckedImage = new SizeObservableView(context);
		addView(uncheckedImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

		checkedThumb = new SizeObservableView(context);
		addView(checkedThumb, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

		uncheckedThumb = new SizeObservableView(context);
		addView(uncheckedThumb, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

		if (attrs != null) {
			// Attribute indices: 0 checked, 1 checked thumb, 2 checked image, 3 unchecked thumb, 4
			// unchecked image.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RC, defStyleAttr, 0);
			try {
				checked = a.getBoolean(0, checked);
				checkedImage.setImageDrawable(a.getDrawable(2));
				uncheckedImage.setImageDrawable(a.getDrawable(4));
				checkedThumb.setImageDrawable(a.getDrawable(1));
				checkedThumb.setElevation(DimensionUtils.dpToPx(context, 1.0f));
				uncheckedThumb.setImageDrawable(a.getDrawable(3));
				uncheckedThumb.setElevation(DimensionUtils.dpToPx(context, 1.0f));
			} finally {
				a.recycle();
			}
		}
		// Starts at the end position so the first updateState jumps without animating.
		progress = checked ? 1.0f : 0.0f;
		updateState(false);
	}

	/**
	 * Returns null for resource id 0 or for a missing resource, so the child is cleared rather
	 * than throwing.
	 */
	private Drawable loadDrawable(@DrawableRes int res) {
		if (res == 0) {
			return null;
		}
		try {
			return ResourcesCompat.getDrawable(getResources(), res, null);
		} catch (Resources.NotFoundException e) {
			return null;
		}
	}

	public final void setImageResources(@DrawableRes int checkedRes, @DrawableRes int uncheckedRes) {
		setImageDrawables(loadDrawable(checkedRes), loadDrawable(uncheckedRes));
	}

	public void setImageDrawables(Drawable checked, Drawable unchecked) {
		checkedImage.setImageDrawable(checked);
		uncheckedImage.setImageDrawable(unchecked);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		// Reattaching resets ready, so the first update after attach snaps into place.
		ready = false;
		// A child's size change moves its thumb's travel distance (width minus thumb width), so
		// positions are recomputed whenever any child resizes.
		disposables.add(Observable.merge(checkedImage.sizeChanges, uncheckedImage.sizeChanges, checkedThumb.sizeChanges, uncheckedThumb.sizeChanges)
				.subscribe(this::onChildChanged));
		updateState(true);
	}

	private void onChildChanged(View view) throws Exception {
		updateState(true);
	}

	@Override
	public void onDetachedFromWindow() {
		attached = false;
		// Subscriptions are dropped here and rebuilt on each attach, so children never call back
		// into a detached view.
		disposables.clear();
		if (animator != null && animator.isRunning()) {
			animator.cancel();
			animator = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		height = h;
		updateState(true);
	}

	private void onAnimationFrame(ValueAnimator animation) {
		progress = (float) animation.getAnimatedValue();
		updateVisuals(progress);
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(SwitchView brandSwitch, boolean isChecked);
	}

	public boolean isChecked() {
		return checked;
	}

	@BindingAdapter("switch_checked")
	public static void bindChecked(SwitchView base, boolean checked) {
		if (base != null) {
			base.setChecked(checked);
		}
	}

	@BindingAdapter("switch_onCheckedChange")
	public static void bindOnCheckedChangeListener(SwitchView base, OnCheckedChangeListener c) {
		if (base != null) {
			base.setOnCheckedChangeListener(c);
		}
	}

	@BindingAdapter({"switch_checked", "switch_onCheckedChange"})
	public static void bindCheckedAndListener(SwitchView base, boolean checked, OnCheckedChangeListener c) {
		if (base != null) {
			base.setOnCheckedChangeListener(c);
			base.setChecked(checked);
		}
	}

	public final void setThumbResources(@DrawableRes int checkedRes, @DrawableRes int uncheckedRes) {
		setThumbDrawables(loadDrawable(checkedRes), loadDrawable(uncheckedRes));
	}

	public void setThumbDrawables(Drawable checked, Drawable unchecked) {
		checkedThumb.setImageDrawable(checked);
		uncheckedThumb.setImageDrawable(unchecked);
	}

	@Override
	public boolean performClick() {
		logger.verbose("performClick()");
		if (!isEnabled()) {
			return false;
		}

		// The state toggles before super.performClick, so any click listener already sees the new
		// state.
		toggle();

		final boolean handled = super.performClick();
		// super returns false when no click listener is set; the click sound is then played here
		// instead.
		if (!handled) {
			playSoundEffect(SoundEffectConstants.CLICK);
		}

		return handled;
	}

	/**
	 * Toggles the checked state.
	 *
	 * Note that this may trigger listener.
	 */
	public void toggle() {
		logger.verbose("toggle()");
		applyChecked(!checked, true);
	}

	/**
	 * Sets the checked value without triggering listener.
	 *
	 * @param checked value
	 */
	public void setChecked(boolean checked) {
		applyChecked(checked, false);
	}

	/**
	 * Set the checked value, with optional listener.
	 *
	 * @param checked value
	 * @param triggerListener true if want to trigger listener
	 */
	public void applyChecked(boolean checked, boolean triggerListener) {
		// An unchanged value still marks the view ready, so later changes animate. The listener is
		// not called.
		if (this.checked == checked) {
			ready = true;
			return;
		}
		logger.verbose("setChecked(" + checked + ")");
		this.checked = checked;
		// The listener is called after the state and visuals are updated, so isChecked already
		// holds the new value.
		updateState(true);
		ready = true;
		if (triggerListener && listener != null) {
			listener.onCheckedChanged(this, this.checked);
		}
	}

	private void updateState(boolean animate) {
		// Nothing to update until the view has a size and is attached.
		if (width == 0 || height == 0) {
			return;
		}

		if (!attached) {
			return;
		}

		final float dest = checked ? 1.0f : 0.0f;

		// A running animation is cancelled first. The new one starts from the current progress, so
		// reversing mid-way has no jump.
		if (animator != null && animator.isRunning()) {
			animator.cancel();
			animator = null;
		}

		// Animation runs only when the position must move, animation was asked for, and the view
		// is ready. Otherwise the view jumps to dest.
		if (progress != dest && animate && ready) {

			animator = ValueAnimator.ofFloat(progress, dest);
			animator.setDuration(150);
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					animator = null;
				}
			});
			animator.addUpdateListener(this::onAnimationFrame);
			animator.start();
		} else {
			progress = dest;
			updateVisuals(dest);
		}
	}

	private void updateVisuals(float fraction) {
		logger.verbose("updateUi: offset=" + fraction);

		checkedImage.setAlpha(fraction);
		uncheckedImage.setAlpha(1.0f - fraction);

		uncheckedThumb.setAlpha(1.0f - fraction);
		// The checked thumb fades in over the first tenth of travel. For example, a fraction of
		// 0.05 gives an alpha of 0.5, and 0.1 or more gives full opacity.
		if (fraction <= 0.1f) {
			checkedThumb.setAlpha(10.0f * fraction);
		} else {
			checkedThumb.setAlpha(1.0f);
		}

		// At fraction 1 the thumb's right edge meets the view's right edge. For example, a width
		// of 100 and a thumb width of 40 gives a shift of 60.
		checkedThumb.setTranslationX(fraction * (width - checkedThumb.getWidth()));
		uncheckedThumb.setTranslationX(fraction * (width - uncheckedThumb.getWidth()));
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
		if (listener != null) {
			// An empty click listener keeps the view clickable, so taps reach performClick, and
			// super returns true, which skips the extra sound.
			setOnClickListener(view -> {});
		} else {
			setOnClickListener(null);
		}
	}

	/**
	 * ImageView that emits itself on every size change, so the parent can recompute thumb travel.
	 */
	public static class SizeObservableView
		extends AppCompatImageView {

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
		public void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			sizeChanges.onNext(this);
		}
	}
}
