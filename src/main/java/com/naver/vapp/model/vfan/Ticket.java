package com.naver.vapp.model.vfan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ticket whose start and end times are kept as raw strings.
 */
public class Ticket implements Parcelable {
    public String title;
    public String ticketStartYmdt;
    public String ticketEndYmdt;
    public String ticketSaleType;
    public String ticketSubType;
    public int subscriptionOrder;

    public int getSubscriptionOrder() {
        return subscriptionOrder;
    }

    public String getTicketEndYmdt() {
        return ticketEndYmdt;
    }

    public String getTicketSaleType() {
        return ticketSaleType;
    }

    public String getTicketStartYmdt() {
        return ticketStartYmdt;
    }

    /**
     * Parses on every call; an unknown or null subtype becomes NORMAL.
     */
    public TicketType getTicketSubType() {
        return TicketType.parse(ticketSubType);
    }

    public String getTitle() {
        return title;
    }

    public void setSubscriptionOrder(int subscriptionOrder) {
        this.subscriptionOrder = subscriptionOrder;
    }

    public void setTicketEndYmdt(String ticketEndYmdt) {
        this.ticketEndYmdt = ticketEndYmdt;
    }

    public void setTicketSaleType(String ticketSaleType) {
        this.ticketSaleType = ticketSaleType;
    }

    public void setTicketStartYmdt(String ticketStartYmdt) {
        this.ticketStartYmdt = ticketStartYmdt;
    }

    public void setTicketSubType(String ticketSubType) {
        this.ticketSubType = ticketSubType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fields are read in the same order writeToParcel writes them; change the two together.
     */
    public Ticket(Parcel in) {
        title = in.readString();
        ticketStartYmdt = in.readString();
        ticketEndYmdt = in.readString();
        ticketSaleType = in.readString();
        ticketSubType = in.readString();
        subscriptionOrder = in.readInt();
    }

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        @Override
        public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor: five strings, then subscriptionOrder.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(ticketStartYmdt);
        dest.writeString(ticketEndYmdt);
        dest.writeString(ticketSaleType);
        dest.writeString(ticketSubType);
        dest.writeInt(subscriptionOrder);
    }
}
