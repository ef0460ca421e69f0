package com.rennetec.library;

import java.io.Serializable;
import java.util.UUID;

/**
 * A notification's title and message are set at construction; metadata, payload, UUID and type are
 * filled in afterwards through protected setters.
 */
public class ProximityNotification implements Serializable {

    private String title;
    private String message;
    private Object metadata;
    private Object payload;
    private UUID uuid;
    /**
     * Stays 0 until setNotificationType is called.
     */
    private int notificationType;

    public ProximityNotification(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /**
     * Get the metadata for this notification.
     */
    public Object getMetadata() {
        return metadata;
    }

    /**
     * Gets the payload that may have been set for this notification.
     */
    public Object getPayload() {
        return payload;
    }

    /**
     * @hide
     */
    protected void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    /**
     * @hide
     */
    protected void setPayload(Object payload) {
        this.payload = payload;
    }

    /**
     * @hide
     */
    protected void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Gets the UUID for this notification.
     */
    public UUID getUuid() {
        return uuid;
    }

    /**
     * Get the type of the notification.
     *
     * @return int - the notification type
     */
    public int getNotificationType() {
        return notificationType;
    }

    /**
     * Sets the type of notification for this notification.
     *
     * @param type the notification type
     */
    protected void setNotificationType(int type) {
        this.notificationType = type;
    }



}
