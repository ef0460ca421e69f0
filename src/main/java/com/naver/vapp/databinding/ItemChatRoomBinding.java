package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Holder for layout d7 exposing ten views. It declares no bindable variables and no setters, so
 * callers write to the views directly.
 */
public abstract class ItemChatRoomBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group groupStarIsPresence;

  @NonNull
  public final ImageView enterRoomImage;

  @NonNull
  public final ImageView starIsPresenceImage;

  @NonNull
  public final LinearLayout layerMember;

  @NonNull
  public final ConstraintLayout layoutChatRoom;

  @NonNull
  public final RecyclerView currentMemberList;

  @NonNull
  public final TextView roomBadge;

  @NonNull
  public final TextView roomEnterLimit;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView starIsPresence;

  public ItemChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupStarIsPresence, ImageView enterRoomImage, ImageView starIsPresenceImage,
      LinearLayout layerMember, ConstraintLayout layoutChatRoom, RecyclerView currentMemberList,
      TextView roomBadge, TextView roomEnterLimit, TextView roomTitle, TextView starIsPresence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupStarIsPresence = groupStarIsPresence;
    this.enterRoomImage = enterRoomImage;
    this.starIsPresenceImage = starIsPresenceImage;
    this.layerMember = layerMember;
    this.layoutChatRoom = layoutChatRoom;
    this.currentMemberList = currentMemberList;
    this.roomBadge = roomBadge;
    this.roomEnterLimit = roomEnterLimit;
    this.roomTitle = roomTitle;
    this.starIsPresence = starIsPresence;
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemChatRoomBinding>inflateInternal(inflater, R.layout.d7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatRoomBinding>inflateInternal(inflater, R.layout.d7, null, false, component);
  }

  public static ItemChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout d7 for this cast to hold.
    return (ItemChatRoomBinding)ViewDataBinding.bind(component, view, R.layout.d7);
  }
}
