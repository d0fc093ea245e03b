package app.invite.model;

import base.mvvm.Pusher;

/**
 * Adds nothing to Pusher; view models check it for null before sending requests.
 */
public final class InviteModel extends Pusher {
}
