package tv.vlive.util.dfm;

/**
 * Holder of the dynamic feature module (DFM) download that the broadcast screens wait on.
 * Screens release it when they go away or when a download fails. This build installs no
 * feature module on demand (the broadcast code ships in the app), so there is nothing to hold.
 */
public class DfmUtil {

    private static DfmUtil instance;

    private DfmUtil() {
    }

    public static synchronized DfmUtil getInstance() {
        if (instance == null) {
            instance = new DfmUtil();
        }
        return instance;
    }

    /**
     * Ends the download session; nothing runs in this build, so calling it is always safe.
     */
    public void release() {
    }
}
