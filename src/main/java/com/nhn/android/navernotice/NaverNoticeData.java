package com.nhn.android.navernotice;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A single notice item that can be passed as a Parcelable or as a Serializable.
 */
public class NaverNoticeData implements Parcelable, Serializable {

    private String appstoreYn;

    private String body;

    private String closeOPT;

    private String content;

    private String expsEndDate;

    private String expsEndTime;

    private String expsStartDate;

    private String expsStartTime;

    private String linkURL; // 링크 URL

    private String osVersion;

    private String provide;

    private String required;

    /**
     * Parsed from text by setSeq, and throws NumberFormatException on input that is not a number.
     */
    private int seq;

    private String title;

    /**
     * 1 means normal, 2 update, 3 and 4 event, with 4 showing no body text of its own.
     */
    private int type;

    private String updateVersion;

    private String updateVersionName;

    private boolean validNotice;

    public static final Parcelable.Creator<NaverNoticeData> CREATOR = new Parcelable.Creator<NaverNoticeData>() {
        @Override
        public NaverNoticeData createFromParcel(Parcel source) {

            // Fields must be read in exactly the order writeToParcel writes them. Changing one
            // side without the other mixes up the fields.
            final NaverNoticeData data = new NaverNoticeData();
            data.seq = source.readInt();
            data.type = source.readInt();
            data.closeOPT = source.readString();
            data.provide = source.readString();
            data.title = source.readString();
            data.content = source.readString();
            data.body = source.readString();
            data.linkURL = source.readString();
            data.updateVersion = source.readString();
            data.required = source.readString();
            data.updateVersionName = source.readString();
            data.osVersion = source.readString();
            data.expsStartDate = source.readString();
            data.expsEndDate = source.readString();
            data.expsStartTime = source.readString();
            data.expsEndTime = source.readString();
            data.appstoreYn = source.readString();
            // Written with writeValue as a boxed Boolean, so it is read back with readValue and
            // unboxed.
            data.validNotice = (Boolean) source.readValue(NaverNoticeData.class.getClassLoader());

            return data;
        }

        @Override
        public NaverNoticeData[] newArray(int size) {
            // A negative size gives an empty array instead of throwing.
            return new NaverNoticeData[Math.max(size, 0)];
        }
    };

    public NaverNoticeData() {
    }

    @Override
	public int describeContents() {
        return 0;
    }

    public String getAppStoreYN() {
        return appstoreYn;
    }

    public String getBody() {
        return body;
    }

    public String getCloseOPT() {
        return closeOPT;
    }

    public String getContent() {
        return content;
    }

    public String getExpsEndDate() {
        return expsEndDate;
    }

    public String getExpsEndTime() {
        return expsEndTime;
    }

    public String getExpsStartDate() {
        return expsStartDate;
    }

    public String getExpsStartTime() {
        return expsStartTime;
    }

    public String getLinkURL() {
        return linkURL;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getProvide() {
        return provide;
    }

    public String getRequired() {
        return required;
    }

    public int getSeq() {
        return seq;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public String getUpdateVersionName() {
        return updateVersionName;
    }

    public boolean getValidNotice() {
        return this.validNotice;
    }

    public void setAppStoreYN(String appstoreYn) {
        this.appstoreYn = appstoreYn;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCloseOp(String op) {
        this.closeOPT = op;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpsEndDate(String expsEndDate) {
        this.expsEndDate = expsEndDate;
    }

    public void setExpsEndTime(String expsEndTime) {
        this.expsEndTime = expsEndTime;
    }

    public void setExpsStartDate(String expsStartDate) {
        this.expsStartDate = expsStartDate;
    }

    public void setExpsStartTime(String expsStartTime) {
        this.expsStartTime = expsStartTime;
    }

    public void setLinkURL(String linkURL) {
        this.linkURL = linkURL;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setProvide(String provide) {
        this.provide = provide;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    /**
     * Integer.parseInt throws on null, empty or non-numeric text.
     */
    public void setSeq(String seq) {
        this.seq = Integer.parseInt(seq);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Throws like setSeq on text that is not a number. Values outside 1–4 fall to the defaults in
     * the adapter.
     */
    public void setType(String type) {
        this.type = Integer.parseInt(type);
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public void setUpdateVersionName(String updateVersionName) {
        this.updateVersionName = updateVersionName;
    }

    public void setValidNotice(boolean isValid) {
        this.validNotice = isValid;
    }

    /**
     * Shows only the seq, for logging.
     */
    @Override
    public String toString() {
        return "Seq: " + seq;
    }

    /**
     * The order here is the parcel format that createFromParcel depends on.
     */
    @Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seq);
        dest.writeInt(type);
        dest.writeString(closeOPT);
        dest.writeString(provide);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(body);
        dest.writeString(linkURL);
        dest.writeString(updateVersion);
        dest.writeString(required);
        dest.writeString(updateVersionName);
        dest.writeString(osVersion);
        dest.writeString(expsStartDate);
        dest.writeString(expsEndDate);
        dest.writeString(expsStartTime);
        dest.writeString(expsEndTime);
        dest.writeString(appstoreYn);
        dest.writeValue(validNotice);

    }
}
