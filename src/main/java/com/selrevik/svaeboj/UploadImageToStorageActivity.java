/*
 * Opens the camera as soon as the screen is created and saves the shot to a timestamped JPEG in
 * the public Pictures directory, using a FileProvider URI. It then shows the shot as a preview.
 * Pressing send uploads that file as the multipart field "upload", together with the part id from
 * the launching intent and the phone id from default shared preferences. A true result shows a
 * toast and opens OperationalStorageActivity. A false result shows the server's message, and a
 * missing body or a network failure shows the error toast. initTempUri must run before the camera
 * launches, so that tempImage names the same file the send button later reads.
 */
package com.selrevik.svaeboj;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadImageToStorageActivity extends AppCompatActivity {
    SharedPreferences sp;
    /**
     * Read from the "idPhone" preference, and 0 when that key has never been stored.
     */
    Integer idPhone;
    Integer partId;
    File tempImage;
    Uri uri;

    ImageView ivImage;
    Button btnSend;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload_image_to_storage);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sp = PreferenceManager.getDefaultSharedPreferences(this);
        idPhone = sp.getInt("idPhone", 0);

        // The launching intent must carry a "partId" extra holding an Integer, because the cast is
        // unchecked against any other type.
        partId = (Integer) getIntent().getExtras().get("partId");

        ivImage = findViewById(R.id.ivImage);

        btnSend = findViewById(R.id.btnSend);
        // tempImage is always assigned at the end of onCreate, before any click can arrive, so the
        // handler can read it without a null check.
        btnSend.setOnClickListener(v -> {
            progressDialog = ProgressDialog.show(this, "Фото загружается", "Пожалуйста подождите", false, false);
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), tempImage);
            MultipartBody.Part body = MultipartBody.Part.createFormData("upload", tempImage.getName(), reqFile);

            NetworkService.getInstance()
                    .getJSONApi()
                    .uploadImage(body, partId, idPhone)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            // Retrofit leaves the body null for non-2xx replies. Routing such a
                            // reply into onFailure dismisses the dialog and shows the error toast;
                            // for example, a 500 reply becomes IOException("HTTP 500").
                            if (baseResponse == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            Log.d("auth", "upload onResponse");
                            progressDialog.dismiss();
                            // A body with result false is still a received reply, so only the
                            // server's message is shown and the user stays here to retry.
                            if (baseResponse.getResult()) {
                                Toast.makeText(UploadImageToStorageActivity.this, R.string.photo_uploaded, Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(UploadImageToStorageActivity.this, OperationalStorageActivity.class);
                                startActivity(intent);
                            } else {
                                String message = baseResponse.getMessage();
                                Toast.makeText(UploadImageToStorageActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(UploadImageToStorageActivity.this, R.string.error_send_photo, Toast.LENGTH_SHORT).show();
                            t.printStackTrace();
                        }
                    });
        });

        // Sets tempImage and uri to the same new file before the camera writes to it.
        uri = initTempUri();
        mGetPhoto.launch(uri);
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    ActivityResultLauncher<Uri> mGetPhoto = registerForActivityResult(new ActivityResultContracts.TakePicture(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    // TakePicture reports false when no picture was saved, and there is nothing to
                    // send in that case.
                    if (!result) {
                        finish(); // camera cancelled: no photo to send
                        return;
                    }
                    ivImage.setImageURI(uri);
                }
            });

    // Путь к файлу фото в галерее и его uri
    private Uri initTempUri() {
        //gets the public pictures directory
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        // The file name has one-second resolution, so each capture normally gets its own file.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        //image file path
        tempImage = new File(storageDir, timeStamp);

        //gets the uri via a content provider
        String authority = String.format("%s.provider", "com.selrevik.svaeboj");
        // The authority must match a FileProvider declared for the app, otherwise getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(getApplicationContext(), authority, tempImage);
    }
}
