package com.peldatia.vfan.feature.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.caller.ApiCallbackForProgress;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.caller.batch.ApiBatchCaller;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.naver.vapp.model.vfan.channel.DefaultChat;
import com.naver.vapp.model.vfan.channel.PromotionChat;
import com.peldatia.vfan.helper.ProgressDialogHelper;
import com.peldatia.vfan.helper.ToastHelper;
import com.peldatia.vfan.util.Logger;

import tv.vlive.feature.channelhome.VfanCompat;
import com.naver.vapp.shared.api.gson.GsonUtil;

/**
 * 팬즈 채팅 화면을 담당 하는 Activity
 */
public class VFanDefaultChatActivity extends VfanBaseChatActivity {
    private static final Logger LOG = Logger.getLogger("VFanDefaultChatActivity");

    /**
     * 타이틀 뷰
     */
    private ChatTitleView titleView;

    /**
     * 오류인지 처리 했는지
     */
    private boolean errorHandled;

    private ChannelApis channelApis;

    private MyInfo myInfo; // 내 채널 정보

    private int fromWhere;

    private VfanCompat.FanshipProductType productType;

    private DefaultChat defaultChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the extras before super.onCreate, so myInfo, productType and defaultChat exist for
        // whatever the base class does.
        hideErrorView();
        super.onCreate(savedInstanceState);
        channelApis = ApiCaller.getInstance().createApi(ChannelApis.class);
        readIntentExtras();
        updateKeyboardHeight();
    }

    /**
     * Uses the intent's channel and myInfo when both are present; otherwise both are fetched in
     * one batch before the view is set up.
     */
    private void updateKeyboardHeight() {
        if (isFinishing()) {
            return;
        }

        if (channel != null && myInfo != null) {
            restorePendingInput();
            return;
        }


        ApiBatchCaller.getInstance().createService()
                .addCall(ApiCaller.getInstance().createApi(ChannelApis.class)
                                .getChannel(getChannelSeq()),
                        new ApiCallbackForProgress<Channel>(this) {
                            @Override
                            public void onSuccess(Channel channel) {
                                VFanDefaultChatActivity.this.channel = channel;
                            }
                        })
                .addCall(ApiCaller.getInstance().createApi(ChannelApis.class)
                                .getMyInfo(getChannelSeq()),
                        new ApiCallbackForProgress<MyInfo>(this) {
                            @Override
                            public void onSuccess(MyInfo myInfo) {
                                VFanDefaultChatActivity.this.myInfo = myInfo;
                            }
                        })
                .execute(new ApiCallbackForUiThread() {
                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                    }

                    @Override
                    public void onPreExecute() {
                        ProgressDialogHelper.show(VFanDefaultChatActivity.this);
                        // Cleared per request so network and permission handlers can mark the
                        // failure as already reported.
                        errorHandled = false;
                    }

                    @Override
                    public void onPostExecute(boolean success) {
                        ProgressDialogHelper.dismiss();

                        if (success) {
                            restorePendingInput();
                        } else {
                            // When a specific handler already showed a toast and finished, the
                            // generic error toast is skipped.
                            if (!errorHandled) {
                                ToastHelper.show(com.naver.vapp.R.string.vfan_get_channel_info_error, Toast.LENGTH_SHORT);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onNetworkDisconnected() {
                        initCommentView();
                    }

                    @Override
                    public void onPermissionDenied() {
                        initManagers();
                    }
                });
    }

    /**
     * Reads from_where, my_info, the product type and the chat JSON from the intent; the chat is
     * parsed only when non empty.
     */
    private void hideErrorView() {
        Intent intent = getIntent();
        intent.setExtrasClassLoader(Channel.class.getClassLoader());
        intent.setExtrasClassLoader(MyInfo.class.getClassLoader());
        fromWhere = intent.getIntExtra("from_where", -1);
        myInfo = intent.getParcelableExtra("my_info");
        productType = (VfanCompat.FanshipProductType)intent.getSerializableExtra("chat_product_type");
        if (!TextUtils.isEmpty(intent.getStringExtra("chat"))) {
            defaultChat = GsonUtil.fromJson(intent.getStringExtra("chat"), DefaultChat.class);
        }
    }

    private void readIntentExtras() {

        titleView = new ChatTitleView(this);
        // In plus channels the title comes from defaultChat when the intent had a chat extra.
        titleView.setTitle(isChatWriteLimited() && defaultChat != null ? defaultChat.getTitle() : getChannelName());
        titleView.setChannel(channel);
        titleView.setChannelSeq(getChannelSeq());
        titleView.setChannelPlus(isChatWriteLimited());
        titleView.setCloseButtonClickListener(v -> {
            finish();
        });

        // from_where 1 is the only case that shows the home button.
        if (fromWhere == 1) {
            titleView.setNavigationButtonVisible(View.VISIBLE);
        }

        setTitleView(titleView);
    }

    /**
     * Dropping both objects makes updateKeyboardHeight fetch them again for the new intent.
     */
    private void initViews() {
        channel = null;
        myInfo = null;
    }

    private void initCommentView() {
        ToastHelper.show(com.naver.vapp.R.string.vfan_error_weak_signal_or_unavailable, Toast.LENGTH_SHORT);
        errorHandled = true;
        finish();
    }

    private void initManagers() {
        ToastHelper.show(com.naver.vapp.R.string.vfan_get_channel_auth_error, Toast.LENGTH_SHORT);
        errorHandled = true;
        finish();
    }

    /**
     * Runs only once channel and myInfo are available, either from the intent or from the batch.
     */
    private void restorePendingInput() {
        showLanguageFilter();
        logSceneEnter();
        resetCommentView();
        logSendClick();
    }

    private void logSendClick() {
        if (myInfo != null && channel != null) {
            setCommentViewEnabled(channel.isPlusChannel());
        }
    }

    private void logSceneEnter() {
        if (channel != null && myInfo != null) {

            // No promotion chat for this product type means no banner.
            PromotionChat promotionChat = channel.getCurrentChat(productType).getPromotionChat();
            if (promotionChat == null) {
                return;
            }

            PromotionBannerView promotionBannerView = new PromotionBannerView(this);
            promotionBannerView.setMyInfo(myInfo);
            promotionBannerView.setChannelSeq(getChannelSeq());
            promotionBannerView.setChannel(channel);
            promotionBannerView.setPromotionChat(promotionChat);
            promotionBannerView.setCurrentFanshipProductType(productType);
            setBannerView(promotionBannerView);
        }
    }

    private void showLanguageFilter() {
        // Sets the name only if none is known yet, then restyles the title for plus mode.
        if (channel != null && myInfo != null && TextUtils.isEmpty(getChannelName())) {
            setChannelName(channel.getChannelName());
            titleView.setTitle(isChatWriteLimited() && defaultChat != null ? defaultChat.getTitle() : channel.getChannelName());
            titleView.setChannelPlus(isChatWriteLimited());
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        initViews();
        hideErrorView();
        readIntentExtras();
        updateKeyboardHeight();
    }

    @Override
    public boolean isChatWriteLimited() {
        return channel != null && channel.isPlusChannel();
    }
}
