package com.naver.support.gpop;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * A source of the Gpop tree; the listener hears the loaded tree or the failure.
 */
public interface Loadable {

    interface OnLoadListener {
        void onLoaded(JsonNode root);

        void onFailed();
    }

    /** Stands in for a missing listener, so a load never reports to null. */
    class EmptyLoadListener implements OnLoadListener {
        @Override
        public void onLoaded(JsonNode root) {
        }

        @Override
        public void onFailed() {
        }
    }

    void load(OnLoadListener listener);
}
