// Stands in for the backend's marketing, message and configuration services: coupons, red
// envelopes, invitations, sharing, messages and push, ads, dictionaries, agreements, app version.
package app.stub.server;

import app.stub.server.Bank.User;

/**
 * Paths of the promotion, message and configuration jobs.
 */
final class PromoRoutes {

    private PromoRoutes() {
    }

    static void register(BankServer s) {
    }

    /** Rewards the inviter of a new user. */
    static void rewardInvitation(Bank bank, User inviter, User invitee) {
    }

    /** Gives a new user the welcome coupons and message. */
    static void welcome(Bank bank, User user) {
    }

    /** Adds a message to a user's inbox. */
    static void notify(Bank bank, long uid, String title, String content, String url) {
    }
}
