/*
 * A response type that declares nothing of its own, so its whole shape comes from BaseResponse.
 */
package com.selrevik.svaeboj;

public class EngineerOrderResponse extends BaseResponse {

}
