package tv.vlive.ui.model;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v.Fanship;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.zentemex.error.AccessDeniedException;
import tv.vlive.model.MyFanship;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.uke.FanshipEventViewModel;

/**
 * Event list page for one fanship, shown in a ZenroRex that the PaginatedLoader below fills page
 * by page.
 */
public class EventDetailPage implements MyFanshipDetailPageImpl{
    private static final int PAGE_SIZE = 15;
    /**
     * Sent to the server as the page limit. It matches PAGE_SIZE, so the fewer-items end check
     * compares against the number asked for.
     */
    private static final int PAGE_LIMIT = 15;
    private static final String EVENT_TYPE = "FAN_EVENT_APPLY";
    private static final int SPACE_TYPE = 1;

    private RxContent contentService;
    private int fanshipSeq;
    private int channelSeq;
    private int dividerColor;

    /**
     * The third argument is stored as channelSeq and stamped onto every event before it is shown.
     */
    EventDetailPage(Context context, int fanshipSeq, int channelSeq) {
        this.fanshipSeq = fanshipSeq;
        this.channelSeq = channelSeq;
        contentService = ApiManager.from(context).getContentService();
        dividerColor = ContextCompat.getColor(context, R.color.white_opa05);
    }

    @Override
    public ZenroRex createAdapter() {
        return new ZenroRex.Builder()
                .addPresenter(JustSpace.presenter())
                .addBindingOfType(More.class, R.layout.view_more)
                .addViewModelOfType(MyFanship.FanEvent.class, R.layout.view_fanship_event, FanshipEventViewModel::new)
                .build();
    }

    @Override
    public PaginatedLoader<MyFanship.FanEvent> createLoader(ZenroRex adapter, RecyclerView.LayoutManager layoutManager) {
        // Before each page request a More row is added, and after the load the last More row is
        // removed. An empty page ends with an error rather than a short page, and
        // hasFewerItemsThan stops paging after a short page.
        return new PaginatedLoader.Builder<MyFanship.FanEvent>(layoutManager)
                .setPageSize(PAGE_SIZE)
                .setEndCondition(PaginatedLoader.hasFewerItemsThan)
                .setBeforeLoad(() -> adapter.add(new More()))
                .setPageFunction(this::requestEvents)
                .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                .setOnResult(listViewModels -> appendEvents(listViewModels, adapter))
                .buildWithPageSize();
    }

    @Override
    public <T> Observable observeItems(ZenroRex adapter, PaginatedLoader<T> loader) {
        // Loads the first page through the loader and appends its events. Later pages reach
        // appendEvents through setOnResult.
        return loader.loadNextPage()
                .doOnNext(listViewModels -> appendEvents(((List<MyFanship.FanEvent>)listViewModels), adapter));
    }

    private ObservableSource<List<MyFanship.FanEvent>> requestEvents(PaginatedLoader.Page page) {
        return contentService
                .myFanshipEventList(EVENT_TYPE, page.pageIndex, PAGE_LIMIT, fanshipSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(it -> it.result.fanEventApplyList)
                .flatMap(it -> {
                    if (ListUtils.isEmpty(it)) {
                        return Observable.error(new AccessDeniedException(2));
                    }
                    return Observable.just(it);
                });
    }

    /**
     * Each event gets channelSeq and the UNKNOWN package type before it is added. A JustSpace
     * divider, PAGE_SIZE (15) high, follows every event except the one flagged isLast.
     */
    private void appendEvents(List<MyFanship.FanEvent> events, ZenroRex adapter) {
        for (int i = 0; i < events.size(); i++) {
            MyFanship.FanEvent event = events.get(i);
            event.channelSeq = channelSeq;
            event.fanshipType = Fanship.ProductPackageType.UNKNOWN;
            adapter.add(event);
            if (!event.isLast) {
                adapter.add(JustSpace.create(SPACE_TYPE, dividerColor, PAGE_SIZE));
            }
        }
    }
}
