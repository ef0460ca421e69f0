package tv.vlive.model;

import com.naver.vapp.model.v.Fanship;

/**
 * Flat record for one fanship product in a list.
 */
public class FanshipItem {
    public String channelCode;
    public int channelSeq;
    public Fanship.ProductPackage fanshipBundle;
    public int fanshipProdSeq;
    public String name;
    public String profileImg;
}
