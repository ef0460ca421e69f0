package com.navercorp.vtech.broadcast.record;

import java.util.HashMap;
import java.util.Map;

/**
 *  Hold the list of detected input devices
 */
public class CAMInfoRegistry {
    /**
     * Keyed by camera type, so at most one camera per type is kept.
     */
    private Map<Integer, CAMInfo> cameras = new HashMap<>();

    public synchronized void register(int type, int id, String desc) {
        // The first registration of a type wins; later ones with a different id or desc are
        // ignored.
        if (cameras.containsKey(type))
            return;

        cameras.put(type, new CAMInfo(type, id, desc));
    }

    public synchronized CAMInfo find(int type) {
        return (cameras.containsKey(type) ? cameras.get(type) : null);
    }

    public boolean hasUsbCamera() {
        return (find(CAMInfo.EXTERNAL_CAMERA_USB) != null);
    }

    public synchronized void unregister(int type) {
        cameras.remove(type);
    }

    /**
     * Returns the live map without synchronization; callers reading it race with register and
     * unregister.
     */
    public Map<Integer, CAMInfo> getCameras() { return this.cameras; }
}
