package tv.vlive.ui.home.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jakewharton.rxbinding2.view.RxView;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentLaboratoryBinding;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.shared.util.PreferenceManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import tv.vlive.AppSettings;
import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Badge;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.moment.MomentEvent;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.widget.SwitchView;

/**
 * Lab settings screen: a list of preference toggles, a QR-scan button for TV login, and a
 * help/support footer, shown as a RecyclerView built from plain model objects.
 */
public class LaboratoryFragment extends HomeFragment {

    /**
     * Row model for a tappable button; the layout bound to this class reads text and listener.
     */
    public static final class ButtonItem {

        public final CharSequence text;
        public final View.OnClickListener listener;

        public ButtonItem(Context context, @StringRes int res, View.OnClickListener listener) {
            this.text = context.getString(res);
            this.listener = listener;
        }

        public ButtonItem(CharSequence text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }

    /**
     * Row model for one lab toggle backed by a boolean preference; it is also the switch listener,
     * so toggling writes the preference directly.
     */
    public static final class Item implements SwitchView.OnCheckedChangeListener {

        public final CharSequence title;
        public final CharSequence description;
        private final PreferenceManager.BooleanPreference preference;

        public Item(Context context, @StringRes int title, @StringRes int description, PreferenceManager.BooleanPreference preference) {
            this(context.getString(title), context.getString(description), preference);

        }

        public Item(CharSequence title, CharSequence description, PreferenceManager.BooleanPreference preference) {
            this.title = title;
            this.description = description;
            this.preference = preference;
        }

        /**
         * Unlike onCheckedChanged, this does not check for a null preference, so an Item built
         * with null fails when its checked state is read.
         */
        public boolean isChecked() {
            return preference.get(AppSettings.getContext());
        }

        @Override
        public void onCheckedChanged(SwitchView view, boolean checked) {
            // A null preference makes the switch a no-op instead of throwing.
            if (preference != null) {
                preference.set(AppSettings.getContext(), checked);
            }
        }
    }

    /**
     * Marker type only; its presence in the adapter selects the header layout.
     */
    public static final class Header {

    }

    /**
     * Click handlers bound from the footer layout.
     */
    public static final class Footer {

        public void onHelpClick(View view) {
            ActivityUtils.openHelpPage(view.getContext());
            AnalyticsLogger.getInstance().logHelpClick();
        }

        public void onSupportClick(View view) {
            ActivityUtils.openMarket(view.getContext());
        }
    }

    // IntentIntegrator's scan request code
    private static final int QR_SCAN_REQUEST_CODE = 49374;

    private PresenterAdapter adapter;
    private FragmentLaboratoryBinding binding;
    private CompositeDisposable disposables;

    /**
     * Each lab preference is observed so every toggle is logged as an on/off click; error handlers
     * swallow failures so one broken stream does not crash the screen.
     */
    private void observePreferences() {
        disposables.add(AppSettings.Preference.LABS_TV.observe().subscribe(t -> {
            AnalyticsLogger.getInstance().logLabsClick(t ? "click_tv_on" : "click_tv_off");
        }, e -> { }));
        disposables.add(AppSettings.Preference.LABS_BUFFER.observe().subscribe(t -> {
            AnalyticsLogger.getInstance().logLabsClick(t ? "click_buffer_on" : "click_buffer_off");
        }, e -> { }));
        disposables.add(AppSettings.Preference.LABS_PORTRAIT.observe().subscribe(t -> {
            AnalyticsLogger.getInstance().logLabsClick(t ? "click_portrait_on" : "click_portrait_off");
        }, e -> { }));
        // Besides logging, the moment toggle takes effect immediately through MomentEvent.
        disposables.add(AppSettings.Preference.LABS_MOMENT.observe().subscribe(t -> {
            AnalyticsLogger.getInstance().logLabsClick(t ? "click_moment_on" : "click_moment_off");
            MomentEvent.setMomentMode(t);
        }, e -> { }));
        disposables.add(AppSettings.Preference.LABS_NOTI_CENTER.observe().subscribe(t -> {
            AnalyticsLogger.getInstance().logLabsClick(t ? "click_noti_center_on" : "click_noti_center_off");
        }, Functions.emptyConsumer()));
    }

    /**
     * Each model class must be registered with its presenter here before populateItems adds
     * objects of that type.
     */
    private void setupAdapter() {
        adapter = new PresenterAdapter();
        adapter.addPresenter(new BindingPresenter(Header.class, R.layout.view_labs_header));
        adapter.addPresenter(new BindingPresenter(Item.class, R.layout.view_labs_item));
        adapter.addPresenter(new BindingPresenter(ButtonItem.class, R.layout.view_labs_button));
        adapter.addPresenter(new BindingPresenter(Footer.class, R.layout.view_labs_footer));
        adapter.addPresenter(new EmptySpacePresenter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // The disposable container is created here, so observePreferences and onDestroy depend on
        // setupAdapter having run first.
        disposables = new CompositeDisposable();
        disposables.add(RxView.clicks(binding.backImageView)
                .subscribe(o -> openNavigation()));
    }

    /**
     * Row order is header, optional rows, buffer and portrait toggles, the TV-login button, then
     * the footer; every toggle is followed by a 12-unit spacer in the shared background color.
     */
    private void populateItems() {
        int color = Color.parseColor("#f1f1f4");
        adapter.addObject(new Header());
        if (AppSettings.Config.MOMENT_ENABLED) {
            adapter.addObject(new Item(getString(R.string.moment_my_lab_menu)
                    , getString(R.string.moment_my_lab_info)
                    , AppSettings.Preference.LABS_MOMENT));
            adapter.addObject(new EmptySpace(12f, color));
        }
        if (AppSettings.Config.TV_ENABLED) {
            adapter.addObject(new Item(getString(R.string.my_labs_tv)
                    , getString(R.string.my_labs_tv_explain)
                    , AppSettings.Preference.LABS_TV));
            adapter.addObject(new EmptySpace(12f, color));
        }
        // The notification-center toggle appears only when this remote value is true; it defaults
        // to false when unset.
        if (GpopValue.optional_etc_labPushCenter.getBoolean(getContext(), false)) {
            adapter.addObject(new Item(getString(R.string.my_labs_noti_center)
                    , getString(R.string.my_labs_noti_center_expain)
                    , AppSettings.Preference.LABS_NOTI_CENTER));
            adapter.addObject(new EmptySpace(12f, color));
        }
        adapter.addObject(new Item(getString(R.string.my_labs_buffer)
                , getString(R.string.my_labs_buffer_explain)
                , AppSettings.Preference.LABS_BUFFER));
        adapter.addObject(new EmptySpace(12f, color));
        adapter.addObject(new Item(getString(R.string.my_labs_portrait)
                , getString(R.string.my_labs_portrait_explain)
                , AppSettings.Preference.LABS_PORTRAIT));
        adapter.addObject(new EmptySpace(12f, color));
        adapter.addObject(new ButtonItem(getString(R.string.tv_login_title),
                v -> {
                    // Login is required before scanning; the activity is re-checked because the
                    // callback may run after the screen has gone away.
                    LoginManager.loginThen(getActivity(), () -> {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            IntentIntegrator.forSupportFragment(this)
                                    .setOrientationLocked(true)
                                    .setCaptureActivity(QRActivity.class)
                                    .initiateScan();
                        }
                    });

                }));
        adapter.addObject(new Footer());
    }

    private void openNavigation() {
        Screen.onBackPressed(getActivity());
    }

    /**
     * Showing the screen clears the laboratory badge.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            AnalyticsLogger.logScreen("Labs");
            Badge.labsBadge.setVisible(false);
        }
    }

    /**
     * Scan results come back under the integrator's request code; all other results go to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == QR_SCAN_REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
            // A null contents value means the scan was cancelled or produced nothing, so no login
            // request is sent.
            if (result.getContents() != null) {
                // The scanned contents are sent as the TV login token; the request is tied to the
                // fragment's destroy.
                disposeOnDestroy(ApiManager.from(getActivity()).getContentService().tvLogin(result.getContents())
                        .subscribeOn(RxSchedulers.backgroundScheduler())
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe(loginResponse -> {
                            // qr로그인 성공
                            SimpleDialog.builder(getActivity())
                                    .setTitle(R.string.tv_login_success)
                                    .setMessage(R.string.tv_login_success_description)
                                    .show()
                                    .subscribe();
                        }, e -> {
                            // Known API codes only change the log line; the user sees the same
                            // failure dialog for every error.
                            if (e instanceof VApiException) {
                                VApiException ve = (VApiException) e;
                                if (ve.getJustCode() == 3001) {
                                    Log.e("QR Login Exception", "INVALID_USER_REQUEST");
                                } else if (ve.getJustCode() == 4004) {
                                    Log.e("QR Login Exception", "INVALID_AUTH_TOKEN");
                                } else {
                                    Log.e("QR Login Exception", "Unexpected Error Code : " + ve.getJustCode()
                                            + ", Message : " + ve.getMessage());
                                }
                            } else {
                                Log.e("QR Login Exception", "Unexpected Error");
                            }
                            SimpleDialog.builder(getActivity())
                                    .setTitle(R.string.tv_login_fail)
                                    .setMessage(R.string.tv_login_fail_description)
                                    .show()
                                    .subscribe();
                        }));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLaboratoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Disposing before super ends the preference and back-button subscriptions with the fragment.
     */
    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Order matters: setupAdapter creates the adapter and disposables that the next two calls use.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setupAdapter();
        populateItems();
        observePreferences();
    }
}
