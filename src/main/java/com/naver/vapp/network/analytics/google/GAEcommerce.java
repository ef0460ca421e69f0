package com.naver.vapp.network.analytics.google;

import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.feature.store.Market;
import tv.vlive.model.Channelplus;
import tv.vlive.model.vstore.Chplus;
import tv.vlive.model.vstore.Panel;
import tv.vlive.model.vstore.SeasonHome;
import tv.vlive.model.vstore.Sticker;
import tv.vlive.model.vstore.StoreHome;
import tv.vlive.model.vstore.StoreSearchProduct;

/**
 * Each constant is a single shared builder for one kind of ecommerce hit. Fields set through the
 * chained methods persist across calls until send3 clears them, so everything added between two
 * send3 calls on the same constant goes into one hit. Calls from several threads at once would mix
 * their items.
 */
public enum GAEcommerce {
    Detail, Click, List, Purchase;

    private static final String TAG = "GAEcommerce";

    /**
     * Items reported with the product action; impressions below are sent without one.
     */
    List<Product> products = new ArrayList<>();
    List<Product> impressions = new ArrayList<>();
    String transactionId;
    String transactionAffiliation;
    Double transactionRevenue;
    String screenName;

    /**
     * Price is the first price policy when one exists, otherwise 0.0.
     */
    public GAEcommerce addStickerPack(StickerPack pack) {
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(pack.productId)
                .setName(pack.packTitle)
                .setCategory(Category.Sticker.name())
                .setPrice(pack.isExistPricePolicy() ? pack.pricePolicies.get(0).policyPrice : 0.0));
        return this;
    }

    /**
     * Same fields and category as addTicketProduct.
     */
    public GAEcommerce addTicket(Ticket ticket) {
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(ticket.ticketId)
                .setName(ticket.title)
                .setCategory(Category.Product.name())
                .setPrice(ticket.ticketPrice));

        return this;
    }

    /**
     * Note the category is Ticket while the ticket methods use Product; reports filter on these
     * category names.
     */
    public GAEcommerce addProduct(com.naver.vapp.model.v2.store.Product product) {
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(product.productId)
                .setName(product.productName)
                .setCategory(Category.Ticket.name())
                .setPrice(product.getPrice()));

        return this;
    }

    public GAEcommerce addFanship(StoreHome.Fanship fanship) {
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(String.valueOf(fanship.channelSeq))
                .setName(fanship.channelName)
                .setCategory(Category.Channelplus.name()));

        return this;
    }

    /**
     * No price is set, so the hit carries none for this item.
     */
    public GAEcommerce addCoinProduct(Market.CoinProduct product) {
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(product.product.getProductId())
                .setName(product.product.getTitle())
                .setCategory(Category.Ticket.name()));
        return this;
    }

    public GAEcommerce addChannelplus(Channelplus channelplus) {
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(String.valueOf(channelplus.channelSeq))
                .setName(channelplus.name)
                .setCategory(Category.Channelplus.name()));

        return this;
    }

    /**
     * An absent or empty price policy list gives a price of 0.0 instead of failing.
     */
    public GAEcommerce addSticker(Sticker sticker) {
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(sticker.productId)
                .setName(sticker.packTitle)
                .setCategory(Category.Sticker.name())
                .setPrice(sticker.pricePolicies != null && sticker.pricePolicies.size() > 0 ? sticker.pricePolicies.get(0).policyPrice : 0.0));

        return this;
    }

    public GAEcommerce addChplusItem(Chplus.Item item) {
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(String.valueOf(item.channelSeq))
                .setName(item.title)
                .setCategory(Category.Channelplus.name()));

        return this;
    }

    /**
     * Price is only set for items paid with coins; other payment types are sent without a price.
     */
    public GAEcommerce addChannelplusItem(Channelplus.Item item) {
        com.google.android.gms.analytics.ecommerce.Product product = new com.google.android.gms.analytics.ecommerce.Product()
                .setId(item.ticketId)
                .setName(item.name)
                .setCategory(Category.Ticket.name());
        if (item.paymentType == Channelplus.Item.Payment.Coin) {
            product.setPrice(item.price);
        }
        products.add(product);
        return this;
    }

    /**
     * A non-empty package id takes precedence: it becomes the id and marks the item as Ticket;
     * otherwise the plain product id is used with category Product. For example packageProductId
     * "" and productId "p1" gives id "p1", category Product.
     */
    public GAEcommerce addPanelItem(Panel.Item item) {
        String productId = !TextUtils.isEmpty(item.packageProductId) ? item.packageProductId : item.productId;
        Category category = !TextUtils.isEmpty(item.packageProductId) ? Category.Ticket : Category.Product;
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(productId)
                .setName(item.name)
                .setCategory(category.name())
                .setPrice(item.price));
        return this;
    }

    public GAEcommerce addVstoreChannelplus(tv.vlive.model.vstore.Channelplus channelplus) {
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(String.valueOf(channelplus.channelSeq))
                .setName(channelplus.name)
                .setCategory(Category.Channelplus.name()));

        return this;
    }

    public GAEcommerce addSeasonChplus(SeasonHome.Chplus chplus) {
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(String.valueOf(chplus.channelSeq))
                .setName(chplus.name)
                .setCategory(Category.Channelplus.name()));

        return this;
    }

    public GAEcommerce addTicketProduct(Ticket ticket) {
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(ticket.ticketId)
                .setName(ticket.title)
                .setCategory(Category.Product.name())
                .setPrice(ticket.ticketPrice));

        return this;
    }

    /**
     * Same id and category rule as addPanelItem, but without a price.
     */
    public GAEcommerce addSearchProduct(StoreSearchProduct product) {
        String productId = !TextUtils.isEmpty(product.packageProductId) ? product.packageProductId : product.productId;
        Category category = !TextUtils.isEmpty(product.packageProductId) ? Category.Ticket : Category.Product;
        products.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(productId)
                .setName(product.name)
                .setCategory(category.name()));

        return this;
    }

    public GAEcommerce addImpressionProduct(com.naver.vapp.model.v2.store.Product product) {
        impressions.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(product.productId)
                .setName(product.productName)
                .setCategory(Category.Ticket.name())
                .setPrice(product.getPrice()));
        return this;
    }

    /**
     * The channel name goes into the variant field so impressions of same-named items in different
     * channels can be told apart.
     */
    public GAEcommerce addImpressionChannelplusItem(Channelplus channelplus, Channelplus.Item item) {
        impressions.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(item.ticketId)
                .setName(item.name)
                .setCategory(Category.Channelplus.name())
                .setPrice(item.price)
                .setVariant(channelplus.name));
        return this;
    }

    public GAEcommerce addImpressionChplusItem(Chplus.Item item) {
        impressions.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(String.valueOf(item.channelSeq))
                .setName(item.title)
                .setCategory(Category.Channelplus.name()));
        return this;
    }

    public GAEcommerce addImpressionPanelItem(Panel.Item item) {
        String productId = !TextUtils.isEmpty(item.packageProductId) ? item.packageProductId : item.productId;
        Category category = !TextUtils.isEmpty(item.packageProductId) ? Category.Ticket : Category.Product;
        impressions.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(productId)
                .setName(item.name)
                .setCategory(category.name())
                .setPrice(item.price));
        return this;
    }

    public GAEcommerce addImpressionSearchProduct(StoreSearchProduct product) {
        String productId = !TextUtils.isEmpty(product.packageProductId) ? product.packageProductId : product.productId;
        Category category = !TextUtils.isEmpty(product.packageProductId) ? Category.Ticket : Category.Product;
        impressions.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(productId)
                .setName(product.name)
                .setCategory(category.name()));
        return this;
    }

    public GAEcommerce addImpressionSticker(Sticker sticker) {
        impressions.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(sticker.productId)
                .setName(sticker.packTitle)
                .setCategory(Category.Sticker.name())
                .setPrice(sticker.pricePolicies != null && sticker.pricePolicies.size() > 0 ? sticker.pricePolicies.get(0).policyPrice : 0.0));
        return this;
    }

    public GAEcommerce addImpressionVstoreChannelplus(tv.vlive.model.vstore.Channelplus channelplus) {
        impressions.add(new com.google.android.gms.analytics.ecommerce.Product()
                .setId(String.valueOf(channelplus.channelSeq))
                .setName(channelplus.name)
                .setCategory(Category.Channelplus.name()));

        return this;
    }

    public GAEcommerce transactionId(String id) {
        this.transactionId = id;
        return this;
    }

    public GAEcommerce transactionAffiliation(String affiliation) {
        this.transactionAffiliation = affiliation;
        return this;
    }

    public GAEcommerce transactionRevenue(Double revenue) {
        this.transactionRevenue = revenue;
        return this;
    }

    public GAEcommerce screenName(String screenName) {
        this.screenName = screenName;
        return this;
    }

    /**
     * Impressions are added with an empty list name, so they all fall into one unnamed list.
     */
    HitBuilders.ScreenViewBuilder buildScreenView() {
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        for (com.google.android.gms.analytics.ecommerce.Product product : products) {
            builder.addProduct(product);
        }
        for (com.google.android.gms.analytics.ecommerce.Product impression : impressions) {
            builder.addImpression(impression, "");
        }
        return builder;
    }

    /**
     * Sets the screen name on the shared tracker only when one was given; otherwise the tracker
     * keeps whatever name it last had, and later hits also carry the name set here.
     */
    Tracker getTracker() {
        Tracker tracker = GAClientManager.INSTANCE.getTracker();
        if (!TextUtils.isEmpty(screenName)) {
            tracker.setScreenName(screenName);
        }
        return tracker;
    }

    void logProducts() {
        for (Product product : products) {
            LogManager.debug(TAG, product.toString());
        }
        for (com.google.android.gms.analytics.ecommerce.Product impression : impressions) {
            LogManager.debug(TAG, impression.toString());
        }
    }

    /**
     * Sends one screen-view hit with all items collected since the last send, then resets every
     * field so the next use of this constant starts empty. Detail and Click map to the matching
     * product actions, Purchase maps to a checkout action carrying any transaction fields that
     * were set, and List sends items and impressions with no action.
     */
    public void send3() {
        ProductAction action = null;
        switch (this) {
            case Detail:
                action = new ProductAction(ProductAction.ACTION_DETAIL);
                break;
            case Click:
                action = new ProductAction(ProductAction.ACTION_CLICK);
                break;
            case Purchase:
                action = new ProductAction(ProductAction.ACTION_CHECKOUT);
                // Empty id and affiliation, and a null revenue, are left off the action, not sent
                // as blank values.
                if (!TextUtils.isEmpty(transactionId)) {
                    action.setTransactionId(transactionId);
                }
                if (!TextUtils.isEmpty(transactionAffiliation)) {
                    action.setTransactionAffiliation(transactionAffiliation);
                }
                if (transactionRevenue != null) {
                    action.setTransactionRevenue(transactionRevenue);
                }
                break;
            case List:
                action = null;
                break;
        }
        HitBuilders.ScreenViewBuilder builder = buildScreenView();
        if (action != null) {
            builder.setProductAction(action);
        }
        // The tracker is fetched after the builder, so the screen name is applied before the hit
        // is sent.
        getTracker().send(builder.build());
        logProducts();
        LogManager.debug(TAG, name());

        // Reset runs only after a send; if sending throws, the collected items stay and go out
        // with the next send.
        this.screenName = null;
        this.products.clear();
        this.impressions.clear();
        this.transactionId = null;
        this.transactionAffiliation = null;
        this.transactionRevenue = null;
    }

    /**
     * The enum names themselves are sent as category strings, so renaming a constant changes the
     * reported category.
     */
    enum Category {
        Product, Ticket, Sticker, Channelplus
    }
}
