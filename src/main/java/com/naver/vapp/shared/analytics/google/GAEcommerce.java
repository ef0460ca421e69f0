package com.naver.vapp.shared.analytics.google;

import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.naver.vapp.model.Channelplus;
import com.naver.vapp.model.store.TicketV2;
import com.naver.vapp.model.store.main.ChannelplusV2;
import com.naver.vapp.model.store.main.Chplus;
import com.naver.vapp.model.store.main.Panel;
import com.naver.vapp.model.store.main.SeasonHome;
import com.naver.vapp.model.store.main.StoreHome;
import com.naver.vapp.model.store.main.StoreSearchProduct;
import com.naver.vapp.model.store.sticker.StoreSticker;
import com.naver.vapp.model.store.sticker.V2StickerPack;
import com.naver.vapp.shared.log.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constant is a single shared instance whose products, impressions and transaction fields
 * pile up across every caller until send() runs, so building a hit from two places at once mixes
 * their entries.
 */
public enum GAEcommerce {
	Detail,
	Click,
	List,
	Purchase;
	
	private static final String TAG = "GAEcommerce";
	
	public static enum Category {
		Product,
		Ticket,
		Sticker,
		Channelplus
	}
	
	/**
	 * Filled by the addProduct overloads and sent as the products of the hit; cleared only after a
	 * send that reached a tracker.
	 */
	public List<Product> products = new ArrayList<>();
	/**
	 * Filled by the addImpression overloads and sent as impressions with an empty list name.
	 */
	public List<Product> impressions = new ArrayList<>();
	public String screenName;
	public String transactionId;
	public String transactionAffiliation;
	public Double transactionRevenue;
	
	/**
	 * Applied to the tracker in tracker(); an empty or null name leaves the tracker's current
	 * screen name as it is.
	 */
	public GAEcommerce screen(String screenName) {
		this.screenName = screenName;
		return this;
	}
	
	public GAEcommerce addProduct(Channelplus.Item ticket){
		Product product = new Product().setId(ticket.ticketId).setName(ticket.name).setCategory(Category.Ticket.name());
		// A price is set only for coin payment, so tickets paid any other way go out with no price
		// at all.
		if (ticket.paymentType == Channelplus.Item.Payment.Coin) {
			product.setPrice(ticket.price);
		}
		products.add(product);
		return this;
	}
	
	public GAEcommerce addProduct(TicketV2 ticket){
		products.add(getGAProduct(ticket));
		return this;
	}
	
	public GAEcommerce addProduct(Channelplus ch){
		products.add(new Product().setId(String.valueOf(ch.channelSeq)).setName(ch.name).setCategory(Category.Channelplus.name()));
		return this;
	}

    public GAEcommerce addProduct(ChannelplusV2 ch) {
        products.add(getGAProduct(ch));
        return this;
    }
    public GAEcommerce addImpression(ChannelplusV2 ch) {
        impressions.add(getGAProduct(ch));
        return this;
    }
	
    public GAEcommerce addProduct(com.naver.vapp.model.store.Product product) {
        products.add(getGAProduct(product));
        return this;
    }
    
    public GAEcommerce addImpression(com.naver.vapp.model.store.Product product) {
        impressions.add(getGAProduct(product));
        return this;
    }
    
	public GAEcommerce addProduct(Chplus.Item chseries) {
		products.add(getGAProduct(chseries));
		return this;
	}
	
	public GAEcommerce addImpression(Chplus.Item chseries) {
		impressions.add(getGAProduct(chseries));
		return this;
	}
	
	public GAEcommerce addProduct(SeasonHome.Chplus chplus) {
		products.add(getGAProduct(chplus));
		return this;
	}
	
	public GAEcommerce addProduct(StoreHome.StoreChannelBundle fanship){
		products.add(getGAProduct(fanship));
		return this;
	}

	public GAEcommerce addImpression(Channelplus ch, Channelplus.Item item) {
		impressions.add(new Product().setId(item.ticketId).setName(item.name).setCategory(Category.Channelplus.name()).setPrice(item.price).setVariant(ch.name));
		return this;
	}
	public GAEcommerce addImpression(Panel.Item item) {
		// A non-empty packageProductId wins for both id and category, giving a Ticket; otherwise
		// productId with category Product. Keep this in step with the matching addProduct and the
		// StoreSearchProduct overloads.
		String id = !TextUtils.isEmpty(item.packageProductId) ? item.packageProductId : item.productId;
		Category category = !TextUtils.isEmpty(item.packageProductId) ? Category.Ticket : Category.Product;
		impressions.add(new Product().setId(id).setName(item.name).setCategory(category.name()).setPrice(item.price));
		return this;
	}
	
	public GAEcommerce addProduct(Panel.Item item){
		String id = !TextUtils.isEmpty(item.packageProductId) ? item.packageProductId : item.productId;
		Category category = !TextUtils.isEmpty(item.packageProductId) ? Category.Ticket : Category.Product;
		products.add(new Product().setId(id).setName(item.name).setCategory(category.name()).setPrice(item.price));
		return this;
	}
	
	public GAEcommerce addImpression(TicketV2 ticket) {
        impressions.add(getGAProduct(ticket));
        return this;
    }
	
	public GAEcommerce addImpression(StoreSearchProduct search) {
		String id = !TextUtils.isEmpty(search.packageProductId) ? search.packageProductId : search.productId;
		Category category = !TextUtils.isEmpty(search.packageProductId) ? Category.Ticket : Category.Product;
		// Search results carry no price, unlike Panel items.
		impressions.add(new Product().setId(id).setName(search.name).setCategory(category.name()));
		return this;
	}
	
	public GAEcommerce addProduct(StoreSearchProduct search) {
		String id = !TextUtils.isEmpty(search.packageProductId) ? search.packageProductId : search.productId;
		Category category = !TextUtils.isEmpty(search.packageProductId) ? Category.Ticket : Category.Product;
		products.add(new Product().setId(id).setName(search.name).setCategory(category.name()));
		return this;
	}
	
	public GAEcommerce addImpression(StoreSticker sticker){
		impressions.add(getGAProduct(sticker));
		return this;
	}
	
	public GAEcommerce addProduct(StoreSticker sticker){
		products.add(getGAProduct(sticker));
		return this;
	}
	
	
	/**
	 * Uses the first price policy when isExistPricePolicy() is true, else 0.0, so a free pack and
	 * a pack with no policy look the same.
	 */
	public GAEcommerce addProduct(V2StickerPack sticker) {
		products.add(new Product()
			.setId(sticker.productId)
			.setName(sticker.packTitle)
			.setCategory(Category.Sticker.name())
			.setPrice(sticker.isExistPricePolicy() ? sticker.pricePolicies.get(0).policyPrice : 0.0));
		return this;
	}
	
	/**
	 * Products are added before impressions; this builder carries no product action, which send()
	 * adds on top.
	 */
	public HitBuilders.ScreenViewBuilder builder() {
		
		HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
		
		for (Product product : products) {
			builder.addProduct(product);
		}
		
		for (Product product : impressions) {
			// The empty string is the impression list name, so all impressions fall under one
			// unnamed list.
			builder.addImpression(product, "");
		}
		
		return builder;
	}
	
	public void logProducts() {
		for (Product product : products) {
			LogManager.debug(TAG, product.toString());
		}
		
		for (Product product : impressions) {
			LogManager.debug(TAG, product.toString());
		}
	}
	
	/**
	 * Builds one screen-view hit from the pending state and sends it. The state is reset only
	 * after tracker.send(); when no tracker is returned, everything pending stays and goes out
	 * with the next send.
	 */
	public void send() {
		ProductAction productAction;
		
        switch (this) {
        case Detail:
        	productAction = new ProductAction("detail");
        	break;
            
        case Click:
        	productAction = new ProductAction("click");
        	break;
            
        // Purchase is reported as the "checkout" action. The transaction id, affiliation and
        // revenue are attached only when present.
        case Purchase:
        	productAction = new ProductAction("checkout");
        	if (!TextUtils.isEmpty(transactionId)) {
        		productAction.setTransactionId(transactionId);
        	}
        	
        	if (!TextUtils.isEmpty(transactionAffiliation)) {
        		productAction.setTransactionAffiliation(transactionAffiliation);
        	}
        	
        	if (transactionRevenue != null) {
        		productAction.setTransactionRevenue(transactionRevenue);
        	}
            break;
            
        // List has no product action, so its hit carries only the products and impressions.
        default:
        	productAction = null;
        	break;
        }
        
        HitBuilders.HitBuilder builder = builder();
        
        if (productAction != null) {
        	builder.setProductAction(productAction);
        }
        
        Tracker tracker = tracker();
        if (tracker == null) {
            return;
        }
        tracker.send(builder.build());
		// Logging runs after the send and before the reset, so it shows exactly what was sent.
		logProducts();
		LogManager.debug(TAG, this.name());
        
        // Resets every field so the next use of this shared constant starts empty.
        screenName = null;
		products.clear();
		impressions.clear();
		transactionId = null;
		transactionAffiliation = null;
		transactionRevenue = null;
	}

    /**
     * Sets the pending screen name on the shared tracker, so it stays on the tracker for later
     * hits too.
     */
    public Tracker tracker() {
        Tracker tracker = GAClientManager.INSTANCE.getTracker();
        if (!TextUtils.isEmpty(screenName)) {
            tracker.setScreenName(screenName);
        }
        return tracker;
    }

	public GAEcommerce transactionAffiliation(String transactionAffiliation) {
		this.transactionAffiliation = transactionAffiliation;
		return this;
	}
	
	public GAEcommerce transactionId(String transactionId) {
    	this.transactionId = transactionId;
    	return this;
	}

	public GAEcommerce transactionRevenue(Double transactionRevenue) {
		this.transactionRevenue = transactionRevenue;
		return this;
	}
	
	private Product getGAProduct(ChannelplusV2 ch) {
    return new Product()
            .setId(String.valueOf(ch.getChannelSeq()))
            .setName(ch.getName())
            .setCategory(Category.Channelplus.name());
	}

    /**
     * Store products are tagged Ticket.
     */
    private Product getGAProduct(com.naver.vapp.model.store.Product product){
        return new Product()
                .setId(product.getProductId())
                .setName(product.getProductName())
                .setCategory(Category.Ticket.name())
                .setPrice(product.getPrice());
    }
    
	/**
	 * TicketV2 is tagged Product here, while Channelplus.Item tickets are tagged Ticket.
	 */
	private Product getGAProduct(TicketV2 ticket) {
		return new Product().setId(ticket.getTicketId()).setName(ticket.getEventTitle()).setCategory(Category.Product.name()).setPrice(ticket.getTicketPrice());
	}
	
	/**
	 * Price is the first policy's price, or 0.0 when the list is null or empty.
	 */
	private Product getGAProduct(StoreSticker sticker){
		return new Product()
				.setId(sticker.getProductId())
				.setName(sticker.getPackTitle())
				.setCategory(Category.Sticker.name())
				.setPrice(sticker.getPricePolicies() != null
						&& sticker.getPricePolicies().size() > 0 ? sticker.getPricePolicies().get(0).getPolicyPrice() : 0.0);
	}
	
	private Product getGAProduct(Chplus.Item chseries) {
		return new Product().setId(String.valueOf(chseries.channelSeq)).setName(chseries.title).setCategory(Category.Channelplus.name());
	}

	private Product getGAProduct(SeasonHome.Chplus chplus){
		return new Product().setId(String.valueOf(chplus.getChannelSeq())).setName(chplus.getName()).setCategory(Category.Channelplus.name());
	}
	
	/**
	 * The bundle sequence is used as the id under the Channelplus category.
	 */
	private Product getGAProduct(StoreHome.StoreChannelBundle fanship){
		return new Product().setId(String.valueOf(fanship.getBundleSeq())).setName(fanship.getName()).setCategory(Category.Channelplus.name());
	}
}
