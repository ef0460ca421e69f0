package com.naver.vapp.model.v2.store;

/**
 * Store category; the delivery fee category is recognised by its id.
 */
public class Category {
    private static final String ID_DELIVERY = "DELIVERY";

    String categoryId;
    String title;

    /**
     * Compares the id without regard to case; a null id gives false.
     */
    public boolean isDeliveryFee() {
        return ID_DELIVERY.equalsIgnoreCase(categoryId);
    }
}
