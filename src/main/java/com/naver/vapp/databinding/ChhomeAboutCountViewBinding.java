package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.model.v.common.ChannelModel;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.channelhome.tab.AboutTabFragment;

/**
 * Dirty bits: 0x1 means channelModel changed, and 0x2 means a full rebind. The initial -1 marks
 * everything dirty.
 */
public class ChhomeAboutCountViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView commentCountView;
    @Nullable
    private ChannelModel channelModel;
    @NonNull
    private final ConstraintLayout countLayout;
    @NonNull
    private final ConstraintLayout countLayoutTwo;
    @NonNull
    private final ConstraintLayout countLayoutThree;
    @NonNull
    private final TextView fanCountView;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView openAtView;
    @NonNull
    private final TextView postCountView;
    @NonNull
    private final TextView videoCountView;
    @NonNull
    private final TextView videoLikeCountView;
    @NonNull
    private final TextView videoPlayCountView;

  public ChhomeAboutCountViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Twelve views are bound, with indices 0 to 11 fixed by the layout. Each cast below must match
    // that layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.commentCountView = (TextView) bindings[10];
    this.commentCountView.setTag(null);
    this.countLayout = (ConstraintLayout) bindings[5];
    this.countLayout.setTag(null);
    this.countLayoutTwo = (ConstraintLayout) bindings[7];
    this.countLayoutTwo.setTag(null);
    this.countLayoutThree = (ConstraintLayout) bindings[9];
    this.countLayoutThree.setTag(null);
    this.fanCountView = (TextView) bindings[2];
    this.fanCountView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.openAtView = (TextView) bindings[11];
    this.openAtView.setTag(null);
    this.postCountView = (TextView) bindings[4];
    this.postCountView.setTag(null);
    this.videoCountView = (TextView) bindings[3];
    this.videoCountView.setTag(null);
    this.videoLikeCountView = (TextView) bindings[8];
    this.videoLikeCountView.setTag(null);
    this.videoPlayCountView = (TextView) bindings[6];
    this.videoPlayCountView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only the full-rebind bit is enough, because executeBindings checks mask 0x3.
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
    // 36 is the variable id for channelModel. Any other id returns false and changes nothing.
    if (36 == variableId) {
      setChannelModel((ChannelModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setChannelModel(@Nullable ChannelModel ChannelModel) {
    this.channelModel = ChannelModel;
    synchronized(this) {
      // The bit is OR-ed in under the lock so it cannot be lost while executeBindings is clearing
      // the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and cleared atomically. A setter that runs during binding marks
    // the next pass instead.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String stringChannelModelOpenAtJavaLangString = null;
    int channelModelFanCount = 0;
    long channelModelVideoCommentCount = 0;
    long channelModelVideoPlayCount = 0;
    long channelModelVideoLikeCount = 0;
    int channelModelVideoCount = 0;
    int channelModelPostCount = 0;
    boolean channelModelChannelPlus = false;
    boolean channelModelChannelPlusViewsGone = false;

    // The field is read once, so every view in this pass shows the same model.
    final ChannelModel channelModel = this.channelModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves all counts at 0 and openAt null. channelPlus stays false, so the
        // views-gone flag becomes true.
        if (channelModel != null) {
            // read channelModel.videoCommentCount
            channelModelVideoCommentCount = channelModel.getVideoCommentCount();
            // read channelModel.postCount
            channelModelPostCount = channelModel.getPostCount();
            // read channelModel.channelPlus
            channelModelChannelPlus = channelModel.isChannelPlus();
            // read channelModel.openAt
            stringChannelModelOpenAtJavaLangString = channelModel.getOpenAt();
            // read channelModel.fanCount
            channelModelFanCount = channelModel.getFanCount();
            // read channelModel.videoPlayCount
            channelModelVideoPlayCount = channelModel.getVideoPlayCount();
            // read channelModel.videoLikeCount
            channelModelVideoLikeCount = channelModel.getVideoLikeCount();
            // read channelModel.videoCount
            channelModelVideoCount = channelModel.getVideoCount();
        }


        // read !channelModel.channelPlus
        channelModelChannelPlusViewsGone = !channelModelChannelPlus;
    }
    // Runs when either the model changed or a full rebind was requested.
    if ((dirtyFlags & 0x3L) != 0) {

        Converter.formatShortNumber(this.commentCountView, channelModelVideoCommentCount);
        AboutTabFragment.setOpenAtDate(this.openAtView, stringChannelModelOpenAtJavaLangString);
        // All four count containers share one flag, which is the negation of isChannelPlus().
        Converter.bindViewVisibility(this.countLayout, channelModelChannelPlusViewsGone);
        Converter.bindViewVisibility(this.countLayoutTwo, channelModelChannelPlusViewsGone);
        Converter.bindViewVisibility(this.countLayoutThree, channelModelChannelPlusViewsGone);
        Converter.formatShortNumber(this.fanCountView, channelModelFanCount);
        Converter.bindViewVisibility(this.mboundView1, channelModelChannelPlusViewsGone);
        Converter.formatShortNumber(this.postCountView, channelModelPostCount);
        Converter.formatShortNumber(this.videoCountView, channelModelVideoCount);
        Converter.formatShortNumber(this.videoLikeCountView, channelModelVideoLikeCount);
        Converter.formatShortNumber(this.videoPlayCountView, channelModelVideoPlayCount);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
