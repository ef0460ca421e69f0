package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.ui.chat.ChatItemViewModel;

/**
 * Abstract binding for the minimized chat item. It has the same views and variable as the
 * maximized one, plus container and flexContainer.
 */
public abstract class ItemChatCelebMinimizedBinding extends ViewDataBinding {
    @NonNull
    public final TextView badge;
    @NonNull
    public final ConstraintLayout comment;
    @NonNull
    public final TextView commentText;
    /**
     * container and flexContainer appear only in this minimized layout. Code shared with the
     * maximized binding must not rely on them.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout flexContainer;
    @NonNull
    public final TextView name;
    @NonNull
    public final ProfileImageView profileImage;
    @NonNull
    public final LinearLayout retry;
    @NonNull
    public final StickerImageView sticker;
    @NonNull
    public final TextView time;
    @NonNull
    public final ImageView translateIcon;
    @NonNull
    public final FrameLayout translatedHolder;
    @NonNull
    public final TextView translatedText;
    @NonNull
    public final LinearLayout userInfo;

    /**
     * Set only through setViewModel so the change is tracked. Writing the field directly does not
     * rebind.
     */
    @Bindable
    public ChatItemViewModel mViewModel;

    /**
     * Parameter order is positional and must match the bindings indexes that the implementing
     * class casts. Swapping two views of the same type would compile and bind the wrong view.
     */
    public ItemChatCelebMinimizedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView badge, ConstraintLayout comment, TextView commentText,
                                            ConstraintLayout container, ConstraintLayout flexContainer, TextView name, ProfileImageView profileImage,
                                            LinearLayout retry,
                                            StickerImageView sticker, TextView time, ImageView translateIcon,
                                            FrameLayout translatedHolder,
                                            TextView translatedText, LinearLayout userInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.comment = comment;
        this.commentText = commentText;
        this.container = container;
        this.flexContainer = flexContainer;
        this.name = name;
        this.profileImage = profileImage;
        this.retry = retry;
        this.sticker = sticker;
        this.time = time;
        this.translateIcon = translateIcon;
        this.translatedHolder = translatedHolder;
        this.translatedText = translatedText;
        this.userInfo = userInfo;
    }

    @NonNull
    public static ItemChatCelebMinimizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses an explicit component. The layout must be R.layout.X6, or the cast fails.
     */
    @Deprecated
    @NonNull
    public static ItemChatCelebMinimizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChatCelebMinimizedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.X6, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChatCelebMinimizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChatCelebMinimizedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.X6, null, false, component);
    }

    public static ItemChatCelebMinimizedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view already inflated from R.layout.X6.
     */
    @Deprecated
    public static ItemChatCelebMinimizedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatCelebMinimizedBinding) ViewDataBinding.bind(component, view, R.layout.X6);
    }

    @NonNull
    public static ItemChatCelebMinimizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the concrete binding, which marks the variable dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ChatItemViewModel viewModel);
    
    @Nullable
    public ChatItemViewModel getViewModel() {
        return mViewModel;
    }
}
