package app.promotion.request;

import f.x.e.c.g_2;

/**
 * Empty request type; it only parameterises the base class of PromoListViewModel.
 */
public final class ActivityListRequest extends g_2 { }
