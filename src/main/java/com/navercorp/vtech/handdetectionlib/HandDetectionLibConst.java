package com.navercorp.vtech.handdetectionlib;

public class HandDetectionLibConst {

	public enum Errno {
		/**
		 * Codes are exposed through the public code field; toString prefixes them with "Errno :"
		 * and appends desc.
		 */
		ERR_OK(0, "OK"), ERR_HANDTRACKER_IS_NULL(11, "ERR_HANDTRACKER_IS_NULL"), ERR_FAILED_INIT_HANDTRACKER(12, "ERR_FAILED_INIT_HANDTRACKER");

		public final int code;
		public final String desc;

		Errno(int _code, String _desc) {
			code = _code;
			desc = _desc;
		}

		public String toString() {
			return "Errno :  " + code + ", " + desc;
		}
	}
}
