/*
 * Abstract base binding that exposes five members of the layout: check and channel-plus
 * ImageViews, fanship and title TextViews, and the included face layout's binding. A subclass
 * passes them in once through the protected constructor. Every static inflate and bind overload
 * ends in ViewDataBinding with R.layout.inc_dialog_select_channel_item. The overloads lacking a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base binding for R.layout.inc_dialog_select_channel_item: one channel row of the select channel
 * dialog with a face image, a title, a channel+ mark, a fanship badge text and a check mark. The
 * layout declares no variables; the dialog sets the views directly.
 */
public abstract class IncDialogSelectChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final ImageView chplusImage;
    /**
     * Holds the included layout's own binding rather than a view; the face's views and setters are
     * reached through it.
     */
    @NonNull
    public final IncludeDefaultFace5656Binding faceBinding;
    @NonNull
    public final TextView fanshipText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters are assigned in the order given. checkImage and chplusImage share a type, as do
     * fanshipText and titleText, so a caller that swaps either pair still compiles but wires the
     * wrong views.
     */
    protected IncDialogSelectChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView checkImage, ImageView chplusImage, IncludeDefaultFace5656Binding faceBinding,
            TextView fanshipText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.chplusImage = chplusImage;
        this.faceBinding = faceBinding;
        this.fanshipText = fanshipText;
        this.titleText = titleText;
    }

    @NonNull
    public static IncDialogSelectChannelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncDialogSelectChannelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // created for the views with component passed through.
        return ViewDataBinding.<IncDialogSelectChannelItemBinding>inflateInternal(inflater, R.layout.inc_dialog_select_channel_item, root, attachToRoot, component);
    }

    @NonNull
    public static IncDialogSelectChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncDialogSelectChannelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and unattached, leaving the caller to place the root view.
        return ViewDataBinding.<IncDialogSelectChannelItemBinding>inflateInternal(inflater, R.layout.inc_dialog_select_channel_item, null, false, component);
    }

    public static IncDialogSelectChannelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncDialogSelectChannelItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a row view that is already inflated; the layout id selects which binding class is
        // built.
        return (IncDialogSelectChannelItemBinding) bind(component, view, R.layout.inc_dialog_select_channel_item);
    }
}
