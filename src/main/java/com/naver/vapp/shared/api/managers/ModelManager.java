package com.naver.vapp.shared.api.managers;

import android.content.Context;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.VAppPolicy;
import com.naver.vapp.shared.api.common.CountryLanguageSettings;
import com.naver.vapp.shared.extension.InitModelExtensionKt;

import javax.inject.Inject;

/**
 * remote 서버에서 받아와서 사용되야 하는 데이터를 관리 합니다.
 */
public enum ModelManager {

    INSTANCE;

    @Inject
    public Context context;

    /**
     * This initializer runs when the enum constant is created, before any injection, so context is
     * still null here.
     */
    private CountryLanguageSettings mCountryLanguageSettings = CountryLanguageSettings.getInstance(context);

    private InitModel mInitModel = null;

    public CountryLanguageSettings getCountryLanguageSettings() {
        return mCountryLanguageSettings;
    }

    public InitModel getInitModel() {
        return mInitModel;
    }

    public void setInitModel(Context context, InitModel initModel) {
        mInitModel = initModel;
        // cache the gcc code
        V.Preference.gccCode.putString(context, InitModelExtensionKt.resolveGcc(initModel));
        VAppPolicy.INSTANCE.refreshChinaRegion(context);
    }
}
