package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Status API Model
 */
@Keep
public class StatusVideoHeader extends Status {

	private Data[] data;

	/**
	 * Presets type to the VideoHeader constant used to pick this class during deserialization.
	 */
	public StatusVideoHeader() {
		this.setType(VodStatusSerializer.videoHeaderType);
	}

	public Data[] getData() {
		return data;
	}
	public void setData(Data[] data) {
		this.data = data;
	}

	/**
	 * Every field is a primitive or a String, so any numeric field missing from the JSON reads as
	 * 0 or false and cannot be told apart from a reported zero.
	 */
	@Keep
	public static class Data {

		/*
		 * 데이터 손상 여부
		 */
		private boolean invalidVideo;

		/*
		 * 오디오 비트레이트
		 */
		private float audioBitrate;

		/*
		 * 오디오 채널
		 */
		private int audioChannel;

		/*
		 * 오디오 코덱
		 */
		private String audioCodec;

		/*
		 * 오디오 샘플의 비트 수
		 */
		private int audioSamplingBit;

		/*
		 * 오디오 샘플링 레이트
		 */
		private float audioSamplingRate;

		/*
		 * 재생 시간
		 */
		private float duration;

		/*
		 * 원본 영상 파일 크기
		 */
		private long fileSize;

		/*
		 * 초당 프레임
		 */
		private float fps;

		/*
		 * 원본 영상 프레임 높이
		 */
		private int height;

		/*
		 * 원본 영상 회전 여부
		 */
		private boolean rotatedVideo;

		/*
		 * 원본 영상 회전 각도
		 */
		private int rotation;

		/*
		 * 비디오 비트레이트
		 */
		private float videoBitrate;

		/*
		 * 비디오 코덱
		 */
		private String videoCodec;

		/*
		 * 영상 프레임 너비
		 */
		private int width;

		public float getAudioBitrate() {
			return audioBitrate;
		}
		public int getAudioChannel() {
			return audioChannel;
		}
		public String getAudioCodec() {
			return audioCodec;
		}
		public int getAudioSamplingBit() {
			return audioSamplingBit;
		}
		public float getAudioSamplingRate() {
			return audioSamplingRate;
		}
		public float getDuration() {
			return duration;
		}

		public long getFileSize() {
			return fileSize;
		}
		public float getFps() {
			return fps;
		}
		public int getHeight() {
			return height;
		}
		public int getRotation() {
			return rotation;
		}
		public float getVideoBitrate() {
			return videoBitrate;
		}
		public String getVideoCodec() {
			return videoCodec;
		}
		public int getWidth() {
			return width;
		}
		public boolean isInvalidVideo() {
			return invalidVideo;
		}
		public boolean isRotatedVideo() {
			return rotatedVideo;
		}
		public void setAudioBitrate(float audioBitrate) {
			this.audioBitrate = audioBitrate;
		}
		public void setAudioChannel(int audioChannel) {
			this.audioChannel = audioChannel;
		}
		public void setAudioCodec(String audioCodec) {
			this.audioCodec = audioCodec;
		}

		public void setAudioSamplingBit(int audioSamplingBit) {
			this.audioSamplingBit = audioSamplingBit;
		}

		public void setAudioSamplingRate(float audioSamplingRate) {
			this.audioSamplingRate = audioSamplingRate;
		}

		public void setDuration(float duration) {
			this.duration = duration;
		}

		public void setFileSize(long fileSize) {
			this.fileSize = fileSize;
		}
		public void setFps(float fps) {
			this.fps = fps;
		}
		public void setHeight(int height) {
			this.height = height;
		}
		public void setInvalidVideo(boolean invalidVideo) {
			this.invalidVideo = invalidVideo;
		}
		public void setRotatedVideo(boolean rotatedVideo) {
			this.rotatedVideo = rotatedVideo;
		}
		public void setRotation(int rotation) {
			this.rotation = rotation;
		}
		public void setVideoBitrate(float videoBitrate) {
			this.videoBitrate = videoBitrate;
		}
		public void setVideoCodec(String videoCodec) {
			this.videoCodec = videoCodec;
		}
		public void setWidth(int width) {
			this.width = width;
		}
	}

}
