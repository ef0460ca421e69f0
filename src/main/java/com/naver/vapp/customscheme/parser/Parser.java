/*
 * Converts scheme parameter strings into the typed values that scheme host fields use, such as
 * video types, tab codes and home tabs. Each method carries the UpperCase parameter case and
 * passes the string to the target type's own parse method. The names that are accepted, and the
 * result for unknown input, are therefore decided by those types.
 */
package com.naver.vapp.customscheme.parser;

import com.naver.vapp.model.v.common.PublishingPointType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.vscheme.annotation.VSchemeParser;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;

import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.HomeTab;
import tv.vlive.ui.home.account.MyCoinTab;

public class Parser {
    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    BaseTabView.TabType parseTabType(String tabCode) {
        return BaseTabView.TabType.safeParse(tabCode);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    VideoModel.VideoType parseVideoType(String videoCode) {
        return VideoModel.VideoType.safeParsing(videoCode);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    PublishingPointType parsePublishingPointType(String pptype) {
        return PublishingPointType.safeParseString(pptype);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    VideoModel.StoreProductType parseStoreProductType(String productType) {
        return VideoModel.StoreProductType.safeParsing(productType);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    VStoreTabCode parseVStoreTabCode(String tab) {
        // VStoreTabCode and Tab.Code are separate tab types; the store host classes here declare
        // their fields as Tab.Code.
        return VStoreTabCode.parse(tab);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    Tab.Code parseTabCode(String tab) {
        return Tab.Code.parse(tab);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    HomeTab parseHomeTab(String tab) {
        return HomeTab.parse(tab);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    MyCoinTab.Code parseMyCoinTab(String tab) {
        // MyCoinTab codes are looked up through fromName, while the other types use parse or
        // safe-parse methods.
        return MyCoinTab.Code.fromName(tab);
    }

}
