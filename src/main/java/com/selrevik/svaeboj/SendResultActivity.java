package com.selrevik.svaeboj;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

//*** Повторная отправка сохраненного результата с фото акта (sended: 0 - ActNotUpload, 1 - Act)
public class SendResultActivity extends AppCompatActivity {
    /**
     * Upload target for the base64 form post below.
     */
    String ImageUploadPathOnServer = MainActivity.SERVER_ADDRESS + "gate/upload-act";

    AppDatabase appDB;
    ActNotUpload actNotUpload;
    Act act;
    /**
     * 0 selects the ActNotUpload table; any other value selects the Act table.
     */
    int sended;
    int workerId, workId, day;
    String data, dataImage;
    ImageView imgView;
    TextView tvInfo, tvWorktitle;
    Button btnUpload;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_act);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        appDB = App.getInstance().getDatabase();

        imgView = findViewById(R.id.actView);
        tvInfo = findViewById(R.id.tvInfo);
        tvWorktitle = findViewById(R.id.tvWorktitle);
        btnUpload = findViewById(R.id.btnUploadAct);
        btnUpload.setText("Отправить");
        findViewById(R.id.btnSendWorksWithout).setVisibility(View.GONE);

        Bundle arg = getIntent().getExtras();
        int id = arg.getInt("id", 0);
        sended = arg.getInt("sended", 0);
        if (sended == 0) {
            actNotUpload = appDB.actNotUploadDao().byId(id);
            if (actNotUpload != null) {
                workerId = actNotUpload.workerId;
                workId = actNotUpload.workId;
                day = actNotUpload.day;
                data = actNotUpload.data;
                dataImage = actNotUpload.dataImage;
            }
        } else {
            act = appDB.actDao().byId(id);
            if (act != null) {
                workerId = act.workerId;
                workId = act.workId;
                day = act.day;
                data = act.data;
                dataImage = act.dataImage;
            }
        }
        // A record missing from the chosen table leaves only a message, with no upload button.
        if (actNotUpload == null && act == null) {
            tvInfo.setText("Результат не найден");
            btnUpload.setVisibility(View.GONE);
            return;
        }
        Work work = appDB.workDao().byId(workId);
        if (work != null) tvWorktitle.setText(work.title);

        // dataImage is a file path. A missing or undecodable file gives a null bitmap and stops
        // here.
        Bitmap bitmap = dataImage == null ? null : BitmapFactory.decodeFile(dataImage);
        if (bitmap == null) {
            tvInfo.setText("Фото акта не найдено");
            btnUpload.setVisibility(View.GONE);
            return;
        }
        imgView.setImageBitmap(bitmap);
        btnUpload.setOnClickListener(v -> upload(bitmap));
        // Opening the screen starts the upload at once; the button only retries.
        upload(bitmap);
    }

    private void upload(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The photo is re-encoded as JPEG at quality 70 and sent base64 in the "image_path" field.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        String encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);

        // LinkedHashMap keeps this field order in the body. Keys from data that reuse a name
        // above, e.g. "wid", replace its value.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("image_name", "Акт");
        params.put("image_path", encodedImage);
        // Both wid and work_id carry workId.
        params.put("wid", workId + "");
        params.put("worker_id", workerId + "");
        params.put("work_id", workId + "");
        params.put("send_date", day + "");
        if (data != null) {
            // data is a stored query string such as "k=v&k2=v2". Pairs that do not split into
            // exactly two parts are dropped, e.g. "a=b=c", "flag" and "a=". Values are decoded
            // here and encoded again when the body is built.
            for (String p : data.split("&")) {
                String[] postParts = p.split("=");
                if (postParts.length == 2) {
                    try {
                        params.put(postParts[0].trim(), URLDecoder.decode(postParts[1].trim(), "UTF-8"));
                    } catch (Exception e) {
                        // the charset is hardcoded
                    }
                }
            }
        }

        progressDialog = ProgressDialog.show(this, "Акт загружается", "Пожалуйста подождите", false, false);
        new AsyncTask<Void, Void, Integer>() {
            // Response lines are joined without line breaks.
            String answer = "";

            @Override
            protected Integer doInBackground(Void... voids) {
                try {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        if (body.length() > 0) body.append("&");
                        body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append("=")
                                .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(ImageUploadPathOnServer).openConnection();
                    // Both connect and read give up after 19 seconds.
                    conn.setReadTimeout(19000);
                    conn.setConnectTimeout(19000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream os = conn.getOutputStream()) {
                        os.write(body.toString().getBytes("UTF-8"));
                    }
                    int responseCode = conn.getResponseCode();
                    // For any non-200 code the error stream is read, so the server's explanation
                    // reaches the toast.
                    InputStream in = responseCode == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
                    if (in != null) {
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
                            String line;
                            while ((line = reader.readLine()) != null) answer += line;
                        }
                    }
                    conn.disconnect();
                    return responseCode;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception returns 0, which the caller treats as a failed send.
                    return 0;
                }
            }

            @Override
            protected void onPostExecute(Integer responseCode) {
                progressDialog.dismiss();
                Log.d("auth", "RC" + responseCode + "; " + answer);
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    Toast.makeText(SendResultActivity.this, "Ошибка отправки акта. " + answer, Toast.LENGTH_LONG).show();
                    return;
                }
                // actNotUpload is null only on the Act path, where onCreate already checked act.
                // Unsent records are deleted; a sent act is kept and stamped with the resend time.
                if (actNotUpload != null) {
                    appDB.actNotUploadDao().delete(actNotUpload);
                } else {
                    act.send_day = Tools.getNowInt();
                    appDB.actDao().update(act);
                }
                Toast.makeText(SendResultActivity.this, answer, Toast.LENGTH_LONG).show();
                startActivity(new Intent(SendResultActivity.this, MainActivity.class));
            }
        }.execute();
    }
}
