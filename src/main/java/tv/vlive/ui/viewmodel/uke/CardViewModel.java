package tv.vlive.ui.viewmodel.uke;

import com.naver.support.zenrorex.UkeViewModel;

import tv.vlive.ui.agreement.DotDescription;

/**
 * Binds a DotDescription to a card item; it adds no accessors of its own.
 */
public class CardViewModel extends UkeViewModel<DotDescription> {
}
