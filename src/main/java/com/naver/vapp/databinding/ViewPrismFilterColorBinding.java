package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.filter.CircleProgressBar;
import com.naver.vapp.ui.live.filter.viewmodel.PrismFilterViewModel;

/**
 * Same model as ViewPrismFilterBinding, with a name label and a separately referenced thumbnail
 * container.
 */
public abstract class ViewPrismFilterColorBinding extends ViewDataBinding {

    @NonNull
    public final AlphaPressedRelativeLayout colorFilterLayout;
    @NonNull
    public final ImageView downloadImage;
    @NonNull
    public final CircleProgressBar downloadProgress;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView selectImage;
    @NonNull
    public final ImageView thumbImage;
    /**
     * thumbLayout has no binding expression and is reached only through its id.
     */
    @NonNull
    public final ConstraintLayout thumbLayout;

    @Bindable
    public LiveContext mLiveContext;
    @Bindable
    public PrismFilterViewModel mViewModel;

    public ViewPrismFilterColorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlphaPressedRelativeLayout colorFilterLayout
        , ImageView downloadImageView
        , CircleProgressBar downloadProgress
        , TextView nameTextView
        , ImageView selectImageView
        , ImageView thumbImageView
        , ConstraintLayout thumbLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorFilterLayout = colorFilterLayout;
        this.downloadImage = downloadImageView;
        this.downloadProgress = downloadProgress;
        this.nameText = nameTextView;
        this.selectImage = selectImageView;
        this.thumbImage = thumbImageView;
        this.thumbLayout = thumbLayout;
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
  public static ViewPrismFilterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Layout Bh is tied to this binding; inflating any other layout through here fails the cast.
    return (ViewPrismFilterColorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Bh, root, attachToRoot, _bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ViewPrismFilterColorBinding inflate(@NonNull  LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ViewPrismFilterColorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Bh,
                null, false, _bindingComponent);
  }
  public static ViewPrismFilterColorBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrismFilterColorBinding bind(@NonNull View root,
      @Nullable Object _bindingComponent) {
    return (ViewPrismFilterColorBinding)bind(_bindingComponent, root, R.layout.Bh);
  }
  @NonNull
  public static ViewPrismFilterColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPrismFilterColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
