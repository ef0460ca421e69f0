package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;

/**
 * Binding for the stub_stickers layout; holds the two views that carry an id in that layout.
 */
public abstract class StubStickersBinding extends ViewDataBinding {

    @NonNull
    public final StickerImageView largeImageView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views arrive already looked up; the subclass picks them out of the mapped bindings array by
     * index.
     */
    public StubStickersBinding(Object object, View view, int localFieldCount, StickerImageView stickerImageView, RecyclerView recyclerView) {
        super(object, view, localFieldCount);
        this.largeImageView = stickerImageView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StubStickersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the app-wide default component; same as passing it to the deprecated overload
        // below.
        return StubStickersBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubStickersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // No parent is given, so the root is inflated without layout params from a parent and is
        // never attached.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_stickers, null, false, object);
    }

    @NonNull
    public static StubStickersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return StubStickersBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubStickersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        // When attachToRoot is true the inflated root is added to viewGroup, which then must not
        // be null.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.stub_stickers, viewGroup, attachToRoot, object);
    }

    public static StubStickersBinding bind(@NonNull View view) {
        return StubStickersBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubStickersBinding bind(@NonNull View view, @Nullable Object object) {
        // Fails if the view was not inflated from stub_stickers, since the layout id is checked
        // against the view.
        return (StubStickersBinding)ViewDataBinding.bind(object, view, R.layout.stub_stickers);
    }
}
