package com.peldatia.vfan.feature.chat;

import com.peldatia.vfan.api.apis.ChatApis;
import com.peldatia.vfan.api.caller.ApiCallbackForBackground;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.entity.chat.ChatMember;
import com.peldatia.vfan.entity.chat.ChatRoom;
import com.naver.vapp.model.v.channel.ChatUserModel;
import com.naver.vapp.ui.channel.chat.ChatUserEntryDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Member data for a promotion chat room: owners, up to 30 participants, and the server's total
 * count.
 */
public class PromotionChatUserDataManager implements ChatUserEntryDataManager {

    private int channelSeq;

    private String chatObjectId;

    private int totalCount;

    private List<ChatUserModel> participants;

    private List<ChatUserModel> owners;

    private ChatApis chatApis = ApiCaller.getInstance().createApi(ChatApis.class);

    private boolean leaveOnExit;

    /**
     * Starts loading the room at once with no listener, so the lists may be empty until the
     * response arrives.
     */
    public PromotionChatUserDataManager(int channelSeq, String chatObjectId, boolean leaveOnExit) {
        this.channelSeq = channelSeq;
        this.chatObjectId = chatObjectId;
        this.leaveOnExit = leaveOnExit;
        loadChatRoom(null);
    }

    /**
     * Fresh lists instead of clearing, so lists handed out earlier keep their old contents.
     */
    private void resetLists() {
        participants = new ArrayList<>();
        owners = new ArrayList<>();
        totalCount = 0;
    }

    @Override
    public int getCount() {
        return totalCount;
    }

    @Override
    public List<ChatUserModel> getCelebList() {
        return owners;
    }

    @Override
    public List<ChatUserModel> getUserList() {
        return participants;
    }

    private void loadChatRoom(ChatUserEntryListener listener) {
        // Clearing before the request means getCount and the lists read empty while the load is
        // pending.
        resetLists();
        chatApis.getChatRoomInfo(chatObjectId).execute(new ApiCallbackForUiThread<ChatRoom>() {
            @Override
            public void onSuccess(ChatRoom chatRoom) {
                // Reset again so a second load finishing before this one cannot leave entries
                // doubled.
                resetLists();

                if (chatRoom.getOwners() != null) {
                    for (ChatMember member : chatRoom.getOwners()) {
                        owners.add(member.toChatUserModel());
                    }
                }

                if (chatRoom.getParticipants() != null) {

                    // At most the first 30 participants are listed
                    int userCount =
                            chatRoom.getParticipants().size() <= 30 ?
                                    chatRoom.getParticipants().size() : 30;

                    for (int i = 0; i < userCount; i++) {
                        ChatMember member = chatRoom.getParticipants().get(i);
                        participants.add(member.toChatUserModel());
                    }
                }

                // The total comes from the server, so it can exceed the at most 30 listed
                // participants.
                totalCount = chatRoom.getNumberOfParticipants();
            }

            @Override
            public void onPostExecute(boolean success) {
                super.onPostExecute(success);
                if (listener != null) {
                    listener.onResult(success);
                }
            }
        });
    }

    /**
     * A non positive channelSeq skips the load and the listener is never called.
     */
    @Override
    public void joinChat(ChatUserEntryListener listener) {
        if (channelSeq <= 0) {
            return;
        }

        loadChatRoom(listener);
    }

    @Override
    public void leaveChat() {
        // Only callers created with leaveOnExit, the celebrity flag in the promotion activity,
        // leave the room on exit.
        if (channelSeq <= 0 || !leaveOnExit) {
            return;
        }

        chatApis.leavePromotionChat(chatObjectId).execute(new ApiCallbackForBackground<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });
    }
}
