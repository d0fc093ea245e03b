package app.finance.history.model;

import f.x.e.c.g_2;

/**
 * Declares no members of its own and only gives the presenter its model type.
 */
public class HistoryListModel extends g_2 {
}
