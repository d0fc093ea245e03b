package lib.app.finance.event.account;

/**
 * Closes the KTP scan screen when received. Carries no data.
 */
public class FinishEvent {

}
