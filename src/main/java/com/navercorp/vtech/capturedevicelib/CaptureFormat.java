package com.navercorp.vtech.capturedevicelib;

/**
 * setParams order depends on type: width, height, fps for video; rate, channels, sample size for
 * audio.
 */
public interface CaptureFormat
{

	public enum CaptureType
	{
		VIDEO,
		AUDIO,
	}

	public class AudioCaptureFormat implements CaptureFormat
	{
		public int sampleRate;
		public int channels;
		public int sampleSize;

		public CaptureType getCaptureType()
		{
			return CaptureType.AUDIO;
		}

		/**
		 * Returns this so calls can chain after construction.
		 */
		@Override
		public AudioCaptureFormat setParams(int sampleRate, int channels, int sampleSize)
		{
			this.sampleRate = sampleRate;
			this.channels = channels;
			this.sampleSize = sampleSize;

			return this;
		}
	}


	public class VideoCaptureFormat implements CaptureFormat
	{
		public int width;
		public int height;
		public int fps;

		public CaptureType getCaptureType()
		{
			return CaptureType.VIDEO;
		}

		public int getFps() {
			return fps;
		}

		public int getHeight() {
			return height;
		}

		public int getWidth() {
			return width;
		}

		public VideoCaptureFormat setParams(int width, int height, int fps)
		{
			this.width = width;
			this.height = height;
			this.fps = fps;

			return this;
		}
	}

	public CaptureType getCaptureType();

	public CaptureFormat setParams(int first, int second, int third);
}
