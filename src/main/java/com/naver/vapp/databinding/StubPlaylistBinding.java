package com.naver.vapp.databinding;

import com.naver.vapp.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.base.uke.presenter.PlaylistPresenter;

public abstract class StubPlaylistBinding extends ViewDataBinding {

    @NonNull
    public static StubPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StubPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StubPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates layout Dc; the cast assumes its generated binding extends this class.
        return (StubPlaylistBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.Dc, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static StubPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller attaches the root.
        return (StubPlaylistBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.Dc, null, false, bindingComponent);
    }

    public static StubPlaylistBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StubPlaylistBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must belong to layout Dc or the cast fails.
        return (StubPlaylistBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.Dc);
    }

    public StubPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView badgeImageView
        , ImageView chplusImageView
        , ImageView paidImageView
        , RecyclerView recyclerView
        , ImageView shareImageView
    ) {
        // Each view argument is stored unchanged; the Impl passes them from the bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImageView = badgeImageView;
        this.chplusImageView = chplusImageView;
        this.paidImageView = paidImageView;
        this.recyclerView = recyclerView;
        this.shareImageView = shareImageView;
    }
    @NonNull
    public final ImageView badgeImageView;
    @NonNull
    public final ImageView chplusImageView;
    @NonNull
    public final ImageView paidImageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView shareImageView;
    /**
     * Setting it goes through setViewModel, which marks the binding dirty; writing the field
     * directly skips the rebind.
     */
    @Bindable
    public PlaylistPresenter.PlaylistViewModel mViewModel;

    /**
     * Implemented by the generated Impl, which flags the model bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PlaylistPresenter.PlaylistViewModel viewModel);

    /**
     * The older strip's model (tv.vlive.ui.presenter.uke); stored only, the layout reads nothing
     * from it.
     */
    @Nullable
    public tv.vlive.ui.presenter.uke.PlaylistPresenter.PlaylistViewModel mLegacyViewModel;

    public void setViewModel(@Nullable tv.vlive.ui.presenter.uke.PlaylistPresenter.PlaylistViewModel viewModel) {
        mLegacyViewModel = viewModel;
    }
    @Nullable
    public PlaylistPresenter.PlaylistViewModel getViewModel() {
        // Returns the last model set, possibly null before any setter call.
        return mViewModel;
    }

  public static StubPlaylistBinding bind(@NonNull View view) {
    return (StubPlaylistBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.Dc);
  }
}
