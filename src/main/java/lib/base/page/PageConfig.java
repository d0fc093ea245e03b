package lib.base.page;

/**
 * What a page sets up when it is created: a title bar (on by default) and an EventBus
 * registration (off by default).
 */
public class PageConfig {

    public boolean showTitleBar = true;

    public boolean useEventBus = false;
}
