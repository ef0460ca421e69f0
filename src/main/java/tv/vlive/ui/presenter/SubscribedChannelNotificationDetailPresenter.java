package tv.vlive.ui.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.ViewAccountSettingNotificationsDetailBinding;
import com.naver.vapp.model.v.push.PushSettingInfoModel;
import com.naver.vapp.setting.VSettings;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import org.jetbrains.annotations.NotNull;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;
import tv.vlive.ui.home.account.NotificationsFragment;

/**
 * The six push-notification switches on the settings screen. Each switch's activated state is
 * shown from VSettings, and a tap sends the whole set to PushManager before anything changes on
 * screen.
 */
public class SubscribedChannelNotificationDetailPresenter extends StubPresenter<ViewAccountSettingNotificationsDetailBinding, NotificationsFragment.NotificationDetailModel> {

    private RxLifecycle lifecycle;

    private OnNotifyNotification notifyListener;

    private SubscribedChannelNotificationDetailPresenter() {
        super(NotificationsFragment.NotificationDetailModel.class);
    }

    public SubscribedChannelNotificationDetailPresenter(@Nullable OnNotifyNotification notifyListener, @NonNull RxLifecycle lifecycle) {
        this();
        this.notifyListener = notifyListener;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onCreate(@NonNull ViewHolder<ViewAccountSettingNotificationsDetailBinding, NotificationsFragment.NotificationDetailModel> holder) {
        // Copies the server push flags from the user info into VSettings before the first bind; if
        // the user has no push info, the stored values are kept.
        PushSettingInfoModel push = LoginManager.getUserInfo().getPush();
        if (push == null) {
            return;
        }
        VSettings.setBroadcastAlarm(push.getPushYn());
        VSettings.setLiveStartAlarm(push.getCelebPostYn());
        VSettings.setReservationAlarm(push.getCelebCommentYn());
        VSettings.setEventAlarm(push.getChatCelebYn());
        VSettings.setMarketingAlarm(push.getFanshipBenefitYn());
        VSettings.setShopAlarm(push.getCelebInfoYn());
    }

    @Override
    @SuppressLint("CheckResult")
    public void onBind(@NonNull ViewHolder<ViewAccountSettingNotificationsDetailBinding, NotificationsFragment.NotificationDetailModel> holder, @NonNull NotificationsFragment.NotificationDetailModel model) {
        holder.binder.arrowIcon.setActivated(VSettings.isBroadcastAlarmEnabled());
        holder.binder.marketingToggleIcon.setActivated(VSettings.isEventAlarm());
        holder.binder.emailToggleIcon.setActivated(VSettings.isReservationAlarm());
        holder.binder.pushToggleIcon.setActivated(VSettings.isMarketingAlarm());
        holder.binder.nightToggleIcon.setActivated(VSettings.isCommentNoticeLegacy());
        holder.binder.smsToggleIcon.setActivated(VSettings.isShopAlarm());
        // When push is allowed but every switch reads off, all six are shown as on.
        if (VSettings.isPushAllowed() && allDisabled(holder.binder)) {
            holder.binder.arrowIcon.setActivated(true);
            holder.binder.marketingToggleIcon.setActivated(true);
            holder.binder.emailToggleIcon.setActivated(true);
            holder.binder.pushToggleIcon.setActivated(true);
            holder.binder.nightToggleIcon.setActivated(true);
            holder.binder.smsToggleIcon.setActivated(true);
        }
        holder.binder.arrowIcon.setOnClickListener(v -> updatePush(new PushUpdateCallback(holder.binder, v, R.id.subscriptionNotification)));
        holder.binder.marketingToggleIcon.setOnClickListener(v -> updatePush(new PushUpdateCallback(holder.binder, v, R.id.celebPost)));
        holder.binder.emailToggleIcon.setOnClickListener(v -> updatePush(new PushUpdateCallback(holder.binder, v, R.id.celebComment)));
        holder.binder.pushToggleIcon.setOnClickListener(v -> updatePush(new PushUpdateCallback(holder.binder, v, R.id.celebChat)));
        // This switch's id is R.id.fanship_benefit, and updatePush and savePushSetting match on
        // that same id.
        holder.binder.nightToggleIcon.setOnClickListener(v -> updatePush(new PushUpdateCallback(holder.binder, v, R.id.fanship_benefit)));
        holder.binder.smsToggleIcon.setOnClickListener(v -> updatePush(new PushUpdateCallback(holder.binder, v, R.id.celebInfo)));
    }

    /**
     * Sends all six flags. Only the flag of the tapped switch changes, to the opposite of its
     * state on screen; the others keep their VSettings values.
     */
    private void updatePush(final PushUpdateCallback callback) {
        boolean broadcastAlarm = VSettings.isBroadcastAlarmEnabled();
        boolean eventAlarm = VSettings.isEventAlarm();
        boolean reservationAlarm = VSettings.isReservationAlarm();
        boolean marketingAlarm = VSettings.isMarketingAlarm();
        boolean commentNotice = VSettings.isCommentNoticeLegacy();
        boolean shopAlarm = VSettings.isShopAlarm();
        boolean changed = callback.enabled;

        switch (callback.menuId) {
            case R.id.subscriptionNotification:
                broadcastAlarm = changed;
                break;

            case R.id.celebPost:
                eventAlarm = changed;
                break;

            case R.id.celebComment:
                reservationAlarm = changed;
                break;

            case R.id.celebChat:
                marketingAlarm = changed;
                break;

            case R.id.celebInfo:
                shopAlarm = changed;
                break;

            case R.id.fanship_benefit:
                commentNotice = changed;
                break;
        }

        PushManager
                .from(V.getContext())
                .update(callback, broadcastAlarm, eventAlarm, reservationAlarm, marketingAlarm, commentNotice, shopAlarm);
    }

    class PushUpdateCallback implements PushManager.OnUpdateCompleteCallback {
        final ViewAccountSettingNotificationsDetailBinding binding;
        final boolean enabled;
        final Context context;
        final Context appContext;
        final View view;
        @IdRes
        final int menuId;

        PushUpdateCallback(ViewAccountSettingNotificationsDetailBinding binding, View vi, int menuId) {
            view = vi;
            // The requested state is the opposite of the switch's current state, read at the
            // moment of the tap.
            enabled = !vi.isActivated();
            context = binding.getRoot().getContext();
            appContext = context.getApplicationContext();
            this.binding = binding;
            this.menuId = menuId;
        }

        @Override
        public void onUpdateComplete(@NotNull PushManager.Callback callback) {
            switch (callback) {
                case SUCCESS:
                    if (enabled) {
                        Toast.makeText(context, R.string.set_noti, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, R.string.alert_off, Toast.LENGTH_SHORT).show();
                    }
                    // If the save is refused, the switch keeps its old state even though the toast
                    // has already been shown.
                    if (!savePushSetting(menuId, enabled)) {
                        return;
                    }
                    view.setActivated(enabled);
                    // When the last switch is turned off, push is turned off as a whole, but only
                    // if there is a listener to tell.
                    if (allDisabled(binding)) {
                        if (notifyListener != null) {
                            VSettings.setPushEnabled(false);
                            notifyListener.onNotify(false);
                        }
                    }
                    break;

                case ERROR:
                    // Error toasts use the application context.
                    Toast.makeText(appContext, R.string.error_temporary, Toast.LENGTH_SHORT).show();
                    break;

                case UNKNOWN_REMOTE_ERROR:
                    Toast.makeText(appContext, R.string.toast_unable_noti, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    private boolean allDisabled(ViewAccountSettingNotificationsDetailBinding binding) {
        if (binding.arrowIcon.isActivated()) {
            return false;
        }
        if (binding.marketingToggleIcon.isActivated()) {
            return false;
        }
        if (binding.emailToggleIcon.isActivated()) {
            return false;
        }
        if (binding.pushToggleIcon.isActivated()) {
            return false;
        }
        if (binding.nightToggleIcon.isActivated()) {
            return false;
        }
        if (binding.smsToggleIcon.isActivated()) {
            return false;
        }
        return true;
    }

    /**
     * Writes the new flag into VSettings, then copies all six flags into the user's push info. It
     * returns false and leaves the push info untouched when the push info is missing or when
     * lifecycle.getState() is 6; VSettings is updated either way.
     */
    private boolean savePushSetting(@IdRes int menuId, boolean enabled) {
        boolean ok = true;
        boolean pushYn = false;
        boolean celebPostYn = false;
        boolean celebCommentYn = false;
        boolean chatCelebYn = false;
        boolean fanshipBenefitYn = false;
        boolean celebInfoYn = false;
        PushSettingInfoModel push = LoginManager.getUserInfo().getPush();
        if (push != null) {
            pushYn = push.getPushYn();
            celebPostYn = push.getCelebPostYn();
            celebCommentYn = push.getCelebCommentYn();
            chatCelebYn = push.getChatCelebYn();
            fanshipBenefitYn = push.getFanshipBenefitYn();
            celebInfoYn = push.getCelebInfoYn();
        }
        // Only the subscription switch changes pushYn; every other case writes its own flag and
        // leaves pushYn as it was.
        boolean newPushYn = pushYn;
        switch (menuId) {
            case R.id.subscriptionNotification:
                newPushYn = enabled;
                VSettings.setBroadcastAlarm(enabled);
                break;

            case R.id.celebPost:
                celebPostYn = enabled;
                VSettings.setLiveStartAlarm(enabled);
                break;

            case R.id.celebComment:
                celebCommentYn = enabled;
                VSettings.setReservationAlarm(enabled);
                break;

            case R.id.celebChat:
                chatCelebYn = enabled;
                VSettings.setEventAlarm(enabled);
                break;

            case R.id.fanship_benefit:
                fanshipBenefitYn = enabled;
                VSettings.setMarketingAlarm(enabled);
                break;

            case R.id.celebInfo:
                celebInfoYn = enabled;
                VSettings.setShopAlarm(enabled);
                break;
        }
        if (lifecycle.getState() == 6 || push == null) {
            ok = false;
        } else {
            push.setPushYn(newPushYn);
            push.setCelebPostYn(celebPostYn);
            push.setCelebCommentYn(celebCommentYn);
            push.setChatCelebYn(chatCelebYn);
            push.setFanshipBenefitYn(fanshipBenefitYn);
            push.setCelebInfoYn(celebInfoYn);
        }
        return ok;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_account_setting_notifications_detail;
    }
}
