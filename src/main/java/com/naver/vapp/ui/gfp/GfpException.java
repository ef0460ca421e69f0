package com.naver.vapp.ui.gfp;

import com.naver.gfpsdk.model.GfpError;

/**
 * Wraps a GfpError so it can travel as a Throwable; getMessage fails if it was built with null.
 */
public class GfpException extends Throwable {

    private GfpError error;

    public GfpException(GfpError error) {
        this.error = error;
    }

    public GfpError getError() {
        return error;
    }

    @Override
    public String getMessage() {
        return error.getErrorMessage();
    }
}
