package com.navercorp.npush;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.navercorp.npush.gcm.GcmConstants;
import com.navercorp.npush.gcm.GcmInstanceHelper;

/**
 * Base class for GCM Intent Service.
 * <ol>
 * <li>To use this class, create a BroadcastReceiver that will receive the actual
 * GCM messages and launch an instance of this class.</li>
 * <li>The BroadcastReceiver must be declared as follows: <br>
 * 
 * <pre>
 *     
 * <b>&lt;</b><i>manifest</i><b>&gt;</b>
 *    <b>&lt;</b><i>permission</i> 
 *       <i>android:name</i>="<b>my_app_package</b>.permission.C2D_MESSAGE"
 *       <i>android:protectionLevel</i>="0x2" /&gt;
 *    <b>&lt;</b><i>uses-permission</i> <i>android:name</i>="<b>my_app_package</b>.permission.C2D_MESSAGE" /&gt;
 * 
 *    <b>&lt;</b><i>application
 *       ...
 *    </b>&gt;</i>
 * 
 *       <b>&lt;</b><i>receiver</i> <i>android:name</i>=".MyBroadcastReceiver"
 *               <i>android:permission</i>="com.google.android.c2dm.permission.SEND" &gt;
 *           &lt;intent-filter&gt;
 *               &lt;action android:name="com.google.android.c2dm.intent.RECEIVE" /&gt;
 *               &lt;action android:name="com.google.android.c2dm.intent.REGISTRATION" /&gt;
 *               &lt;category android:name="my_app_package" /&gt;
 *           <b>&lt;</b>/intent-filter&gt;
 *       <b>&lt;</b>/receiver&gt;
 *      
 *       <b>&lt;</b><i>service</i> <i>android:name</i>=".MyGcmIntentService" /&gt;
 *    <b>&lt;</b>/application&gt;
 * <b>&lt;</b>/manifest&gt;</li>
 * </pre>
 * </ol>
 * </p>
 */
public abstract class GcmBaseIntentService extends IntentService {

	public static final String DEFAULT_INTENT_SERVICE_CLASS_NAME = ".GcmIntentService";

	/**
	 * Timeout handed to each acquire in runIntentInService.
	 */
	private static final int WAKELOCK_TIMEOUT = 200; // 200 mills.
	private static final String WAKELOCK_KEY = "GCM_BASE";
	/**
	 * Shared by all instances; created under LOCK and discarded once an unregistration has been
	 * handled.
	 */
	private static WakeLockWrapper wakeLockWrapper;

	/**
	 * The class object guards creating, releasing and closing the shared wake lock.
	 */
	private static final Object LOCK = GcmBaseIntentService.class;

	private static String mSenderId;

	/**
	 * Set by the last registration intent; decides whether the wake lock is closed after handling.
	 */
	private static boolean isUnregistered = false;

	/**
	 * Constructor that does not set a sender id, useful when the sender id is
	 * context-specific.
	 */
	protected GcmBaseIntentService() {
		// The worker thread name uses the cached sender id if one was already resolved, else
		// "DynamicSenderIds".
		this(getName("DynamicSenderIds"));
	}

	/**
	 * Creates the service with a custom name.
	 * 
	 * @param name
	 *            name of the worker thread.
	 */
	protected GcmBaseIntentService(String name) {
		super(name);
	}

	private static String getName(String senderId) {
		// Example: sender id "123" gives "IntentService-123".
		String name = "IntentService-" + (mSenderId != null ? mSenderId : senderId);
		GcmLogger.verbose("[GcmBaseIntentService] Intent service name: " + name);
		return name;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			Context context = getApplicationContext();
			// A null action throws here; the exception is logged below and the finally block still
			// releases the wake lock.
			String action = intent.getAction();
			if (action.equals("com.google.android.c2dm.intent.REGISTRATION")) {
				// "fail" selects the error path; otherwise "unregistered" chooses between
				// onUnregistered and onRegistered.
				boolean hasError = intent.getBooleanExtra("fail", false);
				if (!hasError) {
					String registrationId = intent.getStringExtra("registration_id");
					boolean unregistered = intent.getBooleanExtra("unregistered", false);
					if (unregistered) {
						onUnregistered(context, registrationId);
						// Set after the callback, so an onUnregistered that throws leaves the
						// previous value in place.
						isUnregistered = true;
					} else {
						onRegistered(context, registrationId);
						isUnregistered = false;
					}
				} else {
					String error = intent.getStringExtra("exception");
					// A missing "type" extra falls back to the default fail type value.
					int type = intent.getIntExtra("type", GcmConstants.FailType.DEFAULT.getValue());
					onError(context, error, type);
				}
			} else if (action.equals("com.google.android.c2dm.intent.RECEIVE")) {
				Bundle data = intent.getBundleExtra("gcm_bundle");
				// A missing "gcm_bundle" throws here; the exception is logged, not rethrown.
				String content = data.getString("content");
				onMessage(context, intent, content);
			}
		} catch (Exception e) {
			GcmLogger.error("[GcmBaseIntentService] ", e);
		} finally {
			// Runs on every path to release the hold taken in runIntentInService; after an
			// unregistration the wrapper is closed and dropped, so the next call creates a new
			// one.
			synchronized (LOCK) {
				if (wakeLockWrapper != null) {
					wakeLockWrapper.release();
					if (isUnregistered) {
						GcmLogger.warn("[GcmBaseIntentService] GCM Unregistered.. Terminates the WakeLock handaler");
						wakeLockWrapper.close();
						wakeLockWrapper = null;
					}
				} else {
					GcmLogger.error("[GcmBaseIntentService] Wakelock reference is null");
				}
			}
		}
	}

	/**
	 * Called when a new message is received.
	 * 
	 * @param context
	 *            application's context.
	 * @param intent
	 *            intent.
	 */
	protected abstract void onMessage(Context context, Intent intent, String message);

	/**
	 * Does nothing by default; subclasses may override it.
	 * 
	 * @param context
	 *            application's context.
	 * @param intent
	 *            intent.
	 */
	protected void onEvent(Context context, Intent intent) {
	}

	/**
	 * Called on registration error. This is called in the context of a
	 * Service - no dialog or UI.
	 * 
	 * @param context
	 *            application's context.
	 * @param errorId
	 *            error id returned by the GCM service.
	 */
	protected abstract void onError(Context context, String errorId, int type);

	/**
	 * Called after a registration intent is received, passes the registration
	 * ID assigned by GCM to that device/application pair as parameter.
	 * 
	 * @param context
	 *            application's context.
	 * @param registrationId
	 *            the registration ID for this device/application pair.
	 */
	protected abstract void onRegistered(Context context, String registrationId);

	/**
	 * Called after the device has been unregistered from GCM server
	 * <p>
	 * 
	 * @param context
	 *            application's context.
	 * @param registrationId
	 *            registration ID
	 */
	protected abstract void onUnregistered(Context context, String registrationId);

	/**
	 * Takes a wake lock, then starts the named service with the same intent; onHandleIntent
	 * releases the lock when done.
	 */
	public static void runIntentInService(Context context, Intent intent, String serviceName) {
		try {
			// Resolved once and cached for the process; this read and write happen outside LOCK.
			if (mSenderId == null) {
				mSenderId = GcmInstanceHelper.getGcmSenderId(context);
			}
			synchronized (LOCK) {
				if (wakeLockWrapper == null) {
					wakeLockWrapper = WakeLockWrapper.getWakeLock(context, PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_KEY);
				}
			}

			// Acquire happens outside LOCK and is skipped if no wrapper could be obtained.
			if (wakeLockWrapper != null) {
				wakeLockWrapper.acquire(WAKELOCK_TIMEOUT);
			}
			intent.setClassName(context, serviceName);
			context.startService(intent);
		} catch (Exception e) {
			GcmLogger.error("[GcmBaseIntentService] ", e);
			// If startService fails, onHandleIntent never runs to release the lock, so it is
			// released here.
			if (wakeLockWrapper != null) {
				wakeLockWrapper.release();
			}
		}
	}

	/**
	 * Does nothing by default; subclasses may override it.
	 * 
	 * @param context
	 *            application's context.
	 * @param total
	 *            the number of deleted messages.
	 */
	protected void onDeletedMessages(Context context, int total) {
	}

	/**
	 * Null for a null intent or when none of the payload keys is present.
	 */
	static String getPayloadMessage(Intent intent) {
		if (intent == null) {
			return null;
		}
		// Falls back through the known payload keys in order.
		String message = intent.getStringExtra("message");
		if (message == null) {
			message = intent.getStringExtra("payload");
		}
		if (message == null) {
			message = intent.getStringExtra("msg");
		}
		if (message == null) {
			message = intent.getStringExtra("content");
		}
		return message;
	}
}
