package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the playlist title row; the subclass holds the dirty-flag logic and writes mTitle
 * into textTitle.
 */
public abstract class ViewPlaylistTitleItemBinding extends ViewDataBinding {
	@NonNull
	public final TextView textTitle;
	@Bindable
	public String mTitle;

	public ViewPlaylistTitleItemBinding(Object _bindingComponent, View _root,
			int _localFieldCount, TextView textTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textTitle = textTitle;
	}

	/**
	 * Implementations store the value, mark it dirty and schedule a rebind, so the text changes on
	 * the next binding pass rather than at once.
	 */
	public abstract void setTitle(@Nullable String title);

	@Nullable
	public String getTitle() {
		return mTitle;
	}

	@NonNull
	public static ViewPlaylistTitleItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the process-wide default component, so bindings created here get whatever adapters
		// that component supplies.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewPlaylistTitleItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// The cast assumes R.layout.vh inflates to this binding type; pointing it at another
		// layout fails with a ClassCastException.
		return (ViewPlaylistTitleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vh, root, attachToRoot, component);
	}

	@NonNull
	public static ViewPlaylistTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewPlaylistTitleItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ViewPlaylistTitleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vh, null, false, component);
	}

	/**
	 * Binds an already inflated view; the view must come from R.layout.vh.
	 */
	public static ViewPlaylistTitleItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewPlaylistTitleItemBinding bind(@NonNull View view,
			@Nullable Object component) {
		return (ViewPlaylistTitleItemBinding)ViewDataBinding.bind(component, view, R.layout.vh);
	}
}
