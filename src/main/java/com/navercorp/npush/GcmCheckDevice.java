package com.navercorp.npush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GcmCheckDevice {
	private static final String GSF_PACKAGE = "com.google.android.gsf";

	/**
	 * 0 means success; each positive code names the kind of check that failed first.
	 */
	protected static final int CHECK_SUCCESS = 0;
	protected static final int MANIFEST_EXCEPTION_PERMISSION = 1;
	protected static final int MANIFEST_EXCEPTION_RECEIVER = 2;
	protected static final int MANIFEST_EXCEPTION_INTENTSERVICE = 3;
	protected static final int MANIFEST_EXCEPTION_SERVICE = 4;
	protected static final int UNSUPPORTED_OPERATION_EXCEPTION = 5;

	/**
	 * Indicates if the GSF library is available.
	 */
	public static int gcmCheckDevice(Context context) {
		// Check if we can talk with GSF.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			// Devices below Froyo (API 8) are reported as unsupported.
			return UNSUPPORTED_OPERATION_EXCEPTION;
		}

		PackageManager pm = context.getPackageManager();
		try {
			// Only presence matters; a missing Google Services Framework package counts as
			// unsupported.
			pm.getPackageInfo(GSF_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return UNSUPPORTED_OPERATION_EXCEPTION;
		}

		return CHECK_SUCCESS;
	}

	/**
	 * Checks the manifest entries required for GCM.
	 * <ol>
	 * <li>Check if the application defines a permission
	 * called 'PACKAGE_NAME.permission.C2D_MESSAGE'.</li>
	 * <li>Check if the app has a BroadcastReceiver with the
	 * "com.google.android.c2dm.permission.SEND" permission.</li>
	 * <li>Check if those receivers handle "com.google.android.c2dm.intent.RECEIVE" and
	 * "com.google.android.c2dm.intent.REGISTRATION"</li>
	 * <li>Check if the app declares the GCM services and the IntentService.</li>
	 * </ol>
	 * 
	 * @param context
	 *            Requires the application context.
	 * @return CHECK_SUCCESS, or the code of the first failed check.
	 */
	public static int gcmCheckManifest(Context context) {
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		// Example: package "com.example.app" needs the permission
		// "com.example.app.permission.C2D_MESSAGE".
		String permissionName = packageName + ".permission.C2D_MESSAGE";

		// check permission 1
		// getPermissionInfo look at manifest.permission lists.
		try {
			// Throws NameNotFoundException when the permission is not declared, which fails check
			// 1.
			pm.getPermissionInfo(permissionName, PackageManager.GET_PERMISSIONS);
		} catch (PackageManager.NameNotFoundException e) {
			return MANIFEST_EXCEPTION_PERMISSION;
		}

		// check Reciever 2
		// Let's check if they properly declared the broadcast receiver
		PackageInfo reveiverPackageInfo;
		try {
			reveiverPackageInfo = pm.getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
		} catch (PackageManager.NameNotFoundException e) {
			return MANIFEST_EXCEPTION_RECEIVER;
		}
		ActivityInfo[] receivers = reveiverPackageInfo.receivers;
		// No receivers at all fails check 2 before the permission filter runs.
		if (receivers == null || receivers.length == 0) {
			return MANIFEST_EXCEPTION_RECEIVER;
		}
		GcmLogger.verbose("[GCMRegistrar] number of receivers for " + packageName + ": " + receivers.length);

		// BroadcastReceiver has "com.google.android.c2dm.permission.SEND"
		Set<String> allowedReceivers = new HashSet<String>();
		for (ActivityInfo receiver : receivers) {
			// Only receivers guarded by the GCM SEND permission count; any other receiver that
			// handles a GCM action makes checkReceiver fail.
			if ("com.google.android.c2dm.permission.SEND".equals(receiver.permission)) {
				allowedReceivers.add(receiver.name);
			}
		}
		if (allowedReceivers.isEmpty()) {
			return MANIFEST_EXCEPTION_RECEIVER;
		}

		// checkReceiver
		if (checkReceiver(context, allowedReceivers, "com.google.android.c2dm.intent.REGISTRATION") != 0) {
			return MANIFEST_EXCEPTION_RECEIVER;
		}

		// checkReceiver
		if (checkReceiver(context, allowedReceivers, "com.google.android.c2dm.intent.RECEIVE") != 0) {
			return MANIFEST_EXCEPTION_RECEIVER;
		}

		// checkService
		PackageInfo servicePackageInfo;
		// Service
		try {
			servicePackageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SERVICES);
		} catch (PackageManager.NameNotFoundException e) {
			return MANIFEST_EXCEPTION_SERVICE;
		}
		ServiceInfo[] services = servicePackageInfo.services;
		if (services == null || services.length == 0) {
			return MANIFEST_EXCEPTION_SERVICE;
		}
		GcmLogger.verbose("[GCMRegistrar] number of services for " + packageName + ": " + services.length);

		Set<String> allowedServices = new HashSet<String>();
		for (ServiceInfo service : services) {
			// Only these two library services count, matched by fully qualified name.
			if ("com.navercorp.npush.gcm.GcmService".equals(service.name) || "com.navercorp.npush.gcm.GcmInstanceIDService".equals(service.name)) {
				allowedServices.add(service.name);
			}
		}
		if (allowedServices.isEmpty()) {
			return MANIFEST_EXCEPTION_SERVICE;
		}

		// checkService
		if (checkService(context, allowedServices, "com.google.android.c2dm.intent.RECEIVE") != 0) {
			return MANIFEST_EXCEPTION_RECEIVER;
		}

		// checkService
		if (checkService(context, allowedServices, "com.google.android.gms.iid.InstanceID") != 0) {
			return MANIFEST_EXCEPTION_RECEIVER;
		}

		// checkIntentService 3
		return checkIntentService(context);
	}

	private static int checkIntentService(Context context) {
		// Resolves the configured IntentService by explicit component; an empty result means it is
		// not declared.
		String intentServiceClassName = GcmSettings.getIntentServiceClassName(context);
		Intent intent = new Intent();
		intent.setPackage(context.getPackageName());
		intent.setClassName(context.getPackageName(), intentServiceClassName);
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfos = pm.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);
		if (resolveInfos.isEmpty()) {
			return MANIFEST_EXCEPTION_INTENTSERVICE;
		}
		return CHECK_SUCCESS;
	}

	// Every service in this package that handles the action must be one of the allowed services.
	private static int checkService(Context context, Set<String> allowedReceivers, String action) {
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		Intent intent = new Intent(action);
		intent.setPackage(packageName);
		// An empty result fails, and so does any resolved service outside the allowed set.
		List<ResolveInfo> intentServices = pm.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);
		if (intentServices.isEmpty()) {
			return MANIFEST_EXCEPTION_SERVICE;
		}
		GcmLogger.verbose("[GCMRegistrar] Found " + intentServices.size() + " services for action " + action);
		boolean allowedService;
		for (ResolveInfo intentService : intentServices) {
			allowedService = allowedReceivers.contains(intentService.serviceInfo.name);
			GcmLogger.verbose("[GCMRegistrar] Found service name : " + intentService.serviceInfo.name);
			if (!allowedService) {
				return MANIFEST_EXCEPTION_SERVICE;
			}
		}
		return CHECK_SUCCESS;
	}

	// Every receiver in this package that handles the action must be one of the allowed receivers.
	private static int checkReceiver(Context context, Set<String> allowedReceivers, String action) {
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		Intent intent = new Intent(action);
		intent.setPackage(packageName);
		List<ResolveInfo> intentReceivers = pm.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);
		if (intentReceivers.isEmpty()) {
			return MANIFEST_EXCEPTION_RECEIVER;
		}
		GcmLogger.verbose("[GCMRegistrar] Found " + intentReceivers.size() + " receivers for action " + action);
		boolean allowedReceiver;
		for (ResolveInfo intentReceiver : intentReceivers) {
			// Receivers are resolved into activityInfo, not serviceInfo.
			allowedReceiver = allowedReceivers.contains(intentReceiver.activityInfo.name);
			if (!allowedReceiver) {
				return MANIFEST_EXCEPTION_RECEIVER;
			}
		}
		return CHECK_SUCCESS;
	}
}
