package tv.vlive.ui.moment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.navercorp.vlive.uisupport.base.RxFragment;

/**
 * Base of the fragments shown on one moment page. The page's moment number comes from the
 * arguments (MomentConstant.paramMomentNumber, as MomentEntryFragment and the newInstance
 * builders put it); the page's MomentContext is the one kept for that number.
 */
public abstract class MomentBaseFragment extends RxFragment {

    /**
     * Marks the fragment that hosts the moment pages.
     */
    public interface Moment {
    }

    protected int momentNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            momentNumber = getArguments().getInt(MomentConstant.paramMomentNumber);
        }
    }

    public MomentContext getMomentContext() {
        return MomentContext.getInstance(getActivity(), momentNumber);
    }

    /**
     * Called when this moment page comes on screen; subclasses start or resume their work here.
     */
    protected void onShow() {
    }

    /**
     * Called when this moment page leaves the screen.
     */
    protected void onHide() {
    }

    /**
     * Called when this moment page is to be reset to its initial state.
     */
    protected void onRefresh() {
    }
}
