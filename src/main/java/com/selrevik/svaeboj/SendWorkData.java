/*
 * Sends a worker's day report, vehicle usage figures and waybill signatures to the server as
 * form-encoded HTTP POST requests, and hands back text for the caller to show. Each public method
 * builds its request body, posts it with a blocking HttpURLConnection, joins the response lines
 * into one string and catches IOException by returning an error text. A method therefore returns
 * either the server's reply or a fixed message, and the caller has to tell which it got. The
 * SharedPreferences held by an instance are read only by sendSignWaybill, which takes the stored
 * phone id from them.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class SendWorkData {

    /**
     * Each endpoint is built once per instance by appending a fixed path to
     * MainActivity.SERVER_ADDRESS, so that address must already end with a slash.
     */
    String SendWorkDayPathOnServer = MainActivity.SERVER_ADDRESS + "gate/send-day";
    String SendAutoDataPathOnServer = MainActivity.SERVER_ADDRESS + "gate/send-auto";
    String SendSignWaybillPathOnServer = MainActivity.SERVER_ADDRESS + "gate/sign-waybill";

    Context context;
    SharedPreferences sp;

    public SendWorkData(Context context) {
        this.context = context;
        sp = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public String sendWithoutPhoto(int workerId, int workId, String params, int day) {
        Log.d("send", "!!! ");
        // The params string is appended after the final "&" exactly as given, so the caller must
        // pass pairs already in key=value&key=value form; e.g. workerId 5, workId 7, day 3 and
        // params "a=1" give "worker_id=5&work_id=7&send_date=3&a=1".
        String urlParameters  = "worker_id="+workerId+"&work_id="+workId+"&send_date="+day+"&"
                +params;
        byte[] postData       = urlParameters.getBytes( StandardCharsets.UTF_8 );
        // Content-Length must count UTF-8 bytes, not characters, or any non-ASCII text in params
        // would make the server read a cut-off body.
        int    postDataLength = postData.length;

        StringBuilder result = new StringBuilder();
        try {
            Log.d("auth", "to server: " + SendWorkDayPathOnServer);
            URL urlObj = new URL(SendWorkDayPathOnServer);
            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Content-Length", Integer.toString(postDataLength ));
            conn.setUseCaches( false );
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            try( DataOutputStream wr = new DataOutputStream( conn.getOutputStream())) {
                wr.write( postData );
            }

            conn.connect();

            Log.d("auth", "request server id gone ");

            // Lines are appended with no separator, so a multi-line reply comes back as one line
            // and callers compare against that joined text.
            InputStream in = new BufferedInputStream(conn.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
            conn.disconnect();

            Log.d("auth", "result from server: " + result);
        } catch (IOException e) {
            e.printStackTrace();
            // A refused connection, a timeout (15 s to connect, 10 s to read) or an HTTP error
            // status that makes getInputStream throw all end here with the localized error text
            // instead of a server reply.
            return context.getString(R.string.error_send_work_day);
        }

        return result.toString();
    }

    public String sendAutoData(int workerId, int autoId, int workId, int km, int mHourFrom, int mMinuteFrom, int mHourTo, int mMinuteTo,
                               int mHourLength, int mMinuteLength, int gasStart, int gasStop, int gasStartServer, int refuling) {
        // Every value is an int, so the body needs no URL encoding and its byte length equals its
        // character count.
        String urlParameters  = "worker_id="+workerId+"&auto_id="+autoId+"&work_id="+workId+"&km="+km+"&mHourFrom="+mHourFrom+"&mMinuteFrom="+mMinuteFrom+"&mHourTo="
                +mHourTo+"&mMinuteTo="+mMinuteTo+"&mHourLength="+mHourLength+"&mMinuteLength="+mMinuteLength+
        "&gasStart="+gasStart+"&gasStop="+gasStop+"&gasStartServer="+gasStartServer+"&refuling="+refuling;
        byte[] postData       = urlParameters.getBytes( StandardCharsets.UTF_8 );
        int    postDataLength = postData.length;

        StringBuilder result = new StringBuilder();
        try {
            URL urlObj = new URL(SendAutoDataPathOnServer);
            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Content-Length", Integer.toString(postDataLength ));
            conn.setUseCaches( false );
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            try( DataOutputStream wr = new DataOutputStream( conn.getOutputStream())) {
                wr.write( postData );
            }

            conn.connect();

            Log.d("auth", "request server id gone ");

            InputStream in = new BufferedInputStream(conn.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
            conn.disconnect();

            Log.d("auth", "result from server: " + result);
        } catch (IOException e) {
            e.printStackTrace();
            // The fixed Russian error text is returned in place of the reply, so callers cannot
            // tell it apart from a server message by type.
            return "ошибка отправки";
        }

        return result.toString();
    }

    public String sendSignWaybill(int waybillId) {
        // The phone id saved during sync is sent as "mid"; it is 0 when no sync has stored one
        // yet.
        int idPhone = sp.getInt("idPhone", 0);
        Log.d("send", "!!! ");
        String urlParameters  = "id="+waybillId+"&mid="+idPhone;
        StringBuilder sbParams = new StringBuilder();
        String paramsString;

        // Each key=value pair is decoded and then re-encoded, and a trailing "&" is left at the
        // end; e.g. waybillId 12 and idPhone 4 become "id=12&mid=4&". Pairs that do not split into
        // exactly two parts are dropped.
        String[] posts = urlParameters.split("&");
        for(String p : posts) {
            Log.d("auth", p);
            String[] postParts = p.split("=");
            if(postParts.length == 2) {
                try {
                    String name = postParts[0].trim();
                    String value = URLDecoder.decode(postParts[1].trim(), "UTF-8");
                    sbParams.append(name).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&");
                } catch (UnsupportedEncodingException e) {
                    return "Ошибка";
                }
            }
        }
        StringBuilder result = new StringBuilder();

        try {
            Log.d("auth", "to server: "+SendSignWaybillPathOnServer);
            URL urlObj = new URL(SendSignWaybillPathOnServer);
            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.connect();

            paramsString = sbParams.toString();
            Log.d("auth", "to server: "+paramsString);
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());

            // writeBytes keeps only the low byte of each char, which is enough here because
            // URLEncoder output is plain ASCII.
            wr.writeBytes(paramsString);
            wr.flush();
            wr.close();

            Log.d("auth", "request server id gone ");

            InputStream in = new BufferedInputStream(conn.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
            conn.disconnect();

            Log.d("auth", "result from server: " + result.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return "Ошибка отправки путевого листа";
        }

        // Only a reply that is exactly "OK" counts as signed; any other reply is returned after
        // the error text so the user can see what the server said.
        if (!result.toString().equals("OK"))
            return "Ошибка отправки путевого листа. " + result;
        return "Путевой лист подписан";
    }
}
