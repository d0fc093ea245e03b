/*
 * Empty marker class with no fields or behavior.
 */
package app.redenvelope.item;

public class PlaceholderItem {

}
