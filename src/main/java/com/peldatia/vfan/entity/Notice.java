package com.peldatia.vfan.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Data model for a notice, filled from JSON through the Gson names below and passed between
 * Android components as a Parcelable.
 */
public class Notice implements Parcelable {

    // 식별자
    @SerializedName("noticeNo")
    private long noticeNo;
    // 최근 게시글 여부
    @SerializedName("newNoticeYn")
    private String newNoticeYn;
    // 제목
    @SerializedName("title")
    private String title;
    // 게시글 노출 여부
    @SerializedName("ymdtExposeYn")
    private String ymdtExposeYn;
    // 등록 일시
    @SerializedName("registerYmdt")
    private String registerYmdt;
    @SerializedName("displayStartYmdt")
    private String displayStartYmdt;
    @SerializedName("listImageUrl")
    private String listImageUrl;
    // 요약 내용
    @SerializedName("summary")
    private String summary;
    // 플러스채널 공개 여부
    @SerializedName("plusChannelOnly")
    private boolean plusChannelOnly;
    // 공유URL
    @SerializedName("shareUrl")
    private String shareUrl;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field here without the same change there shifts every later read.
     */
    protected Notice(Parcel in) {

        noticeNo = in.readLong();
        newNoticeYn = in.readString();
        title = in.readString();
        ymdtExposeYn = in.readString();
        registerYmdt = in.readString();
        displayStartYmdt = in.readString();
        listImageUrl = in.readString();
        summary = in.readString();
        // The boolean goes through the parcel as one byte, 1 for true and 0 for false, matching
        // writeToParcel.
        plusChannelOnly = in.readByte() != 0;
        shareUrl = in.readString();

    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    public String getDisplayStartYmdt() {
        return displayStartYmdt;
    }

    /**
     * Parses displayStartYmdt as an ISO-like timestamp with a numeric zone offset, for example
     * "2020-01-02T03:04:05+0900". Input that does not match gives 0 instead of an exception.
     */
    public long getDisplayStartYmdtMillis() {
        try {
            // A new SimpleDateFormat is built on every call because the class is not thread-safe
            // to share.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZ");
            Calendar cal = Calendar.getInstance();
            // A null displayStartYmdt is not a ParseException, so it is not caught by the handler
            // below.
            cal.setTime(df.parse(displayStartYmdt));

            return cal.getTimeInMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    public String getListImageUrl() {
        return listImageUrl;
    }

    public String getNewNoticeYn() {
        return newNoticeYn;
    }

    public long getNoticeNo() {
        return noticeNo;
    }

    public String getRegisterYmdt() {
        return registerYmdt;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getYmdtExposeYn() {
        return ymdtExposeYn;
    }

    /**
     * Matches "y" or "Y" because of the upper-casing; a null newNoticeYn throws here rather than
     * returning false.
     */
    public boolean isNewNotice() {
        return TextUtils.equals(newNoticeYn.toUpperCase(), "Y");
    }

    public boolean isPlusChannelOnly() {
        return plusChannelOnly;
    }

    public void setDisplayStartYmdt(String displayStartYmdt) {
        this.displayStartYmdt = displayStartYmdt;
    }

    public void setListImageUrl(String listImageUrl) {
        this.listImageUrl = listImageUrl;
    }

    public void setNewNoticeYn(String newNoticeYn) {
        this.newNoticeYn = newNoticeYn;
    }

    public void setNoticeNo(long noticeNo) {
        this.noticeNo = noticeNo;
    }

    public void setPlusChannelOnly(boolean plusChannelOnly) {
        this.plusChannelOnly = plusChannelOnly;
    }

    public void setRegisterYmdt(String registerYmdt) {
        this.registerYmdt = registerYmdt;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYmdtExposeYn(String ymdtExposeYn) {
        this.ymdtExposeYn = ymdtExposeYn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Write order must stay identical to the read order in the Parcel constructor.
        dest.writeLong(getNoticeNo());
        dest.writeString(getNewNoticeYn());
        dest.writeString(getTitle());
        dest.writeString(getYmdtExposeYn());
        dest.writeString(getRegisterYmdt());
        dest.writeString(getDisplayStartYmdt());
        dest.writeString(getListImageUrl());
        dest.writeString(getSummary());
        dest.writeByte((byte) (isPlusChannelOnly() ? 1 : 0));
        dest.writeString(getShareUrl());
    }
}
