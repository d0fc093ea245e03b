/*
 * Plain holder for one public string value, set through the constructor.
 */
package personal.model;

public class PairValueBean {

    public String value;

    public PairValueBean() {}

    public PairValueBean(String value, String code) {
        this.value = value;
    }
}
