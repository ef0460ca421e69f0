package com.peldatia.vfan.entity.chat;

import java.util.List;

/**
 * Chat room info from ChatApis.getChatRoomInfo: its owners, listed participants and the
 * participant count and limit.
 */
public class ChatRoom {
    private List<ChatMember> owners;
    private List<ChatMember> participants;
    private int numberOfParticipants;
    private int maximumNumberOfParticipants;

    public List<ChatMember> getOwners() {
        return owners;
    }

    public List<ChatMember> getParticipants() {
        return participants;
    }

    public int getNumberOfParticipants() {
        return numberOfParticipants;
    }

    public int getMaximumNumberOfParticipants() {
        return maximumNumberOfParticipants;
    }
}
