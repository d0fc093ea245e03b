/*
 * Pairs an amount with a message in one event object.
 */
package app.redenvelope.event;

public class AmountMessageEvent {
    public double amount;
    public String message;

    public AmountMessageEvent(double amount, String message) {
        this.amount = amount;
        this.message = message;
    }
}
