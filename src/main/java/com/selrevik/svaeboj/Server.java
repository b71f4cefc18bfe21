/*
 * Runs the app's background exchanges with the server through a Retrofit API taken from
 * NetworkService, and mirrors the results into the Room database from App. Every method first
 * checks Tools.isNetwork(). The screen-facing ones show a centered toast when it is false, and the
 * logistic and accept uploads just return. Each call is enqueued, so it returns at once and the
 * work happens later in the Callback. A download wipes the matching tables and refills them from
 * the response, then in some cases calls back into MainActivity. An upload removes its local
 * record only after the server reports success, so a failed one stays in its table. A null
 * response body is turned into an IOException naming the HTTP code and passed to onFailure, which
 * puts every failure on one path.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class Server {
    /**
     * The context must be a MainActivity, because a successful sync casts it to call afterSync.
     */
    public static void syncWorker(Context context) {

        if (!Tools.isNetwork()) {
            Toast toast = Toast.makeText(context, R.string.no_net, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        SharedPreferences preferences = App.getInstance().getSharedPreferences();
        // A device key is generated only on the first sync and then reused from preferences, so
        // the server keeps seeing the same value from this install.
        String deviceKey = preferences.getString("deviceKey", "");
        if (deviceKey.equals("")) {
            deviceKey = UUID.randomUUID().toString();
            preferences.edit().putString("deviceKey", deviceKey).apply();
        }
        SyncBody syncBody = new SyncBody();
        syncBody.idPhone = preferences.getInt("idPhone", 0);
        syncBody.deviceKey = deviceKey;

        final AppDatabase appDB = App.getInstance().getDatabase();
        NetworkService.getInstance().getJSONApi().sync(syncBody).enqueue(new Callback<SyncResponse>() {
            @Override
            public void onResponse(Call<SyncResponse> call, retrofit2.Response<SyncResponse> response) {
                SyncResponse syncResponse = response.body();
                // The server's own message is shown when it answers with a false result. The
                // generic sync error is shown when there is no parsed body, as happens with an
                // HTTP error status.
                if (syncResponse == null || !syncResponse.getResult()) {
                    String message = syncResponse == null ? context.getString(R.string.error_sync) : syncResponse.getMessage();
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                SharedPreferences.Editor ed = preferences.edit();
                // The stored idPhone is replaced by the server's value. Every later request in
                // this class and in SendWorkData reads its phone id from here.
                ed.putInt("idPhone", syncResponse.idPhone);
                ed.putInt("glavMech", syncResponse.glavMech);
                ed.apply();

                // Each table is emptied before its list is inserted, so local data ends up as an
                // exact copy of the server's lists. If a list field is null, the for-each throws
                // after the earlier tables have already been replaced.
                appDB.workDao().deleteAll();
                for (Work work : syncResponse.works) appDB.workDao().insert(work);
                appDB.workerDao().deleteAll();
                for (Worker worker : syncResponse.workers) appDB.workerDao().insert(worker);
                appDB.coprosDao().deleteAll();
                for (Copro copro : syncResponse.copros) appDB.coprosDao().insert(copro);
                appDB.autoDao().deleteAll();
                for (Auto auto : syncResponse.autos) appDB.autoDao().insert(auto);
                appDB.pdfDao().deleteAll();
                for (Pdf pdf : syncResponse.pdfs) appDB.pdfDao().insert(pdf);
                appDB.constructiveDao().deleteAll();
                for (Constructive constructive : syncResponse.constructives) appDB.constructiveDao().insert(constructive);
                appDB.scopeDao().deleteAll();
                for (Scope scope : syncResponse.scopes) appDB.scopeDao().insert(scope);
                appDB.responsibilityDao().deleteAll();
                for (Responsibility responsibility : syncResponse.responsibilities) appDB.responsibilityDao().insert(responsibility);
                appDB.waybillDao().deleteAll();
                for (Waybill waybill : syncResponse.waybills) appDB.waybillDao().insert(waybill);
                appDB.actNotDao().deleteAll();
                for (ActNot actNot : syncResponse.actsNotUploads) appDB.actNotDao().insert(actNot);

                ((MainActivity) context).afterSync(syncResponse);
            }

            @Override
            public void onFailure(Call<SyncResponse> call, Throwable t) {
                Toast toast = Toast.makeText(context, R.string.error_sync, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                t.printStackTrace();
            }
        });
    }

    public static void synchStorages(Context context, int idPhone) {

        if (!Tools.isNetwork()) {
            Toast toast = Toast.makeText(context, R.string.no_net, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        EngineerBody engineerBody = new EngineerBody();
        engineerBody.setIdPhone(idPhone);

        final AppDatabase appDB = App.getInstance().getDatabase();
        NetworkService.getInstance().getJSONApi().getStoragesState(engineerBody).enqueue(new Callback<StoragesReponse>() {
            @Override
            public void onResponse(Call<StoragesReponse> call, retrofit2.Response<StoragesReponse> response) {
                StoragesReponse storagesReponse = response.body();
                if (storagesReponse == null) {
                    // A reply with no body, for example a 500 status, becomes "HTTP 500" and goes
                    // through the same failure toast as a network error.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                boolean resultResponse = storagesReponse.getResult();
                if (resultResponse) {
                    // Both tables are cleared before the loop, so storages and their parts are
                    // replaced together and stale parts from removed storages do not remain.
                    appDB.storageDao().deleteAll();
                    appDB.storagePartDao().deleteAll();

                    ArrayList<Storage> storages = storagesReponse.getStorages();
                    for (Storage storage : storages) {

                        appDB.storageDao().insert(storage);

                        // Each part becomes a StoragePart row tied to its storage by storage.id. A
                        // null parts list would throw, so the server must send an empty list for a
                        // storage with no parts.
                        ArrayList<Part> parts = storage.getParts();
                        if (parts.size() > 0) {
                            for (Part part : parts) {

                                StoragePart storagePart = new StoragePart();
                                storagePart.partId = part.getId();
                                storagePart.title = part.getTitle();
                                storagePart.storageId = storage.id;
                                storagePart.minimum = part.getMinimum();
                                storagePart.onStorage = part.getOnStorage();
                                storagePart.cat_id = part.getCatId();
                                storagePart.unit = part.getUnit();
                                appDB.storagePartDao().insert(storagePart);
                            }
                        }
                    }

                    ((MainActivity) context).checkStoragesParts();
                } else {
                    String message = storagesReponse.getMessage();
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public void onFailure(Call<StoragesReponse> call, Throwable t) {
                Toast toast = Toast.makeText(context, R.string.error_get_storages_state, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                t.printStackTrace();
            }
        });
    }

    public static void synchOrders(Context context, int idPhone) {

        if (!Tools.isNetwork()) {
            Toast toast = Toast.makeText(context, R.string.no_net, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        EngineerBody engineerBody = new EngineerBody();
        engineerBody.setIdPhone(idPhone);

        final AppDatabase appDB = App.getInstance().getDatabase();
        NetworkService.getInstance().getJSONApi().getOrders(engineerBody).enqueue(new Callback<OrdersReponse>() {
            @Override
            public void onResponse(Call<OrdersReponse> call, retrofit2.Response<OrdersReponse> response) {
                OrdersReponse ordersReponse = response.body();
                if (ordersReponse == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                boolean resultResponse = ordersReponse.getResult();
                if (resultResponse) {
                    // Orders and order positions are cleared together so that no positions are
                    // left pointing at orders that are no longer there.
                    appDB.orderDao().deleteAll();
                    appDB.orderPartDao().deleteAll();

                    ArrayList<Order> orders = ordersReponse.getOrders();
                    for (Order order : orders) {

                        appDB.orderDao().insert(order);

                        ArrayList<OrderPosition> positions = order.getPositions();
                        if (positions.size() > 0) {
                            for (OrderPosition orderPosition : positions) {

                                OrderPart orderPart = new OrderPart();
                                // The position keeps the id the server gave it and is linked to
                                // its order through order.id.
                                orderPart.id = orderPosition.getId();
                                orderPart.orderId = order.id;
                                orderPart.partId = orderPosition.getPartId();
                                orderPart.title = orderPosition.getTitle();
                                orderPart.ct = orderPosition.getCt();
                                orderPart.unit = orderPosition.getUnit();
                                appDB.orderPartDao().insert(orderPart);
                            }
                        }
                    }
                } else {
                    String message = ordersReponse.getMessage();
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public void onFailure(Call<OrdersReponse> call, Throwable t) {
                Toast toast = Toast.makeText(context, R.string.error_get_orders, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Only the map's values are sent. The keys are dropped and the positions follow the map's own
     * iteration order.
     */
    public static void sendOrder(Context context, int idPhone, int storageId, Map<String, OrderPosition> hashMap) {

        if (!Tools.isNetwork()) {
            Toast toast = Toast.makeText(context, R.string.no_net, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        EngineerOrderBody engineerOrderBody = new EngineerOrderBody();
        engineerOrderBody.setIdPhone(idPhone);
        engineerOrderBody.setStorageId(storageId);

        ArrayList<OrderPosition> orderPositions = new ArrayList<>();
        for(Map.Entry<String, OrderPosition> entry : hashMap.entrySet()) {
            OrderPosition orderPosition = entry.getValue();
            orderPositions.add(orderPosition);
        }
        engineerOrderBody.setPositions(orderPositions);
        NetworkService.getInstance().getJSONApi().addOrder(engineerOrderBody).enqueue(new Callback<EngineerOrderResponse>() {
            @Override
            public void onResponse(Call<EngineerOrderResponse> call, retrofit2.Response<EngineerOrderResponse> response) {
                EngineerOrderResponse engineerOrderResponse = response.body();
                if (engineerOrderResponse == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                boolean resultResponse = engineerOrderResponse.getResult();
                if (resultResponse) {
                    Toast toast = Toast.makeText(context, R.string.order_added_success, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // After a successful order, MainActivity is started again from the given
                    // context.
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                } else {
                    String message = engineerOrderResponse.getMessage();
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public void onFailure(Call<EngineerOrderResponse> call, Throwable t) {
                Toast toast = Toast.makeText(context, R.string.error_get_storages_state, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                t.printStackTrace();
            }
        });
    }

    public static void synchStorage(Context context) {

        if (!Tools.isNetwork()) {
            Toast toast = Toast.makeText(context, R.string.no_net, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        final AppDatabase appDB = App.getInstance().getDatabase();

        EngineerBody engineerBody = new EngineerBody();
        engineerBody.setIdPhone(App.getInstance().getSharedPreferences().getInt("idPhone", 0));
        NetworkService.getInstance().getJSONApi().getMobileStorage(engineerBody).enqueue(new Callback<StorageReponse>() {
            @Override
            public void onResponse(Call<StorageReponse> call, retrofit2.Response<StorageReponse> response) {
                StorageReponse storageReponse = response.body();
                if (storageReponse == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                boolean resultResponse = storageReponse.getResult();
                if (resultResponse) {
                    // Storages, storage parts and categories are all cleared, so after this call
                    // only the single mobile storage is stored locally.
                    appDB.storageDao().deleteAll();
                    appDB.storagePartDao().deleteAll();
                    appDB.categoriesDao().deleteAll();
                    String title = storageReponse.getTitle();
                    Integer id = storageReponse.getId();
                    Storage storage = new Storage();
                    storage.title = title;
                    storage.type = "mobile";
                    storage.id = id;
                    // The parts are linked to the value returned by insert, cast to int, not to
                    // the id field read from the response.
                    int storageId = (int)appDB.storageDao().insert(storage);

                    ArrayList<Part> parts = storageReponse.getParts();
                    SharedPreferences.Editor ed = App.getInstance().getSharedPreferences().edit();
                    // The storage title is kept in preferences so it can be read without a
                    // database query.
                    ed.putString("storageTitle", title);
                    ed.apply();

                    if (parts.size() > 0) {
                        for (Part part : parts) {
                            StoragePart storagePart = new StoragePart();
                            storagePart.partId = part.getId();
                            storagePart.title = part.getTitle();
                            storagePart.storageId = storageId;
                            storagePart.minimum = part.getMinimum();
                            storagePart.onStorage = part.getOnStorage();
                            storagePart.cat_id = part.getCatId();
                            storagePart.unit = part.getUnit();
                            appDB.storagePartDao().insert(storagePart);
                        }
                    }

                    ArrayList<Category> categories = storageReponse.getCategories();
                    // Categories are inserted as received and replace the ones deleted above.
                    if (categories.size() > 0) {
                        for (Category category : categories) {
                            appDB.categoriesDao().insert(category);
                        }
                    }
                } else {
                    String message = storageReponse.getMessage();
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public void onFailure(Call<StorageReponse> call, Throwable t) {
                Toast toast = Toast.makeText(context, R.string.error_get_storages_state, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                t.printStackTrace();
            }
        });
    }

    public static void syncLogistic(final Logistic logistic) {

        // With no network this returns without a message, and the record stays in the logistics
        // table.
        if(!Tools.isNetwork()) {
            return;
        }
        LogisticBody logisticBody = new LogisticBody();
        // The phone id comes from the value saved during syncWorker and is 0 if no sync has stored
        // one.
        logisticBody.setIdPhone(App.getInstance().getSharedPreferences().getInt("idPhone", 0));
        logisticBody.setPartId(logistic.partId);
        logisticBody.setCt(logistic.ct);
        logisticBody.setDate(logistic.date);
        logisticBody.setMark(logistic.mark);
        logisticBody.setComment(logistic.comment);
        logisticBody.setUnit(logistic.unit);
        logisticBody.setPartTitle(logistic.partTitle);

        final AppDatabase appDB = App.getInstance().getDatabase();
        NetworkService.getInstance().getJSONApi().syncLogistic(logisticBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                boolean resultResponse = baseResponse.getResult();
                if(resultResponse) {
                    // The local record is deleted only when the server confirms it, so a false
                    // result or any failure leaves it stored for another attempt.
                    appDB.logisticsDao().delete(logistic);
                } else {
                    Log.d("auth", "error " + baseResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public static void syncLogisticWithPhoto(final Logistic logistic) {

        if(!Tools.isNetwork()) {
            return;
        }
        // logistic.photo must be a file path. OkHttp reads the file when the request is sent, and
        // it is sent as the multipart part named "upload" under its file name.
        File imgFile = new File(logistic.photo);
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), imgFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", imgFile.getName(), reqFile);

        final AppDatabase appDB = App.getInstance().getDatabase();
        RequestBody mark = RequestBody.create(MediaType.parse("text/plain"), logistic.mark);
        String comment = logistic.comment;
        // An empty string takes the place of a null comment, so the comment text part is always
        // built.
        if (comment == null) comment = "";
        RequestBody rbComment = RequestBody.create(MediaType.parse("text/plain"), comment);
        // Phone id, part id, count and date are passed as separate arguments, and only the mark
        // and the comment are sent as text parts.
        NetworkService.getInstance().getJSONApi().syncLogisticWithPhoto(body, App.getInstance().getSharedPreferences().getInt("idPhone", 0), logistic.partId, logistic.ct, logistic.date, mark, rbComment).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                boolean resultResponse = baseResponse.getResult();
                if (resultResponse) {
                    appDB.logisticsDao().delete(logistic);
                } else {
                    Log.d("auth", "error " + baseResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    public static void syncAccept(final Accept accept) {

        if(!Tools.isNetwork()) {
            return;
        }
        AcceptStorageBody acceptStorageBody = new AcceptStorageBody();
        // The phone id is read from preferences again at send time, so it matches the latest sync.
        acceptStorageBody.idPhone = App.getInstance().getSharedPreferences().getInt("idPhone", 0);
        acceptStorageBody.oldWorkerId = accept.oldWorkerId;
        acceptStorageBody.newWorkerId = accept.newWorkerId;
        acceptStorageBody.date = accept.date;

        NetworkService.getInstance().getJSONApi().syncAccept(acceptStorageBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                boolean resultResponse = baseResponse.getResult();
                if(resultResponse) {
                    Log.d("auth", "accept success ");
                    // The accept record is removed through a fresh database lookup only after the
                    // server confirms it. On a failure it is only logged and the record stays.
                    App.getInstance().getDatabase().acceptDao().delete(accept);
                } else {
                    Log.d("auth", "error " + baseResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
