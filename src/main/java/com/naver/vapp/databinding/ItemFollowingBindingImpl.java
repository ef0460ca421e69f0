package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.channel.JoinedChannelDataModel;
import com.naver.vapp.model.channelhome.ChannelInfo;
import com.naver.vapp.ui.globaltab.more.following.item.FollowingItemViewModel;

/**
 * Generated binding; sViewsWithIds maps the two id-only views (arrow and dot) to binding slots 6
 * and 5, while slots 1 to 4 are the bound views and slot 0 is the root.
 */
public class ItemFollowingBindingImpl extends ItemFollowingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pq, 5);
    sViewsWithIds.put(R.id.cq, 6);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  // dirty bits: 0x1 viewModel, 0x2 full rebind
  private long dirtyFlags = -1;
  public ItemFollowingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: index 0 root, 1 to 4 bound views, 5 and 6 views found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemFollowingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing observable is watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (RoundCornerImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clearing the tags removes the binding markers from the inflated views so that they are not
    // processed again.
    this.profileImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.channelNameText.setTag(null);
    this.channelNicknameText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // Forces the first bind, so a row shows cleared text even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing is enough, since the full-rebind bit makes executeBindings
      // refresh every view.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 142 is the generated id for viewModel and must match the one passed to
    // notifyPropertyChanged.
    if (142 == variableId) {
      setViewModel((FollowingItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FollowingItemViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock so that a setter racing with this pass queues
    // another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ChannelInfo channelChannel = null;
    JoinedChannelDataModel viewModelChannelInfoValue = null;
    String channelChannelChannelProfileImage = null;
    String channelChannelName = null;
    String viewModelJoinedDate = null;
    FollowingItemViewModel viewModel = this.viewModel;
    String viewModelNickname = null;
    // 0x3 covers both the viewModel bit and the full-rebind bit; a null link anywhere in the chain
    // leaves the values null, which blanks the views.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelJoinedDate = viewModel.getJoinedDate();
        viewModelChannelInfoValue = viewModel.getChannelInfo();
        viewModelNickname = viewModel.getNickname();
      }
      if (viewModelChannelInfoValue != null) {
        channelChannel = viewModelChannelInfoValue.getChannel();
      }
      if (channelChannel != null) {
        channelChannelChannelProfileImage = channelChannel.getChannelProfileImage();
        channelChannelName = channelChannel.getChannelName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Requests a 300x300 thumbnail with center crop; a null URL is passed straight through to
      // the adapter.
      RoundCornerImageView.bindThumbnail(this.profileImage, channelChannelChannelProfileImage, "ff300_300", ImageTransform.CenterCrop);
      TextViewBindingAdapter.setText(this.channelNameText, channelChannelName);
      TextViewBindingAdapter.setText(this.channelNicknameText, viewModelNickname);
      TextViewBindingAdapter.setText(this.timeText, viewModelJoinedDate);
    }
  }
}
