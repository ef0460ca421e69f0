package com.peldatia.vfan.feature.chat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.apis.ChatApis;
import com.peldatia.vfan.api.caller.ApiCallbackForProgress;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.chat.ChatMember;
import com.peldatia.vfan.entity.chat.ChatRoom;
import com.naver.vapp.model.vfan.channel.PromotionChat;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;

import tv.vlive.feature.channelhome.VfanCompat;

/**
 * Banner for a promotion chat: loads the channel, then the room, then either enters, joins then
 * enters, or shows a cannot join dialog.
 */
public class PromotionBannerView extends ConstraintLayout {

    private PromotionChat promotionChat;

    private TextView titleView;

    private TextView buttonView;

    private ChatApis chatApis = ApiCaller.getInstance().createApi(ChatApis.class);

    private ChannelApis channelApis = ApiCaller.getInstance().createApi(ChannelApis.class);

    private int channelSeq;

    private MyInfo myInfo;

    private VfanCompat.FanshipProductType productType;

    private Channel channel;

    private boolean roomLoaded;

    private boolean participant;

    public PromotionBannerView(Context context) {
        super(context);
        initView(context);
    }

    public PromotionBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.vfan_view_promotion_banner, this);
        titleView = findViewById(R.id.title);
        buttonView = findViewById(R.id.button);
    }

    /**
     * Refetches the channel so the promotion chat is current before the room is checked; without
     * myInfo nothing is requested.
     */
    private void getChannelData() {
        if (myInfo == null) {
            return;
        }
        channelApis.getChannel(myInfo.getChannelSeq()).execute(new ApiCallbackForProgress<Channel>(getContext()) {
            @Override
            public void onPostExecute(boolean success) {
                super.onPostExecute(success);
                if (success) {
                    if (promotionChat != null) {
                        chatApis.getChatRoomInfo(promotionChat.getObjectId()).execute(getChatRoomApiCallback());
                    }
                } else {
                    // A failed channel load marks the banner closed.
                    setJoinStatus(true);
                }
            }

            @Override
            public void onSuccess(Channel channel) {
                // Replaces the banner's promotion chat with the server's current one; null means
                // the promotion has ended.
                promotionChat = channel.getCurrentChat(productType).getPromotionChat();
                if (promotionChat == null) {
                    setJoinStatus(true);
                }
            }
        });
    }

    private ApiCallbackForProgress getChatRoomApiCallback() {
        return new ApiCallbackForProgress<ChatRoom>(getContext()) {
            @Override
            public void onSuccess(ChatRoom room) {
                // Celebrities must be listed among the owners to count as participants; they are
                // never blocked by room capacity.
                if (isCelebrity()) {
                    roomLoaded = true;
                    if (room.getOwners() == null) {
                        participant = false;
                        return;
                    }
                    for (ChatMember owner : room.getOwners()) {
                        if (LoginManager.getUserSeq() == owner.getUserSeq()) {
                            participant = true;
                            return;
                        }
                    }
                    return;
                }

                // An empty participant list lets anyone in without a capacity check.
                if (room.getParticipants() == null || room.getParticipants().size() == 0) {
                    roomLoaded = true;
                    participant = false;
                    return;
                }

                for (ChatMember participant : room.getParticipants()) {
                    if (LoginManager.getUserSeq() == participant.getUserSeq()) {
                        roomLoaded = true;
                        PromotionBannerView.this.participant = true;
                        break;
                    }
                }

                // A non member gets in only while the room has a free seat; otherwise roomLoaded
                // stays false and the dialog appears.
                if (!participant && room.getMaximumNumberOfParticipants() > room.getNumberOfParticipants()) {
                    roomLoaded = true;
                }
            }

            @Override
            public void onPostExecute(boolean success) {
                super.onPostExecute(success);
                if (success) {
                    // roomLoaded false after success means the room was full.
                    if (roomLoaded) {
                        if (participant) {
                            enterChat();
                        } else {
                            chatApis.joinPromotionChat(promotionChat.getObjectId()).execute(getJoinChatApiCallback());
                        }
                    } else {
                        showCannotJoinDialog();
                    }
                }
            }

        };
    }

    private ApiCallbackForProgress getJoinChatApiCallback() {
        return new ApiCallbackForProgress<Void>(getContext()) {
            @Override
            public void onPostExecute(boolean success) {
                super.onPostExecute(success);
                if (success) {
                    enterChat();
                }
            }
        };
    }

    /**
     * isStarted true forces the closed state; otherwise the banner is closed only for a non
     * joinable chat when the user is not a celebrity.
     */
    private void setJoinStatus(boolean isStarted) {
        if (promotionChat == null && !isStarted) {
            return;
        }

        // && binds tighter than ||, so isStarted alone is enough to close.
        if (isStarted || !promotionChat.isJoinable() && !isCelebrity()) {
            setOnClickListener(null);
            buttonView.setActivated(false);
            buttonView.setText(R.string.vfan_chat_promotion_closed);
        } else {
            setOnClickListener(enterClickListener);
            buttonView.setActivated(true);
            buttonView.setText(R.string.vfan_chat_promotion_enter);
        }
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
    }

    public void setCurrentFanshipProductType(VfanCompat.FanshipProductType productType) {
        this.productType = productType;
    }

    public void setMyInfo(MyInfo myInfo) {
        this.myInfo = myInfo;
    }

    /**
     * promotionChat must not be null here, since its title is read right away.
     */
    public void setPromotionChat(PromotionChat promotionChat) {
        this.promotionChat = promotionChat;
        titleView.setText(promotionChat.getTitle());
        setJoinStatus(false);
    }

    private void showCannotJoinDialog() {
        setJoinStatus(true);
        new VDialogBuilder(getContext())
                .setMessage(R.string.vfan_can_not_join_promituion_chat)
                .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void enterChat() {
        // channelSeq 0 means it was never set, so no chat is opened.
        if (channelSeq == 0 || promotionChat == null) {
            return;
        }

        Intent intent = new Intent(getContext(), VFanPromotionChatActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("channel_seq", channelSeq);
        intent.putExtra("promotion_chat", promotionChat);
        intent.putExtra("chat_object_id", promotionChat.getObjectId());
        intent.putExtra("is_celeb", isCelebrity());
        getContext().startActivity(intent);
    }

    /**
     * Needs myInfo to be set; true for a non member role whose own channel is this one.
     */
    private boolean isCelebrity() {
        return !myInfo.getRole().equals(Role.MEMBER) && myInfo.getChannelSeq() == channelSeq;
    }

    private OnClickListener enterClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (promotionChat == null || myInfo == null) {
                return;
            }

            // Both flags are cleared so a previous attempt's result cannot decide this one.
            if (promotionChat.isJoinable() || isCelebrity()) {
                participant = false;
                roomLoaded = false;
                getChannelData();
            }
        }
    };
}
