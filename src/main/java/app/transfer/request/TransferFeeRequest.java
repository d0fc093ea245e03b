/*
 * Empty subclass of AdvertRequest that adds no fields or methods.
 */
package app.transfer.request;

import app.advert.request.AdvertRequest;

public class TransferFeeRequest extends AdvertRequest {
}
