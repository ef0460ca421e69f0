package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.filter.CircleProgressBar;
import com.naver.vapp.ui.live.filter.viewmodel.PrismFilterViewModel;

/**
 * Binding for a filter tile with thumbnail, download and selection indicators, driven by a
 * PrismFilterViewModel together with the LiveContext.
 */
public abstract class ViewPrismFilterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView downloadImage;
    @NonNull
    public final CircleProgressBar downloadProgress;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final ImageView thumbImage;

    /**
     * Fields are set only through the abstract setters, which also schedule a rebind; writing them
     * directly skips that.
     */
    @Bindable
    public LiveContext mLiveContext;
    @Bindable
    public PrismFilterViewModel mViewModel;

    public ViewPrismFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView downloadImageView
        , CircleProgressBar downloadProgress
        , ImageView selectImageView
        , ImageView thumbImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadImage = downloadImageView;
        this.downloadProgress = downloadProgress;
        this.selectImage = selectImageView;
        this.thumbImage = thumbImageView;
    }
    public abstract void setLiveContext(@Nullable LiveContext liveContext);

    @Nullable
    public LiveContext getLiveContext() {
        return mLiveContext;
    }

    public abstract void setViewModel(@Nullable PrismFilterViewModel viewModel);

    @Nullable
    public PrismFilterViewModel getViewModel() {
        return mViewModel;
    }

  @Deprecated
  @NonNull
  public static ViewPrismFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Layout Ah is tied to this binding; inflating any other layout through here fails the cast.
    return (ViewPrismFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ah, root, attachToRoot, _bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ViewPrismFilterBinding inflate(@NonNull  LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ViewPrismFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Ah,
                null, false, _bindingComponent);
  }
  public static ViewPrismFilterBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrismFilterBinding bind(@NonNull View root,
      @Nullable Object _bindingComponent) {
    return (ViewPrismFilterBinding)bind(_bindingComponent, root, R.layout.Ah);
  }
  @NonNull
  public static ViewPrismFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPrismFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
