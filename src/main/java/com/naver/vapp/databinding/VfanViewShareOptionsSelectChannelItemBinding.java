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

import com.peldatia.vfan.customview.VfanCheckBoxImageView;
import com.naver.vapp.R;

/**
 * Abstract binding for the share-options channel row, which holds a checkbox image and an included
 * default-face binding.
 */
public abstract class VfanViewShareOptionsSelectChannelItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView boardNameTv;

    @NonNull
    public final VfanCheckBoxImageView channelCheckBoxIv;

    @NonNull
    public final TextView channelNameTv;

    @NonNull
    public final ImageView channelPlusIcon;

    @NonNull
    public final IncludeDefaultFace3636Binding defaultFaceInclude;

    protected VfanViewShareOptionsSelectChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView boardNameTv, VfanCheckBoxImageView channelCheckBoxIv, TextView channelNameTv, ImageView channelPlusIcon, IncludeDefaultFace3636Binding defaultFaceInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boardNameTv = boardNameTv;
        this.channelCheckBoxIv = channelCheckBoxIv;
        this.channelNameTv = channelNameTv;
        this.channelPlusIcon = channelPlusIcon;
        this.defaultFaceInclude = defaultFaceInclude;
        // Registers the include so that its lifecycle and rebinds follow this binding.
        setContainedBinding(this.defaultFaceInclude);
    }

    @NonNull
    public static VfanViewShareOptionsSelectChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent; the overload that takes a component
        // is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VfanViewShareOptionsSelectChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VfanViewShareOptionsSelectChannelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vfan_view_share_options_select_channel_item, root, attachToRoot, component);
    }

    @NonNull
    public static VfanViewShareOptionsSelectChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VfanViewShareOptionsSelectChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller adds the root view.
        return (VfanViewShareOptionsSelectChannelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vfan_view_share_options_select_channel_item, null, false, component);
    }

    public static VfanViewShareOptionsSelectChannelItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VfanViewShareOptionsSelectChannelItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated. The view must come from
        // vfan_view_share_options_select_channel_item.
        return (VfanViewShareOptionsSelectChannelItemBinding) ViewDataBinding.bind(component, view, R.layout.vfan_view_share_options_select_channel_item);
    }

  public static VfanViewShareOptionsSelectChannelItemBinding bind(@NonNull View view) {
    return (VfanViewShareOptionsSelectChannelItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vfan_view_share_options_select_channel_item);
  }
}
