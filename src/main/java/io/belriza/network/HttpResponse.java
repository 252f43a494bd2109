/*
 * Holds a collector answer built step by step. ResponseBuilder collects code, message and body for
 * a request fixed at construction, and build() copies them into the final fields.
 */
package io.belriza.network;

/**
 * The collector's answer to a request: status code, message and body.
 */
public final class HttpResponse {
    public final HttpRequest request;
    public final int code;
    public final String message;
    public final String body;

    /**
     * The constructor is private, so a response can only be made through ResponseBuilder.
     */
    private HttpResponse(ResponseBuilder builder) {
        request = builder.request;
        code = builder.code;
        message = builder.message;
        body = builder.body;
    }

    /**
     * Any 2xx code counts as success: 204 passes, while 199 and 300 fail. A builder whose code was
     * never set yields 0, so its response counts as failed.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public static final class ResponseBuilder {
        private final HttpRequest request;
        private int code;
        private String message;
        private String body;

        public ResponseBuilder(HttpRequest request) {
            this.request = request;
        }

        public ResponseBuilder setCode(int code) { this.code = code; return this; }

        public ResponseBuilder setMessage(String message) { this.message = message; return this; }

        public ResponseBuilder setBody(String body) { this.body = body; return this; }

        public HttpResponse build() { return new HttpResponse(this); }
    }
}
