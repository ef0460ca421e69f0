package com.nhn.webkit;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Method;

public class WebViewStorage {
	/** default : android/data/data/[package_name]/database */
	public static String databasePath = "/data/data/com.nhn.android.search/database";
	
	/** default : android/data/data/[package_name]/cache */
	public static String cachePath = "/data/data/com.nhn.android.search/cache";
	
	private static Context appContext = null;
	
	/**
	 * Values are bytes: 8388608 is 8 MB, 524288 is 512 KB.
	 */
	public static long defaultQuota = 8388608;//8MB       
	public static long maxQuota = 8388608;//8MB
	public static long minQuota = 524288;//512KB
	
	/**
	 * Rebuilds both paths from the package name and keeps the application context; until then
	 * showStorageFullToast shows nothing.
	 */
	public static void init(Context context) {
		String package_name = context.getPackageName();
		
		if (package_name != null && package_name.length() > 0) {
			databasePath = "/data/data/" + package_name + "/database";
			cachePath = "/data/data/" + package_name + "/cache";
		}
		
		appContext = context.getApplicationContext();
	}
	
	public static String getCachePath() {
		return cachePath;
	}
	
	public static long getDefaultQuota(Context ctx) {
		return defaultQuota;
	}       
	
	// 현재 quota가 32MB 이하이고 여유 공간이 충분하면 두 배로 늘린 값을 반환한다
	public static long computeQuota(Context ctx, long currentQuota, long estimatedSize, long totalUsedQuota) {
		File file = new File(databasePath);
		long spaceLeft = file.getUsableSpace();

        if (currentQuota <= 33554432L) {
            long newQuota = currentQuota * 2;
            
            if (spaceLeft > newQuota) {
            	return newQuota;
            }
            else {
            	showStorageFullToast();
            }
        }
		
        // Reached when no growth is granted; returns the total already used rather than
        // currentQuota.
        return totalUsedQuota;
	}
	
	/**
	 * Reached through reflection; any exception is ignored, so the call does nothing if the class
	 * or method is absent.
	 */
	public static void removeAllIcons() {
		//NAVER_WEBVIEW 엔진에서는 처리하지 않는다.
		if (WebEngine.engineType != WebEngine.WEBVIEW_TYPE.NAVER_WEBVIEW) {
			try {
				Class<?> clazz = Class.forName("android.webkit.WebIconDatabase");
		    	Method method_getInstance = clazz.getMethod("getInstance");
		    	Object obj_getInstance = method_getInstance.invoke(null);
		    	Method method_remove = clazz.getDeclaredMethod("removeAllIcons");
		    	method_remove.invoke(obj_getInstance);
		    } catch (Exception e) {
		    }
		}
	}
	
	public static void showStorageFullToast() {
		if(appContext != null) {
			String text = "Storage space is not enough.";
			Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
		}
	}
}
