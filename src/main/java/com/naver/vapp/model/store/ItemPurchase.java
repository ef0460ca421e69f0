package com.naver.vapp.model.store;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Purchase record; purchaseNo keeps its JSON name "purchaseNo" under Moshi.
 */
public class ItemPurchase {
  public enum PurchaseProductType {
    PRODUCT, TICKET
  }

  @Json(name = "purchaseNo")
  public long purchaseNo;
  public PurchaseProductType purchaseProductType;
  public String createYmdt;
  public float purchasePrice;
  public String purchaseCurrency;
  public List<TicketInventory> ticketInventory;
  public List<ProductInventory> productInventory;
  public PaymentType paymentType;
  public int subscriptionOrder;
  public UserSubscribe userSubscribe;

  public static class UserSubscribe {
    public String subscribeStatus;
  }

  public boolean isChannelPlusTicket() {
    // True only for a TICKET purchase whose first inventory entry has ticket data with a
    // channelSeq other than -1; any null or empty step along the way gives false.
    return (purchaseProductType == PurchaseProductType.TICKET) && (ticketInventory != null && !ticketInventory.isEmpty()) && (ticketInventory.get(0) != null && ticketInventory.get(0).ticket != null && ticketInventory.get(0).ticket.getData() != null && ticketInventory.get(0).ticket.getData().channelSeq != -1);
  }

  /**
   * Writes purchaseNo; there is no separate field for the sequence.
   */
  public void setPurchaseSeq(long purchaseSeq) {
    this.purchaseNo = purchaseSeq;
  }

  @Override
  public String toString() {
    return "{ purchaseNo: "+String.valueOf(purchaseNo)+", purchaseProductType: "+purchaseProductType+", createYmdt: "+createYmdt+", purchaseCurrency: "+purchaseCurrency+", purchasePrice: "+purchasePrice+", ticketInventory: "+ticketInventory+", productInventory: "+productInventory+", paymentType: "+paymentType+", subscriptionOrder: "+subscriptionOrder+" }";
  }
}
