package com.navercorp.nelo2.android;

/**
 * <b>determine the sending or not each of NELO messages.</b>
 */
public enum NeloSendMode {
    /**
     * Default value, all LOG/ERROR messages will be sent.
     */
    ALL,
    /**
     * ALL, above, is the default both in Nelo2Constants.defaultNelo2SendMode and in
     * NeloHandle.neloSendMode.
     */
    ONLY_WIFI_WITHOUT_FILE_SAVE,
    /**
     * All LOG/ERROR messages will be saved, but send only when WIFI enable state and if the value is set.
     */
    ONLY_WIFI_WITH_FILE_SAVE,
    /**
     * All LOG/ERROR messages will be sended, but two seprated file created on every send trial ONLY if SESSION
     * CREATE and SESSION END are sended correctly for valid session
     */
    SESSION_BASE
}
