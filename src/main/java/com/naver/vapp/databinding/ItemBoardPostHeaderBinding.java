package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.ui.channeltab.channelhome.board.content.BoardHeaderComponent;

/**
 * Binding for the board post header: profile image, name, board title, fanship badge, star-hide
 * label, time and a more button.
 */
public abstract class ItemBoardPostHeaderBinding extends ViewDataBinding {

    // variables
    @Bindable
    public BoardHeaderComponent viewModel;

    // view bind attribute (View variables)
    @NonNull
    public final TableLayout detailLayout;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final ProfileImageView profileImage;
    @NonNull
    public final TextView boardNameText;
    @NonNull
    public final TextView fanshipBadgeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView starHideText;
    @NonNull
    public final TextView timeText;

    /**
     * Subclasses pass views in the order listed; localFieldCount is the number of observable
     * fields the subclass tracks.
     */
    public ItemBoardPostHeaderBinding(
        Object bindingComponent, View root, int localFieldCount,
        TableLayout detailLayout,
        ImageView moreImage,
        ProfileImageView profileImage,
        TextView boardNameText,
        TextView fanshipBadgeText,
        TextView nameText,
        TextView starHideText,
        TextView timeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.detailLayout = detailLayout;
        this.moreImage = moreImage;
        this.profileImage = profileImage;
        this.boardNameText = boardNameText;
        this.fanshipBadgeText = fanshipBadgeText;
        this.nameText = nameText;
        this.starHideText = starHideText;
        this.timeText = timeText;
    }

    @Deprecated
    @NonNull
    public static ItemBoardPostHeaderBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return ViewDataBinding.<ItemBoardPostHeaderBinding>inflateInternal(
            inflater, R.layout.item_board_post_header, null, false, component
        );
    }

    public static ItemBoardPostHeaderBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBoardPostHeaderBinding bind(
        @NonNull View view, @Nullable Object component
    ) {
        // Throws if the view was not inflated from item_board_post_header.
        return (ItemBoardPostHeaderBinding) ViewDataBinding.bind(component, view, R.layout.item_board_post_header);
    }

    @NonNull
    public static ItemBoardPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBoardPostHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        // With attachToRoot true the inflated root is added to root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBoardPostHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        return ViewDataBinding.<ItemBoardPostHeaderBinding>inflateInternal(
            inflater, R.layout.item_board_post_header, root, attachToRoot, component
        );
    }

    @Nullable
    public BoardHeaderComponent getViewModel() {
        return viewModel;
    }

    /**
     * Implementations must also register the model so its property changes trigger a rebind.
     */
    public abstract void setViewModel(@Nullable BoardHeaderComponent viewModel);
}
