package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.R;

/**
 * The layout has no bound expressions; the dirty flag only tracks whether a pass is pending.
 */
public class ItemProgramInfoVersioninfoBindingImpl extends ItemProgramInfoVersioninfoBinding {
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	private long mDirtyFlags = -1;
	@NonNull
	private final LinearLayout mboundView0;

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for every id, including ones this layout does not declare.
		return true;
	}

	static {
		// Slots 1 and 2 become currentVersion and updateBtn in the super call.
		sViewsWithIds.put(R.id.Bf, 1);
		sViewsWithIds.put(R.id.t40, 2);
	}

	public ItemProgramInfoVersioninfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
		// Three slots: the root plus the two id views.
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
	}

	private ItemProgramInfoVersioninfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
		super(dataBindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2]);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Nothing to bind; clearing the flag makes hasPendingBindings report false.
			this.mDirtyFlags = 0;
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
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}
}
