package tv.vlive.api.exception;

import tv.vlive.api.VApi;
import tv.vlive.api.core.StoreCode;

/**
 * Store 전용 Exception
 */

public class VStoreApiException extends ServiceException {

  /**
   * Builds a synthetic StoreResponse so getCode() and response behave the same as for a server
   * reply.
   */
  public VStoreApiException(int code, String message) {
    super(API, message, null);
    response = new VApi.StoreResponse();
    response.status= new VApi.StoreResponse.Status();
    response.status.code=code;
    response.status.message=message;
  }

  /**
   * Falls back to UNDEFINED_CODE if the response or its status is null.
   */
  public int getCode() {
    try {
      return response.status.code;
    }catch (Exception e){
      return StoreCode.UNDEFINED_CODE;
    }
  }

  /**
   * The response and its status must be non-null here, or a NullPointerException is thrown before
   * the field is set.
   */
  public VStoreApiException(final VApi.StoreResponse response) {
    super(API, response.status.message, null);
    this.response = response;
  }

  public final VApi.StoreResponse response;
}
