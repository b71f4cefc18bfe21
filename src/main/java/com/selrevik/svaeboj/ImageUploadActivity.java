/*
 * Shows a summary of the pending work day, which is kept as a URL-encoded "works" string in shared
 * preferences, then sends that day either without a photo or with a camera photo. onCreate reads
 * workId from the intent and workerId from preferences, renders the summary and wires two buttons.
 * The camera button writes into a file whose path is kept in mCurrentPhotoPath, and
 * onActivityResult uploads it in one form POST together with the works fields. Offline or failed
 * sends are queued as ActNotUpload rows, successful uploads are recorded as Act rows, and the
 * works string is emptied once the day is stored or accepted.
 */
package com.selrevik.svaeboj;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUploadActivity extends AppCompatActivity {
    ImageView imgView;
    Button btnUpload;
    Button btnSendWorksWithout;
    /**
     * Read from the "idWorker" preference and 0 when that key is absent.
     */
    int workerId;
    /**
     * Comes from the "workId" intent extra; it is used for the Work lookup, the scope queries and
     * the queued or uploaded rows.
     */
    int workId;
    SharedPreferences sp;
    TextView tvInfo;
    TextView tvWorktitle;
    ProgressDialog progressDialog;
    AppDatabase appDB;

    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_act);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        appDB = App.getInstance().getDatabase();
        // This local 200 shadows the class constant 1, and onRequestPermissionsResult only reacts
        // to code 1, which MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE also uses.
        int                        RequestPermissionCode = 200;
        requestPermissions(permissions, RequestPermissionCode);

        sendWorkData = new SendWorkData(this);


        Bundle arg = getIntent().getExtras();
        imgView = findViewById(R.id.actView);
        tvInfo = findViewById(R.id.tvInfo);
        tvWorktitle = findViewById(R.id.tvWorktitle);
        // The extras must contain an Integer "workId"; unboxing a missing value throws
        // NullPointerException before the screen is filled.
        workId = (Integer) arg.get("workId");
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        workerId = sp.getInt("idWorker", 0);
        // Must run after sp, tvInfo, tvWorktitle and workId are set, because the summary reads all
        // of them.
        printWorkList();

        btnUpload = findViewById(R.id.btnUploadAct);
        btnUpload.setOnClickListener((view)->{
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                //Create a file to store the image
                File photoFile = null;
                try {
                    // Can return null when the pictures directory cannot be created, and then no
                    // camera activity is started.
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    Toast.makeText(this, "Ошибка создания файла. "+ex.getMessage(), Toast.LENGTH_LONG).show();

                }
                if (photoFile != null) {
                    // The camera writes the full-size picture into this file rather than returning
                    // a thumbnail; onActivityResult later decodes it from mCurrentPhotoPath.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
                    }
                }
            }
        });

        btnSendWorksWithout = findViewById(R.id.btnSendWorksWithout);
        btnSendWorksWithout.setOnClickListener(
                (view)->{
                    String result = "";
                    // Offline, the day is queued locally with no image path, and the queued row
                    // keeps the works string.
                    if(!Tools.isNetwork()) {
                        ActNotUpload act = new ActNotUpload();
                        act.day = Tools.getNowInt();
                        act.workerId = workerId;
                        act.workId = workId;
                        act.data = sp.getString("works", "");
                        // An insert result of 0 counts as failure; the works string is then left
                        // untouched so nothing is lost.
                        if (appDB.actNotUploadDao().insert(act) == 0) {
                            Toast.makeText(this, "Ошибка сохранения данные локально", Toast.LENGTH_LONG).show();
                            return;
                        }
                        result = "Интернет отсутствует. Данные будут отправлены при появлении интернета";
                        sp.edit().putString("works", "").apply(); // the day is kept: the next one starts empty
                    }
                    else {
                        // send without picture
                        int day = 0;
                        result = sendWorkData.sendWithoutPhoto(workerId, workId, sp.getString("works", ""), day);
                        // Only this exact reply text counts as accepted; any other reply keeps the
                        // works string for another try.
                        if(result.equals("Успешно добавлено"))
                            sp.edit().putString("works", "").apply(); // the gate took the day: the next one starts empty
                    }
                    // The toast and the return to MainActivity happen on every branch that reaches
                    // here, whether or not the send succeeded.
                    Toast.makeText(this, result, Toast.LENGTH_LONG).show();
                    Intent myIntent = new Intent(this, MainActivity.class);
                    startActivity(myIntent);
                }
        );
        Log.d("auth", "before worker id"+workerId);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
        // Should we show an explanation?
        if (!ActivityCompat
                .shouldShowRequestPermissionRationale(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // No explanation needed, we can request the permission.
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE);
        }
    }
    }

    /**
     * Queues the current works string with the photo path; it returns false when the row could not
     * be stored and clears the works string only after a successful insert.
     */
    private boolean addNotSend() 	{
        ActNotUpload actNotUpload = new ActNotUpload();
        actNotUpload.workerId = workerId;
        actNotUpload.workId = workId;
        actNotUpload.data = sp.getString("works", "");
        actNotUpload.dataImage = mCurrentPhotoPath;
        actNotUpload.day = Tools.getNowInt();

        if(appDB.actNotUploadDao().insert(actNotUpload) == 0) {
            runOnUiThread(() -> Toast.makeText(this, "Ошибка сохранения данные локально", Toast.LENGTH_LONG).show()); // also called from the upload's thread
            return false;
        }
        sp.edit().putString("works", "").apply();
        return true;
    }


    SendWorkData sendWorkData;
    Bitmap bitmap;
    /**
     * Used by toPostData to skip the ampersand before the first pair.
     */
    boolean check = true;
    String imageName = "Акт";
    String ImageNameFieldOnServer = "image_name";
    String ImagePathFieldOnServer = "image_path";
    /**
     * Full upload endpoint, built on the server address held in MainActivity.
     */
    String ImageUploadPathOnServer = MainActivity.SERVER_ADDRESS + "gate/upload-act";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent cameraImage) {
        super.onActivityResult(requestCode, resultCode, cameraImage);
        // Results from other requests, or a cancelled capture, are ignored.
        if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {

            // The network is checked before the picture is decoded, so offline captures are queued
            // by path and never loaded into memory.
            if(!Tools.isNetwork()) {
                if(addNotSend()) {
                    Toast.makeText(this, "Интернет отсутствует. Данные будут отправлены при появлении интернета", Toast.LENGTH_LONG).show();
                    Intent myIntent = new Intent(this, MainActivity.class);
                    startActivity(myIntent);
                }
                return;
            }
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
            // no photo was written to the file
            if (bitmap == null) {
                return;
            }

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // Re-encodes the camera file as JPEG at quality 70 to shrink the upload before Base64
            // turns it into text.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);

            byte[] byteArray = byteArrayOutputStream.toByteArray();
            String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

            // The local task captures encodedImage and the activity fields; doInBackground runs
            // the POST off the UI thread, and the two hooks around it run on the UI thread.
            class AsyncTaskUploadClass extends AsyncTask<Void, Void, String> {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    // The dialog cannot be cancelled, so the screen stays blocked until
                    // onPostExecute dismisses it.
                    progressDialog = ProgressDialog.show(ImageUploadActivity.this, "Акт загружается", "Пожалуйста подождите", false, false);
                }

                @Override
                protected void onPostExecute(String result) {

                    super.onPostExecute(result);
                    Log.d("auth","on post execute "+result);

                    // The server reply is only logged; the user is sent back to MainActivity
                    // whatever the upload returned.
                    progressDialog.dismiss();
                    imgView.setImageResource(android.R.color.transparent);
                    Intent myIntent = new Intent(ImageUploadActivity.this, MainActivity.class);
                    startActivity(myIntent);
                }

                @Override
                protected String doInBackground(Void... params) {

                    ImageProcessClass imageProcessClass = new ImageProcessClass();

                    HashMap<String, String> postParams = new HashMap<String, String>();

                    postParams.put(ImageNameFieldOnServer, imageName);

                    postParams.put(ImagePathFieldOnServer, encodedImage);
                    postParams.put("wid", workId+"");
                    postParams.put("worker_id", workerId+"");

                    // The works pairs are added after the fixed ones, so a same-named key
                    // overwrites them; for example, works "wid=5&si_3=2" replaces the wid put just
                    // above with 5 and adds si_3=2.
                    String urlParameters = "worker_id=" + workerId + "&work_id=" + workId + "&" + sp.getString("works", "");
                    String[] posts = urlParameters.split("&");
                    for (String p : posts) {
                        Log.d("auth", p);
                        String[] postParts = p.split("=");
                        // Pieces without exactly one "=", such as an empty string or "a=b=c", are
                        // skipped.
                        if (postParts.length == 2) {
                            try {
                                String name = postParts[0].trim();
                                // Values are decoded here because toPostData encodes every key and
                                // value again; without this they would be encoded twice.
                                String value = URLDecoder.decode(postParts[1].trim(), "UTF-8");
                                postParams.put(name, value);
                            } catch (UnsupportedEncodingException e) {
                                //the charset is hardcoded so we never get here
                            }
                        }
                    }
                    Log.d("auth", "START UPLOAD");
                    String response = imageProcessClass.ImageHttpRequest(ImageUploadPathOnServer, postParams);
                    Log.d("auth", "STOP UPLOAD");
                    Log.d("auth", response);

                    return response;

                }
            }

            new AsyncTaskUploadClass().execute();
        }
    }

    /**
     * Inner class, so it reads workerId, workId, sp, mCurrentPhotoPath and appDB from the activity
     * and can call addNotSend.
     */
    public class ImageProcessClass {

        /**
         * Posts the parameters as a form body and returns the response text, or a message telling
         * the user the data was postponed.
         */
        public String ImageHttpRequest(String requestURL, HashMap<String, String> postParams) {

            StringBuilder stringBuilder = new StringBuilder();

            try {
                HttpURLConnection conn;
                OutputStream os;
                BufferedReader reader;
                BufferedWriter writer;
                URL url = new URL(requestURL);

                conn = (HttpURLConnection) url.openConnection();
                // Both timeouts are 19 seconds; going past either one raises an IOException, which
                // the catch below queues.
                conn.setReadTimeout(19000);
                conn.setConnectTimeout(19000);

                conn.setRequestMethod("POST");

                conn.setDoInput(true);

                conn.setDoOutput(true);

                os = conn.getOutputStream();

                writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

                writer.write(toPostData(postParams));

                writer.flush();

                writer.close();

                os.close();

                String message = conn.getResponseMessage();
                int responseCode = conn.getResponseCode();

                // проверяем ответ
                Log.d("auth", "RC"+responseCode+"; message: " + message);
                // Both status 200 and the exact reason phrase "OK" are needed; anything else
                // queues the day and returns before the body is read.
                if(responseCode != HttpURLConnection.HTTP_OK || !message.equals("OK")) {
                    addNotSend();
                    return message+" Данные отложены при появлении интернета ";
                }

                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                String line;


                while ((line = reader.readLine()) != null) {

                    stringBuilder.append(line);
                }
                reader.close();
                conn.disconnect();

                // The accepted day is also stored locally as an Act with the same works data and
                // photo path.
                Act act = new Act();
                act.workerId = workerId;
                act.workId = workId;
                act.data = sp.getString("works", "");
                act.dataImage = mCurrentPhotoPath;
                act.day = Tools.getNowInt();

                if(appDB.actDao().insert(act) == 0) {
                    runOnUiThread(() -> Toast.makeText(ImageUploadActivity.this, "Ошибка сохранения данные локально", Toast.LENGTH_LONG).show());
                }

                Log.d("auth","image process class"+stringBuilder.toString());
                 SharedPreferences.Editor ed = sp.edit();
                ed.putString("works", "");
                // commit writes synchronously, which is acceptable here because this runs on the
                // background thread.
                ed.commit();
            } catch (IOException e) {
                e.printStackTrace();
                addNotSend(); // not delivered: kept to be sent later, as for an error status
                return e.getMessage() + " Данные отложены при появлении интернета ";
            } catch (Exception e) {

                e.printStackTrace();
            }

            return stringBuilder.toString();
        }

        private String toPostData(HashMap<String, String> postParams) throws UnsupportedEncodingException {

            StringBuilder stringBuilder = new StringBuilder();

            // HashMap order is not defined, so the pairs may be sent in any order; form fields do
            // not depend on order.
            for (Map.Entry<String, String> entry : postParams.entrySet()) {

                // While check is true, the pair is written without a leading ampersand and check
                // is set to false.
                if (check)

                    check = false;
                else
                    stringBuilder.append("&");

                stringBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));

                stringBuilder.append("=");

                stringBuilder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }

            return stringBuilder.toString();
        }
    }

    /**
     * Builds the on-screen summary from the works string: scope values grouped by constructive,
     * followed by up to six idle periods.
     */
    public void printWorkList(){
        String[] split = sp.getString("works", "").split("&");
        String result = "";
        Integer wid = 0;
        Map<String, String> iddles = new HashMap();

        for (int i=0;i<split.length;i++)
        {
            String splitParam = split[i];
            String[] param = splitParam.split("=");
            Log.d("auth","length "+param.length);
            if(param.length == 2){
                String key = param[0];
                String value = param[1];
                if(key.equals("wid")) {
                    // The constructive list is looked up by this wid from the works string, while
                    // scopes use the activity's workId.
                    wid = Integer.parseInt(value);
                }
                // Every key containing "idle" is collected with its value decoded, for the idle
                // block below.
                if(key.indexOf("idle") >= 0) {
                    iddles.put(key, Uri.decode(value));
                }
            }
        }
        // A works string with no usable "wid" pair leaves wid at 0 and shows only the error text.
        if(wid == 0) {
            tvInfo.setText("Ошибка получения данных");
            return;
        }
        Work work = appDB.workDao().byId(workId);
        List<Constructive> constructives = appDB.constructiveDao().byWorkId(wid);
        if(constructives.size() == 0) {
            tvInfo.setText("Ошибка получения данных");
            return;
        }
        for (Constructive constructive: constructives) {
            List<Scope> listScopes = appDB.scopeDao().byConstructive(workId,constructive.id);
            if(listScopes.size() == 0) {
                continue;
            }
            String subResult = "";
            for (Scope scope: listScopes) {
                for (int i=0;i<split.length;i++)
                {
                    String splitParam = split[i];
                    String[] param = splitParam.split("=");
                    if (param.length == 2) {
                        String key = param[0];
                        String value = param[1];
                        // A pair matches a scope by the key "si_" plus its id, and the value is
                        // shown undecoded; for example, scope 7 named "A" with title "B" and pair
                        // "si_7=3" adds the line "A B = 3".
                        if (key.equals("si_" + scope.id)) {
                            subResult = subResult + scope.name + " " + scope.title + " = " + value + "\n";
                        }
                    }
                }
            }
            // Constructives with no matching scope values are left out of the summary.
            if(!subResult.equals("")) {
                result = result+constructive.title + "\n" + subResult + "\n\n";
            }
        }
        if(iddles.size() > 0) {
            String iddlesString = "";
            // Idle indexes 0 to 5 are checked; an entry is printed only when its idleFrom is
            // present, and any of its other missing parts print as "null".
            for(int j=0;j<6;j++) {
                String idleFrom = iddles.get("idleFrom"+j);
                String idleTo = iddles.get("idleTo"+j);
                String idleComment = iddles.get("idleComment"+j);
                String constructiveTitle = iddles.get("idleConstructiveTitle"+j);
                if(idleFrom != null) {
                    iddlesString = iddlesString+"Простой "+j+"\n";
                    iddlesString =iddlesString+ (idleFrom+" - "+idleTo)+"\n";
                    iddlesString =iddlesString+ constructiveTitle+"\n";
                    iddlesString =iddlesString+ (idleComment)+"\n\n";
                }
            }
            result =result+ iddlesString;
        }

        tvWorktitle.setText(work.title);
        tvInfo.setText(result);
    }

    public static final int RequestPermissionCode = 1;
    private final static int CAMERA_PIC_REQUEST = 1112;

    /**
     * Set by createImageFile and read by addNotSend, onActivityResult and ImageHttpRequest, so
     * every path refers to the latest capture.
     */
    String mCurrentPhotoPath;
    private static final int MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 1;

    /**
     * Creates a uniquely named empty .jpg in the public Pictures directory and remembers its path;
     * createTempFile adds a unique part after the timestamp prefix, so two captures in the same
     * second do not collide.
     */
    protected File createImageFile() throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        if(!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return  null;
            }
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */

        );
        image.mkdir();
        // Remember the path of the photo file
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }


    /**
     * Requested together in onCreate under code 200.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.CAMERA};

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull  String[] permissions, @NonNull  int[] grantResults) {
        switch (requestCode) {
            case RequestPermissionCode:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted, Now your application can access CAMERA.", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(this, "Permission Canceled, Now your application cannot access CAMERA.", Toast.LENGTH_LONG).show();

                }
                break;
        }
    }
}
