package com.navercorp.vtech.facedetectionlib;

/**
 * Holds the single most recent detector; create() replaces it without destroying the previous one.
 */
public enum FaceDetectorFactory {
    INSTANCE;

    private static FaceDetector detector = null;

    public static FaceDetector create(int engineType) {
        // Every engineType, including 2, yields a SenseTime detector.
        switch (engineType) {
            case 2:
            default:
                detector = new SenseTimeFaceDetector();
                break;
        }
        return detector;
    }

    public static void destroy() {
        if (detector != null) {
            detector.destroy();
            detector = null;
        }
    }
}
