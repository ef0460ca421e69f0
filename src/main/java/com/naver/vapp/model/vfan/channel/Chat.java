package com.naver.vapp.model.vfan.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a default chat and a promotion chat, and each may be null.
 */
public class Chat implements Parcelable {

    private DefaultChat defaultChat;

    private PromotionChat promotionChat;

    public Chat() {
    }

    public DefaultChat getDefaultChat() {
        return defaultChat;
    }

    public PromotionChat getPromotionChat() {
        return promotionChat;
    }

    public void setDefaultChat(DefaultChat defaultChat) {
        this.defaultChat = defaultChat;
    }

    public void setPromotionChat(PromotionChat promotionChat) {
        this.promotionChat = promotionChat;
    }

    /**
     * An absent defaultChat or title gives "".
     */
    @Override
    public String toString() {
        return defaultChat == null ? "" : defaultChat.getTitle();
    }

    public static final Parcelable.Creator<Chat> CREATOR
            = new Parcelable.Creator<Chat>() {
        public Chat createFromParcel(Parcel in) {
            return new Chat(in);
        }

        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getDefaultChat(), flags);
        dest.writeParcelable(getPromotionChat(), flags);
    }

    public Chat(Parcel in) {
        // The class loader is taken from Chat; both classes are in the same package, so the loader
        // resolves DefaultChat as well.
        this.defaultChat = in.readParcelable(Chat.class.getClassLoader());
        this.promotionChat = in.readParcelable(PromotionChat.class.getClassLoader());
    }

}
