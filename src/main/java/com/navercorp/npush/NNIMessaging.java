package com.navercorp.npush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.navercorp.nni.NNILogger;
import com.navercorp.nni.NNIPreferences;
import com.navercorp.nni.NotificationUtil;

/**
 * 서버에 요청하는 것을 수행
 */
public class NNIMessaging {

	/**
	 * SharedPreference 이름.
	 */
	protected static final String PREF_NAME_NPUSH = "com.navercorp.nni";
	/**
	 * Preference keys inside PREF_NAME_NPUSH. The service name holds the sender id passed to
	 * register.
	 */
	static final String PREF_NNI_SERVICE_NAME = "NNI Service Name";
	static final String PREF_NNI_TARGET_ID = "NNI Target ID";

	/**
	 * manifest 설정 오류에 대해 체크한다.
	 * 
	 * @param context
	 * @return : <table>
	 *         <tr>
	 *         <th>매니페스트 체크 결과</th>
	 *         <th>0</th>
	 *         <th>정상</th>
	 *         </tr>
	 *         <tr>
	 *         <td></td>
	 *         <td>1</td>
	 *         <td>permission 관련 오류</td>
	 *         </tr>
	 *         <tr>
	 *         <td></td>
	 *         <td>2</td>
	 *         <td>receiver 관련 오류</td>
	 *         </tr>
	 *         </table>
	 */
	public static int checkManifest(Context context) {
		return NNICheckDevice.nniCheckManifest(context);
	}

	/**
	 * {@link SharedPreferences}에 저장된 값을 가져오는 함수
	 *
	 * @param ctx
	 *            implementation 하는 객체의 context 
	 * @param key
	 *            key of preference
	 */
	protected static String getData(Context ctx, String key) {
		SharedPreferences pref;
		pref = ctx.getSharedPreferences(PREF_NAME_NPUSH, Context.MODE_PRIVATE);
		// Returns null when the key is absent, which is also the state after setData is called
		// with null.
		return pref.getString(key, null);
	}

	/**
	 * 채널 ID, 디바이스 ID 를 돌려준다
	 * @param ctx implementation 하는 객체의 context
	 * @return nPush 서버에서 발급받은 ID
	 */
	public static String getDeviceId(Context ctx) {
		return NNIMessaging.getData(ctx, PREF_NNI_TARGET_ID);
	}

	/**
	 * An entry point of SDK for OS version 'Android Oreo' <br>
	 * 채널 아이디 전달 API. 네이버 PUSH 개발팀에서 제공하는 채널 아이디를 전달해야 함.
	 *
	 * @param ctx implementation 하는 객체의 context
	 * @param pushChannelId 네이버 PUSH 개발팀에서 제공하는 채널 아이디.
	 * @param contentTitle nStatusBar 제목
	 * @param contentText nStatusBar 설명
	 * @param uriScheme nPush 팝업 클릭시 처리 uri intent scheme (ex. scheme://host%id=%idx)
	 */
	public static void initPushChannelOverOreo(Context ctx
									, String pushChannelId
									, int pushIconResId
									, int pushBgColor
									, String contentTitle
									, String contentText
									, String uriScheme) {
		// Does nothing below Oreo, so on older devices no push info is stored.
		if(!NotificationUtil.isAboveOreo())
			return;
		
		NNISettings.NNIPushInfo pushInfo = new NNISettings.NNIPushInfo(pushChannelId, pushIconResId, pushBgColor, contentTitle, contentText, uriScheme);

		NNISettings.putPushInfo(ctx, pushInfo);
		NotificationUtil.init(ctx);
	}

	/**
	 * Request serviceKey from senderId 기기를 등록하는 요청을 한다. NNI 서버와 클라이언트 간에 다시 연결하도록
	 * 요청하는 API
	 * 
	 * @param ctx : implementation 하는 객체의 context
	 * @param serviceId : serviceId gateway에 등록할 서비스 id (페이지 id 등)
	 * @return NNI서버와의 연결 성공 및 실패 유무 true: NNI서버와 연결 성공 false: 연결 실패
	 */
	public static boolean register(Context ctx, String serviceId) {
		return registerNNI(ctx, serviceId);
	}

	/**
	 * Request serviceKey for senderID 기기를 등록. NNI 서버와 클라이언트 간에 다시 연결
	 * 
	 * @param ctx
	 *            : implementation 하는 객체의 context
	 * @return NNI서버와의 연결 성공 및 실패 유무 true: NNI서버와 연결 성공 false: 연결 실패 
	 */
	static boolean registerNNI(Context ctx, String senderId) {
		// On Oreo and above, initPushChannelOverOreo must run before registering, otherwise this
		// throws instead of returning false.
		if(NotificationUtil.isAboveOreo() && !NotificationUtil.isInitOverOreo())
			throw new RuntimeException("Android O Push information is not initialzed");

		// The sender id is stored before the request is made, so it stays saved even when
		// requestSubscribe returns false.
		NNIMessaging.setData(ctx, NNIMessaging.PREF_NNI_SERVICE_NAME, senderId);
		return Messaging.requestSubscribe(ctx, senderId);
	}

	/**
	 * {@link SharedPreferences}에 값을 저장하기 위한 함수. 값이 null 이면 해당 key 를 삭제한다.
	 * 
	 * @param ctx
	 * 			implementation 하는 객체의 context
	 * @param key
	 * 			key of preference
	 * @param value
	 * 			data
	 */
	protected static boolean setData(Context ctx, String key, String value) {
		SharedPreferences pref = ctx.getSharedPreferences(PREF_NAME_NPUSH, Context.MODE_PRIVATE);
		if (value == null) {
			// commit writes synchronously, so the stored value can be read right after this
			// returns. The boolean result is the outcome of the write.
			return pref.edit().remove(key).commit();
		} else {
			return pref.edit().putString(key, value).commit();
		}
	}

	/**
	 * 액티비티 소멸 시 서비스를 얼마 후에 다시 시작할 것인지 등록한다.
	 * 
	 * @param ctx implementation 하는 객체의 context
	 * @param restartTime 서비스를 다시 시작할 시간
	 */
	public static void setRestartTimeAfterDestroy(Context ctx, long restartTime) {
		NNIPreferences.setRestartTimeAfterDestory(ctx, restartTime);
	}

	/**
	 * OS 버전에 따른 호환성을 위한 API. 서비스를 시작하는데 호환성을 확보해 준다.
	 *
	 * @param context   implementation 하는 객체의 context
	 * @param intent    전달할 intent
	 */
	static void startServiceCompat(Context context, Intent intent) {
		boolean isOverOreo = NotificationUtil.isAboveOreo();
		if(isOverOreo) {
			// From Oreo on, the started service has to call startForeground shortly after
			// starting, or the system stops it.
			context.startForegroundService(intent);
		} else {
			context.startService(intent);
		}
	}

	/**
	 * NNI 서버와 연결을 끊는다.
	 * 
	 * @param ctx implementation 하는 객체의 context
	 */
	public static void unregister(Context ctx) {
		unregisterNNI(ctx);
	}

	/**
	 * Request unregister NNI 서버와 클라이언트 간에 연결을 끊는다.
	 * 
	 * @param ctx
	 *            : implementation 하는 객체의 context
	 */
	static void unregisterNNI(Context ctx) {
		// When no sender id is stored, requestUnsubscribe returns false at once and nothing is
		// sent.
		Messaging.requestUnsubscribe(ctx, NNIMessaging.getData(ctx, PREF_NNI_SERVICE_NAME));
	}

	/**
	 * 네이버 PUSH 클라이언트 SDK용 메시징 기능을 제공하는 클래스
	 */
	protected static class Messaging {
		//상수
		private static final long REQUEST_INTERVAL = 60 * 60 * 1000; //1시간

		/**
		 * 메시지 서비스를 등록하거나 해제하는 경우 사용할 Intent 를 생성한다.
		 * 
		 * @param ctx
		 *            implementation 하는 객체의 context
		 * @param senderID
		 *            서비스 ID.
		 * @param requestType
		 *            요청 내용
		 * @return : 생성된 Intent
		 */
		private static Intent generateIntent(Context ctx, String senderID, String requestType) {
			return generateIntent(ctx, senderID, requestType, false);
		}

		/**
		 * KeepAlive 에 핑을 보내기 위한 intent Register를 요청한다.
		 * 
		 * @param ctx
		 *            implementation 하는 객체의 context
		 * @param senderID
		 *            서비스 ID.
		 * @param targetId
		 *            nPush 서버에서 발급 ID
		 * @return : true 성공 : false 실패
		 */
		static boolean requestCheckKeepAlive(Context ctx, String senderID, String targetId) {
			if (ctx == null || senderID == null) {
				return false;
			}

			// Keep-alive pings are sent only after a successful subscribe has set the registered
			// flag; unsubscribe clears it.
			boolean registered = NNIPreferences.isRegistered(ctx);
			if (!registered) {
				return false;
			}
			boolean keepAlive = true;

			Intent targetIntent = generateIntent(ctx, senderID, "com.nhn.nni.intent.REGISTER", keepAlive);

			if(targetIntent == null) {
				return false;
			}

			if (targetId != null) {
				targetIntent.putExtra("targetId", targetId);
			}

			try {
				startServiceCompat(ctx, targetIntent);
			} catch (SecurityException se) {
				//wrong intent
				return false;
			}
			return true;
		}

		/**
		 * Register 요청을 한다.
		 * 
		 * @param ctx
		 *            implementation 하는 객체의 context
		 * @param senderID
		 *            서비스 ID.
		 * @return : Register 하려는 Intent 서비스를 성공적으로 요청했으면 true, 그렇지 않으면 false
		 */
		static boolean requestSubscribe(Context ctx, String senderID) {
			if (ctx == null || senderID == null) {
				return false;
			}

			// The same process and priority checks as the manifest check abort the subscribe
			// before any intent is sent.
			if (NNICheckDevice.nniCheckProcess(ctx)) {
				return false;
			}

			if (NNICheckDevice.nniCheckPriority(ctx)) {
				return false;
			}

			boolean result;

			Intent targetIntent = generateIntent(ctx, senderID, "com.nhn.nni.intent.REGISTER", false);

			if(targetIntent == null) {
				return false;
			}

			try {
				startServiceCompat(ctx, targetIntent);
			} catch (SecurityException se) {
				//wrong intent
				return result = false;
			}
			// The alarm is replaced only after the service has started without a
			// SecurityException, so a failed request leaves any previous alarm as it was.
			result = true;

			// stop push receiver
			stopRepeatRequest(ctx);
			// start Push Receiver
			Intent resubscribeTargetIntent = generateIntent(ctx, senderID, "com.nhn.nni.intent.REGISTER", true);
			// The repeating alarm carries the keepalive=true variant, so each hourly resend is
			// marked as a keep-alive.
			startRepeatRequest(ctx, resubscribeTargetIntent);

			NNIPreferences.setRegistered(ctx, true);

			return result;
		}

		/**
		 * Unregister 요청을 한다.
		 * 
		 * @param ctx
		 *            implementation 하는 객체의 context
		 * @param senderID
		 *            서비스 ID.
		 * @return : Unregister 하려는 Intent 서비스를 성공적으로 요청했으면 true, 그렇지 않으면 false
		 */
		static boolean requestUnsubscribe(Context ctx, String senderID) {
			if (ctx == null || senderID == null) {
				return false;
			}

			Intent targetIntent = generateIntent(ctx, senderID, "com.nhn.nni.intent.UNREGISTER");

			if(targetIntent == null) {
				return false;
			}

			try {
				startServiceCompat(ctx, targetIntent);
			} catch (SecurityException se) {
				//wrong intent
				return false;
			}

			// stop push receiver
			stopRepeatRequest(ctx);
			// The registered flag is cleared only after the unregister intent was sent, which also
			// stops later keep-alive checks.
			NNIPreferences.setRegistered(ctx, false);

			return true;
		}

		/**
		 * Push Receiver 의 반복 요청을 PendingIntent 로 받기 위한 호출 함수
		 *
		 * @param ctx
		 *            implementation 하는 객체의 context
		 * @param targetIntent
		 *            요청할 인텐트 값
		 */
		private static void startRepeatRequest(Context ctx, Intent targetIntent) {
			// start push receiver
			AlarmManager manager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
			// Request code 0 with FLAG_UPDATE_CURRENT means a single alarm slot; each subscribe
			// overwrites the extras of the previous one.
			PendingIntent pendingIntent = PendingIntent.getService(ctx, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			long triggerOnTime = System.currentTimeMillis() + REQUEST_INTERVAL;
			manager.setRepeating(AlarmManager.RTC_WAKEUP, triggerOnTime, REQUEST_INTERVAL, pendingIntent);

			NNILogger.debug("NNIMessaging requestSubscribe : startRepeatRequest");
		}

		/**
		 * Push Receiver 의 반복 요청을 PendingIntent 를 중단하기 위한 호출 함수
		 * 
		 * @param ctx
		 *            implementation 하는 객체의 context
		 */
		private static void stopRepeatRequest(Context ctx) {
			AlarmManager manager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);

			Intent subscribeTargetIntent = newServiceIntent(ctx, "com.nhn.nni.intent.REGISTER");
			Intent unsubscribeTargetIntent = newServiceIntent(ctx, "com.nhn.nni.intent.UNREGISTER");

			// The PendingIntent must match the one set by startRepeatRequest for cancel to take
			// effect. Intent matching ignores extras but compares package and component, so
			// these intents are built by the same helper as generateIntent.
			PendingIntent pendingIntent = PendingIntent.getService(ctx, 0, subscribeTargetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			manager.cancel(pendingIntent);
			pendingIntent = PendingIntent.getService(ctx, 0, unsubscribeTargetIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			manager.cancel(pendingIntent);
		}

		/**
		 * 메시지 서비스를 등록하거나 해제하는 경우 사용할 Intent 를 생성한다.
		 * 
		 * @param ctx
		 *            implementation 하는 객체의 context
		 * @param senderID
		 *            서비스 ID.
		 * @param requestType
		 *            요청내용
		 * @param keepalive
		 *            keepalive 요청 여부
		 * @return NNIMessageService 로 요청하기 위한 Intent
		 */
		private static Intent generateIntent(Context ctx, String senderID, String requestType, boolean keepalive) {
			Intent targetIntent = newServiceIntent(ctx, requestType);
			targetIntent.putExtra("app", PendingIntent.getBroadcast(ctx, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
			targetIntent.putExtra("serviceid", senderID);
			targetIntent.putExtra("packageName", ctx.getPackageName());
			targetIntent.putExtra("keepalive", keepalive);
			// setFlags replaces all existing flags with FLAG_INCLUDE_STOPPED_PACKAGES.
			targetIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			return targetIntent;
		}

		// The explicit component sends the request to NNIMessageService inside the app's own
		// package.
		private static Intent newServiceIntent(Context ctx, String action) {
			Intent intent = new Intent(action);
			intent.setPackage(ctx.getPackageName());
			intent.setClassName(ctx.getPackageName(), "com.navercorp.nni.NNIMessageService");
			return intent;
		}
	}
}
