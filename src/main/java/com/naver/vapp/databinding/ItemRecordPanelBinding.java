package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.audio.AudioRecordView;

/**
 * Binding for the record panel; it exposes only the audio record view.
 */
public abstract class ItemRecordPanelBinding extends ViewDataBinding {

	/**
	 * Located by id at slot 1; all recording state lives in that view, not in this binding.
	 */
	@NonNull
	public final AudioRecordView viewRecord;

	public ItemRecordPanelBinding(Object bindingComponent, View root, int localFieldCount, AudioRecordView viewRecord) {
		super(bindingComponent, root, localFieldCount);
		this.viewRecord = viewRecord;
	}

	@NonNull
	public static ItemRecordPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemRecordPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
		return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemRecordPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
		// attachToRoot true requires a non-null viewGroup.
		return (ItemRecordPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.m8, viewGroup, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ItemRecordPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
		// Inflated detached, so layout params are not resolved against a parent.
		return (ItemRecordPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.m8, (ViewGroup) null, false, component);
	}

	public static ItemRecordPanelBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemRecordPanelBinding bind(@NonNull View view, @Nullable Object component) {
		// Casting fails if the view belongs to a different layout.
		return (ItemRecordPanelBinding) bind(component, view, R.layout.m8);
	}
}
