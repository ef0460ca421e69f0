package com.naver.vapp.ui.successive.uke;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.ui.successive.uke.model.AgreeAll;

/**
 * Binds an AgreeAll model; exposes its checked flag to the layout.
 */
public class AgreeAllUkeBinder extends UkeViewModel<AgreeAll> {
    public boolean isChecked() {
        return model().checked;
    }
}
