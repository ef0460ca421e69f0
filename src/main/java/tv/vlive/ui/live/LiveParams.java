package tv.vlive.ui.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.naver.vapp.model.v.common.AuthChannelWrapper;
import com.naver.vapp.model.v.common.AuthVideo;

import java.util.List;

/**
 * Launch arguments for the live screen. The defaults mean "unset": -1 for the sequence fields and
 * null for thumb.
 */
public class LiveParams implements Parcelable {
    public String title = "";
    public String profileImg = "";
    public String thumb = null;
    public String channelName = "";

    public int videoSeq = -1;
    public int previousVideoSeq = -1;

    public int channelSeq = -1;
    public int channelplusChannelSeq = -1;

    public boolean isChannelPlusPublic = false;
    public boolean isReserved = false;

    public boolean isUser = false;
    public boolean isRehearsal = false;
    public boolean isHevc = true;
    public String fromWhere = "feed";

    public List<AuthChannelWrapper> wrappers;

    public AuthVideo authVideo;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order in LiveParams(Parcel) must match this write order exactly. fromWhere and
     * authVideo are not written, so after parceling they are "feed" and null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.profileImg);
        dest.writeString(this.thumb);
        dest.writeString(this.channelName);
        dest.writeInt(this.videoSeq);
        dest.writeInt(this.previousVideoSeq);
        dest.writeInt(this.channelSeq);
        dest.writeInt(this.channelplusChannelSeq);
        // Booleans travel as a single byte each. The reader treats any nonzero value as true.
        dest.writeByte((byte) (this.isChannelPlusPublic ? 1 : 0));
        dest.writeByte((byte) (this.isReserved ? 1 : 0));
        dest.writeByte((byte) (this.isUser ? 1 : 0));
        dest.writeByte((byte) (this.isRehearsal ? 1 : 0));
        dest.writeByte((byte) (this.isHevc ? 1 : 0));
        dest.writeTypedList(wrappers);
    }

    public LiveParams() {
    }

    protected LiveParams(Parcel in) {
        this.title = in.readString();
        this.profileImg = in.readString();
        this.thumb = in.readString();
        this.channelName = in.readString();
        this.videoSeq = in.readInt();
        this.previousVideoSeq = in.readInt();
        this.channelSeq = in.readInt();
        this.channelplusChannelSeq = in.readInt();
        this.isChannelPlusPublic = in.readByte() != 0;
        this.isReserved = in.readByte() != 0;
        this.isUser = in.readByte() != 0;
        this.isRehearsal = in.readByte() != 0;
        this.isHevc = in.readByte() != 0;
        // Reads back the list written by writeTypedList. A null list is written as -1 and read
        // back as null.
        this.wrappers = in.createTypedArrayList(AuthChannelWrapper.CREATOR);
    }

    public static final Parcelable.Creator<LiveParams> CREATOR = new Parcelable.Creator<LiveParams>() {
        @Override
        public LiveParams createFromParcel(Parcel source) {
            return new LiveParams(source);
        }

        @Override
        public LiveParams[] newArray(int size) {
            return new LiveParams[size];
        }
    };
}
