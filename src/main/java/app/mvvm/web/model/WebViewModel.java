package app.mvvm.web.model;

import androidx.lifecycle.ViewModel;

/**
 * View model of the web page screen; the page keeps its state in the WebView itself.
 */
public class WebViewModel extends ViewModel {
}
