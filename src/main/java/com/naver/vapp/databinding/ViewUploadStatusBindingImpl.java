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

import tv.vlive.ui.model.UploadStatus;
import tv.vlive.ui.viewmodel.UploadStatusViewModel;

/**
 * Dirty bits: 0x1 progress, 0x2 leftCount, 0x4 rightCount, 0x8 progressVisibility, 0x10 count,
 * 0x20 title, 0x40 textColor, 0x80 barColor, 0x100 listener, 0x200 view model, 0x400 full
 * invalidate.
 */
public class ViewUploadStatusBindingImpl extends ViewUploadStatusBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots. Slot 8 is the include_default_video_75_42 binding inside slot 1. Slots 9 and
    // 10 are the margin spaces found by ID instead of by tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"include_default_video_75_42"},
            new int[] {8},
            new int[] {R.layout.include_default_video_75_42});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_top_margin, 9);
    sViewsWithIds.put(R.id.text_bottom_margin, 10);
  }
  /**
   * All bits are set at start, so the first pass binds every view.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @Nullable
  private final com.naver.vapp.databinding.IncludeDefaultVideo7542Binding mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final tv.vlive.ui.widget.ProgressBarView mboundView7;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  public ViewUploadStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot indexes used in the cast list below come from this mapping and must stay in step
    // with it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ViewUploadStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map as follows: 5 and 6 are the first and second buttons, 10 and 9 are the bottom and
    // top spaces, 4 is the status text, 3 is the title and 1 is the action layout.
    super(bindingComponent, root, 8
        , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[5]
        , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[6]
        , (android.widget.Space) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Space) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (com.naver.vapp.ui.widget.AlphaPressedFrameLayout) bindings[1]
        );
    this.firstButton.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.naver.vapp.databinding.IncludeDefaultVideo7542Binding) bindings[8];
    // Makes the included video binding a child, so invalidation, lifecycle and pending checks
    // reach it.
    setContainedBinding(this.mboundView1);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView7 = (tv.vlive.ui.widget.ProgressBarView) bindings[7];
    this.mboundView7.setTag(null);
    this.secondButton.setTag(null);
    this.statusText.setTag(null);
    this.titleText.setTag(null);
    this.actionLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new OnClickListener(this, 3);
    mCallback7 = new OnClickListener(this, 1);
    mCallback8 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-invalidate bit alone is enough: every mask tested in executeBindings includes
        // 0x400.
        mDirtyFlags = 0x400L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work in the included video binding as well.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.onUploadStatusListener is the listener and BR.viewModel is the view model, the same IDs the other bindings use. Unknown
    // IDs return false.
    if (com.naver.vapp.BR.onUploadStatusListener == variableId) {
      setOnUploadStatusListener((UploadStatusViewModel.OnUploadStatusListener) variable);
    }
    else if (com.naver.vapp.BR.viewModel == variableId) {
      setViewModel((UploadStatusViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnUploadStatusListener(@Nullable UploadStatusViewModel.OnUploadStatusListener OnUploadStatusListener) {
    this.mOnUploadStatusListener = OnUploadStatusListener;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(55);
    // Sets only 0x100. No view-binding mask includes that bit, so the rebind changes nothing
    // visible.
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable UploadStatusViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x200 is part of every data mask, so a new view model rereads and re-registers all of
        // its observables.
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ID is the slot passed to updateRegistration. Each slot sets its own dirty
    // bit, from slot 0 = 0x1 up to slot 7 = 0x80.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelLeftCount((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelRightCount((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
      case 5 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelTextColor((androidx.databinding.ObservableInt) object, fieldId);
      case 7 :
        return onChangeViewModelBarColor((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
    switch (fieldId) {
      // Fieldid 0 means the observable's value changed. Other IDs are ignored.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelLeftCount(androidx.databinding.ObservableInt ViewModelLeftCount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelRightCount(androidx.databinding.ObservableInt ViewModelRightCount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisibility(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelTextColor(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelBarColor(androidx.databinding.ObservableInt ViewModelBarColor, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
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
      // Snapshot and clear under the lock, so changes made during this pass schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableInt viewModelProgress = null;
    androidx.databinding.ObservableInt viewModelProgressVisibility = null;
    androidx.databinding.ObservableInt viewModelRightCount = null;
    androidx.databinding.ObservableInt viewModelTextColor = null;
    tv.vlive.ui.viewmodel.UploadStatusViewModel viewModel = mViewModel;
    int viewModelProgressVisibilityGet = 0;
    androidx.databinding.ObservableInt viewModelLeftCount = null;
    androidx.databinding.ObservableInt viewModelCount = null;
    int viewModelProgressGet = 0;
    int viewModelRightCountGet = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    int viewModelLeftCountGet = 0;
    java.lang.String viewModelTitleGet = null;
    java.lang.String viewModelOverlayUrl = null;
    int viewModelBarColorGet = 0;
    androidx.databinding.ObservableInt viewModelBarColor = null;
    int viewModelCountGet = 0;
    int viewModelTextColorGet = 0;
    java.lang.String viewModelThumbnailUrl = null;

    // 0x6ff covers every observable bit plus the view model and full-invalidate bits, but not the
    // listener bit 0x100.
    if ((dirtyFlags & 0x6ffL) != 0) {


        // Progress and bar color are read together because the progress bar needs both. A change
        // to either rereads both.
        if ((dirtyFlags & 0x681L) != 0) {
            if (viewModel != null) {
              // read viewModel.progress
              viewModelProgress = viewModel.progress;
              // read viewModel.barColor
              viewModelBarColor = viewModel.barColor;
            }
            // Registers the current observables in their slots. Passing null, as happens when the
            // view model is null, drops the old listener, so a replaced view model stops driving
            // updates.
            updateRegistration(0, viewModelProgress);
            updateRegistration(7, viewModelBarColor);

            if (viewModelProgress != null) {
              // read viewModel.progress.get()
              viewModelProgressGet = viewModelProgress.get();
            }
            if (viewModelBarColor != null) {
              // read viewModel.barColor.get()
              viewModelBarColorGet = viewModelBarColor.get();
            }
        }
        // The overlay and thumbnail URLs are plain getters, not observables. They refresh only on
        // a view model change or a full invalidate.
        if ((dirtyFlags & 0x600L) != 0) {
            if (viewModel != null) {
              // read viewModel.overlayUrl
              viewModelOverlayUrl = viewModel.getSubtitle();
              // read viewModel.thumbnailUrl
              viewModelThumbnailUrl = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {
            if (viewModel != null) {
              // read viewModel.leftCount
              viewModelLeftCount = viewModel.failVisibility;
            }
            updateRegistration(1, viewModelLeftCount);
            if (viewModelLeftCount != null) {
              // read viewModel.leftCount.get()
              viewModelLeftCountGet = viewModelLeftCount.get();
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {
            if (viewModel != null) {
              // read viewModel.rightCount
              viewModelRightCount = viewModel.doneVisibility;
            }
            updateRegistration(2, viewModelRightCount);
            if (viewModelRightCount != null) {
              // read viewModel.rightCount.get()
              viewModelRightCountGet = viewModelRightCount.get();
            }
        }
        // An unset view model leaves these ints at 0, which setVisibility treats as View.VISIBLE.
        if ((dirtyFlags & 0x608L) != 0) {
            if (viewModel != null) {
              // read viewModel.progressVisibility
              viewModelProgressVisibility = viewModel.postVisibility;
            }
            updateRegistration(3, viewModelProgressVisibility);
            if (viewModelProgressVisibility != null) {
              // read viewModel.progressVisibility.get()
              viewModelProgressVisibilityGet = viewModelProgressVisibility.get();
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {
            if (viewModel != null) {
              // read viewModel.count
              viewModelCount = viewModel.progressMax;
            }
            updateRegistration(4, viewModelCount);
            if (viewModelCount != null) {
              // read viewModel.count.get()
              viewModelCountGet = viewModelCount.get();
            }
        }
        if ((dirtyFlags & 0x620L) != 0) {
            if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.message;
            }
            updateRegistration(5, viewModelTitle);
            if (viewModelTitle != null) {
              // read viewModel.title.get()
              viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {
            if (viewModel != null) {
              // read viewModel.textColor
              viewModelTextColor = viewModel.textColor;
            }
            updateRegistration(6, viewModelTextColor);
            if (viewModelTextColor != null) {
              // read viewModel.textColor.get()
              viewModelTextColorGet = viewModelTextColor.get();
            }
        }
    }
    if ((dirtyFlags & 0x400L) != 0) {

      // Click listeners are wired once, on full invalidate. The first button cancels, the second
      // finishes, and the action area opens the video.
      this.firstButton.setOnClickListener(mCallback8);
      this.secondButton.setOnClickListener(mCallback6);
      this.actionLayout.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x640L) != 0) {

      // The background color of the included video comes from textColor, not barColor.
      this.mboundView1.setBackgroundColor(viewModelTextColorGet);
    }
    if ((dirtyFlags & 0x600L) != 0) {

      this.mboundView1.setThumbnailUrl(viewModelThumbnailUrl);
      this.mboundView1.setOverlayUrl(viewModelOverlayUrl);
    }
    if ((dirtyFlags & 0x602L) != 0) {

      // These observable ints are passed directly to setVisibility, so they must hold
      // View.VISIBLE, INVISIBLE or GONE.
      this.mboundView2.setVisibility(viewModelLeftCountGet);
    }
    if ((dirtyFlags & 0x610L) != 0) {

      this.mboundView7.setVisibility(viewModelCountGet);
    }
    if ((dirtyFlags & 0x681L) != 0) {

      // Mask 0x681 means a change to progress or to barColor redraws the bar with both values.
      tv.vlive.ui.binding.Converter.bindProgressBarColor(this.mboundView7, viewModelProgressGet, viewModelBarColorGet);
    }
    if ((dirtyFlags & 0x604L) != 0) {

      this.secondButton.setVisibility(viewModelRightCountGet);
    }
    if ((dirtyFlags & 0x608L) != 0) {

      this.statusText.setVisibility(viewModelProgressVisibilityGet);
    }
    // Mask 0x601 means the status text depends only on progress. A barColor change does not touch
    // it.
    if ((dirtyFlags & 0x601L) != 0) {

      tv.vlive.ui.binding.Converter.bindUploadProgress(this.statusText, viewModelProgressGet);
    }
    if ((dirtyFlags & 0x620L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
    // Runs after the setters above, so the included video binds the new thumbnail, overlay and
    // color in this same pass.
    executeBindingsOn(mboundView1);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        tv.vlive.ui.viewmodel.UploadStatusViewModel.OnUploadStatusListener onUploadStatusListener = mOnUploadStatusListener;
        tv.vlive.ui.viewmodel.UploadStatusViewModel viewModel = mViewModel;
        boolean onUploadStatusListenerNotNull = (onUploadStatusListener) != (null);
        boolean viewModelNotNull = (viewModel) != (null);

        // Finish is dropped unless both the listener and the view model are set.
        if (onUploadStatusListenerNotNull&&viewModelNotNull) {

          onUploadStatusListener.onFinish((UploadStatus) viewModel.getModel());
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        tv.vlive.ui.viewmodel.UploadStatusViewModel.OnUploadStatusListener onUploadStatusListener = mOnUploadStatusListener;
        tv.vlive.ui.viewmodel.UploadStatusViewModel viewModel = mViewModel;



        // Only the view model is required here. The listener is passed on even when it is null.
        if ((viewModel != null)) {

          viewModel.openUploadedVideo((onUploadStatusListener));
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        tv.vlive.ui.viewmodel.UploadStatusViewModel.OnUploadStatusListener onUploadStatusListener = mOnUploadStatusListener;
        tv.vlive.ui.viewmodel.UploadStatusViewModel viewModel = mViewModel;
        boolean onUploadStatusListenerNotNull = (onUploadStatusListener) != (null);
        boolean viewModelNotNull = (viewModel) != (null);

        // Cancel is dropped unless both the listener and the view model are set.
        if (onUploadStatusListenerNotNull&&viewModelNotNull) {

          onUploadStatusListener.onCancel((UploadStatus) viewModel.getModel());
        }
        break;
      }
    }
  }
}
