/*
 * Shows one part's details from the server, lets the user report a quantity arriving at the
 * operative storage, and uploads a camera photo of the part. onCreate reads partId from the
 * intent, wires the listeners, then calls loadPartData, whose callback calls showPartCard to fill
 * in the title, the description, the locally stored count and a grid of images fetched by
 * DownloadImageFromInternet. Shared fields carry state between the callbacks: the text watcher
 * writes partCt and the add button reads it, and initTempUri sets tempImage, which uploadPhoto
 * later sends. After a successful upload, loadPartData runs again so the new image appears.
 */
package com.selrevik.svaeboj;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartActivity extends AppCompatActivity {

    /**
     * The part being shown, read from the intent extra "partId" (0 when absent) and sent with
     * every request.
     */
    Integer partId;
    TextView tvTitle;
    TextView tvDescription;
    ImageButton ibAddToOS;
    ImageButton ibAddPhoto;
    GridLayout gImages;
    PartResponse partResponse;
    LinearLayout llAdding;
    EditText etCt;
    Button btnAdd;
    /**
     * The quantity taken from etCt; 0 means nothing usable was entered.
     */
    Integer partCt = 0;
    ProgressDialog progressDialog;
    TextView ctOnOperative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part);

        partId = getIntent().getIntExtra("partId", 0);
        tvTitle = findViewById(R.id.tvTitle);
        tvDescription = findViewById(R.id.tvDescription);
        ibAddToOS = findViewById(R.id.ibAddToOS);
        ibAddPhoto = findViewById(R.id.ibAddPhoto);
        gImages = findViewById(R.id.gImages);
        llAdding = findViewById(R.id.llAdding);
        etCt = findViewById(R.id.etCt);
        btnAdd = findViewById(R.id.btnAdd);
        ctOnOperative = findViewById(R.id.ctOnOperative);

        // initTempUri must run before launch so that tempImage names the same file the camera
        // writes and uploadPhoto later reads.
        ibAddPhoto.setOnClickListener(v -> {
            uri = initTempUri();
            mGetPhoto.launch(uri);
        });
        ibAddToOS.setOnClickListener(v -> {
            llAdding.setVisibility(View.VISIBLE);
        });
        btnAdd.setOnClickListener(v -> {
            // Clearing the text sets partCt to 0 without touching the button, so this check stops
            // a request with zero parts.
            if (partCt.equals(0)) {
                Toast.makeText(this, R.string.need_fill_parts_ct, Toast.LENGTH_SHORT).show();
                return;
            }

            OperationalComingBody operationalComingBody = new OperationalComingBody();
            // idPhone comes from shared preferences, with 0 if it was never stored, and goes to
            // the server with the request.
            operationalComingBody.setIdPhone(App.getInstance().getSharedPreferences().getInt("idPhone", 0));
            operationalComingBody.setPartId(partId);
            operationalComingBody.setPartCt(partCt);

            NetworkService.getInstance().getJSONApi().addOperationalStorageComing(operationalComingBody).enqueue(
                    new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            // A response without a body, such as an error status, is passed to
                            // onFailure with the HTTP code, so both error paths show the same
                            // toast.
                            if (baseResponse == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }

                            if (baseResponse.getResult()) {
                                Toast.makeText(PartActivity.this, R.string.parts_added, Toast.LENGTH_LONG).show();
                                // The adding panel is hidden only on success; when the server
                                // refuses, it stays open so the user can change the count and
                                // retry.
                                llAdding.setVisibility(View.GONE);

                            } else {
                                String message = baseResponse.getMessage();
                                Toast.makeText(PartActivity.this, message, Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            Toast.makeText(PartActivity.this, R.string.error_add_parts, Toast.LENGTH_SHORT).show();
                            t.printStackTrace();
                        }
                    });
        });

        etCt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    partCt = 0;
                    return;
                }
                // Non-empty text goes through Tools.count with 0 as the second argument, and the
                // add button is shown only when the result is positive.
                partCt = Tools.count(s, 0);

                if (partCt > 0) {
                    btnAdd.setVisibility(View.VISIBLE);
                } else {
                    btnAdd.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        loadPartData();
    }

    private void loadPartData() {
        // Without a network no request is made, and the card keeps whatever it showed before.
        if (!Tools.isNetwork()) {
            Toast.makeText(this, R.string.no_net, Toast.LENGTH_LONG).show();
            return;
        }

        PartBody partBody = new PartBody();
        partBody.setIdPhone(App.getInstance().getSharedPreferences().getInt("idPhone", 0));
        partBody.partId = partId;

        NetworkService.getInstance()
                .getJSONApi()
                .loadPartInfo(partBody)
                .enqueue(new Callback<PartResponse>() {
                    @Override
                    public void onResponse(Call<PartResponse> call, Response<PartResponse> response) {
                        // Kept in a field because showPartCard reads it; a null body does not
                        // return here and reaches showPartCard, which reports the error.
                        partResponse = response.body();
                        if (partResponse != null && !partResponse.getResult()) {
                            String message = partResponse.getMessage();
                            Toast.makeText(PartActivity.this, message, Toast.LENGTH_LONG).show();
                            return;
                        }
                        showPartCard();
                    }

                    @Override
                    public void onFailure(Call<PartResponse> call, Throwable t) {
                        Toast.makeText(PartActivity.this, R.string.error_get_part_info, Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });
    }

    private void showPartCard() {
        if (partResponse == null) {
            Toast.makeText(PartActivity.this, R.string.error_get_part_info, Toast.LENGTH_SHORT).show();
            return;
        }

        // The count shown comes from the local database for the storage returned by getOperate;
        // without that storage, no field of the card is filled in.
        Storage storage = App.getInstance().getDatabase().storageDao().getOperate();
        if (storage == null) {
            Toast.makeText(PartActivity.this, R.string.not_found_operate, Toast.LENGTH_SHORT).show();
            return;
        }
        Integer ctOnOperate = App.getInstance().getDatabase().storagePartDao().getCtOnStorage(storage.id, partId);

        tvTitle.setText(partResponse.title);
        tvDescription.setText(partResponse.html);
        ctOnOperative.setText(String.valueOf(ctOnOperate));

        // The grid is emptied first so that reloading after an upload does not duplicate earlier
        // images.
        gImages.removeAllViews();
        List<PartImage> images = partResponse.images;

        if (images.size() == 0) {
            return;
        }

        for (PartImage partImage : images) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(0, 10, 0, 10);
            imageView.setLayoutParams(layoutParams);

            // Each view is added at once at 200 by 200 and receives its bitmap only when its own
            // download finishes.
            new DownloadImageFromInternet(imageView).execute(partImage.path);
            Log.d("auth", partImage.path);
            gImages.addView(imageView, 200, 200);
        }
    }

    /**
     * Downloads one URL off the main thread and decodes it to a bitmap, then sets it on the given
     * view in onPostExecute, which runs on the main thread.
     */
    private class DownloadImageFromInternet extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownloadImageFromInternet(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String imageURL = urls[0];
            Bitmap bimage = null;

            // Any failure leaves bimage null, so onPostExecute sets a null bitmap and the view
            // stays empty.
            try (InputStream in = new URL(imageURL).openStream()) {
                bimage = BitmapFactory.decodeStream(in);

            } catch (Exception e) {
                Log.e("Error Message", e.getMessage());
                e.printStackTrace();
            }
            return bimage;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            imageView.setImageBitmap(result);
        }
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * activity result API requires; TakePicture writes the image into the supplied Uri and reports
     * only whether it saved.
     */
    ActivityResultLauncher<Uri> mGetPhoto = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    // Upload only when the camera actually saved a picture
                    if (Boolean.TRUE.equals(result)) {
                        uploadPhoto();
                    }
                }
            });

    /**
     * Set by initTempUri before each camera launch and read by uploadPhoto afterwards.
     */
    Uri uri;
    File tempImage;

    private void uploadPhoto() {
        // The dialog cannot be cancelled, so both callbacks dismiss it; the missing-body case also
        // does this, by passing through onFailure.
        progressDialog = ProgressDialog.show(this, "Фото загружается", "Пожалуйста подождите", false, false);
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), tempImage);
        // The file is sent in the multipart field "upload" under its timestamp file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", tempImage.getName(), reqFile);

        NetworkService.getInstance()
                .getJSONApi()
                .uploadImage(body, partId, App.getInstance().getSharedPreferences().getInt("idPhone", 0))
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        BaseResponse baseResponse = response.body();
                        if (baseResponse == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        Log.d("auth", "upload onResponse");
                        progressDialog.dismiss();

                        if (baseResponse.getResult()) {
                            Toast.makeText(PartActivity.this, R.string.photo_uploaded, Toast.LENGTH_SHORT).show();
                            // Reloads the card so the newly uploaded photo shows in the grid.
                            loadPartData();
                        } else {
                            String message = baseResponse.getMessage();
                            Toast.makeText(PartActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(PartActivity.this, R.string.error_send_photo, Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });
    }

    private Uri initTempUri() {
        // The name comes from the current time to the second, so two photos taken within the same
        // second map to the same file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        tempImage = new File(storageDir, timeStamp);
        // The authority is "com.selrevik.svaeboj.provider"; FileProvider.getUriForFile throws
        // IllegalArgumentException unless a provider with this authority is declared with paths
        // covering the Pictures directory.
        String authority = String.format("%s.provider", "com.selrevik.svaeboj");

        return FileProvider.getUriForFile(App.getInstance(), authority, tempImage);
    }
}
