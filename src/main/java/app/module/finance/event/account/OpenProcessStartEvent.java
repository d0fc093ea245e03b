package app.module.finance.event.account;

/**
 * Posted when the account-opening process starts, so the guide screen closes. Carries no data.
 */
public class OpenProcessStartEvent {

}
