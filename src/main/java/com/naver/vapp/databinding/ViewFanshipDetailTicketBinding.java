package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.base.widget.colorcardview.FanshipCardView;
import com.naver.vapp.ui.globaltab.more.store.fanship.groupie.FanshipTicketItem;

/**
 * Binding for a ticket card that switches between valid and invalid card backgrounds and shows the
 * trade title and description.
 */
public abstract class ViewFanshipDetailTicketBinding extends ViewDataBinding {
    @NonNull
    public final FanshipCardView invalidTicketCard;
    @NonNull
    public final FanshipCardView validTicketCard;
    /**
     * Nested binding for the included price layout; the Impl keeps its invalidation, pending state
     * and lifecycle in step with this one.
     */
    @NonNull
    public final ViewFanshipDetailTicketBottomPriceBinding bottomPrice;
    @NonNull
    public final TextView btnBuy;
    @NonNull
    public final ConstraintLayout ticketCardLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final View eventSash;
    @NonNull
    public final TextView eventTitle;
    @NonNull
    public final Group groupEvent;
    @NonNull
    public final Group limitEventGroup;
    @NonNull
    public final StableFlexboxLayout layoutBenefits;
    @NonNull
    public final Space eventBottomSpace;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView tvEvent;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View ticketBottomView;
    /**
     * Written directly only by the Impl setter, which also marks it dirty; assigning the field
     * alone skips the rebind.
     */
    @Bindable
    public boolean mValid;
    @Bindable
    public FanshipTicketItem.TradeInfo mTradeInfo;

    /**
     * Seventeen views in a fixed order; the Impl casts each from a specific bindings slot, so
     * reordering parameters breaks the cast mapping.
     */
    public ViewFanshipDetailTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, FanshipCardView bgCardFanshipTicketInvalid, FanshipCardView bgCardFanshipTicketValid, ViewFanshipDetailTicketBottomPriceBinding bottomPrice, TextView btnBuy, ConstraintLayout cardFanshipTicket, View divider, View eventSash, TextView eventTitle, Group groupEvent, Group groupLimitEvent, StableFlexboxLayout layoutBenefits, Space spaceEventBottom, Space topSpace, TextView tvDesc, TextView tvEvent, TextView tvTitle, View viewTicketBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invalidTicketCard = bgCardFanshipTicketInvalid;
        this.validTicketCard = bgCardFanshipTicketValid;
        this.bottomPrice = bottomPrice;
        this.btnBuy = btnBuy;
        this.ticketCardLayout = cardFanshipTicket;
        this.divider = divider;
        this.eventSash = eventSash;
        this.eventTitle = eventTitle;
        this.groupEvent = groupEvent;
        this.limitEventGroup = groupLimitEvent;
        this.layoutBenefits = layoutBenefits;
        this.eventBottomSpace = spaceEventBottom;
        this.topSpace = topSpace;
        this.descriptionText = tvDesc;
        this.tvEvent = tvEvent;
        this.titleText = tvTitle;
        this.ticketBottomView = viewTicketBottom;
    }

    /**
     * Implemented in the Impl to set the field, flag it dirty and request a rebind.
     */
    public abstract void setValid(boolean valid);

    public boolean isValid() {
        return mValid;
    }

    /**
     * Null is allowed; title and description then render empty.
     */
    public abstract void setTradeInfo(@Nullable FanshipTicketItem.TradeInfo tradeInfo);

    @Nullable
    public FanshipTicketItem.TradeInfo getTradeInfo() {
        return mTradeInfo;
    }

    @NonNull
    public static ViewFanshipDetailTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipDetailTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout params are not applied.
        return (ViewFanshipDetailTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Gf, null, false, component);
    }

    @NonNull
    public static ViewFanshipDetailTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipDetailTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewFanshipDetailTicketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Gf, root, attachToRoot, component);
    }

    /**
     * The view must be the root of this same layout.
     */
    public static ViewFanshipDetailTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFanshipDetailTicketBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFanshipDetailTicketBinding)ViewDataBinding.bind(component, view, R.layout.Gf);
    }
}
