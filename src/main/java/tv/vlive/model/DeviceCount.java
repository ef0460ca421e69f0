package tv.vlive.model;

public class DeviceCount {
    /**
     * Immutable count passed between screens.
     */
    public final int count;
    public DeviceCount(int count) {
        this.count = count;
    }
}
