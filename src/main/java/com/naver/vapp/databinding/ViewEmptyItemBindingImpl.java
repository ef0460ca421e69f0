package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.ui.offline.EmptyViewModel;

public class ViewEmptyItemBindingImpl extends ViewEmptyItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No ids are mapped separately, so only the three tagged views are collected into the bindings
    // array.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts with every bit set, so the first check in hasPendingBindings returns true even before
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ViewEmptyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: index 0 is the root layout, 1 the title and 2 the message, matching the casts
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewEmptyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags are cleared after lookup so they don't affect later binding of these views.
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything; bit 0x1 means the view model changed. Either one passes
        // the 0x3 mask in executeBindings.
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
    // BR.viewModel is the generated id for viewModel; any other id is refused with false.
    if (com.naver.vapp.BR.viewModel == variableId) {
      setViewModel((EmptyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EmptyViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flags are combined under the lock because requestRebind may run executeBindings on another
      // thread.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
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
      // Flags are read and cleared together, so a change made during the rebind is picked up on
      // the next pass.
      mDirtyFlags = 0;
    }
    EmptyViewModel viewModel = mViewModel;
    String viewModelMessage = null;
    String viewModelTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null view model clears both texts instead of throwing.
      if(viewModel != null) {
        // read viewModel.message
        viewModelMessage = viewModel.getMessage();
        // read viewModel.title
        viewModelTitle = viewModel.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.textView, viewModelMessage);
      TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
    }
  }
}
