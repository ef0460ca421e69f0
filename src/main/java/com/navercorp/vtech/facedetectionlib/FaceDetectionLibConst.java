package com.navercorp.vtech.facedetectionlib;

public class FaceDetectionLibConst {
    public enum CameraID {
        INTERNAL_BACK(0),
        INTERNAL_FRONT(1),
        EXTERNAL(2),
        ;

        public final int id;

        CameraID(int id) {
            this.id = id;
        }
    }

    /**
     * Each code travels with a description; toString prints both so logs show the number and name.
     */
    public static enum Errno {
        ERR_OK(0, "OK"),
        ERR_FACETRACKER_IS_NULL(11, "ERR_FACETRACKER_IS_NULL"),
        ERR_FAILED_INIT_FACETRACKER(12, "ERR_FAILED_INIT_FACETRACKER"),
        ;

        public final int code;
        public final String desc;

        Errno(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public String toString() {
            return "Errno :  " + code + ", " + desc;
        }
    }

    /**
     * Upper bound on tracked faces; FaceTrackerMgr clamps to its own constant of the same value.
     */
    public static final int MAX_FACES_NUM = 5;
}
