package com.naver.vapp.model.store.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.store.ProductRight;
import com.naver.vapp.model.store.TicketV2;

import java.util.List;

/**
 * Store stick product; identity is stickSeq alone, see equals and hashCode.
 */
public class Stick implements Parcelable {

    public int stickSeq;

    public int representChannelSeq;

    public String title;

    public String image;

    public String detailImage1;

    public String detailImage2;

    public String detailImage3;

    public String productId;

    public String createdAt;

    public long likeCount;

    public List<Channel> channels;

    public List<Product> products;

    public int vstoreSeq;

    public String vstoreName;

    public List<String> additionalInfos;

    public ProductRight right;

    public String effectPhrase;

    public static interface BO {

    }

    public static class Channel {

        public int channelSeq;

        public String channelCode;

        public String name;

        public boolean represent;
    }

    public static class Product {

        public String ticketId;

        public String title;

        public String desc;

        public TicketV2 ticket;
    }

    public Stick() {
    }

    /**
     * Shallow copy: the lists and right object are shared with the source, not duplicated.
     */
    public Stick(Stick target) {
        this.stickSeq = target.stickSeq;
        this.representChannelSeq = target.representChannelSeq;
        this.vstoreSeq = target.vstoreSeq;
        this.title = target.title;
        this.image = target.image;
        this.detailImage1 = target.detailImage1;
        this.detailImage2 = target.detailImage2;
        this.detailImage3 = target.detailImage3;
        this.productId = target.productId;
        this.createdAt = target.createdAt;
        this.vstoreName = target.vstoreName;
        this.likeCount = target.likeCount;
        this.channels = target.channels;
        this.products = target.products;
        this.additionalInfos = target.additionalInfos;
        this.right = target.right;
        this.effectPhrase = target.effectPhrase;
    }

    /**
     * Two sticks are equal when their stickSeq matches, whatever the other fields hold.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Stick) {
            return stickSeq == ((Stick) obj).stickSeq;
        }
        return false;
    }

    /**
     * Kept consistent with equals by hashing only stickSeq.
     */
    @Override
    public int hashCode() {
        return stickSeq;
    }

    @Override
    public String toString() {
        return "Stick{" + "stickSeq=" + stickSeq + ", representChannelSeq=" + representChannelSeq + ", title='" + title + '\'' +
            ", image='" + image + '\'' + ", detailImage1='" + detailImage1 + '\'' + ", detailImage2='" + detailImage2 + '\'' +
            ", detailImage3='" + detailImage3 + '\'' + ", productId='" + productId + '\'' + ", createdAt='" + createdAt + '\'' +
            ", likeCount=" + likeCount + ", channels=" + channels + ", products=" + products + ", additionalInfos=" + additionalInfos +
            ", right=" + right + ", effectPhrase='" + effectPhrase + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * channels, products and right are not written, so a parcelled copy loses them; the read order
     * in Stick(Parcel) must match this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.stickSeq);
        dest.writeInt(this.representChannelSeq);
        dest.writeInt(this.vstoreSeq);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.detailImage1);
        dest.writeString(this.detailImage2);
        dest.writeString(this.detailImage3);
        dest.writeString(this.productId);
        dest.writeString(this.createdAt);
        dest.writeString(this.vstoreName);
        dest.writeLong(this.likeCount);
        dest.writeStringList(this.additionalInfos);
        dest.writeString(this.effectPhrase);
    }

    /**
     * Fields are read in the exact order writeToParcel wrote them; channels, products and right
     * stay null.
     */
    public Stick(Parcel in) {
        this.stickSeq = in.readInt();
        this.representChannelSeq = in.readInt();
        this.vstoreSeq = in.readInt();
        this.title = in.readString();
        this.image = in.readString();
        this.detailImage1 = in.readString();
        this.detailImage2 = in.readString();
        this.detailImage3 = in.readString();
        this.productId = in.readString();
        this.createdAt = in.readString();
        this.vstoreName = in.readString();
        this.likeCount = in.readLong();
        this.additionalInfos = in.createStringArrayList();
        this.effectPhrase = in.readString();
    }

    public static final Parcelable.Creator<Stick> CREATOR = new Parcelable.Creator<Stick>() {
        @Override
        public Stick createFromParcel(Parcel source) {
            return new Stick(source);
        }

        @Override
        public Stick[] newArray(int size) {
            return new Stick[size];
        }
    };
}
