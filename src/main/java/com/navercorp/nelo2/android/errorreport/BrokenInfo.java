/*
 * Carries a crash and the Nelo settings across a Parcel. writeToParcel writes every field in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Object fields and the nullable Boolean flags go through writeSerializable, and ints
 * through writeInt. The setters fill the object before it is parceled, and the getters read it on
 * the other side.
 */
package com.navercorp.nelo2.android.errorreport;

import android.os.Parcel;
import android.os.Parcelable;

import com.navercorp.nelo2.android.CrashReportMode;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;

/**
 * A crash and the Nelo settings at the time it happened, handed to CrashReportDialog (intent
 * extra "BROKEN_INFO") so the dialog can send the report with the same settings.
 */
public class BrokenInfo implements Parcelable {
    /**
     * Parceled with writeSerializable, so the throwable and its cause chain travel by Java
     * serialization rather than as a Parcelable.
     */
    private Throwable throwable;
    /**
     * The dialog fields hold resource ids and stay 0 when never set.
     */
    private int resDialogIcon;
    private int resDialogTitle;
    private int resDialogText;
    private CrashReportMode crashReportMode;
    private NeloSendMode neloSendMode;
    /**
     * Boxed so a flag can be left unset as null; writeSerializable carries null through, which
     * writeInt could not.
     */
    private Boolean neloEnable;
    private Boolean neloDebug;
    private int maxFileSize;
    private NeloSessionMode sendInitLog;

    public BrokenInfo() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. Reordering or adding a
     * field means changing both methods together, or later values are read from the wrong
     * positions.
     */
    protected BrokenInfo(Parcel in) {
        throwable = (Throwable) in.readSerializable();
        resDialogIcon = in.readInt();
        resDialogTitle = in.readInt();
        resDialogText = in.readInt();
        crashReportMode = (CrashReportMode) in.readSerializable();
        neloSendMode = (NeloSendMode) in.readSerializable();
        neloEnable = (Boolean) in.readSerializable();
        neloDebug = (Boolean) in.readSerializable();
        maxFileSize = in.readInt();
        sendInitLog = (NeloSessionMode) in.readSerializable();
    }

    /**
     * flags is not consulted; every field is written on every call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(throwable);
        dest.writeInt(resDialogIcon);
        dest.writeInt(resDialogTitle);
        dest.writeInt(resDialogText);
        dest.writeSerializable(crashReportMode);
        dest.writeSerializable(neloSendMode);
        dest.writeSerializable(neloEnable);
        dest.writeSerializable(neloDebug);
        dest.writeInt(maxFileSize);
        dest.writeSerializable(sendInitLog);
    }

    /**
     * No file descriptors are written into the parcel, so the answer is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object on the receiving side.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
     * nulls.
     */
    public static final Creator<BrokenInfo> CREATOR = new Creator<BrokenInfo>() {
        @Override
        public BrokenInfo createFromParcel(Parcel in) {
            return new BrokenInfo(in);
        }

        @Override
        public BrokenInfo[] newArray(int size) {
            return new BrokenInfo[size];
        }
    };

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public int getResDialogIcon() {
        return resDialogIcon;
    }

    public void setResDialogIcon(int resDialogIcon) {
        this.resDialogIcon = resDialogIcon;
    }

    public int getResDialogTitle() {
        return resDialogTitle;
    }

    public void setResDialogTitle(int resDialogTitle) {
        this.resDialogTitle = resDialogTitle;
    }

    public int getResDialogText() {
        return resDialogText;
    }

    public void setResDialogText(int resDialogText) {
        this.resDialogText = resDialogText;
    }

    public CrashReportMode getCrashReportMode() {
        return crashReportMode;
    }

    public void setCrashReportMode(CrashReportMode crashReportMode) {
        this.crashReportMode = crashReportMode;
    }

    public NeloSendMode getNeloSendMode() {
        return neloSendMode;
    }

    public void setNeloSendMode(NeloSendMode neloSendMode) {
        this.neloSendMode = neloSendMode;
    }

    public Boolean getNeloEnable() {
        return neloEnable;
    }

    public void setNeloEnable(Boolean neloEnable) {
        this.neloEnable = neloEnable;
    }

    public Boolean getNeloDebug() {
        return neloDebug;
    }

    public void setNeloDebug(Boolean neloDebug) {
        this.neloDebug = neloDebug;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public NeloSessionMode getSendInitLog() {
        return sendInitLog;
    }

    public void setSendInitLog(NeloSessionMode sendInitLog) {
        this.sendInitLog = sendInitLog;
    }
}
