package com.galsalor.lib_common.net.bean;

/**
 * The reply envelope of the app API: business code, message, and data as JSON text (parsed by the
 * caller with GsonUtil into the type it expects).
 */
public class ResponseData<T> {

    private final String code;
    private final String message;
    private final String data;

    public ResponseData(String code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * The data field as JSON text ("[]" for an empty list, the plain text for a string value),
     * null when the reply has none.
     */
    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
