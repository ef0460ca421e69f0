package com.navercorp.vtech.handdetectionlib;

import android.opengl.Matrix;

import com.navercorp.vtech.handdetectionlib.HandTracker.HandTrackerSDK;

public class HandInfo {
	public static final int ROTATION_LANDSCAPE 				= 0;
	public static final int ROTATION_PORTRAIT_BACK 			= 270;
	public static final int ROTATION_PORTRAIT_FRONT 		= 90;
	public static final int ROTATION_REVERSE_LANDSCAPE 		= 180;

	public enum HandPointIndex {
		BOTTOM_LEFT_X(0),
		BOTTOM_LEFT_Y(1),
		TOP_RIGHT_X(2),
		TOP_RIGHT_Y(3),
		HAND_CLASS(4),
		HAND_TRACKING_ID(5);

		public int index;
		HandPointIndex(int i) {
			index = i;
		}

		public int getIndex() {
			return index;
		}
	}

	private float glPalmCenterX;
	private float glPalmCenterY;
	private float palmWidth;
	private float palmHeight;
	private float handRatio;
	private int handTrackingId;
	private int handClass;

	public float[] trasformMatrix = new float[16];
	public float[] inverseMatrix = new float[16];
	public float[] projectionMatrix = new float[16];
	public float[] translateMatrix = new float[16];
	public float[] scaleMatrix = new float[16];

	/**
	 * Swaps x and y, so the portrait cases exchange image axes before centring and scaling.
	 */
	public float[] flipMatrix = { 0.f, 1.f, 0.f, 0.f,
								  1.f, 0.f, 0.f, 0.f,
								  0.f, 0.f, 1.f, 0.f,
								  0.f, 0.f, 0.f, 1.f };
	/**
	 * Holds one hand's slice of the tracker output, laid out as HandPointIndex describes: corners,
	 * class, tracking id.
	 */
	private int[] handRect = new int[6];
	private boolean isDetected = false;

	private int rotatedWidth;

	private int imageWidth;
	private int imageHeight;

	// 변환 행렬 계산에 사용한 마지막 rotation / 반전 값
	private int lastRotation = -1;
	private int lastMirrored = -1;

	public HandInfo(int _imageWidth, int _imageHeight) {
		imageWidth = _imageWidth;
		imageHeight = _imageHeight;
	}

	/**
	 * Maps image pixels to GL coordinates in [-1, 1]: translate to the image centre, then scale by
	 * the half size, with signs picking mirror and orientation. Example: width 640 gives centre
	 * 320, so x 480 maps to 0.5 unmirrored. An unlisted rotation leaves the identity matrix.
	 */
	private float[] computeTransform(int rotation, boolean flipHorizontal) {

		Matrix.setIdentityM(trasformMatrix, 0);
		Matrix.setIdentityM(translateMatrix, 0);
		Matrix.setIdentityM(projectionMatrix, 0);
		Matrix.setIdentityM(scaleMatrix, 0);

		// Integer division, so an odd size drops half a pixel from the centre.
		int imageCenterWidth = imageWidth / 2;
		int imageCenterHeight = imageHeight / 2;

		switch (rotation) {
			case ROTATION_LANDSCAPE:
				rotatedWidth = imageWidth;
				if (flipHorizontal) {
					// 좌우 대칭 이미지를 가로모드로 출력
					Matrix.translateM(translateMatrix, 0, -imageCenterWidth, -imageCenterHeight, 0.0f);
					Matrix.scaleM(scaleMatrix, 0, -(1.0f/imageCenterWidth), -(1.0f/imageCenterHeight), 1.0f);

					// GL ES 의 좌표로 변환
					Matrix.multiplyMM(trasformMatrix, 0, translateMatrix, 0, trasformMatrix, 0);
					Matrix.multiplyMM(trasformMatrix, 0, scaleMatrix, 0, trasformMatrix, 0);
				} else {
					// 일반 이미지를 가로모드로 출력
					Matrix.translateM(translateMatrix, 0, -imageCenterWidth, -imageCenterHeight, 0.0f);
					Matrix.scaleM(scaleMatrix, 0, (1.0f/imageCenterWidth), -(1.0f/imageCenterHeight), 1.0f);

					// GL ES 의 좌표로 변환
					Matrix.multiplyMM(trasformMatrix, 0, translateMatrix, 0, trasformMatrix, 0);
					Matrix.multiplyMM(trasformMatrix, 0, scaleMatrix, 0, trasformMatrix, 0);
				}
				break;
			case ROTATION_PORTRAIT_FRONT:
				rotatedWidth = imageHeight;
				Matrix.translateM(translateMatrix, 0, -imageCenterHeight, -imageCenterWidth, 0.0f);
				Matrix.scaleM(scaleMatrix, 0, -(1.0f/imageCenterHeight), (1.0f/imageCenterWidth), 1.0f);

				// GL ES 의 좌표로 변환
				Matrix.multiplyMM(trasformMatrix, 0, flipMatrix, 0, trasformMatrix, 0);
				Matrix.multiplyMM(trasformMatrix, 0, translateMatrix, 0, trasformMatrix, 0);
				Matrix.multiplyMM(trasformMatrix, 0, scaleMatrix, 0, trasformMatrix, 0);

				break;
			case ROTATION_PORTRAIT_BACK:

				rotatedWidth = imageHeight;
				if (flipHorizontal) {
					Matrix.translateM(translateMatrix, 0, -imageCenterHeight, -imageCenterWidth, 0.0f);
					Matrix.scaleM(scaleMatrix, 0, (1.0f/imageCenterHeight), -(1.0f/imageCenterWidth), 1.0f);

					// GL ES 의 좌표로 변환
					Matrix.multiplyMM(trasformMatrix, 0, flipMatrix, 0, trasformMatrix, 0);
					Matrix.multiplyMM(trasformMatrix, 0, translateMatrix, 0, trasformMatrix, 0);
					Matrix.multiplyMM(trasformMatrix, 0, scaleMatrix, 0, trasformMatrix, 0);
				} else {
					Matrix.translateM(translateMatrix, 0, -imageCenterHeight, -imageCenterWidth, 0.0f);
					Matrix.scaleM(scaleMatrix, 0, -(1.0f/imageCenterHeight), -(1.0f/imageCenterWidth), 1.0f);

					// GL ES 의 좌표로 변환
					Matrix.multiplyMM(trasformMatrix, 0, flipMatrix, 0, trasformMatrix, 0);
					Matrix.multiplyMM(trasformMatrix, 0, translateMatrix, 0, trasformMatrix, 0);
					Matrix.multiplyMM(trasformMatrix, 0, scaleMatrix, 0, trasformMatrix, 0);
				}
				break;
			case ROTATION_REVERSE_LANDSCAPE:
				rotatedWidth = imageWidth;
				if (flipHorizontal) {
					// 좌우 대칭 이미지를 가로모드로 출력
					Matrix.translateM(translateMatrix, 0, -imageCenterWidth, -imageCenterHeight, 0.0f);
					Matrix.scaleM(scaleMatrix, 0, (1.0f/imageCenterWidth), (1.0f/imageCenterHeight), 1.0f);

					// GL ES 의 좌표로 변환
					Matrix.multiplyMM(trasformMatrix, 0, translateMatrix, 0, trasformMatrix, 0);
					Matrix.multiplyMM(trasformMatrix, 0, scaleMatrix, 0, trasformMatrix, 0);
				} else {
					// 일반 이미지를 가로모드로 출력
					Matrix.translateM(translateMatrix, 0, -imageCenterWidth, -imageCenterHeight, 0.0f);
					Matrix.scaleM(scaleMatrix, 0, -(1.0f/imageCenterWidth), (1.0f/imageCenterHeight), 1.0f);

					// GL ES 의 좌표로 변환
					Matrix.multiplyMM(trasformMatrix, 0, translateMatrix, 0, trasformMatrix, 0);
					Matrix.multiplyMM(trasformMatrix, 0, scaleMatrix, 0, trasformMatrix, 0);
				}
				break;
		}

		// A zero image size makes the scale infinite and the matrix not invertible; inverseMatrix
		// is then null.
		if(!Matrix.invertM(inverseMatrix, 0, trasformMatrix, 0)){
			inverseMatrix = null;
		}

		return trasformMatrix;
	}

	/**
	 * Returns the box height as a fraction of the image height, always non-negative whatever the
	 * corner order.
	 */
	public float calcHandHeight() {
		int bottomY = handRect[HandPointIndex.BOTTOM_LEFT_Y.getIndex()];
		int topY = handRect[HandPointIndex.TOP_RIGHT_Y.getIndex()];
		float deltaY = (float) (topY - bottomY) / (float) imageHeight;

		deltaY = Math.abs(deltaY);

		return deltaY;
	}

	public float calcHandWidth()
	{
		int leftX = handRect[HandPointIndex.BOTTOM_LEFT_X.getIndex()];
		int rightX = handRect[HandPointIndex.TOP_RIGHT_X.getIndex()];

		float deltaX = (float) (rightX - leftX) / (float)imageWidth;
		deltaX = Math.abs (deltaX);

		return deltaX;
	}

	/**
	 * In portrait the image axes are swapped relative to the screen, so width and height trade
	 * places. An unlisted rotation leaves the previous values.
	 */
	public void calcHandWidthHeight(int rotation){
		switch (rotation)
		{
			case ROTATION_LANDSCAPE:
			{
				palmWidth = calcHandWidth();
				palmHeight = calcHandHeight();
			}
			break;
			case ROTATION_PORTRAIT_FRONT:
			{
				palmWidth = calcHandHeight();
				palmHeight = calcHandWidth();
			}
			break;
			case ROTATION_PORTRAIT_BACK:
			{
				palmWidth = calcHandHeight();
				palmHeight = calcHandWidth();
			}
			break;
			case ROTATION_REVERSE_LANDSCAPE: {
				palmWidth = calcHandWidth();
				palmHeight = calcHandHeight();
			}
			break;
		}
	}

	public float getGlPalmCenterX()
	{
		return glPalmCenterX;
	}

	public float getGlPalmCenterY()
	{
		return glPalmCenterY;
	}

	public int getHandClass()  {
		return handClass;
	}

	public int getHandTrackingId() {
		return handTrackingId;
	}

	/**
	 * Despite its name this returns nothing; it stores the box centre mapped through
	 * trasformMatrix and the height/width ratio. It relies on setShape having built the matrix
	 * first.
	 */
	public void getHandVertices()
	{
		int handBLX = handRect[HandPointIndex.BOTTOM_LEFT_X.getIndex()];
		int handBLY = handRect[HandPointIndex.BOTTOM_LEFT_Y.getIndex()];
		int handTRX = handRect[HandPointIndex.TOP_RIGHT_X.getIndex()];
		int handTRY = handRect[HandPointIndex.TOP_RIGHT_Y.getIndex()];

		int handWidth = handTRX - handBLX;
		int handHeight = handTRY - handBLY;
		// A zero-width box gives an infinite or NaN ratio rather than an exception.
		handRatio = handHeight * 1.0f / handWidth;

		float[] fxy = {
				handBLX + handWidth / 2.0f,
				handBLY + handHeight / 2.0f,
				0,
				1
		};

		Matrix.multiplyMV(fxy, 0, trasformMatrix, 0, fxy.clone(), 0);

		glPalmCenterX = fxy[0];
		glPalmCenterY = fxy[1];
	}

	public synchronized boolean getIsDetected()
	{
		return isDetected;
	}

	public float getPalmHeight()
	{
		return palmHeight;
	}

	public float getPalmWidth()
	{
		return palmWidth;
	}

	public float[] getTrasformMatrix()
	{
		return trasformMatrix;
	}

    public void setImageHeight(int _imageHeight)
    {
        imageHeight = _imageHeight;
    }

	public void setImageWidth(int _imageWidth)
	{
		imageWidth = _imageWidth;
	}

    /**
     * Clearing also zeroes the centre and size, so callers see zeros for a hand not detected this
     * frame.
     */
    public synchronized void setIsDetected(boolean _isDetected)
	{
		isDetected = _isDetected;
		if(!_isDetected)
		{
			glPalmCenterX = 0.0f;
			glPalmCenterY = 0.0f;
			palmWidth = 0.0f;
			palmHeight = 0.0f;
		}
	}

	/**
	 * _handData must hold at least (handIdx + 1) * ALCHERA_HAND_RECT_OFFSET ints, or arraycopy
	 * throws.
	 */
	public void setShape(int[] _handData, int handIdx, int handNum, int rotation, boolean flipHorizontal) {
		System.arraycopy(_handData, handIdx * HandTrackerSDK.ALCHERA_HAND_RECT_OFFSET, handRect, 0, HandTrackerSDK.ALCHERA_HAND_RECT_OFFSET);

		boolean isRotationChanged = (lastRotation != rotation);
		// The matrix is rebuilt only when rotation or mirroring changes; new image sizes alone do
		// not trigger it.
		if (isRotationChanged || (lastMirrored != (flipHorizontal ? 1 : 0))) {
			computeTransform(rotation, flipHorizontal);

			// lastMirrored is never updated, so with flipHorizontal true the rebuild runs on every
			// call.
			lastRotation = rotation;
		}

		handClass = handRect[HandPointIndex.HAND_CLASS.getIndex()];
		handTrackingId = handRect[HandPointIndex.HAND_TRACKING_ID.getIndex()];

		// Must run after the matrix is ready and the rect is copied, since both read them.
		getHandVertices();
		calcHandWidthHeight(rotation);
	}
}
