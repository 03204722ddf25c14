package com.tapsdk.tapad.internal.k.c;

/**
 * A failed call to a service: the HTTP status or the error code of the service's answer, and its
 * message. AdException takes both over.
 */
public class AdRequestException extends Exception {
    public final int code;
    public final String message;

    public AdRequestException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
