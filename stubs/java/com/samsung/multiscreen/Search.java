// Stand-in for the Samsung Smart View SDK (com.samsung.multiscreen), a plain casting stand-in
// written from this app's callers: a search for TVs on the network, which here finds none.
package com.samsung.multiscreen;

public class Search {

    public interface OnServiceFoundListener {
        void onFound(Service service);
    }

    public interface OnServiceLostListener {
        void onLost(Service service);
    }

    public interface OnStartListener {
        void onStart();
    }

    private OnServiceFoundListener onServiceFoundListener;
    private OnServiceLostListener onServiceLostListener;
    private OnStartListener onStartListener;
    private boolean searching;

    Search() {
    }

    public void setOnServiceFoundListener(OnServiceFoundListener listener) {
        onServiceFoundListener = listener;
    }

    public void setOnServiceLostListener(OnServiceLostListener listener) {
        onServiceLostListener = listener;
    }

    public void setOnStartListener(OnStartListener listener) {
        onStartListener = listener;
    }

    public boolean isSearching() {
        return searching;
    }

    /** Starts searching; no TV is ever found. */
    public boolean start() {
        if (searching) {
            return false;
        }
        searching = true;
        if (onStartListener != null) {
            onStartListener.onStart();
        }
        return true;
    }

    public boolean stop() {
        boolean wasSearching = searching;
        searching = false;
        return wasSearching;
    }
}
