package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Dirty bits: 0x1 is clearBtnShown, 0x2 is the view model, 0x4 forces a full rebind. 0x8 and 0x10
 * only record the branch taken.
 */
public class ViewDeliveryInputBindingImpl extends ViewDeliveryInputBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No included layouts. Slots 2–6 are id-only views and slots 0–1 are views with tags. The 7
    // passed to mapBindings covers all of them.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iY, 2);
    sViewsWithIds.put(R.id.Si, 3);
    sViewsWithIds.put(R.id.Wi, 4);
    sViewsWithIds.put(R.id.lj, 5);
    sViewsWithIds.put(R.id.v60, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ViewDeliveryInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewDeliveryInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The single local field is clearBtnShown, with id 0.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.EditText) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      );
    this.clearBtn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    if (142 == variableId) {
      setViewModel((com.naver.vapp.ui.delivery.DeliveryInputViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.naver.vapp.ui.delivery.DeliveryInputViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelClearBtnShown((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelClearBtnShown(androidx.databinding.ObservableBoolean ViewModelClearBtnShown, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int ViewModelClearBtnShownViewVisibilityVISIBLEViewVisibilityGONE = 0;

    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.naver.vapp.ui.delivery.DeliveryInputViewModel ViewModel = viewModel;
        // 0x7 covers all three input bits, so any change recomputes the visibility of the clear
        // button.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.ObservableBoolean ViewModelClearBtnShown = null;
                boolean ViewModelClearBtnShownGet = false;

            if (ViewModel != null) {
                // read ViewModel.getClearBtnShown()
                ViewModelClearBtnShown = ViewModel.getFocusState();
            }

            // Moves the listener to the current observable, or removes it when there is none.
            updateRegistration(0, ViewModelClearBtnShown);

            if (ViewModelClearBtnShown != null) {
                ViewModelClearBtnShownGet = ViewModelClearBtnShown.get();
            }
            if (ViewModelClearBtnShownGet) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            // When there is no view model or no observable, this defaults to false, so the clear
            // button is GONE.
            ViewModelClearBtnShownViewVisibilityVISIBLEViewVisibilityGONE = ViewModelClearBtnShownGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.clearBtn.setVisibility(ViewModelClearBtnShownViewVisibilityVISIBLEViewVisibilityGONE);
        }
    }
}
