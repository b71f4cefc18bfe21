/*
 * Static helpers that reach the database and system services through the App singleton. They check
 * connectivity, build title lists from DAOs, look up stock counts, give the current time in
 * seconds and parse typed numbers. Most title lists put a prompt string at index 0, so a chosen
 * position i above 0 maps to DAO row i - 1. autosTitles has no prompt.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Tools {
    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service or the
     * info array is null.
     */
    public static boolean isNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo i : info)
                    if (i.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
            }
        }
        return false;
    }

    public static List<String> worksTitles() {
        List<String> objects = new ArrayList<>();
        AppDatabase appDB = App.getInstance().getDatabase();
        List<Work> works = appDB.workDao().allWorks();
        // Because of this prompt, position 3 in the list is works.get(2).
        objects.add(" = выбрать работу = ");
        for (Work work : works)
            objects.add(work.title);
        return objects;
    }

    public static List<String> constructivesTitlesByWork(Integer workId) {
        List<String> objects = new ArrayList<>();
        objects.add(" = выбрать конструктив = ");

        AppDatabase appDB = App.getInstance().getDatabase();
        List<Constructive> constructives = appDB.constructiveDao().byWorkId(workId);

        for (Constructive constructive : constructives)
            objects.add(constructive.title);

        return objects;
    }

    public static List<String> scopesTitlesByConstructive(Integer workId, Integer constructiveId) {
        List<String> objects = new ArrayList<>();
        // Prompt at index 0, as in worksTitles, so scope positions are shifted by one.
        objects.add(" = выбрать работу = ");

        AppDatabase appDB = App.getInstance().getDatabase();
        List<Scope> scopes = appDB.scopeDao().byConstructive(workId, constructiveId);

        for (Scope scope : scopes)
            objects.add(scope.name);

        return objects;
    }

    public static List<String> workersTitles() {
        List<String> objects = new ArrayList<>();
        AppDatabase appDB = App.getInstance().getDatabase();
        List<Worker> workers = appDB.workerDao().getAll();
        objects.add(" = выбрать машиниста = ");
        for (Worker worker : workers)
            objects.add(worker.title);
        return objects;
    }

    public static List<String> coprosTitles() {
        List<String> objects = new ArrayList<>();
        AppDatabase appDB = App.getInstance().getDatabase();
        List<Copro> copros = appDB.coprosDao().getAll();

        objects.add(" = выбрать копрового = ");
        for (Copro copro : copros)
            objects.add(copro.title);
        return objects;
    }

    /**
     * With no prompt, list positions match the autos rows one to one.
     */
    public static List<String> autosTitles() {
        List<String> objects = new ArrayList<>();
        AppDatabase appDB = App.getInstance().getDatabase();
        List<Auto> autos = appDB.autoDao().getAll();
        for (Auto auto : autos)
            objects.add(auto.title);
        return objects;
    }

    /**
     * Returns 0 when no storage is marked as operate. Otherwise it returns the DAO count for that
     * storage and part.
     */
    public static Integer ctOnOperateStorage(Integer partId) {
        AppDatabase appDB = App.getInstance().getDatabase();
        Storage operateStorage = appDB.storageDao().getOperate();
        if (operateStorage == null)
            return 0;
        return appDB.storagePartDao().getCtOnStorage(operateStorage.id, partId);
    }

    /**
     * Returns true at the first part whose minimum exceeds onStorage, e.g. minimum 5 with 3 on
     * storage. Equal values do not count. It compares raw onStorage, not realOnStorage.
     */
    public static boolean isNeedOrder() {
        AppDatabase appDB = App.getInstance().getDatabase();
        List<StoragePart> parts = appDB.storagePartDao().getAll();
        for (StoragePart part : parts) {
            if (part.minimum > part.onStorage)
                return true;
        }
        return false;
    }

    /**
     * Current Unix time in seconds, cast to int.
     */
    public static int getNowInt() {
        Date date = new Date();
        return (int) (date.getTime() / 1000);
    }

    // The number typed in a field; tooLong when it has more digits than an int holds
    public static int count(CharSequence s, int tooLong) {
        try {
            return Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            return tooLong;
        }
    }
}
