package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel;

/**
 * Binding base class for the channel join layout; exposes its views as final fields, with the
 * concrete wiring done by the implementation class.
 */
public abstract class FragmentChannelJoinBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearBtn;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout frontLayout;

    @NonNull
    public final View handleBackground;

    @NonNull
    public final ImageView infoIv;

    @NonNull
    public final TextView infoTv;

    @NonNull
    public final TextView joinTv;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final View nicknameBackgroundView;

    @NonNull
    public final ProfileImageView profileIv;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView warnTv;

    /**
     * Set through setViewModel so the implementation can mark it dirty and schedule a rebind;
     * writing the field directly triggers neither.
     */
    @Bindable
    public ChannelJoinViewModel mViewModel;

    /**
     * Each view argument must match the view type at its slot in the layout, since the
     * implementation casts bindings by slot index.
     */
    public FragmentChannelJoinBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearBtn, EditText editText, FrameLayout frontLayout, View handleBackground, ImageView infoIv, TextView infoTv, TextView joinTv, ConstraintLayout loadingLayout, View nicknameBackgroundView, ProfileImageView profileIv, ConstraintLayout rootLayout, ScrollView scrollView, TextView warnTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearBtn = clearBtn;
        this.editText = editText;
        this.frontLayout = frontLayout;
        this.handleBackground = handleBackground;
        this.infoIv = infoIv;
        this.infoTv = infoTv;
        this.joinTv = joinTv;
        this.loadingLayout = loadingLayout;
        this.nicknameBackgroundView = nicknameBackgroundView;
        this.profileIv = profileIv;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.warnTv = warnTv;
    }

    public abstract void setViewModel(@Nullable ChannelJoinViewModel viewModel);

    @Nullable
    public ChannelJoinViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChannelJoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component; R.layout.A1 is the only layout these factories
        // inflate or bind.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChannelJoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent and not attached, so layout params of the root are not
        // resolved against a container.
        return ViewDataBinding.<FragmentChannelJoinBinding>inflateInternal(inflater, R.layout.A1, null, false, component);
    }

    @NonNull
    public static FragmentChannelJoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChannelJoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentChannelJoinBinding>inflateInternal(inflater, R.layout.A1, parent, attachToParent, component);
    }

    public static FragmentChannelJoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelJoinBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.A1 layout, or the cast of the returned binding
        // fails.
        return (FragmentChannelJoinBinding)ViewDataBinding.bind(component, view, R.layout.A1);
    }
}
