package com.navercorp.npush;

import android.content.Context;
import android.content.SharedPreferences;

import com.navercorp.nni.NNILogger;

/**
 * nni 설정에 관련하여 PREFERENCE 를 다루는 클래스
 * 
 */
public class NNISettings {
	private static final String PREF_CLASSNAME = "com.navercorp.nni";
	private static final String KEY_CLASSNAME = "className";
	private static String intentServiceClassName = null;

	/**
	 * Intent Service 클래스 이름을 반환한다.
	 * 
	 * @param ctx
	 *            the context
	 * @return intent service 의 전체 이름
	 */
	public static String getIntentServiceClassName(Context ctx) {
		// The name is cached in a static field after the first read, so later changes are seen
		// only through setIntentServiceClassName.
		if (intentServiceClassName == null) {
			SharedPreferences pref = ctx.getSharedPreferences(PREF_CLASSNAME,
					Context.MODE_PRIVATE);
			String name = pref.getString(KEY_CLASSNAME, null);
			// With no saved name, the default is the package name followed by ".NNIIntentService",
			// for example "com.example.app.NNIIntentService".
			intentServiceClassName = (name == null) ? (ctx.getPackageName() + NNIBaseIntentService.DEFAULT_INTENT_SERVICE_CLASS_NAME) : name;
		}
		NNILogger.d("[NNISettings] Get IntentService ClassName : " + intentServiceClassName);
		return intentServiceClassName;
	}

	/**
	 * 네이버 푸시 정보를 읽어온다.
	 * 네이버 푸시 정보가 없을 경우에는 null을 반환한다.
	 *
	 * @param ctx the context
	 * @return NNIPushInfo object
	 */
	public static NNIPushInfo getPushInfo(Context ctx) {
		NNIPushInfo pushInfo = new NNIPushInfo(ctx.getSharedPreferences(PREF_CLASSNAME, Context.MODE_PRIVATE));
		// Push info counts as set only when a channel id is stored; the other fields alone do not
		// count.
		if(pushInfo.channelId == null) {
			return null;
		}

		return pushInfo;
	}

	static void putPushInfo(Context ctx, NNIPushInfo pushInfo) {
		pushInfo.saveToPreference(ctx.getSharedPreferences(PREF_CLASSNAME, Context.MODE_PRIVATE).edit());
	}

	/**
	 * Intent service 의 클래스 이름을 preference 에 저장한다.
	 * 
	 * @param ctx
	 *            the context
	 * @param className
	 *            intent service 클래스 이름
	 */
	public static void setIntentServiceClassName(Context ctx, String className) {
		SharedPreferences pref = ctx.getSharedPreferences(PREF_CLASSNAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_CLASSNAME, className);
		// apply writes asynchronously, but the static cache is updated right away, so
		// getIntentServiceClassName sees the new name at once.
		editor.apply();
		intentServiceClassName = className;
		NNILogger.d("[NNISettings] Set IntentService ClassName : " + className);
	}

	/**
	 * 오레오 대응: 별도로 추가 설정을 위해 필요한 네이버 PUSH SDK 기본
	 * 설정
	 */
	public static class NNIPushInfo {
		public String channelId; //네이버 PUSH 용 Push Channel Id
		public int iconResId; //PUSH Notification 용. Icon
		public int bgColor; //PUSH Notification 용.
		public String title; //PUSH Notification 용. Title
		public String desc; //PUSH Notification 용. Desc
		public String scheme; //PUSH Notification Click Scheme

		NNIPushInfo(String channelId, int pushIconResId, int pushBgColor, String title, String desc, String scheme) {
			this.channelId = channelId;
			this.iconResId = pushIconResId;
			this.bgColor = pushBgColor;
			this.title = title;
			this.desc = desc;
			this.scheme = scheme;
		}

		void saveToPreference(SharedPreferences.Editor editor) {
			// The key is spelled "pushChanelId"; the constructor that reads from preferences must
			// use the same spelling.
			editor.putString("pushChanelId", channelId);
			editor.putInt("pushIconResId", iconResId);
			editor.putInt("pushBgColor", bgColor);
			editor.putString("pushTitle", title);
			editor.putString("pushDesc", desc);
			editor.putString("pushScheme", scheme);

			editor.apply();
		}

		/**
		 * Missing fields default to null for strings and 0 for the icon and color.
		 */
		NNIPushInfo(SharedPreferences preferences){
			channelId = preferences.getString("pushChanelId", null);
			iconResId = preferences.getInt("pushIconResId", 0);
			bgColor = preferences.getInt("pushBgColor", 0);
			title = preferences.getString("pushTitle", null);
			desc = preferences.getString("pushDesc", null);
			scheme = preferences.getString("pushScheme", null);
		}
	}
}
