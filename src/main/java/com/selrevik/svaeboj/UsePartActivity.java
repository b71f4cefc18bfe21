/*
 * Steps through the parts list held by App one part at a time. For each part the operator can add
 * a comment and an optional camera photo, then either writes the part off or returns it, depending
 * on App's use type. With no network, a send stores a Logistic row with quantity 1 in the local
 * database and moves on at once. Otherwise it calls usePart or returnPart, or their Photo variants
 * when tempImage is set, and moves on only when the server reports success. nextPart removes the
 * finished part, loads the next one and clears comment, preview and tempImage, or opens
 * MainActivity once the list is empty.
 */
package com.selrevik.svaeboj;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsePartActivity extends AppCompatActivity {
    TextView tvTitle;
    TextView tvPosition;
    ImageButton ibAddPhoto;
    ImageView ivImage;
    Button btnSend;
    EditText etComment;
    /**
     * Kept equal to the comment field's text by the TextWatcher, and reset in nextPart.
     */
    String comment = "";

    /**
     * The parts still to process; element 0 is always the part shown on screen.
     */
    ArrayList<OrderPosition> usedParts;
    /**
     * Null until the first nextPart call, so the startup call removes nothing.
     */
    OrderPosition usePart;

    File tempImage;
    Uri uri;
    /**
     * Sent with every online request, and 0 when no "lastWorkerId" has been stored.
     */
    Integer operatorId;
    Integer idPhone;

    ProgressDialog progressDialog;

    AppDatabase appDB = App.getInstance().getDatabase();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_use_part);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        usedParts = App.getInstance().getUseParts();

        tvTitle = findViewById(R.id.tvTitle);
        tvPosition = findViewById(R.id.tvPosition);
        ivImage = findViewById(R.id.ivImage);

        operatorId = App.getInstance().getSharedPreferences().getInt("lastWorkerId", 0);
        idPhone = App.getInstance().getSharedPreferences().getInt("idPhone", 0);

        // Only "use" and "return" are handled; any other value leaves the send button doing
        // nothing.
        String useType = App.getInstance().getUseType();

        etComment = findViewById(R.id.etComment);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    comment = "";
                } else {
                    comment = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        ibAddPhoto = findViewById(R.id.ibAddPhoto);
        ibAddPhoto.setOnClickListener(v -> {
            // Each tap points tempImage at a fresh timestamped file before the camera opens, so
            // the latest capture replaces any earlier one for this part.
            uri = initTempUri();
            mGetPhoto.launch(uri);
        });

        btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(v -> {
            if (useType.equals("use")) {
                usePart();
            } else if (useType.equals("return")) {
                returnPart();
            }
        });

        // Shows the first part, or leaves for MainActivity immediately if the list is already
        // empty.
        nextPart();
    }

    private void nextPart() {
        // Removes the finished part by object equality, then falls through to pick the new head of
        // the list.
        if (usePart != null) {
            usedParts.remove(usePart);
        }

        if (usedParts.size() == 0) {
            App.getInstance().message(getResources().getString(R.string.all_parts_use));
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            usePart = usedParts.get(0);
            tvTitle.setText(usePart.getPartTitle());
            tvPosition.setText("Номер: " + usePart.getNum());
            etComment.setText("");
            comment = "";
            // Clears the previous part's preview so an old photo is not shown against the new
            // part.
            ivImage.setImageResource(android.R.color.transparent);
            // With tempImage null, the next send goes to the endpoint without a photo until a new
            // photo is taken.
            tempImage = null;
        }
    }

    private void usePart() {
        // Offline path: the action is stored locally and the code moves to the next part without
        // waiting for any server reply.
        if (!Tools.isNetwork()) {
            Logistic logistic = new Logistic();

            logistic.partId = usePart.getPartId();
            logistic.ct = 1;
            logistic.date = Tools.getNowInt();
            logistic.mark = "use";
            logistic.comment = comment;
            // Only the file path is stored, so the photo must still be on disk when the row is
            // later used.
            if (tempImage != null) {
                logistic.photo = tempImage.getPath();
            }
            appDB.logisticsDao().insert(logistic);
            nextPart();
            return;
        }

        progressDialog = ProgressDialog.show(
                this,
                "Списание запчасти загружается",
                "Пожалуйста подождите",
                false,
                false
        );

        // The TextWatcher never stores null, so this only guards the RequestBody.create call
        // below.
        if (comment == null) {
            comment = "";
        }
        // Sent as a text/plain part because the upload may be multipart alongside the photo.
        RequestBody rbComment = RequestBody.create(MediaType.parse("text/plain"), comment);

        // The endpoint is chosen by whether a photo was kept for this part; a cancelled capture or
        // nextPart both make this branch run.
        if (tempImage == null) {
            NetworkService.getInstance()
                    .getJSONApi()
                    .usePart(idPhone, usePart.getPartId(), 1, operatorId, rbComment)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            // A non-2xx reply has no body and is reported as a failure, for
                            // example IOException("HTTP 404").
                            if (baseResponse == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            progressDialog.dismiss();
                            if (baseResponse.getResult()) {
                                // The part advances only on success; on a false result it stays
                                // current, so the operator can edit and resend.
                                nextPart();
                            } else {
                                App.getInstance().message(baseResponse.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            App.getInstance().message(getResources().getString(R.string.error_use_parts));
                            t.printStackTrace();
                        }
                    });
        } else {
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), tempImage);
            // The file travels in the multipart field "upload", with its timestamped name as the
            // filename.
            MultipartBody.Part body = MultipartBody.Part.createFormData("upload", tempImage.getName(), reqFile);

            NetworkService.getInstance()
                    .getJSONApi()
                    .usePartPhoto(body, idPhone, usePart.getPartId(), 1, operatorId, rbComment)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            progressDialog.dismiss();
                            if (baseResponse.getResult()) {
                                nextPart();
                            } else {
                                App.getInstance().message(baseResponse.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            App.getInstance().message(getResources().getString(R.string.error_use_parts));
                            t.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Mirrors usePart, but marks offline rows "return", calls the return endpoints and uses the
     * return-specific error text.
     */
    private void returnPart() {
        if (!Tools.isNetwork()) {
            Logistic logistic = new Logistic();

            logistic.partId = usePart.getPartId();
            logistic.ct = 1;
            logistic.date = Tools.getNowInt();
            logistic.mark = "return";
            logistic.comment = comment;
            if (tempImage != null) {
                logistic.photo = tempImage.getPath();
            }
            appDB.logisticsDao().insert(logistic);
            nextPart();

            // Stops here so the offline save never also makes a network request.
            return;
        }

        progressDialog = ProgressDialog.show(
                this,
                "Возврат запчасти загружается",
                "Пожалуйста подождите",
                false,
                false
        );

        if (comment == null) {
            comment = "";
        }
        RequestBody rbComment = RequestBody.create(MediaType.parse("text/plain"), comment);

        if (tempImage == null) {
            NetworkService.getInstance()
                    .getJSONApi()
                    .returnPart(idPhone, usePart.getPartId(), 1, operatorId, rbComment)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // The dialog is dismissed before the body is checked.
                            progressDialog.dismiss();
                            BaseResponse baseResponse = response.body();
                            if (baseResponse == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            if (baseResponse.getResult()) {
                                nextPart();
                            } else {
                                App.getInstance().message(baseResponse.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            // Reuses the current part, so a failed return can be resent with the
                            // same comment and photo.
                            App.getInstance().message(getResources().getString(R.string.error_return_parts));
                            t.printStackTrace();
                        }
                    });
        } else {
            // Same multipart layout as the use path, so the server receives one field name for
            // both actions.
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), tempImage);
            MultipartBody.Part body = MultipartBody.Part.createFormData("upload", tempImage.getName(), reqFile);

            NetworkService.getInstance()
                    .getJSONApi()
                    .returnPartPhoto(body, idPhone, usePart.getPartId(), 1, operatorId, rbComment)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            progressDialog.dismiss();
                            BaseResponse baseResponse = response.body();
                            if (baseResponse == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            if (baseResponse.getResult()) {
                                nextPart();
                            } else {
                                App.getInstance().message(baseResponse.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            App.getInstance().message(getResources().getString(R.string.error_return_parts));
                            t.printStackTrace();
                        }
                    });
        }
    }

    ///////////////////////////////// Фото
    // Захват фото с камеры
    ActivityResultLauncher<Uri> mGetPhoto = registerForActivityResult(new ActivityResultContracts.TakePicture(),
        new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                // A cancelled capture drops tempImage, so the send falls back to the no-photo
                // endpoint even though uri still points at the planned file.
                if (!result) tempImage = null; // camera cancelled: no photo was written
                ivImage.setImageURI(uri);
            }
    });

    // Путь к файлу фото в галерее и его uri
    private Uri initTempUri() {
        //gets the public pictures directory
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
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
