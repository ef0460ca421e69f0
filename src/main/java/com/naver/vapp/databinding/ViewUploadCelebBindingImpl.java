package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

import tv.vlive.ui.model.UploadCeleb;
import tv.vlive.ui.viewmodel.UploadCelebViewModel;

/**
 * Dirty bits: 0x1 included face changed, 0x2 listener, 0x4 view model, 0x8 full invalidate.
 * executeBindings clears them all at once.
 */
public class ViewUploadCelebBindingImpl extends ViewUploadCelebBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six view slots in total. Slot 5 holds the include_default_face_36_36 binding nested inside
    // the view at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"include_default_face_36_36"},
            new int[] {5},
            new int[] {R.layout.include_default_face_36_36});
    sViewsWithIds = null;
  }
  /**
   * Starts fully dirty, so any rebind before invalidateAll still refreshes everything.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final com.naver.vapp.ui.widget.AlphaPressedRelativeLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ViewUploadCelebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the six slots by tag, include and ID. The indexes below must match that
    // order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewUploadCelebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot (0) is tracked: the included face binding.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.naver.vapp.databinding.IncludeDefaultFace3636Binding) bindings[5]
        );
    // Clears the binding tags placed by mapBindings so those views are not mistaken for binding
    // roots later.
    this.badgeImage.setTag(null);
    this.profileImage.setTag(null);
    this.container.setTag(null);
    this.mboundView0 = (com.naver.vapp.ui.widget.AlphaPressedRelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs. A full rebind covers every other bit, including 0x4, so the
        // view model values are reread.
        mDirtyFlags = 0x8L;
    }
    defaultFace.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included face counts too, so callers that flush bindings also flush the
    // child.
    if (defaultFace.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.onUploadCelebListener and BR.viewModel are the variable IDs for the listener and the view model. Any other ID returns
    // false so a caller can tell it was not applied.
    if (com.naver.vapp.BR.onUploadCelebListener == variableId) {
      setOnUploadCelebListener((UploadCelebViewModel.OnUploadCelebListener) variable);
    }
    else if (com.naver.vapp.BR.viewModel == variableId) {
      setViewModel((UploadCelebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnUploadCelebListener(@Nullable UploadCelebViewModel.OnUploadCelebListener OnUploadCelebListener) {
    this.mOnUploadCelebListener = OnUploadCelebListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(55);
    // Only the 0x2 bit changes here. No view reads the listener, so nothing visible changes until
    // a click.
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable UploadCelebViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    defaultFace.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDefaultFace((com.naver.vapp.databinding.IncludeDefaultFace3636Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDefaultFace(IncludeDefaultFace3636Binding DefaultFace, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Fieldid 0 means the whole included object changed. Any other field ID is ignored and
          // returns false.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock. A setter that runs during binding then sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelName = null;
    int viewModelChannelPlusVisibility = 0;
    java.lang.String viewModelProfileImageUrl = null;
    tv.vlive.ui.viewmodel.UploadCelebViewModel viewModel = mViewModel;
    android.graphics.drawable.Drawable viewModelCheckIcon = null;

    // 0xc is view model (0x4) or full invalidate (0x8). A listener-only change (0x2) does not
    // touch views.
    if ((dirtyFlags & 0xcL) != 0) {



        // With a null view model, the text and URLs become null, the badge drawable becomes null,
        // and the visibility becomes 0 (View.VISIBLE).
        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.getName();
          // read viewModel.channelPlusVisibility
          viewModelChannelPlusVisibility = viewModel.getChannelPlusVisibility();
          // read viewModel.profileImageUrl
          viewModelProfileImageUrl = viewModel.getProfileImageUrl();
          // read viewModel.checkIcon
          viewModelCheckIcon = viewModel.getCheckIcon();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.profileImage.setVisibility(viewModelChannelPlusVisibility);
      this.defaultFace.setImageUrl(viewModelProfileImageUrl);
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.badgeImage, viewModelCheckIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // The click listener is set only on a full invalidate. It is fixed, and it reads the current
      // listener and view model when the click fires.
      this.mboundView0.setOnClickListener(mCallback4);
    }
    // Flushes the included face after setImageUrl, so the new URL binds in the same pass.
    executeBindingsOn(defaultFace);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    tv.vlive.ui.viewmodel.UploadCelebViewModel.OnUploadCelebListener onUploadCelebListener = mOnUploadCelebListener;
    tv.vlive.ui.viewmodel.UploadCelebViewModel viewModel = mViewModel;
    boolean onUploadCelebListenerNotNull = false;
    boolean viewModelNotNull = false;



    onUploadCelebListenerNotNull = (onUploadCelebListener) != (null);
    viewModelNotNull = (viewModel) != (null);
    // A click with either the listener or the view model unset is silently dropped.
    if (onUploadCelebListenerNotNull&&viewModelNotNull) {

      onUploadCelebListener.onSelect((UploadCeleb) viewModel.getModel());
    }
  }
}
