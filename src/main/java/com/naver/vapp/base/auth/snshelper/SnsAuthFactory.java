package com.naver.vapp.base.auth.snshelper;

import com.naver.vapp.base.auth.EmailLoginAuthWrapper;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;

/**
 * The sign-in helper of each id provider, used to log out of or leave that provider.
 */
public class SnsAuthFactory {

	/**
	 * Null for a null provider, and for providers that have no helper in this version (NAVER,
	 * TWITTER).
	 */
	public static SnsAuthWrapper create(final NeoIdIdProvier provider) {
		if (provider == null) {
			return null;
		}

		switch (provider) {
		case FACEBOOK:
			return FacebookAuthWrapper.getInstance();
		case LINE:
			return LineAuthWrapper.getInstance();
		case QQ:
			return TencentQQAuthWrapper.getInstance();
		case WECHAT:
			return WeChatAuthWrapper.getInstance();
		case WEIBO:
			return WeiboAuthWrapper.getInstance();
		case EMAIL:
			return EmailLoginAuthWrapper.getInstance();
		case GOOGLE:
			return GoogleAuthWrapper.getInstance();
		case APPLE:
			return AppleAuthWrapper.getInstance();
		default:
			return null;
		}
	}
}
