package com.navercorp.npush;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.navercorp.nni.NNILogger;

/**
 * @deprecated replace with {@link PushEventDispatcher}
 *
 * nPush 서버에서 오는 Intent를 받기 위한 서비스
 */
@Deprecated
public abstract class NNIBaseIntentService extends JobIntentService {

	/**
	 * 패키지 이름 뒤에 붙는 기본 IntentService 클래스 이름.
	 */
	public final static String DEFAULT_INTENT_SERVICE_CLASS_NAME = ".NNIIntentService";

	private static String mSenderId;
	private static int sCounter = 0;

	protected NNIBaseIntentService() {}

	/**
	 * Returns the first non-null extra among "message", "payload", "msg" and "content", in that
	 * order, so an intent carrying both "message" and "content" yields "message". A null intent,
	 * or one with none of these keys, yields null.
	 */
	static String getPayloadMessage(Intent intent) {
		String msg = null;
		if (intent != null) {
			msg = intent.getStringExtra("message");

			if (msg == null)
				msg = intent.getStringExtra("payload");

			if (msg == null)
				msg = intent.getStringExtra("msg");

			if (msg == null)
				msg = intent.getStringExtra("content");
		}

		return msg;
	}

	/**
	 * jobScheduler job을 시작한다.
	 * 
	 * @param context
	 *            implementation 하는 객체의 context
	 * @param intent
	 *            NNI 서버에서 수신한 intent
	 * @param className
	 *            implementation 하는 클래스 이름
	 */
	public static void runIntentInService(Context context, Intent intent, String className) {
		try {
			// The sender id is read from preferences once and then kept in the static field for
			// the life of the process; later changes to the stored value are not picked up here.
			if (mSenderId == null) {
				mSenderId = NNIMessaging.getData(context, NNIMessaging.PREF_NNI_SERVICE_NAME);
			}

			Class service = Class.forName(className);

			// The job id is derived from the class name, so every intent routed to the same
			// service class shares one id, as enqueueWork requires for a given class.
			int jobId = className.hashCode();

			JobIntentService.enqueueWork(context, service, jobId, intent);
		} catch (Exception e) {
			//Can't Load Intent Service
			NNILogger.error("[BaseIntentService] ", e);
		}
	}

	@Override
	protected void onHandleWork(@NonNull Intent intent) {
		try {
			final Context context = getApplicationContext();
			final String action = intent.getAction();

			NNILogger.i("onHandleWork action:" + intent.getAction());

			// Each branch calls equals on the action, so an intent without an action throws here;
			// the catch below logs it and the work item ends without any callback.
			if (action.equals("com.nhn.nni.intent.REGISTRATION")) {
				boolean unregistered = intent.getBooleanExtra("isUnregistered", false);
				if (!unregistered) {

					NNILogger.debug(NNIBaseIntentService.class.getSimpleName() + ".REGISTERED()" + intent.getExtras());

					String targetId = intent.getStringExtra("targetId");

					onRegistered(context, targetId);
					// The target id is stored only after onRegistered returns, so an exception
					// thrown by the callback leaves the previous id in preferences.
					NNIMessaging.setData(context, NNIMessaging.PREF_NNI_TARGET_ID, targetId);

				} else {

					NNILogger.debug(NNIBaseIntentService.class.getSimpleName() + ".UNREGISTERED()" + intent.getExtras());

					// The stored id is cleared before onUnregistered runs, so getDeviceId already
					// returns null inside the callback.
					NNIMessaging.setData(context, NNIMessaging.PREF_NNI_TARGET_ID, null);
					onUnregistered(context, intent.getStringExtra("targetId"));
				}

			} else if (action.equals("com.nhn.nni.intent.RECEIVE")) {
				// The acknowledgement is sent before onMessage, so it still goes out when the
				// subclass callback throws.
				responseBroadCastEvent(context, intent);
				onMessage(context, intent, getPayloadMessage(intent));

			} else if (action.equals("com.nhn.nni.intent.EVENT")) {
				final String event = intent.getStringExtra("event");
				// onEvent runs only when the "event" extra is present; an EVENT intent that lacks
				// one is ignored.
				if (null != event) {
					onEvent(context, intent);
				}
			} else {
				//check id registered well on nni server

				final boolean isEvent = intent.getBooleanExtra("event", false);

				// Any other action triggers a keep-alive check only when its boolean "event" extra
				// is true, using the sender and target ids stored in preferences.
				if (isEvent) {
					NNILogger.debug("[BaseIntentService] NNI Other Event");
					String senderId = NNIMessaging.getData(context, NNIMessaging.PREF_NNI_SERVICE_NAME);
					String targetId = NNIMessaging.getData(context, NNIMessaging.PREF_NNI_TARGET_ID);
					NNIMessaging.Messaging.requestCheckKeepAlive(context, senderId, targetId);
				}
			}
		} catch (Exception e) {
			NNILogger.error("[BaseIntentService] ", e);
		}
	}

	/**
	 * <b>Override 하지 마시오.</b>
	 *
	 * 수신한 이벤트에 대한 응답을 서비스로 전달한다.
	 */
	protected void responseBroadCastEvent(Context context, Intent intent) {
		// The reply reuses the REGISTER action with a fixed "serviceid" of "nniclient_self" and
		// request code 5, and passes on the serviceId and eventId of the received intent.
		Intent resultIntent = new Intent("com.nhn.nni.intent.REGISTER");
		resultIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		resultIntent.putExtra("serviceid", "nniclient_self");
		resultIntent.putExtra("requestCode", 5);
		resultIntent.putExtra("serviceId", intent.getStringExtra("serviceId"));
		resultIntent.putExtra("eventId", intent.getStringExtra("eventId"));
		resultIntent.setPackage(context.getPackageName());
		NNIMessaging.startServiceCompat(context, resultIntent);
	}

	/**
	 * nPush 서버와 연결에 성공했을 때 호출되는 callback.
	 *
	 * @param context
	 *            implementation 하는 객체의 context
	 * @param targetId
	 *            nPush 서버에서 발급한 ID
	 */
	protected abstract void onRegistered(Context context, String targetId);

	/**
	 * nPush 서버와 연결이 끊겼을 때 호출되는 callback.
	 *
	 * @param context
	 *            implementation 하는 객체의 context
	 * @param targetId
	 *            nPush 서버에서 발급받은 ID
	 */
	protected abstract void onUnregistered(Context context, String targetId);

	/**
	 * 데이터를 수신했을때 호출되는 callback.
	 *
	 * @param context
	 *            implementation 하는 객체의 context
	 * @param intent
	 *            NNI 서버에서 수신한 intent
	 * @param msg
	 *            파싱(parsing)된 메시지
	 */
	protected abstract void onMessage(Context context, Intent intent, String msg);

	/**
	 * 데이터를 삭제했을 때 호출되는 callback.
	 *
	 * @param context
	 *            implementation 하는 객체의 context
	 */
	protected void onDeletedMessages(Context context, int total) {
	}

	/**
	 * 기타 이벤트 처리.
	 *
	 * @param context
	 *            implementation 하는 객체의 context
	 * @param intent
	 *            NNI 서버에서 수신한 intent
	 */
	protected void onEvent(Context context, Intent intent) {}
	/**
	 * 에러가 발생 했을 때 호출되는 callback.
	 *
	 * @param context
	 *            implementation 하는 객체의 context
	 * @param error
	 *            error message
	 */
	protected abstract void onError(Context context, String error);

}
