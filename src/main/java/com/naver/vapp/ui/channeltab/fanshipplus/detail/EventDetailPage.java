package com.naver.vapp.ui.channeltab.fanshipplus.detail;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.model.store.fanshipplus.FanEvent;
import com.naver.vapp.model.store.main.Fanship;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.playback.zentemex.error.AccessDeniedException;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipEventViewModel;
import com.naver.vapp.ui.common.More;
import com.naver.vapp.ui.uke.model.JustSpace;
import com.naver.vapp.ui.uke.support.PaginatedLoader;

import io.reactivex.Observable;

import java.util.List;

public class EventDetailPage implements MyFanshipDetailPageImpl {
    private static final String APPLY_TYPE = "FAN_EVENT_APPLY";
    private static final int SPACE_TYPE = 1;
    private static final int PAGE_SIZE = 15;
    private static final int SPACE_HEIGHT = 15;

    private String channelCode;
    private RxFanship fanshipApi;
    private int spaceColor;

    public EventDetailPage(Context context, String channelCode) {
        this.channelCode = channelCode;
        this.fanshipApi = ApiManager.from(context).getFanshipApi();
        spaceColor = ContextCompat.getColor(context, R.color.Z9);
    }

    /**
     * A spacer goes between items but not after an item marked last. For example, three events
     * with only the third marked last give event, space, event, space, event.
     */
    private void addEvents(List<FanEvent> events, ZenroRex adapter) {
        for (int i = 0; i < events.size(); i++) {
            FanEvent event = events.get(i);
            event.setChannelCode(channelCode);
            event.setFanshipType(Fanship.ProductPackageType.UNKNOWN);
            adapter.add(event);
            if (!event.isLast()) {
                adapter.add(JustSpace.ofDpColorMargin(SPACE_TYPE, spaceColor, SPACE_HEIGHT));
            }
        }
    }

    private void onEventsLoaded(final ZenroRex adapter, List events) throws Exception {
        addEvents(events, adapter);
    }

    private Observable<List<FanEvent>> fetchEventDetail() {
        // Always true, so every fetch asks for a refreshed event list.
        final boolean isEventListRefresh = true;
        return fanshipApi.getFanEventDetail(channelCode, isEventListRefresh).toObservable()
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .flatMap(eventList -> {
                    // An empty or null list becomes an AccessDeniedException error, so subscribers
                    // get an error and no onNext with an empty list.
                    if (ListUtils.isEmptyOrNull(eventList)) {
                        // event 가 없는 경우 입장 불가 처리
                        return Observable.error(new AccessDeniedException(2));
                    }
                    return Observable.just(eventList);
                });
    }

    /**
     * The whole list arrives in one emission, and there is no paging.
     */
    @Override
    public <T> Observable observeLoader(ZenroRex adapter, PaginatedLoader<T> loader) {
        return fetchEventDetail()
                .doOnNext(it -> onEventsLoaded(adapter, it));
    }

    @Override
    public ZenroRex getAdapter() {
        return new ZenroRex.Builder()
                .addPresenter(JustSpace.createPresenter())
                .addBindingOfType(More.class, R.layout.Jg)
                .addViewModelClassOfType(FanEvent.class, R.layout.Of, FanshipEventViewModel.class)
                .build();
    }

    /**
     * Returns null because events are not paged.
     */
    @Override
    public PaginatedLoader<FanEvent> createLoader(ZenroRex adapter, RecyclerView.LayoutManager layoutManager) {
        return null;
    }
}
