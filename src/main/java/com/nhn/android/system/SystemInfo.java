package com.nhn.android.system;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.nhn.android.baseui.ScreenInfo;
import com.nhn.webkit.WebEngine;

/**
 * Static feature and quirk checks keyed on Build.VERSION.SDK_INT and Build.MODEL. Nothing is
 * cached, so each call re-reads the build values and makes new lowercase copies of the model
 * strings.
 */
public class SystemInfo {
	public static boolean DEBUG = false;
	public static final String DEVICE_MODEL_NAME_NEXUS_ONE = "Nexus One";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NEXUS = "Galaxy Nexus";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_SKT = "SHW-M180S";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_LGT = "SHW-M180L";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_KT = "SHW-M180K";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_WIFI = "SHW-M180W";
	/**
	 * Used by the camera checks as one group. Keep it in step with the four constants above and
	 * with isCameraFlashTorchDisabled, which lists them separately.
	 */
	public static final String[] DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB = {DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_SKT, DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_LGT, DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_KT, DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_WIFI};
	public static final String DEVICE_MODEL_NAME_NEXUS_S = "Nexus S";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S2 = "SHW-M250";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S2_LTE_SKT = "SHV-E110S";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S2_HD_LTE = "SHV-E120";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S3_LTE = "SHV-E210";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S3_3G = "SHW-M440S";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE = "SHV-E160";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE2 = "SHV-E250";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_NOTE3 = "SM-N900";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4 = "SHV-E300";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S4_LTEA = "SHV-E330";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S = "SHW-M110S";
	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_10_1 = "SHW-M380";
	public static final String DEVICE_MODEL_NAME_SKY_VEGA_LTE_A = "IM-A880S";
	public static final String DEVICE_MODEL_NAME_SKY_VEGA_X = "IM-A710K";

	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Q = "LU2300";

	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_KU3700 = "LG-KU3700";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_SU370 = "LG-SU370";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_LU3700 = "LG-LU3700";

	/**
	 * Same value as DEVICE_MODEL_NAME_LG_OPTIMUS_Q, so a device reporting "LU2300" matches both
	 * names.
	 */
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Z_LU2300 = "LU2300";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Z_SU950 = "SU950";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_Z_KU9500 = "KU9500";

	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_1 = "LU3000";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_2 = "LG-LU3000";

	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_PRO = "LG-F240";

	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3 = "LG-F400";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_BEAT = "LG-F470";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_CAT6= "LG-F460";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_G_3_A = "LG-F410";
	public static final String DEVICE_MODEL_NAME_LG_OPTIMUS_2X = "LG-SU660";

	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_K = "SHW-M130K";

	public static final String DEVICE_MODEL_NAME_SAMSUNG_GALAXY_A = "SHW-M100S";

	public static final String DEVICE_MODEL_NAME_NEXUS_4 = "Nexus 4";

	public static final String DEVICE_MODEL_NAME_TAKE = "EV-S100";
	
	public static boolean isFixInKK() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}
	
	public static boolean canUseRunningTasks() {
		return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
	}

	public static boolean canUseNaverWebEngine() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}
	
	public static boolean isSupportVoiceRecognition() {
		
		if (android.os.Build.MODEL.equals(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_A) ) {
			return false;
		}
		
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1;
	}
	
	public static boolean supportsTelephony(Context context) {
		// telephony feature 존재 여부 체크
		PackageManager pm = context.getPackageManager();
		TelephonyManager newTelephonyManager = ((TelephonyManager)(context.getSystemService(Context.TELEPHONY_SERVICE)));
		int phoneType = newTelephonyManager.getPhoneType();
		// Either signal is enough. The feature flag may be absent while the radio still reports a
		// phone type, or the reverse. getSystemService is assumed to return a TelephonyManager
		// here, and a null there throws before the feature check runs.
		return pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) || (phoneType != TelephonyManager.PHONE_TYPE_NONE);
	}
	
	public static boolean isInstallDateSupported() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	public static boolean isAboveICSVersion() {

		return android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
	public static boolean hasGuessFileNameProblem() {
		return SystemInfo.currentDeviceIsModelOf(DEVICE_MODEL_NAME_SKY_VEGA_LTE_A);
	}

	public static boolean hasZoomProblemInVideoLandscape() {
		// Carrier variants are listed in full because currentDeviceIsModelOf needs an exact match.
		// A new variant suffix must be added here by hand.
		return SystemInfo.currentDeviceIsModelsOf(new String[]{"SHV-E250S", "SHV-E250K", "SHV-E250L", "SHV-E250LM"})
				|| SystemInfo.currentDeviceIsModelsOf(new String[]{"SM-N900S", "SM-N900K", "SM-N900L"})
				|| SystemInfo.currentDeviceIsModelOf("SHW-M440S")
				|| SystemInfo.currentDeviceIsModelsOf(new String[]{"SHV-E210S", "SHV-E210K", "SHV-E210L"})
				|| SystemInfo.currentDeviceIsModelsOf(new String[]{"SHV-E300S", "SHV-E300K", "SHV-E300L"})
				|| SystemInfo.currentDeviceIsModelsOf(new String[]{"SHV-E330S", "SHV-E330K", "SHV-E330L"})
				|| SystemInfo.currentDeviceIsModelsOf(new String[]{"LG-F240S", "LG-F240K", "LG-F240L"});
	}

	public static boolean hasShortcutDuplicateProblem() {
		// android ver. 4.1부터는 단말에서 중복관리함.
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			// Reached only below API 16. From 4.1 on the device manages duplicates itself, per the
			// comment above, so these models fall through to false.
			if (SystemInfo.currentDeviceIsModelsOf(new String[]{"SHW-M250S", "SHW-M250K", "SHW-M250L"})) return true;
			if (SystemInfo.currentDeviceIsModelOf("SHV-E110S")) return true;
			if (SystemInfo.currentDeviceIsModelsOf(new String[]{"SHV-E120S", "SHV-E120K", "SHV-E120L"})) return true;
			if (SystemInfo.currentDeviceIsModelsOf(new String[]{"SHV-E160S", "SHV-E160K", "SHV-E160L"})) return true;
		}
		return false;
	}

	public static boolean hasLowResolutionScreen() {
		// Reads the static fields in ScreenInfo. If they have not been filled yet, this returns
		// whatever they currently hold, for example 0, which counts as low resolution.
		return ScreenInfo.mWidth < 600 || ScreenInfo.mHeight < 600;
	}

	@Deprecated
	public static boolean hasResizeScrollProblem(String url) {
		// 예 웹툰 홈, 자동차 홈, 쇼핑 홈
		if (SystemInfo.isWebToonHome(url) || SystemInfo.isCarHome(url) || SystemInfo.isShopping(url)) {
			// Only API 16 and 17 return true. Matching URLs on other versions fall through to
			// false.
			switch(android.os.Build.VERSION.SDK_INT) {
				case Build.VERSION_CODES.JELLY_BEAN:
				case Build.VERSION_CODES.JELLY_BEAN_MR1:
					return true;
			}
		}
		return false;
	}

	private static boolean isWebToonHome(String url) {
		// A prefix test, so any path under this host matches. TextUtils.indexOf on a null url is
		// passed straight to the library.
		if (TextUtils.indexOf(url, "http://m.comic.naver.com") == 0)
			return true;
		return false;
	}
	private static boolean isCarHome(String url) {
		// Exact match only, with or without the trailing slash. Query strings or paths do not
		// match.
		if (TextUtils.equals(url, "http://m.auto.naver.com") || TextUtils.equals(url, "http://m.auto.naver.com/")) {
			return true;
		}
		return false;
	}
	private static boolean isShopping(String url) {
		// The && short-circuits, so url.contains only runs after the prefix matched, which means
		// url is non-null by then.
		if (TextUtils.indexOf(url, "http://m.shopping.naver.com") == 0 && !url.contains("category.nhn")) {
			return true;
		}
		return false;
	}

	public static boolean isPluginSupported() {
		// Open range: true for API 8 through 17 only.
		return android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1 && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2;
	}

	public static boolean currentDeviceIsModelOf(String modelName) {
		// The match is exact and case-insensitive, so "shv-e210s" equals "SHV-E210S", but the
		// prefix "SHV-E210" does not match it. The base names such as
		// DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S3_LTE therefore only match a device that reports
		// exactly that string. A null modelName throws NullPointerException.
		return android.os.Build.MODEL.toLowerCase().equals(modelName.toLowerCase());

	}

	/**
	 * Returns true on the first name that matches, ignoring case. An empty array returns false,
	 * and a null array throws.
	 */
	public static boolean currentDeviceIsModelsOf(String[] modelNames) {

		String m;

		for (String modelName:modelNames) {
			m = modelName.toLowerCase();
			if (android.os.Build.MODEL.toLowerCase().equals(m)) {
				return true;
			}
		}
		return false;

	}


	public static boolean canWebDebugging() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean hasWebViewTitleBar() {
		if (isNaverWebView())
			return true;

		// Another engine below API 19 also has a title bar. The Naver web view has one on every
		// version.
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? false:true;
	}

	public static boolean fixTitleBar() {
		return false;
	}

	public static boolean isSupportedAudioFocus() {
		return android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1;
	}

	public static boolean isSupportedAniFinish() {
		return android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1;
	}

	public static boolean isScreenOnWhilePlaying() {
		return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
	}

	public static boolean isSlowIOGalaxy() {
		boolean slowIOGalaxy = false;
		slowIOGalaxy = currentDeviceIsModelOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S) ? true : false;
		return slowIOGalaxy;
	}

	public static boolean isSupportedCameraPausedPreview() {
		boolean isSupportedCameraPausedPreview = true;

		boolean isSKYVEGAX = currentDeviceIsModelOf(DEVICE_MODEL_NAME_SKY_VEGA_X);
		boolean isSamsungTab = currentDeviceIsModelsOf(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB);

		// The tab check comes first and the VEGA X check after it, but both only clear the flag,
		// so the order does not change the result.
		isSupportedCameraPausedPreview = isSamsungTab ? false : isSupportedCameraPausedPreview;
		isSupportedCameraPausedPreview = isSKYVEGAX ? false : isSupportedCameraPausedPreview;
		return isSupportedCameraPausedPreview;
	}

	public static boolean isSupportedAutoWebTimer() {
		boolean isSupportedAutoWebTimer = true;

		boolean isSlowIOGalaxy = currentDeviceIsModelOf( SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S );
		isSupportedAutoWebTimer = isSlowIOGalaxy ? false : isSupportedAutoWebTimer;
		return isSupportedAutoWebTimer;
	}

	public static boolean isSupportedTextZoom() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	public static boolean canPinchZoomOnlyInWebView() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean useCardUIOnOpenPage() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean isSupportMultiplePendingIntent() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean useDragOnEditPanel() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	public static boolean isAutoPlayDefault() {
		return android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1;
	}

	public static boolean isNeedResizePreview() {
		boolean isLGOPTIMUS2X = currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_2X);
		if (isLGOPTIMUS2X) {
			return true;
		}
		return false;
	}

	public static boolean isPrintable() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean isUpdatablePreloadedLib() {
		boolean canUse = true;
		if ((SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_K))
				|| (SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_Q))) {
			canUse = false;
		}
		return canUse;
	}

	public static boolean isSupportedFrequency11KHz() {
		boolean ISSUPPORTED_FREQ_11KHZ = true;
		if ((SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_TAKE))
				|| (SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_Z_LU2300))
				|| (SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_Z_KU9500))
				|| (SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_Z_SU950))
				|| (SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_K))) {
			ISSUPPORTED_FREQ_11KHZ = false;
		}
		return ISSUPPORTED_FREQ_11KHZ;
	}

	public static boolean isCameraFocusModeMacro() {
		return (SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_KU3700)
				|| SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_LU3700)
				|| SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_SU370));
	}

	public static boolean isCameraPreviewSizeOptimizationRequired() {
		boolean IsLGModel = SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_KU3700)
				|| SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_LU3700)
				|| SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_ONE_SU370);
		return !IsLGModel;
	}

	public static boolean isCameraPreviewYUY2For422I() {
		boolean IsLGModel = ((SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_1)) || (SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_LG_OPTIMUS_HUB_H1_LU3000_2)));
		return !IsLGModel;
	}

	public static boolean isCameraFlashTorchDisabled() {
		boolean isGalaxyTab = SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_SKT)
				|| SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_LGT)
				|| SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_KT)
				|| SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_WIFI);
		return isGalaxyTab;
	}


	public static boolean hasProblemDefaultBrowserWithOldCode() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean isRequiredOldStylePendingIntent() {
		//Galaxy S
		return SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S)
				&& android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO;
	}

	public static boolean isSupportedWebUnloading() {
		boolean isSupported = true;
		// Uppercasing makes "htc" or "Htc" in MANUFACTURER match too.
		isSupported = android.os.Build.MANUFACTURER.toUpperCase().indexOf("HTC") >= 0 ? false : isSupported;
		// This makes the HTC check above redundant on API 9 and up; only API < 9 non-HTC devices
		// keep true, apart from the override below.
		isSupported = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? false : isSupported;
		// Order matters: this line runs last, so SHV-E160S on API 15 is forced to true even though
		// the HTC and API >= 9 checks above set false. Moving it earlier would let those checks
		// override it.
		isSupported = SystemInfo.currentDeviceIsModelOf("SHV-E160S") && android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 ? true : isSupported;
		return isSupported;
	}

	public static boolean isCameraRestoreFromCanvas() {
		// True from API 8 (FROYO) upward. The Galaxy S is excluded on every version.
		boolean ISCOMPAT_OLD_ANDROID = Build.VERSION_CODES.FROYO <= android.os.Build.VERSION.SDK_INT;
		return ISCOMPAT_OLD_ANDROID && !SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SAMSUNG_GALAXY_S);
	}

	public static boolean isCameraSupportRotation() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO
				&& !SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_SKY_VEGA_X);
	}

	public static boolean isWebViewCantStopScroller() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean useLifeCycleCallbacks() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
	}

	public static boolean canUseSystemPreferredShortcutIconSize() {
		if( android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {return true;}
		else return false;
	}

	public static boolean isNaverWebView() {
		if (WebEngine.engineType == WebEngine.WEBVIEW_TYPE.NAVER_WEBVIEW)
			return true;

		return false;
	}

	public static boolean isNotEqualCameraWithScreen_Nexus4() {
		if (SystemInfo.currentDeviceIsModelOf(SystemInfo.DEVICE_MODEL_NAME_NEXUS_4))
			return true;

		return false;
	}

	public static boolean isGalaxyNote3() {
		return SystemInfo.currentDeviceIsModelsOf(new String[]{"SM-N900S", "SM-N900K", "SM-N900L"});
	}

	public static boolean isG3Lollipop() {
		// Checked first so that the model list is only scanned on API 21 and up.
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return false;
		}
		return SystemInfo.currentDeviceIsModelsOf(new String[]{"LG-F400S", "LG-F400K", "LG-F400L", "LG-F470S", "LG-F470K",
				"LG-F470L", "LG-F410S", "LG-F460S", "LG-F460K", "LG-F460L"});
	}

	public static boolean isSupportListViewSmoothScrollByIndex() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

	public static boolean isSupportWebViewAdjustPan() {
		return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static boolean isExternalStorageEmulated() {
		// Environment.isExternalStorageEmulated exists only from API 11. This guard keeps it from
		// being called on older versions, where it would fail with NoSuchMethodError; @TargetApi
		// only quiets lint.
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return false; //none-emulated external storage
		}
		return Environment.isExternalStorageEmulated();
	}

    public static boolean isCompatibleUnmarshallingBundle() {
		return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

	public static boolean isSupportWebCache() {
		boolean canUse = true;
		if ( android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB  ) {
			canUse = false;
		}
		return canUse;
	}

	public static boolean isWebViewHasOnPause() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean isWebViewTitleBarEmbeddedable() {
		return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean isHardwareAccelated() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

    public static boolean canCatchAllClickInShouldOverride() {
        // Unlike currentDeviceIsModelOf, this is a case-sensitive prefix match, so "SHW-M380S",
        // "SHW-M380K" and so on all count as the tab and return false.
        return !android.os.Build.MODEL.startsWith(DEVICE_MODEL_NAME_SAMSUNG_GALAXY_TAB_10_1);
    }

	public static boolean isImageViewSetAlphaMethodNameChanged() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

	public static boolean isExistApp(Context context, String packageName) {
		boolean isExist = false;
		try {
			// getApplicationInfo throws NameNotFoundException when the package is missing. The
			// catch turns that, or a null packageName, into false after printing the trace.
			isExist = packageName.equals(context.getPackageManager().getApplicationInfo(packageName, 0).packageName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isExist;
	}
}
