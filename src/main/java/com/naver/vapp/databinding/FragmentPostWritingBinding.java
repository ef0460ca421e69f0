package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel;

/**
 * Base binding for the post-writing layout. It holds the views that have IDs and the bound
 * WritingViewModel; the generated implementation provides setVm.
 */
public abstract class FragmentPostWritingBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frontOverlay;

  @NonNull
  public final Group hideFromArtistGroup;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final ImageView camImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final AlphaPressedImageView textEditImage;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout orderingListContainer;

  @NonNull
  public final RecyclerView writingContentList;

  @NonNull
  public final ConstraintLayout spaceGnb;

  @NonNull
  public final ImageView switchTextEditImage;

  @NonNull
  public final LinearLayout toolsEdit;

  @NonNull
  public final View toolsHat;

  @NonNull
  public final ConstraintLayout toolsMain;

  @NonNull
  public final LinearLayout toolsTextEdit;

  @NonNull
  public final TextView hideFromArtistText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout writeRootLayout;

  /**
   * This holds only the reference. Use setVm to change it so the implementation can mark the
   * binding dirty and rebind.
   */
  @Bindable
  public WritingViewModel mVm;

  /**
   * The parameter order is fixed by the generated implementation's super call. Some field names
   * differ from the parameter names, for example groupHideFromArtist is stored as
   * hideFromArtistGroup.
   */
  public FragmentPostWritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frontOverlay, Group groupHideFromArtist, ImageView ivAlbum, ImageView ivCam,
      ImageView ivClose, ImageView ivSettings, AlphaPressedImageView ivTextEdit,
      ProgressBar loadingView, FrameLayout orderingListContainer, RecyclerView rvWritingContent,
      ConstraintLayout spaceGnb, ImageView switchTextEdit, LinearLayout toolsEdit,
      View toolsHat, ConstraintLayout toolsMain, LinearLayout toolsTextEdit,
      TextView tvHideFromArtist, TextView tvSubmit, TextView tvSubtitle, TextView tvTitle,
      ConstraintLayout writeRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frontOverlay = frontOverlay;
    this.hideFromArtistGroup = groupHideFromArtist;
    this.albumImage = ivAlbum;
    this.camImage = ivCam;
    this.closeImage = ivClose;
    this.settingsImage = ivSettings;
    this.textEditImage = ivTextEdit;
    this.loadingView = loadingView;
    this.orderingListContainer = orderingListContainer;
    this.writingContentList = rvWritingContent;
    this.spaceGnb = spaceGnb;
    this.switchTextEditImage = switchTextEdit;
    this.toolsEdit = toolsEdit;
    this.toolsHat = toolsHat;
    this.toolsMain = toolsMain;
    this.toolsTextEdit = toolsTextEdit;
    this.hideFromArtistText = tvHideFromArtist;
    this.submitText = tvSubmit;
    this.subtitleText = tvSubtitle;
    this.titleText = tvTitle;
    this.writeRootLayout = writeRootLayout;
  }

  public abstract void setVm(@Nullable WritingViewModel vm);

  @Nullable
  public WritingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPostWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot is false and there is no parent, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<FragmentPostWritingBinding>inflateInternal(inflater, R.layout.U3, null, false, component);
  }

  @NonNull
  public static FragmentPostWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostWritingBinding>inflateInternal(inflater, R.layout.U3, root, attachToRoot, component);
  }

  public static FragmentPostWritingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostWritingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID lets the binding framework check that the view was inflated from this layout
    // before it casts to this type.
    return (FragmentPostWritingBinding)bind(component, view, R.layout.U3);
  }
}
