/*
 * Wraps a single public string value given to the constructor.
 */
package personal.model;

public class StringValueBean {

    public String value;

    public StringValueBean(String value) {
        this.value = value;
    }
}
