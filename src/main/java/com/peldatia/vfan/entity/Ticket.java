package com.peldatia.vfan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Ticket data whose start and end times are kept as strings and turned into epoch milliseconds on
 * demand.
 */
public class Ticket implements Parcelable {

    String title;
    String ticketStartYmdt;
    String ticketEndYmdt;
    String ticketSaleType;
    String ticketSubType;
    int subscriptionOrder;

    /**
     * Reads five strings then an int, in the same order writeToParcel writes them.
     */
    Ticket(Parcel in) {
        this.title = in.readString();
        this.ticketStartYmdt = in.readString();
        this.ticketEndYmdt = in.readString();
        this.ticketSaleType = in.readString();
        this.ticketSubType = in.readString();
        this.subscriptionOrder = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(ticketStartYmdt);
        dest.writeString(ticketEndYmdt);
        dest.writeString(ticketSaleType);
        dest.writeString(ticketSubType);
        dest.writeInt(subscriptionOrder);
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


    /**
     * Expects "yyyy-MM-dd HH:mm:ss" with no zone, so the value is read in the device's default
     * time zone; for example "2020-01-02 03:04:05" gives different millis on devices set to
     * different zones. Text that does not parse gives 0, while a null input is not a
     * ParseException and is not caught here.
     */
    private long getYmdtMillis(String ymdt) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            cal.setTime(df.parse(ymdt));
            return cal.getTimeInMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    public int getSubscriptionOrder() {
        return subscriptionOrder;
    }

    public String getTicketEndYmdt() {
        return ticketEndYmdt;
    }

    public long getTicketEndYmdtMillis() {
        return getYmdtMillis(ticketEndYmdt);
    }

    public String getTicketSaleType() {
        return ticketSaleType;
    }

    public String getTicketStartYmdt() {
        return ticketStartYmdt;
    }

    /**
     * The raw sub type string is parsed on each call; null or an unknown value becomes NORMAL.
     */
    public TicketType getTicketSubType() {
        return TicketType.parse(ticketSubType);
    }

    public String getTitle() {
        return title;
    }

    public long getUseStartYmdtMillis() {
        return getYmdtMillis(ticketStartYmdt);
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
}
