/*
 * Declares the bindable memberCountText and isFanship variables of the row shown after the member
 * previews. The getters return the stored fields, and the abstract setters are left for a subclass
 * to store each value and schedule a rebind. No views are exposed.
 */
package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout listitem_chat_member_more: the chat member count after the previews, a list row bound through SimpleBindableItem's variables.
 */
public abstract class ListitemChatMemberMoreBinding extends ViewDataBinding {
    @Bindable
    protected java.lang.String mMemberCountText;
    @Bindable
    protected java.lang.Boolean mIsFanship;

    /**
     * Only the base arguments pass through, because the row's single text view stays private to
     * the subclass.
     */
    protected ListitemChatMemberMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMemberCountText(@Nullable java.lang.String memberCountText);

    @Nullable
    public java.lang.String getMemberCountText() {
        return mMemberCountText;
    }

    public abstract void setIsFanship(@Nullable java.lang.Boolean isFanship);

    @Nullable
    public java.lang.Boolean getIsFanship() {
        return mIsFanship;
    }
}
