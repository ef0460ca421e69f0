package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel;

/**
 * Binding that drives the loading view's visibility from the view model's loading LiveData.
 */
public class FragmentMyFanshipBindingImpl extends FragmentMyFanshipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes; slot 1 is the loading view, which has a binding expression but no id entry.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ZX, 2);
    sViewsWithIds.put(R.id.u4, 3);
    sViewsWithIds.put(R.id.zY, 4);
    sViewsWithIds.put(R.id.Aa, 5);
    sViewsWithIds.put(R.id.lc, 6);
    sViewsWithIds.put(R.id.kc, 7);
    sViewsWithIds.put(R.id.ZE, 8);
    sViewsWithIds.put(R.id.pY, 9);
    sViewsWithIds.put(R.id.JK, 10);
    sViewsWithIds.put(R.id.pL, 11);
    sViewsWithIds.put(R.id.b0, 12);
    sViewsWithIds.put(R.id.refresh_layout, 13);
  }

  // dirty flags: 0x1 viewModel.loading, 0x2 viewModel, 0x4 full rebind
  private long mDirtyFlags = -1L;
  public FragmentMyFanshipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: root 0, loading view 1, and ids 2 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentMyFanshipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field holds the loading LiveData registration.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[12]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (ImageView) bindings[7]
        , (FrameLayout) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[8]
        , (SwipeRefreshLayout) bindings[10]
        , (RecyclerView) bindings[11]
        , (ConstraintLayout) bindings[2]
        , (View) bindings[9]
        , (TextView) bindings[4], (tv.vlive.ui.widget.PullToRefreshLayout) bindings[13]);
    this.containerLayout.setTag(null);
    // Clears the tag of the bound loading view so it is treated as owned by this binding.
    this.loadingView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // 142 is the generated view model variable id; any other id returns false.
    if (142 == variableId) {
      setViewModel((MyFanshipViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MyFanshipViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the view model dirty so the next pass re-reads the loading LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the loading LiveData registered in executeBindings.
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // A loading value change only sets its flag; the base class schedules the rebind when
          // true is returned.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock so changes made during this pass schedule
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipViewModel viewModel = mViewModel;
    int viewModelLoadingBooleanVisibilityGoneViewVISIBLE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = false;
    LiveData<Boolean> viewModelLoading = null;
    java.lang.Boolean viewModelLoadingValue = null;

    // Any of the three flags means the loading value may have changed.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoadingData();
        }
        // Re-registering swaps the observer onto the current LiveData; a null model unregisters
        // it.
        updateLiveDataRegistration(0, viewModelLoading);


        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingValue = viewModelLoading.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
      // These extra flag bits are set on the local copy only and are not read later.
      if((dirtyFlags & 0x7L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
        viewModelLoadingBooleanVisibilityGoneViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Null model or null value unboxes to false, so the loading view becomes GONE.
    if ((dirtyFlags & 0x7L) != 0) {

      this.loadingView.setVisibility(viewModelLoadingBooleanVisibilityGoneViewVISIBLE);
    }
  }
}
