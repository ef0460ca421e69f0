package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RatioCardView;

/**
 * Binding for the birthday banner row; it has no bindable variables and only exposes the eight
 * views.
 */
public abstract class ItemBirthdayBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final RatioCardView cardView;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final ImageView hatImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView patternImage;
    @NonNull
    public final ProfileImageView profileImage;

    /**
     * The parameter order differs from the field order; the subclass passes bindings by index to
     * match these parameters.
     */
    public ItemBirthdayBannerBinding(Object bindingComponent, View root, int localFieldCount, RatioCardView ratioCardView, ImageView imageArrow, ImageView imageHat, ImageView imagePattern, ProfileImageView profileImageView, TextView textDay, TextView textMessage, TextView textName) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = ratioCardView;
        this.arrowImage = imageArrow;
        this.hatImage = imageHat;
        this.patternImage = imagePattern;
        this.profileImage = profileImageView;
        this.dayText = textDay;
        this.messageText = textMessage;
        this.nameText = textName;
    }

    public static ItemBirthdayBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBirthdayBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.x5 or the cast of the base bind result fails.
        return (ItemBirthdayBannerBinding) ViewDataBinding.bind(component, view, R.layout.x5);
    }

    @NonNull
    public static ItemBirthdayBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBirthdayBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBirthdayBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the root is added to viewGroup, which must then be non-null.
        return (ItemBirthdayBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.x5, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemBirthdayBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates without a parent and without attaching; the caller adds the root.
        return (ItemBirthdayBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.x5, null, false, component);
    }
}
