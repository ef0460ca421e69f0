package com.peldatia.core.sos.library.common;

/**
 * Whether the files of one upload call are sent at the same time or one after another.
 */
public enum UploadWay {
    PARALLEL,
    SERIAL
}
