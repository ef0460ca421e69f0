package com.naver.vapp.shared.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.naver.vapp.shared.push.PushMessage;

@Entity
public class PushEntity {
    /**
     * Room assigns the id on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String serviceType;

    public String token;

    public String message;

    public String networkType;

    public long receiveTime;

    public long confirmTime;

    public PushEntity() {
    }

    /**
     * Fields are copied across by these exact pairings, so body lands in serviceType, title in
     * message and link in token; confirmTime stays 0 until set elsewhere.
     */
    public PushEntity(PushMessage pushMessage) {
        serviceType = pushMessage.getBody();
        networkType = pushMessage.getNetworkType();
        receiveTime = pushMessage.getReceivedTime();
        message = pushMessage.getTitle();
        token = pushMessage.getLink();
    }
}
