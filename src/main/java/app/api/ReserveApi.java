/*
 * Subclass of AdvertRequest that adds no members of its own.
 */
package app.api;

import app.advert.request.AdvertRequest;

public class ReserveApi extends AdvertRequest {

}
