// Stand-in for the Samsung Smart View SDK (com.samsung.multiscreen): a client connected to a
// TV application.
package com.samsung.multiscreen;

public class Client {

    private final String id;

    Client(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
