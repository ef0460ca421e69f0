package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RecyclerViewPager;

public final class DialogBuyPurchasedWithParentPackagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerViewPager ticketList;

    private DialogBuyPurchasedWithParentPackagesBinding(@NonNull LinearLayout rootView,
                                                        @NonNull RecyclerViewPager rvTickets) {
        this.rootView = rootView;
        this.ticketList = rvTickets;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBuyPurchasedWithParentPackagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBuyPurchasedWithParentPackagesBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; adding the view is a separate step below.
        View root = inflater.inflate(R.layout.N0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyPurchasedWithParentPackagesBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported
        int id;
        missingId:
        {
            id = R.id.cN;
            // The layout field is named ticketList, while the id lookup variable keeps the name
            // rvTickets.
            RecyclerViewPager rvTickets = rootView.findViewById(id);
            if (rvTickets == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout.
            return new DialogBuyPurchasedWithParentPackagesBinding((LinearLayout) rootView,
                    rvTickets);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
