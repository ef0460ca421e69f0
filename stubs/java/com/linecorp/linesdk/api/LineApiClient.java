// Stand-in for the LINE sign-in SDK (com.linecorp.linesdk.api): the API client; the app only
// signs out with it.
package com.linecorp.linesdk.api;

public interface LineApiClient {

    void logout();
}
