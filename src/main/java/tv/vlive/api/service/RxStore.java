package tv.vlive.api.service;

import android.content.Context;
import android.text.TextUtils;

import com.naver.support.util.ListUtils;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.iab.model.Product;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.model.v2.store.ItemPurchase;
import com.naver.vapp.model.v2.store.Policy;
import com.naver.vapp.model.v2.store.StickRight;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.TicketInventory;
import com.naver.vapp.model.v2.store.TicketSaleStatus;
import com.naver.vapp.model.v2.store.TicketSaleType;
import com.naver.vapp.model.v2.store.UserCoin;
import com.naver.vapp.model.v2.store.UserRightInventory;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.CurrencyUtils;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.vlive.api.VApi;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.feature.store.Iab;
import tv.vlive.model.Channelplus;
import tv.vlive.model.FanshipItem;
import tv.vlive.model.FanshipList;
import tv.vlive.model.LightStickList;
import tv.vlive.model.Stick;
import tv.vlive.ui.error.UnknownException;
import tv.vlive.ui.model.TicketPriceExKt;

public class RxStore {

    private static final String FANSHIP_CATEGORY_ID = "channel,official_fanship";

    private static final String FANSHIP_TICKET_STATUS = "SALE, STOP";

    private static final String LIGHT_STICK_CATEGORY_ID = "Lightstick";

    private static final String LIGHT_STICK_TICKET_STATUS = "SALE";

    private static final String PURCHASE_LIST_ORDERING = "LATEST";

    private static final String PURCHASE_LIST_ORDER_TYPE = "TICKET";

    private static final String FANSHIP_PREFIX = "vlive_fs";

    public final String gcc;

    public final String language;

    public final Context context;

    private final RxContent rxContent;

    private UserCoin userCoin;

    public RxStore(Context context, RxContent rxContent) {
        this.context = context;
        this.rxContent = rxContent;
        this.language = AntiSingletonCompat.getLanguage(context);
        this.gcc = AntiSingletonCompat.getGcc(context);
    }

    private Observable<List<String>> getInAppItemIds(List<Ticket> tickets) {
        final ArrayList<String> inAppItemIds = new ArrayList<>();

        for(Ticket ticket : tickets) {
            if (!TextUtils.isEmpty(ticket.inAppItemId)) {
                inAppItemIds.add(ticket.inAppItemId);
            }
        }

        return Observable.just(inAppItemIds);
    }

    private void connectIabToTicket(Ticket ticket, Product product) {
        if (TextUtils.isEmpty(ticket.inAppItemId)) {
            return;
        }

        // Match is case-insensitive; every product is tried against every ticket, so a later
        // matching product overwrites the values of an earlier one.
        if (ticket.inAppItemId.equalsIgnoreCase(product.getProductId())) {
            if (!TextUtils.isEmpty(product.getDescription())) {
                long oldPrice = product.getPriceAmountMicros();
                // Promotion discount as a whole percent of the regular price, e.g. 10,000,000
                // regular and 7,000,000 introductory micros give 30.0, rounded to 30. A zero
                // regular price divides by zero and yields NaN or infinity, not an exception.
                double promotionPercent = ((double) (product.getPriceAmountMicros() - product.getIntroductoryPriceAmountMicros()) / (double) oldPrice)*100.;
                ticket.data.hasIabPromotion = true;
                ticket.data.discountRate = (int) Math.round(promotionPercent);
                // Throws NumberFormatException when the cycle count is empty or not a number,
                // which fails the whole promotion chain.
                ticket.data.promotionPeriod = Integer.parseInt(product.getIntroductoryPriceCycles());
            }

            if (CurrencyUtils.getInstance().isSupportedCurrency(product.getPriceCurrencyCode())) {
                // Micros to whole units by integer division, so 9,990,000 micros becomes 9 and the
                // fraction is dropped.
                ticket.ticketPrice = product.getPriceAmountMicros() / 1000000L;
                ticket.ticketPriceCurrency = product.getPriceCurrencyCode();
            }
        }
    }

    /**
     * Emits the store products queried for the tickets' in-app ids, writing promotion and price
     * data onto the tickets as a side effect.
     */
    private Observable<List<Product>> applyPromotion(final List<Ticket> tickets) {
        if (ListUtils.isEmpty(tickets)) {
            // 구독이 발견되지 않으면 빈 리스트를 방출한다.
            return Observable.just(new ArrayList<>());
        }

        // Needs a current activity at call time; with none, this throws before any query is made.
        final Iab iab = ActivityUtils.getCurrentActivity().getIab();
        return getInAppItemIds(tickets)
                .flatMap(iab::queryProducts)
                .doOnNext(products -> {
                    for (Ticket ticket : tickets) {
                        for (Product product : products) {
                            connectIabToTicket(ticket, product);
                        }
                    }
                });
    }

    private boolean isPurchasableTicket(Ticket ticket) {
        return (ticket.platformType == Channelplus.Item.Platform.Android &&
                ticket.saleStatus == TicketSaleStatus.SALE);
    }

    private Observable<List<Ticket>> findSubscriptions(List<Ticket> tickets) {
        List<Ticket> subscriptionTickets = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (isSubscriptionTicket(ticket)) {
                subscriptionTickets.add(ticket);
            }
        }
        return Observable.just(subscriptionTickets);
    }

    private boolean isSubscriptionTicket(Ticket ticket) {
        if (ticket.platformType == Channelplus.Item.Platform.Android &&
                ticket.saleStatus == TicketSaleStatus.SALE &&
                (ticket.ticketSaleType == TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW ||
                        ticket.ticketSaleType == TicketSaleType.SEASON)) {
            return true;
        }
        return false;
    }

    /**
     * The products are discarded; the original full list is emitted so non-subscription tickets
     * pass through unchanged after the subscription ones have been updated in place.
     */
    private Observable<List<Ticket>> handleSubscriptionTicket(final List<Ticket> tickets) {
        return findSubscriptions(tickets)
                .flatMap(this::applyPromotion)
                .flatMap(promotions -> Observable.just(tickets));
    }

    /**
     * Rewrites coin-priced tickets with a price and currency derived from the cached user coin, so
     * fanship must have stored userCoin before this runs.
     */
    private Observable<List<Ticket>> convertCoinToDirectPaymentTicket(List<Ticket> tickets) {
        return Observable.fromIterable(tickets)
                .doOnNext(ticket -> {
                    boolean needCoinToDirectPayment =
                            !Channelplus.Item.Platform.isDirectPaymentType(ticket.platformType)
                            && ticket.ticketSaleType != TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW
                            && ticket.standardPriceCurrency != null;

                    if (needCoinToDirectPayment) {
                        ticket.ticketPrice = TicketPriceExKt.getPrice(ticket, userCoin);
                        ticket.ticketPriceCurrency = TicketPriceExKt.getCurrency(ticket, userCoin);
                    }
                })
                .toList()
                .toObservable();
    }

    private boolean isChannelPlusItem(String channelPlusProductName, Ticket ticket) {
        return channelPlusProductName != null
                && ticket.ticketId.contains(channelPlusProductName)
                && ticket.purchased;
    }

    private boolean isDirectPaymentTicket(Ticket ticket) {
        return Channelplus.Item.Platform.isDirectPaymentType(ticket.platformType)
                && ticket.saleStatus == TicketSaleStatus.SALE
                && !TextUtils.isEmpty(ticket.ticketPriceCurrency)
                && !ticket.ticketPriceCurrency.equalsIgnoreCase("VCOIN");
    }

    /**
     * Picks the package's purchased ticket: a ticket that matches a product of the package wins;
     * otherwise any purchased fanship-prefixed or channel-plus ticket is used. Later matches in
     * the loops overwrite earlier ones.
     */
    private void connectTicketToFanship(Fanship.ProductPackage packageItem, List<Ticket> tickets, String channelPlusProductName) {
        Ticket defaultPurchasedTicket = null;
        Ticket fanshipPurchasedTicket = null;

        for (Fanship.Product innerItem : packageItem.productList) {
            for (Ticket ticket : tickets) {
                // A substring match, so one ticket id can satisfy several product ids.
                if (ticket.ticketId.contains(innerItem.ticketId)) {
                    if (isDirectPaymentTicket(ticket) || isPurchasableTicket(ticket)) {
                        innerItem.ticket = ticket;
                    }

                    if (ticket.purchased) {
                        defaultPurchasedTicket = ticket;
                    }
                } else if (ticket.purchased && ticket.ticketId.contains(FANSHIP_PREFIX)) {
                    fanshipPurchasedTicket = ticket;
                }

                if (isChannelPlusItem(channelPlusProductName, ticket)) {
                    fanshipPurchasedTicket = ticket;
                }
            }
        }
        packageItem.purchasedTicket = defaultPurchasedTicket;

        if (defaultPurchasedTicket == null && fanshipPurchasedTicket != null) {
            packageItem.purchasedTicket = fanshipPurchasedTicket;
        }
    }

    /**
     * Tickets are fetched for the category, run through promotion and coin conversion, then linked
     * into every package; the same response object is emitted after being filled in place.
     */
    private Observable<VApi.Response<Fanship>> splFanships(VApi.Response<Fanship> response) {
        String currency = CurrencyUtils.getInstance().getDefaultCurrencyCode();
        return rxContent.tickets(null, response.result.categoryCode, "Y", language, gcc, true, currency, FANSHIP_TICKET_STATUS)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(r -> r.results)
                .flatMap(this::handleSubscriptionTicket)
                .flatMap(this::convertCoinToDirectPaymentTicket)
                .flatMap(tickets -> {
                    for (Fanship.ProductPackage productPackage : response.result.productPackageList) {
                        connectTicketToFanship(productPackage, tickets, response.result.channelPlusProuct);
                    }
                    return Observable.just(response);
                });
    }

    /**
     * Admins of the channel get the admin fanship endpoint.
     */
    public Observable<VApi.Response<Fanship>> fanship(int channelSeq) {
        Observable<VApi.Response<Fanship>> fanshipApiObservable;

        if (LoginManager.isInUserChannelRoles(channelSeq)) {
            fanshipApiObservable = rxContent.fanshipForAdmin(channelSeq);
        } else {
            fanshipApiObservable = rxContent.fanship(channelSeq);
        }

        // The coin lookup runs first because the ticket conversion later reads userCoin.
        return rxContent.userCoin()
                .doOnNext(response -> {
                    // A missing status, a code other than 2000 or an empty result list ends the
                    // stream with UnknownException.
                    if (response.status == null || response.status.code != 2000 ||
                            ListUtils.isEmpty(response.results)) {
                        throw new UnknownException();
                    }
                    userCoin = response.results.get(0);
                })
                .flatMap(response -> fanshipApiObservable)
                .flatMap(this::splFanships);
    }

    /**
     * Emits the last inventory entry of each purchase, enriched with fanship product details
     * fetched in a second request.
     */
    public Observable<List<TicketInventory>> fanshipPurchase(int page, int pageSize, String currency) {
        class PurchaseContext {
            private List<TicketInventory> inventories = new ArrayList<>();
        }

        final PurchaseContext context = new PurchaseContext();
        return rxContent.fanshipPurchase(page, pageSize, PURCHASE_LIST_ORDERING, PURCHASE_LIST_ORDER_TYPE, FANSHIP_CATEGORY_ID,
                currency, language, gcc, "userSubscribe")
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .flatMap(response -> {
                    Set<Integer> prodSeqSet = new HashSet<>();
                    for (ItemPurchase itemPurchase : response.results) {
                        // The product seq comes from the first inventory entry, the shown data
                        // from the last; an empty inventory list throws here.
                        int prodSeq = itemPurchase.ticketInventory.get(0).ticket.data.fanshipProdSeq;
                        TicketInventory ticketInventory = itemPurchase
                                .ticketInventory
                                .get(itemPurchase.ticketInventory.size() - 1);
                        ticketInventory.ticket.data.startDate = ticketInventory.ticketStartYmdt;
                        ticketInventory.ticket.data.endDate = ticketInventory.ticketEndYmdt;
                        ticketInventory.userSubscribe = itemPurchase.userSubscribe;
                        ticketInventory.ticket.ticketPrice = itemPurchase.purchasePrice;
                        ticketInventory.ticket.ticketPriceCurrency = CurrencyUtils.getInstance().normalizeCurrency(itemPurchase.purchaseCurrency);

                        // Items without a positive product seq are shown as ongoing items; VCOIN
                        // ones are marked normal and others season.
                        if (prodSeq <= 0) {
                            ticketInventory.ticket.imageUrl = ticketInventory.ticket.thumbUrl;
                            ticketInventory.ticket.description = ticketInventory.ticket.title;
                            ticketInventory.ticket.title = null;
                            ticketInventory.ticket.data.fanshipBundleType = Fanship.ProductPackageType.ONGOING;
                            // Throws NullPointerException when the normalized purchase currency is
                            // null.
                            ticketInventory.ticket.ticketSaleType = ticketInventory.ticket.ticketPriceCurrency.equalsIgnoreCase("VCOIN")
                                    ? TicketSaleType.NORMAL : TicketSaleType.SEASON;
                        } else {
                            ticketInventory.ticket.description = String.valueOf(ticketInventory.ticket.title);
                        }

                        prodSeqSet.add(prodSeq);
                        context.inventories.add(ticketInventory);
                    }

                    // With no purchases, an empty response is emitted so the next step skips
                    // enrichment and returns the empty list.
                    if (ListUtils.isEmpty(context.inventories)) {
                        return Observable
                                .just(new VApi.Response<FanshipList>())
                                .subscribeOn(RxSchedulers.backgroundScheduler());
                    }

                    // Seqs joined by commas in set order, e.g. 12,40,7; the order is not defined.
                    String paramPidx = null;
                    for (Integer prodSeq : prodSeqSet) {
                        paramPidx = (paramPidx == null ? String.valueOf(prodSeq) : (paramPidx + "," + prodSeq));
                    }

                    return rxContent.fanshipsByProductSeq(paramPidx)
                            .subscribeOn(RxSchedulers.backgroundScheduler());
                })
                .flatMap(response -> {
                    if (response.result != null) {
                        for (TicketInventory ti : context.inventories) {
                            for (FanshipItem fanshipItem : response.result.fanshipProds) {
                                // Compared to the seq on the last inventory entry, which may
                                // differ from the one sent in the request.
                                if (fanshipItem.fanshipProdSeq == ti.ticket.data.fanshipProdSeq) {
                                    ti.ticket.imageUrl = fanshipItem.profileImg;
                                    ti.ticket.title = fanshipItem.fanshipBundle.badge;
                                    ti.ticket.data.channelSeq = fanshipItem.channelSeq;
                                    ti.ticket.data.fanshipBundleType = fanshipItem.fanshipBundle.type;

                                    // Only official bundles take their dates from the bundle;
                                    // others keep the purchase dates set earlier.
                                    if (ti.ticket.data.fanshipBundleType == Fanship.ProductPackageType.OFFICIAL) {
                                        ti.ticket.data.startDate = fanshipItem.fanshipBundle.startAt;
                                        ti.ticket.data.endDate = fanshipItem.fanshipBundle.endAt;
                                    }
                                }
                            }
                        }
                    }
                    return Observable.just(context.inventories);
                });
    }

    /**
     * holds the light stick response across the request chain
     */
    class StickContext {
        private VApi.Response<Stick> response;
    }

    /**
     * Attaches sale tickets to the stick products, dropping any product left without one, then
     * orders by the first policy's period.
     */
    private Observable<VApi.Response<Stick>> tickets(StickContext context) {
        return rxContent.tickets(context.response.result.productId, null, "Y", language, gcc,
                true, CurrencyUtils.getInstance().getDefaultCurrencyCode(), LIGHT_STICK_TICKET_STATUS)
                .doOnNext(r -> {
                    // Iterates backward so removing an entry does not shift the ones still to be
                    // visited.
                    for (int i = context.response.result.products.size() - 1; i >= 0; --i) {
                        Stick.Product shopProduct = context.response.result.products.get(i);
                        for (Ticket item : r.results) {
                            if (TextUtils.equals(item.ticketId, shopProduct.ticketId)) {
                                shopProduct.ticket = item;
                                item.title = shopProduct.title;
                                break;
                            }
                        }
                        if (shopProduct.ticket == null) {
                            context.response.result.products.remove(i);
                        }
                    }

                    // Products lacking policies compare as equal to everything, so the order among
                    // them and the rest is not strict.
                    Collections.sort(context.response.result.products, (item1, item2) -> {
                        if (item1.ticket.policies != null && item1.ticket.policies.size() > 0
                                && item2.ticket.policies != null && item2.ticket.policies.size() > 0) {
                            Policy policy1 = item1.ticket.policies.get(0);
                            Policy policy2 = item2.ticket.policies.get(0);

                            if (policy1.periodAmount > policy2.periodAmount) {
                                return 1;
                            } else if (policy1.periodAmount < policy2.periodAmount) {
                                return -1;
                            }
                        }
                        return 0;
                    });
                })
                .concatMap(r -> Observable.just(context.response));
    }

    /**
     * Ticket lookup only runs for a logged-in user; otherwise the stick is emitted with only its
     * right filled in.
     */
    public Observable<VApi.Response<Stick>> lightStick(int seq) {
        final StickContext context = new StickContext();
        return rxContent.lightStick(seq)
                .doOnNext(response -> context.response = response)
                .flatMap(response -> rxContent.stickRights(context.response.result.productId, "Y", language, gcc))
                .doOnNext(response -> {
                    if (response.results != null && response.results.size() > 0) {
                        for (StickRight item : response.results) {
                            if (TextUtils.equals(item.productId, context.response.result.productId)) {
                                if (item.rights != null && item.rights.size() > 0) {
                                    // The first right of the last matching entry wins.
                                    context.response.result.right = item.rights.get(0);
                                }
                            }
                        }
                    }
                })
                .flatMap(r -> LoginManager.isLoggedIn() ? tickets(context) : Observable.just(context.response));
    }

    public Observable<List<TicketInventory>> lightStickPurchase(int page, int pageSize, String currency) {
        class PurchaseContext {
            private List<TicketInventory> inventories = new ArrayList<>();
        }

        final PurchaseContext context = new PurchaseContext();

        return
                // Get purchased ticket
                rxContent.lightStickPurchase(page, pageSize, PURCHASE_LIST_ORDERING, PURCHASE_LIST_ORDER_TYPE,
                        "NORMAL", LIGHT_STICK_CATEGORY_ID,
                        currency, language, gcc)
                        .subscribeOn(RxSchedulers.backgroundScheduler())
                        .observeOn(RxSchedulers.mainThreadScheduler())

                        // Get light stick info by stickSeq
                        .flatMap(r -> {
                            // StickSeq를 내부 자료구조에 업데이트한다.
                            Set<Integer> stickSeqSet = new HashSet<>();
                            for (ItemPurchase item : r.results) {
                                // Throws NumberFormatException when the stick seq is not numeric,
                                // and the first entry's right and policy lists must be non-empty.
                                int stickSeq = Integer.valueOf(item.ticketInventory.get(0).ticket.data.stickSeq);
                                stickSeqSet.add(stickSeq);

                                TicketInventory inventory = item.ticketInventory.get(0);
                                UserRightInventory userRight = inventory.userRightInventories.get(0);

                                inventory.ticket.data.startDate = userRight.rightStartYmdt;
                                inventory.ticket.data.endDate = userRight.rightExpireYmdt;

                                inventory.ticket.description = String.valueOf(inventory.ticket.policies.get(0).periodAmount);

                                context.inventories.add(inventory);
                            }

                            // No purchases means an empty response; the next step then emits the
                            // empty inventory list.
                            if (stickSeqSet.size() == 0) {
                                return Observable
                                        .just(new VApi.Response<LightStickList>())
                                        .subscribeOn(RxSchedulers.backgroundScheduler());
                            }

                            // stickSeq 목록을 쉼표로 이어 붙인다.
                            String paramPidx = null;
                            for (Integer stickSeq : stickSeqSet) {
                                paramPidx = (paramPidx == null ? String.valueOf(stickSeq) : (paramPidx + "," + stickSeq));
                            }

                            return rxContent.lightSticksByStickSeq(paramPidx)
                                    .subscribeOn(RxSchedulers.backgroundScheduler());
                        })
                        .flatMap(r -> {
                            if (r.result != null) {
                                for (TicketInventory ti : context.inventories) {
                                    for (Stick lightstick : r.result.lightstickList) {
                                        // Integer.valueOf returns a boxed value, so this compares
                                        // by value only if the stick seq field is a primitive int.
                                        if (lightstick.stickSeq == Integer.valueOf(ti.ticket.data.stickSeq)) {
                                            ti.ticket.title = lightstick.title;
                                            ti.ticket.imageUrl = lightstick.image;
                                            ti.ticket.data.channelSeq = lightstick.representChannelSeq;
                                        }
                                    }
                                }
                            }

                            return Observable.just(context.inventories);
                        });
    }

}
