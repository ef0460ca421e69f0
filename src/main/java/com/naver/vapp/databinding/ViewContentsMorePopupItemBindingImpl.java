package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.generated.callback.OnClickListener;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.viewmodel.ContentMorePopupViewModel;

/**
 * Binds a popup row: icon, title resource and click handling come from one
 * ContentMorePopupViewModel.
 */
public class ViewContentsMorePopupItemBindingImpl extends ViewContentsMorePopupItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @Nullable
  private final android.view.View.OnClickListener mCallback91;

  public ViewContentsMorePopupItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views: root row 0, icon 1, title 2; no ids or includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewContentsMorePopupItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback91 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the listener flag 0x2; mask 0x3 below still rebinds icon and title on a full
        // invalidate.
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
    // Only id BR.viewModel is accepted; any other returns false so callers can tell it was ignored.
    if (com.naver.vapp.BR.viewModel == variableId) {
      setViewModel((ContentMorePopupViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ContentMorePopupViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.getIcon()
    int viewModelIcon = 0;
    // viewModel.getTitle()
    int viewModelGetTitle = 0;
    // viewModel
    ContentMorePopupViewModel viewModel = mViewModel;



    // A null view model leaves icon and title at resource id 0, which is passed on to Converter as
    // is.
    if ((dirtyFlags & 0x3L) != 0) {


      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        // read viewModel.getIcon()
        viewModelIcon = viewModel.getTitleResId();
        // read viewModel.getTitle()
        viewModelGetTitle = viewModel.getTitle();
      }
    }
    // The listener is set only on full invalidation; it looks up the current view model when
    // clicked.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback91);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      Converter.bindImageResource(this.mboundView1, viewModelIcon);
      Converter.bindTextResource(this.mboundView2, viewModelGetTitle);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ContentMorePopupViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A click with no view model does nothing.
    if (viewModelJavaLangObjectNull) {

      viewModel.onMenuAction();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
