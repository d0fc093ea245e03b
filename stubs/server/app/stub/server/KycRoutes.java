// Stands in for the backend's onboarding services: account opening (eKYC) with KTP, personal
// data, address and branch dictionaries, face check, reservations, CIF binding and image upload.
package app.stub.server;

/**
 * Paths of the account-opening and binding jobs.
 */
final class KycRoutes {

    private KycRoutes() {
    }

    static void register(BankServer s) {
    }
}
