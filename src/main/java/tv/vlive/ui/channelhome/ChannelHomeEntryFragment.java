package tv.vlive.ui.channelhome;

import android.accounts.NetworkErrorException;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.Pageable;
import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.entity.CelebChannel;
import com.peldatia.vfan.entity.Channel;
import com.naver.support.util.ListUtils;
import com.naver.support.util.PreconditionsKt;
import com.naver.support.util.ViewUtils;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.store.main.Fanship;
import com.naver.vapp.model.v.PeopleModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.auth.UnsubscribedException;
import tv.vlive.api.service.RxContent;
import tv.vlive.api.service.RxUser;
import tv.vlive.application.ApiManager;
import tv.vlive.application.AuthManager;
import tv.vlive.application.ChannelManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAScreen;
import tv.vlive.model.Chemi;
import com.naver.vapp.model.vfan.FanshipProd;
import tv.vlive.model.Null;
import tv.vlive.model.TermsAgree;
import tv.vlive.ui.agreement.TermsType;
import tv.vlive.ui.binding.ViewBindingAdapters;
import com.naver.vapp.utils.DeviceInfoUtil;
import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;
import tv.vlive.ui.channelhome.tab.video.VideoTabPeriodType;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.feed.BirthdayBannerColorInfo;
import tv.vlive.ui.home.navigation.Animation;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.moment.MomentActivity;
import tv.vlive.util.Logger;
import tv.vlive.util.RxUtil;

/**
 * 채널 홈 모듈의 Entry가 되는 Fragment.
 */
public class ChannelHomeEntryFragment extends HomeFragment {

    private static final Logger LOG = Logger.create("Channel.Entry");

    private RxContent contentService;
    private RxUser userService;
    private int channelId;
    private int pageType;
    private String visitSource;

    private ChannelManager channelManager;
    private ArrayList<PeopleModel> peopleModels = new ArrayList<>();

    private View loadingView;
    private ChannelHomeFragment channelFragment;

    private Boolean pendingVisibility;
    private Boolean isAdmin;

    private Disposable visibilityDisposable;
    private ChannelModel channelModel;
    private Channel channel;
    private Chemi chemi;
    private boolean subscribed;
    private ArrayList<TermsAgree> termsAgrees;
    private Pageable<CelebChannel> celebChannels;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traceLifecycle(false);
        contentService = ApiManager.from(getContext().getApplicationContext()).getContentService();
        userService = ApiManager.from(getContext().getApplicationContext()).getUserService();
        channelManager = ChannelManager.from(getActivity());
        termsAgrees = new ArrayList<>();
        // Bad or missing arguments close the activity; channelId stays 0 in that case.
        try {
            ChannelHome.Arguments arguments = ChannelHome.Arguments.fromBundle(getArguments());
            channelId = arguments.getSeq();
            pageType = arguments.getLandingTab();
            visitSource = arguments.getGaName();
            VfanCompat.registerPostingReceiver(this, channelId);
        } catch (Exception ex) {
            LOG.error("onCreate error" + ex);
            Screen.onBackPressed(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chhome_entry_fragment, container, false);
        ViewBindingAdapters.setPaddingTop(view, view.getPaddingTop() + DeviceInfoUtil.getStatusBarHeight(inflater.getContext()));
        loadingView = view.findViewById(R.id.loading_view);
        loadChannelHome();
        setScreen(BAScreen.Channel);

        return view;
    }

    /**
     * Inside MomentActivity, back closes the whole activity rather than just this fragment;
     * otherwise the loaded child decides first.
     */
    @Override
    public boolean handleBackPress() {
        if (getActivity() instanceof MomentActivity) {
            getActivity().finish();
            return true;
        }
        if (channelFragment != null) {
            return channelFragment.handleBackPress();
        }
        return super.handleBackPress();
    }

    private void loadChannelHome() {
        disposeOnDestroy(loadEntryInfo()
                .flatMap(channelHomeEntryInfo -> {
                    channelModel = channelHomeEntryInfo.getChannelModel();
                    channel = channelHomeEntryInfo.getVFanChannel();
                    isAdmin = channelHomeEntryInfo.isAdmin();
                    applyBirthdayColors(channelHomeEntryInfo.getBirthdayPerson());
                    if (ChannelModelKt.isChannelPlus(channelModel)) {
                        // Admins skip the auth and terms requests entirely, so termsAgrees stays
                        // empty and chemi stays null for them.
                        if (isAdmin) {
                            subscribed = true;
                            // 관리자는 권한있는 것으로 하고, 끝.
                            return Observable.just(true);
                        }
                        // 구독 권한을 얻는다.
                        // 약관을 얻는다.
                        return Observable.zip(channelManager.getChannelAuth(channelModel.getChannelSeq()),
                                loadTermsAgreements(),
                                Pair::create)
                                .doOnNext(pair -> {
                                    // Only auth code 1000 counts as subscribed; any other code
                                    // ends the chain with UnsubscribedException, which the error
                                    // handler turns into the fanship detail screen instead of the
                                    // channel home.
                                    if (pair.first.code == 1000) {
                                        subscribed = true;
                                        LOG.info("CH+ subscribed!");
                                        termsAgrees.addAll(pair.second);
                                    } else {
                                        LOG.info("CH+ unsubscribed!");
                                        throw new UnsubscribedException(pair.first.code, pair.first.message);
                                    }
                                });
                    } else {
                        // 구독인 지 아닌 지 체크하고, 케미를 얻는다.
                        return Observable.zip(channelManager.isFollowing(channelModel.getChannelSeq()),
                                loadChemi(channelModel.getChannelSeq()),
                                Pair::create)
                                .doOnNext(pair -> {
                                    subscribed = pair.first;
                                    // Null.CHEMI marks a missing or failed chemi result; it is
                                    // turned back into null so the child receives null rather than
                                    // the marker.
                                    chemi = pair.second == Null.CHEMI ? null : pair.second;
                                });
                    }
                })
                .doOnNext(aBoolean -> {
                    try {
                        validateChannel();
                    } catch (Exception exception) {
                        throw exception;
                    }
                })
                .flatMapCompletable(aBoolean -> LoginManager.observeLoggedIn().ignoreElements())
                .andThen(RxUtil.applySchedulers(contentService.logActivity("visitChannelHome", GAClientManager.INSTANCE.getScreenName(), channelId, null))
                        .map(voidResponse -> true)
                        .onErrorReturn(throwable -> false)
                )
            .subscribe(aBoolean -> {
                LOG.info("start");
                AnimationUtils.animateVisibility(loadingView, false);
                showChannelHomeFragment();
                if (visitSource != null) {
                    AnalyticsLogger.getInstance().logChannelVisit(channelModel.getName(), ChannelModelKt.isChannelPlus(channelModel));
                }
            }, throwable -> {
                LOG.info("Error: " + throwable);
                // Only the two listed API error codes get a dialog; other VfanException errors
                // fall through to the generic toast and pop back.
                if (throwable instanceof VfanCompat.VfanException) {
                    ApiError error = ((VfanCompat.VfanException)throwable).error;
                    if (error != null) {
                        String errorCode = error.getErrorCode();
                        if ("2002".equalsIgnoreCase(errorCode)) {
                            showErrorDialog(R.string.fanship_ch_restricted);
                            return;
                        }
                        else if ("1001".equalsIgnoreCase(errorCode)) {
                            showErrorDialog(R.string.ch_empty_off);
                            return;
                        }
                    }
                }
                if ((throwable instanceof NotValidVFanChannelException)) {
                    ViewUtils.setVisible(loadingView, false);
                    Screen.backPressOrDefer(getActivity(), true);
                    return;
                }

                if ((throwable instanceof UnsubscribedException) || (throwable instanceof VfanCompat.VFanPermissionDeniedException)) {
                    ViewUtils.setVisible(loadingView, false);
                    Screen.backPressOrDefer(getActivity(), true);
                    Screen.FanshipDetail.pushWithOptions(getActivity(), Animation.SlideOut, FanshipDetailFragment.createArgs(channelId), false);
                    if (visitSource != null && channelModel != null) {
                        AnalyticsLogger.getInstance().logUnsubscribedVisit(visitSource, channelModel.getName());
                    }
                } else {
                    AnimationUtils.animateVisibility(loadingView, false);
                    showError(throwable);
                }
            })
        );
    }

    /**
     * Thrown when the loaded channel has no chats or no fan boards.
     */
    private static class NotValidVFanChannelException extends Exception {
    }

    /**
     * Requires channel to be set; it is read from the entry info before this runs. An empty or
     * null list counts as missing.
     */
    private void validateChannel() throws Exception {
        if (ListUtils.isEmpty(channel.getChats())) {
            throw new NotValidVFanChannelException();
        } else if (ListUtils.isEmpty(channel.getFanBoards())) {
            throw new NotValidVFanChannelException();
        }
    }

    private void showChannelHomeFragment() {
        // Sort and period types come from the original arguments and are copied only when present,
        // so the child keeps its own defaults otherwise.
        VideoTabFragment.VideoMinSortType sortType = ChannelHome.Arguments.fromBundle(getArguments()).getSortType();
        VideoTabPeriodType periodType = ChannelHome.Arguments.fromBundle(getArguments()).getSortPeriod();

        ChannelHome.Arguments arguments = new ChannelHome.Arguments()
                .setSeq(channelId)
                .setLandingTab(pageType)
                .setChannelModel(channelModel)
                .setChemi(chemi)
                .setFollowing(subscribed)
                .setAdmin(isAdmin)
                .setChannel(channel)
                .setTermsAgrees(termsAgrees)
                .setBirthdayPersons(peopleModels);
        if (sortType != null) {
            arguments.setSortType(sortType);
        }
        if (periodType != null) {
            arguments.setSortPeriod(periodType);
        }
        channelFragment = ChannelHomeFragment.newInstance(arguments.toBundle());
        // commitAllowingStateLoss lets the commit happen after state was saved; any exception
        // during the transaction closes this screen instead of leaving only the loading view.
        try {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.content, channelFragment)
                    .commitAllowingStateLoss();
        } catch (Exception exception) {
            Screen.backPressOrDefer(getActivity(), true);
            return;
        }

        // Visibility can change before the child fragment exists; onVisibilityChanged stores it in
        // pendingVisibility, and it is handed over here once the child reports ready, then cleared
        // so it is applied once.
        if (pendingVisibility != null) {
            // 자식 Fragment가 준비되면 보류된 가시성을 전달한다.
            visibilityDisposable = channelFragment.lifecycle().startEvents().take(1).subscribe(started -> {
                PreconditionsKt.checkMessage(pendingVisibility != null, "pendingVisibility must not be null");
                if (pendingVisibility != null) {
                    channelFragment.setVisibleToUser(pendingVisibility);
                    pendingVisibility = null;
                }
            });
            disposeOnDestroy(visibilityDisposable);
        }
    }

    /**
     * Empty or null input leaves the previous list untouched. Each person gets the next colour
     * pair from a single BirthdayBannerColorInfo, so colours follow list order.
     */
    private void applyBirthdayColors(List<PeopleModel> peopleModels) {
        if (ListUtils.isEmpty(peopleModels)) {
            return;
        }
        BirthdayBannerColorInfo colorInfo = new BirthdayBannerColorInfo(true);
        this.peopleModels.clear();
        for (PeopleModel people : peopleModels) {
            kotlin.Pair<Integer, Integer> colors = colorInfo.nextColor();
            people.set_extra(new PeopleModel.Extra(colors.getFirst(), colors.getSecond()));
            this.peopleModels.add(people);
        }
    }

    /**
     * zip emits only when all four sources emit; an error from any of them, such as the network
     * check in loadChannelModel, fails the whole entry load.
     */
    private Observable<ChannelHomeEntryInfo> loadEntryInfo() {
        return Observable.zip(
                loadChannelModel(),
                loadChannel(),
                loadAdminStatus(),
                loadPeopleBirth(channelId),
                ChannelHomeEntryInfo::new);
    }

    private Observable<ChannelModel> loadChannelModel() {
        // The network check runs before the cached model is used, so even a retained model fails
        // without a connection.
        if (!NetworkUtil.isNetworkAvailable()) {
            return Observable.error(new NetworkErrorException());
        }
        if (channelModel != null) {
            return Observable.just(channelModel);
        }
        return channelManager.getChannel(channelId, true);
    }

    /**
     * Must run after isAdmin is set; a null isAdmin would fail when unboxed here. Request errors
     * are logged and treated as no chemi, so chemi never fails the entry load.
     */
    private Observable<Chemi> loadChemi(int channelId) {
        if (isAdmin) {
            return Observable.just(Null.CHEMI);
        }

        return RxUtil.applySchedulers(contentService.chemi(channelId))
                .onErrorReturn(err -> {
                    LOG.warn("Failed to get 'chemi' #" + channelId + " e=" + err);
                    return new VApi.Response<>();
                })
                .map(response -> response.result == null ? Null.CHEMI : response.result);
    }

    private Observable<List<PeopleModel>> loadPeopleBirth(int channelSeq) {
        return contentService.getPeopleBirth(channelSeq)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.main())
                .map( result -> result.result )
                .onErrorReturnItem(Collections.emptyList())
                .toObservable();
    }

    private Observable<Channel> loadChannel() {
        return VfanCompat.getChannel2(channelId)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.main());
    }

    /**
     * Needs channel and channelModel already loaded. The agency terms request is always added, but
     * when the channel has no celeb boards the empty result is returned without running it.
     */
    private Observable<ArrayList<TermsAgree>> loadTermsAgreements() {
        List<Observable<TermsAgree>> requests = new ArrayList<>();
        final ArrayList<TermsAgree> result = new ArrayList<>();

        List<Board> celebBoards = channel.getCelebBoards();
        requests.add(contentService
                        .agreeTerms(TermsType.AGENCY, channelModel.getAgencySeq())
                        .map(response -> response.result)
        );

        if (ListUtils.isEmpty(celebBoards)) {
            return Observable.just(result);
        }
        // At most one ticket agency request is added: the loop stops at the first board whose
        // fanship product offers pre-ticketing.
        for (Board board : celebBoards) {
            FanshipProd fanshipProd = board.getFanshipProd();
            if (fanshipProd != null && Fanship.BenefitBadge.hasPreTicketing(fanshipProd.getBenefitTypes())) {
                requests.add(contentService
                        .agreeTerms(TermsType.TICKET_AGENCY, fanshipProd.getFanshipProdSeq())
                        .map(response -> response.result)
                );
                break;
            }
        }
        // requests always holds the agency request at this point, so this branch does not return.
        if (ListUtils.isEmpty(requests)) {
            return Observable.just(result);
        }

        return RxUtil.applySchedulers(Observable.zip(requests, new Function<Object[], ArrayList<TermsAgree>> () {
            @Override
            public ArrayList< TermsAgree > apply(Object[] objects) throws Exception {
                // Only TermsAgree values are kept; other results from zip are skipped. Results
                // land in the shared list created above, in request order.
                for (Object object : objects) {
                    if (object instanceof TermsAgree)
                        result.add((TermsAgree)object);
                }
                return result;
            }
        }));
    }

    /**
     * 관리자 여부를 판단한다. 판단할 수 없는 경우 결과는 false
     */
    private Observable<Boolean> loadAdminStatus() {
        // A value already known, for example from an earlier load, is reused without a new
        // request.
        if (isAdmin != null) {
            return Observable.just(isAdmin);
        }
        return AuthManager.from(getActivity())
                .isAdmin(channelId)
                .onErrorReturn(e -> false);
    }

    private void showError(Throwable error) {
        LOG.warn("Error occur!! " + error);
        error.printStackTrace();
        // The toast wording depends on connectivity when the error is shown, not on the error
        // type; the screen is closed in both cases.
        if (NetworkUtil.isNetworkAvailable()) {
            Toast.makeText(requireContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(requireContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
        }

        Screen.backPressOrDefer(getActivity(), true);
    }

    /**
     * Whether the dialog is answered or fails, the loading view is hidden and the screen is
     * closed, so the user never stays on a blank entry screen.
     */
    private void showErrorDialog(@StringRes int strResId) {
        disposeOnDestroy(SimpleDialog.builder(getActivity())
                .setMessage(strResId)
                .show()
                .subscribe( answer -> {
                    ViewUtils.setVisible(loadingView, false);
                    Screen.backPressOrDefer(getActivity(), true);
                }, e -> {
                    ViewUtils.setVisible(loadingView, false);
                    Screen.backPressOrDefer(getActivity(), true);
                })
        );
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (channelFragment != null) {
            channelFragment.setVisibleToUser(visible);
            // A direct visibility update supersedes any pending one, so the ready callback is
            // disposed to keep it from applying an older value later.
            if (visibilityDisposable != null) {
                visibilityDisposable.dispose();
                visibilityDisposable = null;
            }
        } else {
            pendingVisibility = visible;
        }
    }

}
