package com.navercorp.vtech.broadcast.metadata;

/**
 * Callers use whatever string this returns as the broadcast title.
 */
public interface BroadcastTitleProvider {
    String getTitle();
}
