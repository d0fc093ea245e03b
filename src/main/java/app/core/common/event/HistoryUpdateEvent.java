package app.core.common.event;

/**
 * Posted after a transfer completes, so the transaction history reloads. Carries no data.
 */
public class HistoryUpdateEvent {

}
