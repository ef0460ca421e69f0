package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for layout R.layout.f2; seventeen views, all set once in the constructor.
 */
public abstract class FragmentEmailCheckBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout accountErrorFragment;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout checkEmail;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final FrameLayout controlButton;
    @NonNull
    public final TextView controlText;
    @NonNull
    public final ImageView divider;
    @NonNull
    public final ImageView divider1;
    @NonNull
    public final ImageView divider2;
    @NonNull
    public final TextView email;
    @NonNull
    public final ImageView emailStatus;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ImageView xImageView;

    /**
     * Eight ImageView parameters share one type, so a reordering compiles silently; the order must
     * match the Impl's argument list.
     */
    public FragmentEmailCheckBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, FrameLayout frameLayout2, TextView textView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView2, ImageView imageView5, ImageView imageView6, ProgressBar progressBar, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView3, ImageView imageView7) {
        super(bindingComponent, root, localFieldCount);
        this.accountErrorFragment = frameLayout;
        this.backIcon = imageView;
        this.checkEmail = linearLayout;
        this.containerLayout = relativeLayout;
        this.controlButton = frameLayout2;
        this.controlText = textView;
        this.divider = imageView2;
        this.divider1 = imageView3;
        this.divider2 = imageView4;
        this.email = textView2;
        this.emailStatus = imageView5;
        this.iconImageView = imageView6;
        this.loadingView = progressBar;
        this.title = relativeLayout2;
        this.titleLayout = relativeLayout3;
        this.titleTextView = textView3;
        this.xImageView = imageView7;
    }

    public static FragmentEmailCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmailCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from layout f2; any other layout fails the cast.
        return (FragmentEmailCheckBinding) ViewDataBinding.bind(component, view, R.layout.f2);
    }

    @NonNull
    public static FragmentEmailCheckBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true needs a non-null viewGroup to attach to.
     */
    @NonNull
    public static FragmentEmailCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmailCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEmailCheckBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.f2, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentEmailCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent is given, so layout params from the root tag are not resolved against a
        // parent.
        return (FragmentEmailCheckBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.f2, null, false, component);
    }
}
