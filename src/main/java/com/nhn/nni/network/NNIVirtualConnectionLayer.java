package com.nhn.nni.network;

import com.nhn.nni.Logger;

public class NNIVirtualConnectionLayer {

	private static NNIVirtualConnectionLayer instance;
	private int lookupRetryCount = 0;
	private static final int MAX_LOOKUP_RETRY_COUNT = 7;

	public static NNIVirtualConnectionLayer getInstance() {

		if (instance == null) {
			instance = new NNIVirtualConnectionLayer();
		}

		return instance;
	}

	private NNIVirtualConnectionLayer() {
	}

	public void resetLookupRetryCount() {
		lookupRetryCount = 0;
	}

	/**
	 * Returns false for 0 and 5, and for -1 and 4 outside lookup. Every other code returns true.
	 */
	public boolean process(int processCode) {
		boolean bResult = false;
		switch (processCode) {
		case 2:
		case 3:
			bResult = true;
			break;
		case 6:
			bResult = true;
			break;
		case 0:
		case 5:
			break;
		// 연결 오류
		case -1:
		case 4:
			if (!NNIConnectedData.getInstance().isLookup()) {
				// Outside lookup, a failure restarts the service only when the controller's count
				// is exactly 7; otherwise nothing happens.
				if (NNINetworkController.getInstance().mLookupRetryCount
						.get() == MAX_LOOKUP_RETRY_COUNT) {
					Logger.i("NNIVirtualConnectionLayer.process() virtual conn layer refuse lookup retry count over");
					NNINetworkController.getInstance().restartService();
				}
				break;
			}
			Logger.i("NniVirtualConnectionLayer.process() virtual conn layer retry");
			NNINetworkController.getInstance().setRetryConnectAlarmManager();
			bResult = true;
			break;
		// lookup 서버 연결됨
		case 8:
			Logger.i("NPushVirtualConnectionLayer.process() lookup retry Count : "
					+ lookupRetryCount);
			// Counted on each lookup connection. From the eighth on, the controller is told on
			// every connection until resetLookupRetryCount is called.
			++lookupRetryCount;
			if (lookupRetryCount > MAX_LOOKUP_RETRY_COUNT) {
				Logger.i("NPushVirtualConnectionLayer.process(): lookupRetryCount retry over");
				NNINetworkController.getInstance()
						.onLookupRetryConnectOver();
			}
			bResult = true;
			break;
		default:
			bResult = true;
			break;
		}
		return bResult;
	}
}
