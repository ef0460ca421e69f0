package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;

/**
 * The answer to one request, holding its connection until closeConnection is called.
 */
public interface HttpResponseEntity {
    int getStatusCode() throws IOException;

    void closeConnection();
}
