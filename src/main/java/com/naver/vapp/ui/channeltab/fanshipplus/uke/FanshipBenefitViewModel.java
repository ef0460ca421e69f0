package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.model.store.fanshipplus.MemberBenefitLabel;

public class FanshipBenefitViewModel extends UkeViewModel<MemberBenefitLabel> {

    /**
     * The index is shown as plain decimal text, e.g. 3 becomes "3".
     */
    public String getIndexText() {
        return String.valueOf(model().getIndex());
    }

    public String getValueText() {
        return model().getValue();
    }
}
