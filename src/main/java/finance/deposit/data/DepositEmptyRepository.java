package finance.deposit.data;

import core.mvvm.Pusher;

/**
 * Adds no members; gives DepositDetailViewModel a Pusher to push its requests through.
 */
public class DepositEmptyRepository extends Pusher {
}
