package tv.vlive.model;

public class ChannelSubscription {
    /**
     * Expiry time of the subscription, kept as the raw string.
     */
    public String useExpireYmdt; //만료일
}
