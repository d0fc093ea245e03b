/*
 * An empty class with no fields or methods; only its type carries meaning.
 */
package com.evdetec.home.message.bean;

import androidx.annotation.Keep;

@Keep
public class ReadEvent {
}
