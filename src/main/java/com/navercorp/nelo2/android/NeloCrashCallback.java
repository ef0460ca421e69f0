package com.navercorp.nelo2.android;

/**
 * This interface is for providing customizable Crash Handling
 */
public interface NeloCrashCallback {

    /**
     * This interface can implements control over all crash event.
     *
     * @param throwable caught exception
     * @return mark whether handle this crash
     */
    boolean beforeSendNeloCrash(Throwable throwable);

    /**
     * This interface can implements control over instance crash event.
     *
     * @param instanceName NeloHandle's name
     * @return mark whether handle this crash
     */
    boolean beforeInstanceSendNeloCrash(String instanceName);


    /**
     * This interface define your own behaviour after send crash event to remote server.
     */
    void finishSendNeloCrash();


    /**
     * This interface define your execution  after send instance's crash event.
     *
     * @param instanceName NeloHandle's name
     */
    void finishInstanceSendNeloCrash(String instanceName);
}
