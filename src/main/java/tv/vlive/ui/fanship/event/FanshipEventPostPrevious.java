package tv.vlive.ui.fanship.event;

import com.naver.support.zenrorex.UkeViewModel;

/**
 * Holds no state; it is used only as the type bound to its view model.
 */
public class FanshipEventPostPrevious {
    public static class ViewModel extends UkeViewModel<FanshipEventPostPrevious> {}
}
