package com.naver.vapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.model.SeasonDesc;

/**
 * Binding base for view_panel_season_desc: a container and a description text bound from a
 * SeasonDesc.
 */
public abstract class ViewPanelSeasonDescBinding extends ViewDataBinding {
    @Bindable
    protected SeasonDesc mSeasonDesc;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView descriptionView;

    protected ViewPanelSeasonDescBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.descriptionView = descriptionView;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind; null is allowed and
     * clears the text.
     */
    public abstract void setSeasonDesc(@Nullable SeasonDesc seasonDesc);
    @Nullable
    public SeasonDesc getSeasonDesc() { return mSeasonDesc; }

    @NonNull
    public static ViewPanelSeasonDescBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPanelSeasonDescBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the inflated layout is view_panel_season_desc.
        return (ViewPanelSeasonDescBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_panel_season_desc, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewPanelSeasonDescBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPanelSeasonDescBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewPanelSeasonDescBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_panel_season_desc, null, false, bindingComponent);
    }

    public static ViewPanelSeasonDescBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPanelSeasonDescBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the view must come from view_panel_season_desc.
        return (ViewPanelSeasonDescBinding)bind(bindingComponent, view, R.layout.view_panel_season_desc);
    }
}
