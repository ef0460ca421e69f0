package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.archive.ArchiveVliveplusPage;
import tv.vlive.ui.model.SeasonEvent;

/**
 * Binding base for view_panel_season_event: event title and subtitle, plus a page that handles
 * clicks.
 */
public abstract class ViewPanelSeasonEventBinding extends ViewDataBinding {
    @Bindable
    protected SeasonEvent mSeasonEvent;
    @Bindable
    protected ArchiveVliveplusPage mArchiveVliveplusPage;
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final LinearLayout bannerTitleLayout;

    protected ViewPanelSeasonEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowImageView
        , LinearLayout bannerTitleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImageView = arrowImageView;
        this.bannerTitleLayout = bannerTitleLayout;
    }

    /**
     * Both variables are nullable; a click does nothing until both are set.
     */
    public abstract void setArchiveVliveplusPage(@Nullable ArchiveVliveplusPage archiveVliveplusPage);
    @Nullable
    public ArchiveVliveplusPage getArchiveVliveplusPage() { return mArchiveVliveplusPage; }
    public abstract void setSeasonEvent(@Nullable SeasonEvent seasonEvent);
    @Nullable
    public SeasonEvent getSeasonEvent() { return mSeasonEvent; }

    @NonNull
    public static ViewPanelSeasonEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPanelSeasonEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates view_panel_season_event; the cast fails for any other layout id.
        return (ViewPanelSeasonEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_panel_season_event, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewPanelSeasonEventBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPanelSeasonEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewPanelSeasonEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_panel_season_event, null, false, bindingComponent);
    }

    public static ViewPanelSeasonEventBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPanelSeasonEventBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of view_panel_season_event.
        return (ViewPanelSeasonEventBinding)bind(bindingComponent, view, R.layout.view_panel_season_event);
    }
}
