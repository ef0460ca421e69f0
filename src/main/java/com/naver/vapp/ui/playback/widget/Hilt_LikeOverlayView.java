package com.naver.vapp.ui.playback.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * generated from Hilt
 */
public abstract class Hilt_LikeOverlayView extends ConstraintLayout implements GeneratedComponentManager<Object> {

	/**
	 * Created on first use and kept for the life of the view.
	 */
	private ViewComponentManager componentManager;

	public Hilt_LikeOverlayView(Context context) {
		super(context);
		// Injection runs before subclass constructors and field initializers, which can overwrite
		// injected fields.
		inject();
	}

	public Hilt_LikeOverlayView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		inject();
	}

	public Hilt_LikeOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inject();
	}

	@TargetApi(21)
	public Hilt_LikeOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		inject();
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final ViewComponentManager getComponentManager() {
		if (componentManager == null) {
			componentManager = createComponentManager();
		}
		return componentManager;
	}

	public ViewComponentManager createComponentManager() {
		// The false flag tells ViewComponentManager this view is not built with a fragment-bound
		// context.
		return new ViewComponentManager(this, false);
	}

	/**
	 * The cast holds only when this object really is a LikeOverlayView.
	 */
	public void inject() {
		((LikeOverlayView_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<LikeOverlayView>unsafeCast(this));
	}
}
