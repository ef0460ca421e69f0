package tv.vlive.ui.home.upcoming;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.FragmentUpcomingBinding;
import com.naver.vapp.model.v.common.LiveStatusType;
import com.naver.vapp.model.v.common.UpcomingModel;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.model.UpcomingListModel;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.SecurityUtils;
import com.naver.vapp.utils.TimeUtils;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import com.naver.vapp.shared.V;
import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.PushManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.push.PushHelperLeftover;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.error.UpcomingNoResultException;
import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.model.UpcomingTag;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.UpcomingViewModel;
import tv.vlive.util.GpopUpdateChecker;

/**
 * Upcoming broadcast list with a date tag before each air date and a sticky header showing the
 * current date; it works for all channels or for one channel when arguments name it.
 */
public class UpcomingFragment extends HomeFragment implements UpcomingViewModel.Handler {
    private static final String KEY_CHANNEL_SEQUENCE = "Key_Channel_Sequence";
    private static final String KEY_CHANNEL_NAME = "Key_Channel_Name";
    private static final String KEY_IS_CHANNELPLUS = "Key_Is_Channelplus";
    private static final String KEY_IS_SUBSCRIBE = "Key_Is_Subscribe";
    private static final String KEY_FROM_WHERE = "Key_From_Where";

    private ZenroRex adapter;
    private FragmentUpcomingBinding binding;

    private List<UpcomingTag> upcomingTags;
    private Toast toast;
    private Disposable pendingDisposable;
    private UIExceptionExecutor exceptionExecutor;
    private PaginatedLoader<UpcomingModel> paginatedLoader;

    private int channelSequence = -1;
    private String channelName = "";
    private boolean isChannelPlus = false;
    private boolean isSubscribe = false;
    private String fromWhere = "";



    private RxContent rxContent;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUpcomingBinding.inflate(inflater, container, false);
        rxContent = ApiManager.from(getActivity()).getContentService();
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.errorFragmentLayout);
        upcomingTags = new ArrayList<>();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        readArguments();
        setupRecyclerView();
        logScreenEnter();

        // The first load runs 100 ms after the view is created, on the main thread, and is
        // disposed if the view is destroyed first.
        disposeOnDestroy(Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> loadUpcomingList()));
    }

    private void setupRecyclerView() {
        adapter = new ZenroRex.Builder()
                .addPresenter(JustSpace.presenter())
                .addBindingOfType(UpcomingTag.class, R.layout.view_upcoming_tag)
                .addBindingOfType(More.class, R.layout.view_more)
                .addViewModelOfType(UpcomingModel.class, R.layout.view_upcoming, () -> new UpcomingViewModel(this, isChannelPlus))
                .build();

        LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());

        // Pages are fetched for all channels when channelSequence is -1, or for one channel
        // otherwise; each page is cut off by the lifecycle event passed as 6.
        paginatedLoader = new PaginatedLoader.Builder<UpcomingModel>(layoutmanager, 1)
                .setPageFunction(page -> {
                    if (channelSequence == -1) {
                        return rxContent.upcomingList(page.pageIndex, page.pageSize)
                                .map(toUpcomingList())
                                .subscribeOn(RxSchedulers.backgroundScheduler())
                                .observeOn(RxSchedulers.mainThreadScheduler())
                                .takeUntil(lifecycle().destroyEvents());
                    } else {
                        return rxContent.channelUpcomingList(channelSequence, page.pageIndex, page.pageSize)
                                .map(toUpcomingList())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .takeUntil(lifecycle().destroyEvents());
                    }
                })
                .setOnResult(this::insertTags)
                .setBeforeLoad(() -> adapter.add(new More()))
                .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                .build();

        binding.recyclerView.setLayoutManager(layoutmanager);
        binding.recyclerView.setItemAnimator(null);
        // Bottom gaps depend on the next row: 18 dp between two broadcasts, 12 dp before a new
        // date tag, 5 dp under a tag, and 21 dp under the last row.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // A view being removed can report position -1, or a stale index after the adapter
                // changed, so those get no offset.
                if (position < 0 || position >= adapter.getItemCount()) {
                    return;
                }
                if(position + 1 < adapter.size()) {
                    if(adapter.get(position) instanceof UpcomingModel &&
                            adapter.get(position + 1) instanceof UpcomingModel) {

                        outRect.bottom = DimenCalculator.dpToPxCached(18);
                    } else if(adapter.get(position) instanceof UpcomingModel &&
                            adapter.get(position + 1) instanceof UpcomingTag) {

                        outRect.bottom = DimenCalculator.dpToPxCached(12);
                    }else if(adapter.get(position) instanceof UpcomingTag &&
                            adapter.get(position + 1) instanceof UpcomingModel ) {

                        outRect.bottom = DimenCalculator.dpToPxCached(5);
                    }
                } else if( position + 1 == adapter.size()){
                    outRect.bottom = DimenCalculator.dpToPxCached(21);
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(paginatedLoader);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItemPosition = layoutmanager.findFirstVisibleItemPosition();
                View view = layoutmanager.findViewByPosition(firstVisibleItemPosition);
                // The sticky header is hidden only when the list sits fully at the top, so it does
                // not cover the first tag in place.
                if (firstVisibleItemPosition == 0 && view.getTop() == 0) {
                    binding.upcomingTagBinding.getRoot().setVisibility(View.GONE);
                } else {
                    binding.upcomingTagBinding.getRoot().setVisibility(View.VISIBLE);
                }

                Object firstVisibleItem;
                try {
                    // The first visible position can be -1 or out of range while the list changes,
                    // so any failed lookup skips this scroll event.
                    firstVisibleItem = adapter.get(firstVisibleItemPosition);
                } catch (Exception e) {
                    return;
                }

                // Picks the date tag that the sticky header should show for the scroll direction.
                UpcomingTag tag = null;
                // Scrolling down shows the tag at the top, or the one just below the leading
                // spacer; scrolling up shows the tag before a tag two rows down.
                if (dy > 0) {
                    if (firstVisibleItem instanceof UpcomingTag) {
                        tag = (UpcomingTag) firstVisibleItem;
                    } else if(firstVisibleItem instanceof JustSpace) {
                        if(adapter.size() > firstVisibleItemPosition + 1
                                && adapter.get(firstVisibleItemPosition + 1) instanceof UpcomingTag) {
                            tag = (UpcomingTag) adapter.get(firstVisibleItemPosition + 1);
                        }
                    }
                } else {
                    if (firstVisibleItemPosition + 2 < adapter.size()) {
                        Object lastVisibleItem = adapter.get(firstVisibleItemPosition + 2);
                        if (lastVisibleItem instanceof UpcomingTag) {
                            // The index is looked up in the fragment's own tag list, so only tags
                            // made by insertTags match, and the first tag has no predecessor.
                            int index = upcomingTags.indexOf(lastVisibleItem);
                            if (index > 0) {
                                tag = upcomingTags.get(index - 1);
                            }
                        }
                    }
                }

                // Compares by reference, so the binding is updated only when a different tag
                // object is chosen.
                if (tag != null && binding.getUpcomingTag() != tag) {
                    binding.setUpcomingTag(tag);
                }
            }
        });

        binding.pullToRefreshLayout.attachRecyclerRefreshView(binding.refreshView, binding.headerLayout, DimenCalculator.dpToPxCached(55));
        binding.pullToRefreshLayout.setOnRefreshListener(this::loadUpcomingList);
        binding.pressedImageView.setOnClickListener(v ->
                getActivity().onBackPressed()
        );
        binding.setFanshipColorTheme(new FanshipColorTheme(isChannelPlus));
    }

    private void loadUpcomingList() {
        // Each time the network becomes available the pager is reset and page one is loaded again,
        // showing the full-screen spinner unless a pull-to-refresh is running.
        Observable<List<UpcomingModel>> observable = NetworkUtil
                .observeNetworkAvailable()
                .doOnNext(x -> {
                    if (!binding.pullToRefreshLayout.isRefreshing()) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                })
                .doOnNext(x -> paginatedLoader.reset())
                .flatMap(x -> paginatedLoader.loadNextPage());

        disposeOnDestroy(observable.subscribe(list -> {
            // A fresh first page replaces everything: the list is rebuilt with a 55 dp spacer
            // first, then the tags and items.
            adapter.clear();
            upcomingTags.clear();
            adapter.add(JustSpace.create(55, FanshipColor.getBgColor2(getActivity(), isChannelPlus)));
            insertTags(list);
            binding.pullToRefreshLayout.setRefreshing(false);
            binding.loadingView.setVisibility(View.GONE);
            binding.upcomingTagBinding.getRoot().setVisibility(upcomingTags.size() > 0 ? View.VISIBLE : View.GONE);
            exceptionExecutor.clear();
        }, error -> {
            // On failure the list is emptied and the error view takes its place, including the
            // no-result error thrown for an empty page.
            adapter.clear();
            binding.upcomingTagBinding.getRoot().setVisibility(View.GONE);
            binding.pullToRefreshLayout.setRefreshing(false);
            binding.loadingView.setVisibility(View.GONE);
            exceptionExecutor.handle(error, isChannelPlus);
        }));
    }

    /**
     * A missing result or an empty list turns into UpcomingNoResultException, so an empty page
     * goes to the error handler instead of showing an empty list.
     */
    private Function<VApi.Response<UpcomingListModel>, List<UpcomingModel>> toUpcomingList() {
        return upcomingListModelResponse -> {
            if (upcomingListModelResponse.result == null
                    || ListUtils.isEmpty(upcomingListModelResponse.result.getUpcomingList())) {
                throw new UpcomingNoResultException();
            }
            return upcomingListModelResponse.result.getUpcomingList();
        };
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to the all-channels defaults, but the channel header is still
            // shown whenever arguments exist.
            channelSequence = args.getInt(KEY_CHANNEL_SEQUENCE, -1);
            channelName = args.getString(KEY_CHANNEL_NAME, "");
            isChannelPlus = args.getBoolean(KEY_IS_CHANNELPLUS, false);
            isSubscribe = args.getBoolean(KEY_IS_SUBSCRIBE, false);
            fromWhere = args.getString(KEY_FROM_WHERE, "");

            binding.dividerView.setVisibility(View.VISIBLE);
            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleView.setText(channelName);
        } else {
            binding.dividerView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.GONE);
        }
    }

    private void logScreenEnter() {
        if ("discover".equals(fromWhere)) {
            new BALog().setSceneId("discover_schedule").setAction(BAAction.SCENE_ENTER)
                    .setClassifier("discover_schedule")
                    .send();
        } else if ("channelHome".equals(fromWhere)) {
            new BALog().setSceneId("channel_home_schedule").setAction(BAAction.SCENE_ENTER)
                    .setClassifier("channel_home_schedule")
                    .putExtra("channel_id", channelSequence)
                    .putExtra("is_subscriber", isSubscribe)
                    .send();
        }
    }

    @Override
    public boolean allowsPopup() {
        // Pressing the tab again while scrolled returns to the top and resets the header; it
        // returns false when already at the top.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem > 0) {
            binding.recyclerView.scrollToPosition(0);
            binding.headerLayout.setTranslationY(0);
            binding.upcomingTagBinding.getRoot().setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onPrepareSelect() {
        loadUpcomingList();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            AnalyticsLogger.screens().sendScreen("Upcoming");
        }
    }

    // Inserts a date tag in front of the first item of each air date.
    private void insertTags(List<UpcomingModel> upcomingList) {
        // The tag scan runs over the whole adapter, so tags placed by earlier pages are kept and a
        // new page whose first date matches the last tag gets no duplicate tag.
        int prevSize = adapter.size();
        adapter.addAll(upcomingList);
        UpcomingTag prevUpcomingTag = null;
        for (int index = 0; index < adapter.size(); index++) {
            Object object = adapter.get(index);
            if (object instanceof UpcomingModel) {
                UpcomingModel upcomingModel = (UpcomingModel) object;
                String tagText = TimeUtils.formatDateOrUpcoming(upcomingModel._onAirAt, false);
                UpcomingTag upcomingTag = new UpcomingTag(tagText, isChannelPlus);
                if (prevUpcomingTag == null || !prevUpcomingTag.text.equalsIgnoreCase(tagText)) {
                    // Inserting moves the current item to index + 1, and the extra increment steps
                    // past it so it is not handled twice.
                    adapter.add(index, upcomingTag);
                    upcomingTags.add(upcomingTag);
                    index++;
                }
                prevUpcomingTag = upcomingTag;
            } else if (object instanceof UpcomingTag) {
                prevUpcomingTag = (UpcomingTag) object;
            }
        }
        // The row two places before the old end is redrawn, since its bottom gap was set when it
        // was near the last row and the rows after it have now changed.
        if (prevSize > 1) {
            adapter.notifyItemChanged(prevSize - 2);
        }
    }


    @Override
    public void onAlarmClick(UpcomingModel item) {
        AnalyticsLogger.events().sendUpcomingAlarmClick();

        if (item._status == UpcomingModel.Status.CANCEL) {
            return;
        }

        // The toggle is built now but only runs when subscribed; an earlier pending request is
        // disposed first so only the latest click can change the state.
        Observable<Object> observable = Observable.create(emitter -> {
            if (pendingDisposable != null) {
                pendingDisposable.dispose();
                pendingDisposable = null;
            }

            // The position is taken when the request starts, so the redraw after the response uses
            // that index even if the list has changed since.
            int position = adapter.indexOf(item);
            if (item._subscribed) {
                pendingDisposable = rxContent.upcomingUnsubscription(item._videoSeq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(lifecycle().destroyEvents())
                        .subscribe(response -> {
                            item._subscribed = false;
                            adapter.notifyItemChanged(position);
                            if (toast != null) {
                                toast.cancel();
                            }
                            toast = Toast.makeText(getActivity(), R.string.upcoming_noti_off_toast, Toast.LENGTH_SHORT);
                            toast.show();
                            pendingDisposable = null;

                            if (!emitter.isDisposed()) {
                                emitter.onNext(0);
                                emitter.onComplete();
                            }

                        }, throwable -> {
                            // Errors finish the observable quietly without changing the subscribed
                            // flag or showing a toast.
                            if (!emitter.isDisposed()) {
                                emitter.onNext(0);
                                emitter.onComplete();
                            }
                            pendingDisposable = null;
                        });

            } else {
                pendingDisposable = rxContent.upcomingSubscription(item._videoSeq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(lifecycle().destroyEvents())
                        .subscribe(response -> {
                            item._subscribed = true;
                            adapter.notifyItemChanged(position);
                            if (toast != null) {
                                toast.cancel();
                            }

                            String message;
                            // The toast names just the time for a broadcast today, or the date and
                            // time for a later day.
                            Date onAirDate = TimeUtils.parseDateOrNull(item._onAirAt);
                            boolean isToday = com.naver.vapp.shared.util.TimeUtils.isToday(onAirDate);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(onAirDate);
                            if (isToday) {
                                message = String.format(getString(R.string.upcoming_noti_on_toast_today), TimeUtils.formatTimeOfDay(calendar));
                            } else {
                                message = String.format(getString(R.string.upcoming_noti_on_toast_nottoday), TimeUtils.formatCalendarDate(calendar, false), TimeUtils.formatTimeOfDay(calendar));
                            }

                            toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                            toast.show();
                            pendingDisposable = null;

                            if (!emitter.isDisposed()) {
                                emitter.onNext(0);
                                emitter.onComplete();
                            }

                        }, throwable -> {
                            pendingDisposable = null;
                            if (!emitter.isDisposed()) {
                                emitter.onNext(0);
                                emitter.onComplete();
                            }
                        });
            }
        });

        // Nothing happens when notifications are turned off for the app in the system.
        if (!PushHelperLeftover.checkNotificationEnabled(getActivity())) {
            return;
        }

        boolean isPushNotificationOn = VSettings.isPushAllowed();

        boolean isEachUpcomingNotificationOn = V.Preference.upcomingNotification.get(getActivity(), true);

        // Turning an alarm off never needs push enabled; turning one on with push or upcoming
        // notifications off first asks to enable them.
        if (isPushNotificationOn && isEachUpcomingNotificationOn) {
            observable.subscribe();
        } else if (item._subscribed) {
            observable.subscribe();
        } else {
            VDialogBuilder builder = new VDialogBuilder(getActivity());
            builder.setMessage(R.string.upcoming_notification_vapp)
                    .setPositiveButton2(R.string.upcoming_notification_turn, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        Activity activity = getActivity();
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // The callback is held in a field, and only after a successful update are
                        // the alarm and push settings turned on and the toggle run.
                        updateCallback = callback -> {
                            switch (callback) {
                                case SUCCESS:
                                    VSettings.setBroadcastAlarm(true);
                                    VSettings.setPushEnabled(true);
                                    observable.subscribe();
                                    break;
                                case ERROR:
                                    Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                                    break;
                                case UNKNOWN_REMOTE_ERROR:
                                    Toast.makeText(V.getContext(), R.string.toast_unable_noti, Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        };
                        // Only the first flag is set to true; the other categories keep their
                        // current settings.
                        PushManager.from(V.getContext())
                                .update(updateCallback, true,
                                        VSettings.isEventAlarm(),
                                        VSettings.isReservationAlarm(),
                                        VSettings.isMarketingAlarm(),
                                        VSettings.isCommentNoticeLegacy(),
                                        VSettings.isShopAlarm());
                    })
                    .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .setOnCancelListener((DialogInterface.OnCancelListener) DialogInterface::dismiss).show();
        }
    }

    private PushManager.OnUpdateCompleteCallback updateCallback;
    @Override
    public void onLiveClick(UpcomingModel item) {
        try {
            // When an app update is required, the check shows its own popup and no live request is
            // made.
            if (GpopUpdateChecker.checkForUpdate(requireContext(), R.string.fanship_broadcast_error, R.string.popup_Information)) {
                return;
            }

            final Activity activity = getActivity();
            final String deviceUUID = SecurityUtils.getDeviceUuid();
            final String deviceName = SecurityUtils.getDeviceName();
            binding.loadingView.setVisibility(View.VISIBLE);
            disposeOnDestroy(ApiManager.from(activity)
                    .getPlaybackService()
                    .live(item._videoSeq, -1, deviceUUID, deviceName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(lifecycle().destroyEvents())
                    .subscribe(response -> {
                        binding.loadingView.setVisibility(View.GONE);
                        if (response.result != null) {
                            response.result.getPpType();
                        }
                        if (response.result.getStatus() != null) {
                            // Before the broadcast is on air, only items with _go set can enter;
                            // once it is on air, a "broadcast started" dialog is shown.
                            if (response.result.getStatus().value < LiveStatusType.ON_AIR.value) {
                                if (!item._go) {
                                    new VDialogBuilder(activity)
                                            .setCancelable(true)
                                            .setMessage(R.string.not_allowed_celeb_enter)
                                            .setPositiveButton2(R.string.ok, (dialog, which) -> dialog.dismiss())
                                            .setOnCancelListener((DialogInterface.OnCancelListener) DialogInterface::dismiss)
                                            .show();
                                } else {
                                    ActivityUtils.startUpcomingLive(activity, item, response.result.getHevc(), "upcoming");
                                }

                            } else {
                                new VDialogBuilder(activity).setCancelable(true)
                                        .setMessage(R.string.broadcast_started)
                                        .setPositiveButton2(R.string.ok, (dialog, which) -> dialog.dismiss())
                                        .setOnCancelListener((DialogInterface.OnCancelListener) DialogInterface::dismiss)
                                        .show();
                            }
                        } else {
                            // With no status in the response, the live screen is opened directly.
                            ActivityUtils.startUpcomingLive(activity, item, response.result.getHevc(), "upcoming");
                        }
                    }, throwable -> {
                        VDialogHelper.showTemporaryErrorNoFinishDialog(getActivity());
                        binding.loadingView.setVisibility(View.GONE);
                    }));
        } catch (Exception e){
            VDialogHelper.showTemporaryErrorNoFinishDialog(getActivity());
        }
    }

    /**
     * Arguments for one channel's list, with channel plus, subscription and origin left off.
     */
    public static Bundle createArguments(int channelSequence, String channelName) {
        return createArguments(channelSequence, channelName, false, false, "");
    }

    /**
     * Passes -1 as the channel sequence, so the list covers all channels while the origin is still
     * recorded for logging.
     */
    public static Bundle createArgumentsFromWhere(String fromWhere) {
        return createArguments(-1, "", false, false, fromWhere);
    }

    public static Bundle createArguments(int channelSequence, String channelName, boolean isChannelPlus, boolean isSubscribe, String fromWhere) {
        Bundle args = new Bundle();
        args.putInt(KEY_CHANNEL_SEQUENCE, channelSequence);
        args.putString(KEY_CHANNEL_NAME, channelName);
        args.putBoolean(KEY_IS_CHANNELPLUS, isChannelPlus);
        args.putBoolean(KEY_IS_SUBSCRIBE, isSubscribe);
        args.putString(KEY_FROM_WHERE, fromWhere);
        return args;
    }


}
