/*
 * Retrofit interface for the gate endpoints: each method returns a Call that the caller executes
 * or enqueues. Methods with a @Body send one request object as the body, and the @Multipart
 * methods send a file or photo part next to named value parts. Every path starts with a slash, so
 * Retrofit resolves it from the host root of the base URL and drops any path the base URL has.
 */
package com.selrevik.svaeboj;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface JSONAppApi {

  @POST("/gate/worker/sync")
  Call<SyncResponse> sync(@Body SyncBody body);

  @POST("/gate/worker/send-day")
  Call<WorkDayResponse> sendWorkDay(@Body WorkDayBody body);

  @POST("/gate/storage/part-info")
  Call<PartResponse> loadPartInfo(@Body PartBody body);

  /**
   * The MultipartBody.Part carries its own form name and file name, so Retrofit needs no name on
   * the annotation.
   */
  @Multipart
  @POST("/gate/storage/upload-part-photo")
  Call<BaseResponse> uploadImage(
          @Part MultipartBody.Part file,
          @Part("idPart") Integer idPart,
          @Part("idPhone") Integer idPhone
  );

  @POST("/gate/storage/sync-accept")
  Call<BaseResponse> syncAccept(@Body AcceptStorageBody body);

  /**
   * Carries the same logistic data as syncLogistic below, but as named parts with a photo instead
   * of one body object; mark and comment go as RequestBody so their text is sent as given.
   */
  @Multipart
  @POST("/gate/storage/sync-logistic-photo")
  Call<BaseResponse> syncLogisticWithPhoto(
          @Part MultipartBody.Part file,
          @Part("idPhone") Integer idPhone,
          @Part("partId") Integer partId,
          @Part("ct") Integer ct,
          @Part("date") Integer date,
          @Part("mark") RequestBody mark,
          @Part("comment") RequestBody comment
    );

  @POST("/gate/storage/sync-logistic")
  Call<BaseResponse> syncLogistic(@Body LogisticBody body);

  /**
   * Shares its path with usePartPhoto; the two differ only by the leading photo part.
   */
  @Multipart
  @POST("/gate/storage/use-part")
  Call<BaseResponse> usePart(
          @Part("idPhone") Integer idPhone,
          @Part("partId") Integer partId,
          @Part("partCt") Integer partCt,
          @Part("idOperator") Integer idOperator,
          @Part("comment") RequestBody comment
  );

  @Multipart
  @POST("/gate/storage/use-part")
  Call<BaseResponse> usePartPhoto(
            @Part MultipartBody.Part photo,
          @Part("idPhone") Integer idPhone,
          @Part("partId") Integer partId,
          @Part("partCt") Integer partCt,
          @Part("idOperator") Integer idOperator,
          @Part("comment") RequestBody comment
  );

  /**
   * Mirrors use-part for returning a part; returnPartPhoto adds the file part on the same path.
   */
  @Multipart
  @POST("/gate/storage/return-part")
  Call<BaseResponse> returnPart(
          @Part("idPhone") Integer idPhone,
          @Part("partId") Integer partId,
          @Part("partCt") Integer partCt,
          @Part("idOperator") Integer idOperator,
          @Part("comment") RequestBody comment
  );

  @Multipart
  @POST("/gate/storage/return-part")
  Call<BaseResponse> returnPartPhoto(
          @Part MultipartBody.Part file,
          @Part("idPhone") Integer idPhone,
          @Part("partId") Integer partId,
          @Part("partCt") Integer partCt,
          @Part("idOperator") Integer idOperator,
          @Part("comment") RequestBody comment
  );

  @POST("/gate/storage/state")
  Call<StoragesReponse> getStoragesState(
          @Body EngineerBody body
  );

    @POST("/gate/storage/operational")
    Call<OperationalStoragesReponse> getOperationalStoragesState(@Body EngineerBody body);

    @POST("/gate/storage/mobile")
    Call<StorageReponse> getMobileStorage(
            @Body EngineerBody body
    );

    @POST("/gate/storage/orders")
    Call<OrdersReponse> getOrders(
            @Body EngineerBody body
    );

    @POST("/gate/storage/add-order")
    Call<EngineerOrderResponse> addOrder(
            @Body EngineerOrderBody body
    );

    @POST("/gate/storage/confirm-order")
    Call<BaseResponse> confirmOrder(
            @Body ConfirmOrderBody body
    );

    @POST("/gate/storage/operational-coming")
    Call<BaseResponse> addOperationalStorageComing(
            @Body OperationalComingBody body
    );

    /**
     * Uploads an act file for the act id aid along with the phone id.
     */
    @Multipart
    @POST("/gate/worker/upload-act")
    Call<BaseResponse> uploadAct(
            @Part MultipartBody.Part file,
            @Part("idPhone") Integer idPhone,
            @Part("aid") Integer aid
    );
}
