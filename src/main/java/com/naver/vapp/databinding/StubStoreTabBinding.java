package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the stub_store_tab layout: a title, a horizontal scroll of four tabs, each with a
 * label and a bottom view.
 */
public abstract class StubStoreTabBinding extends ViewDataBinding {

    @NonNull
    public final View fanshipBottomView;
    @NonNull
    public final TextView fanshipTextView;
    @NonNull
    public final LinearLayout firstTabLayout;
    @NonNull
    public final LinearLayout fourthTabLayout;
    @NonNull
    public final Space spaceEnd;
    @NonNull
    public final View spaceStart;
    @NonNull
    public final View stickBottomView;
    @NonNull
    public final TextView stickTextView;
    @NonNull
    public final View stickerBottomView;
    @NonNull
    public final TextView stickerTextView;
    @NonNull
    public final HorizontalScrollView storeTabScrollView;
    @NonNull
    public final TextView storeTabTitleTextView;
    @NonNull
    public final ConstraintLayout storeTabsLayout;
    @NonNull
    public final LinearLayout secondTabLayout;
    @NonNull
    public final LinearLayout thirdTabLayout;
    @NonNull
    public final View vliveBottomView;
    @NonNull
    public final TextView vliveTextView;

    /**
     * Argument order is not field order: the tab layouts come after storeTabsLayout and the vlive
     * views come last; the subclass passes views by this position.
     */
    public StubStoreTabBinding(
        Object object,
        View view,
        int localFieldCount,
        View fanshipBottomView,
        TextView fanshipTextView,
        Space spaceEnd,
        View spaceStart,
        View stickBottomView,
        TextView stickTextView,
        View stickerBottomView,
        TextView stickerTextView,
        HorizontalScrollView storeTabScrollView,
        TextView storeTabTitleTextView,
        ConstraintLayout storeTabsLayout,
        LinearLayout firstTabLayout,
        LinearLayout secondTabLayout,
        LinearLayout thirdTabLayout,
        LinearLayout fourthTabLayout,
        View vliveBottomView,
        TextView vliveTextView) {
        super(object, view, localFieldCount);
        this.fanshipBottomView = fanshipBottomView;
        this.fanshipTextView = fanshipTextView;
        this.spaceEnd = spaceEnd;
        this.spaceStart = spaceStart;
        this.stickBottomView = stickBottomView;
        this.stickTextView = stickTextView;
        this.stickerBottomView = stickerBottomView;
        this.stickerTextView = stickerTextView;
        this.storeTabScrollView = storeTabScrollView;
        this.storeTabTitleTextView = storeTabTitleTextView;
        this.storeTabsLayout = storeTabsLayout;
        this.firstTabLayout = firstTabLayout;
        this.secondTabLayout = secondTabLayout;
        this.thirdTabLayout = thirdTabLayout;
        this.fourthTabLayout = fourthTabLayout;
        this.vliveBottomView = vliveBottomView;
        this.vliveTextView = vliveTextView;
    }

    @NonNull
    public static StubStoreTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return StubStoreTabBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubStoreTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_store_tab, null, false, object);
    }

    @NonNull
    public static StubStoreTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return StubStoreTabBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubStoreTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        // viewGroup must be non-null when attachToRoot is true.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_store_tab, viewGroup, attachToRoot, object);
    }

    public static StubStoreTabBinding bind(@NonNull View view) {
        return StubStoreTabBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubStoreTabBinding bind(@NonNull View view, @Nullable Object object) {
        // Fails unless the view came from stub_store_tab.
        return (StubStoreTabBinding)ViewDataBinding.bind(object, view, R.layout.stub_store_tab);
    }
}
