package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel;

/**
 * This exposes the views of layout g9 plus a bindable viewModel that the layout expressions do not
 * read here.
 */
public abstract class ItemWritingPostImageBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout boardArea;
	@NonNull
	public final UrlImageView imageView;
	@NonNull
	public final View outline;
	@NonNull
	public final View textAttachView;

	@Bindable
	public WritingViewModel mViewModel;

	/**
	 * The field order matches the casts in the Impl constructor. outline is slot 3 and
	 * textAttachView is slot 1.
	 */
	public ItemWritingPostImageBinding (Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout boardArea
		, UrlImageView imageView
		, View outline
		, View textAttachView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.boardArea = boardArea;
		this.imageView = imageView;
		this.outline = outline;
		this.textAttachView = textAttachView;
	}

	/**
	 * The Impl stores the model but never flags a rebind.
	 */
	public abstract void setViewModel(@Nullable WritingViewModel WritingViewModel);

	@Nullable
	public WritingViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ItemWritingPostImageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemWritingPostImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																						boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ItemWritingPostImageBinding inflate(@NonNull LayoutInflater inflater,
																						 @Nullable ViewGroup root, boolean attachToRoot,
																						 @Nullable Object component) {
		// The layout id g9 must match the one used in fromView.
		return (ItemWritingPostImageBinding)inflateInternal(inflater, R.layout.g9, root, attachToRoot, component);
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ItemWritingPostImageBinding inflate(@NonNull LayoutInflater inflater,
																						 @Nullable Object component) {
		return (ItemWritingPostImageBinding)inflateInternal(inflater, R.layout.g9, null, false, component);
	}

	/**
	 * This binds an already inflated view using the default component.
	 */
	public static ItemWritingPostImageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static ItemWritingPostImageBinding bind(@NonNull View view, @Nullable Object component
	) {
		return (ItemWritingPostImageBinding)bind(component, view, R.layout.g9);
	}
}
