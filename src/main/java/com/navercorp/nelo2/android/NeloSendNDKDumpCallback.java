package com.navercorp.nelo2.android;

/**
 * This interface id for providing customizable action right after send Android NDK Dump Event
 */
public interface NeloSendNDKDumpCallback {

    /**
     * This interface define your own behaviour after send Android NDK Dump event to remote server.
     *
     * @param isSendComplete shows whether an event send process has finished without any error or not.
     * @return mark it's right after sending NDK Dump message
     */
    boolean afterSendNDKDump(boolean isSendComplete);
}
