package tv.vlive.ui.model;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.model.v.Fanship;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.model.MyFanship;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.uke.FanshipPreSaleTicketViewModel;

/**
 * Pre-sale ticket list page. It works like EventDetailPage, but an empty page is passed through
 * rather than turned into an error.
 */
public class PreSaleTicketDetailPage implements MyFanshipDetailPageImpl{
    private static final int PAGE_SIZE = 15;
    /**
     * Matches PAGE_SIZE, so a page shorter than the 15 requested ends paging through
     * hasFewerItemsThan.
     */
    private static final int PAGE_LIMIT = 15;
    private static final String TICKET_TYPE = "PRE_SALE_TICKET";
    private static final int SPACE_TYPE = 1;

    private RxContent contentService;
    private int fanshipSeq;
    private int channelSeq;
    private int dividerColor;

    PreSaleTicketDetailPage(Context context, int fanshipSeq, int channelSeq) {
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
                .addViewModelOfType(MyFanship.PreSaleTicket.class, R.layout.view_fanship_pre_sale_ticket, FanshipPreSaleTicketViewModel::new)
                .build();
    }

    @Override
    public PaginatedLoader<MyFanship.PreSaleTicket> createLoader(ZenroRex adapter, RecyclerView.LayoutManager layoutManager) {
        // A More row is added before each request and the last one is removed after it.
        return new PaginatedLoader.Builder<MyFanship.PreSaleTicket>(layoutManager)
                .setPageSize(PAGE_SIZE)
                .setEndCondition(PaginatedLoader.hasFewerItemsThan)
                .setBeforeLoad(() -> adapter.add(new More()))
                .setPageFunction(this::requestTickets)
                .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                .setOnResult(listViewModels -> appendTickets(listViewModels, adapter))
                .buildWithPageSize();
    }

    @Override
    public <T> Observable observeItems(ZenroRex adapter, PaginatedLoader<T> loader) {
        return loader.loadNextPage()
                .doOnNext(listViewModels -> appendTickets(((List<MyFanship.PreSaleTicket>)listViewModels), adapter));
    }

    /**
     * Whatever the server returns in preSaleTicketList is delivered as the page.
     */
    private ObservableSource<List<MyFanship.PreSaleTicket>> requestTickets(PaginatedLoader.Page page) {
        return contentService
                .myFanshipPreSaleTicketList(TICKET_TYPE, page.pageIndex, PAGE_LIMIT, fanshipSeq)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(it -> it.result.preSaleTicketList);
    }

    /**
     * Each ticket gets channelSeq and the UNKNOWN package type. A 15-high divider follows every
     * ticket except the one flagged isLast.
     */
    private void appendTickets(List<MyFanship.PreSaleTicket> tickets, ZenroRex adapter) {
        for (int i = 0; i < tickets.size(); i++) {
            MyFanship.PreSaleTicket ticket = tickets.get(i);
            ticket.channelSeq = channelSeq;
            ticket.fanshipType = Fanship.ProductPackageType.UNKNOWN;
            adapter.add(ticket);
            if (!ticket.isLast) {
                adapter.add(JustSpace.create(SPACE_TYPE, dividerColor, PAGE_SIZE));
            }
        }
    }
}
