package app.event;

/**
 * Posted on RxBus once an account verification has passed.
 */
public class VerifySuccessEvent {
}
