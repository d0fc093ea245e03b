/*
 * Holds one volatile static field of its own type, visible across threads.
 */
package app.web.holder;

public class SingletonHolder {

    public volatile static SingletonHolder instance;

}
