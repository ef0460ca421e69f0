package tv.vlive.ui.presenter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.Toast;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.ViewAccountSettingNotificationsBinding;
import com.naver.vapp.model.v.push.PushSettingInfoModel;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;
import com.naver.vapp.base.push.PushHelperLeftover;
import tv.vlive.ui.home.account.NotificationsFragment;
import tv.vlive.ui.home.account.OnSettingNotificationClickListener;

/**
 * Presenter for the single toggle that switches every channel notification category on or off
 * together, keeping local settings, the push registration and the cached user push model in step.
 */
public class SubscribedChannelNotificationMenuPresenter extends StubPresenter<ViewAccountSettingNotificationsBinding, NotificationsFragment.NotificationMenu> {

    private Object placeholder = null;
    private ImageView toggleView;
    private OnSettingNotificationClickListener listener;
    private RxLifecycle lifecycle;

    /**
     * The listener may be null; the click handler checks before notifying it.
     */
    public SubscribedChannelNotificationMenuPresenter(OnSettingNotificationClickListener listener, RxLifecycle lifecycle) {
        this();
        this.listener = listener;
        this.lifecycle = lifecycle;
    }

    public SubscribedChannelNotificationMenuPresenter() {
        super(NotificationsFragment.NotificationMenu.class);
    }

    @Override
    public void onBind(ViewHolder<ViewAccountSettingNotificationsBinding, NotificationsFragment.NotificationMenu> holder, NotificationsFragment.NotificationMenu menu) {
        // The icon's activated state is read from the stored channel setting on every bind, so it
        // reflects settings rather than the menu model.
        holder.binder.notificationSelectIcon.setActivated(VSettings.isChannelNotificationEnabled());

        holder.binder.notificationSelectIcon.setOnClickListener(v -> {
            // The new value is the inverse of what the icon currently shows, not of the menu
            // model.
            boolean enabled = !holder.binder.notificationSelectIcon.isActivated();
            // The menu model is updated before the permission and network checks, so it can hold a
            // value that was never applied.
            menu.enabled = enabled;

            // Turning notifications on requires the system-level permission first
            if (enabled && !PushHelperLeftover.checkNotificationEnabled((Activity) holder.context)) {
                return;
            }

            // Without a network nothing is saved and the icon keeps its old state; only a toast is
            // shown.
            if (NetworkUtil.isNetworkAvailable()) {
                VSettings.setPushEnabled(enabled);
                VSettings.setChannelNotificationEnabled(enabled);
                VSettings.setCelebCommentNotificationEnabled(enabled);
                VSettings.setCelebPostNotificationEnabled(enabled);
                VSettings.setChatCelebNotificationEnabled(enabled);
                VSettings.setFanshipBenefitNotificationEnabled(enabled);
                VSettings.setCelebInfoNotificationEnabled(enabled);
                // Enabling registers for push; disabling keeps a logged-in user's registration but
                // turns every category off, while a guest is unregistered entirely.
                if (enabled) {
                    PushManager.from(V.getContext()).register();
                } else {
                    if (LoginManager.isLoggedIn()) {
                        PushManager.from(V.getContext()).update(null, false, false, false, false, false, false);
                    } else {
                        PushManager.from(V.getContext()).unregister();
                    }
                }
                // The cached push model is updated only when both the user info and its push
                // settings exist.
                if(null != LoginManager.getUserInfo() && null != LoginManager.getUserInfo().getPush()) {
                    PushSettingInfoModel pushModel = LoginManager.getUserInfo().getPush();
                    pushModel.setPushYn(enabled);
                    pushModel.setCelebCommentYn(enabled);
                    pushModel.setCelebPostYn(enabled);
                    pushModel.setChatCelebYn(enabled);
                    pushModel.setFanshipBenefitYn(enabled);
                    pushModel.setCelebInfoYn(enabled);
                }
                // The icon is flipped only after every setting has been written, so it never shows
                // a value that was rejected.
                holder.binder.notificationSelectIcon.setActivated(enabled);
                if(listener != null){
                    listener.onNotificationSettingChanged(enabled);
                }
            } else {
                Toast.makeText(holder.context, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onCreate(ViewHolder<ViewAccountSettingNotificationsBinding, NotificationsFragment.NotificationMenu> holder) {
        // The toggle is kept so setToggleActivated can change it from outside a bind; before
        // onCreate that call does nothing.
        toggleView = holder.binder.notificationSelectIcon;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_account_setting_notifications;
    }

    public void setToggleActivated(boolean activated) {
        if(null != toggleView) {
            toggleView.setActivated(activated);
        }
    }
}
