package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.base.widget.selector.SelectorFragment;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Dirty bits: 1 selector, 2 item, 4 full invalidation.
 */
public class ItemProfilePhotoBindingImpl extends ItemProfilePhotoBinding implements OnClickListener.Listener {
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@Nullable
	private final View.OnClickListener mItemClickListener;
	private long mDirtyFlags = -1;
	@NonNull
	private final RelativeLayout mboundView0;
	@NonNull
	private final AlphaPressedConstraintLayout mboundView1;

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public ItemProfilePhotoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
		this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
	}

	private ItemProfilePhotoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
		super(dataBindingComponent, view, 0, (TextView) bindings[2]);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (AlphaPressedConstraintLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.title.setTag(null);
		setRootTag(view);
		// Source id 1 identifies this listener in _internalCallbackOnClick; the listener is
		// created once and reused.
		this.mItemClickListener = new OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void setSelector(@Nullable SelectorFragment selectorFragment) {
		this.selector = selectorFragment;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		// 54 is the selector property id and 79 the item id; setVariable uses the same values.
		notifyPropertyChanged(com.naver.vapp.BR.selector);
		super.requestRebind();
	}

	@Override
	public void setItem(@Nullable SelectorFragment.Item item) {
		this.item = item;
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		notifyPropertyChanged(com.naver.vapp.BR.selector);
		super.requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view) {
		// Fields are read at click time, so the latest selector and item are used, even if
		// rebinding is still pending.
		SelectorFragment selectorFragment = this.selector;
		SelectorFragment.Item item = this.item;
		boolean hasSelector = selectorFragment != null;
		if (hasSelector) {
			// The item may be null here; only the selector is checked.
			selectorFragment.onItemSelected(item);
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		int textResId = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		SelectorFragment.Item item = this.item;
		// Mask 6 covers the item bit (2) and full invalidation (4); a selector change alone (1)
		// does not touch the title.
		long itemFlags = 6 & dirtyFlags;
		// A null item keeps textResId at 0, which is still bound.
		if (!(itemFlags == 0 || item == null)) {
			textResId = item.textResId;
		}
		// The click listener is only attached on a full invalidation
		if ((dirtyFlags & 4) != 0) {
			this.mboundView1.setOnClickListener(this.mItemClickListener);
		}
		// Binding 0 when item is null resets the title.
		if (itemFlags != 0) {
			Converter.bindTextResId(this.title, textResId);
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
			// Sets only bit 4, which covers both the listener and the title.
			this.mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		if (com.naver.vapp.BR.selector == variableId) {
			setSelector((SelectorFragment) variable);
		} else if (79 != variableId) {
			return false;
		} else {
			setItem((SelectorFragment.Item) variable);
		}
		return true;
	}
}
