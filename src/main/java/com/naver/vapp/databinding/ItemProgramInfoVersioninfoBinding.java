package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the version info row; the layout has no variables, only two views reached by id.
 */
public abstract class ItemProgramInfoVersioninfoBinding extends ViewDataBinding {

	/**
	 * Located by id at slot 1 of the mapped views; its text is set by the caller.
	 */
	@NonNull
	public final TextView currentVersion;

	/**
	 * Located by id at slot 2; the caller attaches its click handling.
	 */
	@NonNull
	public final TextView updateBtn;

	public ItemProgramInfoVersioninfoBinding(Object bindingComponent, View root, int localFieldCount, TextView currentVersion, TextView updateBtn) {
		super(bindingComponent, root, localFieldCount);
		this.currentVersion = currentVersion;
		this.updateBtn = updateBtn;
	}

	@Deprecated
	@NonNull
	public static ItemProgramInfoVersioninfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
		// attachToRoot true adds the view to viewGroup, which must then be non-null.
		return (ItemProgramInfoVersioninfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.l8, viewGroup, attachToRoot, component);
	}

	@NonNull
	public static ItemProgramInfoVersioninfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemProgramInfoVersioninfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
		return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemProgramInfoVersioninfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
		// Inflates with no parent, so the root's layout params are left unresolved.
		return (ItemProgramInfoVersioninfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.l8, (ViewGroup) null, false, component);
	}

	public static ItemProgramInfoVersioninfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemProgramInfoVersioninfoBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must come from this layout or the cast fails.
		return (ItemProgramInfoVersioninfoBinding) bind(component, view, R.layout.l8);
	}
}
