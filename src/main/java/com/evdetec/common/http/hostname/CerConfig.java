/*
 * Data holder that pairs one host string with a list of print strings.
 */
package com.evdetec.common.http.hostname;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CerConfig {

    public String host;
    public List<String> cetificatePrints;

}
