package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for the stub_store_list layout: a title, a see-all label and the channel store list.
 */
public abstract class StubStoreListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView channelStoreList;
    @NonNull
    public final TextView seeAllTextView;
    @NonNull
    public final TextView titleTextView;

    /**
     * The first TextView argument becomes titleTextView and the second seeAllTextView; swapping
     * them swaps the labels.
     */
    public StubStoreListBinding(Object object, View view, int localFieldCount, RecyclerView recyclerView, TextView textView, TextView seeAllTextView) {
        super(object, view, localFieldCount);
        this.channelStoreList = recyclerView;
        this.titleTextView = textView;
        this.seeAllTextView = seeAllTextView;
    }

    @NonNull
    public static StubStoreListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return StubStoreListBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubStoreListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_store_list, null, false, object);
    }

    @NonNull
    public static StubStoreListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return StubStoreListBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubStoreListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        // attachToRoot true requires viewGroup to be non-null.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_store_list, viewGroup, attachToRoot, object);
    }

    public static StubStoreListBinding bind(@NonNull View view) {
        return StubStoreListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubStoreListBinding bind(@NonNull View view, @Nullable Object object) {
        // Rejects views whose layout is not stub_store_list.
        return (StubStoreListBinding)ViewDataBinding.bind(object, view, R.layout.stub_store_list);
    }

}
