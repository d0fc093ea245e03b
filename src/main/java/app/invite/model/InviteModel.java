/*
 * An empty model type that the invite view models pass to their base class.
 */
package app.invite.model;

import framework.mvvm.core.BaseModel;


public final class InviteModel extends BaseModel {
}
