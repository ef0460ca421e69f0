package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketData;

/**
 * Binding for a fanship ticket. Two Groups split the used and unused ticket states, so the bound
 * data can switch the whole state with one visibility change each.
 */
public abstract class ViewFanshipTicketBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView checkText;

    @NonNull
    public final ImageView detailIcon;

    @NonNull
    public final TextView eventDate;

    @NonNull
    public final TextView gmtText;

    /**
     * Lottie animation view from the Lottie library; whatever plays in it is set up by the layout
     * or the binding code that uses it.
     */
    @NonNull
    public final LottieAnimationView lottieIv;

    @NonNull
    public final Group notUsedTicketGroup;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final TextView ticketSequence;

    @NonNull
    public final TextView ticketType;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final Group usedTicketGroup;

    @NonNull
    public final TextView vid;

    /**
     * The bindable variable here is named ticketData, not viewModel, so callers use setTicketData;
     * it is null until that is called.
     */
    @Bindable
    public FanshipTicketData mTicketData;

    /**
     * Fourteen views are stored in the parameter order, which follows the view ids alphabetically.
     */
    @NonNull
    public final android.widget.ImageView loaderImage;
    @NonNull
    public final android.view.View eventPostButton;
    @NonNull
    public final android.widget.TextView eventDateLabel;
    @NonNull
    public final android.widget.ImageView winBadge;
    @NonNull
    public final android.widget.ImageView waitBadge;
    @NonNull
    public final android.widget.TextView ticketNumberLabel;
    @NonNull
    public final android.widget.TextView ticketNumberText;
    public ViewFanshipTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView checkIcon, TextView checkText, ImageView detailIcon, TextView eventDate,
                                       TextView gmtText, LottieAnimationView lottieIv, Group notUsedTicketGroup, ImageView qrCode,
                                       TextView ticketSequence, TextView ticketType, TextView title, LinearLayout titleLayout,
                                       Group usedTicketGroup, TextView vid, android.widget.ImageView loaderImage, android.view.View eventPostButton, android.widget.TextView eventDateLabel, android.widget.ImageView winBadge, android.widget.ImageView waitBadge, android.widget.TextView ticketNumberLabel, android.widget.TextView ticketNumberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loaderImage = loaderImage;
        this.eventPostButton = eventPostButton;
        this.eventDateLabel = eventDateLabel;
        this.winBadge = winBadge;
        this.waitBadge = waitBadge;
        this.ticketNumberLabel = ticketNumberLabel;
        this.ticketNumberText = ticketNumberText;
        this.checkIcon = checkIcon;
        this.checkText = checkText;
        this.detailIcon = detailIcon;
        this.eventDate = eventDate;
        this.gmtText = gmtText;
        this.lottieIv = lottieIv;
        this.notUsedTicketGroup = notUsedTicketGroup;
        this.qrCode = qrCode;
        this.ticketSequence = ticketSequence;
        this.ticketType = ticketType;
        this.title = title;
        this.titleLayout = titleLayout;
        this.usedTicketGroup = usedTicketGroup;
        this.vid = vid;
    }

    /**
     * Implemented by the concrete binding class, which requests a rebind so the QR code, texts and
     * group visibilities follow the new data.
     */
    public abstract void setTicketData(@Nullable FanshipTicketData ticketData);

    @Nullable
    public FanshipTicketData getTicketData() {
        return mTicketData;
    }

    @NonNull
    public static ViewFanshipTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFanshipTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit binding component, and the non-deprecated ones
        // fill in the default.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_ticket, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewFanshipTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_fanship_ticket, null, false, component);
    }

    /**
     * The view must already be the root of view_fanship_ticket, or the cast in the overload below
     * fails.
     */
    public static ViewFanshipTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFanshipTicketBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewFanshipTicketBinding)ViewDataBinding.bind(component, view, R.layout.view_fanship_ticket);
    }
}
