/*
 * Stand-in for RxLifecycle 2's LifecycleProvider (com.trello.rxlifecycle2.LifecycleProvider):
 * the served binary is built on the pre-androidx lifecycle, so the AndroidLifecycle stand-in
 * needs its own copy of the types it returns.
 */
package com.trello.rxlifecycle2;

public interface LifecycleProvider<E> {

    /** Completes the stream it is composed into when event happens. */
    <T> LifecycleTransformer<T> bindUntilEvent(E event);
}
