package com.navercorp.vtech.capturedevicelib;

import java.util.List;

public interface InternalCameraDevice
{
	/**
	 * Lists kept as passed, not copied.
	 */
	class SupportInfo
	{
		public final List<int []> resolutions;
		public final List<int []> fpsRanges;

		public SupportInfo(List<int []> resolutions, List<int []> fpsRanges)
		{
			this.resolutions = resolutions;
			this.fpsRanges = fpsRanges;
		}
	}

	SupportInfo getSupportInfo();
}
