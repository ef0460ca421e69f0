package tv.vlive.ui.home.fanship.detail.constant;

import androidx.annotation.Keep;

/**
 * Kept from shrinking, so the constant names survive as written at runtime.
 */
@Keep
public enum FanshipDetailTicketAction {
	None, Buy, Subscribe
}
