package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.model.ClipItem;

/**
 * Base binding for layout_home_tab_clip_item, exposing the thumbnail and keyword views and one
 * bindable ClipItem.
 */
public abstract class LayoutHomeTabClipItemBinding extends ViewDataBinding {
    /**
     * Subclasses pass the views in layout order; the fields are assigned once here and are final.
     */
    protected LayoutHomeTabClipItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnail
        , TextView keywordText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.keywordText = keywordText;
    }
    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setClipItem(@Nullable ClipItem clipItem);

    @Nullable
    public ClipItem getClipItem() {
        return clipItem;
    }

    @Bindable
    protected ClipItem clipItem;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView keywordText;
	//region Instantiation
    @NonNull
    public static LayoutHomeTabClipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHomeTabClipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeTabClipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching it to one.
        return (LayoutHomeTabClipItemBinding)inflateInternal(inflater, R.layout.layout_home_tab_clip_item, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutHomeTabClipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutHomeTabClipItemBinding)inflateInternal(inflater, R.layout.layout_home_tab_clip_item, root, attachToRoot, bindingComponent);
    }

    public static LayoutHomeTabClipItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeTabClipItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the binding lookup check that the view came from
        // layout_home_tab_clip_item.
        return (LayoutHomeTabClipItemBinding)bind(bindingComponent, view, R.layout.layout_home_tab_clip_item);
    }
    //endregion
}
