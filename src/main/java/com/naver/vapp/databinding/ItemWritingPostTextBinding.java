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
import com.naver.vapp.ui.channeltab.writing.WritingViewModel;
import com.naver.vapp.ui.channeltab.writing.textstyle.RichPostEditText;

/**
 * This exposes the views of layout h9 and a bindable viewModel.
 */
public abstract class ItemWritingPostTextBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout boardArea;
	@NonNull
	public final RichPostEditText contentEditText;

	@Bindable
	public WritingViewModel mViewModel;

	/**
	 * Arguments are positional, and the Impl passes slot 0 then slot 1.
	 */
	public ItemWritingPostTextBinding (Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout boardArea
		, RichPostEditText contentEditText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.boardArea = boardArea;
		this.contentEditText = contentEditText;
	}

	/**
	 * The Impl only stores the value and triggers no rebind.
	 */
	public abstract void setViewModel(@Nullable WritingViewModel WritingViewModel);

	@Nullable
	public WritingViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static ItemWritingPostTextBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemWritingPostTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																						boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ItemWritingPostTextBinding inflate(@NonNull LayoutInflater inflater,
																						 @Nullable ViewGroup root, boolean attachToRoot,
																						 @Nullable Object component) {
		// The layout id h9 must match the one used in fromView.
		return (ItemWritingPostTextBinding)inflateInternal(inflater, R.layout.h9, root, attachToRoot, component);
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ItemWritingPostTextBinding inflate(@NonNull LayoutInflater inflater,
																						 @Nullable Object component) {
		return (ItemWritingPostTextBinding)inflateInternal(inflater, R.layout.h9, null, false, component);
	}

	public static ItemWritingPostTextBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static ItemWritingPostTextBinding bind(@NonNull View view, @Nullable Object component
	) {
		return (ItemWritingPostTextBinding)bind(component, view, R.layout.h9);
	}
}
