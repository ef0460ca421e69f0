// Stand-in for the Samsung Smart View SDK (com.samsung.multiscreen): a TV found by a search.
// The stand-in's search finds none.
package com.samsung.multiscreen;

import android.content.Context;

public class Service {

    private final String id;
    private final String name;

    Service(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Search search(Context context) {
        return new Search();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public VideoPlayer createVideoPlayer(String appName) {
        return new VideoPlayer(this, appName);
    }
}
