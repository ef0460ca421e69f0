/*
 * Declares the typed view handles and the two bindable variables of the playlist feed row. It also
 * gives static factories that create the binding either by inflating R.layout.item_feed_playlist
 * or by attaching to an already inflated view. The constructor only stores the views a subclass
 * passes in, and pushing variable values into those views is left to the abstract setters. Every
 * factory that takes no component fills in DataBindingUtil.getDefaultComponent() and delegates to
 * its deprecated overload, which does the actual work.
 */
package com.naver.vapp.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.v.common.VideoModel;
import tv.vlive.ui.binding.BindingAdapters;
import tv.vlive.ui.home.feed.FeedPlaylistItemPresenter;
import tv.vlive.ui.playback.widget.AutoPlayVideoView;
import tv.vlive.ui.viewmodel.uke.PlaylistVideoViewModel;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Views and variables of layout item_feed_playlist, bound by ItemFeedPlaylistBindingImpl.
 */
public abstract class ItemFeedPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AutoPlayVideoView videoView;

  @NonNull
  public final Space space_text;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until a subclass stores a value, and getPlaylistViewModel returns it as is.
   */
  @Bindable
  protected PlaylistVideoViewModel mPlaylistViewModel;

  @Bindable
  protected FeedPlaylistItemPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch; each view
   * argument is stored unchanged in its public final field.
   */
  protected ItemFeedPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionText, View dividerView, AutoPlayVideoView videoView, Space space_text, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.space_text = space_text;
    this.dividerView = dividerView;
  }

  /**
   * Abstract because this class never writes mPlaylistViewModel itself; only the subclass decides
   * how a new value is stored and bound.
   */
  public abstract void setPlaylistViewModel(@Nullable PlaylistVideoViewModel playlistViewModel);

  @Nullable
  public PlaylistVideoViewModel getPlaylistViewModel() {
    return mPlaylistViewModel;
  }

  public abstract void setPresenter(@Nullable FeedPlaylistItemPresenter presenter);

  @Nullable
  public FeedPlaylistItemPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * A non-null root with attachToRoot false still lets LayoutInflater size the row from the
   * parent's layout params without adding it to the parent.
   */
  @NonNull
  public static ItemFeedPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflateInternal inflates R.layout.item_feed_playlist and returns the
   * binding that DataBindingUtil creates for that layout id.
   */
  @NonNull
  @Deprecated
  public static ItemFeedPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedPlaylistBinding>inflateInternal(inflater, R.layout.item_feed_playlist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static ItemFeedPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedPlaylistBinding>inflateInternal(inflater, R.layout.item_feed_playlist, null, false, component);
  }

  public static ItemFeedPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id, because ViewDataBinding.bind creates the binding class
   * registered for R.layout.item_feed_playlist, so the view must be that layout's root.
   */
  @Deprecated
  public static ItemFeedPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedPlaylistBinding) bind(component, view, R.layout.item_feed_playlist);
  }
}
