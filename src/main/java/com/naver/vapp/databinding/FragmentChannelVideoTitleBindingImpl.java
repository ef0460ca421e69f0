/*
 * Keeps the title and channel texts in step with a ChannelVideoTitleViewModel and forwards
 * back-button clicks to it. setViewModel and invalidateAll set bits in mDirtyFlags and ask the
 * base class for a rebind. executeBindings later takes and clears those bits under the same lock
 * and, if either bit is set, copies getTitle and getChannel into the two TextViews.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.naver.vapp.BR;
import com.naver.vapp.R;
import tv.vlive.ui.channelhome.videolist.ChannelVideoTitleViewModel;

public class FragmentChannelVideoTitleBindingImpl extends FragmentChannelVideoTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the array filled by mapBindings. Slot 0 is the root, so the
   * ids take slots 1 to 3 and the array holds 4 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.channel_text, 3);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the constructor's
   * invalidateAll replaces the initial -1 with 0x2.
   */
  private long mDirtyFlags = -1;

  public FragmentChannelVideoTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentChannelVideoTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag, which mapBindings used to find it, before setRootTag marks root as
    // belonging to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The back button forwards its click to the view model, whose event the fragment observes.
    this.backButton.setOnClickListener(v -> {
      ChannelVideoTitleViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.triggerEvent();
      }
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ChannelVideoTitleViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChannelVideoTitleViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Sets only the view-model bit; executeBindings' 0x3 mask treats it the same as a full
      // invalidation.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    // The rebind is scheduled rather than run here, so several setter calls before the next frame
    // lead to one executeBindings pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under one lock means a setter running after this point sets
      // bits for the next pass instead of losing them.
      mDirtyFlags = 0;
    }
    ChannelVideoTitleViewModel viewModel = mViewModel;
    String title = null;
    String channel = null;
    // Example: after setViewModel alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so both texts are
    // rewritten. A null view model writes null into both.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        title = viewModel.getTitle();
        channel = viewModel.getChannel();
      }
      TextViewBindingAdapter.setText(this.titleText, title);
      TextViewBindingAdapter.setText(this.channelText, channel);
    }
  }
}
