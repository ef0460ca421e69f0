package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.vlive.ui.viewmodel.MyCommonMenuViewModel;

/**
 * Container binding that holds the included card bindings and a shared view model.
 */
public abstract class ViewMyCommonCardBinding extends ViewDataBinding {
    @NonNull
    public final ViewMySecondBaseCardBinding secondBaseCardTop;
    @NonNull
    public final AccountCoinCardBinding accountCoinCard;
    @NonNull
    public final ViewMyBaseCardBinding baseCardFirst;
    @NonNull
    public final ViewMyBaseCardBinding baseCardSecond;
    @NonNull
    public final ViewMyBaseCardBinding baseCardThird;
    @NonNull
    public final ViewMyBaseCardBinding baseCardFourth;
    @NonNull
    public final ViewMyBaseCardBinding baseCardFifth;
    @NonNull
    public final ViewMySecondBaseCardBinding secondBaseCardBottom;
    @NonNull
    public final ViewMyBaseCardBinding baseCardSixth;
    @NonNull
    public final ViewMyBaseCardBinding baseCardSeventh;
    @NonNull
    public final ViewMyBaseCardBinding baseCardEighth;
    @NonNull
    public final ViewMyBaseCardBinding baseCardNinth;
    @NonNull
    public final ViewMyBaseCardBinding baseCardTenth;
    @NonNull
    public final ViewMyBaseCardBinding baseCardEleventh;
    @NonNull
    public final ViewMyBaseCardBinding baseCardTwelfth;
    @NonNull
    public final ViewMyBaseCardBinding baseCardThirteenth;
    @NonNull
    public final ViewMyBaseCardBinding baseCardFourteenth;
    @Bindable
    protected MyCommonMenuViewModel mViewModel;

    protected ViewMyCommonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewMySecondBaseCardBinding secondBaseCardTop, AccountCoinCardBinding accountCoinCard,
        ViewMyBaseCardBinding baseCardFirst, ViewMyBaseCardBinding baseCardSecond,
        ViewMyBaseCardBinding baseCardThird, ViewMyBaseCardBinding baseCardFourth,
        ViewMyBaseCardBinding baseCardFifth, ViewMySecondBaseCardBinding secondBaseCardBottom,
        ViewMyBaseCardBinding baseCardSixth, ViewMyBaseCardBinding baseCardSeventh,
        ViewMyBaseCardBinding baseCardEighth, ViewMyBaseCardBinding baseCardNinth,
        ViewMyBaseCardBinding baseCardTenth, ViewMyBaseCardBinding baseCardEleventh,
        ViewMyBaseCardBinding baseCardTwelfth, ViewMyBaseCardBinding baseCardThirteenth,
        ViewMyBaseCardBinding baseCardFourteenth) {
        // Each included binding is registered with setContainedBinding so it becomes a child of
        // this binding and is bound together with it during this binding's passes.
        super(_bindingComponent, _root, _localFieldCount);
        this.secondBaseCardTop = secondBaseCardTop;
        setContainedBinding(this.secondBaseCardTop);
        this.accountCoinCard = accountCoinCard;
        setContainedBinding(this.accountCoinCard);
        this.baseCardFirst = baseCardFirst;
        setContainedBinding(this.baseCardFirst);
        this.baseCardSecond = baseCardSecond;
        setContainedBinding(this.baseCardSecond);
        this.baseCardThird = baseCardThird;
        setContainedBinding(this.baseCardThird);
        this.baseCardFourth = baseCardFourth;
        setContainedBinding(this.baseCardFourth);
        this.baseCardFifth = baseCardFifth;
        setContainedBinding(this.baseCardFifth);
        this.secondBaseCardBottom = secondBaseCardBottom;
        setContainedBinding(this.secondBaseCardBottom);
        this.baseCardSixth = baseCardSixth;
        setContainedBinding(this.baseCardSixth);
        this.baseCardSeventh = baseCardSeventh;
        setContainedBinding(this.baseCardSeventh);
        this.baseCardEighth = baseCardEighth;
        setContainedBinding(this.baseCardEighth);
        this.baseCardNinth = baseCardNinth;
        setContainedBinding(this.baseCardNinth);
        this.baseCardTenth = baseCardTenth;
        setContainedBinding(this.baseCardTenth);
        this.baseCardEleventh = baseCardEleventh;
        setContainedBinding(this.baseCardEleventh);
        this.baseCardTwelfth = baseCardTwelfth;
        setContainedBinding(this.baseCardTwelfth);
        this.baseCardThirteenth = baseCardThirteenth;
        setContainedBinding(this.baseCardThirteenth);
        this.baseCardFourteenth = baseCardFourteenth;
        setContainedBinding(this.baseCardFourteenth);
    }
}
