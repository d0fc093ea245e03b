/*
 * Stand-in for the Adjust SDK's LogLevel (com.adjust.sdk.LogLevel): the attribution service is
 * outside this machine, so the Adjust stand-ins only log locally.
 */
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
