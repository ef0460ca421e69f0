package tv.vlive.feature.store;

import com.naver.vapp.iab.helper.IabResult;

/**
 * Wraps an in-app billing result so it can travel as an exception, for example through an Rx error
 * channel.
 */
public class IabError extends Exception {
    public final IabResult result;

    public IabError(IabResult result) {
        this.result = result;
    }
}
