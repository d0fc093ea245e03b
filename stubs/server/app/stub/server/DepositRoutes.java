// Stands in for the backend's savings and deposit services: Neo Now savings (SVIP), time-deposit
// products, orders, payment, holdings, rollover and termination, experience coupons, portfolio.
package app.stub.server;

import app.stub.server.Bank.User;

/**
 * Paths of the Neo Now, time-deposit and portfolio jobs.
 */
final class DepositRoutes {

    private DepositRoutes() {
    }

    static void register(BankServer s) {
    }

    /** True once the user has opened a time deposit. */
    static boolean hasDeposited(Bank bank, User user) {
        return false;
    }

    /** Pays an order through its VA code. */
    static void payOrderByVa(Bank bank, User user, String orderNo, double amount) {
    }
}
