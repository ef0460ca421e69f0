package com.naver.vapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel order in writeToParcel and the Parcel constructor must match field for field.
 */
public class EventInfo implements Parcelable {
    private int eventSeq;
    private String title;
    private WinType winType;
    private int winnerCount;
    private boolean showApplicants;
    /**
     * The waiting count.
     */
    private int waitingCount;      // 대기인원

    private PostEventApplyTimeStatus applyTimeStatus;
    private PostEventAnnounceStatus announceStatus;

    private String timezone;
    private String applyStartAt;
    private String applyEndAt;
    private String announceAt;
    private String eventAt;

    public EventInfo() {
    }

    public String getAnnounceAt() {
        return announceAt;
    }

    public void setAnnounceAt(String announceAt) {
        this.announceAt = announceAt;
    }

    public PostEventAnnounceStatus getAnnounceStatus() {
        return announceStatus;
    }

    public void setAnnounceStatus(PostEventAnnounceStatus announceStatus) {
        this.announceStatus = announceStatus;
    }

    public String getApplyEndAt() {
        return applyEndAt;
    }

    public void setApplyEndAt(String applyEndAt) {
        this.applyEndAt = applyEndAt;
    }

    public String getApplyStartAt() {
        return applyStartAt;
    }

    public void setApplyStartAt(String applyStartAt) {
        this.applyStartAt = applyStartAt;
    }

    public PostEventApplyTimeStatus getApplyTimeStatus() {
        return applyTimeStatus;
    }

    public void setApplyTimeStatus(PostEventApplyTimeStatus applyTimeStatus) {
        this.applyTimeStatus = applyTimeStatus;
    }

    public String getEventAt() {
        return eventAt;
    }

    public void setEventAt(String eventAt) {
        this.eventAt = eventAt;
    }

    public int getEventSeq() {
        return eventSeq;
    }

    public void setEventSeq(int eventSeq) {
        this.eventSeq = eventSeq;
    }

    public boolean isShowApplicants() {
        return showApplicants;
    }

    public void setShowApplicants(boolean showApplicants) {
        this.showApplicants = showApplicants;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWaitingCount() {
        return waitingCount;
    }

    public void setWaitingCount(int waitingCount) {
        this.waitingCount = waitingCount;
    }

    public WinType getWinType() {
        return winType;
    }

    public void setWinType(WinType winType) {
        this.winType = winType;
    }

    public int getWinnerCount() {
        return winnerCount;
    }

    public void setWinnerCount(int winnerCount) {
        this.winnerCount = winnerCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(eventSeq);
        parcel.writeString(title);
        // Enums go as Serializable, so null survives the round trip.
        parcel.writeSerializable(winType);
        parcel.writeInt(winnerCount);
        // waitingCount follows winnerCount here, in the order they are read back.
        parcel.writeInt(waitingCount);
        // The boolean is stored as 1 or 0; only 1 reads back as true.
        parcel.writeInt(showApplicants ? 1 : 0);
        parcel.writeString(timezone);
        parcel.writeString(applyStartAt);
        parcel.writeString(applyEndAt);
        parcel.writeString(announceAt);
        parcel.writeString(eventAt);
        // Both status enums come last, in the same order the constructor reads them.
        parcel.writeSerializable(applyTimeStatus);
        parcel.writeSerializable(announceStatus);
    }

    public static final Parcelable.Creator<EventInfo> CREATOR = new Parcelable.Creator<EventInfo>() {
        @Override
        public EventInfo createFromParcel(Parcel source) {
            return new EventInfo(source);
        }

        @Override
        public EventInfo[] newArray(int size) {
            return new EventInfo[size];
        }
    };

    /**
     * Any change to this read order must match writeToParcel exactly, or fields shift.
     */
    public EventInfo(Parcel in) {
        eventSeq = in.readInt();
        title = in.readString();
        winType = (WinType)in.readSerializable();
        winnerCount = in.readInt();
        waitingCount = in.readInt();
        showApplicants = in.readInt() == 1;
        timezone = in.readString();
        applyStartAt = in.readString();
        applyEndAt = in.readString();
        announceAt = in.readString();
        eventAt = in.readString();
        applyTimeStatus = (PostEventApplyTimeStatus)in.readSerializable();
        announceStatus = (PostEventAnnounceStatus)in.readSerializable();
    }
}
