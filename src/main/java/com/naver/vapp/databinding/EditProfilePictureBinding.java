package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout edit_profile_picture: the picture and nickname row of the profile editor (a tap opens the picture menu), a list row bound by BindingPresenter (the item and its extra through their setters).
 */
public abstract class EditProfilePictureBinding extends ViewDataBinding {
    @Bindable
    protected tv.vlive.ui.home.account.EditProfileFragment.ProfileImageAndNickNameFieldModel mModel;
    @Bindable
    protected tv.vlive.ui.home.account.EditProfileFragment mFragment;

    protected EditProfilePictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable tv.vlive.ui.home.account.EditProfileFragment.ProfileImageAndNickNameFieldModel model);

    @Nullable
    public tv.vlive.ui.home.account.EditProfileFragment.ProfileImageAndNickNameFieldModel getModel() {
        return mModel;
    }

    public abstract void setFragment(@Nullable tv.vlive.ui.home.account.EditProfileFragment fragment);

    @Nullable
    public tv.vlive.ui.home.account.EditProfileFragment getFragment() {
        return mFragment;
    }
}
