package com.peldatia.vfan.entity;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.naver.vapp.model.vfan.share.Board;
import com.naver.vapp.model.vfan.share.Category;
import com.naver.vapp.shared.VfanPreferences;
import com.naver.vapp.model.vfan.channel.Chat;
import com.naver.vapp.model.vfan.channel.DefaultChat;
import com.peldatia.vfan.util.StringUtility;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.store.main.Fanship;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.feature.scheme.host.VStore;
import com.naver.vapp.model.vfan.FanshipProd;

public class Channel extends CelebChannel implements Parcelable {
    public static final String FIELDS = "channel_seq"
            + ",channel_name"
            + ",type"
            + ",channel_profile_img"
            + ",channel_code"
            + ",comment"
            + ",fan_count"
            + ",channel_cover_img"
            + ",representative_color"
            + ",background_color"
            + ",celeb_boards"
            + ",fan_boards"
            + ",chats"
            + ",chats"
            + ",is_show_banner"
            + ",is_show_upcoming"
            + ",vstore"
            + ",has_best"
            + ",media_channel";

    private String channelCode;
    private String comment;
    private int fanCount;
    private String channelCoverImg;
    private String representativeColor;
    private String backgroundColor;
    private List<Board> fanBoards;
    private List<Chat> chats;
    private boolean isShowBanner;
    private boolean isShowUpcoming;
    private Vstore vstore;
    public boolean hasBest;
    private boolean mediaChannel;
    // for cache
    private volatile int hashCode;

    public Channel() {
        super();
    }

    /**
     * Copies only seq, name, profile image and type into a new CelebChannel.
     */
    public CelebChannel celebChannel() {
        CelebChannel celebChannel = new CelebChannel();
        celebChannel.setChannelSeq(channelSeq);
        celebChannel.setChannelName(channelName);
        celebChannel.setChannelProfileImg(channelProfileImg);
        celebChannel.setType(type);
        return celebChannel;
    }

    /**
     * Compares only the channel-level display fields; seq, name, type, boards, chats, vstore and
     * the media and best flags are not part of equality.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Channel)) {
            return false;
        }

        Channel compared = (Channel) o;
        if (this == o) {
            return true;
        }

        if (!StringUtility.isEqual(channelCode, compared.channelCode)) {
            return false;
        }
        if (!StringUtility.isEqual(comment, compared.comment)) {
            return false;
        }
        if (fanCount != compared.fanCount) {
            return false;
        }
        if (!StringUtility.isEqual(channelCoverImg, compared.channelCoverImg)) {
            return false;
        }
        if (!StringUtility.isEqual(representativeColor, compared.representativeColor)) {
            return false;
        }
        if (!StringUtility.isEqual(backgroundColor, compared.backgroundColor)) {
            return false;
        }
        if (isShowBanner != compared.isShowBanner) {
            return false;
        }
        if (isShowUpcoming != compared.isShowUpcoming) {
            return false;
        }
        return true;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Falls back to the app point color when the stored string is null or not a color
     * Color.parseColor accepts.
     */
    public int getBackgroundColorInt(Context context) {
        try {
            return Color.parseColor(getBackgroundColor());
        } catch (Exception ex) {
            return context.getResources().getColor(R.color.channel_point_color);
        }
    }

    /**
     * Returns null when the board is missing or none of its categories has the given sequence.
     */
    @Nullable
    public Category getCategoryByBoardIdAndPostCategorySeq(int boardId, int postCategorySeq) {
        List<Category> categories = getCategoryListByBoardId(boardId);

        for (Category category : categories) {
            if (category.getPostCategorySeq() == postCategorySeq) {
                return category;
            }
        }
        return null;
    }

    /**
     * Uses only the first celeb board with the given id; returns a new empty list when no board
     * matches or the boards are null.
     */
    public List<Category> getCategoryListByBoardId(int boardId) {
        List<Category> categories = new ArrayList<>();
        for (Board board : ListUtils.emptyIfNull(celebBoards)) {
            if (board.getBoardId() == boardId) {
                categories.addAll(board.getPostCategories());
                break;
            }
        }

        return categories;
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

    /**
     * Returns null for an empty chat list; plus channels pick by last joined chat or fanship type,
     * all others always use the first chat.
     */
    public Chat getCurrentChat(VfanCompat.FanshipProductType fanshipProductType) {

        if (ListUtils.isEmpty(chats)) {
            return null;
        }
        if (isPlusChannel()) {
            return findDefaultChatForCelebAndRich(fanshipProductType);
        }

        return chats.get(0);
    }

    /**
     * Returns 0 for non-plus channels, for an empty chat list, and when no chat is selected, so 0
     * does not distinguish "first chat" from "none found".
     */
    public int getCurrentChatNumber(VfanCompat.FanshipProductType fanshipProductType) {
        int chatNumber = 0;
        if (isPlusChannel() == false) {
            return chatNumber;
        }
        if (ListUtils.isEmpty(chats)) {
            return chatNumber;
        }
        for (int i = 0; i < chats.size(); i++) {
            // Matches by reference, not equals, and re-runs the lookup, including the preference
            // read, once per loop step.
            if (chats.get(i) == findDefaultChatForCelebAndRich(fanshipProductType)) {
                return i;
            }
        }
        return chatNumber;
    }

    public List<Board> getFanBoards() {
        // Returns a new empty list rather than null; adding to it does not change this channel
        // when fanBoards is unset.
        return fanBoards == null ? new ArrayList<>() : fanBoards;
    }

    /**
     * The channel's fan board: the first of its fan boards, or null when it has none.
     */
    public Board getFanBoard() {
        return fanBoards == null || fanBoards.isEmpty() ? null : fanBoards.get(0);
    }

    public int getFanCount() {
        return fanCount;
    }

    public boolean getHasBest() {
        return hasBest;
    }

    public String getRepresentativeColor() {
        return representativeColor;
    }

    public int getRepresentativeColorInt(Context context) {
        try {
            return Color.parseColor(getRepresentativeColor());
        } catch (Exception ex) {
            return context.getResources().getColor(R.color.channel_point_color);
        }
    }

    public Vstore getVstore() {
        return vstore;
    }

    public boolean hasMultipleBoards() {
        return fanBoards != null && fanBoards.size() > 1;
    }

    /**
     * Checks boards in order and skips a board that has no fanship product, so a later board can
     * still offer pre-ticketing.
     */
    public boolean hasPreTicketing() {
        if (ListUtils.isEmpty(celebBoards)) {
            return false;
        }

        for (Board board : celebBoards) {
            FanshipProd fanshipProd = board.getFanshipProd();
            if (fanshipProd == null) {
                continue;
            }
            if (Fanship.BenefitBadge.hasPreTicketing(fanshipProd.getBenefitTypes())) {
                return true;
            }
        }

        return false;
    }

    /**
     * The hash is computed once and cached; a computed value of 0 is indistinguishable from "not
     * yet computed" and is simply recomputed on each call. Setters do not clear the cache, so
     * changing a hashed field after the first call leaves the old hash in place.
     */
    @Override
    public int hashCode() {
        int h = hashCode;
        if (h == 0) {
            h = 17;
            // null fields are skipped entirely
            h = channelCode == null ? h : 31 * h + channelCode.length();
            h = comment == null ? h : 31 * h + comment.length();
            h = 31 * h + fanCount;
            h = channelCoverImg == null ? h : 31 * h + channelCoverImg.length();
            h = 31 * h + (isShowBanner ? 1 : 0);
            hashCode = h;
        }
        return h;
    }

    public boolean isMediaChannel() {
        return mediaChannel;
    }

    @Override
    public boolean isPlusChannel() {
        return !TextUtils.isEmpty(type) && ( "channel_plus".equals(type) || "channelPlus".equals(type));
    }

    public boolean isShowBanner() {
        return isShowBanner;
    }

    public boolean isShowUpcoming() {
        return isShowUpcoming;
    }

    /**
     * Copies only seq, name and type; the requested board stays unset.
     */
    public MicroChannel microChannel() {
        MicroChannel microChannel = new MicroChannel();
        microChannel.setChannelSeq(channelSeq);
        microChannel.setChannelName(channelName);
        microChannel.setType(type);
        return microChannel;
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

    public void setHasBest(boolean hasBest) {
        this.hasBest = hasBest;
    }

    public void setMediaChannel(boolean mediaChannel) {
        this.mediaChannel = mediaChannel;
    }

    public void setRepresentativeColor(String representativeColor) {
        this.representativeColor = representativeColor;
    }

    public void setShowBanner(boolean isShowBanner) {
        this.isShowBanner = isShowBanner;
    }

    public void setShowUpcoming(boolean isShowUpcoming) {
        this.isShowUpcoming = isShowUpcoming;
    }

    public void setVstore(Vstore vstore) {
        this.vstore = vstore;
    }

    /**
     * 마지막으로 선택한 채팅 > 팬십 타입에 맞는 디폴트 채팅 순으로 찾는다
     */
    private Chat findDefaultChatForCelebAndRich(VfanCompat.FanshipProductType type) {
        if (ListUtils.isEmpty(chats)) {
            return null;
        }
        Chat chat = null;

        // 마지막으로 선택한 채팅이 있는가?
        String id = VfanPreferences.getInstance().getLastJoinedDefaultChatName(channelSeq);
        if (TextUtils.isEmpty(id) == false) {
            for (Chat item : chats) {
                DefaultChat defaultChat = item.getDefaultChat();
                if (defaultChat == null) {
                    continue;
                }

                if (TextUtils.equals(defaultChat.getObjectId(), id)) {
                    chat = item;
                    break;
                }
            }
        }

        // A null fanship type short-circuits to the first chat, even when a previously joined chat
        // was found above.
        if (type == null) {
            return chats.get(0);
        }
        // 팬십 타입에 맞는 채팅이 있는가?
        if (chat == null) {
            // With a single chat there is nothing to choose, so it is returned without checking
            // its bundle type.
            if (chats.size() <= 1) {
                return chats.get(0);
            }
            for (Chat item : chats) {
                DefaultChat defaultChat = item.getDefaultChat();
                if (defaultChat == null) {
                    continue;
                }
                if (TextUtils.equals(defaultChat.getFanshipBundleType(), type.name())) {
                    chat = item;
                    break;
                }
            }
        }

        return chat;
    }

    /**
     * Prefers the last selected fan board id from preferences when it is positive and present;
     * otherwise the first fan board. Null only when there are no fan boards.
     */
    private Board findDefaultBoardForCeleb() {
        Board board = null;

        if (fanBoards == null || fanBoards.isEmpty()) {
            return board;
        }

        int lastSelectedFanboardId = VfanPreferences.getInstance().getFanboardLastSelectedId();

        if (lastSelectedFanboardId > 0) {
            for (Board singleBoard : fanBoards) {
                if (singleBoard.getBoardId() == lastSelectedFanboardId) {
                    board = singleBoard;
                    break;
                }
            }
        }

        if (board == null) {
            board = fanBoards.get(0);
        }

        return board;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format and must match the Parcel constructor exactly, one write
     * per read, including the byte flags and the two int flags at the end.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getChannelSeq());
        dest.writeString(this.getChannelName());
        dest.writeString(this.getType());
        dest.writeString(this.getChannelProfileImg());
        dest.writeString(this.getChannelCode());
        dest.writeString(this.getComment());
        dest.writeInt(this.getFanCount());
        dest.writeString(this.getChannelCoverImg());
        dest.writeString(this.getRepresentativeColor());
        dest.writeString(this.getBackgroundColor());
        dest.writeList(this.getCelebBoards());
        dest.writeList(this.getFanBoards());
        dest.writeList(this.getChats());
        dest.writeByte(this.isShowBanner() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowUpcoming() ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.getVstore(), flags);
        dest.writeInt(this.getHasBest() ? 1 : 0);
        // The flag is stored inverted, 0 for true and 1 for false, and the constructor reads 0
        // back as true; both sides must change together or every media channel flips on unparcel.
        dest.writeInt(this.isMediaChannel() ? 0 : 1);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the three lists are created
     * empty first, so after unparcelling they are never null even if they were null when written.
     */
    protected Channel(Parcel in) {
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
        this.celebBoards = new ArrayList<Board>();
        in.readList(this.celebBoards, Board.class.getClassLoader());
        this.fanBoards = new ArrayList<Board>();
        in.readList(this.fanBoards, Board.class.getClassLoader());
        this.chats = new ArrayList<Chat>();
        in.readList(this.chats, Chat.class.getClassLoader());
        this.isShowBanner = in.readByte() != 0;
        this.isShowUpcoming = in.readByte() != 0;
        this.vstore = in.readParcelable(VStore.class.getClassLoader());
        this.hasBest = in.readInt() == 1;
        this.mediaChannel = in.readInt() == 0;
    }

    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
