package com.peldatia.core.sos.library.common;

/**
 * Kind of file handed to SOS; sent with the upload so the server picks its processing.
 */
public enum FileType {
    IMAGE,
    VIDEO,
    FILE
}
