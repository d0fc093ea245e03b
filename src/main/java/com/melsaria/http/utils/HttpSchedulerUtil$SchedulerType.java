/*
 * Enumerates four scheduler choices by name and has no fields or behaviour.
 */
package com.melsaria.http.utils;

public enum HttpSchedulerUtil$SchedulerType {

    _main,
    _io,
    _io_main,
    _io_io
}
