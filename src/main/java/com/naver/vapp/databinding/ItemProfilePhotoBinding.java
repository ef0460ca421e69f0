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
import com.naver.vapp.base.widget.selector.SelectorFragment;

/**
 * Binding for the selectable photo-choice row; clicks are forwarded to the selector.
 */
public abstract class ItemProfilePhotoBinding extends ViewDataBinding {

	@NonNull
	public final TextView title;

	/**
	 * Written only through setSelector; a direct assignment does not mark the binding dirty.
	 */
	@Bindable
	public SelectorFragment selector;

	/**
	 * Written only through setItem; the title text is read from it on the next binding pass.
	 */
	@Bindable
	public SelectorFragment.Item item;

	public ItemProfilePhotoBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
		super(bindingComponent, root, localFieldCount);
		this.title = title;
	}

	@Deprecated
	@NonNull
	public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
		// attachToRoot true requires a non-null viewGroup, since the view is added to it.
		return (ItemProfilePhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.k8, viewGroup, attachToRoot, component);
	}

	@NonNull
	public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
		return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
		// Inflates without a parent, so the root's layout params are not resolved.
		return (ItemProfilePhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.k8, (ViewGroup) null, false, component);
	}

	public static ItemProfilePhotoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemProfilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
		// Fails with a cast error if the view was inflated from another layout.
		return (ItemProfilePhotoBinding) bind(component, view, R.layout.k8);
	}

	@Nullable
	public SelectorFragment getSelector() {
		return this.selector;
	}

	@Nullable
	public SelectorFragment.Item getItem() {
		return this.item;
	}

	/**
	 * Implementations rebind the title; null leaves the title bound with resource id 0.
	 */
	public abstract void setItem(@Nullable SelectorFragment.Item item);

	/**
	 * The selector receives item clicks; while it is null, clicks do nothing.
	 */
	public abstract void setSelector(@Nullable SelectorFragment selectorFragment);
}
