package com.peldatia.core.sos.library.model;

/**
 * Result of one uploaded file: a() the file id given by the server, b() its URL; c and d set them.
 */
public class Result {
    private String id;
    private String url;

    public String a() {
        return id;
    }

    public String b() {
        return url;
    }

    public void c(String id) {
        this.id = id;
    }

    public void d(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return Result.class.getSimpleName() + "[id=" + id + ", url=" + url + "]";
    }
}
