/*
 * Keeps an ordered list of name-value Property entries, which Gson serializes through
 * PropertiesTypeAdapter because of the JsonAdapter annotation. add appends without checking for
 * duplicates. addOrReplace removes the first entry with the same name and appends the new entry at
 * the end.
 */
package com.evdetec.common.tracker.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;

import app.tracker.adapter.PropertiesTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@JsonAdapter(PropertiesTypeAdapter.class)
@Keep
public class Properties {
    public List<Property> properties = new ArrayList<>();

    public void add(String name, Object value) {
        properties.add(new Property(name, value));
    }

    public void addAll(Properties props) {
        // Null or empty input is ignored. The entries themselves are added by reference.
        if (props != null && props.properties != null && !props.properties.isEmpty()) {
            properties.addAll(props.properties);
        }
    }

    public void addOrReplace(String name, Object value) {
        Iterator<Property> propIterator = properties.iterator();
        while (propIterator.hasNext()) {
            Property prop = propIterator.next();
            if (prop != null) {
                // A null name throws NullPointerException, and null entries are skipped. Only the
                // first match is removed, so [a=1, b=2, a=3] with addOrReplace("a", 9) becomes
                // [b=2, a=3, a=9].
                if (name.equals(prop.getName())) {
                    propIterator.remove();
                    break;
                }
            }
        }
        add(name, value);
    }

    /**
     * Returns the live list, so changes made by the caller show up in this object.
     */
    public List<Property> getProperties() {
        return properties;
    }

}
