/*
 * Carries one amount; HeaderItemDelegate posts it with the available balance.
 */
package app.redenvelope.event;

public class AmountEvent {
    public double amount;

    public AmountEvent(double amount) {
        this.amount = amount;
    }

}
