package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.fanship.detail.view.FanshipDetailNotice;

/**
 * Binding for the ongoing ticket layout, with fields for its five id-tagged views.
 */
public abstract class ViewFanshipDetailTicketOngoingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout descLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final FanshipDetailNotice noticeLayout;
    @NonNull
    public final LinearLayout ticketsLayout;
    @NonNull
    public final TextView titleTextView;

    /**
     * The view arguments follow the order the implementation reads from its bindings array.
     */
    protected ViewFanshipDetailTicketOngoingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout descLayout, LinearLayout middleLayout, FanshipDetailNotice noticeLayout,
        LinearLayout ticketsLayout, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descLayout = descLayout;
        this.middleLayout = middleLayout;
        this.noticeLayout = noticeLayout;
        this.ticketsLayout = ticketsLayout;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ViewFanshipDetailTicketOngoingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFanshipDetailTicketOngoingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload taking an explicit component; the other overload passes the default
        // one here.
        return ViewDataBinding.<ViewFanshipDetailTicketOngoingBinding>inflateInternal(inflater, R.layout.view_fanship_detail_ticket_ongoing, root, attachToRoot, component);
    }

  @NonNull
  public static ViewFanshipDetailTicketOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewFanshipDetailTicketOngoingBinding>inflateInternal(inflater, R.layout.view_fanship_detail_ticket_ongoing, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewFanshipDetailTicketOngoingBinding bind(@NonNull View view) {
    return (ViewFanshipDetailTicketOngoingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_fanship_detail_ticket_ongoing);
  }
}
