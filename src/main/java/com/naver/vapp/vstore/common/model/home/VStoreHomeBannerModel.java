package com.naver.vapp.vstore.common.model.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.vapp.vstore.common.constant.VStoreBadge;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;

import java.util.List;

/**
 * Jackson skips fields the server adds that this class does not declare, so new keys do not break
 * parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreHomeBannerModel {

    public String url;
    public String scheme;
    public String image;
    public String mainTitle1;
    public String mainTitle2;
    public String subTitle;
    public VStoreTabCode type;
    public List<VStoreBadge> badge;
}
