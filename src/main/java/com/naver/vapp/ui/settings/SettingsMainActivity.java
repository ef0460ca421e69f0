package com.naver.vapp.ui.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.AdTermsAgreementStatus;
import com.naver.vapp.model.v.init.InitModel;
import com.naver.vapp.preference.NotificationSettings;
import com.naver.vapp.ui.common.ActivityUtils;
import com.nhn.android.navernotice.NaverNoticeArchiveActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;
import tv.vlive.application.ApiManager;
import tv.vlive.application.PushManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.push.PushHelperLeftover;

public class SettingsMainActivity extends BaseSettingsActivity {

    private static final String TAG = SettingsMainActivity.class.getSimpleName();

    private Disposable pendingLoadRequest = null;
    private Handler handler;
    private SettingsItem accountItem = null;
    private SettingsItem snsItem = null;
    private SettingsItem videoQualityItem = null;
    private SettingsItem notificationsItem = null;
    private SettingsItem celebNewVideoItem = null;
    private SettingsItem celebNewBoardItem = null;
    private SettingsItem celebCommentItem = null;
    private SettingsItem celebChatItem = null;
    private SettingsItem receiveNotificationItem = null;
    private SettingsItem enableDataItem = null;
    private SettingsItem autoPlayItem = null;
    private SettingsItem noticesItem = null;
    private SettingsItem helpItem = null;
    private SettingsItem aboutItem = null;
    private AccountSettingsState state = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // State must exist before super.onCreate, which presumably calls setupViews, and
        // setupViews uses state.updateLoginState.
        state = new AccountSettingsState();
        super.onCreate(savedInstanceState);
        // The handler is only created when the activity is not already finishing. Anything that
        // posts to handler assumes this branch ran.
        if(!isFinishing()) {
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    handleUpdateMessage(msg);
                    return true;
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if(!isFinishing()) {
            refreshTitleBar();
            refreshContent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!isFinishing()) {
            AnalyticsLogger.sendScreen("settings");
            // Login or membership may have changed in another screen, so the visible items are
            // rebuilt from storage on each resume.
            state.updateLoginState();
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.settings);
    }

    @Override
    public boolean isBlackTheme() {
        return false;
    }

    @Override
    protected void setupViews() {
        final ViewGroup container = getContainer();

        // MARK: Account Items
        accountItem = new SettingsItem.SimpleItem(this);
        accountItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LoginManager.isLoggedIn()) {
                    Intent intent = new Intent(context, SettingsAccountActivity.class);
                    startActivity(intent);
                } else {
                    LoginManager.loginThen((Activity) context, null);
                }
            }
        });
        snsItem = new SettingsItem.SimpleItem(this);
        snsItem.setTitle(R.string.sns);
        snsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingsSNSActivity.class);
                startActivity(intent);
            }
        });
        videoQualityItem = new SettingsItem.SimpleItem(this);
        videoQualityItem.setTitle(R.string.video_quality);
        videoQualityItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingsLiveQualityActivity.class);
                startActivity(intent);
            }
        });

        // MARK: Notification Items
        notificationsItem = new SettingsItem.SwitchItem(this);
        notificationsItem.setTitle(R.string.notifications);
        notificationsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !notificationsItem.isSwitchChecked();
                notificationsItem.setSwitchChecked(selected);

                // Turning the master switch on with no categories selected would enable push that
                // delivers nothing. In that case all four categories are selected.
                if(selected
                        && !celebNewVideoItem.isOptionChecked()
                        && !celebNewBoardItem.isOptionChecked()
                        && !celebCommentItem.isOptionChecked()
                        && !celebChatItem.isOptionChecked()) {
                    celebNewVideoItem.setOptionChecked(true);
                    celebNewBoardItem.setOptionChecked(true);
                    celebCommentItem.setOptionChecked(true);
                    celebChatItem.setOptionChecked(true);
                }
                scheduleSettingsUpdate();
            }
        });

        receiveNotificationItem = new SettingsItem.RadioOptionItem(this);
        receiveNotificationItem.setTitle(R.string.receive_noti);
        receiveNotificationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name says agree, but it holds isAdTermsRequired. When terms are required,
                // turning the option off needs confirmation, and turning it on goes through the
                // server consent call instead of a local toggle.
                boolean isChemiAgree = ModelManager.INSTANCE.getInitModel().isKorea();

                // When terms are not required, the option is toggled locally and sent with the
                // next debounced save.
                if (!isChemiAgree) {
                    final boolean selected = !receiveNotificationItem.isOptionChecked();
                    receiveNotificationItem.setOptionChecked(selected);
                    scheduleSettingsUpdate();
                } else {
                    if (receiveNotificationItem.isOptionChecked()) {
                        showMarketingDisagreeDialog();
                    } else {
                        setMarketingConsent(true);
                    }
                }
            }
        });

        celebNewVideoItem = new SettingsItem.RadioOptionItem(this, SettingsItem.ItemStyle.SUB);
        celebNewVideoItem.setTitle(R.string.celeb_new_video_alert);
        celebNewVideoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !celebNewVideoItem.isOptionChecked();
                celebNewVideoItem.setOptionChecked(selected);

                // When the last category is turned off, the master switch turns off too. The
                // master stays on only while at least one category is on.
                if(!celebNewVideoItem.isOptionChecked()
                        && !celebNewBoardItem.isOptionChecked()
                        && !celebCommentItem.isOptionChecked()
                        && !celebChatItem.isOptionChecked()) {
                    notificationsItem.setSwitchChecked(false);
                }

                scheduleSettingsUpdate();
            }
        });

        celebNewBoardItem = new SettingsItem.RadioOptionItem(this, SettingsItem.ItemStyle.SUB);
        celebNewBoardItem.setTitle(R.string.celeb_new_board);
        celebNewBoardItem.setDescription(R.string.celeb_new_board_description);
        celebNewBoardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !celebNewBoardItem.isOptionChecked();
                celebNewBoardItem.setOptionChecked(selected);

                if(!celebNewVideoItem.isOptionChecked()
                        && !celebNewBoardItem.isOptionChecked()
                        && !celebCommentItem.isOptionChecked()
                        && !celebChatItem.isOptionChecked()) {
                    notificationsItem.setSwitchChecked(false);
                }

                scheduleSettingsUpdate();
            }
        });

        celebCommentItem = new SettingsItem.RadioOptionItem(this, SettingsItem.ItemStyle.SUB);
        celebCommentItem.setTitle(R.string.celeb_comment);
        celebCommentItem.setDescription(R.string.celeb_comment_description);
        celebCommentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !celebCommentItem.isOptionChecked();
                celebCommentItem.setOptionChecked(selected);

                if(!celebNewVideoItem.isOptionChecked()
                        && !celebNewBoardItem.isOptionChecked()
                        && !celebCommentItem.isOptionChecked()
                        && !celebChatItem.isOptionChecked()) {
                    notificationsItem.setSwitchChecked(false);
                }

                scheduleSettingsUpdate();
            }
        });

        celebChatItem = new SettingsItem.RadioOptionItem(this, SettingsItem.ItemStyle.SUB);
        celebChatItem.setTitle(R.string.celeb_chat);
        celebChatItem.setDescription(R.string.celeb_chat_description);
        celebChatItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !celebChatItem.isOptionChecked();
                celebChatItem.setOptionChecked(selected);

                if(!celebNewVideoItem.isOptionChecked()
                        && !celebNewBoardItem.isOptionChecked()
                        && !celebCommentItem.isOptionChecked()
                        && !celebChatItem.isOptionChecked()) {
                    notificationsItem.setSwitchChecked(false);
                }

                scheduleSettingsUpdate();
            }
        });

        enableDataItem = new SettingsItem.SwitchItem(this);
        enableDataItem.setTitle(R.string.enable_data);
        enableDataItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !enableDataItem.isSwitchChecked();
                // This is stored immediately and not through the debounced server save. The
                // setting is local only.
                NotificationSettings.setDataEnabled(selected);
                enableDataItem.setSwitchChecked(selected);
            }
        });

        autoPlayItem = new SettingsItem.SwitchItem(this);
        autoPlayItem.setTitle(R.string.setting_autoplay);
        autoPlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !autoPlayItem.isSwitchChecked();
                // Autoplay is local only and saved on the spot, like the data setting.
                NotificationSettings.setAutoPlayEnabled(selected);
                autoPlayItem.setSwitchChecked(selected);
            }
        });

        // MARK: Misc Items
        noticesItem = new SettingsItem.SimpleItem(this);
        noticesItem.setTitle(R.string.notices);
        noticesItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NaverNoticeArchiveActivity.class);
                // This passes false so the notice archive uses the light theme, matching
                // isBlackTheme.
                intent.putExtra("EXTRA_BLACK_THEME", false);
                startActivity(intent);
            }
        });
        helpItem = new SettingsItem.SimpleItem(this);
        helpItem.setTitle(R.string.help);
        helpItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.openHelpPage(context);
            }
        });
        aboutItem = new SettingsItem.SimpleItem(this);
        aboutItem.setTitle(R.string.about);
        aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingsAboutActivity.class);
                startActivity(intent);
            }
        });
        aboutItem.valueText.setVisibility(View.VISIBLE);
        aboutItem.valueText.setText(String.format(getString(R.string.version), getVersionName()));

        // MARK: Add Views

        container.addView(this.accountItem.rootView);
        addDivider();
        container.addView(this.snsItem.rootView);
        addDivider();
        container.addView(this.videoQualityItem.rootView);
        addSectionDivider();
        container.addView(this.notificationsItem.rootView);
        // Each notification sub-option gets a tagged sub-divider so it hides and shows together
        // with its row.
        setAccountTag("Settings.Notifications");
        container.addView(this.celebNewVideoItem.rootView);
        setAccountTag("Settings.Notifications");
        container.addView(this.celebNewBoardItem.rootView);
        setAccountTag("Settings.Notifications");
        container.addView(this.celebCommentItem.rootView);
        setAccountTag("Settings.Notifications");
        container.addView(this.celebChatItem.rootView);
        // The event option sits under its own tagged section divider, which is hidden along with
        // it when logged out.
        setNotificationTag("Settings.Event");
        container.addView(this.receiveNotificationItem.rootView);
        addSectionDivider();
        container.addView(this.enableDataItem.rootView);
        addSectionDivider();
        container.addView(this.autoPlayItem.rootView);
        addSectionDivider();
        container.addView(this.noticesItem.rootView);
        addDivider();
        container.addView(this.helpItem.rootView);
        addDivider();
        container.addView(this.aboutItem.rootView);
        addBottomDivider();


        // Visibility is applied once the views exist. onResume repeats this so login changes made
        // elsewhere are picked up.
        state.updateLoginState();
    }

    private void setAccountTag(Object tag) {
        addSubDivider().setTag(tag);
    }

    private void setNotificationTag(Object tag) {
        addSectionDivider().setTag(tag);
    }

    private void showMarketingDisagreeDialog() {
        Dialog dialog = new VDialogBuilder(SettingsMainActivity.this)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setMessage(R.string.marketing_disagree)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setMarketingConsent(false);
                    }
                })
                .create();
        // Showing a dialog after the window token is gone throws BadTokenException. The exception
        // is swallowed so a late tap on a closing screen does not crash.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    private void setMarketingConsent(final boolean enabled) {
        // No request is started once the activity is finishing, so no progress UI is shown on a
        // dying window.
        if (!isFinishing()) {

            // The user is fetched again after the server takes the agreement, so the stored
            // agreement follows it before the result is handled.
            ApiManager.from(this).getContentService()
                    .putUserAdTerms(enabled, AntiSingletonCompat.getPlaybackRegion(this), AntiSingletonCompat.getPlaybackLocale(this))
                    .flatMapCompletable(updateResponse -> LoginManager.refreshUser())
                    .toSingleDefault(enabled)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BiConsumer<Object, Throwable>() {

                @Override
                public void accept(Object result, Throwable error) {
                    handleResult(error == null);
                }

                public void handleResult(boolean success) {
                    hideProgress();

                    // The option, the stored agreement and the push settings change only when both
                    // the HTTP response and the API result report success. Otherwise the item
                    // keeps its old state and an error dialog is shown.
                    if (success) {
                        VDialogHelper.showMarketingAgreementDialog(SettingsMainActivity.this, enabled);
                        receiveNotificationItem.setOptionChecked(enabled);
                        scheduleSettingsUpdate();

                    } else {
                        VDialogHelper.showTemporaryErrorNoFinishDialog(SettingsMainActivity.this);
                    }
                }
            });

            // Progress is shown after the request is issued. hideProgress in the callback assumes
            // the callback runs after this line.
            showProgress();
        }
    }

    /**
     * Message 1 is debounced by 100 ms. Rapid toggles remove the queued message, so only one save
     * runs after the last tap.
     */
    private void scheduleSettingsUpdate() {
        // This dereferences handler, which is only created when onCreate was not finishing.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 100);
    }

    private void saveNotificationSettings() {

        // The values are captured now, so the callback compares storage against what was actually
        // sent and not against later taps.
        final boolean push = notificationsItem.isSwitchChecked();
        final boolean newVideo = celebNewVideoItem.isOptionChecked();
        final boolean newBoard = celebNewBoardItem.isOptionChecked();
        final boolean comment = celebCommentItem.isOptionChecked();
        final boolean chat = celebChatItem.isOptionChecked();
        final boolean receive = receiveNotificationItem.isOptionChecked();

        // Only one push settings request is kept in flight. A newer save cancels the older one so
        // its late result cannot overwrite newer choices.
        if(pendingLoadRequest != null) pendingLoadRequest.dispose();
        // Each category is sent ANDed with the master switch. For example, push off with newVideo
        // on sends false for new video. The event flag "receive" is sent as is, independent of
        // push.
        // The current push config has no event flag: "receive" is only stored below; the server
        // side of it is the ad terms agreement. The extra push flag goes with the fanship benefit
        // and celeb info alerts.
        pendingLoadRequest = ApiManager.from(this).getPushService().putPushConfig(PushHelperLeftover.getDeviceId(), push && newVideo, push && newBoard, push && comment, push && chat, push && NotificationSettings.isExtraPushEnabled(), push && NotificationSettings.isExtraPushEnabled())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiConsumer<Object, Throwable>() {
            @Override
            public void accept(Object response, Throwable error) {
                handleResult(error == null);
            }

            public void handleResult(boolean success) {

                // This is cleared before any other work, so the next save does not cancel a
                // request that has already finished.
                pendingLoadRequest = null;

                if(success) {
                    // Each stored flag is written only when it differs from the value just sent.
                    // Unchanged settings are left untouched.
                    if( NotificationSettings.isPushEnabled() != push) {
                        NotificationSettings.setPushEnabled(push);
                    }
                    if(NotificationSettings.isNewVideoAlertEnabled() != newVideo) {
                        NotificationSettings.setNewVideoAlertEnabled(newVideo);
                    }
                    if(NotificationSettings.isNewBoardAlertEnabled() != newBoard) {
                        NotificationSettings.setNewBoardAlertEnabled(newBoard);
                    }
                    if(NotificationSettings.isCommentAlertEnabled() != comment) {
                        NotificationSettings.setCommentAlertEnabled(comment);
                    }
                    if(NotificationSettings.isChatAlertEnabled() != chat) {
                        NotificationSettings.setChatAlertEnabled(chat);
                    }
                    if( NotificationSettings.isReceiveEventEnabled() != receive ) {
                        NotificationSettings.setReceiveEventEnabled(receive);
                    }
                    // This is marked synced only on success. A failed response leaves the sync
                    // flag as it was.
                    PushManager.from(context).clearSyncError();
                }

                if(isFinishing()) {
                    return;
                } else {
                    // Refreshing the whole UI from storage while a newer save is still queued
                    // would undo the user's latest taps. The refresh is skipped whenever message 1
                    // is pending.
                    if(!handler.hasMessages(1)) state.updateLoginState();
                }
            }
        });

    }

    /**
     * Messages that arrive after the activity starts finishing are dropped, so no save starts on a
     * closing screen.
     */
    private void handleUpdateMessage(Message msg) {

        if(isFinishing()) {
            return;
        }

        switch(msg.what) {
        case 1:
            saveNotificationSettings();
            break;
        }
    }

    /**
     * This class holds settings read from storage and the login provider, and applies them to the
     * items for the current membership level.
     */
    private class AccountSettingsState {
        private NeoIdIdProvier loginProvider = null;
        private String providerLabel = "";
        private boolean pushEnabled = false;
        private boolean newVideoEnabled = false;
        private boolean newBoardEnabled = false;
        private boolean commentEnabled = false;
        private boolean chatEnabled = false;
        private boolean adTermsAgreed = false;
        private boolean dataEnabled = false;
        private boolean autoPlayEnabled = true;

        public AccountSettingsState() {
            loadState();
        }

        private void loadState() {
            loginProvider = LoginManager.getNeoIdProvider();
            if(loginProvider != null) {
                if(loginProvider.equals(NeoIdIdProvier.NAVER)) {
                    providerLabel = getString(R.string.naver);
                } else if(loginProvider.equals(NeoIdIdProvier.FACEBOOK)) {
                    providerLabel = getString(R.string.facebook);
                } else if(loginProvider.equals(NeoIdIdProvier.TWITTER)) {
                    providerLabel = getString(R.string.twitter);
                } else if(loginProvider.equals(NeoIdIdProvier.LINE)) {
                    providerLabel = getString(R.string.line);
                } else if(loginProvider.equals(NeoIdIdProvier.WEIBO)) {
                    providerLabel = getString(R.string.weibo);
                } else if(loginProvider.equals(NeoIdIdProvier.QQ)) {
                    providerLabel = getString(R.string.qq);
                } else {
                    // Providers without their own string fall back to the enum constant name.
                    providerLabel = loginProvider.name();
                }
            } else {
                // With no login provider, the label becomes the login prompt.
                providerLabel = getString(R.string.please_login);
            }
            // This reads isNotificationEnabled, but the save callback writes setPushEnabled. The
            // value shown can differ from what the save stores.
            pushEnabled = NotificationSettings.isNotificationEnabled();
            newVideoEnabled = NotificationSettings.isNewVideoAlertEnabled();
            newBoardEnabled = NotificationSettings.isNewBoardAlertEnabled();
            commentEnabled = NotificationSettings.isCommentAlertEnabled();
            chatEnabled = NotificationSettings.isChatAlertEnabled();
            adTermsAgreed = NotificationSettings.isReceiveEventEnabled();

            // When the account requires ad terms, the local event flag counts only if the
            // server-side agreement status is also AGREE. Either one being false unchecks the
            // item.
            if ((ModelManager.INSTANCE.getInitModel() != null) && ModelManager.INSTANCE.getInitModel().isKorea()) {
                // ChemiApi.getAccount() is called twice, once in the null test and once here. A
                // change between the two calls is not guarded.
                adTermsAgreed = adTermsAgreed && (LoginManager.getAdTerms() == AdTermsAgreementStatus.AGREE);
            }
            dataEnabled = NotificationSettings.isDataEnabled();
            autoPlayEnabled = NotificationSettings.isAutoPlayEnabled();
        }

        /**
         * Full member maps to 2, logged in to 1, otherwise 0. The full member check comes first,
         * so a full member never falls into the logged in case.
         */
        public void updateLoginState() {
            if (LoginManager.isAuthenticated()) {
                applyState(2);
            } else if (LoginManager.isLoggedIn()) {
                applyState(1);
            } else {
                applyState(0);
            }
        }

        /**
         * This matches child tags by equals. Untagged children return null and never match.
         */
        private void setTaggedVisibility(boolean visibility, String tag) {
            for(int i = 0; i< getContainer().getChildCount(); i++) {
                View child = getContainer().getChildAt(i);
                if (tag.equals(child.getTag())) {
                    child.setVisibility(visibility ? View.VISIBLE : View.GONE);
                }
            }
        }

        public void applyState(int state) {
            // State is reloaded from storage on each call. This overwrites unsaved switch
            // positions with what was last stored.
            loadState();
            switch(state) {
            // Logged out: the notification switch is disabled and shown off, and every sub-option
            // and event row is hidden. Data and autoplay still reflect local storage.
            case 0: // Not Logged In
                accountItem.setTitle(R.string.login);
                accountItem.valueText.setVisibility(View.VISIBLE);
                accountItem.valueText.setText(providerLabel);
                snsItem.setVisible(false);
                videoQualityItem.setVisible(false);
                notificationsItem.setEnabled(false);
                notificationsItem.setSwitchChecked(false);
                enableDataItem.setSwitchChecked(dataEnabled);
                autoPlayItem.setSwitchChecked(autoPlayEnabled);
                setTaggedVisibility(false, "Settings.Event");// receiveNotification
                receiveNotificationItem.setVisible(false);
                setTaggedVisibility(false, "Settings.Notifications");
                celebNewVideoItem.setVisible(false);
                celebNewBoardItem.setVisible(false);
                celebCommentItem.setVisible(false);
                celebChatItem.setVisible(false);
                break;
            // Case 1 is logged in but not a full member. SNS is always hidden here, and the
            // sub-options only get stored values while push is on. While push is off they keep
            // whatever the user last left checked.
            case 1: // Logged In
            accountItem.setTitle(R.string.account);
            accountItem.valueText.setVisibility(View.VISIBLE);
            accountItem.valueText.setText(providerLabel);
            notificationsItem.setEnabled(true);
            notificationsItem.setSwitchChecked(pushEnabled);
            enableDataItem.setSwitchChecked(dataEnabled);
            autoPlayItem.setSwitchChecked(autoPlayEnabled);
            receiveNotificationItem.setOptionChecked(adTermsAgreed);
            setTaggedVisibility(true, "Settings.Event");// receiveNotification
            receiveNotificationItem.setVisible(true);
            // The divider rows tagged "Settings.Notifications" follow the same visibility as the
            // four sub-options. Hiding one without the other leaves stray dividers between rows.
            setTaggedVisibility(pushEnabled, "Settings.Notifications");
            celebNewVideoItem.setVisible(pushEnabled);
            celebNewBoardItem.setVisible(pushEnabled);
            celebCommentItem.setVisible(pushEnabled);
            celebChatItem.setVisible(pushEnabled);
            if(pushEnabled) {
                celebNewVideoItem.setOptionChecked(newVideoEnabled);
                celebNewBoardItem.setOptionChecked(newBoardEnabled);
                celebCommentItem.setOptionChecked(commentEnabled);
                celebChatItem.setOptionChecked(chatEnabled);
            }
            snsItem.setVisible(false);
            break;
            // Case 2 is the full member path. It sets the video quality and SNS items from the
            // account's country, then does the same work as case 1 except that it does not force
            // SNS off.
            case 2:
            {
                InitModel account = ModelManager.INSTANCE.getInitModel();
                if (account != null) {
                    if(account.getGcc().equalsIgnoreCase("cn")) {
                        videoQualityItem.setVisible(true);
                        snsItem.setVisible(false);
                    } else {
                        videoQualityItem.setVisible(true);
                        // Country code "cn" hides the SNS entry; every other country shows it.
                        // Video quality is shown either way here, but the check after the switch
                        // can still hide it. A null account leaves both items as they were.
                        snsItem.setVisible(true);
                    }
                }
            }
            accountItem.setTitle(R.string.account);
            accountItem.valueText.setVisibility(View.VISIBLE);
            accountItem.valueText.setText(providerLabel);
            notificationsItem.setEnabled(true);
            notificationsItem.setSwitchChecked(pushEnabled);
            enableDataItem.setSwitchChecked(dataEnabled);
            autoPlayItem.setSwitchChecked(autoPlayEnabled);
            receiveNotificationItem.setOptionChecked(adTermsAgreed);
            setTaggedVisibility(true, "Settings.Event");// receiveNotification
            receiveNotificationItem.setVisible(true);

            setTaggedVisibility(pushEnabled, "Settings.Notifications");
            celebNewVideoItem.setVisible(pushEnabled);
            celebNewBoardItem.setVisible(pushEnabled);
            celebCommentItem.setVisible(pushEnabled);
            celebChatItem.setVisible(pushEnabled);
            if(pushEnabled) {
                celebNewVideoItem.setOptionChecked(newVideoEnabled);
                celebNewBoardItem.setOptionChecked(newBoardEnabled);
                celebCommentItem.setOptionChecked(commentEnabled);
                celebChatItem.setOptionChecked(chatEnabled);
            }
            break;
            }
            // This runs after every case. It hides video quality for anyone who is not a full
            // member, whatever the switch set.
            if(!LoginManager.isAuthenticated()) {
                videoQualityItem.setVisible(false);
            }
        }
    }
}
