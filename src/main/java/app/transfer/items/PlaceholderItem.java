/*
 * Empty class with no fields or methods of its own.
 */
package app.transfer.items;

public class PlaceholderItem {

}
