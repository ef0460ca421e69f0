/*
 * Declares the bindable member and isFanship variables of a chat member row. The getters return
 * the stored fields, and the abstract setters are left for a subclass to store each value and
 * schedule a rebind. No views are exposed.
 */
package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout listitem_chat_member: a chat member preview (nickname), a list row bound through SimpleBindableItem's variables.
 */
public abstract class ListitemChatMemberBinding extends ViewDataBinding {
    @Bindable
    protected com.naver.vapp.model.profile.Member mMember;
    @Bindable
    protected java.lang.Boolean mIsFanship;

    /**
     * Only the base arguments pass through, because the row's views stay private to the subclass.
     */
    protected ListitemChatMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMember(@Nullable com.naver.vapp.model.profile.Member member);

    @Nullable
    public com.naver.vapp.model.profile.Member getMember() {
        return mMember;
    }

    public abstract void setIsFanship(@Nullable java.lang.Boolean isFanship);

    @Nullable
    public java.lang.Boolean getIsFanship() {
        return mIsFanship;
    }
}
