package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel;

/**
 * Binding for R.layout.x3; the view fields are assigned once in the constructor.
 */
public abstract class FragmentNoticeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout appBarGoToChannelContainer;
    @NonNull
    public final TextView appBarTitle;
    @NonNull
    public final ConstraintLayout containerTitleBar;
    @NonNull
    public final WebView contentWebview;
    @NonNull
    public final FrameLayout contentWebviewContainer;
    @NonNull
    public final FrameLayout exceptionLayout;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Holds the current NoticeViewModel; the subclass setter also schedules a rebind.
     */
    @Bindable
    public NoticeViewModel mViewModel;

    @NonNull
    public final android.widget.ListView noticeListView;
    @NonNull
    public final android.widget.TextView emptyTextView;
    public FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout appBarGoToChannelContainer, TextView appBarTitle, ConstraintLayout containerTitleBar,
            WebView contentWebview, FrameLayout contentWebviewContainer, FrameLayout exceptionLayout,
            ImageView imgBack, ImageView imgMore, ConstraintLayout rootLayout, android.widget.ListView noticeListView, android.widget.TextView emptyTextView) {
        // The local field count passed in sizes the base class's table of watched LiveData fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeListView = noticeListView;
        this.emptyTextView = emptyTextView;
        this.appBarGoToChannelContainer = appBarGoToChannelContainer;
        this.appBarTitle = appBarTitle;
        this.containerTitleBar = containerTitleBar;
        this.contentWebview = contentWebview;
        this.contentWebviewContainer = contentWebviewContainer;
        this.exceptionLayout = exceptionLayout;
        this.imgBack = imgBack;
        this.imgMore = imgMore;
        this.rootLayout = rootLayout;
    }

    @Nullable
    public NoticeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent, so the view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id must match the fields above, since the generated subclass casts views by
        // fixed index.
        return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.x3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.x3, null, false, component);
    }

    public static FragmentNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of an R.layout.x3 inflation, or the cast fails.
        return (FragmentNoticeBinding) ViewDataBinding.bind(component, view, R.layout.x3);
    }
}
