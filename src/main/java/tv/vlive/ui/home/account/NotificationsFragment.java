package tv.vlive.ui.home.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.helper.ToastHelper;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentBackTitleAccountBinding;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.setting.VSettings;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.internal.functions.Functions;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;
import tv.vlive.push.PermissionDeniedEvent;
import tv.vlive.push.PushHelperLeftover;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import com.naver.vapp.ui.common.ThinSpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.OnNotifyNotification;
import tv.vlive.ui.presenter.SubscribedChannelNotificationDetailPresenter;
import tv.vlive.ui.presenter.SubscribedChannelNotificationMenuPresenter;

/**
 * Notification settings screen. detailModel stays directly after menuModel in the adapter only
 * while push notifications are enabled, and is taken out otherwise.
 */
public class NotificationsFragment extends HomeFragment
        implements OnSettingNotificationClickListener, OnNotifyNotification {

    private FragmentBackTitleAccountBinding binding;
    private PresenterAdapter adapter;
    private SubscribedChannelNotificationMenuPresenter menuPresenter;
    private SubscribedChannelNotificationDetailPresenter detailPresenter;
    private NotificationMenu menuModel;
    private NotificationDetailModel detailModel;

    /**
     * How far the title bar is shifted up, clamped between 0 and the bar's measured height.
     */
    private int scrollOffset = 0;
    /**
     * Blocks a second push reset until the result of the first one comes back.
     */
    private boolean resetInProgress = false;

    /**
     * Called on a denied permission and on reset failure; all it does is remove the detail row.
     */
    private void trackScreen() {
        removeDetailItem();
    }

    /**
     * Does nothing when the detail row is already absent.
     */
    private void removeDetailItem() {
        int index = adapter.indexOf(detailModel);
        if (index != -1) {
            adapter.remove(index);
        }
    }

    /**
     * Brings the list in line with the stored push setting each time the screen changes
     * visibility, since the setting can change elsewhere. The title bar is un-shifted here, but
     * scrollOffset is left as it was.
     */
    @Override
    public void onVisibilityChanged(boolean displayed) {
        binding.titleLayout.getRoot().setTranslationY(0);
        if (VSettings.isPushAllowed()) {
            if (adapter.indexOf(detailModel) == -1) {
                int menuIndex = adapter.indexOf(menuModel);
                adapter.addObject(menuIndex + 1, detailModel);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            int detailIndex = adapter.indexOf(detailModel);
            if (detailIndex != -1) {
                adapter.remove(detailIndex);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuModel = new NotificationMenu(VSettings.isPushAllowed());
        detailModel = new NotificationDetailModel(VSettings.isPushAllowed());
        // Subscribed for the fragment's lifetime; errors from the bus are passed to Functions.emptyConsumer().
        disposeOnDestroy(RxBus.from(V.getContext())
                .ofType(PermissionDeniedEvent.class)
                .subscribe(event -> trackScreen(), Functions.emptyConsumer()));
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentBackTitleAccountBinding.inflate(inflater, container, false);
        binding.containerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.account_background));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding.titleLayout.titleTextView.setText(getString(R.string.notifications).toUpperCase());
        binding.titleLayout.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Screen.onBackPressed(getActivity());
            }
        });
        // Presenters are registered before any objects are added. EmptySpacePresenter is
        // registered twice as written.
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        menuPresenter = new SubscribedChannelNotificationMenuPresenter(this, lifecycle());
        detailPresenter = new SubscribedChannelNotificationDetailPresenter(this, lifecycle());
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(menuPresenter);
        adapter.addPresenter(detailPresenter);
        adapter.addPresenter(new BindingPresenter(
                Empty.class, R.layout.view_notifications_information_card));
        adapter.addPresenter(new BindingPresenter(
                RegistrationItem.class, R.layout.view_advanced_setting_registration_item, this));
        adapter.addPresenter(new BindingPresenter(
                BoldSpace.class, R.layout.account_blank_card));
        adapter.addPresenter(new BindingPresenter(
                ThinSpace.class, R.layout.account_thin_blank_card));
        // Row order: top space, menu, optional detail, information card, registration item, then
        // spacers. Code that inserts the detail row depends on it sitting right after the menu.
        adapter.addObject(new EmptySpace(48.0F));
        adapter.addObject(menuModel);
        if( VSettings.isPushAllowed() ) {
            adapter.addObject(detailModel);
        }
        adapter.addObject(new Empty());
        adapter.addObject(new RegistrationItem());
        adapter.addObject(new ThinSpace(1.0F));
        adapter.addObject(new BoldSpace(30.0F));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Moves the title bar up as the list scrolls by dy. For example, a 120px bar with offset
        // 100 and dy 50 is clamped to 120, and dy -150 from there is clamped to 0.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null || layoutManager.getItemCount() == 0) {
                    return;
                }
                if (binding.titleLayout == null) {
                    return;
                }
                if (dy == 0) {
                    return;
                }
                int measuredHeight = binding.titleLayout.getRoot().getMeasuredHeight();
                int offset = scrollOffset + dy;
                if (offset < 0) {
                    offset = 0;
                }
                if (offset > measuredHeight) {
                    offset = measuredHeight;
                }
                binding.titleLayout.getRoot().setTranslationY(-offset);
                scrollOffset = offset;
            }
        });
    }

    /**
     * A detail row is added only when one is not already present. On any change the title bar is
     * shown again and the whole list rebound.
     */
    @Override
    public void onNotificationSettingChanged(boolean enableSetting) {

        if (enableSetting) {
            if (adapter.indexOf(detailModel) == -1) {
                int menuIndex = adapter.indexOf(menuModel);
                adapter.addObject(menuIndex + 1, detailModel);
            }
            ToastHelper.show(R.string.set_noti, Toast.LENGTH_SHORT);
        } else {
            int index = adapter.indexOf(detailModel);
            if (index != -1) {
                adapter.remove(index);
                ToastHelper.show(R.string.alert_off, Toast.LENGTH_SHORT);
            }
        }
        binding.titleLayout.getRoot().setTranslationY(0);
        scrollOffset = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the detail row when the setting is turned off, and does not add anything back when
     * the setting is turned on.
     */
    @Override
    public void onNotify(boolean enableSetting) {
        int index = adapter.indexOf(menuModel);
        if (index != -1) {
            if (!enableSetting) {
                removeDetailItem();
            }
            menuPresenter.setToggleActivated(enableSetting);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires login and system notification permission. When push is off, the user confirms a
     * dialog first, and the detail row is inserted right away, before the reset result arrives.
     */
    public void onPushSettingClick(final View view) {
        if (!LoginManager.isLoggedIn()) {
            Toast.makeText(getContext(), R.string.please_login, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PushHelperLeftover.checkNotificationEnabled(getActivity())) {
            return;
        }
        if (!VSettings.isPushAllowed()) {
            PushHelperLeftover.showUpdateNotificationDialog(getActivity(), new Runnable() {
                @Override public void run() {
                    resetPush(view);
                    int index = adapter.indexOf(detailModel);
                    if (index < 0) {
                        int menuIndex = adapter.indexOf(menuModel);
                        adapter.addObject(menuIndex + 1, detailModel);
                        ToastHelper.show(R.string.set_noti, Toast.LENGTH_SHORT);
                    }
                }
            }, null);
        } else {
            resetPush(view);
        }
    }

    private void resetPush(View view) {
        resetPushSettings(new Runnable() {
            @Override public void run() {
                Toast.makeText(getContext(), R.string.push_update_done, Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }
        }, view);
    }

    /**
     * Resets the push settings; runs the callback on the UI thread when the reset succeeds.
     */
    private void resetPushSettings(final Runnable callback, View view) {
        if (resetInProgress) {
            return;
        }
        resetInProgress = true;
        binding.loadingView.setVisibility(View.VISIBLE);
        // The in-progress flag is cleared before the activity check, so a reset that finishes
        // after the screen closes still unblocks later resets.
        PushManager.OnResetCompleteCallback listener = resultCode -> {
            resetInProgress = false;
            final Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            binding.loadingView.setVisibility(View.GONE);
            switch (resultCode) {
                case SUCCESS:
                    if (callback != null) {
                        // Posted through runOnUiThread because the reset callback's thread is not
                        // fixed here.
                        activity.runOnUiThread(callback);
                    }
                    break;
                case ERROR:
                    Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                    // On failure the detail row is removed, even if it was just added in
                    // onPushSettingClick.
                    trackScreen();
                    break;
                case UNKNOWN_REMOTE_ERROR:
                    Toast.makeText(getContext(), R.string.toast_unable_noti, Toast.LENGTH_SHORT).show();
                    trackScreen();
                    break;
                default:
                    break;
            }
        };
        PushManager.from(V.getContext()).reset(listener);
    }

    public static class NotificationDetailModel {

        public boolean enabled;

        public NotificationDetailModel(boolean enabled) {
            this.enabled = enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class NotificationMenu {

        public boolean enabled;

        public NotificationMenu(boolean enabled) {
            this.enabled = enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * 알림 목록 전용 아이템 모델
     */
    private static class RegistrationItem extends ViewModel {

    }
}
