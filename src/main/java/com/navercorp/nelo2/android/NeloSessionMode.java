package com.navercorp.nelo2.android;

/**
 * It determines a session-log's operation on Nelo2.<br>
 */
public enum NeloSessionMode {
    /**
     * Preventing the session log from sending intentionally.
     */
    NONE,
    /**
     * Nelo2 automatically send session for start/end
     */
    SEND_SESSION_WITHOUT_SAVE,
    /**
     * Saving the session log to local file (like just init()).
     * Session-log sending into Cetnral Server from local log file will be operated on next start up time.
     * After success of the send, Nelo2 will remove the session log file.
     */
    SEND_SESSION_WITH_SAVE
}
