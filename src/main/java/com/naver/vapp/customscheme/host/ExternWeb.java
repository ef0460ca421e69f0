package com.naver.vapp.customscheme.host;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import java.util.List;

@VSchemeHost
@VLogin(necessary = false)
public class ExternWeb {
	public String url = null;

	@VSchemeAction
	void action(String scheme, Context context) {
		// A null or empty url ends the action without starting anything.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));

		// Only activities matching MATCH_DEFAULT_ONLY count; with none, nothing is launched.
		List<ResolveInfo> resInfos = VApplication.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (resInfos == null || resInfos.size() == 0) {
			return;
		}

		// The first resolved activity is pinned explicitly, so no chooser is shown when several
		// apps match.
		final ResolveInfo resInfo = resInfos.get(0);
		intent.setClassName(resInfo.activityInfo.packageName, resInfo.activityInfo.name);
		context.startActivity(intent);
	}
}
