package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoFragment;

/**
 * Binding for the profile info row layout; view fields are fixed at construction, only profileInfo
 * changes afterwards.
 */
public abstract class ItemProfileInfoBinding extends ViewDataBinding {

	@NonNull
	public final ImageView arrow;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final AlphaPressedTextView title;

	@NonNull
	public final TextView value;

	/**
	 * Written only through setProfileInfo so the dirty flag and property notification stay in
	 * step; assigning directly skips the rebind.
	 */
	@Bindable
	public ProfileInfoFragment.ProfileInfo profileInfo;

	public ItemProfileInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrow, ImageView icon, AlphaPressedTextView title, TextView value) {
		super(bindingComponent, root, localFieldCount);
		this.arrow = arrow;
		this.icon = icon;
		this.title = title;
		this.value = value;
	}

	@Deprecated
	@NonNull
	public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
		// Passing a null parent with attachToRoot false returns a detached view whose layout
		// params are not resolved against any parent.
		return (ItemProfileInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.j8, (ViewGroup) null, false, component);
	}

	@NonNull
	public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
		return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
		// When attachToRoot is true the inflated root is added to viewGroup; viewGroup must then
		// be non-null.
		return (ItemProfileInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.j8, viewGroup, attachToRoot, component);
	}

	public static ItemProfileInfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must come from the same layout, otherwise the cast to this binding type fails.
		return (ItemProfileInfoBinding) ViewDataBinding.bind(component, view, R.layout.j8);
	}

	@Nullable
	public ProfileInfoFragment.ProfileInfo getProfileInfo() {
		return this.profileInfo;
	}

	/**
	 * Implementations mark the binding dirty and request a rebind; null clears the icon, title and
	 * value on the next pass.
	 */
	public abstract void setProfileInfo(@Nullable ProfileInfoFragment.ProfileInfo profileInfo);
}
