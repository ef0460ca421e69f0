package tv.vlive.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one event's settings; the parcel layout is fixed by the write and read
 * order below.
 */
public class EventInfo implements Parcelable {
    private int eventSeq;
    private String title;
    private WinType winType;
    private int winnerCount;
    private int waitingCount;
    private boolean showApplicants;
    private String timezone;
    private String applyStartAt;
    private String applyEndAt;
    private String announceAt;
    private String eventAt;
    private PostEventApplyTimeStatus applyTimeStatus;
    private PostEventAnnounceStatus announceStatus;

    public EventInfo() {

    }

    public String getAnnounceAt() {
        return announceAt;
    }

    public PostEventAnnounceStatus getAnnounceStatus() {
        return announceStatus;
    }

    public String getApplyEndAt() {
        return applyEndAt;
    }

    public String getApplyStartAt() {
        return applyStartAt;
    }

    public PostEventApplyTimeStatus getApplyTimeStatus() {
        return applyTimeStatus;
    }

    public String getEventAt() {
        return eventAt;
    }

    public int getEventSeq() {
        return eventSeq;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTitle() {
        return title;
    }

    public int getWaitingCount() {
        return waitingCount;
    }

    public WinType getWinType() {
        return winType;
    }

    public int getWinnerCount() {
        return winnerCount;
    }

    public boolean isShowApplicants() {
        return showApplicants;
    }

    public void setAnnounceAt(String announceAt) {
        this.announceAt = announceAt;
    }

    public void setAnnounceStatus(PostEventAnnounceStatus announceStatus) {
        this.announceStatus = announceStatus;
    }

    public void setApplyEndAt(String applyEndAt) {
        this.applyEndAt = applyEndAt;
    }

    public void setApplyStartAt(String applyStartAt) {
        this.applyStartAt = applyStartAt;
    }

    public void setApplyTimeStatus(PostEventApplyTimeStatus applyTimeStatus) {
        this.applyTimeStatus = applyTimeStatus;
    }

    public void setEventAt(String eventAt) {
        this.eventAt = eventAt;
    }

    public void setEventSeq(int eventSeq) {
        this.eventSeq = eventSeq;
    }

    public void setShowApplicants(boolean showApplicants) {
        this.showApplicants = showApplicants;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWaitingCount(int waitingCount) {
        this.waitingCount = waitingCount;
    }

    public void setWinType(WinType winType) {
        this.winType = winType;
    }

    public void setWinnerCount(int winnerCount) {
        this.winnerCount = winnerCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; reordering or adding a field
        // on one side only shifts every later read.
        dest.writeInt(this.eventSeq);
        dest.writeString(this.title);
        // Enums go through Java serialization, so renaming a constant breaks parcels written
        // before the rename; a null value is written and read back as null.
        dest.writeSerializable(this.winType);
        dest.writeInt(this.winnerCount);
        dest.writeInt(this.waitingCount);
        // Parcel has no boolean writer here, so true is stored as 1 and false as 0.
        dest.writeInt(this.showApplicants ? 1 : 0);
        dest.writeString(this.timezone);
        dest.writeString(this.applyStartAt);
        dest.writeString(this.applyEndAt);
        dest.writeString(this.announceAt);
        dest.writeString(this.eventAt);
        dest.writeSerializable(this.applyTimeStatus);
        dest.writeSerializable(this.announceStatus);
    }

    public static final Creator<EventInfo> CREATOR = new Creator<EventInfo>() {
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
     * Reads in the same order writeToParcel wrote; any value other than 1 reads showApplicants as
     * false.
     */
    protected EventInfo(Parcel in) {
        this.eventSeq = in.readInt();
        this.title = in.readString();
        this.winType = (WinType) in.readSerializable();
        this.winnerCount = in.readInt();
        this.waitingCount = in.readInt();
        this.showApplicants = in.readInt() == 1;
        this.timezone = in.readString();
        this.applyStartAt = in.readString();
        this.applyEndAt = in.readString();
        this.announceAt = in.readString();
        this.eventAt = in.readString();
        this.applyTimeStatus = (PostEventApplyTimeStatus) in.readSerializable();
        this.announceStatus = (PostEventAnnounceStatus) in.readSerializable();
    }
}
