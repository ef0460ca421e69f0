package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The click listener is generated once and dispatches back through _internalCallbackOnClick with
 * source id 1.
 */
public class ViewSearchChannelBindingImpl extends ViewSearchChannelBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ViewSearchChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root at 0, profile image at 1, channel name at 2, member count at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewSearchChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[1]
        );
    this.channelName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.memberCount.setTag(null);
    this.profileImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the setup flag beyond the variable bits, so the first bind also attaches the
        // click listener.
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
    // These ids come from the generated BR table; any other id returns false so the caller can try
    // elsewhere.
    if (142 == variableId) {
      setViewModel((com.naver.vapp.ui.home.search.result.SearchChannelUkeViewModel) variable);
    }
    else if (com.naver.vapp.BR.delegate == variableId) {
      setDelegate((com.naver.vapp.ui.home.search.result.SearchChannelDelegate) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.naver.vapp.ui.home.search.result.SearchChannelUkeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }
  @Override
  public void setDelegate(@Nullable com.naver.vapp.ui.home.search.result.SearchChannelDelegate Delegate) {
    this.mDelegate = Delegate;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(39);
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
        mDirtyFlags = 0;
    }
        // viewModel
        com.naver.vapp.ui.home.search.result.SearchChannelUkeViewModel viewModel = mViewModel;
        // viewModel.model
        com.naver.vapp.model.search.SearchChannelModel viewModelModel = null;
        // delegate
        com.naver.vapp.ui.home.search.result.SearchChannelDelegate delegate = mDelegate;
        // delegate.query
        java.lang.String delegateQuery = null;
        // viewModel.model.channelProfileImage
        java.lang.String viewModelModelChannelProfileImage = null;
        // viewModel.model.memberCount
        long viewModelModelMemberCount = 0;
        // viewModel.model.channelName
        java.lang.String viewModelModelChannelName = null;

        // 0x7 covers viewModel, delegate and setup, so a change in any of them recomputes the
        // values below.
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.model
                viewModelModel = (viewModel != null) ? (com.naver.vapp.model.search.SearchChannelModel) viewModel.getModel() : null;

                if (delegate != null) {
                    // read delegate.query
                    delegateQuery = delegate.getQuery();
                }


                // Image and member count depend only on viewModel (0x1) plus setup (0x4), so a
                // delegate-only change skips them.
                if ((dirtyFlags & 0x5L) != 0) {



                        // A null model leaves the image URL null and the member count 0, which are
                        // still pushed to the views.
                        if (viewModelModel != null) {
                            // read viewModel.model.channelProfileImage
                            viewModelModelChannelProfileImage = viewModelModel.getChannelProfileImage();
                            // read viewModel.model.memberCount
                            viewModelModelMemberCount = viewModelModel.getMemberCount();
                        }
                }

                if (viewModelModel != null) {
                    // read viewModel.model.channelName
                    viewModelModelChannelName = viewModelModel.getChannelName();
                }
        }
        // The name highlight depends on both the model's name and the delegate's query, so either
        // change rebinds it.
        if ((dirtyFlags & 0x7L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setHighlightedText(this.channelName, viewModelModelChannelName, delegateQuery);
        }
        // The listener is set only on the setup pass, as it never changes afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: setting only the delegate gives flags 0x2, so 0x5 misses and these two
            // adapters are not called.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setMemberCount(this.memberCount, viewModelModelMemberCount);
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.profileImage, viewModelModelChannelProfileImage);
        }
  }
  /**
   * Reads fields at click time, so a click does nothing unless both delegate and viewModel are
   * set.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    com.naver.vapp.ui.home.search.result.SearchChannelUkeViewModel viewModel = mViewModel;
    // delegate
    com.naver.vapp.ui.home.search.result.SearchChannelDelegate delegate = mDelegate;
    // delegate != null
    boolean delegateJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    delegateJavaLangObjectNull = (delegate) != (null);
    if (delegateJavaLangObjectNull) {




        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            delegate.onChannelSelected((com.naver.vapp.model.search.SearchChannelModel) viewModel.getModel());
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): delegate
    flag mapping end*/
}
