package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 title changed, 0x2 full invalidate. The start value -1 sets all bits until the
 * constructor calls invalidateAll.
 */
public class ViewPlaylistTitleItemBindingImpl extends ViewPlaylistTitleItemBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	// bit 0: title changed, bit 1: invalidate all
	private long mDirtyFlags = -1L;

	public ViewPlaylistTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private ViewPlaylistTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[0]
				);
		// Clears the tag on the text view so a later bind on this tree does not take it for a
		// bound view.
		this.textTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assignment, not OR, because a full invalidate replaces any finer flags.
				mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
		// BR.title is the generated id for the title variable; any other id returns false and nothing
		// changes.
		if (com.naver.vapp.BR.title == variableId) {
			setTitle((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTitle(@Nullable String TitleText) {
		// The field is written outside the lock, so a concurrent executeBindings may read the old
		// or the new value.
		this.mTitle = TitleText;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(com.naver.vapp.BR.title);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Flags are copied and reset under the lock, so changes made during binding schedule
			// another pass and are not lost.
			mDirtyFlags = 0;
		}
		String title = mTitle;
		// 0x3 covers both title-changed and invalidate-all, so a full refresh also writes the
		// title. A null title goes to the adapter as is.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.textTitle, title);
		}
	}
}
