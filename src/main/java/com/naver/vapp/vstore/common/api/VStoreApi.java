package com.naver.vapp.vstore.common.api;

import com.naver.vapp.model.VStoreRequestManager;
import com.naver.vapp.model.v2.v.sticker.StickerPackList;
import com.naver.vapp.vstore.common.model.channel.VStoreChannelListModel;
import com.naver.vapp.vstore.common.model.newrelease.VStoreNewReleaseModel;

import tv.vlive.model.Channelplus;

/**
 * Static entry points for V Store requests; each call passes straight to the shared
 * VStoreRequestManager instance and reports back through the listener.
 */
public class VStoreApi {
    public static void requestVStoreNewRelease(VStoreResponseListener<VStoreNewReleaseModel> responseListener) {
        VStoreRequestManager.INSTANCE.requestNewRelease(responseListener);
    }

    public static void requestVStoreList(VStoreResponseListener<VStoreChannelListModel> responseListener) {
        VStoreRequestManager.INSTANCE.requestVStoreList(responseListener);
    }

    /**
     * Sticker products can be looked up either by numeric pack sequence or by product id string;
     * the overloads pick which request is sent.
     */
    public static void requestStickerProducts(int packSeq,
                                              VStoreResponseListener<StickerPackList> responseListener) {
        VStoreRequestManager.INSTANCE.requestStickerProductsBySeq(packSeq, responseListener);
    }

    public static void requestStickerProducts(String packProductId,
                                              VStoreResponseListener<StickerPackList> responseListener) {
        VStoreRequestManager.INSTANCE.requestStickerProductsByProductId(packProductId, responseListener);
    }

    /**
     * Page and the all-live flag are passed on unchanged; no range check is done here.
     */
    public static void requestChannelPlus(int channelSeq, int page,
                                              boolean isForAllLive,
                                              VStoreResponseListener<Channelplus> responseListener) {
        VStoreRequestManager.INSTANCE.requestChannelPlus(channelSeq, page, isForAllLive, responseListener);
    }
}
