package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostViewModel;

/**
 * Base binding for the normal board post item: it holds the views from item_board_post_normal and
 * the bindable view model, and a generated subclass does the actual binding.
 */
public abstract class ItemBoardPostNormalBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final RoundCornerImageView imgAttachment;
    /**
     * Included layouts come with their own bindings, so their views are reached through those
     * bindings.
     */
    @NonNull
    public final ItemBoardPostFooterBinding layoutFooter;
    @NonNull
    public final ItemBoardPostHeaderBinding layoutHeader;
    @NonNull
    public final TextView tvBody;
    @NonNull
    public final TextView tvTargetMember;

    @Bindable
    public BoardPostViewModel mViewModel;

    public ItemBoardPostNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
                                      RoundCornerImageView imgAttachment, ItemBoardPostFooterBinding layoutFooter,
                                      ItemBoardPostHeaderBinding layoutHeader, TextView tvBody, TextView tvTargetMember) {
        // _localFieldCount sets how many observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imgAttachment = imgAttachment;
        this.layoutFooter = layoutFooter;
        this.layoutHeader = layoutHeader;
        this.tvBody = tvBody;
        this.tvTargetMember = tvTargetMember;
    }

    /**
     * Implementations are expected to store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable BoardPostViewModel viewModel);

    @Nullable
    public BoardPostViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemBoardPostNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params from a parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBoardPostNormalBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ItemBoardPostNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBoardPostNormalBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while item_board_post_normal stays a data binding layout that
        // generates this class.
        return (ItemBoardPostNormalBinding) inflateInternal(inflater, R.layout.item_board_post_normal, root, attachToRoot, component);
    }

    public static ItemBoardPostNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBoardPostNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_board_post_normal layout, or the cast
        // fails.
        return (ItemBoardPostNormalBinding) bind(component, view, R.layout.item_board_post_normal);
    }
}
