package app.bank.finance.event.account;

/**
 * Posted once a current account has been opened. Carries no data.
 */
public class CurrentAccountOpenedEvent {

}
