package com.naver.vapp.vstore.common.model.home;

import com.naver.vapp.vstore.common.model.card.VStoreCardModel;

/**
 * Card item for the channel-plus row on the home screen; fields are filled straight from the
 * response.
 */
public class VStoreHomeChplusItemModel extends VStoreCardModel {
    public int channelSeq;
    public String image;
    public String title;
    public boolean newYn;
    public String desc1;
    public String desc2;
    public String channelProfileImg;
}
