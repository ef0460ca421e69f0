package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.vlive.ui.home.account.MyFragment;
import tv.vlive.ui.viewmodel.MyCommonMenuViewModel;

/**
 * Base type for the logged-out screen. It holds the five included menu cards and the default-face
 * include, plus the fragment and view model.
 */
public abstract class ViewNoLoginBinding extends ViewDataBinding {

    @NonNull
    public final ViewMySecondBaseCardBinding aboutCard;
    @Bindable
    protected MyFragment mFragment;
    @NonNull
    public final ViewMyBaseCardBinding helpCard;
    @Bindable
    protected MyCommonMenuViewModel mViewModel;
    @NonNull
    public final ViewMyBaseCardBinding labCard;
    @NonNull
    public final ViewMyBaseCardBinding noticeCard;
    @NonNull
    public final IncludeDefaultFace5656Binding defaultFace;
    @NonNull
    public final ViewMyBaseCardBinding settingsCard;

    protected ViewNoLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewMySecondBaseCardBinding aboutCard, ViewMyBaseCardBinding helpCard, ViewMyBaseCardBinding labCard, ViewMyBaseCardBinding noticeCard, IncludeDefaultFace5656Binding defaultFace, ViewMyBaseCardBinding settingsCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutCard = aboutCard;
        // Each include is registered as contained, so it is rebound as part of this binding rather
        // than on its own.
        setContainedBinding(this.aboutCard);
        this.helpCard = helpCard;
        setContainedBinding(this.helpCard);
        this.labCard = labCard;
        setContainedBinding(this.labCard);
        this.noticeCard = noticeCard;
        setContainedBinding(this.noticeCard);
        this.defaultFace = defaultFace;
        setContainedBinding(this.defaultFace);
        this.settingsCard = settingsCard;
        setContainedBinding(this.settingsCard);
    }
}
