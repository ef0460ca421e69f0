package com.navercorp.nni.network;

import com.navercorp.nni.NNILogger;

/**
 * Process network Exception, Error cases
 * 
 * @see NNINetworkController
 */
public class NNIVirtualConnectionLayer
{
	private static final int MAX_LOOKUP_RETRY_COUNT = 7;
	/**
	 * Separate from the controller's mLookupRetryCount. It grows only on status 8 and is cleared
	 * only by resetLookupRetryCount.
	 */
	private int lookupRetryCount = 0;;

	private static NNIVirtualConnectionLayer instance;

	private NNIVirtualConnectionLayer()
	{
	
	}

	public static NNIVirtualConnectionLayer getInstance()
	{
		if (instance == null)
		{
			instance = new NNIVirtualConnectionLayer();
		}

		return instance;
	}

	/**
	 * 네트워크 예외 상태를 사후 처리 한다.
	 * 
	 * @param networkStatus
	 * @return 비연결계층의 예외처리 여부. true-예외처리가 필요함, false-예외처리를 하지 않음.
	 */
	public boolean process(int networkStatus)
	{
		switch (networkStatus)
		{
		case -1:
		case 4:
		{
			final boolean isLookup = NNIConnectedData.getInstance().isLookup();
			if(isLookup == false){
				
				final int lookupRetryCount = NNINetworkController.getInstance().mLookupRetryCount.get();
				// Equality, not >=, so the restart happens only at exactly 7.
				if(lookupRetryCount == MAX_LOOKUP_RETRY_COUNT){
					NNILogger.i("NNIVirtualConnectionLayer.process() virtual conn layer refuse lookup retry count over");
					NNINetworkController.getInstance().restartService();
				}
			}else{
				NNILogger.i("NniVirtualConnectionLayer.process() virtual conn layer retry");
				NNINetworkController.getInstance().setRetryConnectAlarmManager();
				return true;
			}			
			return false;
		}
		case 0:
		{
			return false;
		}
		case 8:
		{
			NNILogger.i(String.format("NPushVirtualConnectionLayer.process() lookup retry Count : %d", lookupRetryCount));

			lookupRetryCount++;
			// With a maximum of 7, the eighth status-8 event and every later one until reset call
			// onLookupRetryConnectOver.
			if (lookupRetryCount > MAX_LOOKUP_RETRY_COUNT)
			{
				NNILogger.i("NPushVirtualConnectionLayer.process(): lookupRetryCount retry over");

				NNINetworkController.getInstance().onLookupRetryConnectOver();
			}
			return true;
		}
		case 5:
		{
			return false;
		}
		}

		return true;
	}

	public void resetLookupRetryCount()
	{
		lookupRetryCount = 0;
	}
}
