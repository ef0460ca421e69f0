package com.naver.vapp.model.vfan.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.vfan.Vstore;
import com.naver.vapp.model.vfan.share.Board;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes its own full parcel layout and does not call the parent writeToParcel. This layout leaves
 * out requestedBoard and fanclub, so both come back at their defaults after a round trip.
 */
public class Channel extends CelebChannel implements Parcelable {

    public static final String FIELDS = MicroChannel.FIELDS + ",channel_profile_img" +
            ",channel_code,comment,fan_count,channel_cover_img,representative_color,background_color" +
            ",celeb_boards,fan_boards,chats,chats,is_show_banner,is_show_upcoming,vstore" +
            ",has_best,media_channel";

    private String channelCode;
    private String comment;
    private int fanCount;
    private String channelCoverImg;
    private String representativeColor;
    private String backgroundColor;
    private boolean isShowBanner;
    private boolean isShowUpcoming;
    private boolean mediaChannel;
    public boolean hasBest;


    private List<Board> fanBoards;
    private Vstore vstore;
    private List<Chat> chats;

    public Channel() {
    }

    /**
     * Cached hash; 0 means not yet computed. The cache is never reset, so changing fields after
     * the first hashCode call leaves the old value in place.
     */
    private volatile int hashCode;

    /**
     * Equality covers only channelCode, comment, fanCount, cover image, the two colors and the two
     * show flags. Inherited fields, lists, vstore, hasBest and mediaChannel are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Channel)) {
            return false;
        }
        Channel channel = (Channel) o;
        if (this == o) {
            return true;
        }

        if (!Channel.this.stringEquals(channelCode, ((Channel) o).channelCode)) {
            return false;
        }

        if (!Channel.this.stringEquals(comment, ((Channel) o).comment)) {
            return false;
        }

        if (fanCount != channel.fanCount) {
            return false;
        }

        if (!Channel.this.stringEquals(channelCoverImg, ((Channel) o).channelCoverImg)) {
            return false;
        }

        if (!Channel.this.stringEquals(representativeColor, ((Channel) o).representativeColor)) {
            return false;
        }

        if (!Channel.this.stringEquals(backgroundColor, ((Channel) o).backgroundColor)) {
            return false;
        }

        if (this.isShowBanner != channel.isShowBanner) {
            return false;
        }

        if (!(this.isShowUpcoming == channel.isShowUpcoming)) {
            return false;
        }

        return true;
    }

    /**
     * Null-tolerant compare: two nulls are equal, and a null s1 against a non-null s2 is unequal.
     */
    private Boolean stringEquals(String s1, String s2) {
        if (s1 == s2) {
            return true;
        }
        if (s1 == null) {
            return false;
        }

        return s1.equals(s2);
    }

    /**
     * Mixes string lengths rather than contents, so equal objects always hash alike, as equals
     * needs. Example: code "ab" alone gives 31*17+2 = 529, then 31*529+fanCount.
     */
    @Override
    public int hashCode() {
        int h = hashCode;

        if (h == 0) {
            h = 17;
            if (channelCode != null) {
                h = 31 * h + channelCode.length();
            }
            if (comment != null) {
                h = 31 * h + comment.length();
            }
            h = 31 * h + fanCount;
            if (channelCoverImg != null) {
                h = 31 * h + channelCoverImg.length();
            }
            h = 31 * h + (isShowBanner ? 1 : 0);
            hashCode = h;
        }
        return h;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelCoverImg() {
        return channelCoverImg;
    }

    public List<Chat> getChats() {
        return chats;
    }

    public String getComment() {
        return comment;
    }

    public List<Board> getFanBoards() {
        // Returns a fresh empty list when unset; adding to it does not store anything in the
        // channel.
        if (fanBoards == null) return new ArrayList<>();
        return fanBoards;
    }

    public int getFanCount() {
        return fanCount;
    }

    public String getRepresentativeColor() {
        return representativeColor;
    }

    public boolean getHasBest() {
        return hasBest;
    }

    public Vstore getVstore() {
        return vstore;
    }

    public boolean isShowBanner() {
        return isShowBanner;
    }

    public boolean isShowUpcoming() {
        return isShowUpcoming;
    }

    public boolean isMediaChannel() {
        return mediaChannel;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelCoverImg(String channelCoverImg) {
        this.channelCoverImg = channelCoverImg;
    }

    public void setChats(List<Chat> chats) {
        this.chats = chats;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFanBoards(List<Board> fanBoards) {
        this.fanBoards = fanBoards;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public void setRepresentativeColor(String representativeColor) {
        this.representativeColor = representativeColor;
    }

    public void setVstore(Vstore vstore) {
        this.vstore = vstore;
    }

    public void setHasBest(boolean hasBest) {
        this.hasBest = hasBest;
    }

    public void setMediaChannel(boolean isMediaChannel) {
        mediaChannel = isMediaChannel;
    }

    public void setShowBanner(boolean showBanner) {
        isShowBanner = showBanner;
    }

    public void setShowUpcoming(boolean showUpcoming) {
        isShowUpcoming = showUpcoming;
    }

    public static final Parcelable.Creator<Channel> CREATOR
            = new Parcelable.Creator<Channel>() {
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match Channel(Parcel) field for field. The inherited fields are written
     * through getters in this class's own sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getChannelSeq());
        dest.writeString(getChannelName());
        dest.writeString(getType());
        dest.writeString(getChannelProfileImg());
        dest.writeString(getChannelCode());
        dest.writeString(getComment());
        dest.writeInt(getFanCount());
        dest.writeString(getChannelCoverImg());
        dest.writeString(getRepresentativeColor());
        dest.writeString(getBackgroundColor());
        dest.writeList(getCelebBoards());
        dest.writeList(getFanBoards());
        dest.writeList(getChats());
        // The show flags travel as bytes, while hasBest and mediaChannel travel as ints; the
        // reader must use the same widths.
        dest.writeByte((byte) (isShowBanner() ? 1 : 0));
        dest.writeByte((byte) (isShowUpcoming() ? 1 : 0));
        dest.writeParcelable(getVstore(), flags);
        dest.writeInt(getHasBest() ? 1 : 0);
        // Inverted encoding: true is written as 0 and false as 1. The constructor reads 0 as true,
        // so the two sides must stay paired.
        dest.writeInt(isMediaChannel() ? 0 : 1);
    }

    /**
     * Does not call super(in), because the layout differs from the CelebChannel and MicroChannel
     * parcels; it sets the inherited public fields directly.
     */
    public Channel(Parcel in) {
        this.channelSeq = in.readInt();
        this.channelName = in.readString();
        this.type = in.readString();
        this.channelProfileImg = in.readString();
        this.channelCode = in.readString();
        this.comment = in.readString();
        this.fanCount = in.readInt();
        this.channelCoverImg = in.readString();
        this.representativeColor = in.readString();
        this.backgroundColor = in.readString();
        // Each list is created before readList fills it, so all three lists are non-null after
        // unparceling.
        this.celebBoards = new ArrayList<Board>();
        in.readList(celebBoards, Board.class.getClassLoader());
        this.fanBoards = new ArrayList<Board>();
        in.readList(fanBoards, Board.class.getClassLoader());
        this.chats = new ArrayList<Chat>();
        in.readList(chats, Chat.class.getClassLoader());
        this.isShowBanner = in.readByte() != 0;
        this.isShowUpcoming = in.readByte() != 0;
        this.vstore = in.readParcelable(Vstore.class.getClassLoader());
        this.hasBest = in.readInt() == 1;
        this.mediaChannel = in.readInt() == 0;
    }

}
