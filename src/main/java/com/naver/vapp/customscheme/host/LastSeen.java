package com.naver.vapp.customscheme.host;

import android.content.Context;

import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

/**
 * Carries no VLogin annotation and takes no action when the scheme arrives.
 */
@VSchemeHost
public class LastSeen {
	@VSchemeAction
	public void action(String scheme, Context context) { /* do nothing */ }
}
