package app.bean;

/**
 * Answer of the account check; AccountCheckCallback only needs to know that it arrived.
 */
public class AccountCheckBean {
}
