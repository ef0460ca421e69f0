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
import com.naver.vapp.ui.globaltab.feed.item.BirthdayStartViewModel;

import java.util.List;

/**
 * Binding for the feed birthday row; holds the birthday list that drives the page dot indicator.
 */
public abstract class LayoutFeedBirthdayBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    public List<BirthdayStartViewModel> birthdayList;
    @NonNull
    public final PagesDotView pagesDotView;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    public List<BirthdayStartViewModel> getBirthdayList() {
        return this.birthdayList;
    }

    /**
     * The implementation stores the list, flags it dirty and schedules a rebind.
     */
    public abstract void setBirthdayList(@Nullable List<BirthdayStartViewModel> list);

    public LayoutFeedBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount, PagesDotView pagesDotView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagesDotView = pagesDotView;
        this.recyclerView = recyclerView;
    }

    @Deprecated
    @NonNull
    public static LayoutFeedBirthdayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LayoutFeedBirthdayBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.D9, null, false, obj);
    }

    @NonNull
    public static LayoutFeedBirthdayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFeedBirthdayBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must come from this layout for the binding cast to succeed.
        return (LayoutFeedBirthdayBinding) bind(obj, view, R.layout.D9);
    }

    public static LayoutFeedBirthdayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFeedBirthdayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Passing true for the attach flag adds the inflated view to the parent at once.
        return (LayoutFeedBirthdayBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.D9, viewGroup, z, obj);
    }

    @NonNull
    public static LayoutFeedBirthdayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
