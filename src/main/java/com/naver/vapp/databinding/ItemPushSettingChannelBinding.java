/*
 * Declares the view model slot of a channel row in the push settings list; a subclass supplies
 * setViewModel, and getViewModel returns the field as last set, or null before any set.
 */
package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout item_push_setting_channel: a joined channel in the push settings (its name), a list row bound through SimpleBindableItem's variables.
 */
public abstract class ItemPushSettingChannelBinding extends ViewDataBinding {
    /**
     * Marked bindable so changes to it can be reported under the viewModel property id.
     */
    @Bindable
    protected com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment.Item mViewModel;

    protected ItemPushSettingChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment.Item viewModel);

    @Nullable
    public com.naver.vapp.ui.globaltab.more.setting.push.PushSettingForChannelListFragment.Item getViewModel() {
        return mViewModel;
    }
}
