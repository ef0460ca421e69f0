package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The footer has one observed field, the component, at local id 0, with no included layouts.
 */
public class ItemBoardAttachedVideoFooterBindingImpl extends ItemBoardAttachedVideoFooterBinding  {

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
  private final android.widget.LinearLayout mRootLayout;
  @NonNull
  private final com.naver.vapp.base.widget.celebreact.CelebListImageView mStarReactionView;

  public ItemBoardAttachedVideoFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root is at 0, the four TextViews are at 1 to 4, and the star-reaction view is
    // at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemBoardAttachedVideoFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mRootLayout = (android.widget.LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mStarReactionView = (com.naver.vapp.base.widget.celebreact.CelebListImageView) bindings[5];
    this.mStarReactionView.setTag(null);
    this.timeText.setTag(null);
    this.commentCountText.setTag(null);
    this.likeCountText.setTag(null);
    this.playCountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means invalidate all, and together with 0x1 it makes up the 0x3 mask in
        // executeBindings.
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
    // Id BR.component is shared with the parent's item variable, and here it sets the component.
    if (com.naver.vapp.BR.component == variableId) {
      setComponent((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComponent(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent Component) {
    // Observation is moved to the new component before it is stored, so changes to the old one
    // stop causing rebinds.
    updateRegistration(0, Component);
    this.mComponent = Component;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onComponentChanged((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent) object, fieldId);
    }
    return false;
  }
  private boolean onComponentChanged(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent object, int fieldId) {
    if (fieldId == com.naver.vapp.BR._all) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent component = mComponent;
    int componentPlayIconRes = 0;
    java.lang.String componentEmotionCountText = null;
    com.naver.vapp.model.vfan.post.Post componentPost = null;
    long componentPostCreatedAtLong = 0L;
    java.lang.String componentPlayCountText = null;
    java.util.List<com.naver.vapp.model.vfan.post.StarReaction> componentStarReactions = null;
    int componentEmotionIconRes = 0;
    boolean componentStarPickVisible = false;
    boolean componentIsOfficialVideoVisible = false;
    java.lang.String componentCommentCountText = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null component, the text is null, the flags are false and the icon ids are 0, so
        // drawables are cleared and the optional views are hidden.
        if (component != null) {
            // read component.emotionIconRes
            componentEmotionIconRes = component.getEmotionIconRes();
            // read component.emotionCountText
            componentEmotionCountText = component.getEmotionCountText();
            // read component.commentCountText
            componentCommentCountText = component.getCommentCountText();
            // read component.post
            componentPost = component.getPost();
            // read component.isOfficialVideoVisible
            componentIsOfficialVideoVisible = component.isOfficialVideoVisible();
            // read component.playIconRes
            componentPlayIconRes = component.getPlayIconRes();
            // read component.playCountText
            componentPlayCountText = component.getPlayCountText();
            // read component.starReactions
            componentStarReactions = component.getStarReactions();
            // read component.isStarPickVisible
            componentStarPickVisible = component.isStarPickVisible();
        }


        if (componentPost != null) {


            // read component.post.createdAt
            componentPostCreatedAtLong = componentPost.getCreatedAt();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mStarReactionView, componentStarPickVisible);
        com.naver.vapp.base.widget.celebreact.CelebListImageView.bindStarReactions(this.mStarReactionView, componentStarReactions);
        com.naver.vapp.base.bindingadapter.Converter.bindPostingTime(this.timeText, componentPostCreatedAtLong);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, componentCommentCountText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, componentEmotionCountText);
        // The icon goes only in the start position, and the other three positions are passed 0.
        com.naver.vapp.base.bindingadapter.BindingAdapters.setCompoundDrawables(this.likeCountText, componentEmotionIconRes, 0, 0, 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playCountText, componentPlayCountText);
        // The play count text is set even when it will be hidden, so it is correct whenever it
        // becomes visible.
        com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.playCountText, componentIsOfficialVideoVisible);
        com.naver.vapp.base.bindingadapter.BindingAdapters.setCompoundDrawables(this.playCountText, componentPlayIconRes, 0, 0, 0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
