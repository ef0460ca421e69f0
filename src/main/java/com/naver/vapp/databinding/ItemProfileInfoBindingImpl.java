package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileInfoFragment;

/**
 * Dirty bits: 1 means profileInfo changed, 2 means full invalidation; executeBindings acts when
 * either is set.
 */
public class ItemProfileInfoBindingImpl extends ItemProfileInfoBinding {
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Starts at -1 so every bit is set and a binding is pending before the constructor's
	 * invalidateAll.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final ConstraintLayout mboundView0;

	static {
		// Index 4 holds the view found by id only, with no bound expression; it becomes the arrow
		// field.
		sViewsWithIds.put(R.id.J3, 4);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public ItemProfileInfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
		// Five slots: index 0 is the root, 1 to 3 are bound views, 4 is the id-only view.
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
	}

	private ItemProfileInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
		super(dataBindingComponent, view, 0, (ImageView) bindings[4], (ImageView) bindings[1], (AlphaPressedTextView) bindings[2], (TextView) bindings[3]);
		// Clearing the tags drops the binding markers mapBindings used to locate these views.
		this.icon.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.title.setTag(null);
		this.value.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setProfileInfo(@Nullable ProfileInfoFragment.ProfileInfo profileInfo) {
		this.profileInfo = profileInfo;
		// The flag is updated under the lock because executeBindings reads and clears it under the
		// same lock.
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		// 96 is the property id for profileInfo; setVariable checks the same id.
		notifyPropertyChanged(96);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		int iconResId;
		synchronized (this) {
			// Flags are snapshotted and cleared together so a setter racing this pass schedules
			// another rebind instead of being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		ProfileInfoFragment.ProfileInfo profileInfo = this.profileInfo;
		String valueText = null;
		int titleResId = 0;
		// Bit 1: model changed, bit 2: full invalidation
		if ((dirtyFlags & 3) == 0 || profileInfo == null) {
			// With a null profileInfo the views still get bound with 0 and null, which resets
			// them.
			iconResId = 0;
		} else {
			valueText = profileInfo.getValue();
			titleResId = profileInfo.getTitle();
			iconResId = profileInfo.getIcon();
		}
		if ((dirtyFlags & 3) != 0) {
			Converter.bindImageResource(this.icon, iconResId);
			this.title.setText(titleResId);
			BindingAdapters.setTextWithUnknownState(this.value, valueText);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Any other variable id returns false so the caller knows this layout does not use it.
		if (96 != variableId) {
			return false;
		}
		setProfileInfo((ProfileInfoFragment.ProfileInfo) variable);
		return true;
	}
}
