package tv.vlive.model;

import com.naver.vapp.model.v2.store.ProductRight;
import com.naver.vapp.model.v2.store.Ticket;

import java.util.List;

/**
 * A light stick product. Identity is stickSeq alone.
 */
public class Stick {

    public int stickSeq;

    public int representChannelSeq;

    public int vstoreSeq;

    public String title;

    public String image;

    public String detailImage1;

    public String detailImage2;

    public String detailImage3;

    public String productId;

    public String createdAt;

    public String vstoreName;

    public long likeCount;

    public List<Channel> channels;

    public List<Product> products;

    public List<String> additionalInfos;

    public ProductRight right;

    public String effectPhrase;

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

        public Ticket ticket;
    }

    public interface BO {

    }

    /**
     * Equality is by stickSeq only, and hashCode matches it.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof Stick) {
            Stick comp = (Stick) obj;
            return this.stickSeq == comp.stickSeq;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return stickSeq;
    }

    @Override
    public String toString() {
        return "Stick{" +
                "stickSeq=" + stickSeq +
                ", representChannelSeq=" + representChannelSeq +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", detailImage1='" + detailImage1 + '\'' +
                ", detailImage2='" + detailImage2 + '\'' +
                ", detailImage3='" + detailImage3 + '\'' +
                ", productId='" + productId + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", likeCount=" + likeCount +
                ", channels=" + channels +
                ", products=" + products +
                ", additionalInfos=" + additionalInfos +
                ", right=" + right +
                ", effectPhrase='" + effectPhrase + '\'' +
                '}';
    }

    /**
     * Shallow copy: the lists and right are shared with the source object.
     */
    public Stick(Stick c) {
        this.stickSeq = c.stickSeq;
        this.representChannelSeq = c.representChannelSeq;
        this.vstoreSeq = c.vstoreSeq;
        this.title = c.title;
        this.image = c.image;
        this.detailImage1 = c.detailImage1;
        this.detailImage2 = c.detailImage2;
        this.detailImage3 = c.detailImage3;
        this.productId = c.productId;
        this.createdAt = c.createdAt;
        this.vstoreName = c.vstoreName;
        this.likeCount = c.likeCount;
        this.channels = c.channels;
        this.products = c.products;
        this.additionalInfos = c.additionalInfos;
        this.right = c.right;
        this.effectPhrase = c.effectPhrase;
    }

    public Stick() {
    }

}
