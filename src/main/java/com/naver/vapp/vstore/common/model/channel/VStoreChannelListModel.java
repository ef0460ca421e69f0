package com.naver.vapp.vstore.common.model.channel;

import java.util.List;

/**
 * Payload holding the channel entries of the V Store list.
 */
public class VStoreChannelListModel {
    public List<VStoreChannelListItemModel> vstores;
}
