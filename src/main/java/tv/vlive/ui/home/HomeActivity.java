package tv.vlive.ui.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObservableValue;
import com.naver.support.util.PerformanceUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.ActivityHomeBinding;
import com.naver.vapp.debug.DebugSettings;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.AuthChannel;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.FragmentUtils;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.PreferenceManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;
import com.navercorp.vlive.uisupport.utils.RxBus;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.Event;
import tv.vlive.application.PushManager;
import tv.vlive.application.UploadManager;
import tv.vlive.database.PushLogManager;
import tv.vlive.feature.playback.PlaybackSettings;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.model.vstore.Tab;
import tv.vlive.push.PermissionDeniedEvent;
import tv.vlive.push.PushPermissions;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.account.KMyFragment;
import tv.vlive.ui.home.account.MyFanshipFragment;
import tv.vlive.ui.home.discover.DiscoverFragment;
import tv.vlive.ui.home.feed.FeedFragment;
import tv.vlive.ui.home.feed.FeedViewModel;
import tv.vlive.ui.home.navigation.Pier;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.observer.AdAgreeObserver;
import tv.vlive.ui.home.observer.EmailRegisterObserver;
import tv.vlive.ui.home.observer.GiftCoinObserver;
import tv.vlive.ui.home.observer.HomeObserver;
import tv.vlive.ui.home.observer.MoaObserver;
import tv.vlive.ui.home.overlay.CoachOverlay;
import tv.vlive.ui.home.overlay.CoachOverlayFragment;
import tv.vlive.ui.home.overlay.HomeCoachOverlayFragment;
import tv.vlive.ui.home.overlay.LanguageFilterOverlay;
import tv.vlive.ui.home.record.RecordFragment;
import tv.vlive.ui.home.store.StoreFragment;
import tv.vlive.ui.home.web.HomeCompat;
import tv.vlive.ui.playback.HomeActivityPlaybackDelegate;
import tv.vlive.ui.playback.PlaybackActivityDelegate;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.AppUpdateUtil;
import tv.vlive.util.GpopUpdateChecker;
import tv.vlive.util.dfm.DfmUtil;
import tv.vlive.util.gson.GsonUtil;

public class HomeActivity extends BaseActivity {


    private final String logTag3 = HomeActivity.class.getCanonicalName();
    private ActivityHomeBinding binding;

    private HomeCompat homeCompat;
    private Disposable broadcastDisposable;
    private List<HomeObserver> observers;
    private PlaybackActivityDelegate<HomeActivity> playbackDelegate;

    private final ObservableValue<Boolean> feedVisibleState = ObservableValue.newEmpty();
    // Portrait (true) or landscape (false), kept up to date from onCreate and onConfigurationChanged.
    private final ObservableValue<Boolean> portrait = ObservableValue.newEmpty();


    private FeedFragment feedFragment;
    private DiscoverFragment discoverFragment;
    private StoreFragment storeFragment;
    private KMyFragment myFragment;

    private boolean coachMarkShown = false;

    private Observable pendingObservable;
    private int systemUiVisibility;

    private void observePermissionResults(){
        // Only results for request code 5 are handled here, which is the code used by
        // requestNotificationPermission.
        addDisposables(
                RxBus.get(this)
                .filter(object -> object instanceof RequestPermissionResultEvent)
                .cast(RequestPermissionResultEvent.class)
                .filter(event -> event.getRequestCode() == 5)
                .subscribe(event -> handlePermissionResult(event), Functions.emptyConsumer())
        );

        // Permissions are read from the application-wide bus and then handled on the main thread.
        // The saved request is removed before checking, so onResume does not send it again.
        addDisposables(RxBus.get(V.context())
                .filter(object -> object instanceof PushPermissions)
                .cast(PushPermissions.class)
                .map(PushPermissions::getPermissions)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(permissions -> {
                    V.Preference.PUSH_PERMISSIONS.remove(V.context());
                    //조건부 체크 -- 마시멜로우 이후 버전 체크 및 타겟SDK버전
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                        // Despite its name, this list collects the permissions that are not yet
                        // granted. The dialog appears only when at least one of them is missing.
                        List<String> granted = new ArrayList<>();
                        for (String permission : permissions) {
                            if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(permission)) {
                                granted.add(permission);
                            }
                        }
                        if (!ListUtils.isEmpty(granted)) {
                            // Asks for the whole original set again, not only the missing
                            // permissions.
                            requestNotificationPermission(permissions);
                        }
                    }
                }, Functions.emptyConsumer()));
    }

    private void logCameraClick() {
        BALog log = new BALog().setSceneId("tab_home").setAction(BAAction.CLICK).setClassifier("camera_icon");
        List<AuthChannel> channels = LoginManager.getAuthChannels();
        if (!ListUtils.isEmpty(channels)) {
            AuthChannel channel = channels.get(0);
            log.putExtra("channel_id", channel.channelSeq);
        }
        log.send();
    }

    public boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The current portrait state, then each change.
     */
    public Observable<Boolean> observePortrait() {
        return portrait.observeWithCurrent();
    }

    /**
     * Portrait state changes only.
     */
    public Observable<Boolean> orientationChanges() {
        return portrait;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        portrait.setValue(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If the base onCreate throws, setup stops early. Later lifecycle methods must therefore
        // cope with binding, observers and playbackDelegate being null.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        portrait.setValue(isPortrait());
        // Without init data the app restarts instead of building the home screen.
        if (ModelManager.INSTANCE.getInitModel() == null) {
            VApplication.restart();
            return;
        }
        if (isFinishing()) {
            return;
        }
        //-- 스킴으로 진입 시 페이드 전환
        if (VSchemeWrapper.isRunnable(getIntent())) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        observeHomeCoachMarkOverlay();
        showHomeCoachOverlayIfNeeded();


        homeCompat = new HomeCompat(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);


        feedFragment = new FeedFragment();
        discoverFragment = new DiscoverFragment();
        storeFragment = new StoreFragment();
        myFragment = new KMyFragment();

        // Tab ordinals are used as the keys for the tab host, so select calls must pass the
        // ordinal of a tab added here.
        pier = Pier.builder(this, getSupportFragmentManager())
                .addBoat(HomeTab.Feed.ordinal(), binding.feedContainer, feedFragment)
                .addBoat(HomeTab.Discover.ordinal(), binding.discoverContainer, discoverFragment)
                .addBoat(HomeTab.Store.ordinal(), binding.storeContainer, storeFragment)
                .addBoat(HomeTab.My.ordinal(), binding.myContainer, myFragment)
                .build();



        ((HomeBottomView) binding.tabBar).setOnTabListener((tab)->{
            // VToday has no container. It opens a web page and leaves the selected tab as it is.
            if (tab.equals(HomeTab.VToday)) {
                if (V.Config.isRelease()) {
                    ActivityUtils.openWebPage(this, V.Contract.V_TODAY_URL);
                } else {
                    String todayUrl = V.Contract.V_TODAY_URL;
                    if (DebugSettings.isGfpAdEnabled()) {
                        todayUrl = todayUrl + "?gfpAdEnabled=true";
                    }
                    ActivityUtils.openWebPage(this, todayUrl);
                }
            } else {
                pier.select(tab.ordinal());
            }
        });

        //-- feed동기화 처리(FAB)
        binding.broadcastButton.setAlpha(0);
        binding.broadcastButton.setVisibility(View.GONE);
        binding.broadcastButton.setOnClickListener(v -> startBroadcast());

        // The broadcast button is shown only while the feed is visible and the user owns an auth
        // or service channel.
        addDisposables(feedVisibleState
                .observeWithCurrent()
                .map((b) -> b && (LoginManager.hasInAuthChannels() || LoginManager.hasServiceChannel()))
                .subscribe((b)->{
                    binding.broadcastButton.setClickable(b);
                    AnimationUtils.animateVisibility(binding.broadcastButton, b);
                }));

        //-- observer등록
        observers = new ArrayList<>();
        observers.add(new MoaObserver(this));
        observers.add(new GiftCoinObserver(this));
        observers.add(new EmailRegisterObserver(this));
        observers.add(new AdAgreeObserver(this));

        // Logged-in users start on Feed and everyone else on Discover. Scheme handling runs after
        // the first tab is chosen in both cases.
        if (LoginManager.isLoggedIn()) {
            selectTab(HomeTab.Feed);
            handleSchemeIntent();
        } else {
            selectTab(HomeTab.Discover);
            handleSchemeIntent();
        }
        binding.panelLayout.setEnabled(false);
        binding.panelContainer.setVisibility(View.GONE);
        playbackDelegate = new HomeActivityPlaybackDelegate(this);

        //--observer
        observeCoachOverlay();
        observeNavigationEvents();

        //--overlay
        LanguageFilterOverlay.showFilterOverlay(this, getSupportFragmentManager(), R.id.front_overlay);

        if (V.Version.LOLLIPOP && PerformanceUtils.isPowerSaving(this)) {
            Toast.makeText(this, R.string.energy_mode_explain, Toast.LENGTH_LONG).show();
        }
        // Saves the starting system UI flags so they can be restored when returning to portrait
        // outside fullscreen playback.
        systemUiVisibility = binding.contentLayout.getSystemUiVisibility();
        addDisposables(
                orientationChanges()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((isPortrait) -> {
                            if (isPortrait && !V2PlaybackContext.getInstance(this).isFullScreen()) {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                            }
                        }, (e) -> {
                            LogManager.error(logTag3, "Orientation Changed Error");
                        }));



        //-- PUSH
        if (PushManager.from(V.context()).getRemote().getType() == 18) {
            observePermissionResults();
        }
        if (V.Preference.HAS_STASHED_PUSH_LOG.get(getApplicationContext(), false)) {
            PushLogManager manager = new PushLogManager(V.context());
            manager.sendStashedPushLog();
        }
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            ((HomeBottomView) binding.tabBar).setOnTabListener(null);
            binding.broadcastButton.setOnClickListener(null);
        }

        UploadManager.from(this).stop();
        AppUpdateUtil.getInstance(this).release();
        DfmUtil.getInstance().release();
        CurrencyUtils.clearInstance();

        if (playbackDelegate != null) {
            playbackDelegate = null;
        }
        if (observers != null) {
            observers.clear();
        }
        if (homeCompat != null) {
            homeCompat.release();
        }
        if (broadcastDisposable != null) {
            broadcastDisposable.dispose();
        }
        // Drops a tab switch that is still queued, so it cannot run after destroy.
        pendingObservable = null;

        feedFragment = null;
        discoverFragment = null;
        storeFragment = null;
        myFragment = null;
        super.onDestroy();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        if (playbackDelegate != null) {
            playbackDelegate.onMultiWindowModeChanged(isInMultiWindowMode);
        }
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A shortcut intent restarts the activity fresh: this instance finishes, the player is
        // released, and the intent is launched again.
        if(VSchemeWrapper.fromShortcut(intent)) {
            finish();
            PlayerManager.stopPlayer();
            startActivity(intent);
        } else {
            if (isFinishing()) {
                return;
            }
            if (playbackDelegate != null && playbackDelegate.handleNewIntent(intent)) {
                return;
            }
            super.onNewIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFinishing()) {
            return;
        }
        // Runs a tab or screen switch that was requested before the activity had started.
        if (pendingObservable != null) {
            pendingObservable.subscribe();
            pendingObservable = null;
        }

        //-- 저장된 푸시 권한 요청 처리
        if (PushManager.from(V.context()).getRemote().getType() == 18) {
            // Sends any saved permission list back onto the bus, where observePermissionResults
            // picks it up.
            sendPushPermissions(V.Preference.PUSH_PERMISSIONS.get(V.context(), null));
        }
    }

    @Override
    public void onUserInteraction() {
        if (playbackDelegate != null) {
            playbackDelegate.onUserInteraction();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (playbackDelegate != null) {
            playbackDelegate.onUserLeaveHint();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (playbackDelegate != null) {
            playbackDelegate.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onBackPressed() {
        // The name suggests a check, but the call removes any visible overlay. If one was removed,
        // back is consumed.
        if (isOverlayShowing()) {
            return;
        }
        if(playbackDelegate != null && playbackDelegate.isBackHandled()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        RxBus.get(this).send(new ActivityResultEvent(requestCode, resultCode, data));
        super.onActivityResult(requestCode, resultCode, data);
    }

    public HomeCompat getHomeCompat() {
        return homeCompat;
    }

    public SlidingUpPanelLayout.PanelState getPanelState() {
        // Assumes the delegate is a HomeActivityPlaybackDelegate that has not been cleared.
        // Calling this after onDestroy throws.
        HomeActivityPlaybackDelegate delegate = (HomeActivityPlaybackDelegate) playbackDelegate;
        return delegate.getSavedPanelState();
    }

    //region OVERLAY
    private void observeCoachOverlay() {
        addDisposables(Event.observe(this, Event.ShowCoachOverlay.class)
                .subscribe((overlay) -> {
                    if(!TextUtils.isEmpty(overlay.overlay.message)) {
                        CoachOverlay coachOverlay = overlay.overlay;
                        // A persistent overlay whose preference flag is already set is skipped.
                        // Overlays without a message are always shown.
                        if(coachOverlay.persistent && new PreferenceManager.BooleanPreference(coachOverlay.preferenceKey, false).get(this)) {
                            return;
                        }
                    }
                    Fragment fragment = new CoachOverlayFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("CoachOverlay", GsonUtil.toJson(overlay.overlay));
                    fragment.setArguments(bundle);
                    //-- state 저장 이후에도 커밋
                    try {
                        getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                                .replace(R.id.front_overlay, fragment)
                                .commitAllowingStateLoss();
                    } catch (Exception e) {
                        //do nothing
                    }
                }));
        addDisposables(Event.observe(this, Event.HideOverlay.class)
                .subscribe((overlay) -> isOverlayShowing()));
    }

    private void observeHomeCoachMarkOverlay() {
        addDisposables(Event.observe(this, Event.ShowHomeCoachMarkOverlay.class).subscribe((overlay) -> {
            if (overlay.visible) {
                showCoachMarkOverlay(false);
            } else {
                hideFragment(R.id.home_coach_mark_overlay);
            }
        }));
    }

    private void observeNavigationEvents() {
        addDisposables(RxBus.get(VApplication.getContext())
                .filter(object -> object instanceof Event.PostToChannelHome)
                .cast(Event.PostToChannelHome.class)
                .subscribe((home) -> Screen.ChannelHome.pushWithBundle(this, ChannelHome.createArguments(home.channelSeq)), Functions.emptyConsumer()));
        // Skips pushing a fanship screen when MyFanshipFragment is already on top, which prevents
        // duplicates.
        addDisposables(RxBus.get(VApplication.getContext())
                .filter(object -> object instanceof Event.GoToMyFanship)
                .filter((o) -> !FragmentUtils.isTopFragment(getSupportFragmentManager(), MyFanshipFragment.class))
                .cast(Event.GoToMyFanship.class)
                .subscribe((fanship) -> Screen.MyFanship.pushWithBundle(this, MyFanshipFragment.newArguments(fanship.fanshipSeq)), Functions.emptyConsumer()));

        addDisposables(RxBus.get(VApplication.getContext())
                .filter(object -> object instanceof Event.GoToMyProfile)
                .cast(Event.GoToMyProfile.class)
                .subscribe((profile) -> Screen.EditProfile.pushPlain(this), Functions.emptyConsumer()));
    }



    private void showHomeCoachOverlayIfNeeded() {
        if (!HomeCoachOverlayFragment.canShow(this)) return;

        showCoachMarkOverlay(true);
    }
    //endregion

    //region Scheme
    private void handleSchemeIntent() {
        Intent intent = getIntent();
        if (VSchemeWrapper.isRunnable(intent)) {
            // Waits 500 ms on the main thread before running the scheme, to give the first tab
            // time to attach.
            addDisposables(Observable.timer(500, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
                    .subscribe((t) -> VSchemeWrapper.run(intent, this)));
        }
    }
    //endregion

    /////////////////////////////////////////////////////////////////////////////////////////
    // Methods for Application level
    //region
    public boolean isOverlayShowing() {
        // Every container is always tried. Each hideFragment call comes before the ||, so a true
        // result from an earlier call cannot short-circuit a later one.
        boolean hidden = hideFragment(R.id.front_overlay);
        hidden = hideFragment(R.id.record_layout) || hidden;
        hidden = hideFragment(R.id.home_coach_mark_overlay) || hidden;
        return hidden;
    }
    //endregion

    /////////////////////////////////////////////////////////////////////////////////////////
    // Methods for Record mode
    //region
    public void startBroadcast() {

        if (GpopUpdateChecker.checkForUpdate(this, R.string.fanship_broadcast_error, R.string.popup_Information)) {
            return;
        }

        // A running 1-second timer acts as a debounce: taps within a second of a previous attempt
        // are ignored. The timer starts before the network and version checks, so failed attempts
        // are throttled as well.
        if (broadcastDisposable != null && !broadcastDisposable.isDisposed()) {
            return;
        }
        broadcastDisposable =
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();

        if (!NetworkUtil.isNetworkAvailable()) {
            Toast.makeText(this, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            addDisposables(SimpleDialog.builder(this)
                    .setMessage(R.string.broadcast_not_supported_error_message)
                    .setCancelable(false)
                    .show()
                    .subscribe()
            );
            return;
        }

        // Does nothing if a record fragment is already attached.
        if (getSupportFragmentManager().findFragmentById(R.id.record_layout) == null) {
            final RecordFragment fragment = new RecordFragment();
            LoginManager.loginThen(this, () -> {
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.record_layout, fragment)
                        .commitAllowingStateLoss();
                logCameraClick();
            });
        }
    }
    //endregion

    /////////////////////////////////////////////////////////////////////////////////////////
    // Methods for Home CoachMark overlay
    //region
    private void showCoachMarkOverlay(boolean checkCanShow) {
        if (!V.Preference.HOME_COACH_MARK_SHOWN.get(getApplicationContext())) {
            if (!coachMarkShown) {
                V2PlaybackContext uiContext = V2PlaybackContext.getInstance(this);
                // The coach mark is not shown while playback is running at normal 1x speed.
                if (PlaybackSettings.isPlaying(uiContext.playerState.getValue())
                        && uiContext.playbackSpeed.getValue() == 1f) {
                    return;
                }
                if (checkCanShow && !HomeCoachOverlayFragment.canShow(this)) return;

                // Set before committing, so this instance shows the coach mark at most once. Plain
                // commit() throws if state has already been saved.
                coachMarkShown = true;
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .replace(R.id.home_coach_mark_overlay, HomeCoachOverlayFragment.newInstance())
                        .commit();
            }
        }
    }
    //endregion

    /////////////////////////////////////////////////////////////////////////////////////////
    // Internal
    //region
    private boolean hideFragment(int containerId) {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(containerId);
        if (fragment == null) {
            return false;
        }

        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .remove(fragment)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            LogManager.error(logTag3, "hide fragment exception:" + e);
        }
        return true;
    }

    public Fragment getCurrentFragment() {
        return pier.currentBoat().getCurrentFragment();
    }
    //endregion



    /////////////////////////////////////////////////////////////////////////////////////////
    // Sub Fragments managing.
    //region
    public void selectTab(HomeTab tab) {
        //-- 초기값이 없고 Feed인 경우, visibility 기본값 설정
        if(feedVisibleState.getValue() == null) {
            if(tab == HomeTab.Feed) {
                feedVisibleState.setValue(true);
            }
        }

        // The switch is deferred until the activity has started. Only the latest request is kept,
        // because each call replaces pendingObservable.
        pendingObservable = Observable.just(0)
                .doOnNext(i->((HomeBottomView) binding.tabBar).setTab(tab))
                .doOnNext(i-> pier.select(tab.ordinal()));
        if (isStarted()) {
            pendingObservable.subscribe();
            pendingObservable = null;
        }
    }



    public void addDisposables(Disposable... disposables) {
        disposeOnDestroy(disposables);
    }

    public void notifyBirthdayPush(int pushType) {
        // Fails if feedFragment is null, for example after destroy. The error is logged and
        // ignored.
        try {
            FeedViewModel vm = ViewModelProviders.of(feedFragment).get(FeedViewModel.class);
            vm.requestBirthdayPerson(pushType);
        } catch (Exception e) {
            LogManager.error(logTag3, "onBirthdayPush error");
        }
    }
    //endregion

    //region PushRegister

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestNotificationPermission(String[] permissions){
        new VDialogBuilder(this)
                .setMessage(R.string.popup_set_noti_exception)
                .setCancelable(false)
                .setPositiveButton2(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // Request code 5 must match the filter in observePermissionResults.
                    requestPermissions(permissions, 5);
                })
                .create()
                .show();
    }

    private void handlePermissionResult(@NonNull RequestPermissionResultEvent event) {
        PushManager pushManager = PushManager.from(V.context());
        if (isPermissionGranted(event)) {
            VSettings.setPushEnabled(true);
            pushManager.register();
        } else {
            pushManager.reportErrorAndMaybeStopReset("permission denied");
            RxBus.get(V.context()).send(new PermissionDeniedEvent());
            VSettings.setPushEnabled(false);
        }
    }

    /**
     * True if any single permission was granted, not all of them. An empty result array counts as
     * denied.
     */
    private boolean isPermissionGranted(@NonNull RequestPermissionResultEvent event) {
        int[] grantResults = event.getGrantResults();
        boolean granted = false;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED){
                granted = true;
            }
        }
        return granted;
    }

    private void sendPushPermissions(@Nullable String permissions) {
        if (TextUtils.isEmpty(permissions)) {
            return;
        }
        // The saved preference holds permissions as a comma-separated string.
        RxBus.get(V.context()).send(new PushPermissions(permissions.split(",")));
    }
    //endregion

    //region NavigateToTab
    /**
     * 탭을 선택한 뒤 screen을 연다.
     * */
    public void navigateTo(HomeTab tab, Screen screen, Bundle bundle) {
        pendingObservable = Observable.just(0)
                .doOnNext(i->((HomeBottomView) binding.tabBar).setTab(tab))
                .doOnNext(i-> pier.select(tab.ordinal()))
                .doOnNext(i-> screen.pushWithBundle(this, bundle));
        if (isStarted()) {
            pendingObservable.subscribe();
            pendingObservable = null;
        }
    }

    public void openStoreTab(Tab.Code category, boolean restart) {
        // selectTab inside this chain sets pendingObservable again. While the activity is started,
        // that inner chain runs immediately and is then cleared.
        pendingObservable = Observable.just(0)
                .doOnNext(i-> selectTab(HomeTab.Store))
                .doOnNext(i->  {
                    if(restart) {
                        pier.startCurrent();
                    }
                })
                .doOnNext(i-> storeFragment.selectTab(category));
        if (isStarted()) {
            pendingObservable.subscribe();
            pendingObservable = null;
        }
    }
    //endregion


     void updateFeedVisibility(HomeFragment fragment, boolean visible) {
        if(fragment instanceof FeedFragment) {
            feedVisibleState.setValue(visible);
        }
    }


}
