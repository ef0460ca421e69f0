package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveTitleItem;

/**
 * Data binding for the R.layout.U7 title row, holding a PostMoveTitleItem whose group title fills
 * the TextView.
 */
public abstract class ItemPostMoveTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * Read by the generated subclass at bind time; assign it through setItem so a rebind is
     * scheduled.
     */
    @Bindable
    public PostMoveTitleItem item;

    public ItemPostMoveTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = tvTitle;
    }
    /**
     * Implementations must mark the binding dirty and request a rebind, or the title keeps its old
     * text.
     */
    public abstract void setItem(@Nullable PostMoveTitleItem item);

    @Nullable
    public PostMoveTitleItem getItem() {
        return item;
    }

    @NonNull
    public static ItemPostMoveTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPostMoveTitleBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate and bind overload ends up at R.layout.U7, so the cast holds only while that
     * layout is tied to this binding class.
     */
    @Deprecated
    @NonNull
    public static ItemPostMoveTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPostMoveTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.U7, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemPostMoveTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPostMoveTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.U7, null, false, bindingComponent);
    }
    /**
     * Expects a view already inflated from R.layout.U7; any other layout breaks the cast.
     */
    public static ItemPostMoveTitleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPostMoveTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPostMoveTitleBinding)bind(bindingComponent, view, R.layout.U7);
    }
}
