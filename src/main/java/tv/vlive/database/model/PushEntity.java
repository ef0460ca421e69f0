package tv.vlive.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.naver.vapp.push.message.PushMessage;

@Entity
public class PushEntity {
    /**
     * Left at 0 on insert so Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long pushId;
    public String title;
    public String body;
    public String category;
    public long sentAt;
    public String url;
    public long createdAt;

    public PushEntity() {
    }

    /**
     * createdAt is not set here and stays 0; pushId is left for Room to generate.
     */
    public PushEntity(PushMessage msg) {
        this.title = msg.getTypeName();
        this.body = msg.getNetworkInfo();
        this.sentAt = msg.getTimestamp();
        this.url = msg.getRawData();
        this.category = msg.getToken2();
    }
}
