/*
 * Checked exception carrying only a message, so callers must declare it or catch it.
 */
package com.evdetec.common.router.exception;

public class RouterNotSupportException extends Exception {
    public RouterNotSupportException(String message) {
        super(message);
    }
}
