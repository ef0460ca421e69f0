package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for a single ticket list item; all four children are required and bind fails fast
 * if one is absent.
 */
public final class ListitemSingleTicketBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout containerTicket;
    @NonNull
    public final TextView discountRateText;
    @NonNull
    public final TextView ticketAdText;
    @NonNull
    public final TextView ticketTitleText;
    @NonNull
    private final RelativeLayout rootView;

    private ListitemSingleTicketBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout containerTicket, @NonNull TextView discountRateText, @NonNull TextView ticketAdText, @NonNull TextView ticketTitleText) {
        this.rootView = rootView;
        this.containerTicket = containerTicket;
        this.discountRateText = discountRateText;
        this.ticketAdText = ticketAdText;
        this.ticketTitleText = ticketTitleText;
    }

    @NonNull
    public static ListitemSingleTicketBinding bind(@NonNull View view) {
        // The root itself must be a RelativeLayout and doubles as containerTicket; any other root
        // type fails here with ClassCastException rather than the missing-view error.
        RelativeLayout containerTicket = (RelativeLayout) view;
        int id = R.id.c10;
        TextView discountRateText = (TextView) view.findViewById(R.id.c10);
        if (discountRateText != null) {
            id = R.id.N30;
            TextView ticketAdText = (TextView) view.findViewById(R.id.N30);
            if (ticketAdText != null) {
                id = R.id.O30;
                TextView ticketTitleText = (TextView) view.findViewById(R.id.O30);
                if (ticketTitleText != null) {
                    return new ListitemSingleTicketBinding((RelativeLayout) view, containerTicket, discountRateText, ticketAdText, ticketTitleText);
                }
            }
        }
        // The id variable is reassigned before each lookup, so the message names the first view
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListitemSingleTicketBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemSingleTicketBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false so layout params come from viewGroup, then adds
        // manually; passing true with a null viewGroup throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.U9, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
