package com.naver.vapp.ui.successive.essential;

import android.content.Context;

import androidx.annotation.Keep;

import com.naver.vapp.VApplication;
import com.naver.vapp.shared.api.managers.Manager;
import com.naver.vapp.ui.successive.essential.parent.EssentialParentFragment;

@Keep
public class EssentialManager extends Manager {

    /**
     * Starts as Unknown until a caller sets it; holds no other default.
     */
    private EssentialParentFragment.Period period = EssentialParentFragment.Period.Unknown;

    public EssentialManager(Context context) {
        super(context);
    }

    /**
     * Looks up the single manager instance registered with the application for this class.
     */
    public static EssentialManager from(Context context) {
        return VApplication.getManager(context, EssentialManager.class);
    }

    /**
     * Static shortcuts resolve the manager on every call, so all callers share one period value.
     */
    public static EssentialParentFragment.Period getPeriod(Context context) {
        return VApplication.getManager(context, EssentialManager.class).getPeriod();
    }

    public static void setPeriod(Context context, EssentialParentFragment.Period period) {
        VApplication.getManager(context, EssentialManager.class).setPeriod(period);
    }

    public EssentialParentFragment.Period getPeriod(){
        return period;
    }

    /**
     * Accepts any value including null; no validation is done.
     */
    public void setPeriod(EssentialParentFragment.Period _period) {
        period = _period;
    }

}
