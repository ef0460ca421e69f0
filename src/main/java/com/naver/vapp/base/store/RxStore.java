package com.naver.vapp.base.store;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.naver.vapp.base.extension.TimeStampExKt;
import com.naver.vapp.model.Channelplus;
import com.naver.vapp.model.store.Bundle;
import com.naver.vapp.model.store.FanshipItem;
import com.naver.vapp.model.store.FanshipList;
import com.naver.vapp.model.store.IabProduct;
import com.naver.vapp.model.store.ItemPurchase;
import com.naver.vapp.model.store.LightStickList;
import com.naver.vapp.model.store.Policy;
import com.naver.vapp.model.store.StickRight;
import com.naver.vapp.model.store.TicketInventory;
import com.naver.vapp.model.store.TicketMeta;
import com.naver.vapp.model.store.TicketSaleStatus;
import com.naver.vapp.model.store.TicketSaleType;
import com.naver.vapp.model.store.TicketV2;
import com.naver.vapp.model.store.fanship.Trade;
import com.naver.vapp.model.store.main.Fanship;
import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.common.CountryLanguageSettings;
import com.naver.vapp.shared.api.managers.InitModel;
import com.naver.vapp.shared.api.rx.RxSchedulerComposer;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.util.CurrencyUtils;
import com.naver.vapp.shared.util.ListUtils;

import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZoneId;

public class RxStore {

    private static final String VLIVE_FS = "vlive_fs";
    private static final String SALE = "SALE";
    private static final String LIGHTSTICK_CATEGORY = "Lightstick";
    private static final String SALE_STOP = "SALE, STOP";
    private static final String CHANNEL_FANSHIP = "channel,official_fanship";
    private static final String LATEST = "LATEST";
    private static final String TICKET_CATEGORY = "TICKET";

    private final Context context;
    public final String locale;
    public final String gcc;
    private final RxContent rxContent;

    @Inject
    public RxStore(@ApplicationContext Context context, RxContent rxContent) {
        this.context = context;
        this.rxContent = rxContent;
        // Locale and gcc are read once here and reused for every request from this instance.
        locale = CountryLanguageSettings.getInstance(context).getLocaleString();
        gcc = new InitModel().getGcc();
    }

    //region ----- Lightstick

    public Observable<Stick> fetchStick(int seq) {
        // Right and ticket lookups run in sequence, each needing the Stick from the previous step.
        // Ticket lookup is skipped when logged out.
        return fetchLightStick(seq)
                .flatMap(this::fetchStickRights)
                .flatMap(this::getTicketsForStick);
    }

    public Observable<List<TicketInventory>> fetchLightStickInventories(int offset, int pageSize, String inventoryStatus) {
        return fetchLightStickPurchases(offset, pageSize, inventoryStatus)
                .map(this::mapRightPurchases)
                .flatMap(this::fetchLightSticksForInventories)
                .map(this::applyLightSticks);
    }

    private Observable<Stick> fetchLightStick(int seq) {
        return rxContent.lightStick(seq)
                .compose(RxSchedulerComposer.INSTANCE.applyObservableSchedulers())
                .map(stickResponse -> stickResponse.result);
    }

    private Observable<Stick> fetchStickRights(Stick stick) {
        return rxContent.stickRights(stick.productId, "Y", locale, gcc)
                .compose(RxSchedulerComposer.INSTANCE.applyObservableSchedulers())
                .map(storeResponse -> storeResponse.results)
                .map(stickRights -> applyStickRights(stick, stickRights));
    }

    /**
     * A later matching right overwrites an earlier one. Only the first entry of its rights list is
     * used.
     */
    public static Stick applyStickRights(Stick stick, List stickRights) throws Exception {
        for (StickRight stickRight : (List<StickRight>) stickRights) {
            if (TextUtils.equals(stickRight.productId, stick.productId) && !ListUtils.isEmptyOrNull(stickRight.rights)) {
                stick.right = stickRight.rights.get(0);
            }
        }
        return stick;
    }

    private Observable<Stick> getTicketsForStick(Stick stick) throws Exception {
        // Logged out, the stick passes through without tickets, so product.ticket stays as parsed.
        if (LoginManager.isLoggedIn()) {
            return fetchStickTickets(stick);
        }
        return Observable.just(stick);
    }

    private Observable<Stick> fetchStickTickets(Stick stick) {
        return rxContent.tickets(stick.productId, null, "Y", locale, gcc, true, CurrencyUtils.obtain(context).getDefaultCurrencyCode(), SALE)
                .compose(RxSchedulerComposer.INSTANCE.applyObservableSchedulers())
                .map(response -> sortStickProducts(stick, response));
    }

    /**
     * Products with no matching ticket in the response are dropped, so every remaining product has
     * a non-null ticket and the comparator below can dereference it.
     */
    public static Stick sortStickProducts(Stick stick, VApi.StoreResponse response) throws Exception {
        // Walks backwards so removing index i does not shift the products still to be visited.
        for (int i = stick.products.size() - 1; i >= 0; i--) {
            Stick.Product product = stick.products.get(i);
            for (Object result : response.results) {
                TicketV2 v2 = (TicketV2) result;
                if (TextUtils.equals(v2.getTicketId(), product.ticketId)) {
                    product.ticket = v2;
                    v2.setTitle(product.title);
                    // Only the first ticket with a matching id is attached, and it takes the
                    // product's title.
                    break;
                }
            }
            if (product.ticket == null) {
                stick.products.remove(i);
            }
        }
        // Orders by the first policy's period amount, ascending. The comparator only ever yields
        // -1, 0 or 1. With periods 30 and 7, o1 gets 1 and sorts after o2. If either side has no
        // policies, the pair compares equal.
        Collections.sort(stick.products, (o1, o2) -> {
            int price1 = 0;
            int price2 = 0;
            if (!ListUtils.isEmptyOrNull(o1.ticket.getPolicies()) && !ListUtils.isEmptyOrNull(o2.ticket.getPolicies())) {
                Policy policy1 = o1.ticket.getPolicies().get(0);
                Policy policy2 = o2.ticket.getPolicies().get(0);
                if (policy1.getPeriodAmount() > policy2.getPeriodAmount()) {
                    price1 += 1;
                } else if (policy1.getPeriodAmount() < policy2.getPeriodAmount()) {
                    price2 += 1;
                }
            }
            return price1 - price2;
        });
        return stick;
    }

    /**
     * 라이트스틱 거래 주문 정보 요청
     */
    private Observable<List<ItemPurchase>> fetchLightStickPurchases(int offset, int pageSize, String inventoryStatus) {
        return rxContent.lightStickPurchase(offset, pageSize, LATEST, TICKET_CATEGORY,
                "NORMAL", LIGHTSTICK_CATEGORY, inventoryStatus, locale, gcc)
                .compose(RxSchedulerComposer.INSTANCE.applyObservableSchedulers())
                .map(storeResponse -> storeResponse.results);
    }

    /**
     * Only the first ticket inventory of each purchase is kept. Its dates come from the first user
     * right inventory. Purchases without inventory or ticket data are skipped.
     */
    private List<TicketInventory> mapRightPurchases(List<ItemPurchase> itemPurchases) {
        List<TicketInventory> ticketInventories = new ArrayList<>();
        for (ItemPurchase purchase : itemPurchases) {
            if (ListUtils.isEmptyOrNull(purchase.ticketInventory)) {
                // 연결된 티켓재고 없음
                continue;
            }

            final TicketV2 rawTicket = purchase.ticketInventory.get(0).ticket;
            TicketMeta ticketMeta = rawTicket.getData();
            if (ticketMeta == null) {
                continue;
            }
            ticketMeta.startDate = purchase.ticketInventory.get(0).userRightInventories.get(0).rightStartYmdt;
            ticketMeta.endDate = purchase.ticketInventory.get(0).userRightInventories.get(0).rightExpireYmdt;

            List<Policy> policies = rawTicket.getPolicies();
            if (!ListUtils.isEmptyOrNull(policies)) {
                // The description field carries the first policy's period amount as text, e.g. 30
                // becomes "30".
                rawTicket.setDescription(String.valueOf(policies.get(0).getPeriodAmount()));
            }

            ticketInventories.add(purchase.ticketInventory.get(0));
        }
        return ticketInventories;
    }

    private Observable<Pair<LightStickList, List<TicketInventory>>> fetchLightSticksForInventories(List<TicketInventory> ticketInventories) {
        String stickSeq = joinIdsForCategory(LIGHTSTICK_CATEGORY, ticketInventories);
        // An empty inventory list skips the request and pairs with an empty stick list, so the
        // chain still emits once.
        return (ListUtils.isEmptyOrNull(ticketInventories) ?
                Observable.just(new LightStickList(new ArrayList<>())) :
                rxContent.lightSticksByStickSeq(stickSeq)
                        .compose(RxSchedulerComposer.INSTANCE.applyObservableSchedulers())
                        .map(storeResponse -> storeResponse.result))
                .map(stickList -> new Pair<>(stickList, ticketInventories));
    }

    private List<TicketInventory> applyLightSticks(Pair<LightStickList, List<TicketInventory>> pair) {
        //각 티켓 재고의 본문 정보와 스틱 상품 정보 매칭시킴
        final List<Stick> stickList = pair.first.getLightstickList();
        final List<TicketInventory> ticketInventories = pair.second;
        // With no sticks returned, inventories pass through unchanged.
        if (ListUtils.isEmptyOrNull(stickList)) {
            return ticketInventories;
        }
        for (TicketInventory ticketInventory : ticketInventories) {
            for (Stick stick : stickList) {
                TicketV2 ticket = ticketInventory.ticket;
                TicketMeta ticketMeta = ticket.getData();
                if (ticketMeta == null) {
                    continue;
                }
                // stickSeq is stored as text and parsed here. A non-numeric value throws
                // NumberFormatException and fails the stream. If several sticks match, the last
                // one's values win.
                if (stick.stickSeq == Integer.parseInt(ticketMeta.stickSeq)) {
                    ticket.setTitle(stick.title);
                    ticket.setImageUrl(stick.image);
                    ticketMeta.channelSeq = stick.representChannelSeq;
                }
            }
        }
        return ticketInventories;
    }

    //endregion

    //region ----- Fanship

    public Observable<Fanship> fetchFanship(Activity activity, int channelSeq) {
        return requestFanship(channelSeq)
                .flatMap(fanship -> fanshipTicketsObservable(activity, fanship));
    }

    public Observable<List<TicketInventory>> fetchFanshipInventories(int offset, int pageSize, String inventoryStatus) {
        return fetchFanshipPurchases(offset, pageSize, inventoryStatus)
                .map(this::mapFanshipPurchases)
                .flatMap(this::fetchFanshipsForInventories)
                .map(this::applyFanshipTrades);
    }

    private Observable<Fanship> fetchFanshipTickets(Activity activity, Fanship fanship) {
        final String currency = CurrencyUtils.obtain(context).getDefaultCurrencyCode();
        return rxContent.tickets(null, fanship.categoryCode, "Y", locale, gcc, true, currency, SALE_STOP)
                .compose(RxSchedulerComposer.INSTANCE.applyObservableSchedulers())
                .map(storeResponse -> storeResponse.results)
                .flatMap(ticketList -> getTicketsForActivity(activity, ticketList))
                .map(ticketList -> applyTickets(fanship, ticketList));
    }

    private Observable<List<ItemPurchase>> fetchFanshipPurchases(int offset, int pageSize, String inventoryStatus) {
        return rxContent.fanshipPurchase(offset, pageSize, LATEST, TICKET_CATEGORY,
                CHANNEL_FANSHIP, inventoryStatus, locale, gcc, "userSubscribe")
                .compose(RxSchedulerComposer.INSTANCE.applyObservableSchedulers())
                .map(storeResponse -> storeResponse.results);

    }

    private Observable<Fanship> requestFanship(int channelSeq) {
        // Users who own the channel are served by the admin endpoint, others by the public one.
        return (LoginManager.hasUserChannel(channelSeq) ?
                rxContent.fanshipForAdmin(channelSeq) :
                rxContent.fanship(channelSeq))
                .compose(RxSchedulerComposer.INSTANCE.applyObservableSchedulers())
                .map(storeResult -> storeResult.result);
    }

    private List<TicketInventory> mapFanshipPurchases(List<ItemPurchase> itemPurchases) {
        final List<TicketInventory> trades = new ArrayList<>();
        for (ItemPurchase purchase : itemPurchases) {
            if (ListUtils.isEmptyOrNull(purchase.ticketInventory)) {
                //연결된 티켓재고 없음
                continue;
            }
            // Unlike lightsticks, the last ticket inventory of each purchase is used. Its ticket
            // start and end times become the displayed dates.
            final TicketInventory ticketInventory = purchase.ticketInventory.get(purchase.ticketInventory.size() - 1);
            final TicketV2 rawTicket = ticketInventory.ticket;
            TicketMeta ticketMeta = rawTicket.getData();
            if (ticketMeta == null) {
                continue;
            }

            ticketMeta.startDate = purchase.ticketInventory.get(purchase.ticketInventory.size() - 1).ticketStartYmdt;
            ticketMeta.endDate = purchase.ticketInventory.get(purchase.ticketInventory.size() - 1).ticketEndYmdt;
            ticketInventory.userSubscribe = purchase.userSubscribe;
            ticketInventory.ticket.setTicketPrice(purchase.purchasePrice);
            ticketInventory.ticket.setTicketPriceCurrency(CurrencyUtils.obtain(context).normalizeCurrency(purchase.purchaseCurrency));
            // A non-positive fanshipProdSeq has no fanship trade to match later. The ticket's own
            // thumbnail and title are moved to image and description, and the title is cleared.
            if (ticketMeta.fanshipProdSeq <= 0) {
                rawTicket.setImageUrl(ticketInventory.ticket.getThumbUrl());
                rawTicket.setDescription(ticketInventory.ticket.getTitle());
                rawTicket.setTitle(null);
                ticketMeta.fanshipBundleType = Trade.TradeType.ONGOING;
                final String ticketSaleType = ticketInventory.ticket.getTicketPriceCurrency();
                if (!TextUtils.isEmpty(ticketSaleType)) {
                    // Purchases paid in VCOIN are marked NORMAL, and any other currency is marked
                    // SEASON.
                    rawTicket.setTicketSaleType(ticketSaleType.equalsIgnoreCase("VCOIN") ? TicketSaleType.NORMAL : TicketSaleType.SEASON);
                }
            } else {
                rawTicket.setDescription(String.valueOf(rawTicket.getTitle()));
            }
            trades.add(ticketInventory);
        }
        return trades;
    }

    private Observable<Pair<FanshipList, List<TicketInventory>>> fetchFanshipsForInventories(List<TicketInventory> tickeInventories) {
        String tradeSeq = joinIdsForCategory(CHANNEL_FANSHIP, tickeInventories);
        return (ListUtils.isEmptyOrNull(tickeInventories) ?
                Observable.just(new FanshipList(new ArrayList<>())) :
                rxContent.fanshipsByProdSeq(tradeSeq)
                        .compose(RxSchedulerComposer.INSTANCE.applyObservableSchedulers())
                        .map(storeResult -> storeResult.result))
                .map(fanshipList -> new Pair<>(fanshipList, tickeInventories));
    }

    private List<TicketInventory> applyFanshipTrades(Pair<FanshipList, List<TicketInventory>> pair) {
        //각 티켓 재고의 본문 정보와 멤버쉽 상품 정보 매칭시킴
        final FanshipList fanshipList = pair.first;
        final List<TicketInventory> ticketInventories = pair.second;
        // Each matching trade overwrites image, title, channel and bundle data. Only OFFICIAL
        // bundles replace the purchase dates with formatted bundle dates.
        if (fanshipList == null) {
            return ticketInventories;
        }
        for (TicketInventory ticketInventory : ticketInventories) {
            for (FanshipItem tradeItem : fanshipList.getTrades()) {
                TicketV2 ticket = ticketInventory.ticket;
                TicketMeta ticketMeta = ticket.getData();
                if (ticketMeta == null) {
                    continue;
                }
                if (tradeItem.getTradeSeq() == ticketMeta.fanshipProdSeq) {
                    ticket.setImageUrl(tradeItem.getProfileImg());
                    ticket.setTitle(tradeItem.getFandomName());
                    ticketMeta.channelSeq = tradeItem.getChannelSeq();
                    ticketMeta.fanshipBundleType = tradeItem.getBundle().getType();
                    ticketMeta.officialFanClub = tradeItem.getBundle().getOfficialFanclub();

                    Bundle bundle = tradeItem.getBundle();
                    // OFFICIAL bundle dates render like "2021.03.05." in the device's zone.
                    if (bundle.getType() == Trade.TradeType.OFFICIAL) {
                        ticketMeta.startDate = formatDate(bundle.getStartAt());
                        ticketMeta.endDate = formatDate(bundle.getEndAt());
                    }
                }
            }
        }
        return ticketInventories;
    }


//    endregion

    //region ----- Global

    private Observable<List<TicketV2>> getTicketsForActivity(Activity activity, List<TicketV2> ticketList) throws Exception {
        return filterTicketsWithIab(activity, ticketList);
    }

    private Fanship applyTicketsToFanship(Fanship fanship, List<TicketV2> ticketList) throws Exception {
        for (Fanship.ProductPackage productPackage : fanship.productPackageList) {
            matchPackageTickets(productPackage, ticketList, fanship.channelPlusProuct);
        }
        return fanship;
    }

    public Fanship applyTickets(Fanship fanship, List ticketList) {
        try {
            applyTicketsToFanship(fanship, ticketList);
            return fanship;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so a checked exception leaves applyTickets unwrapped.
        throw (T) thrown;
    }

    // Passes the original tickets on once the IAB products have been applied to them
    public static List keepTickets(final List tickets, List iabProducts) throws Exception {
        return tickets;
    }

    private Observable<Fanship> fanshipTicketsObservable(Activity activity, Fanship fanship) throws Exception {
        return fetchFanshipTickets(activity, fanship);
    }

    private List<String> collectInAppItemIds(List<TicketV2> tickets) {
        List<String> itemIds = new ArrayList<>();
        for (TicketV2 ticket : tickets) {
            if (!TextUtils.isEmpty(ticket.getInAppItemId())) {
                itemIds.add(ticket.getInAppItemId());
            }
        }
        return itemIds;
    }

    private void applyIabProducts(final List tickets, List<IabProduct> iabProducts) throws Exception {
        for (TicketV2 ticket : (List<TicketV2>) tickets) {
            for (IabProduct iabProduct : iabProducts) {
                applyIabProduct(ticket, iabProduct);
            }
        }
    }

    private void applyIabProduct(TicketV2 ticket, IabProduct iabProduct) {
        if (TextUtils.isEmpty(ticket.getInAppItemId())) {
            return;
        }
        if (ticket.getInAppItemId().equalsIgnoreCase(iabProduct.getProductId())) {
            if (!TextUtils.isEmpty(iabProduct.getIntroductoryPricePeriod())) {
                TicketMeta ticketMeta = ticket.getData();
                // Percent off the regular price, e.g. 10,000,000 micros regular and 7,000,000
                // intro gives 30.
                double discount = (double) (iabProduct.getPriceAmountMicros() - iabProduct.getIntroductoryPriceAmountMicros()) / (double) iabProduct.getPriceAmountMicros() * 100d;
                if (ticketMeta != null) {
                    ticketMeta.hasIabPromotion = true;
                    ticketMeta.discountRate = (int) Math.round(discount);
                    // A non-numeric cycle count throws NumberFormatException.
                    ticketMeta.promotionPeriod = Integer.parseInt(iabProduct.getIntroductoryPriceCycles());
                }
            }

            if (CurrencyUtils.obtain(context).isSupportedCurrency(iabProduct.getCurrency())) {
                // Integer division to whole units drops the fraction, e.g. 4,990,000 micros
                // becomes 4.
                ticket.setTicketPrice(iabProduct.getPriceAmountMicros() / 1000000);
                ticket.setTicketPriceCurrency(iabProduct.getCurrency());
            }
        }
    }

    private ObservableSource getIabSubTickets(final Activity activity, final List tickets, List subtickets) throws Exception {
        return fetchIabProducts(activity, tickets);
    }

    private Observable<List<IabProduct>> fetchIabProducts(Activity activity, List<TicketV2> subtickets) {
        // With no subscription tickets, the billing query is skipped and an empty product list is
        // emitted.
        if (ListUtils.isEmptyOrNull(subtickets)) {
            return Observable.just(new ArrayList<>());
        }
        final Iab iab = Iab.getInstance(activity);
        // applyIabProducts edits the ticket objects in place, so the unchanged list passed on
        // later already carries the billing prices.
        return Observable.just(collectInAppItemIds(subtickets))
                .flatMap(iab::getSubscriptions)
                .doOnNext(iabProducts -> applyIabProducts(subtickets, iabProducts));
    }

    /**
     * Only Android subscription tickets on sale are sent to the billing query, but the full ticket
     * list continues downstream.
     */
    private Observable<List<TicketV2>> filterTicketsWithIab(final Activity activity, final List<TicketV2> tickets) {
        final List<TicketV2> subtickets = filterSaleTickets(tickets);
        return Observable.just(subtickets)
                .flatMap(items -> getIabSubTickets(activity, tickets, items))
                .map(iabProducts -> (List<TicketV2>) keepTickets(tickets, (List) iabProducts));
    }

    private List<TicketV2> filterSaleTickets(List<TicketV2> tickets) {
        final List<TicketV2> subtickets = new ArrayList<>();
        for (TicketV2 ticket : tickets) {
            if (isSubscriptionSale(ticket)) {
                subtickets.add(ticket);
            }
        }
        return subtickets;
    }

    /**
     * The HashSet drops duplicate ids, but join order is unspecified. Seqs 12, 12 and 40 give
     * "12,40" or "40,12". Tickets without data contribute nothing.
     */
    private String joinIdsForCategory(String ticketCategory, List<TicketInventory> purchases) {
        HashSet<String> dupCheck = new HashSet<>();
        for (TicketInventory ticketInventory : purchases) {
            TicketMeta ticketMeta = ticketInventory.ticket.getData();
            if (ticketMeta == null) {
                continue;
            }
            if (ticketCategory.equals(CHANNEL_FANSHIP)) {
                dupCheck.add(String.valueOf(ticketMeta.fanshipProdSeq));
            } else if (ticketCategory.equals(LIGHTSTICK_CATEGORY)) {
                dupCheck.add(ticketMeta.stickSeq);
            }
        }
        return TextUtils.join(",", dupCheck);
    }


    private String formatDate(Long timestamp) {
        return TimeStampExKt.formatTimeStamp(timestamp, ZoneId.systemDefault(), "yyyy.MM.dd.");
    }

    private boolean isChannelPlusTicket(String channelPlusProduct, TicketV2 ticket) {
        return channelPlusProduct != null &&
                ticket.getTicketId() != null &&
                ticket.getTicketId().contains(channelPlusProduct) &&
                ticket.getPurchased();
    }

    private boolean isDirectPaymentSale(TicketV2 ticket) {
        return Channelplus.Item.Platform.isDirectPaymentType(ticket.getPlatformType()) &&
                ticket.getSaleStatus() == TicketSaleStatus.SALE &&
                !TextUtils.isEmpty(ticket.getTicketPriceCurrency()) &&
                !ticket.getTicketPriceCurrency().equalsIgnoreCase("VCOIN");
    }

    private boolean isAndroidSale(TicketV2 ticket) {
        return ticket.getPlatformType() == Channelplus.Item.Platform.Android &&
                ticket.getSaleStatus() == TicketSaleStatus.SALE;
    }

    private boolean isSubscriptionSale(TicketV2 ticket) {
        return ticket.getPlatformType() == Channelplus.Item.Platform.Android &&
                ticket.getSaleStatus() == TicketSaleStatus.SALE &&
                (ticket.getTicketSaleType() == TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW ||
                        ticket.getTicketSaleType() == TicketSaleType.SEASON);
    }

    private void matchPackageTickets(Fanship.ProductPackage productPackage, List<TicketV2> ticketList, String channelPlusProduct) {
        TicketV2 packageTicket = null;
        TicketV2 fanship = null;

        // Every ticket is checked against every product. A later match overwrites an earlier one
        // for both product.ticket and the purchased candidates.
        for (Fanship.Product product : productPackage.productList) {
            for (TicketV2 ticket : ticketList) {
                if (TextUtils.isEmpty(ticket.getTicketId())) {
                    continue;
                }

                if (ticket.getTicketId().contains(product.ticketId)) {
                    if (isDirectPaymentSale(ticket) || isAndroidSale(ticket)) {
                        product.ticket = ticket;
                    }

                    if (ticket.getPurchased()) {
                        packageTicket = ticket;
                    }
                } else if (ticket.getPurchased() && ticket.getTicketId().contains(VLIVE_FS)) {
                    fanship = ticket;
                }

                // A purchased channel-plus ticket replaces any earlier fallback, including one
                // found just above.
                if (isChannelPlusTicket(channelPlusProduct, ticket)) {
                    fanship = ticket;
                }
            }
        }
        productPackage.purchasedTicket = packageTicket;
        // A purchased ticket matching a product takes precedence over the fanship fallback.
        if (packageTicket == null && fanship != null) {
            productPackage.purchasedTicket = fanship;
        }
    }


// endregion
}
