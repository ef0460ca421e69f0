package com.peldatia.core.sos.library.model.response;

/**
 * Message part of an SOS response: getId() the file id, getUrl() the file URL.
 */
public class Message {
    private String id;
    private String url;

    public Message(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return Message.class.getSimpleName() + "[id=" + id + ", url=" + url + "]";
    }
}
