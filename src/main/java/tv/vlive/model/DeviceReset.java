package tv.vlive.model;

public class DeviceReset {
    public boolean isActive;
    /**
     * Active only for a positive count. Zero or a negative count means no reset is available.
     */
    public DeviceReset(int count) {
        this.isActive = count > 0;
    }
}
