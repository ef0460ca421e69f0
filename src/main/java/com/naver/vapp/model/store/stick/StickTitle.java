package com.naver.vapp.model.store.stick;

import androidx.annotation.Keep;

import com.naver.vapp.model.store.main.Stick;

@Keep
public class StickTitle extends Stick {
    /**
     * Builds a title entry by passing an existing stick to the parent copy constructor.
     */
    public StickTitle(Stick stick) {
        super(stick);
    }
}
