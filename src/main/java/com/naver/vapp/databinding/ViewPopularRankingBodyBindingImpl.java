package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Slot 0 is the root RelativeLayout. Slots 1 to 3 are views with ids, as listed in sViewsWithIds.
 */
public class ViewPopularRankingBodyBindingImpl extends ViewPopularRankingBodyBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Id-to-slot map; each slot has to match the index the constructor casts from bindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.fL, 1);
		sViewsWithIds.put(R.id.eL, 2);
		sViewsWithIds.put(R.id.pL, 3);
	}
	private long mDirtyFlags = -1L;
	@NonNull
	private final RelativeLayout rootLayout;

	public ViewPopularRankingBodyBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 4 is the slot count: the root plus three views with ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ViewPopularRankingBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (AlphaPressedImageView) bindings[2]
				, (TextView) bindings[1]
				, (RecyclerView) bindings[3]
				);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// There are no variables, yet this returns true for every id, so callers are never told an
		// id was ignored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// There are no expressions to run; clearing the flags is enough to make hasPendingBindings
		// return false.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
