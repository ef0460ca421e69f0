package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioFrameLayout;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent;

/**
 * 미디어 영역 (동영상 플레이어 + 시청 진행 바)
 */
public abstract class ItemBoardPostMediaBinding extends ViewDataBinding {

    // variables
    @Bindable
    public BoardMediaComponent viewModel;

    // view bind attribute (View variables)
    @NonNull
    public final RatioFrameLayout playerLayout;
    @NonNull
    public final WatchedProgressView watchedProgress;

    /**
     * The subclass supplies the views and the number of observable fields it tracks.
     */
    public ItemBoardPostMediaBinding(
        Object bindingComponent, View root, int localFieldCount,
        RatioFrameLayout playerLayout,
        WatchedProgressView watchedProgress
    ) {
        super(bindingComponent, root, localFieldCount);
        this.playerLayout = playerLayout;
        this.watchedProgress = watchedProgress;
    }

    @Deprecated
    @NonNull
    public static ItemBoardPostMediaBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // Inflates with no parent, so layout params are not applied to the root.
        return ViewDataBinding.<ItemBoardPostMediaBinding>inflateInternal(
            inflater, R.layout.item_board_post_media, null, false, component
        );
    }

    public static ItemBoardPostMediaBinding bind(@NonNull View view) {
        // Delegates with the app-wide default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBoardPostMediaBinding bind(
        @NonNull View view, @Nullable Object component
    ) {
        // Throws if the view was not inflated from item_board_post_media.
        return (ItemBoardPostMediaBinding) ViewDataBinding.bind(component, view, R.layout.item_board_post_media);
    }

    @NonNull
    public static ItemBoardPostMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoardPostMediaBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        // When attachToRoot is true the returned root is already added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBoardPostMediaBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        return ViewDataBinding.<ItemBoardPostMediaBinding>inflateInternal(
            inflater, R.layout.item_board_post_media, root, attachToRoot, component
        );
    }

    @Nullable
    public BoardMediaComponent getViewModel() {
        return viewModel;
    }

    /**
     * Implementations store the model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable BoardMediaComponent viewModel);
}
