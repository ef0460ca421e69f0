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
 * Abstract binding for the maximized chat item: twelve views and one bindable ChatItemViewModel.
 */
public abstract class ItemChatCelebMaximizedBinding extends ViewDataBinding {
    @NonNull
    public final TextView badge;
    @NonNull
    public final ConstraintLayout comment;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView name;
    @NonNull
    public final ProfileImageView profileImage;
    /**
     * retry, sticker and comment receive click listeners from the Impl, and those listeners
     * forward to the viewModel.
     */
    @NonNull
    public final LinearLayout retry;
    @NonNull
    public final StickerImageView sticker;
    @NonNull
    public final TextView time;
    /**
     * translateIcon and userInfo have no bound values. They are only looked up by id.
     */
    @NonNull
    public final ImageView translateIcon;
    @NonNull
    public final FrameLayout translatedHolder;
    @NonNull
    public final TextView translatedText;
    @NonNull
    public final LinearLayout userInfo;

    /**
     * Set only through setViewModel, which marks it dirty. Writing the field directly triggers no
     * rebind.
     */
    @Bindable
    public ChatItemViewModel mViewModel;

    /**
     * Parameter order must match the bindings indexes cast in the Impl constructor.
     */
    public ItemChatCelebMaximizedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView badge, ConstraintLayout comment, TextView commentText,
                                            TextView name, ProfileImageView profileImage, LinearLayout retry,
                                            StickerImageView sticker, TextView time, ImageView translateIcon,
                                            FrameLayout translatedHolder,
                                            TextView translatedText, LinearLayout userInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.comment = comment;
        this.commentText = commentText;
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
    public static ItemChatCelebMaximizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses an explicit component. The layout must be R.layout.W6, or the cast fails.
     */
    @Deprecated
    @NonNull
    public static ItemChatCelebMaximizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChatCelebMaximizedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.W6, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemChatCelebMaximizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChatCelebMaximizedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.W6, null, false, component);
    }

    /**
     * Attaches to a view already inflated from R.layout.W6.
     */
    public static ItemChatCelebMaximizedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatCelebMaximizedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatCelebMaximizedBinding) ViewDataBinding.bind(component, view, R.layout.W6);
    }

    @NonNull
    public static ItemChatCelebMaximizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable ChatItemViewModel viewModel);
    
    @Nullable
    public ChatItemViewModel getViewModel() {
        return mViewModel;
    }
}
