package tv.vlive.ui.viewmodel.uke;

import com.naver.support.zenrorex.UkeViewModel;

/**
 * Marker view model for the empty light-stick purchases row; it carries no model or behaviour.
 */
public class NoPurchasesLightStickViewModel extends UkeViewModel {
}
