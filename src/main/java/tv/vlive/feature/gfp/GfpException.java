package tv.vlive.feature.gfp;

import com.naver.gfpsdk.model.GfpError;

/**
 * This extends Throwable directly, so catch blocks for Exception will not catch it.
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
