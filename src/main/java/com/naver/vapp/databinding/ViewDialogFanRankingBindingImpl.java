package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

public class ViewDialogFanRankingBindingImpl extends ViewDialogFanRankingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: the root, six views from the layout and the included layout at slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The include sits inside the view in slot 2, the profile container, and fills slot 6.
    sIncludes.setIncludes(2, 
            new String[] {"include_default_face_64_64"},
            new int[] {6},
            new int[] {R.layout.include_default_face_64_64});
    sViewsWithIds = new SparseIntArray();
    // This view has an id but no binding expression, so it is found by id and placed in slot 7.
    sViewsWithIds.put(R.id.profile_chemi, 7);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ViewDialogFanRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Resolves every view into an eight-element array before the fields are set.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ViewDialogFanRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed: the included default-face binding, id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (com.naver.vapp.databinding.IncludeDefaultFace6464Binding) bindings[6]
        , (com.naver.vapp.ui.widget.ChemiBeatView) bindings[7]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the binding tags so these views are not mistaken for layout roots later.
    this.nameText.setTag(null);
    this.thumbnailImage.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.profileContainer.setTag(null);
    this.subtitleText.setTag(null);
    this.rankText.setTag(null);
    setRootTag(root);
    // Forces a first bind so the views show the current view model state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the "null" bit 0x4, which the 0x6 mask in executeBindings treats as the view
        // model being changed.
        mDirtyFlags = 0x4L;
    }
    // The included binding has its own dirty state and must be invalidated separately.
    defaultFaceLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending rebind in the included layout counts as pending for this binding too.
    if (defaultFaceLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.viewModel is the id of the viewModel variable, the same id passed to notifyPropertyChanged; other
    // ids return false.
    if (com.naver.vapp.BR.viewModel == variableId) {
      setViewModel((tv.vlive.ui.channelhome.FanRankingDialogHelper.FanRankingDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable tv.vlive.ui.channelhome.FanRankingDialogHelper.FanRankingDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 marks the view model changed.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so LiveData in the included layout follows the same lifecycle.
    defaultFaceLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeDefaultFace((com.naver.vapp.databinding.IncludeDefaultFace6464Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDefaultFace(IncludeDefaultFace6464Binding DefaultFace, int fieldId) {
    // Only a whole-object change (field id 0) marks this binding dirty; property changes are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one lock, so changes made during binding schedule another
    // pass and are not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelRankTextToString = null;
    java.lang.String viewModelName = null;
    android.graphics.drawable.Drawable viewModelDrawable = null;
    tv.vlive.ui.channelhome.FanRankingDialogHelper.FanRankingDialogViewModel viewModel = mViewModel;
    java.lang.String viewModelSubtitleTextToString = null;
    java.lang.String modelFanProfileImg = null;
    com.naver.vapp.model.common.FanEntry model = null;

    // 0x6 covers the view model bit (0x2) and the full-invalidate bit (0x4); a change only to the
    // included binding (0x1) skips the reads.
    if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves every value null, which clears the texts, the image and
                // the profile URL.
                if (viewModel != null) {
                    // read viewModel.getBadgeDrawable()
                    viewModelDrawable = viewModel.getBadgeDrawable();
                    // read viewModel.model
                    model = viewModel.getModel();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.getLevelText()
                    viewModelSubtitleTextToString = viewModel.getLevelText();
                    // read viewModel.getRankText()
                    viewModelRankTextToString = viewModel.getRankText();
                }


                if (model != null) {
                    // read model.fanProfileImg
                    modelFanProfileImg = model.fanProfileImg;
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailImage, viewModelDrawable);
        // With no model, the included layout gets a null image URL.
        this.defaultFaceLayout.setImageUrl(modelFanProfileImg);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleTextToString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, viewModelRankTextToString);
    }
    // Always runs, so the included layout binds even when only its own flags are set.
    executeBindingsOn(defaultFaceLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): defaultFace
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
