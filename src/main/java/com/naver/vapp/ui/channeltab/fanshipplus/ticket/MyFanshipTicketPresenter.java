package com.naver.vapp.ui.channeltab.fanshipplus.ticket;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.zenrorex.UkeConditions;

import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewFanshipTicketBinding;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipEvent;

public class MyFanshipTicketPresenter extends UkeBindingPresenter {
    private static final String TAG = "MyFanshipTicketPresenter";
    private int primaryColor;
    private int secondaryColor;

    public MyFanshipTicketPresenter() {
        super(UkeConditions.instanceOf(FanshipTicketData.class), R.layout.view_fanship_ticket);
    }

    /**
     * Clicks on tickets without an event post id do nothing. Dots become dashes, so "12.34" posts
     * as "12-34".
     */
    private void onTicketClick(final FanshipTicketData model, View view) {
        String eventPostId = model.getFanshipTicket().getEventPostId();
        if(TextUtils.isEmpty(eventPostId)) return;
        if(eventPostId.contains(".")) {
            eventPostId = eventPostId.replace(".","-");
        }
        // The "CLICK_POST" marker is posted before the navigation event, so listeners see the
        // click first.
        getEvent().emit("CLICK_POST");
        getEvent().emit(new MyFanshipEvent.GoToPost(eventPostId));
    }

    @Override
    public void bind(final UkeHolder holder, final Object item) {
        super.bind(holder, item);
        Context context = holder.binding.getRoot().getContext();
        final FanshipTicketData model = (FanshipTicketData) item;

        final ViewFanshipTicketBinding binding = holder.as(ViewFanshipTicketBinding.class);
        // The listener is reset on every bind, so a recycled holder always targets the current
        // item.
        binding.titleLayout.setOnClickListener(v -> onTicketClick(model, v));
        binding.qrCode.setImageBitmap(model.getQrCodeImg());

        // eventAt must contain "(" preceded by one character to drop; for "2020.05.01 (GMT+9)" the
        // text shown is "2020.05.01". Without such a "(", the whole text is shown.
        if(TextUtils.isEmpty(model.getFanshipTicket().getEventAt())) {
            binding.eventDate.setVisibility(View.GONE);
            binding.gmtText.setVisibility(View.GONE);
        } else {
            binding.eventDate.setVisibility(View.VISIBLE);
            binding.gmtText.setVisibility(View.VISIBLE);
            String eventAt = model.getFanshipTicket().getEventAt();
            int parenIndex = eventAt.indexOf("(");
            binding.eventDate.setText(parenIndex > 0 ? eventAt.substring(0, parenIndex - 1) : eventAt);
        }
        // Any status other than WIN, including unknown ones, shows the used/not-won layout.
        switch (model.getFanshipTicket().getWinStatus()) {
            case WIN:
                binding.notUsedTicketGroup.setVisibility(View.VISIBLE);
                binding.usedTicketGroup.setVisibility(View.GONE);
                binding.ticketType.setText(context.getString(R.string.fanship_ticket_win));
                break;
            default:
                binding.notUsedTicketGroup.setVisibility(View.GONE);
                binding.usedTicketGroup.setVisibility(View.VISIBLE);
                binding.ticketType.setText(context.getString(R.string.fanship_ticket_not_win));
                break;
        }
    }

    /**
     * Colors are read once per holder creation and kept in fields shared by all holders of this
     * presenter.
     */
    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);
        ViewFanshipTicketBinding binding = holder.as(ViewFanshipTicketBinding.class);
        primaryColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.fanship_ticket_primary);
        secondaryColor = ContextCompat.getColor(binding.getRoot().getContext(), R.color.fanship_ticket_secondary);
        return holder;
    }
}
