package com.navercorp.npush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.navercorp.nni.NNILogger;

import java.util.List;

/**
 * ReceiveBroadcast 등록 유무 확인 한다.
 */

public class NNICheckDevice {

	/**
	 * Result codes returned by nniCheckManifest. The public checkManifest documentation lists only
	 * 0 to 2, but the check can also return 6 and 7.
	 */
	protected static final int CHECK_SUCCESS = 0;
	protected static final int MANIFEST_EXCEPTION_PERMISSION = 1;
	protected static final int MANIFEST_EXCEPTION_RECEIVER = 2;
	protected static final int MANIFEST_EXCEPTION_INTENTSERVICE = 3;
	protected static final int MANIFEST_EXCEPTION_SERVICE = 4;
	protected static final int UNSUPPORTED_OPERATION_EXCEPTION = 5;
	protected static final int MANIFEST_EXCEPTION_PROCESS = 6;
	protected static final int MANIFEST_EXCEPTION_PRIORITY = 7;

	/**
	 * 매니페스트 설정을 확인하여 결과 코드를 돌려준다.
	 * 
	 * */
	static int nniCheckManifest(Context context) {
		int statusMessage;

		PackageManager pm = context.getPackageManager();
		PackageInfo info;
		String packageName = context.getPackageName();
		// The permission checked is the package name followed by ".permission.NNI_MESSAGE", so it
		// must be declared with exactly this prefix.
		String certificate = packageName + ".permission.NNI_MESSAGE";

		try {
			pm.getPermissionInfo(certificate, PackageManager.GET_PERMISSIONS);
		} catch (PackageManager.NameNotFoundException e2) {
			statusMessage = MANIFEST_EXCEPTION_PERMISSION;
			return statusMessage;
		}

		// Checks run in a fixed order and return the first failure: permission, process, priority,
		// then receivers.
		if (NNICheckDevice.nniCheckProcess(context)) {
			statusMessage = MANIFEST_EXCEPTION_PROCESS;
			return statusMessage;
		}

		if (NNICheckDevice.nniCheckPriority(context)) {
			statusMessage = MANIFEST_EXCEPTION_PRIORITY;
			return statusMessage;
		}
		try {
			info = pm.getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
		} catch (PackageManager.NameNotFoundException e1) {
			statusMessage = MANIFEST_EXCEPTION_RECEIVER;
			return statusMessage;
		}
		ActivityInfo[] receivers = info.receivers;
		// A package that declares no receivers at all is reported the same way as one missing the
		// required actions.
		if (receivers == null || receivers.length == 0) {
			statusMessage = MANIFEST_EXCEPTION_RECEIVER;
			return statusMessage;
		}

		NNILogger.debug("number of receivers for " + packageName + ": " + receivers.length);
		for (int i = 0; i < receivers.length; i++) {
			NNILogger.debug("receivers name : " + receivers[i].name);
		}

		// Both REGISTRATION and RECEIVE must resolve to a receiver in this package; each reports
		// the same receiver code when it does not.
		int nRegistrationRegisterReceiver = nniCheckReceiver(context, receivers, "com.nhn.nni.intent.REGISTRATION");
		if (nRegistrationRegisterReceiver != CHECK_SUCCESS) {
			statusMessage = MANIFEST_EXCEPTION_RECEIVER;
			return statusMessage;
		}

		int nReceiveReceiver = nniCheckReceiver(context, receivers, "com.nhn.nni.intent.RECEIVE");
		if (nReceiveReceiver != CHECK_SUCCESS) {
			statusMessage = MANIFEST_EXCEPTION_RECEIVER;
			return statusMessage;
		}

		statusMessage = CHECK_SUCCESS;
		return statusMessage;
	}

	/**
	 * IntentService 의 우선 순위를 확인한다.
	 * 
	 * */
	static boolean nniCheckPriority(Context context) {
		PackageManager pm = context.getPackageManager();

		Intent targetIntent = new Intent("com.nhn.nni.intent.REGISTER");
		targetIntent.setPackage(context.getPackageName());

		ResolveInfo info = pm.resolveService(targetIntent, PackageManager.GET_INTENT_FILTERS);
		if (info == null) {
			return false;
		}

		// Any priority above 0 on the service that handles REGISTER counts as a failure. An
		// unresolved service returns false, so a missing service does not fail this check.
		return 0 < info.priority;
	}

	/**
	 * IntentService 의 프로세스 이름을 확인하여 process 옵션으로 부여된 경우는 작동이 되지 않기 때문에 메시지를 분리한다.
	 * 
	 * */
	static boolean nniCheckProcess(Context context) {
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();

		PackageInfo info = null;
		try {
			info = pm.getPackageInfo(packageName, PackageManager.GET_SERVICES);

			ServiceInfo sInfo = null;

			ServiceInfo[] services = info.services != null ? info.services : new ServiceInfo[0];
			// A package that declares no services has a null info.services; it is treated as an
			// empty list here.
			for (ServiceInfo si : services) {
				if (si.name.equals("com.navercorp.nni.NNIMessageService")) {
					sInfo = si;
					break;
				}
			}

			if (sInfo != null) {
				String processName = sInfo.processName;
				NNILogger.debug("process name : " + processName);

				// The check fails only when NNIMessageService runs in the process named
				// "com.nhn.nni". A package whose info cannot be read also counts as a failure.
				if (processName.equals("com.nhn.nni")) {
					return true;
				}
			}
		} catch (PackageManager.NameNotFoundException e1) {
			return true;
		}
		return false;
	}

	/**
	 * NameSpace 포함되어있는지 확인한다.
	 *
	 * @param context
	 *            the context
	 * @param receivers
	 *            the receivers
	 * @return 
	 *            CHECK_SUCCESS          : 성공
	 *            MANIFEST_EXCEPTION_RECEIVER            : 매니죄스트 receiver 에 확인 값이 없을 때
	 */
	private static int nniCheckReceiver(Context context, ActivityInfo[] receivers, String intentType) {
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		final String nsPrefix = packageName;

		// Receivers must declare the app package name as a category as well as the action; a
		// filter with the action alone does not match.
		Intent intent = new Intent(intentType).addCategory(nsPrefix);
		intent.setPackage(packageName);
		List<ResolveInfo> infos;
		infos = pm.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);

		// The receiver names are logged only for diagnosis; the result depends only on whether the
		// query is empty.
		if (infos.isEmpty()) {
			String list = "";
			int count = receivers.length;
			for (int i = 0; i < count; i++) {
				list += " [Name : " + receivers[i].name + "]\n";
			}
			NNILogger.debug("Receiver List \n" + list);

			return MANIFEST_EXCEPTION_RECEIVER;
		}
		NNILogger.debug("Found " + infos.size() + " receivers for action " + intentType);

		return CHECK_SUCCESS;
	}
}
