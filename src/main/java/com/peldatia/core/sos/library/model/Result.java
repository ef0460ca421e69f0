package com.peldatia.core.sos.library.model;

/**
 * Result of one uploaded file: getId() the file id given by the server, getUrl() its URL; setId and setUrl set them.
 */
public class Result {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return Result.class.getSimpleName() + "[id=" + id + ", url=" + url + "]";
    }
}
