package tv.vlive.ui.home.fanship.detail.constant;

import androidx.annotation.Keep;

/**
 * Kept from shrinking, so each constant keeps its written name at runtime.
 */
@Keep
public enum FanshipDetailOptionType {
	Basic, GoodsPlus, SpecialBenefitPlus
}
