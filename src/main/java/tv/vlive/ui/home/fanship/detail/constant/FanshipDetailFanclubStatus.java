package tv.vlive.ui.home.fanship.detail.constant;

import androidx.annotation.Keep;

@Keep
public enum FanshipDetailFanclubStatus {
	Before, Doing, After
}
