package com.naver.vapp.ui.channeltab.fanshipplus.detail;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.model.store.fanshipplus.PreSaleTicket;
import com.naver.vapp.model.store.fanshipplus.PreSaleTicketList;
import com.naver.vapp.model.store.main.Fanship;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipPreSaleTicketViewModel;
import com.naver.vapp.ui.common.More;
import com.naver.vapp.ui.uke.model.JustSpace;
import com.naver.vapp.ui.uke.support.PaginatedLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

/**
 * 팬십 예매권 상세
 */
public class PreSaleTicketDetailPage implements MyFanshipDetailPageImpl {
    private static final String PRE_SALE_TYPE = "PRE_SALE_TICKET";
    private static final int SPACE_TYPE = 1;
    private static final int PAGE_SIZE = 15;
    private static final int SPACE_HEIGHT = 15;
    private String channelCode;
    private long productSeq;
    private RxContent contentService;
    private int spaceColor;


    public PreSaleTicketDetailPage(Context context, long productSeq, String channelCode) {
        this.productSeq = productSeq;
        this.channelCode = channelCode;
        this.contentService = ApiManager.from(context).getContentService();
        spaceColor = ContextCompat.getColor(context, R.color.Cb);
    }

    /**
     * Items marked last get no trailing spacer. Because the spacer follows isLast rather than list
     * position, an unmarked final item on a page is still followed by a space.
     */
    private void addTickets(List<PreSaleTicket> events, ZenroRex adapter) {
        for (int i = 0; i < events.size(); i++) {
            PreSaleTicket ticket = events.get(i);
            ticket.setChannelCode(channelCode);
            ticket.setFanshipType(Fanship.ProductPackageType.UNKNOWN);
            adapter.add(ticket);
            if (!ticket.isLast()) {
                adapter.add(JustSpace.ofDpColorMargin(SPACE_TYPE, spaceColor, SPACE_HEIGHT));
            }
        }
    }

    private void onTicketsLoaded(final ZenroRex adapter, List events) throws Exception {
        addTickets(events, adapter);
    }

    private void onPageTicketsLoaded(final ZenroRex adapter, List events) throws Exception {
        addTickets(events, adapter);
    }

    /**
     * pageNo comes from the loader, and PAGE_SIZE must match setPageCount so that stopIfShortPage
     * can tell when the last page has been reached.
     */
    private ObservableSource<List<PreSaleTicket>> fetchTicketPage(PaginatedLoader.Page page) {
        return contentService.myFanshipPreSaleTicketList(PRE_SALE_TYPE, page.pageNo, PAGE_SIZE, productSeq)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .map(it -> it.result.preSaleTicketList);
    }

    /**
     * Both this path and the loader's onNext add tickets to the adapter. If both run for the same
     * page, the tickets are added twice.
     */
    @Override
    public <T> Observable observeLoader(ZenroRex adapter, PaginatedLoader<T> loader) {
        return loader.loadPage().doOnNext(it -> onPageTicketsLoaded(adapter, it));
    }

    @Override
    public ZenroRex getAdapter() {
        return new ZenroRex.Builder()
                .addPresenter(JustSpace.createPresenter())
                .addBindingOfType(More.class, R.layout.Jg)
                .addViewModelOfType(PreSaleTicket.class, R.layout.Qf, FanshipPreSaleTicketViewModel::new)
                .build();
    }

    @Override
    public PaginatedLoader<PreSaleTicket> createLoader(ZenroRex adapter, RecyclerView.LayoutManager layoutManager) {

        // Paging stops after the first page that returns fewer than 15 items. A More row is shown
        // while loading and the last More row is removed when loading ends.
        return new PaginatedLoader.Builder<PreSaleTicket>(layoutManager)
                .setPageCount(PAGE_SIZE)
                .setStopStrategy(PaginatedLoader.stopIfShortPage)
                .setOnMoreStart(() -> adapter.add(new More()))
                .setLoadFunction(page -> this.fetchTicketPage(page))
                .setOnMoreEnd(() -> adapter.removeLastOfType(More.class))
                .setOnNext(it -> this.onTicketsLoaded(adapter, it))
                .build();
    }
}
