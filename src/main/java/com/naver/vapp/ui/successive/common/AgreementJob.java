package com.naver.vapp.ui.successive.common;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

/**
 * Base for one agreement step; the agreed flag starts false and is only ever set to true, never
 * cleared.
 */
public abstract class AgreementJob {
    private boolean agreed = false;

    public boolean getAgreed() {
        return agreed;
    }

    /**
     * The fragment argument is ignored here; subclasses may override to use it.
     */
    public void markAgreed(Fragment fragment) {
        agreed = true;
    }

    public abstract boolean isRequired();

    public abstract Observable<Boolean> checkAgreement(Context context);
}
