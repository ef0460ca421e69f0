package tv.vlive.model.vstore;

/**
 * Flat product record; package fields and episode fields are filled depending on the product kind.
 */
public class StoreSearchProduct {
    public String productId;
    public String image;
    public String storeName;

    public boolean containsRental;

    /*
     * 패키지 product
     */
    public String packageProductId;
    public String packageName;
    public String seasonName;
    public int seasonNumber;

    /*
     * 에피소드 프로덕트
     */
    public boolean isLast;
    public String name;
    public int videoCount;
}
