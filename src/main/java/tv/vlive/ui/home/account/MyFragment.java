package tv.vlive.ui.home.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.navercorp.vlive.uisupport.utils.RxBus;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentMainAccountBinding;
import com.naver.vapp.model.v.common.AuthChannel;
import com.naver.vapp.model.v.common.UserInfoModel;
import com.naver.vapp.model.v2.store.UserCoin;
import com.naver.vapp.store.OnCoinChangeListener;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.application.PushManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.push.PushHelperLeftover;
import tv.vlive.ui.error.LoginRequiredException;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import com.naver.vapp.ui.common.ThinSpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.LogginedStatusMyPresenter;
import tv.vlive.ui.presenter.UnLogginedStatusMyPresenter;

/**
 * Account tab. It shows a logged-in or logged-out list and reloads on login, logout, coin and
 * network events.
 */
public class MyFragment extends HomeFragment implements OnCoinChangeListener {

    @Keep
    public static final class Item {
        @DrawableRes
        public final int icon;
        public final CharSequence title;
        public @ColorInt int descriptionColor;
        public CharSequence description;

        Item(@DrawableRes int icon, CharSequence title) {
            this.icon = icon;
            this.title = title;
        }

        Item(@DrawableRes int icon, CharSequence title, CharSequence description,
                @ColorInt int descriptionColor) {
            this(icon, title);
            this.description = description;
            this.descriptionColor = descriptionColor;
        }
    }

    /**
     * Holds the state shown in the last row. The same instance stays in the adapter, so
     * replaceObject can find it by identity.
     */
    public static class LoadingContext {
        public ObservableUserInfoModel userInfo;
        public UserCoin userCoin;
        public EmptySpace emptySpace;

        public LoadingContext() {
            this.emptySpace = new EmptySpace(48);
        }
    }

    private FragmentMainAccountBinding binding;

    private PresenterAdapter adapter;
    private RxBus rxBus;
    private CompositeDisposable disposables;
    private RxContent contentService;
    private LoadingContext loadingContext;
    private UIExceptionExecutor exceptionExecutor;
    private ObservableUserInfoModel userInfoModel;
    private UserCoin userCoin;
    private boolean reloadAfterLogout = false;
    private Disposable refreshDisposable;
    private Disposable coinDisposable;
    private Disposable logoutDisposable;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentService = ApiManager.from(getActivity()).getContentService();
        userInfoModel = new ObservableUserInfoModel(getActivity());

        subscribeUserInfoEvents();
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainAccountBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        return binding.getRoot();
    }

    @Override public void onViewCreated(final View root, @Nullable Bundle savedInstanceState) {
        init();
        load();
        AnalyticsLogger.screens().myScreen();
    }

    @Override public void onDestroy() {
        // Each disposable is null-checked because onDestroy can run without init having created
        // the view-level subscriptions.
        if (disposables != null) {
            disposables.dispose();
        }
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        if (coinDisposable != null) {
            coinDisposable.dispose();
        }
        if (logoutDisposable != null) {
            logoutDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override public void onVisibilityChanged(boolean visibility) {
        if (!visibility) {
            // view is not currently visible.
            return;
        }

        if (!AnalyticsLogger.isCurrentScreen("My")) {
            AnalyticsLogger.screens().myScreen();
        }

        if (LoginManager.isLoggedIn()) {
            loadLoggedInContent();
        } else {
            showLoggedOutContent();

            // ask for login again after a logout event
            if (reloadAfterLogout) {
                // The flag is reset before the timer starts, so each logout prompts for login at
                // most once.
                reloadAfterLogout = false;
                // The login prompt runs 500 ms after the tab becomes visible, on the main thread,
                // and not inside the visibility callback.
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Failures while opening login are only logged, so they never reach the Rx
                        // error path of the timer.
                        try {
                            LoginManager.loginThen(getActivity(), () -> load());
                        } catch (Exception e) {
                            LogManager.error("MyFragment", e.toString());
                        }
                    }
                });
            }
        }
    }

    @Override public boolean handleBackPress() {
        // Back pops this fragment manager's back stack first. The default handling runs only when
        // that stack is empty.
        if (getFragmentManager().getBackStackEntryCount() != 0) {
            getFragmentManager().popBackStack();
            return true;
        }

        return super.handleBackPress();
    }

    @Override public void onResume() {
        super.onResume();
        // A screen left in the login-required error state retries the login each time it resumes.
        // Success reloads the screen; failure goes back to the error view.
        retryLoginIfRequired();
    }

    @Override public boolean allowsPopup() {
        // Reselecting the tab scrolls to the top only when the list is scrolled. Returning false
        // leaves the reselection to the caller.
        if (binding.recyclerView.computeVerticalScrollOffset() > 0) {
            binding.recyclerView.stopScroll();
            binding.recyclerView.smoothScrollToPosition(0);
            return true;
        }
        return false;
    }

    @Override public void onPrepareSelect() {
        load();
    }

    private void init() {
        adapter = new PresenterAdapter();

        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new BindingPresenter(ObservableUserInfoModel.class, R.layout.account_name_card, this));
        adapter.addPresenter(new BindingPresenter(BoldSpace.class, R.layout.account_blank_card));
        adapter.addPresenter(new BindingPresenter(AuthChannel.class, R.layout.account_celeb_channelhome_card, this));
        adapter.addPresenter(new LogginedStatusMyPresenter(this));
        adapter.addPresenter(new UnLogginedStatusMyPresenter(this));
        adapter.addPresenter(new BindingPresenter(ThinSpace.class, R.layout.account_thin_blank_card));

        // The Item presenter is registered only in non-release builds, matching where Item rows
        // are added.
        if (!V.Build.RELEASE) {
            adapter.addPresenter(new BindingPresenter(Item.class, R.layout.view_my_item, this));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new TitleScrollListener(binding.titleLayout));

        // These subscriptions are on the application-wide bus, so they outlive the view and are
        // released in onDestroy. A coin change reloads the whole screen.
        coinDisposable = RxBus.get(VApplication.getAppContext())
                .filter(by -> by instanceof Event.Coin)
                .cast(Event.Coin.class)
                .subscribe(coin -> handleCoinEvent(coin));

        // A logout only cancels the current refresh and sets a flag. The reload and the login
        // prompt wait for the next time the tab is visible.
        logoutDisposable = RxBus.get(VApplication.getAppContext())
                .filter(by -> by instanceof Event.Logout)
                .cast(Event.Logout.class)
                .subscribe(logout -> handleLogoutEvent(logout));

        loadingContext = new LoadingContext();

        binding.searchImageView.setOnClickListener(v -> {
            AnalyticsLogger.events().searchClicked();
            Screen.Search.pushPlain(getActivity());
        });
    }

    private void load() {
        if (LoginManager.isLoggedIn()) {
            loadLoggedInContent();
        } else {
            showLoggedOutContent();
        }
    }

    private void retryLoginIfRequired() {
        if (exceptionExecutor.getException() instanceof LoginRequiredException) {
            LoginManager.observeLoggedIn().subscribe(nothing -> load(), e -> exceptionExecutor.handle(e));
        }
    }

    /**
     * Subscribed in onCreate, before a view exists. Events are matched by the type
     * ObservableUserInfoModel.
     */
    private void subscribeUserInfoEvents() {
        rxBus = RxBus.get(getActivity());
        disposables = new CompositeDisposable();

        Disposable userInfoDispose = rxBus.filter(by -> by instanceof ObservableUserInfoModel)
                .cast(ObservableUserInfoModel.class)
                .subscribe(userInfoModel -> handleUserInfoChange(userInfoModel));
        disposables.add(userInfoDispose);
    }

    private Observable<UserInfoModel> fetchUserInfo() {
        return ApiManager.from(getContext())
                .getUserService()
                .getUser(PushHelperLeftover.getDeviceId(), true)
                .map(result -> result.result)
                .toObservable()
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .takeUntil(lifecycle().destroyEvents());
    }

    private void loadLoggedInContent() {
        // Only one refresh chain may run at a time. A chain still in flight is cancelled before a
        // new one replaces it, so two chains never race to fill the adapter or both write
        // refreshDisposable.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        // Each time the network observable emits, the user info and then the coin balance are
        // fetched again. One emission produces one full reload of the list.
        refreshDisposable = NetworkUtil.observeNetworkAvailable()
                .doOnNext(it -> {
                    // The full-screen spinner shows only when the list is empty. A refresh over
                    // content that is already shown updates it without covering it.
                    if (adapter.getItemCount() > 0) {
                        binding.loadingView.setVisibility(View.GONE);
                    } else {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                })
                .flatMap(it -> fetchUserInfo())
                .doOnNext(it -> {
                    if (it != null && it.getPersonal() != null) {
                        LoginManager.setUserInfo(false, it);
                    } else {
                        // illegal login state.
                        throw new NullPointerException();
                    }
                    userInfoModel.setUserInfo(it);
                    loadingContext.userInfo = userInfoModel;
                })
                .flatMap(it -> fetchUserCoin())
                .doOnNext(userCoin -> {
                    this.userCoin = userCoin;
                    loadingContext.userCoin = this.userCoin;
                }).subscribe(it -> {
                    updateAdapterItems();

                    binding.rootLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.account_background));
                    exceptionExecutor.clear();
                    binding.loadingView.setVisibility(View.GONE);
                    binding.titleLayout.setTranslationY(0);
                    // Clearing the field on completion tells handleCoinEvent and handleLogoutEvent
                    // that no load is in flight.
                    refreshDisposable = null;
                }, error -> {
                    binding.titleLayout.setTranslationY(0);
                    binding.loadingView.setVisibility(View.GONE);

                    // When offline, the list falls back to the user info LoginManager already
                    // holds and the error view stays hidden. The offline error appears only when
                    // no cached user info exists.
                    if (error instanceof NoNetworkException) {
                        if (LoginManager.getUserInfo() != null) {
                            userInfoModel.setUserInfo(LoginManager.getUserInfo());
                            loadingContext.userInfo = userInfoModel;
                            updateAdapterItems();

                            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.account_background));
                            exceptionExecutor.clear();
                        } else {
                            exceptionExecutor.handle(error);
                        }
                    } else {
                        exceptionExecutor.handle(error);
                    }
                    refreshDisposable = null;
                });
    }

    private void updateAdapterItems() {
        // If the user card is already in the list, the user card and the loading context are
        // replaced where they stand instead of rebuilding the list. The logged-out list never
        // holds userInfoModel, so it always takes the rebuild path.
        if (adapter.getItemCount() > 0 && adapter.indexOf(userInfoModel) > -1) {
            adapter.replaceObject(adapter.indexOf(userInfoModel), userInfoModel);
            adapter.replaceObject(adapter.indexOf(loadingContext), loadingContext);
        } else {
            adapter.clear();
            adapter.addObject(new EmptySpace(48));
            adapter.addObject(userInfoModel);
            if (!V.Build.RELEASE) {
                adapter.addObject(new Item(R.drawable.dogfoot, getString(R.string.developer_options)));
                adapter.addObject(new BoldSpace(12));
            }
            if (LoginManager.hasInAuthChannels() || LoginManager.hasUserChannelRoles()) {
                List<AuthChannel> allChannels = LoginManager.getAuthChannels();
                List<AuthChannel> channelPlusList = new ArrayList<>();
                List<AuthChannel> regularChannelList = new ArrayList<>();
                for (AuthChannel channel : allChannels) {
                    if (channel.isChannelPlus()) {
                       channelPlusList.add(channel);
                    } else {
                        regularChannelList.add(channel);
                    }
                }

                // Each group is sorted on its own, so channel-plus entries always come before
                // regular ones, whatever their names.
                sortChannels(channelPlusList);
                sortChannels(regularChannelList);

                // A thin separator follows each channel-plus entry only if regular channels come
                // after it. For example, two plus and three regular channels give P, thin, P,
                // thin, R, thin, R, thin, R.
                for (int i = 0; i < channelPlusList.size(); i++) {
                    adapter.addObject(channelPlusList.get(i));
                    if (regularChannelList.size() > 0) {
                        adapter.addObject(new ThinSpace(1));
                    }
                }

                for (int i = 0; i < regularChannelList.size(); i++) {
                    adapter.addObject(regularChannelList.get(i));
                    // No separator follows the last regular channel, because the BoldSpace below
                    // closes the section.
                    if (i != (regularChannelList.size() - 1)) {
                        adapter.addObject(new ThinSpace(1));
                    }
                }

                adapter.addObject(new BoldSpace(12));
            }
            adapter.addObject(loadingContext);
        }
    }

    private void showLoggedOutContent() {
        adapter.clear();
        adapter.addObject(new EmptySpace(48));
        if (!V.Build.RELEASE) {
            adapter.addObject(new Item(R.drawable.dogfoot, getString(R.string.developer_options)));
            adapter.addObject(new BoldSpace(12));
        }
        adapter.addObject(loadingContext);

        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.account_background));
        binding.titleLayout.setTranslationY(0);
    }

    public Observable<UserCoin> fetchUserCoin() {
        return contentService
                .requestUserCoin(false,
                        AntiSingletonCompat.getPlaybackRegion(getContext()),
                        AntiSingletonCompat.getPlaybackLocale(getContext()))
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .takeUntil(lifecycle().destroyEvents())
                .map(userCoins -> userCoins.results.get(0));
    }

    /**
     * The new balance goes into the coin data that the menu card reads, and the list is redrawn.
     */
    @Override public void onCoinChanged(int coinCount) {
        if (userCoin != null) {
            userCoin.totalAmount = coinCount;
        }
        adapter.notifyDataSetChanged();
    }

    private void handleCoinEvent(Event.Coin coin) {
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        load();
    }

    /**
     * Cancels a refresh that could otherwise repopulate the list with the logged-out user's data.
     */
    private void handleLogoutEvent(Event.Logout logout) {
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        reloadAfterLogout = true;
    }

    public void onLoginClick(View view) {
        // The content loads only if the user is logged in once login returns.
        LoginManager.loginThenOrCancel(getActivity(), new Runnable() {
            @Override public void run() {
                if (LoginManager.isLoggedIn()) {
                    loadLoggedInContent();
                }
            }
        }, null);
    }

    /**
     * Sorts the list in place by name with String.compareTo, which is case-sensitive, and returns
     * the same list instance.
     */
    private List<AuthChannel> sortChannels(List<AuthChannel> list) {
        Collections.sort(list, new Comparator<AuthChannel>() {
            @Override public int compare(AuthChannel authChannel, AuthChannel t1) {
                return authChannel.name.compareTo(t1.name);
            }
        });

        return list;
    }

    private void handleUserInfoChange(ObservableUserInfoModel newUserInfoModel) {
        // The adapter is redrawn only when status or sub-status actually differs, which avoids
        // rebinding every row on repeated events.
        if (newUserInfoModel.getDisplayNickname() != userInfoModel.getDisplayNickname()
                || newUserInfoModel.getProfileImg2() != userInfoModel.getProfileImg2()) {
            userInfoModel.setNickname2(newUserInfoModel.getDisplayNickname());
            userInfoModel.setProfileImg2(newUserInfoModel.getProfileImg2());
            adapter.notifyDataSetChanged();
        }
    }

    public void handleItemClick(Item item) {
        if (!V.Build.RELEASE) {
            // The developer options row is recognised by its icon resource, since Item has no
            // other identifier.
            if (item.icon == R.drawable.dogfoot) {
                Screen.Developer.pushPlain(getActivity());
            }
        }
    }
}
