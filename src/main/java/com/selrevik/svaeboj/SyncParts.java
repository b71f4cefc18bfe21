/*
 * Started service that schedules a background job once and runs it every ten minutes. onCreate
 * fetches the database, onStartCommand starts the schedule and onDestroy shuts it down. Each run
 * needs a network, pushes pending logistics and accept records to the server, then refreshes
 * storage data.
 */
package com.selrevik.svaeboj;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SyncParts extends Service {

    AppDatabase appDB;
    ScheduledExecutorService scheduler;
    /**
     * The service is meant only to be started; binding throws.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate(){
        super.onCreate();
        appDB = App.getInstance().getDatabase();
    }

    public int onStartCommand (Intent intent, int flags, int startId){
        syncExistParts();
        return super.onStartCommand(intent,flags,startId);
    }

    @Override
    public void onDestroy() {
        if (scheduler != null)
            scheduler.shutdown();
        super.onDestroy();
    }

    /**
     * The null check means repeated start commands reuse the one scheduler instead of stacking
     * jobs. The first run comes ten minutes after start, then one every ten minutes.
     */
    public void syncExistParts() {
        if (scheduler != null)
            return;
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(() -> {
            // This catch is needed because an uncaught exception in a scheduleAtFixedRate task
            // cancels every later run.
            try {
                if (!Tools.isNetwork())
                    return;
                Log.d("auth", "startSync");
                List<Logistic> logistics = appDB.logisticsDao().getOne();
                if (logistics.size() > 0)
                    for (Logistic logistic : logistics) {
                        Log.d("auth", "logistic " + logistic.id);
                        // A logistic with a non-empty photo path takes the photo upload call; null
                        // or "" takes the plain sync.
                        if (logistic.photo != null && !logistic.photo.equals("")) {
                            Log.d("auth", "photo " + logistic.photo);
                            Server.syncLogisticWithPhoto(logistic);
                        } else
                            Server.syncLogistic(logistic);
                    }

                List<Accept> accepts = appDB.acceptDao().getAll();
                if (accepts.size() > 0) {
                    Log.d("auth", "accepts size " + accepts.size());
                    for (Accept accept : accepts)
                        Server.syncAccept(accept);
                }
                // Runs after the pushes. Inside the lambda, this is the SyncParts service.
                Server.synchStorage(this);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 10, 10, TimeUnit.MINUTES);
    }
}
