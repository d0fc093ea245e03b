/*
 * Declares an empty base type with no fields or behaviour.
 */
package personal.model;

public class PersonalBeanBase {
}
