package com.naver.vapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout edit_profile_information_card: the note on the profile information, a list row bound by BindingPresenter (the item and its extra through their setters).
 */
public abstract class EditProfileInformationCardBinding extends ViewDataBinding {

    protected EditProfileInformationCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
