package com.naver.vapp.model.v2.store;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A purchase of either a product or a ticket.
 */
public class ItemPurchase {

    public enum PurchaseProductType {
        PRODUCT, TICKET
    }

    // 구매번호
    @SerializedName(value = "purchaseNo", alternate = "purchaseSeq")
    public long purchaseNo;
    // PRODUCT/TICKET
    public PurchaseProductType purchaseProductType;
    // 생성YMDT
    public String createYmdt;
    // 구매 통화
    public String purchaseCurrency;
    // 구매 가격
    public float purchasePrice;
    // 티켓 보관함
    public List<TicketInventory> ticketInventory;
    // 상품 보관함
    public List<ProductInventory> productInventory;
    // 결제 타입
    public PaymentType paymentType;
    // 구독 상태
    public UserSubscribe userSubscribe;

    public int subscriptionOrder;

    public static class UserSubscribe {
        public String subscribeStatus;
    }

    @JsonSetter("purchaseSeq")
    public void setPurchaseSeq(long purchaseSeq) {
        purchaseNo = purchaseSeq;
    }

    /**
     * 보유 중인 이용권이 채널 플러스 관련인지 확인
     * @return true=channel plus ticket
     */
    @JsonIgnore
    public boolean isChannelPlusTicket() {
        // Only a TICKET purchase with a non-empty inventory can qualify.
        boolean isValid = purchaseProductType == PurchaseProductType.TICKET
                && ticketInventory != null && !ticketInventory.isEmpty();
        if (!isValid) {
            return false;
        }

        // Only the first inventory entry is checked, and a channelSeq of -1 means it is not a
        // channel ticket.
        TicketInventory ticketInventory = this.ticketInventory.get(0);
        if (ticketInventory == null || ticketInventory.ticket == null
                || ticketInventory.ticket.data == null || ticketInventory.ticket.data.channelSeq == -1) {
            return false;
        }

        return true;
    }

    /**
     * userSubscribe is left out of this output.
     */
    @Override
    public String toString() {
        return "{ purchaseNo: " + String.valueOf(purchaseNo) +
                ", purchaseProductType: " + purchaseProductType +
                ", createYmdt: " + createYmdt +
                ", purchaseCurrency: " + purchaseCurrency +
                ", purchasePrice: " + purchasePrice +
                ", ticketInventory: " + ticketInventory +
                ", productInventory: " + productInventory +
                ", paymentType: " + paymentType +
                ", subscriptionOrder: " + subscriptionOrder +
                " }";
    }
}
