package tv.vlive.ui.home.fanship.detail.constant;

import androidx.annotation.Keep;

/**
 * Kept from shrinking, so renaming a constant changes its runtime name.
 */
@Keep
public enum FanshipDetailTicketType {
	Singular, Plural
}
