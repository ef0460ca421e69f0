package com.navercorp.android.vgx.lib.io.file;

import java.io.File;

/**
 * Receives a single file; what the callback does with it is up to the implementer.
 */
public interface FileCallback {
    void accept(File file);
}
