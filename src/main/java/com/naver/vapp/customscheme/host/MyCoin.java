package com.naver.vapp.customscheme.host;

import android.content.Context;

import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.ui.home.account.MyCoinTab;

@VSchemeHost
@VLogin(necessary = true)
public class MyCoin {
	/**
	 * Parsed from the scheme, but the action ignores it and does nothing.
	 */
	public MyCoinTab.Code tab = MyCoinTab.Code.EARNED;

	@VSchemeAction
	void action(String scheme, Context context) {
	}
}
