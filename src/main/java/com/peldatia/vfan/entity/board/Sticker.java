package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p/>
 * (structure)
 * <p/>
 * stickerInfo : {
 * "packCode" : "orori",
 * "animation" : false
 * },
 * "vPackSeq" : 47,
 * "vStickerId" : 957
 */
public class Sticker implements Parcelable {
    /**
     * Post sticker, parceled as pack sequence, sticker id and StickerInfo; the cached vapp sticker
     * is transient and is not parceled.
     */
    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel source) {
            return new Sticker(source);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
    private int vPackSeq;
    private int vStickerId;
    private StickerInfo stickerInfo;
    private transient com.naver.vapp.sticker.model.Sticker sticker;

    /**
     * Copies the vapp sticker's fields rather than keeping a reference to it, so the cache field
     * stays null until getVSticker rebuilds it.
     */
    public Sticker(com.naver.vapp.sticker.model.Sticker sticker) {
        this.vPackSeq = sticker.packSeq;
        this.vStickerId = sticker.stickerSeq;
        this.stickerInfo = new StickerInfo(sticker.packCode, sticker.animated);
    }

    public StickerInfo getStickerInfo() {
        return stickerInfo;
    }

    /**
     * Lazily rebuilds the vapp sticker from the stored fields and caches it. Throws if stickerInfo
     * is null, which can happen after reading a parcel that held a null StickerInfo.
     */
    public com.naver.vapp.sticker.model.Sticker getVSticker() {
        if (sticker == null) {
            sticker = new com.naver.vapp.sticker.model.Sticker();
            sticker.packSeq = this.vPackSeq;
            sticker.packCode = this.stickerInfo.getPackCode();
            sticker.stickerSeq = this.vStickerId;
            sticker.animated = this.stickerInfo.isAnimation();
        }
        return sticker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vPackSeq);
        dest.writeInt(this.vStickerId);
        dest.writeParcelable(this.stickerInfo, flags);
    }

    protected Sticker(Parcel in) {
        this.vPackSeq = in.readInt();
        this.vStickerId = in.readInt();
        this.stickerInfo = in.readParcelable(StickerInfo.class.getClassLoader());
    }

    public static class StickerInfo implements Parcelable {
        public static final Creator<StickerInfo> CREATOR = new Creator<StickerInfo>() {
            @Override
            public StickerInfo createFromParcel(Parcel source) {
                return new StickerInfo(source);
            }

            @Override
            public StickerInfo[] newArray(int size) {
                return new StickerInfo[size];
            }
        };
        private String packCode;
        private boolean animation;

        public StickerInfo(String packCode, boolean animated) {
            this.packCode = packCode;
            this.animation = animated;
        }

        public String getPackCode() {
            return packCode;
        }

        public boolean isAnimation() {
            return animation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.packCode);
            // The boolean is written as one byte; the reader treats any nonzero byte as true.
            dest.writeByte(this.animation ? (byte) 1 : (byte) 0);
        }

        protected StickerInfo(Parcel in) {
            this.packCode = in.readString();
            this.animation = in.readByte() != 0;
        }
    }
}
