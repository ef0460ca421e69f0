package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding that shows the view model's empty message in a single text view.
 */
public class ViewMycoinNoHistoryBindingImpl extends ViewMycoinNoHistoryBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id mapping, the 2 slots hold only tagged views: slot 0 is the frame root and slot 1
    // is the message text.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout frameRoot;
  @NonNull
  private final android.widget.TextView titleText;

  public ViewMycoinNoHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewMycoinNoHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.frameRoot = (android.widget.FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 142 is the generated view model id for this layout. It differs from the 144 used by the
    // account binding, so the ids cannot be shared between the two.
    if (142 == variableId) {
      setViewModel((com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(142);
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
      // The flags are taken and cleared atomically so that a concurrent setViewModel schedules
      // another pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelEmptyMessage = null;
    com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel viewModel = this.viewModel;

    // Either a new view model or a full invalidation rereads the message. When the view model is
    // null, the null string clears the text.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
            // read viewModel.emptyMessage
            viewModelEmptyMessage = viewModel.getEmptyMessage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelEmptyMessage);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
