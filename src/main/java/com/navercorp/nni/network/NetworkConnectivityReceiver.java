package com.navercorp.nni.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.navercorp.nni.NNILogger;
import com.navercorp.nni.NNIPreferences;

/**
 * Connected broadcasts are only logged. A lost network tears down the current connection and
 * schedules a reconnect.
 */
public class NetworkConnectivityReceiver extends BroadcastReceiver
{
	private boolean initializeEvent;

	public NetworkConnectivityReceiver()
	{
		// Starts false so the first connected broadcast after creation is swallowed. Only a
		// connected event sets the flag, so an earlier disconnect event is still handled.
		super();
		// disable first event
		updateFirstEvent(false);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

		if (networkInfo != null)
		{
			if (networkInfo.isConnected() && networkInfo.isAvailable())
			{
				if (!initializeEvent)
				{
					updateFirstEvent(true);
					return;
				}

				NNILogger.d("NetworkConnectivityReceiver.onReceive() network info = " + networkInfo.toString());

				int type = networkInfo.getType();

				if(type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX)
				{
					switch (networkInfo.getType())
					{
					case ConnectivityManager.TYPE_MOBILE:
						NNILogger.d("Available to 3G");
						break;
					case ConnectivityManager.TYPE_WIFI:
						NNILogger.d("Available to WIFI");
						break;
					case ConnectivityManager.TYPE_WIMAX:
						NNILogger.d("Available to WiMax");
						break;
					}
				}
			}
			else
			{
				ConnectivityManager cm = (ConnectivityManager) NNINetworkController.getInstance().getServiceContext().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

				if (activeNetInfo != null && activeNetInfo.isConnected() && activeNetInfo.isAvailable())
				{
					// Another network is active and the status is one of these, so the current
					// connection is kept. In NNISocketChannel, 8 and 2 mark lookup and npush
					// connected.
					int status = NNINetworkController.getInstance().getCurrentNetworkStatus(); 
					if ( status == 8 ||
						 status == 2 ||
						 status == 7 ||
						 status == 9)
					{
						NNILogger.d("NetworkConnectivityReceiver.onReceive(): already connected");
						return;
					}
				}

				NNILogger.i("NetworkConnectivityReceiver.onReceive(): " + 
						String.format("networkInfo.isConnected()->%b, networkInfo.isAvailable()->%b", networkInfo.isConnected(), networkInfo.isAvailable()));

				NNINetworkController networkController = NNINetworkController.getInstance();

				//	Retry Connection
				final boolean isLookup = NNIConnectedData.getInstance().isLookup();
				// Outside lookup, the lookup connection is dropped and backoff restarts from its
				// reset state. During lookup, the npush connection is dropped and a retry is set
				// for 10 s (10 * 1000 ms).
				if (isLookup == false)
				{
					networkController.disconnectLookupServer();
					
					//	Backoff scheduling
					NNIPreferences.resetBackoff(context);
					networkController.scheduleBackoff();
				}
				else 
				{
					networkController.disconnectNPushServer();
					
					NNINetworkController.getInstance().setRetryConnectAlarmManager(10 * 1000L);
					networkController.crsTime = 0;
				}
			}
		}

	}

	private void updateFirstEvent(boolean isFirstEvent)
	{
		initializeEvent = isFirstEvent;
	}
}
