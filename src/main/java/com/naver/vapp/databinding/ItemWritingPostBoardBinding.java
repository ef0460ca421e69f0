package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * This binding has no variables and only exposes the views of layout f9.
 */
public abstract class ItemWritingPostBoardBinding extends ViewDataBinding {

	@NonNull
	public final Group groupStarBoard;
	@NonNull
	public final ImageView ivToStar;
	@NonNull
	public final ImageView ivToStarChannel;
	@NonNull
	public final TextView tvBoardSelector;
	@NonNull
	public final TextView tvToStar;
	@NonNull
	public final TextView tvToStarChannel;

	/**
	 * The argument order must match the cast order in the Impl constructor, which maps by index
	 * into the bindings array.
	 */
	public ItemWritingPostBoardBinding (Object _bindingComponent, View _root, int _localFieldCount
		, Group groupStarBoard
		, ImageView ivToStar
		, ImageView ivToStarChannel
		, TextView tvBoardSelector
		, TextView tvToStar
		, TextView tvToStarChannel
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.groupStarBoard = groupStarBoard;
		this.ivToStar = ivToStar;
		this.ivToStarChannel = ivToStarChannel;
		this.tvBoardSelector = tvBoardSelector;
		this.tvToStar = tvToStar;
		this.tvToStarChannel = tvToStarChannel;
	}

	@NonNull
	public static ItemWritingPostBoardBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemWritingPostBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																						boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ItemWritingPostBoardBinding inflate(@NonNull LayoutInflater inflater,
																						 @Nullable ViewGroup root, boolean attachToRoot,
																						 @Nullable Object component) {
		// The layout id here must stay the same as in bind() below. Otherwise fromView and inflate
		// would produce different bindings.
		return (ItemWritingPostBoardBinding)inflateInternal(inflater, R.layout.f9, root, attachToRoot, component);
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ItemWritingPostBoardBinding inflate(@NonNull LayoutInflater inflater,
																						 @Nullable Object component) {
		return (ItemWritingPostBoardBinding)inflateInternal(inflater, R.layout.f9, null, false, component);
	}

	/**
	 * This uses the default component. If a component is passed in, bind() casts the result, so a
	 * view from another layout fails at the cast.
	 */
	public static ItemWritingPostBoardBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static ItemWritingPostBoardBinding bind(@NonNull View view, @Nullable Object component
	) {
		return (ItemWritingPostBoardBinding)bind(component, view, R.layout.f9);
	}
}
