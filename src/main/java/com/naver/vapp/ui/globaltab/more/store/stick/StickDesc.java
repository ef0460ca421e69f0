package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.annotation.Keep;

import com.naver.vapp.model.store.main.Stick;

/**
 * Row type wrapping a Stick so the description gets its own layout.
 */
@Keep
public class StickDesc extends Stick {
    public StickDesc(Stick stick) {
        super(stick);
    }
}
