/*
 * Records a "goods" result with a required description and an optional camera photo, then opens
 * WorkDayActivity for the same act id. The photo button makes a new timestamped file in the public
 * Pictures folder, wraps it in a FileProvider URI and launches the camera; the camera callback
 * shows the picture and drops the file reference on cancel. The add button reads tempImage as that
 * shared state, stores its absolute path in the result's piles field if it is set, and inserts the
 * result through the results DAO.
 */
package com.selrevik.svaeboj;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddGoodsActivity extends AppCompatActivity {

    /**
     * Act id taken from the launching intent, 0 when the extra is absent, and passed on unchanged
     * to WorkDayActivity.
     */
    Integer aid;
    ImageView ivImage;
    Button btnAddPhoto;
    Button btnAdd;
    EditText etDescription;
    File tempImage; // temporary photo
    Uri uri; // image uri


    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Uri> mGetPhoto = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean resultPhoto) {
            Log.d("auth", "!!!! test photo");
            // The file is decoded before the result is checked; after a cancel it holds no
            // picture, so decodeFile returns null.
            ivImage.setImageBitmap(BitmapFactory.decodeFile(tempImage.getAbsolutePath()));
            if (!resultPhoto) tempImage = null; // cancelled: no picture in the file, no photo is kept
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);

        // id of the act
        aid = getIntent().getExtras().getInt("aid", 0);

        ivImage = findViewById(R.id.ivImage);
        etDescription = findViewById(R.id.etDescription);

        btnAddPhoto = findViewById(R.id.btnAddPhoto);
        // Each tap makes a new file and replaces tempImage before the camera opens, so only the
        // latest photo's path can be saved.
        btnAddPhoto.setOnClickListener(v -> {
            uri = initTempUri();
            mGetPhoto.launch(uri);
        });

        btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(v -> {

            String description = etDescription.getText().toString();
            // Only a fully empty description is rejected; a description of spaces passes.
            if (description.equals("")) {
                App.getInstance()
                        .message("Заполните описание доброго дела");
                return;
            }
            // Stays empty when no photo was taken or the capture was cancelled, and then piles is
            // left at its default.
            String photo = "";
            if (tempImage != null) {
                photo = tempImage.getAbsolutePath(); // we write the absolute path
            }

            Result result = new Result();
            result.type = "goods";
            result.comment = description;
            if (!photo.equals("")) result.piles = photo;
            App.getInstance().getDatabase().resultsDao().insert(result);

            Intent intent = new Intent(this, WorkDayActivity.class);
            intent.putExtra("aid", aid);
            // The flag applies to the WorkDayActivity being started; this screen is not finished
            // here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        });

    }

    /**
     * Creates only the File object and sets tempImage as a side effect; the camera app writes the
     * picture through the returned URI. The name has one-second resolution, so two taps in the
     * same second reuse a name. getUriForFile throws IllegalArgumentException if no provider with
     * the "com.selrevik.svaeboj.provider" authority covers that folder.
     */
    @SuppressLint("SimpleDateFormat")
    private Uri initTempUri(){
        // file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        // folder
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // create file
        tempImage = new File(storageDir, timeStamp);
        // create URI
        String authorities = String.format("%s.provider", "com.selrevik.svaeboj");
        return FileProvider.getUriForFile(getApplicationContext(), authorities, tempImage);
    }

}
