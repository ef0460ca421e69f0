package com.navercorp.vtech.handdetectionlib;

import android.content.Context;

import com.navercorp.vtech.handdetectionlib.HandTracker.HandTracker;
import com.navercorp.vtech.handdetectionlib.HandTracker.HandTrackerFactory;

public class HandTrackerMgr {

	private HandTracker tracker = null;
	private Context context;
	public static int mPreviewWidth;
	public static int mPreviewHeight;

    /**
     * The tracker is created here, but hands exist only once initialize calls setMaxHands.
     */
    public HandTrackerMgr(Context context) {
        this.context = context;
        tracker = HandTrackerFactory.createFaceTracker(0);
    }

	/**
	 * Release hand tracker instance.
	 */
	public void deinitialize() {
		if (tracker != null) {
			tracker.deinitialize();
			tracker = null;
		}
	}

	/**
	 * Unlike deinitialize, this keeps the tracker and its hands so it can be initialized again.
	 */
	public void destroy() {
		if (tracker != null) {
			tracker.destroy();
		}
	}

	/**
	 * Get detected hands tracked by the hand tracker.
	 *
	 * @return array of HandInfo
	 */
	public HandInfo[] getHands() {
		if (tracker == null) {
			return null;
		}
		return tracker.getHands();
	}

	/**
	 * init hand tracker.
	 *
	 * @param previewWidth	connect with camera
	 * @param previewHeight connect with camera
	 * @param maxHands ex) 5
	 */
	public HandDetectionLibConst.Errno initialize(int previewWidth, int previewHeight, int maxHands) {
		// Returns the error only after deinitialize, which nulls the tracker.
		if (tracker == null) {
			return HandDetectionLibConst.Errno.ERR_HANDTRACKER_IS_NULL;
		}
		// Static fields, so the size set here is shared by every manager and reused by
		// switchHandGesture.
		mPreviewHeight = previewHeight;
		mPreviewWidth = previewWidth;

		// The size must be set before setMaxHands, because the new HandInfo objects copy it.
		tracker.setImageSize(previewWidth, previewHeight);
		setMaxHands(maxHands);

		if (!tracker.initialize(context, mPreviewWidth, mPreviewHeight)) {
			return HandDetectionLibConst.Errno.ERR_FAILED_INIT_HANDTRACKER;
		}
		return HandDetectionLibConst.Errno.ERR_OK;
	}

	/**
	 * Set maximum number of hand.
	 *
	 * @param maxHands capped at 5
	 */
	public void setMaxHands(int maxHands) {
		// Only the upper bound is enforced; zero or negative values pass through, and a negative
		// size throws when the array is made.
		if (maxHands > 5) {
			maxHands = 5;
		}
		// Throws NullPointerException if called after deinitialize.
		tracker.setMaxHands(maxHands);
	}

    public HandDetectionLibConst.Errno switchHandGesture(int handDetType) {
		// The tracker is torn down and reinitialized with the last stored preview size.
		destroy();
		tracker.setHandDetectionType(handDetType);
		if (!tracker.initialize(context, mPreviewWidth, mPreviewHeight)) {
			return HandDetectionLibConst.Errno.ERR_FAILED_INIT_HANDTRACKER;
		}
		return HandDetectionLibConst.Errno.ERR_OK;
	}

	/**
	 * update hand information.
	 *
	 * @param data		raw data from camera
	 * @param roll
	 * @param flip
	 */
	public int update(byte[] data, int roll, int flip, boolean flipHorizontal) {
		if (tracker == null) {
			return -1;
		}

		return tracker.update(data, roll, flip, flipHorizontal);
	}
}
