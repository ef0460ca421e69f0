package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.PagesDotView;
import com.naver.vapp.model.feed.HomeBannerModel;

import java.util.List;

/**
 * Binding for the stub_whats_new layout, with a bindable list of banner pages shown in a recycler
 * with dots.
 */
public abstract class StubWhatsNewBinding extends ViewDataBinding {

    @NonNull
    public final PagesDotView pagesDotView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final tv.vlive.ui.widget.PagesView indicator;
    /**
     * Set through setViewModel so the layout sees the change; writing the field directly skips that.
     */
    @Bindable
    public List<HomeBannerModel> mPages;

    /**
     * mViewModel is left null until setViewModel is called.
     */
    public StubWhatsNewBinding(Object object, View view, int localFieldCount, PagesDotView pagesDotView, RecyclerView recyclerView, tv.vlive.ui.widget.PagesView indicator) {
        super(object, view, localFieldCount);
        this.pagesDotView = pagesDotView;
        this.recyclerView = recyclerView;
        this.indicator = indicator;
    }

    @NonNull
    public static StubWhatsNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return StubWhatsNewBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubWhatsNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_whats_new, null, false, object);
    }

    @NonNull
    public static StubWhatsNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return StubWhatsNewBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubWhatsNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        // attachToRoot true requires a non-null viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_whats_new, viewGroup, attachToRoot, object);
    }

    public static StubWhatsNewBinding bind(@NonNull View view) {
        return StubWhatsNewBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubWhatsNewBinding bind(@NonNull View view, @Nullable Object object) {
        // The view must be inflated from stub_whats_new.
        return (StubWhatsNewBinding)ViewDataBinding.bind(object, view, R.layout.stub_whats_new);
    }

    /**
     * May be null before any setViewModel call.
     */
    @Nullable
    public List<HomeBannerModel> getPages() {
        return this.mPages;
    }

    /**
     * The subclass stores the list and schedules a rebind; null is allowed.
     */
    public abstract void setPages(@Nullable List<HomeBannerModel> viewModel);
}
