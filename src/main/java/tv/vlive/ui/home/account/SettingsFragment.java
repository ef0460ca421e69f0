package tv.vlive.ui.home.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentBackTitleAccountBinding;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.AdTermsAgreementStatus;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.naver.vapp.shared.V;
import tv.vlive.application.ApiManager;
import tv.vlive.application.LocaleManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import com.naver.vapp.ui.common.ThinSpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.widget.SwitchView;

/**
 * Settings screen built as one flat adapter list; toggles write straight to VSettings or
 * V.Preference, and the global PiP toggle is kept in step with the overlay permission on resume,
 * on visibility and on the permission screen's result.
 */
public class SettingsFragment extends HomeFragment implements OnTranslationLanguageMenuItemClickListener {
    private static final int LARGE_SPACE_DP = 12;
    private static final int SMALL_SPACE_DP = 1;
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = 200;

    private FragmentBackTitleAccountBinding binding;
    private PresenterAdapter adapter;


    private SettingToggleItem autoplayItem;
    private SettingToggleItem dataItem;
    private SettingToggleItem popupPlayerItem;
    private SettingToggleItem backgroundAudioItem;
    private SettingToggleItem vodHttpsItem;
    private SettingToggleItem globalPipItem;
    private SettingCheckItem receiveNotiItem;
    private SettingToggleItem translateItem;
    private SettingArrowItem translateLanguageItem;

    // True when the global PiP toggle no longer matches the overlay permission and the stored preference.
    private boolean isPipEnabled() {
        // The toggle shows on but the permission is gone, so the stored state is stale.
        if (!hasOverlayPermission() && globalPipItem.checked) {
            return true;
        }
        // The permission exists and the preference is on but the toggle shows off, so the toggle
        // must be redrawn.
        if (hasOverlayPermission() && V.Preference.GLOBAL_PIP.get(getActivity())
                && !globalPipItem.checked) {
            return true;
        }
        return false;
    }

    @SuppressLint("NewApi")
    private boolean hasOverlayPermission() {
        // With no activity, the answer is false only when global PiP is unsupported; otherwise the
        // null activity still reaches canDrawOverlays.
        if (getActivity() == null) {
            if (!V.Config.SUPPORT_GLOBAL_PIP) {
                return false;
            }
        }
        return CaptionTextFormatter.canDrawOverlays(getActivity());
    }

    @Override
    public void onLanguageSettingClick() {
        // Commit can throw once the fragment state is saved; the error is logged and the language
        // screen just does not open.
        try {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .replace(binding.containerLayout.getId(), new SettingsTranslationSelectFragment())
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "SettingsFragment.onTranslationLanguageMenuClicked", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The permission screen returns no usable result code, so the permission is queried again
        // and both the toggle and the preference follow it.
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE && globalPipItem != null) {
            boolean pipChecked;
            if (hasOverlayPermission()) {
                pipChecked = true;
                globalPipItem.checked = true;
            } else {
                pipChecked = false;
                globalPipItem.checked = false;
            }

            V.Preference.GLOBAL_PIP.set(getActivity(), pipChecked);
            adapter.notifyItemChanged(adapter.indexOf(globalPipItem));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentBackTitleAccountBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only switches a shown-on toggle off; a granted permission never turns it on here.
        if (globalPipItem != null && adapter != null && globalPipItem.checked && !hasOverlayPermission()) {
            globalPipItem.checked = false;
            V.Preference.GLOBAL_PIP.set(getActivity(), globalPipItem.checked);
            adapter.notifyItemChanged(adapter.indexOf(globalPipItem));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.containerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.account_background));
        binding.titleLayout.titleTextView.setText(getString(R.string.my_appsettings).toUpperCase());
        binding.titleLayout.backButton.setOnClickListener(v -> Screen.onBackPressed(getActivity()));
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new BindingPresenter(SettingToggleItem.class, R.layout.view_settings_toggle_item));
        adapter.addPresenter(new BindingPresenter(SettingArrowItem.class, R.layout.view_settings_arrow_item));
        adapter.addPresenter(new BindingPresenter(SettingCheckItem.class, R.layout.view_settings_check_item));
        adapter.addPresenter(new BindingPresenter(SettingJustText.class, R.layout.view_settings_just_text));
        adapter.addPresenter(new BindingPresenter(BoldSpace.class, R.layout.account_blank_card));
        adapter.addPresenter(new BindingPresenter(ThinSpace.class, R.layout.account_thin_blank_card));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new TitleScrollListener(binding.titleLayout.getRoot()));

        // List order below is display order; spacers are separate adapter rows, so each section
        // adds its own ThinSpace or BoldSpace after its item.
        adapter.addObject(new EmptySpace(48.0F));

        // The autoplay subtitle depends on both autoplay and data settings, so both listeners
        // refresh it.
        autoplayItem = new SettingToggleItem(R.string.setting_autoplay, getAutoplayGuideRes(), VSettings.isDailyAlarm())
                .setChangeListener(checked -> {
                    VSettings.setDailyAlarm(checked);
                    autoplayItem.subtitleRes.set(getAutoplayGuideRes());
                });
        dataItem = new SettingToggleItem(R.string.enable_data, 0, VSettings.isChatAlarm())
                .setChangeListener(checked -> {
                    VSettings.setChatAlarm(checked);
                    autoplayItem.subtitleRes.set(getAutoplayGuideRes());
                });

        adapter.addObject(new BoldSpace(LARGE_SPACE_DP));
        // The mirror mode block appears only for users in auth channels.
        if (LoginManager.hasInAuthChannels()) {
            adapter.addObject(new SettingToggleItem(R.string.setting_mirrormode_title, 0, V.Preference.MIRROR_MODE.get(getActivity()))
                    .setChangeListener(checked -> V.Preference.MIRROR_MODE.set(getActivity(), checked)));
            adapter.addObject(new ThinSpace(SMALL_SPACE_DP));
            adapter.addObject(new SettingJustText(getString(R.string.setting_mirrormode_description)));
            adapter.addObject(new BoldSpace(LARGE_SPACE_DP));
        }
        if (LoginManager.isLoggedIn()) {
            adapter.addObject(new SettingArrowItem(R.string.notifications, 0)
                    .setOnClickAction(() -> {
                        Screen.Notifications.pushPlain(getActivity());
                    }));
            adapter.addObject(new ThinSpace(SMALL_SPACE_DP));
        }

        if (V.Config.SUPPORT_AUTOPLAY) {
            adapter.addObject(autoplayItem);
            adapter.addObject(new ThinSpace(SMALL_SPACE_DP));
        }
        adapter.addObject(dataItem);
        adapter.addObject(new ThinSpace(SMALL_SPACE_DP));
        if (V.Config.SUPPORT_POPUP_PLAYER && PlayerManager.isHighResolutionDevice()) {
            popupPlayerItem = new SettingToggleItem(R.string.popup_player, 0,
                    V.Preference.POPUP_PLAYER.get(getActivity()))
                    .setChangeListener(checked -> {
                        V.Preference.POPUP_PLAYER.set(getActivity(), checked);
                        // Turning the popup player off also closes any background player at once.
                        if (!checked) PlayerManager.stopPlayer();
                    });
            adapter.addObject(popupPlayerItem);
            adapter.addObject(new ThinSpace(SMALL_SPACE_DP));
        }
        if (V.Config.SUPPORT_BACKGROUND_AUDIO) {
            backgroundAudioItem = new SettingToggleItem(R.string.back_Auodio, 0,
                    V.Preference.BACKGROUND_AUDIO.get(getActivity()))
                    .setChangeListener(checked -> {
                        V.Preference.BACKGROUND_AUDIO.set(getActivity(), checked);
                        // Closed only if background audio is actually playing, unlike the popup
                        // player switch.
                        if (!checked && PlayerManager.isBackgroundPlaybackRunning()) {
                            PlayerManager.stopPlayer();
                        }
                    });
            adapter.addObject(backgroundAudioItem);
            adapter.addObject(new ThinSpace(SMALL_SPACE_DP));
        }
        adapter.addObject(new EmptySpace(LARGE_SPACE_DP));
        vodHttpsItem = new SettingToggleItem(R.string.vod_https, R.string.vod_https_desc,
                VSettings.isHdEnabled())
                .setChangeListener(VSettings::setHdEnabled);
        adapter.addObject(vodHttpsItem);
        adapter.addObject(new EmptySpace(LARGE_SPACE_DP));
        adapter.addObject(new ThinSpace(SMALL_SPACE_DP));
        if (LoginManager.isLoggedIn()) {
            if (V.Config.SUPPORT_GLOBAL_PIP) {
                // Clear a stale preference before building the toggle, so the toggle never starts
                // on without the permission.
                if (!hasOverlayPermission()) {
                    V.Preference.GLOBAL_PIP.set(getActivity(), false);
                }

                adapter.addObject(new EmptySpace(LARGE_SPACE_DP));

                globalPipItem = new SettingToggleItem(R.string.global_pip, R.string.global_pip_desc,
                        V.Preference.GLOBAL_PIP.get(getActivity()))
                        .setChangeListener(checked -> {
                            // With permission the choice is stored directly; without it the
                            // preference is left unchanged and the user is sent to the system
                            // overlay settings.
                            if (hasOverlayPermission()) {
                                V.Preference.GLOBAL_PIP.set(getActivity(), checked);
                            } else {
                                new VDialogBuilder(getActivity())
                                        .setMessage(R.string.global_pip_explain)
                                        .setTitle(R.string.global_pip)
                                        .setPositiveButton2(R.string.ok, (dialog, which) -> {
                                            // Every way out of the dialog marks the permission as
                                            // asked.
                                            V.Preference.GLOBAL_PIP_PERMISSION_ASKED.set(getActivity(), true);
                                            Intent globalPipIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                                    Uri.parse("package:" + getActivity().getPackageName()));
                                            startActivityForResult(globalPipIntent, OVERLAY_PERMISSION_REQUEST_CODE);
                                            dialog.dismiss();
                                        })
                                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                            V.Preference.GLOBAL_PIP_PERMISSION_ASKED.set(getActivity(), true);
                                            // Cancel and back press reset only the toggle row; the
                                            // preference was never written, so nothing else is
                                            // undone.
                                            globalPipItem.checked = false;
                                            adapter.notifyItemChanged(adapter.indexOf(globalPipItem));
                                            dialog.dismiss();
                                        })
                                        .setOnCancelListener((DialogInterface.OnCancelListener) dialog -> {
                                            V.Preference.GLOBAL_PIP_PERMISSION_ASKED.set(getActivity(), true);
                                            globalPipItem.checked = false;
                                            adapter.notifyItemChanged(adapter.indexOf(globalPipItem));
                                        })
                                        .show();
                            }
                        });
                adapter.addObject(globalPipItem);
                adapter.addObject(new EmptySpace(LARGE_SPACE_DP));
                adapter.addObject(new ThinSpace(SMALL_SPACE_DP));
            }
            // Built whenever logged in, but added to the list only for Korea; its click handler
            // reads checked before any change.
            receiveNotiItem = new SettingCheckItem(R.string.receive_noti, R.string.event_agreement_settings_sub,
                    LoginManager.getAdTerms() == AdTermsAgreementStatus.AGREE)
                    .setOnClickAction(() -> {
                        // Checked means agreed, so a click asks to withdraw; unchecked agrees at
                        // once without a dialog.
                        if (receiveNotiItem.checked.get()) {
                            showMarketingAgreeDialog();
                        } else {
                            updateUserAdTerms(true);
                        }
                    });

            if (ModelManager.INSTANCE.getInitModel().isKorea()) {
                adapter.addObject(receiveNotiItem);
            }
        }

        // The language name is shown only while translation is on; otherwise the row value is
        // empty.
        translateLanguageItem = new SettingArrowItem(R.string.translate_language, R.string.translate_language_description,
                VSettings.isSubtitleEnabled() ? LocaleManager.getLanguageNameByCode(VSettings.getLanguageCode()) : "")
                .setOnClickAction(() -> onLanguageSettingClick());
        translateItem = new SettingToggleItem(R.string.chat_translate, 0, VSettings.isSubtitleEnabled())
                .setChangeListener(checked -> {
                    VSettings.setSubtitleEnabled(checked);

                    if (checked) {
                        translateLanguageItem.value.set(LocaleManager.getLanguageNameByCode(VSettings.getLanguageCode()));
                        Toast.makeText(SettingsFragment.this.getActivity(), R.string.translate_auto, Toast.LENGTH_SHORT).show();
                        AnalyticsLogger.getInstance().sendTranslateOn();
                    } else {
                        Toast.makeText(SettingsFragment.this.getActivity(), R.string.translate_auto_off, Toast.LENGTH_SHORT).show();
                        AnalyticsLogger.getInstance().sendTranslateOff();
                    }

                });
        adapter.addObject(new BoldSpace(LARGE_SPACE_DP));
        adapter.addObject(translateItem);
        adapter.addObject(new ThinSpace(SMALL_SPACE_DP));
        adapter.addObject(new EmptySpace(LARGE_SPACE_DP));
        adapter.addObject(translateLanguageItem);
        adapter.addObject(new EmptySpace(LARGE_SPACE_DP));
        adapter.addObject(new BoldSpace(24.0F));
        // Loads the translate config after the list exists, since the callback updates
        // translateItem and translateLanguageItem.
        loadTranslateConfig();
    }

    @Override
    public void onLanguageMenuClosed() {
        translateLanguageItem.value.set(LocaleManager.getLanguageNameByCode(VSettings.getLanguageCode()));
        adapter.notifyItemChanged(adapter.indexOf(translateLanguageItem));
    }

    @Override
    public boolean handleBackPress() {
        // A child screen such as the language picker gets the back press first; if it does not
        // consume it, it is popped.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            Fragment fragment = getChildFragmentManager().findFragmentById(binding.containerLayout.getId());
            if (fragment instanceof HomeFragment) {
                if (((HomeFragment) fragment).handleBackPress()) {
                    return true;
                }
            }

            getChildFragmentManager().popBackStack();
            return true;
        }
        return super.handleBackPress();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            AnalyticsLogger.sendScreen("App_setting");
            if (autoplayItem != null && adapter != null) {
                autoplayItem.subtitleRes.set(getAutoplayGuideRes());
            }
            // The data setting can change elsewhere, so it is re-read each time the screen becomes
            // visible.
            if (dataItem != null && adapter != null && dataItem.checked != VSettings.isChatAlarm()) {
                dataItem.checked = VSettings.isChatAlarm();
                adapter.notifyItemChanged(adapter.indexOf(dataItem));
            }
            // Only redraws when isPipEnabled reports a mismatch; the toggle and preference then
            // both take the permission state.
            if (V.Config.SUPPORT_GLOBAL_PIP && globalPipItem != null && adapter != null && isPipEnabled()) {
                globalPipItem.checked = hasOverlayPermission();
                V.Preference.GLOBAL_PIP.set(getActivity(), hasOverlayPermission());
                adapter.notifyItemChanged(adapter.indexOf(globalPipItem));
            }
        }
    }

    private void loadTranslateConfig() {
        disposeOnDestroy(
                LocaleManager.from(getActivity())
                        .updateTranslateConfig(true)
                        .observeOn(RxSchedulers.mainThread())
                        .subscribeOn(RxSchedulers.io())
                        .subscribe(result -> {
                            // Config refresh can change the subtitle setting, so the toggle is
                            // re-read from VSettings.
                            translateItem.checked = VSettings.isSubtitleEnabled();
                            // An empty language name keeps the current value instead of clearing
                            // the row.
                            if (!TextUtils.isEmpty(LocaleManager.getLanguageNameByCode(VSettings.getLanguageCode()))) {
                                translateLanguageItem.value.set(LocaleManager.getLanguageNameByCode(VSettings.getLanguageCode()));
                            }
                            adapter.notifyItemChanged(adapter.indexOf(translateItem));
                        })
        );
    }

    private void showMarketingAgreeDialog() {
        Dialog agreeDialog = new VDialogBuilder(getActivity())
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle(getActivity().getString(R.string.marketing_agree_title))
                .setMessage(R.string.marketing_disagree)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton2(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    updateUserAdTerms(false);
                })
                .create();

        // Showing a dialog on a window that is gone throws BadTokenException; the dialog is then
        // just not shown.
        try {
            agreeDialog.show();
        } catch (WindowManager.BadTokenException e) {
            // no-op
        }
    }

    private void updateUserAdTerms(final boolean isAgree) {
        disposeOnDestroy(ApiManager.from(getActivity())
                .getContentService()
                .putUserAdTerms(isAgree, AntiSingletonCompat.getPlaybackRegion(getActivity()), AntiSingletonCompat.getPlaybackLocale(getActivity()))
                .flatMapCompletable(updateResponse -> LoginManager.refreshUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            // The checkbox moves only after the server accepts and the user
                            // refresh completes.
                            VDialogHelper.showMarketingAgreementDialog(getActivity(), isAgree);
                            receiveNotiItem.checked.set(isAgree);
                            adapter.notifyItemChanged(adapter.indexOf(receiveNotiItem));
                        },
                        error -> {
                            VDialogHelper.showTemporaryErrorNoFinishDialog(getActivity());
                            // On failure the box is shown unchecked, whatever it showed before.
                            receiveNotiItem.checked.set(false);
                            adapter.notifyItemChanged(adapter.indexOf(receiveNotiItem));
                        }
                ));
    }

    @StringRes private int getAutoplayGuideRes() {
        // The guide appears only when autoplay is on and the data setting is off, otherwise no
        // subtitle (0).
        if (!VSettings.isChatAlarm() && VSettings.isDailyAlarm()) {
            return R.string.settings_autoplay_guide;
        }
        return 0;
    }

    @BindingAdapter("topDownMargin")
    public static void setTopDownMargin(ConstraintLayout constraintLayout, boolean enabled) {
        // Keeps the existing layout params and sets 14dp top and bottom margins when enabled, none
        // otherwise.
        ViewGroup.MarginLayoutParams params = constraintLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) constraintLayout.getLayoutParams()
                : new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        int margin = enabled ? DimensionUtils.dpToPx(constraintLayout.getContext(), 14.0F) : 0;
        params.setMargins(params.leftMargin, margin, params.rightMargin, margin);
        constraintLayout.setLayoutParams(params);
    }

    @BindingAdapter("activated")
    public static void setActivatedState(ImageView imageView, boolean activated) {
        imageView.setActivated(activated);
    }

    /**
     * Base row data: title and an observable subtitle, where 0 means no subtitle.
     */
    private static abstract class SettingItem {
        public final ObservableInt subtitleRes = new ObservableInt(0);

        @StringRes
        public int titleRes;
    }

    public static class SettingArrowItem extends SettingItem {
        public final ObservableField<String> value = new ObservableField<>("");
        private Runnable clickAction;

        SettingArrowItem(@StringRes int title, @StringRes int subtitle) {
            super();
            this.titleRes = title;
            this.subtitleRes.set(subtitle);
        }

        SettingArrowItem(@StringRes int title, @StringRes int subtitle, String value) {
            this(title, subtitle);
            this.value.set(value);
        }

        SettingArrowItem setOnClickAction(Runnable clickAction) {
            this.clickAction = clickAction;
            return this;
        }

        public final void onClick(View view) {
            if (clickAction != null) {
                clickAction.run();
            }
        }
    }

    public static class SettingCheckItem extends SettingItem {
        public final ObservableBoolean checked = new ObservableBoolean(false);
        private Runnable clickAction;

        SettingCheckItem(@StringRes int title, @StringRes int subtitle) {
            super();
            this.titleRes = title;
            this.subtitleRes.set(subtitle);
        }

        SettingCheckItem(@StringRes int title, @StringRes int subtitle, boolean checked) {
            this(title, subtitle);
            this.checked.set(checked);
        }

        SettingCheckItem setOnClickAction(Runnable clickAction) {
            this.clickAction = clickAction;
            return this;
        }

        public final void onClick(View view) {
            if (clickAction != null) {
                clickAction.run();
            }
        }
    }

    public static class SettingJustText {
        public final String text;

        public SettingJustText(String text) {
            this.text = text;
        }
    }

    public static class SettingToggleItem extends SettingItem implements SwitchView.OnCheckedChangeListener {
        /**
         * A plain field, not observable: code that sets it directly must call notifyItemChanged to
         * redraw the switch.
         */
        public boolean checked = false;
        private Consumer<Boolean> changeListener;

        SettingToggleItem(@StringRes int title, @StringRes int subtitle) {
            this(title, subtitle, false);
        }

        SettingToggleItem(@StringRes int title, @StringRes int subtitle, boolean checked) {
            super();
            this.titleRes = title;
            this.subtitleRes.set(subtitle);
            this.checked = checked;
        }

        SettingToggleItem setChangeListener(Consumer<Boolean> changeListener) {
            this.changeListener = changeListener;
            return this;
        }

        @Override
        public void onCheckedChanged(SwitchView switchView, boolean isChecked) {
            // Ignores callbacks that repeat the stored state, so rebinding a row does not run its
            // listener again.
            if (checked == isChecked) {
                return;
            }
            checked = isChecked;
            if (changeListener != null) {
                try {
                    // Listener exceptions are swallowed; checked stays at the new value even if
                    // the setting was not saved.
                    changeListener.accept(isChecked);
                } catch (Exception e) {
                    // no-op
                }
            }
        }
    }
}
