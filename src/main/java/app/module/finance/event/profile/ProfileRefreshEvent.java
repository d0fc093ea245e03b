package app.module.finance.event.profile;

/**
 * Posted on RxBus when the profile page should reload the user's status.
 */
public class ProfileRefreshEvent {
}
