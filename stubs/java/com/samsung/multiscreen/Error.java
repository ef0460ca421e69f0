// Stand-in for the Samsung Smart View SDK (com.samsung.multiscreen): why a request failed.
package com.samsung.multiscreen;

public class Error {

    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
