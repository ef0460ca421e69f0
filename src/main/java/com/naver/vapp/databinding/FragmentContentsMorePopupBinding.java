/*
 * Gives code typed handles to three views of the fragment_contents_more_popup layout, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in a ViewDataBinding helper keyed by R.layout.fragment_contents_more_popup, which returns
 * the concrete subclass that is then cast to this type. The overloads without a component argument
 * only add DataBindingUtil's default component and delegate. The view fields are final and are set
 * once in the constructor.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed view holder for fragment_contents_more_popup: a dimmed background that dismisses on click, and the sliding panel holding the menu list.
 */
public abstract class FragmentContentsMorePopupBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the views it located in the inflated tree, in this order, and a
     * _localFieldCount of 0, because it observes no fields.
     */
    protected FragmentContentsMorePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View backgroundView, LinearLayout contentLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentContentsMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached, the
        // XML root's layout_ attributes are not applied, and the caller must add the view to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContentsMorePopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentContentsMorePopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contents_more_popup, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentContentsMorePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, the root supplies layout params, and attachToRoot true also adds
        // the inflated view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentContentsMorePopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentContentsMorePopupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contents_more_popup, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentContentsMorePopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContentsMorePopupBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentContentsMorePopupBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_contents_more_popup);
    }
}
