package com.selrevik.svaeboj;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//*** Повторная загрузка фото акта, который шлюз ждет (список "Неотправленные акты")
public class ReUploadActivity extends AppCompatActivity {
    Integer actId;
    File tempImage;
    ImageView ivImage;
    Button btnUploadAct;
    ProgressDialog progressDialog;

    /**
     * The launcher is registered as a field, before the activity starts, as the Activity Result
     * API requires. A false or null result means no photo was taken, so nothing is uploaded; a
     * photo is previewed and uploaded at once.
     */
    ActivityResultLauncher<Uri> mGetPhoto = registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> {
        if (result == null || !result) return;
        ivImage.setImageBitmap(BitmapFactory.decodeFile(tempImage.getAbsolutePath()));
        uploadAct();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_act);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The camera app can cause this activity to be recreated. Restoring tempImage lets the
        // result callback find the file it asked the camera to write.
        if (savedInstanceState != null) tempImage = (File) savedInstanceState.getSerializable("tempImage");

        actId = getIntent().getIntExtra("actId", 0);
        // The title is found by scanning the current work's unsent acts. If none matches actId,
        // the layout's default text stays.
        for (ActNot act : App.getInstance().getDatabase().actNotDao().getByWork(App.getInstance().getWorkId())) {
            if (act.id.equals(actId)) ((TextView) findViewById(R.id.tvWorktitle)).setText(act.title);
        }
        ivImage = findViewById(R.id.actView);
        // The shared upload_act layout has a send-without button that this screen does not use.
        findViewById(R.id.btnSendWorksWithout).setVisibility(View.GONE);
        btnUploadAct = findViewById(R.id.btnUploadAct);
        btnUploadAct.setOnClickListener(v -> mGetPhoto.launch(initTempUri()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("tempImage", tempImage);
        super.onSaveInstanceState(outState);
    }

    private Uri initTempUri() {
        // The name has one-second resolution, so two photos taken in the same second share a file.
        String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File tempDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        tempImage = new File(tempDir, imageFileName);
        // The authority string must match the FileProvider authority the app declares, or
        // getUriForFile throws.
        return FileProvider.getUriForFile(getApplicationContext(), "com.selrevik.svaeboj.provider", tempImage);
    }

    private void uploadAct() {
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), tempImage);
        // The server reads the file from the multipart field "upload".
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", tempImage.getName(), reqFile);
        progressDialog = ProgressDialog.show(this, "Акт загружается", "Пожалуйста подождите", false, false);

        NetworkService.getInstance()
                .getJSONApi()
                .uploadAct(body, App.getInstance().getSharedPreferences().getInt("idPhone", 0), actId)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        progressDialog.dismiss();
                        BaseResponse baseResponse = response.body();
                        if (baseResponse == null) {
                            App.getInstance().message(getResources().getString(R.string.error_send_photo));
                            return;
                        }
                        App.getInstance().message(baseResponse.getMessage());
                        // The screen is left only when the server reports success; otherwise the
                        // user stays and can take the photo again.
                        if (baseResponse.getResult()) {
                            startActivity(new Intent(ReUploadActivity.this, MainActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        App.getInstance().message(getResources().getString(R.string.error_send_photo));
                        t.printStackTrace();
                    }
                });
    }
}
