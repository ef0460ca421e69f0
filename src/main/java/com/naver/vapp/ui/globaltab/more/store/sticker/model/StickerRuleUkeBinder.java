package com.naver.vapp.ui.globaltab.more.store.sticker.model;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.shared.api.managers.ModelManager;

public class StickerRuleUkeBinder extends ViewModel<StickerRule> {

    public String getRuleText() {
        // The Korea case appends the second string to the first, separated by a space.
        String paidText = getString(R.string.CO);
        String paidText2 = getString(R.string.BO);

        try {
            if (ModelManager.INSTANCE.getInitModel().isKorea()) {
                return paidText + " " + paidText2;
            }
        } catch (Exception e) {
            return paidText + " " + paidText2;
        }

        return paidText;
    }

}
