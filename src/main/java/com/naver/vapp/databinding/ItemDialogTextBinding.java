package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout item_dialog_text: a dialog line of text (title), a list row bound through SimpleBindableItem's variables.
 */
public abstract class ItemDialogTextBinding extends ViewDataBinding {
    @Bindable
    protected java.lang.String mTitle;

    protected ItemDialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
}
