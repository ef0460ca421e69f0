package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the delivery address view. Dirty bits 0x1–0x20 are the six observed fields, 0x40 is
 * the view model and 0x80 forces a full rebind. Higher bits (0x100 up) only record which branch of
 * a condition was taken.
 */
public class ViewDeliveryAddressBindingImpl extends ViewDeliveryAddressBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The 30 slots hold views 0–9 from the layout with tags, the two included bindings at 8 and 9,
    // and id-only views at 10–29. This count must match the mapBindings call in the constructor.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
    // Slot 5 (postalSearchLayout) hosts two included layouts, bound at slots 8 and 9 as child
    // bindings.
    sIncludes.setIncludes(5, 
            new String[] {"item_postal_default", "item_postal_empty"},
            new int[] {8, 9},
            new int[] {R.layout.d8, R.layout.e8});
    // Views that have an id but no binding expression. Each gets a fixed slot number, so the
    // constructor casts must use the same numbers.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.O2, 10);
    sViewsWithIds.put(R.id.M2, 11);
    sViewsWithIds.put(R.id.Ye, 12);
    sViewsWithIds.put(R.id.bf, 13);
    sViewsWithIds.put(R.id.iJ, 14);
    sViewsWithIds.put(R.id.mJ, 15);
    sViewsWithIds.put(R.id.kJ, 16);
    sViewsWithIds.put(R.id.dJ, 17);
    sViewsWithIds.put(R.id.eJ, 18);
    sViewsWithIds.put(R.id.jJ, 19);
    sViewsWithIds.put(R.id.vh, 20);
    sViewsWithIds.put(R.id.gJ, 21);
    sViewsWithIds.put(R.id.Z4, 22);
    sViewsWithIds.put(R.id.Og, 23);
    sViewsWithIds.put(R.id.I2, 24);
    sViewsWithIds.put(R.id.K2, 25);
    sViewsWithIds.put(R.id.Tb, 26);
    sViewsWithIds.put(R.id.lR, 27);
    sViewsWithIds.put(R.id.h70, 28);
    sViewsWithIds.put(R.id.v60, 29);
  }
  /**
   * Starts with every bit set, so nothing is treated as clean before the first invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ViewDeliveryAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private ViewDeliveryAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of observed local fields, ids 0–5 in onFieldChange. The cast order must
    // follow the field order of the superclass constructor.
    super(bindingComponent, root, 6
      , (com.naver.vapp.ui.delivery.DeliveryCommonEditText) bindings[24]
      , (com.naver.vapp.ui.delivery.DeliveryCommonEditText) bindings[25]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[22]
      , (com.naver.vapp.ui.delivery.DeliveryCommonEditText) bindings[26]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.TextView) bindings[13]
      , (com.naver.vapp.ui.delivery.DeliveryCommonEditText) bindings[23]
      , (android.view.View) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.ImageView) bindings[6]
      , (com.naver.vapp.databinding.ItemPostalDefaultBinding) bindings[8]
      , (android.widget.EditText) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (com.naver.vapp.databinding.ItemPostalEmptyBinding) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[21]
      , (android.widget.TextView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (android.widget.ImageView) bindings[19]
      , (android.view.View) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.TextView) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.naver.vapp.ui.delivery.DeliveryCommonEditText) bindings[27]
      , (android.widget.TextView) bindings[29]
      , (com.naver.vapp.ui.delivery.DeliveryCommonEditText) bindings[28]
      );
    // Clears the binding tags that mapBindings used to find these views, so they are not mistaken
    // for bound views later.
    this.countryBtn.setTag(null);
    this.countryLayout.setTag(null);
    this.koreaLayout.setTag(null);
    this.overseasLayout.setTag(null);
    this.postalClearBtn.setTag(null);
    // Registers the included bindings as children, so their changes reach
    // onChangePostalDefaultView and onChangePostalEmptyView.
    setContainedBinding(this.postalDefaultView);
    setContainedBinding(this.postalEmptyView);
    this.postalSearchActiveBtn.setTag(null);
    this.postalSearchLayout.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies all values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is the full-rebind bit. Every mask checked in executeBindings includes it, so every
        // branch runs.
        mDirtyFlags = 0x80L;
    }
    // Child bindings keep their own dirty state, so they have to be invalidated as well.
    postalDefaultView.invalidateAll();
    postalEmptyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A pending change in either included binding also counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (postalDefaultView.hasPendingBindings()) {
        return true;
    }
    if (postalEmptyView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 142 is the variable id for viewModel. Any other id returns false so the caller knows it was
    // not set.
    if (142 == variableId) {
      setViewModel((com.naver.vapp.ui.delivery.address.DeliveryAddressViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.naver.vapp.ui.delivery.address.DeliveryAddressViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40 is part of every group mask, so a new view model re-reads all four observables
      // and moves the listeners onto them.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Included bindings do not inherit the lifecycle owner, so it is passed to them here.
    this.postalDefaultView.setLifecycleOwner(lifecycleOwner);
    this.postalEmptyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration. Ids 1 and 2 are the included bindings.
    // Each id sets its own bit: 1<<id.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsKorea((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangePostalDefaultView((com.naver.vapp.databinding.ItemPostalDefaultBinding) object, fieldId);
      case 2 :
        return onChangePostalEmptyView((com.naver.vapp.databinding.ItemPostalEmptyBinding) object, fieldId);
      case 3 :
        return onChangeViewModelModifyMode((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelPostalClearBtnShown((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelPostalSearchLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsKorea(androidx.databinding.ObservableBoolean ViewModelIsKorea, int fieldId) {
    // fieldId 0 means the whole object changed. Anything else returns false, so no rebind is
    // requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePostalDefaultView(com.naver.vapp.databinding.ItemPostalDefaultBinding PostalDefaultView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePostalEmptyView(com.naver.vapp.databinding.ItemPostalEmptyBinding PostalEmptyView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelModifyMode(androidx.databinding.ObservableBoolean ViewModelModifyMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPostalClearBtnShown(androidx.databinding.ObservableBoolean ViewModelPostalClearBtnShown, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPostalSearchLayoutVisibility(androidx.databinding.ObservableBoolean ViewModelPostalSearchLayoutVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int overseasLayoutVisibility = 0;
    int koreaLayoutVisibility = 0;
    int postalClearBtnVisibility = 0;
    int postalSearchActiveBtnTextColor = 0;
    float countryLayoutAlpha = 0f;
    int countryBtnVisibility = 0;
    int postalSearchLayoutVisibility = 0;

    synchronized(this) {
        // Takes a snapshot and clears the flags under the lock. A change that arrives during the
        // binding pass sets new bits and leads to another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.naver.vapp.ui.delivery.address.DeliveryAddressViewModel ViewModel = viewModel;

        // 0xf9 is the four observable bits plus 0x40 and 0x80. Bits 0x2 and 0x4 are excluded
        // because the children rebind themselves.
        if ((dirtyFlags & 0xf9L) != 0) {
            // 0xc1 = isKorea (0x1) | viewModel (0x40) | full rebind (0x80). The other groups
            // follow the same pattern with 0x8, 0x10 and 0x20.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableBoolean ViewModelIsKorea = null;
                boolean ViewModelIsKoreaGet = false;
                if (ViewModel != null) {
                    ViewModelIsKorea = ViewModel.getDomestic();
                }
                // Registering null when the view model is null removes the listener from any old
                // observable.
                updateRegistration(0, ViewModelIsKorea);
                if (ViewModelIsKorea != null) {
                    ViewModelIsKoreaGet = ViewModelIsKorea.get();
                }
                if (ViewModelIsKoreaGet) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
                // The Korea and overseas layouts are always the opposite of each other: exactly
                // one is VISIBLE.
                overseasLayoutVisibility = ViewModelIsKoreaGet ? View.GONE : View.VISIBLE;
                koreaLayoutVisibility = ViewModelIsKoreaGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableBoolean ViewModelModifyMode = null;
                boolean ViewModelModifyModeGet = false;
                if (ViewModel != null) {
                    ViewModelModifyMode = ViewModel.getNoticeVisible();
                }
                updateRegistration(3, ViewModelModifyMode);
                if (ViewModelModifyMode != null) {
                    ViewModelModifyModeGet = ViewModelModifyMode.get();
                }
                if (ViewModelModifyModeGet) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                }
                countryBtnVisibility = ViewModelModifyModeGet ? View.GONE : View.VISIBLE;
                // In modify mode the country button is hidden and the country layout is shown at
                // half opacity.
                countryLayoutAlpha = ViewModelModifyModeGet ? 0.5f : 1.0f;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.ObservableBoolean ViewModelPostalClearBtnShown = null;
                boolean ViewModelPostalClearBtnShownGet = false;
                if (ViewModel != null) {
                    ViewModelPostalClearBtnShown = ViewModel.getProgressVisible();
                }
                updateRegistration(4, ViewModelPostalClearBtnShown);
                if (ViewModelPostalClearBtnShown != null) {
                    ViewModelPostalClearBtnShownGet = ViewModelPostalClearBtnShown.get();
                }
                if (ViewModelPostalClearBtnShownGet) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                postalClearBtnVisibility = ViewModelPostalClearBtnShownGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.ObservableBoolean ViewModelPostalSearchLayoutVisibility = null;
                boolean ViewModelPostalSearchLayoutVisibilityGet = false;
                if (ViewModel != null) {
                    ViewModelPostalSearchLayoutVisibility = ViewModel.getExpanded();
                }
                updateRegistration(5, ViewModelPostalSearchLayoutVisibility);
                if (ViewModelPostalSearchLayoutVisibility != null) {
                    ViewModelPostalSearchLayoutVisibilityGet = ViewModelPostalSearchLayoutVisibility.get();
                }
                if (ViewModelPostalSearchLayoutVisibilityGet) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
                postalSearchActiveBtnTextColor = ViewDataBinding.getColorFromResource(this.postalSearchActiveBtn,
                        ViewModelPostalSearchLayoutVisibilityGet ? R.color.fa : R.color.na);
                postalSearchLayoutVisibility = ViewModelPostalSearchLayoutVisibilityGet ? View.VISIBLE : View.GONE;
            }
        }
        // The setters use the same masks as the computations above, so a view is only touched when
        // its value was recomputed.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.countryBtn.setVisibility(countryBtnVisibility);
            // setAlpha needs API 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.countryLayout.setAlpha(countryLayoutAlpha);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.koreaLayout.setVisibility(koreaLayoutVisibility);
            this.overseasLayout.setVisibility(overseasLayoutVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.postalClearBtn.setVisibility(postalClearBtnVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.postalSearchActiveBtn.setTextColor(postalSearchActiveBtnTextColor);
            this.postalSearchLayout.setVisibility(postalSearchLayoutVisibility);
        }
        // Runs pending child bindings after the parent has applied its values.
        androidx.databinding.ViewDataBinding.executeBindingsOn(postalDefaultView);
        androidx.databinding.ViewDataBinding.executeBindingsOn(postalEmptyView);
    }
}
