package tv.vlive.application;

import android.content.Context;

import androidx.annotation.Keep;

import com.naver.vapp.VApplication;

import tv.vlive.ui.home.essential.EssentialParentFragment;

/**
 * 저장된 에센셜 기간 Manager
 */
@Keep
public class EssentialManager extends Manager {

    /**
     * Unknown until a period is set. It is kept only in memory for the lifetime of this manager.
     */
    private EssentialParentFragment.Period period;

    EssentialManager(Context context){
        super(context);
        period = EssentialParentFragment.Period.Unknown;
    }

    public static EssentialManager from(Context context) {
        return VApplication.getManager(context, EssentialManager.class);
    }

    public static EssentialParentFragment.Period getPeriod(Context context) {
        return from(context).getPeriod();
    }

    public static void setPeriod(Context context, EssentialParentFragment.Period period) {
        from(context).setPeriod(period);
    }

    public EssentialParentFragment.Period getPeriod() {
        return period;
    }

    public void setPeriod(EssentialParentFragment.Period period) {
        this.period = period;
    }
}
