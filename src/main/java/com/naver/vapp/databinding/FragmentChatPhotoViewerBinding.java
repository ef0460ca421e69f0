package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel;

/**
 * Binding for the chat photo viewer layout, with a window insets info variable and a photo viewer
 * view model.
 */
public abstract class FragmentChatPhotoViewerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout titleBarLayout;
    @NonNull
    public final RecyclerView chatPhotosList;
    @NonNull
    public final TextView errorView;
    // variables
    @Bindable
    public BindingAdapters.WindowInsetsInfo mWindowInsetsInfo;
    @Bindable
    public ChatPhotoViewerViewModel mViewModel;

    /**
     * The parameter names differ from the field names. The close button, title bar, list and error
     * view are assigned in this order.
     */
    public FragmentChatPhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
                    , android.widget.ImageView closeBtn, androidx.constraintlayout.widget.ConstraintLayout layoutTitleBar
                    , androidx.recyclerview.widget.RecyclerView rvChatPhotos, android.widget.TextView tvError
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeBtn;
        this.titleBarLayout = layoutTitleBar;
        this.chatPhotosList = rvChatPhotos;
        this.errorView = tvError;
    }
    public static FragmentChatPhotoViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static FragmentChatPhotoViewerBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // The view must come from fragment_chat_photo_viewer, or the cast fails.
        return (FragmentChatPhotoViewerBinding)bind(component, view, R.layout.fragment_chat_photo_viewer);
    }
    @NonNull
    public static FragmentChatPhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChatPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static FragmentChatPhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the photo viewer layout with the given component. attachToRoot decides whether
        // the view is added to root.
        return (FragmentChatPhotoViewerBinding)inflateInternal(inflater, R.layout.fragment_chat_photo_viewer, root, attachToRoot, component);
    }
        @Deprecated
    @NonNull
    public static FragmentChatPhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return (FragmentChatPhotoViewerBinding)inflateInternal(inflater, R.layout.fragment_chat_photo_viewer, null, false, component);
    }
    @Nullable
    public com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo getWindowInsetsInfo() {
        return mWindowInsetsInfo;
    }
    /**
     * The implementation decides whether setting this value triggers a rebind.
     */
    public abstract void setWindowInsetsInfo(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo windowInsetsInfo);
    @Nullable
    public ChatPhotoViewerViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Subclasses store the model. The getter returns null until this has been called.
     */
    public abstract void setViewModel(@Nullable ChatPhotoViewerViewModel viewModel);
}
