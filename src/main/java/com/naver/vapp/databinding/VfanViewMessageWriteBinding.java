package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;

/**
 * Data-binding base for the message write layout; each public field is a view from that layout,
 * fixed at construction.
 */
public abstract class VfanViewMessageWriteBinding extends ViewDataBinding {
    @NonNull
    public final View dummyKeyboard;

    @NonNull
    public final EditText edittext;

    @NonNull
    public final LinearLayout edittextContainer;

    @NonNull
    public final Group groupAttachment;

    @NonNull
    public final ConstraintLayout inputArea;

    @NonNull
    public final ConstraintLayout inputView;

    @NonNull
    public final ImageView ivAlbum;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final ConstraintLayout layoutCeleb;

    @NonNull
    public final ProfileImageView profileImage24;

    @NonNull
    public final ProfileImageView profileImage36;

    @NonNull
    public final View rightPadding;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView sendButton;

    @NonNull
    public final ImageView stickerButton;

    /**
     * Callers pass views in this parameter order; the Impl constructor maps slots from its
     * bindings array to this order, so changing one requires changing both.
     */
    public VfanViewMessageWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dummyKeyboard, EditText edittext, LinearLayout edittextContainer,
            Group groupAttachment, ConstraintLayout inputArea, ConstraintLayout inputView,
            ImageView ivAlbum, ImageView ivRecord, ConstraintLayout layoutCeleb,
            ProfileImageView profileImage24, ProfileImageView profileImage36, View rightPadding,
            LinearLayout rootLayout, ImageView sendButton, ImageView stickerButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dummyKeyboard = dummyKeyboard;
        this.edittext = edittext;
        this.edittextContainer = edittextContainer;
        this.groupAttachment = groupAttachment;
        this.inputArea = inputArea;
        this.inputView = inputView;
        this.ivAlbum = ivAlbum;
        this.ivRecord = ivRecord;
        this.layoutCeleb = layoutCeleb;
        this.profileImage24 = profileImage24;
        this.profileImage36 = profileImage36;
        this.rightPadding = rightPadding;
        this.rootLayout = rootLayout;
        this.sendButton = sendButton;
        this.stickerButton = stickerButton;
    }

    /**
     * Inflates using the default binding component; when attachToRoot is true, root must be
     * non-null to receive the view.
     */
    @NonNull
    public static VfanViewMessageWriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VfanViewMessageWriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through ViewDataBinding, which picks the binding class registered for
        // this layout id.
        return ViewDataBinding.<VfanViewMessageWriteBinding>inflateInternal(inflater, R.layout.vfan_view_message_write, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so layout params from a container are not applied to the root.
     */
    @NonNull
    public static VfanViewMessageWriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VfanViewMessageWriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<VfanViewMessageWriteBinding>inflateInternal(inflater, R.layout.vfan_view_message_write, null, false, component);
    }

    /**
     * Binds an already inflated view; the view must come from vfan_view_message_write or the cast
     * fails.
     */
    public static VfanViewMessageWriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VfanViewMessageWriteBinding bind(@NonNull View view, @Nullable Object component) {
        return (VfanViewMessageWriteBinding)bind(component, view, R.layout.vfan_view_message_write);
    }
}
