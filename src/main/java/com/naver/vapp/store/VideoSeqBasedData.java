package com.naver.vapp.store;

public abstract class VideoSeqBasedData {

	/**
	 * Minimum valid videoSeq
	 */
	private static final int MIN_VIDEO_SEQ = 1;

	/**
	 * Stays -1 until a valid value is set; the setter accepts only values of 1 and above.
	 */
	private int videoSeq = -1;

	public VideoSeqBasedData() {
	}

	public void setVideoSeq(int videoSeq) {
		if (videoSeq < MIN_VIDEO_SEQ) {
			throw new IllegalArgumentException("videoSeq is not valid!!");
		}
		this.videoSeq = videoSeq;
	}

	public int getVideoSeq() {
		return videoSeq;
	}

}
