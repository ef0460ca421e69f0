package com.naver.vapp.model;

import com.naver.vapp.VAppPolicy;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.common.CountryLanguageSettings;
import com.naver.vapp.model.v.init.InitModel;

import com.naver.vapp.shared.V;

/**
 * Process-wide holder for country/language settings and the InitModel, which stays null until
 * setInitModel runs.
 */
public enum ModelManager {
    INSTANCE;

    private CountryLanguageSettings countryLanguageSettings;
    private InitModel initModel;

    private ModelManager() {
        this.countryLanguageSettings = new CountryLanguageSettings();
        this.initModel = null;
    }

    public CountryLanguageSettings getCountryLanguageSettings() {
        return countryLanguageSettings;
    }

    public InitModel getInitModel() {
        return initModel;
    }

    /**
     * Stores the model, then persists its GCC value to preferences and refreshes the region policy
     * in that order, so the refresh sees the new value. A null argument throws on getGcc after the
     * field is already set.
     */
    public void setInitModel(InitModel initModel) {
        this.initModel = initModel;
        V.Preference.GCC.set(VApplication.getAppContext(), initModel.getGcc());
        VAppPolicy.refreshChinaRegion();
    }
}
