package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.schedule.Alarm;
import com.naver.vapp.ui.channeltab.schedule.post.ReminderViewModel;

/**
 * Binding for a reminder row with an alarm and a view model.
 */
public abstract class ItemReminderBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout reminder;

	/**
	 * Written only through setAlarm so the change schedules a rebind.
	 */
	@Bindable
	public Alarm mAlarm;

	/**
	 * Written only through setViewModel so the change schedules a rebind.
	 */
	@Bindable
	public ReminderViewModel mViewModel;

	public ItemReminderBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout reminder) {
		super(bindingComponent, root, localFieldCount);
		this.reminder = reminder;
	}

	@Deprecated
	@NonNull
	public static ItemReminderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
		// attachToRoot true adds the view to viewGroup, which must then be non-null.
		return (ItemReminderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.n8, viewGroup, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ItemReminderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
		return (ItemReminderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.n8, (ViewGroup) null, false, component);
	}

	public static ItemReminderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemReminderBinding bind(@NonNull View view, @Nullable Object component) {
		// Fails with a cast error if the view comes from another layout.
		return (ItemReminderBinding) bind(component, view, R.layout.n8);
	}

	@NonNull
	public static ItemReminderBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemReminderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
		return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public Alarm getAlarm() {
		return this.mAlarm;
	}

	@Nullable
	public ReminderViewModel getViewModel() {
		return this.mViewModel;
	}

	/**
	 * Implementations mark the alarm dirty and request a rebind.
	 */
	public abstract void setAlarm(@Nullable Alarm alarm);

	/**
	 * Implementations mark the view model dirty and request a rebind.
	 */
	public abstract void setViewModel(@Nullable ReminderViewModel reminderViewModel);
}
