package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for a member level layer with two span-colored texts, a close button and a level-up
 * label whose visibility is switchable.
 */
public abstract class LayerChannelAboutMemberLevelBinding extends ViewDataBinding {

    @NonNull
    public final TextView autoTv;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView confirmTv;
    @NonNull
    public final TextView levelUpLabel;

    /**
     * The bindable fields are set only through the abstract setters, so the subclass can mark them
     * dirty and rebind.
     */
    @Bindable
    public Boolean hasLevelUpOption;
    @Bindable
    public String levelUpAutoText;
    @Bindable
    public String levelUpConfirmText;

    /**
     * The constructor arguments must come in the order autoTv, close button, confirmTv, label,
     * because the subclass passes the views in that order.
     */
    public LayerChannelAboutMemberLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextView autoTv, ImageView closeBtn, TextView confirmTv, TextView text3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoTv = autoTv;
        this.closeButton = closeBtn;
        this.confirmTv = confirmTv;
        this.levelUpLabel = text3;
    }

    /**
     * Uses the default binding component; the overloads below take an explicit one.
     */
    public static LayerChannelAboutMemberLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayerChannelAboutMemberLevelBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayerChannelAboutMemberLevelBinding)bind(component, view, R.layout.q9);
    }

    @NonNull
    public static LayerChannelAboutMemberLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayerChannelAboutMemberLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayerChannelAboutMemberLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (LayerChannelAboutMemberLevelBinding)ViewDataBinding.<LayerChannelAboutMemberLevelBinding>inflateInternal(inflater, R.layout.q9, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayerChannelAboutMemberLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayerChannelAboutMemberLevelBinding)ViewDataBinding.<LayerChannelAboutMemberLevelBinding>inflateInternal(inflater, R.layout.q9, null, false, component);
    }

    /**
     * Null is allowed; executeBindings unboxes it with safeUnbox, so null counts as false.
     */
    public abstract void setHasLevelUpOption(@Nullable Boolean HasLevelUpOption);

    @Nullable
    public Boolean getHasLevelUpOption() {
        return hasLevelUpOption;
    }

    public abstract void setLevelUpAutoText(@Nullable String LevelUpAutoText);

    @Nullable
    public String getLevelUpAutoText() {
        return levelUpAutoText;
    }

    public abstract void setLevelUpConfirmText(@Nullable String LevelUpConfirmText);

    @Nullable
    public String getLevelUpConfirmText() {
        return levelUpConfirmText;
    }
}
