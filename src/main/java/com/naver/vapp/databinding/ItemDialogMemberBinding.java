package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout item_dialog_member: a dialog row naming the member (its nickname), a list row bound through SimpleBindableItem's variables.
 */
public abstract class ItemDialogMemberBinding extends ViewDataBinding {
    @Bindable
    protected com.naver.vapp.model.profile.Member mViewModel;

    protected ItemDialogMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.naver.vapp.model.profile.Member viewModel);

    @Nullable
    public com.naver.vapp.model.profile.Member getViewModel() {
        return mViewModel;
    }
}
