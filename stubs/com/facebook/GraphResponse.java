// Stand-in for GraphResponse (Facebook Android SDK, sign-in service), written for this project
// because the real library can't be had here. The stand-in has no server, so every response
// carries an error.
package com.facebook;

/**
 * The outcome of one Graph request.
 */
public class GraphResponse {
    private final GraphRequest request;
    private final FacebookException error;

    GraphResponse(GraphRequest request, FacebookException error) {
        this.request = request;
        this.error = error;
    }

    public GraphRequest getRequest() {
        return request;
    }

    /**
     * Null on success, which the stand-in never reports.
     */
    public FacebookException getError() {
        return error;
    }
}
