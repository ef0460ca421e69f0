package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel;

/**
 * Binding base for the chat room list layout; holds the views that have ids and the bindable
 * ChannelHomeViewModel.
 */
public abstract class FragmentChatRoomListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ConstraintLayout gnbChatRoomList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvChatRoomList;
    @NonNull
    public final TextView tvChatRoomListSubTitle;
    @NonNull
    public final TextView tvChatRoomListTitle;
    @Bindable
    public ChannelHomeViewModel mViewModel;
    /**
     * localFieldCount is the number of observables the subclass registers; it sizes the listener
     * slots in ViewDataBinding.
     */
    public FragmentChatRoomListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView btnClose
        , ConstraintLayout gnbChatRoomList
        , ProgressBar progressBar
        , RecyclerView rvChatRoomList
        , TextView tvChatRoomListSubTitle
        , TextView tvChatRoomListTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.gnbChatRoomList = gnbChatRoomList;
        this.progressBar = progressBar;
        this.rvChatRoomList = rvChatRoomList;
        this.tvChatRoomListSubTitle = tvChatRoomListSubTitle;
        this.tvChatRoomListTitle = tvChatRoomListTitle;
    }

    @Deprecated
    @NonNull
    public static FragmentChatRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the root's layout params come from no parent
        // until it is added.
        return (FragmentChatRoomListBinding)inflateInternal(inflater, R.layout.K1, null, false, component);
    }
    public static FragmentChatRoomListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout; the layout id lets bind check
        // that the view matches.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatRoomListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatRoomListBinding)bind(component, view, R.layout.K1);
    }
    @NonNull
    public static FragmentChatRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChatRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds globally, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentChatRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChatRoomListBinding)inflateInternal(inflater, R.layout.K1, root, attachToRoot, component);
    }
    @Nullable
    public ChannelHomeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Implementations decide whether setting the model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ChannelHomeViewModel ViewModel);
}
