package com.nhn.android.navernotice;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.nhn.android.serviceapi.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Stores per-notice state in the "pref_key_notices" file, keyed by the notice seq as a decimal
 * string; confirmed flags are Booleans and close options are Longs under the same key.
 */
public class NaverNoticeUtil {
	
	/**
	 * Trims the store before writing, so the file holds at most about 20 entries.
	 */
	public static void addConfirmedNotice(Context context, int seq, boolean confirm) {
		if (context == null) return;
		
		generatorNoticeListsCapaicty(context);
		
		SharedPreferences pref = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		
		editor.putBoolean(String.valueOf(seq), confirm);
		editor.apply();
	}
	
	/**
	 * Returns 0 if the conversion throws, for example on a null context. Example: 10 dp at density
	 * 2.0 gives 20 px.
	 */
	public static int dp2px(Context context, float dp) {
		int px = 0;
		try {
			Context appContext = context.getApplicationContext();
			Resources r = appContext.getResources();
			px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return px;
	}
	
	/**
	 * Once 20 or more entries exist, the entry with the smallest numeric seq is removed. Every key
	 * must parse as an int or Integer.valueOf throws. A seq of 0 is never chosen, because a minKey
	 * of 0 means no key has been seen yet.
	 */
	private static void generatorNoticeListsCapaicty(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
		Map<String, ?> noticeListSet = sharedPreferences.getAll();
		Set<?> favSet = noticeListSet.entrySet();
		Iterator<?> it = favSet.iterator();
		
		int minKey = 0;
		
		if (noticeListSet.size() >= 20) {
			while (it.hasNext()) {
				@SuppressWarnings("unchecked")
				Map.Entry<String, Object> entry = (Map.Entry<String, Object>) it.next();
				int key = Integer.valueOf(entry.getKey());
				
				if (minKey == 0 || minKey > key) {
					minKey = key;
				}
			}
			
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.remove(String.valueOf(minKey));
			editor.apply();
		
			noticeListSet = sharedPreferences.getAll();
			noticeListSet.size();
			noticeListSet.size();
		}
	}
	
	/**
	 * Returns 0 when the data or its end date or time is missing or cannot be parsed; callers
	 * treat 0 as invalid.
	 */
	public static long getEndTimeInLong(NaverNoticeData naverNoticeData) {
		if (naverNoticeData == null) {
			return 0;
		}
		return getTimeInLong(makeTimeString(naverNoticeData.getExpsEndDate(), naverNoticeData.getExpsEndTime()));
	}
	
	/**
	 * On first use this stores and returns a time three days before now, so notices that started
	 * within that window count as new. 1000*60*60*24*3 = 259,200,000 ms, which fits in an int.
	 */
	public static long getNewNoticeCountUpdateTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("pref_key_notice_count_update", Context.MODE_PRIVATE);
		long lastTime = preferences.getLong("pref_key_notice_count_update", 0);
		
		if (lastTime == 0) {
			lastTime = Calendar.getInstance().getTime().getTime();
			lastTime = lastTime - (1000 * 60 * 60 * 24 * 3);
			setNewNoticeCountUpdateTime(context, lastTime);
		}
		return lastTime;
	}
	
	/**
	 * Returns 0 when nothing is stored; a Boolean under the same key makes getLong throw, and that
	 * is also logged and returns 0.
	 */
	public static long getSaveCloseOption(Context context, String seq){
		long time = 0;
		SharedPreferences pref = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
		try {
			time = pref.getLong(seq, 0); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}
	
	/**
	 * Returns null when there is no context, nothing is saved, or deserialization fails.
	 */
	public static NaverNoticeData getSavedUpdateNoticeInfo(Context context) {
		NaverNoticeData data = null;
		if (context != null) {
			try{
				SharedPreferences preferences = context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE);
				String strData = preferences.getString("saved_updateinfo", "");			
				data = (NaverNoticeData)ObjectSerializer.deserialize(strData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return data;
	}
	
	public static long getSavedUpdateTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE);
		return preferences.getLong("saved_updatetime", 0);		
	}
	
	public static long getStartTimeInLong(NaverNoticeData naverNoticeData) {
		if (naverNoticeData == null) {
			return 0;
		}
		return getTimeInLong(makeTimeString(naverNoticeData.getExpsStartDate(), naverNoticeData.getExpsStartTime()));
	}
	
	/**
	 * Parses "yyyy-MM-dd HH:mm" in the default time zone; "2020-01-02 13:45" works, while a null
	 * or malformed string returns 0.
	 */
	private static long getTimeInLong(String timeString) {
		long tlong = 0;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	        Date d = sdf.parse(timeString);
	        tlong = d.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
        return tlong;
	}
	
	/**
	 * A Long stored under the same seq makes getBoolean throw, which is logged and gives false.
	 */
	public static boolean isConfirmedNotice(Context context, int seq) {

		SharedPreferences pref = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
		boolean value = false;
		
		try {
			value = pref.getBoolean(String.valueOf(seq), false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return value;
	}
	
	/**
	 * Latest means the advertised version code is not above the installed one. A non-numeric
	 * version throws NumberFormatException, which is not caught here.
	 */
	public static boolean isLatestVersion(Context context, NaverNoticeData updateInfo){
		if (context != null) {
			try {
				String curPackageName = context.getPackageName();
				PackageInfo info;				
				info = context.getPackageManager().getPackageInfo(curPackageName, 0);
				int currentVersionCode = info.versionCode;
				int latestVersionCode = Integer.parseInt(updateInfo.getUpdateVersion());
				if (latestVersionCode <= currentVersionCode){
					return true;
				}			
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}			
		}
		return false;
	}
	
	/**
	 * 마켓 상세 또는 검색 웹 URI인지 검사
	 */
	private static boolean isMarketWeb(String url) {
		return url.startsWith(NaverNoticeUrls.MARKET_HTTP_DEATILS_STARTS_WITH) || url.startsWith(NaverNoticeUrls.MARKET_HTTP_SEARCH_STARTS_WITH);
	}
	
	public static boolean isNaverAppStoreInstalled(Context context) {
		boolean retVal = false;
		if (context != null) {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = null;
			try {
				packageInfo = pm.getPackageInfo("com.nhn.android.appstore", PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {
				packageInfo = null;
			}
		
			retVal = packageInfo != null;
		}
		return retVal;
	}
	
	/**
	 * New means not yet expired and starting after the last count update. A missing or unparsable
	 * start or end time makes it not new.
	 */
	public static boolean isNewNotice(Context context, NaverNoticeData notice, long lastNoticeCountUpdateTime) {
		
		try {
			long curTime = Calendar.getInstance().getTime().getTime();
			long start = getStartTimeInLong(notice);
			long end = getEndTimeInLong(notice);
			
			if (start == 0 || end == 0) return false;
			if (end < curTime) return false; 
			
			if (lastNoticeCountUpdateTime < start) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Only Boolean entries count; a close-option Long under the same seq gives false.
	 */
	public static boolean isNoticeKey(Context context, int seq) {
		
		SharedPreferences pref = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
		Map<String, ?> noticeListSet = pref.getAll();
		Set<?> favSet = noticeListSet.entrySet();
		Iterator<?> it = favSet.iterator();
		
		while (it.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<String, Object> entry = (Map.Entry<String, Object>) it.next();
			int key = Integer.valueOf(entry.getKey());
			Object value = entry.getValue();
			if (seq == key && value instanceof Boolean) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Changes the caller's Date by adding one day, so the notice stays current through its whole
	 * end day.
	 */
	public static boolean isOutOfDateNotice(Date end) {
		boolean isOutOfDate = false;
		Date curDate = Calendar.getInstance().getTime();
		end.setDate(end.getDate() + 1);
		
		if (curDate.after(end)) {
			isOutOfDate = true;
		}
		
		return isOutOfDate;
	}
	
	public static boolean isValidNotice(NaverNoticeData noticeData) {
		try {
			long curTime = Calendar.getInstance().getTime().getTime();
			long start = getStartTimeInLong(noticeData);
			long end = getEndTimeInLong(noticeData);
			if (start == 0 || end == 0) 
				return false;
			
			return isBetween(start, end, curTime);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Both bounds are inclusive.
	 */
	private static boolean isBetween(long fromTime, long toTime, long curTime) {
		return (fromTime <= curTime && toTime >= curTime);
	}
	
	private static String makeTimeString(String ymd, String time) {
		return (TextUtils.isEmpty(ymd) || TextUtils.isEmpty(time)) ? null : ymd + " " + time;
	}
	
	private static void removeConfirmNotice(Context context, int seq) {
		SharedPreferences pref = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit(); 
		
		editor.remove(String.valueOf(seq));
		editor.apply();
	}
	
	/**
	 * A confirmed notice keeps a -1 close option after its flag is removed, so it stays closed.
	 */
	public static void removeEventSaveData(Context context, int seq){
		if(isNoticeKey(context, seq)){
			if(isConfirmedNotice(context, seq)){
				removeConfirmNotice(context, seq);
				setSaveCloseOption(context, seq, -1);
			}else{
				removeConfirmNotice(context, seq);
			}
		}
	}
	
	/**
	 * Restores the manager's static settings after process recreation; the keys must match
	 * saveImportantBundleState.
	 */
	public static void restoreImportantBundleState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			NaverNoticeManager.sServerDomain = savedInstanceState.getString("server_domain");
			NaverNoticeManager.sServerType = savedInstanceState.getInt("intent_host_domain");
			NaverNoticeManager.sAppCode = savedInstanceState.getString("app_name");
			NaverNoticeManager.sNClicksUserAgent = savedInstanceState.getString("intent_user_agent");
			NaverNoticeManager.sNClicksReferer = savedInstanceState.getString("intent_referer");
			NaverNoticeManager.sIsTest = savedInstanceState.getBoolean("is_test");
		}
	}
	
	public static void saveImportantBundleState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			savedInstanceState.putString("server_domain", NaverNoticeManager.sServerDomain);
			savedInstanceState.putInt("intent_host_domain", NaverNoticeManager.sServerType);
			savedInstanceState.putString("app_name", NaverNoticeManager.sAppCode);
			savedInstanceState.putString("intent_user_agent", NaverNoticeManager.sNClicksUserAgent);
			savedInstanceState.putString("intent_referer", NaverNoticeManager.sNClicksReferer);
			savedInstanceState.putBoolean("is_test", NaverNoticeManager.sIsTest);
		}
	}
	
	/**
	 * Only a strictly higher version replaces the saved one. Example: saved 12, incoming 12 keeps
	 * the saved info, while 13 replaces it. A non-numeric version throws, which is caught and
	 * logged.
	 */
	public static void saveUpdateNoticeInfo(Context context, NaverNoticeData updateNoticeInfo) {
		try{
			
			NaverNoticeData savedUpdateInfo = NaverNoticeUtil.getSavedUpdateNoticeInfo(context);
			if (savedUpdateInfo != null) {
				if (updateNoticeInfo != null) {
					int prevVersion = Integer.parseInt(updateNoticeInfo.getUpdateVersion());
					int curVersion = Integer.parseInt(savedUpdateInfo.getUpdateVersion());
					
					if (prevVersion <= curVersion) {
						return;
					}
				}
			}
			
			String data = ObjectSerializer.serialize(updateNoticeInfo);
			
			SharedPreferences prefs = context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("saved_updateinfo", data);
			editor.apply();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void setNewNoticeCountUpdateTime(Context context, long time) {
		SharedPreferences preferences = context.getSharedPreferences("pref_key_notice_count_update", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("pref_key_notice_count_update", time);
		editor.apply();
	}
	
	/**
	 * A positive option stores now plus that many days in milliseconds; -1 is stored as-is.
	 */
	public static void setSaveCloseOption(Context context, int seq, int option) {
		if (option != -1){
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.DATE, option);
			setSaveCloseOption(context, String.valueOf(seq), cal.getTimeInMillis());
		}else{
			// 다시 열리지 않도록 하겠금 -1 설정
			setSaveCloseOption(context, String.valueOf(seq), -1);
		}
	}
	
	public static void setSavedUpdateTime(Context context, long value) {
		SharedPreferences prefs = context.getSharedPreferences("pref_key_saved_update", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("saved_updatetime", value);
		editor.apply();
	}
	
	public static void showAlertDialog(String msg, Context context, DialogInterface.OnClickListener onClickListener){
		AlertDialog.Builder aDialog = new AlertDialog.Builder(context);
		aDialog.setMessage(msg);
		aDialog.setIcon(android.R.drawable.ic_dialog_alert);
	    
	    final Resources resources = context.getResources();
	    aDialog.setPositiveButton(resources.getString(R.string.notice_popup_ok), onClickListener);
	    AlertDialog dialog = aDialog.create();
	    try {
	    	dialog.show();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	public static void showLink(Context context, String linkURL) {
		boolean isMiniBrowser = !(linkURL.startsWith("market://") || isMarketWeb(linkURL));

		if (isMiniBrowser) {
			Intent intent = null;
			
			if (URLUtil.isHttpUrl(linkURL) || URLUtil.isHttpsUrl(linkURL)) {
				intent = new Intent(context, NaverNoticeBrowser.class);
				intent.setData(Uri.parse(linkURL));
			}
			else {
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(linkURL));
			}

			try {
				context.startActivity(intent);
			} 
			catch(Exception e) {
				Toast.makeText(context, R.string.minibrowser_toast_msg_not_exist_other_browser, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		} 
		else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(linkURL));

			try {
				context.startActivity(intent);
			} 
			catch(Throwable e) {
				Toast.makeText(context, R.string.minibrowser_toast_msg_not_exist_other_browser, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Falls back to the notice link when the app store cannot handle the update.
	 */
	public static void updateApp(Context context, NaverNoticeData updateNoticeInfo) {
		if (context != null) {
			if (updateNoticeInfo != null) {
				if (!updateWithAppStoreApp(context, updateNoticeInfo)) {
					
					showLink(context, updateNoticeInfo.getLinkURL());
				}
			}
		}
	}

	/**
	 * Returns true only when the store app is installed, the notice asks for it with "Y", and the
	 * activity starts.
	 */
	private static boolean updateWithAppStoreApp(Context context, NaverNoticeData updateNoticeInfo) {
    	if (context != null) {
			if (updateNoticeInfo != null) {		
				if ("Y".equalsIgnoreCase(updateNoticeInfo.getAppStoreYN())) {

					if (isNaverAppStoreInstalled(context)) {
						try {
							Uri uri = Uri.parse(NaverNoticeUrls.APPSTORE_APP_URI_STR + context.getPackageName());
		                    Intent intent = new Intent();
		                    intent.setData(uri);
		                    context.startActivity(intent);
		                    return true;
		                    
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
        return false;
	}
	
	private static void setSaveCloseOption(Context context, String seq, long time) {
		SharedPreferences pref = context.getSharedPreferences("pref_key_notices", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		
		edit.putLong(seq, time);
		edit.apply();
	}
}
