package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.zentemex.ui.ZenteMexView;
import com.naver.vapp.R;

/**
 * Base type for this layout's binding. It exposes the views and the image URL variable, and the
 * subclass decides how a new value is applied.
 */
public abstract class FragmentV2MomentVideoBinding extends ViewDataBinding {
    @NonNull
    public final ViewPlaybackGradationBinding gradation;

    @NonNull
    public final FrameLayout momentErrorLayer;

    @NonNull
    public final ZenteMexView playerView;

    @NonNull
    public final ConstraintLayout shutter;

    @NonNull
    public final ImageView shutterImage;

    @NonNull
    public final ImageView shutterPlaceholder;

    @NonNull
    public final ConstraintLayout subTitle;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ConstraintLayout videoFrame;

    /**
     * Only the subclass setter writes this field. The getter returns it as last stored, so it is
     * null until set.
     */
    @Bindable
    public String mImageUrl;

    public FragmentV2MomentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPlaybackGradationBinding gradation, FrameLayout momentErrorLayer, ZenteMexView playerView,
            ConstraintLayout shutter, ImageView shutterImage, ImageView shutterPlaceholder,
            ConstraintLayout subTitle, TextView subtitleView, ConstraintLayout videoFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradation = gradation;
        this.momentErrorLayer = momentErrorLayer;
        this.playerView = playerView;
        this.shutter = shutter;
        this.shutterImage = shutterImage;
        this.shutterPlaceholder = shutterPlaceholder;
        this.subTitle = subTitle;
        this.subtitleView = subtitleView;
        this.videoFrame = videoFrame;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);
    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @NonNull
    public static FragmentV2MomentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Every inflate and bind overload ends on R.layout.G4. All of them must keep the same id,
        // or the casts in the subclass would meet the wrong views.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentV2MomentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is not added to any parent.
        return ViewDataBinding.<FragmentV2MomentVideoBinding>inflateInternal(inflater, R.layout.G4, null, false, component);
    }

    public static FragmentV2MomentVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentV2MomentVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that was already inflated from this layout instead of inflating a new
        // one.
        return (FragmentV2MomentVideoBinding)bind(component, view, R.layout.G4);
    }

    @NonNull
    public static FragmentV2MomentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentV2MomentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated root to the given parent.
        return ViewDataBinding.<FragmentV2MomentVideoBinding>inflateInternal(inflater, R.layout.G4, root, attachToRoot, component);
    }
}
