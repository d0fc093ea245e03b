/*
 * Empty model type that PromoListViewModel uses as its repository.
 */
package app.promotion.request;

import framework.mvvm.core.BaseModel;


public final class ActivityListRequest extends BaseModel { }
