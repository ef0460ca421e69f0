package com.naver.vapp.model.v2.v.sticker;

import java.util.List;

/**
 * Response wrapper whose only field is the list of packs under the key packList.
 */
public class PackList {
    public List<PackListItem> packList;
}
