package com.peldatia.vfan.feature.board.write.service;

import com.naver.vapp.R;

/**
 * Country visibility choice for a post. Each value carries its title string and the constant sent
 * as a request parameter.
 */
public enum PostingCountryType {
    PUBLIC(R.string.vfan_share_country_select_public),
    INCLUDED(R.string.vfan_share_country_select_conditional, 1002),
    EXCLUDED(R.string.vfan_share_country_select_closed, 1003),
    ;

    public int getParamConstant() {
        return paramConstant;
    }

    public int getTitleRes() {
        return titleRes;
    }

    private int titleRes;
    /**
     * PUBLIC uses the one-argument constructor, so its parameter constant stays 0.
     */
    private int paramConstant = 0;

    PostingCountryType(int titleRes) {
        this.titleRes = titleRes;
    }

    PostingCountryType(int titleRes, int paramConstant) {
        this.titleRes = titleRes;
        this.paramConstant = paramConstant;
    }

}
