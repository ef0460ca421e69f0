package tv.vlive.model;

/**
 * Plain holder with public fields and no logic; the defaults are false, 0 and null.
 */
public class LatestAgencyAgree {
    public boolean agree;
    public int termsSeq;
    public String url;
}
