package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout account_editprofile_birthdate_menu_card: the birthdate row of the profile editor (a tap opens its editor), a list row bound by BindingPresenter (the item and its extra through their setters).
 */
public abstract class AccountEditprofileBirthdateMenuCardBinding extends ViewDataBinding {
    @Bindable
    protected tv.vlive.ui.home.account.EditProfileFragment.BirthdateFieldModel mModel;
    @Bindable
    protected tv.vlive.ui.home.account.EditProfileFragment mFragment;

    protected AccountEditprofileBirthdateMenuCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable tv.vlive.ui.home.account.EditProfileFragment.BirthdateFieldModel model);

    @Nullable
    public tv.vlive.ui.home.account.EditProfileFragment.BirthdateFieldModel getModel() {
        return mModel;
    }

    public abstract void setFragment(@Nullable tv.vlive.ui.home.account.EditProfileFragment fragment);

    @Nullable
    public tv.vlive.ui.home.account.EditProfileFragment getFragment() {
        return mFragment;
    }
}
