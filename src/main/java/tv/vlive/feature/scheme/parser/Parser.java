package tv.vlive.feature.scheme.parser;

import com.naver.vapp.model.v.common.PublishingPointType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.vscheme.annotation.VSchemeParser;

import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.HomeTab;
import tv.vlive.ui.home.account.MyCoinTab;

public class Parser {

    /**
     * The raw parameter is handed straight to the enum's own parser, so what an unknown or null
     * value gives back is up to HomeTab.parse.
     */
    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    HomeTab parseHomeTab(String tab) {
        return HomeTab.parse(tab);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    MyCoinTab.Code parseMyCoinTab(String code) {
        return MyCoinTab.Code.fromName(code);
    }

    /**
     * The safe* parsers used here and below are left to handle unknown codes themselves; this
     * class adds no checking of its own.
     */
    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    PublishingPointType parsePublishingPointType(String codeString) {
        return PublishingPointType.safeParseString(codeString);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    VideoModel.StoreProductType parseStoreProductType(String codeString) {
        return VideoModel.StoreProductType.safeParsing(codeString);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    Tab.Code parseTabCode(String codeString) {
        return Tab.Code.parse(codeString);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    BaseTabView.TabType parseTabType(String code) {
        return BaseTabView.TabType.safeParse(code);
    }

    @VSchemeParser(parameterCase = VSchemeParser.ParameterCase.UpperCase)
    VideoModel.VideoType parseVideoType(String typeString) {
        return VideoModel.VideoType.safeParsing(typeString);
    }

}
