package com.naver.vapp.base.store;

import com.naver.vapp.model.store.IabInventory;
import com.naver.vapp.model.store.IabProduct;
import com.naver.vapp.model.store.IabPurchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable billing outcome: a response code plus any products, one purchase or an inventory of
 * purchases. Codes 0 to 8 are the store codes; negative codes from -1000 down are local errors.
 */
public final class IabResult {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_SERVICE_UNAVAILABLE = 2;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;
    public static final int RESULT_DEVELOPER_ERROR = 5;
    public static final int RESULT_ERROR = 6;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int RESULT_ITEM_NOT_OWNED = 8;
    public static final int RESULT_ERROR_1000 = -1000;
    public static final int RESULT_ERROR_1001 = -1001;
    public static final int RESULT_ERROR_1002 = -1002;
    public static final int RESULT_ERROR_1003 = -1003;
    public static final int RESULT_ERROR_1004 = -1004;
    public static final int RESULT_ERROR_1005 = -1005;
    public static final int RESULT_ERROR_1006 = -1006;
    public static final int RESULT_ERROR_1007 = -1007;
    public static final int RESULT_ERROR_1008 = -1008;
    public static final int RESULT_ERROR_1009 = -1009;
    public static final int RESULT_ERROR_1010 = -1010;
    public static final int RESULT_ERROR_1011 = -1011;
    public static final int RESULT_ERROR_1012 = -1012;
    public static final int RESULT_ERROR_1013 = -1013;
    private final int responseCode;
    private final IabPurchase purchase;
    private final List<IabProduct> products = new ArrayList<>();
    private final IabInventory inventory = new IabInventory();

    public IabResult(final int responseCode) {
        this(responseCode, null, null);
    }

    /**
     * Purchases are wrapped in a fresh inventory and then merged into this result's own inventory,
     * so later changes to the caller's list are not seen through getPurchases.
     */
    private IabResult(final int responseCode, final List<IabProduct> products, final List<IabPurchase> purchases, final IabPurchase purchase) {
        final IabInventory inventory = new IabInventory();
        inventory.addPurchases(purchases);
        this.responseCode = responseCode;
        if (products != null) {
            this.products.addAll(products);
        }
        this.inventory.addInventory(inventory);
        this.purchase = purchase;
    }

    /**
     * A null products list or inventory leaves the matching field empty rather than null, so the
     * getters never return null collections.
     */
    private IabResult(final int responseCode, final List<IabProduct> products, final IabInventory inventory, final IabPurchase purchase) {
        this.responseCode = responseCode;
        if (products != null) {
            this.products.addAll(products);
        }

        if (inventory != null) {
            this.inventory.addInventory(inventory);
        }

        this.purchase = purchase;
    }

    public IabResult(final int responseCode, final IabPurchase purchase) {
        // The casts pick the private inventory overload; without them the call matching both
        // private constructors would be ambiguous.
        this(responseCode, (List<IabProduct>) null, (IabInventory) null, purchase);
    }

    public IabResult(final int responseCode, final List<IabPurchase> purchases) {
        this(responseCode, null, purchases, null);
    }

    public IabResult(final int responseCode, final IabInventory inventory) {
        this(responseCode, null, inventory, null);
    }

    public IabResult(final int responseCode, final List<IabProduct> products, final IabInventory inventory) {
        this(responseCode, products, inventory, null);
    }

    public static int asResponseCode(int responseCode) {
        return responseCode;
    }

    public int getResponseCode() {
        // Codes 1 to 8 pass through unchanged.
        if (responseCode > RESULT_OK && responseCode <= RESULT_ITEM_NOT_OWNED) {
            return responseCode;
        }

        // Any code from -1000 up to 0, or above 8, is folded to RESULT_ERROR_1000, e.g. 0 gives
        // -1000 and 12 gives -1000; only codes below -1000 such as -1005 stay as they are. Use
        // getRawResponseCode for the exact value.
        if (responseCode >= RESULT_ERROR_1000) {
            return RESULT_ERROR_1000;
        }
        return responseCode;
    }

    public List<IabProduct> getProducts() {
        return Collections.unmodifiableList(this.products);
    }

    public IabPurchase getPurchase() {
        return purchase;
    }

    public List<IabPurchase> getPurchases() {
        return inventory.getPurchases();
    }

    public int getRawResponseCode() {
        return responseCode;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    /**
     * Success is judged on the raw code, so only exactly 0 counts, even though getResponseCode
     * never returns 0.
     */
    public boolean isSuccess() {
        return responseCode == RESULT_OK;
    }

}
