package tv.vlive.model;

/**
 * Defaults to false when the response omits the field.
 */
public class CheckPurchased {
    public boolean purchased;
    public CheckPurchased(){
        this.purchased = false;
    }
}
