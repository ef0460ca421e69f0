package com.naver.vapp.iab.helper;

import com.naver.vapp.iab.model.Inventory;
import com.naver.vapp.iab.model.Product;
import com.naver.vapp.iab.model.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * IabHelper 에서 발생한 결과를 표현한다.
 */
public final class IabResult {
    // result code
    public static final int responseOk = 0;
    public static final int responseUserCanceled = 1;
    public static final int responseServiceUnavailable = 2;
    public static final int responseBillingUnavailable = 3;
    public static final int responseItemUnavailable = 4;
    public static final int responseDeveloperError = 5;
    public static final int responseError = 6;
    public static final int responseItemAlreadyOwned = 7;
    public static final int responseItemNotOwned = 8;

    // error code
    public static final int errorUnknown = -1000;
    public static final int errorRemoteException = -1001;
    public static final int errorBadResponse = -1002;
    public static final int errorVerificationFailed = -1003;
    public static final int errorSendIntentFailed = -1004;
    public static final int errorUserCancelled = -1005;
    public static final int errorUnknownPurchaseResponse = -1006;
    public static final int errorMissingToken = -1007;
    public static final int errorUnknownError = -1008;
    public static final int errorSubscriptionsUnavailable = -1009;
    public static final int errorInvalidConsumption = -1010;
    public static final int errorConsumeFailed = -1011;
    public static final int errorPurchaseFailed = -1012;
    public static final int errorSubscriptionsNotSupported = -1013;

    private final int responseCode;
    private final List<Product> products = new ArrayList<>();
    private final Inventory inventory = new Inventory();
    private final Purchase purchase;

    IabResult(int responseCode) {
        this(responseCode, (List<Product>) null, (Inventory) null);
    }

    IabResult(int responseCode, Purchase purchase) {
        this(responseCode, (List<Product>) null, (Inventory) null, purchase);
    }

    IabResult(int responseCode, List<Purchase> purchases) {
        this(responseCode, null, purchases, null);
    }

    IabResult(int responseCode, Inventory inventory) {
        this(responseCode, null, inventory, null);
    }

    IabResult(int responseCode, List<Product> productList, Inventory inventory) {
        this(responseCode, productList, inventory, null);
    }

    /**
     * Builds from a purchase list; the list must not be null because addPurchases calls addAll on
     * it directly.
     */
    private IabResult(int responseCode, List<Product> productList, List<Purchase> purchases, Purchase purchase) {
        Inventory inventory = new Inventory();
        inventory.addPurchases(purchases);

        this.responseCode = responseCode;
        if (productList != null)
            this.products.addAll(productList);
        // Merge copies purchases into this result's own inventory, so later changes to the
        // caller's list do not show here.
        this.inventory.merge(inventory);
        this.purchase = purchase;
    }

    /**
     * Null productList and null inventory both leave empty collections, so getters never return
     * null lists.
     */
    private IabResult(int responseCode, List<Product> productList, Inventory inventory, Purchase purchase) {
        this.responseCode = responseCode;
        if (productList != null)
            this.products.addAll(productList);
        if (inventory != null)
            this.inventory.merge(inventory);
        this.purchase = purchase;
    }

    /**
     * 클라에서 서버로 전달시, 인앱이 정의한 ResponseCode안에서 에러를 구분해서 전달 되어야 한다.
     * <br> responseUserCanceled ~ responseItemNotOwned 범위의 코드와 IabResult.errorUnknown 보다 작은 코드는 그대로,
     * 나머지는 IabResult.errorUnknown 로 통일하여 처리한다.
     */
    public int getResponseCode() {
        // Codes 1..8 and codes below -1000 pass through unchanged; 0, -1000..-1 and anything above
        // 8 become errorUnknown. For example, 0 gives -1000, 5 gives 5 and -1005 gives -1005.
        if (responseCode > IabResult.responseOk
                && responseCode <= IabResult.responseItemNotOwned) {
            return responseCode;
        } else if (responseCode < IabResult.errorUnknown) {
            return responseCode;
        } else {
            return IabResult.errorUnknown;
        }
    }

    public List<Product> getProducts() {
        return Collections.unmodifiableList(products);
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public List<Purchase> getPurchases() {
        return inventory.getPurchases();
    }

    public int getRawResponseCode() {
        return responseCode;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    /**
     * Only responseOk (0) counts as success; every other raw code, including unmapped ones, is a
     * failure.
     */
    public boolean isSuccess() {
        return responseCode == responseOk;
    }

    /**
     * 인앱 응답 코드를 결제 응답 코드로 변환한다.
     */
    public static int mapToBillingCode(int responseCode) {
        // 유효하지 않다면 그대로
        if (responseCode <= IabResult.responseOk || responseCode > IabResult.responseItemNotOwned)
            return responseCode;

        // Example mappings: user canceled 1 becomes 13, service unavailable 2 stays 2, 3/4/5
        // become 10, and 6/7/8 become 8.
        int returnCode = responseCode;
        switch (responseCode) {
            case IabResult.responseUserCanceled:
                returnCode = 13;
                break;
            case IabResult.responseServiceUnavailable:
                returnCode = 2;
                break;
            case IabResult.responseItemUnavailable:
            case IabResult.responseBillingUnavailable:
            case IabResult.responseDeveloperError:
                returnCode = 10;
                break;
            case IabResult.responseError:
            case IabResult.responseItemAlreadyOwned:
            case IabResult.responseItemNotOwned:
                returnCode = 8;
                break;
            default:
                break;
        }

        return returnCode;
    }
}
