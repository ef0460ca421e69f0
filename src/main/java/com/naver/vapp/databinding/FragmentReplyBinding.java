package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.ui.post.reply.ReplyViewModel;

/**
 * Binding for the reply screen; one ReplyViewModel drives it through the viewModel variable.
 */
public abstract class FragmentReplyBinding extends ViewDataBinding {
    @NonNull
    public final TextView appBarSubtitle;
    @NonNull
    public final TextView appBarTitle;
    @NonNull
    public final AppBarLayout containerTitleBar;
    @NonNull
    public final View dummyKeyboard;
    @NonNull
    public final FrameLayout exceptionLayout;
    @NonNull
    public final ImageView imgBack;
    /**
     * Nested binding from an included layout, created together with this one.
     */
    @NonNull
    public final LayoutCommentPostInfoBinding layoutPostinfo;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final RecyclerView replyList;
    @NonNull
    public final MessageWriteView messageWriteView;
    @NonNull
    public final SwipeRefreshLayout pullToRefresh;
    @NonNull
    public final RelativeLayout stickerPreviewHolder;
    @NonNull
    public final View titleBarShadow;
    /**
     * Bindable so expressions in layout d4 refresh when setViewModel is called.
     */
    @Bindable
    public ReplyViewModel mViewModel;

    /**
     * Implementation stores the model and requests a rebind; null clears the expressions that read
     * from it.
     */
    public abstract void setViewModel(@Nullable ReplyViewModel replyViewModel);

    /**
     * The list parameter fills replyList; its order must match the subclass call.
     */
    public FragmentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appBarSubtitle, TextView appBarTitle, AppBarLayout containerTitleBar, View dummyKeyboard, FrameLayout exceptionLayout, ImageView imgBack, LayoutCommentPostInfoBinding layoutPostinfo, RelativeLayout layoutRoot, RecyclerView list, MessageWriteView messageWriteView, SwipeRefreshLayout pullToRefresh, RelativeLayout stickerPreviewHolder, View titleBarShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarSubtitle = appBarSubtitle;
        this.appBarTitle = appBarTitle;
        this.containerTitleBar = containerTitleBar;
        this.dummyKeyboard = dummyKeyboard;
        this.exceptionLayout = exceptionLayout;
        this.imgBack = imgBack;
        this.layoutPostinfo = layoutPostinfo;
        this.layoutRoot = layoutRoot;
        this.replyList = list;
        this.messageWriteView = messageWriteView;
        this.pullToRefresh = pullToRefresh;
        this.stickerPreviewHolder = stickerPreviewHolder;
        this.titleBarShadow = titleBarShadow;
    }

    @Deprecated
    @NonNull
    public static FragmentReplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Creates the view tree detached, without a parent.
        return (FragmentReplyBinding) inflateInternal(layoutInflater, R.layout.d4, null, false, component);
    }

    public static FragmentReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReplyBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a root inflated from layout d4.
        return (FragmentReplyBinding) bind(component, view, R.layout.d4);
    }

    @NonNull
    public static FragmentReplyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the returned binding still refers to the inflated root, not
        // to viewGroup.
        return (FragmentReplyBinding) inflateInternal(layoutInflater, R.layout.d4, viewGroup, attachToRoot, component);
    }

    @Nullable
    public ReplyViewModel getViewModel() {
        // Null until setViewModel runs, so callers must check before use.
        return this.mViewModel;
    }
}
