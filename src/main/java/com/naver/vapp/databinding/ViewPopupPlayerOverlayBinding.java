package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.playback.widget.PlaybackActionIconView;
import com.naver.vapp.ui.playback.widget.PopupPlayerOverlayView;

/**
 * Binding for the popup player overlay; the subclass wires clicks and the action icon to a
 * PopupPlayerOverlayView.ViewModel.
 */
public abstract class ViewPopupPlayerOverlayBinding extends ViewDataBinding {
	@NonNull
	public final AlphaPressedFrameLayout ppActionButton;
	@NonNull
	public final PlaybackActionIconView ppActionIcon;
	@NonNull
	public final ImageView ppAdMark;
	@NonNull
	public final LinearLayout buttons;
	@NonNull
	public final AlphaPressedFrameLayout closeButton;
	@NonNull
	public final TextView ppDescription;
	@NonNull
	public final TextView ppErrorMsg;
	@NonNull
	public final FrameLayout ppLoading;
	@NonNull
	public final View loadingBackground;
	@NonNull
	public final ProgressBar ppProgress;
	@NonNull
	public final FrameLayout ppProgressHolder;
	@NonNull
	public final LinearLayout textHolder;
	@NonNull
	public final ImageView ppThumbnail;
	@NonNull
	public final ProgressBar ppTimebar;
	@NonNull
	public final TextView ppTitle;
	@NonNull
	public final FrameLayout videoArea;
	@NonNull
	public final View ppVideoDim;
	@NonNull
	public final ImageView ppVideoIcon;
	/**
	 * May be null, and click handlers check for that before calling into it.
	 */
	@Bindable
	public PopupPlayerOverlayView.ViewModel mViewModel;

	/**
	 * The pp-prefixed parameters are assigned in the same order to the public fields; the subclass
	 * must pass slots in this exact order.
	 */
	public ViewPopupPlayerOverlayBinding(Object _bindingComponent, View _root,
			int _localFieldCount, AlphaPressedFrameLayout ppActionButton,
			PlaybackActionIconView ppActionIcon, ImageView ppAdMark, LinearLayout ppButtons,
			AlphaPressedFrameLayout ppCloseButton, TextView ppDescription, TextView ppErrorMsg,
			FrameLayout ppLoading, View ppLoadingBackground, ProgressBar ppProgress,
			FrameLayout ppProgressHolder, LinearLayout ppTextHolder, ImageView ppThumbnail,
			ProgressBar ppTimebar, TextView ppTitle, FrameLayout ppVideoArea, View ppVideoDim,
			ImageView ppVideoIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ppActionButton = ppActionButton;
		this.ppActionIcon = ppActionIcon;
		this.ppAdMark = ppAdMark;
		this.buttons = ppButtons;
		this.closeButton = ppCloseButton;
		this.ppDescription = ppDescription;
		this.ppErrorMsg = ppErrorMsg;
		this.ppLoading = ppLoading;
		this.loadingBackground = ppLoadingBackground;
		this.ppProgress = ppProgress;
		this.ppProgressHolder = ppProgressHolder;
		this.textHolder = ppTextHolder;
		this.ppThumbnail = ppThumbnail;
		this.ppTimebar = ppTimebar;
		this.ppTitle = ppTitle;
		this.videoArea = ppVideoArea;
		this.ppVideoDim = ppVideoDim;
		this.ppVideoIcon = ppVideoIcon;
	}

	/**
	 * Implementations mark the model dirty and request a rebind, so views change on the next pass.
	 */
	public abstract void setViewModel(@Nullable PopupPlayerOverlayView.ViewModel viewModel);

	@Nullable
	public PopupPlayerOverlayView.ViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ViewPopupPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewPopupPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// Cast assumes R.layout.xh yields this binding type.
		return (ViewPopupPlayerOverlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xh, root, attachToRoot, component);
	}

	@NonNull
	public static ViewPopupPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewPopupPlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and without attaching.
		return (ViewPopupPlayerOverlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.xh, null, false, component);
	}

	public static ViewPopupPlayerOverlayBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewPopupPlayerOverlayBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Binds an existing R.layout.xh view tree.
		return (ViewPopupPlayerOverlayBinding)ViewDataBinding.bind(component, view, R.layout.xh);
	}
}
