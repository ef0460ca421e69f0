package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds two view-model LiveData values: imageResId drives imageLightstick and titleTextId drives
 * infoTextView's text.
 */
public class FragmentConnectRealLightStickBindingImpl extends FragmentConnectRealLightStickBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views found by id fill slots 3–6 of the mapped array. Slots 0–2 are the root and the two
    // bound views, which are located by tag.
    sViewsWithIds.put(R.id.tY, 3);
    sViewsWithIds.put(R.id.fc, 4);
    sViewsWithIds.put(R.id.iL, 5);
    sViewsWithIds.put(R.id.b7, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // Dirty bits: 0x1 image resource, 0x2 info text resource, 0x4 view model, 0x8 everything
  private long mDirtyFlags = -1L;

  public FragmentConnectRealLightStickBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, indices 0 through 6, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentConnectRealLightStickBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two local fields: slot 0 observes imageResId and slot 1 observes titleTextId. These numbers
    // must match updateLiveDataRegistration and the onFieldChange cases.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Spinner) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        );
    // The tags used to find these views during mapping are cleared once the views are assigned;
    // id-found views keep theirs.
    this.imageLightstick.setTag(null);
    this.infoTextView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets 0x8, so the first executeBindings fills both views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs the flags. 0x8 lies inside both the 0xd and 0xe masks, so
        // both views are rebound.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Also true before the first pass, since the flags start at -1 and then become 0x8.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 142 is the only variable id accepted here; any other id returns false and nothing is stored.
    if (142 == variableId) {
      setViewModel((com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both masks, so a new view model rebinds image and text and moves both LiveData
      // observers.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return markImageResDirty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        // Local field 1 is titleTextId (registered with id 1 in executeBindings), so its changes
        // set 0x2.
        return markInfoTextResDirty((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean markImageResDirty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImageRes, int fieldId) {
    // Only whole-value notifications (fieldId 0) count. Returning true asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean markInfoTextResDirty(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInfoTextRes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a change arriving mid-pass sets fresh bits for the next
      // pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelImageResIdGetValue = null;
    int viewModelTitleTextIdGetValueInt = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitleTextId = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelImageResId = null;
    int viewModelImageResIdGetValueInt = 0;
    com.naver.vapp.ui.playback.viewmodel.ConnectRealLightStickViewModel viewModel = this.viewModel;
    java.lang.Integer viewModelTitleTextIdGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd = 0x8 | 0x4 | 0x1, meaning a full invalidate, a new view model or an image LiveData
        // change.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageResId
                    viewModelImageResId = viewModel.getImageResId();
                }
                // Registering on every pass moves the observer to the current view model's
                // LiveData; a null view model leaves slot 0 unobserved.
                updateLiveDataRegistration(0, viewModelImageResId);


                // A null view model or a null value unboxes to 0, and 0 is what bindImageResource
                // then receives.
                if (viewModelImageResId != null) {
                    // read viewModel.imageResId.getValue()
                    viewModelImageResIdGetValue = viewModelImageResId.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imageResId.getValue())
                viewModelImageResIdGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageResIdGetValue);
        }
        // 0xe = 0x8 | 0x4 | 0x2, the same triggers for the text side.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleTextId
                    viewModelTitleTextId = viewModel.getTitleTextId();
                }
                updateLiveDataRegistration(1, viewModelTitleTextId);


                if (viewModelTitleTextId != null) {
                    // read viewModel.titleTextId.getValue()
                    viewModelTitleTextIdGetValue = viewModelTitleTextId.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleTextId.getValue())
                viewModelTitleTextIdGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleTextIdGetValue);
        }
    }
    // Same mask as the read above, so the view is only touched when its value was just recomputed.
    if ((dirtyFlags & 0xdL) != 0) {

        com.naver.vapp.base.bindingadapter.Converter.bindImageResource(this.imageLightstick, viewModelImageResIdGetValueInt);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.infoTextView.setText(viewModelTitleTextIdGetValueInt);
    }
  }
}
