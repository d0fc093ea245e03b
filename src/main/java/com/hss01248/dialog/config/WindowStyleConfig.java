/*
 * Declares an empty public class in the dialog config package, with no state or behavior.
 */
package com.hss01248.dialog.config;

public class WindowStyleConfig {

}
