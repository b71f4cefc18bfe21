/*
 * Shows and sends one work day's results for a single work, either a pending day whose results
 * have no act yet (aid 0) or an act already saved locally (aid > 0). onCreate settles the work and
 * worker ids, fills the list through loadWorkDay and wires a floating menu that opens entry
 * screens with aid or takes an act photo. The camera callback keeps the photo path in a Result of
 * type "act" and reloads the list. sendWorkDay saves an Act when none exists, binds the results to
 * it and posts them; when a photo uri is set, uploadAct then sends the file in tempImage before
 * the act is marked sent. The fields act, actResult, uri and tempImage carry state between these
 * steps, so uri and tempImage must point to the same file.
 */
package com.selrevik.svaeboj;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkDayActivity extends AppCompatActivity {
    TextView tvTitle;
    ListView lvPositions;
    Work work;
    /**
     * Set by loadWorkDay, so it stays null until onCreate calls that method; sendWorkDay persists
     * and posts this same list.
     */
    List<Result> resultsList;
    ImageView ivImage;
    ResultsPositionsAdapter resultsPositionsAdapter;
    Button btnSend;
    FloatingActionButton fab, fabIdle, fabRepair, fabDinner, fabWork, fabActPhoto, fabRent, fabGoods;
    TextView fabIdleTitle, fabRepairTitle, fabDinnerTitle, fabWorkTitle, fabActPhotoTitle, fabRentTitle, fabGoodsTitle;
    /**
     * Read by the main button's listener to choose between showFABMenu and closeFABMenu, each of
     * which sets it.
     */
    Boolean isFABOpen = false;
    /**
     * Result of type "act" whose comment holds the photo path; loadWorkDay resets it to null
     * whenever aid > 0, because a saved act keeps its photo in act.dataImage.
     */
    Result actResult;

    /**
     * Runs as a field initializer when the activity object is built, before onCreate, so the App
     * instance and its database must already exist.
     */
    AppDatabase appDB = App.getInstance().getDatabase();
    ProgressDialog progressDialog;

    /**
     * Only aid gets an initial value; aid 0 means the day is not yet saved as an act, and the
     * other three ids are assigned in onCreate.
     */
    Integer workId, coproId, workerId, aid = 0;
    /**
     * Loaded from the database when aid > 0, or created and inserted by sendWorkDay when aid is 0.
     */
    Act act;
    /**
     * Content uri of the act photo; when it is non-null at send time, sendWorkDay writes its path
     * to act.dataImage and the server step uploads the photo.
     */
    Uri uri;
    /**
     * File behind uri, set by initTempUri or initExists; uploadAct reads it, so it must not be
     * null once uri is set.
     */
    File tempImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_day);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        // Work and company ids come from shared App state; the worker id comes from preferences
        // and defaults to 0.
        workId = App.getInstance().getWorkId();
        coproId = App.getInstance().getCoproId();

        workerId = sp.getInt("idWorker", 0);
        Bundle arguments = getIntent().getExtras();

        // When an act id is passed, the work and worker ids stored on that act replace the ones
        // above, so a reopened act shows its own work. arguments is non-null here because hasExtra
        // returned true.
        if (getIntent().hasExtra("aid")) {
            aid = arguments.getInt("aid", 0);
            if (aid > 0) {
                act = appDB.actDao().byId(aid);
                workId = act.workId;
                workerId = act.workerId;
            }

        }

        // work must exist for this id: its title fills the header and its rent value decides
        // whether showFABMenu offers rent.
        work = appDB.workDao().byId(workId);

        ivImage = findViewById(R.id.ivImage);


        tvTitle = findViewById(R.id.title);
        tvTitle.setText(work.title);

        fabIdleTitle = findViewById(R.id.fabIdleTitle);
        fabRepairTitle = findViewById(R.id.fabRepairTitle);
        fabDinnerTitle = findViewById(R.id.fabDinnerTitle);
        fabWorkTitle = findViewById(R.id.fabWorkTitle);
        fabActPhotoTitle = findViewById(R.id.fabActPhotoTitle);
        fabRentTitle = findViewById(R.id.fabRentTitle);
        fabGoodsTitle = findViewById(R.id.fabGoodsTitle);


        fab = findViewById(R.id.fab);
        fabIdle = findViewById(R.id.fabIdle);
        fabRepair = findViewById(R.id.fabRepair);
        fabDinner = findViewById(R.id.fabDinner);
        fabWork = findViewById(R.id.fabWork);
        fabActPhoto = findViewById(R.id.fabActPhoto);
        fabRent = findViewById(R.id.fabRent);
        fabGoods = findViewById(R.id.fabGoods);


        // The main button toggles the menu, using isFABOpen as the current state.
        fab.setOnClickListener(view -> {
            if (!isFABOpen) {
                showFABMenu();
            } else {
                closeFABMenu();
            }
        });

        // Idle, repair and dinner entries share IdleActivity and differ only in the "type" extra.
        // aid is passed so new entries join the same act, and FLAG_ACTIVITY_NO_HISTORY keeps the
        // entry screen off the back stack.
        fabIdle.setOnClickListener(v -> {
            Intent intent = new Intent(this, IdleActivity.class);
            intent.putExtra("type", "idle");
            intent.putExtra("aid", aid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        });

        fabRepair.setOnClickListener(v -> {
            Intent intent = new Intent(this, IdleActivity.class);
            intent.putExtra("type", "repair");
            intent.putExtra("aid", aid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        });

        fabDinner.setOnClickListener(v -> {
            Intent intent = new Intent(this, IdleActivity.class);
            intent.putExtra("type", "dinner");
            intent.putExtra("aid", aid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        });

        fabWork.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddWorkActivity.class);
            intent.putExtra("aid", aid);
            // workId is passed only for a saved act; for a pending day no work id is sent with the
            // intent.
            if(aid > 0) {
                intent.putExtra("workId", workId);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        });

        fabRent.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddRentActivity.class);
            intent.putExtra("aid", aid);
            if(aid > 0) {
                intent.putExtra("workId", workId);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        });

        // The new uri is stored in the field before launch because the camera callback reads the
        // uri field, not a local value.
        fabActPhoto.setOnClickListener(v -> {
            closeFABMenu();
            uri = initTempUri();

            mGetPhoto.launch(uri);
        });

        // Unlike the other entry buttons, this intent has no FLAG_ACTIVITY_NO_HISTORY.
        fabGoods.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddGoodsActivity.class);
            intent.putExtra("aid", aid);
            if(aid > 0) {
                intent.putExtra("workId", workId);
            }
            startActivity(intent);
        });

        lvPositions = findViewById(R.id.lvPositions);
        // Must run before the size check below, since resultsList is assigned inside it.
        loadWorkDay();
        btnSend = findViewById(R.id.btnSend);
        // The send button is made visible only when there is at least one result.
        if(resultsList.size() > 0) {
            btnSend.setVisibility(View.VISIBLE);
        }
        btnSend.setOnClickListener(v -> {
            // Sending is allowed only when at least one result has type "dinner"; otherwise a
            // message is shown and nothing is saved.
            Boolean dinnerExist = false;
           for(Result result : resultsList){
               if(result.type.equals("dinner")){
                   dinnerExist = true;
               }
           }

           if(dinnerExist){
               sendWorkDay();
           }
           else{
               App.getInstance().message("Не заполнен обед");
           }
        });
    }

    /**
     * Chooses the results and photo for the current mode and fills the list. With aid 0 it shows
     * every stored result and restores a pending photo from the act-type result; with aid > 0 it
     * shows that act's results and its dataImage photo. It runs from onCreate and after each
     * camera result, building a new adapter each time.
     */
    private void loadWorkDay() {
        Log.d("auth", "loadWorkDay");
        actResult = aid > 0 ? null : appDB.resultsDao().getPhoto(); // a kept act has its photo in act.dataImage
        if (actResult != null) {
            uri = initExists(actResult.comment);
        }

        if (aid > 0) {
            resultsList = App.getInstance().getDatabase().resultsDao().getByAct(this.aid);
            // The existence check only logs; initExists is called either way and returns a uri
            // even for a missing file.
            if (act.dataImage != null) {
                File imgFile = new File(act.dataImage);
                if (imgFile.exists()) {
                    Log.d("auth", "exists file");
                } else {
                    Log.d("auth", "not exists");
                }
                uri = initExists(act.dataImage);
            }
        } else {
            resultsList = App.getInstance().getDatabase().resultsDao().getAll();
        }

        resultsPositionsAdapter = new ResultsPositionsAdapter(this, R.layout.results_position_item, resultsList);
        lvPositions.setAdapter(resultsPositionsAdapter);

        // Stretch the list to the full height of its items
        int totalHeight = 0;
        View listItem;
        // measure(0, 0) passes UNSPECIFIED for width and height, so each row reports its natural
        // height. For example, three rows of 120 px give 360, and the list is set to 370 px.
        for (int i = 0; i < resultsPositionsAdapter.getCount(); i++) {
            listItem = resultsPositionsAdapter.getView(i, null, lvPositions);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = lvPositions.getLayoutParams();
        params.height = totalHeight + 10;
        lvPositions.setLayoutParams(params);
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. TakePicture writes the image to the given uri and
     * returns true on success.
     */
    ActivityResultLauncher<Uri> mGetPhoto = registerForActivityResult(new ActivityResultContracts.TakePicture(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    Log.d("auth", "!!!! test photo");
                    if (!result) {
                        uri = null; // cancelled: loadWorkDay() takes back the photo kept before, if any
                    } else if (actResult == null) {
                        actResult = new Result();
                        actResult.type = "act";
                        actResult.comment = uri.getPath();

                        if (aid > 0) {
                            actResult.act_id = aid;
                        }
                        appDB.resultsDao().insert(actResult);
                    } else {
                        actResult.comment = uri.getPath();
                        appDB.resultsDao().update(actResult);
                    }
                    if (result && aid > 0) act.dataImage = uri.getPath(); // the new photo, not the kept one

                    // Rebuilds the list and image so the new photo and any new act-type row are
                    // shown.
                    loadWorkDay();
                }
            });

    /**
     * Saves the day locally, then posts it if the network is up. The list and act are stored
     * before any network call, so an offline or failed send leaves a local act with send_day
     * unset.
     */
    private void sendWorkDay() {
        long rowID;

        // For a pending day, the Act is inserted first, and a row id of 0 is treated as a failed
        // insert. The new id is set on each result in memory and saved by the bulk update below;
        // the aid field itself stays 0.
        if (aid == 0) {
            act = new Act();
            act.workerId = workerId;
            act.workId = workId;
            act.coproId = coproId;
            act.day = Tools.getNowInt();
            rowID = appDB.actDao().insert(act);
            if (rowID != 0) {
                // Reloads the act by its new id so later updates work on the stored row.
                act = appDB.actDao().byId((int) rowID);
                for (Result result : resultsList) {
                    result.act_id = (int) rowID;
                }
                if (actResult != null) {
                    actResult.act_id = (int) rowID;
                    appDB.resultsDao().update(actResult);
                }
            } else {
                App.getInstance().message("Ошибка сохранения данных локально");
                return;
            }
        }

        // uri is non-null when a photo was taken in this session or restored by loadWorkDay.
        if (uri != null) {
            act.dataImage = uri.getPath();
            appDB.actDao().update(act);
        }

        // Persists the act_id links set above, along with any other changes to the results.
        appDB.resultsDao().update(resultsList);
        // Offline, the act stays saved with send_day unset, and the screen returns to
        // MainActivity.
        if (!Tools.isNetwork()) {
            App.getInstance().message("Интернет отсутствует. Данные будут отправлены при появлении интернета");

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else {
            // The dialog cannot be cancelled; every branch of both callbacks, including those
            // reached through uploadAct, dismisses it.
            progressDialog = ProgressDialog.show(this, "Рабочий день загружается",
                    "Пожалуйста подождите", false, false);
            WorkDayBody workDayBody = new WorkDayBody();
            workDayBody.setIdPhone(App.getInstance().getSharedPreferences().getInt("idPhone", 0));
            workDayBody.workId = workId;
            workDayBody.workerId = workerId;
            workDayBody.coproId = coproId;
            workDayBody.positions = resultsList;

            // The date is sent only for an act opened with aid > 0.
            if (aid > 0) {
                workDayBody.date = act.day;
            }

            NetworkService.getInstance()
                    .getJSONApi()
                    .sendWorkDay(workDayBody)
                    .enqueue(new Callback<WorkDayResponse>() {
                        @Override
                        public void onResponse(Call<WorkDayResponse> call, Response<WorkDayResponse> response) {
                            WorkDayResponse workDayResponse = response.body();
                            if (workDayResponse != null && workDayResponse.getResult()) {
                                // This local aid is the server's act id and shadows the field; 0
                                // counts as failure, and a non-zero id is what uploadAct sends.
                                int aid = workDayResponse.aid;
                                if (aid == 0) {
                                    progressDialog.dismiss();
                                    App.getInstance().message("Что то пошло не так");
                                } else {


                                    // With a photo, marking the act as sent waits for the upload
                                    // to succeed.
                                    if (uri != null) {
                                        uploadAct(aid);
                                    } else {
                                        progressDialog.dismiss();
                                        // Setting send_day records the act as sent.
                                        act.send_day = Tools.getNowInt();
                                        appDB.actDao().update(act);
                                        Log.d("auth", String.valueOf(act.send_day));
                                        App.getInstance().message("Рабочий день успешно отправлен");
                                        Intent intent = new Intent(WorkDayActivity.this, MainActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                progressDialog.dismiss();
                                // Retrofit gives a null body for unsuccessful HTTP responses, so
                                // the string resource is shown then; otherwise the server's
                                // message is shown.
                                App.getInstance().message(workDayResponse == null ? getResources().getString(R.string.error_send_work_day) : workDayResponse.getMessage());
                            }

                        }

                        @Override
                        public void onFailure(Call<WorkDayResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            App.getInstance().message(getResources().getString(R.string.error_send_work_day));
                            t.printStackTrace();
                        }
                    });
        }
    }

    private void uploadAct(Integer aid) {
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), this.tempImage);
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", this.tempImage.getName(), reqFile);

        NetworkService.getInstance()
                .getJSONApi()
                .uploadAct(body, App.getInstance().getSharedPreferences().getInt("idPhone", 0), aid)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        BaseResponse baseResponse = response.body();
                        progressDialog.dismiss();
                        if (baseResponse != null && baseResponse.getResult()) {
                            act.send_day = Tools.getNowInt();
                            appDB.actDao().update(act);
                            if (actResult != null) {
                                // actResult is null for a saved act (aid > 0), so only a pending
                                // day's photo row is deleted here.
                                appDB.resultsDao().delete(actResult);
                            }
                            App.getInstance().message("Рабочий день успешно отправлен");
                            Intent intent = new Intent(WorkDayActivity.this, MainActivity.class);
                            startActivity(intent);

                        } else {
                            App.getInstance().message(baseResponse == null ? getResources().getString(R.string.error_send_work_day) : baseResponse.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        App.getInstance().message(getResources().getString(R.string.error_send_work_day));
                        t.printStackTrace();
                    }

                });

    }

    /**
     * Each button and its title move up by a different dimension so they stack, from goods at 55
     * up to rent at 355. Rent and its title are shown only when work.rent > 0.
     */
    private void showFABMenu() {
        isFABOpen = true;
        if (work.rent > 0) {
            fabRent.animate().translationY(-getResources().getDimension(R.dimen.standard_355));
            fabRent.setVisibility(View.VISIBLE);
            fabRentTitle.animate().translationY(-getResources().getDimension(R.dimen.standard_355));
        }
        fabWork.animate().translationY(-getResources().getDimension(R.dimen.standard_305));
        fabWork.setVisibility(View.VISIBLE);
        fabWorkTitle.animate().translationY(-getResources().getDimension(R.dimen.standard_305));

        fabDinner.animate().translationY(-getResources().getDimension(R.dimen.standard_255));
        fabDinner.setVisibility(View.VISIBLE);
        fabDinnerTitle.animate().translationY(-getResources().getDimension(R.dimen.standard_255));

        fabIdle.animate().translationY(-getResources().getDimension(R.dimen.standard_205));
        fabIdle.setVisibility(View.VISIBLE);
        fabIdleTitle.animate().translationY(-getResources().getDimension(R.dimen.standard_205));

        fabRepair.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        fabRepair.setVisibility(View.VISIBLE);
        fabRepairTitle.animate().translationY(-getResources().getDimension(R.dimen.standard_155));

        fabActPhoto.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        fabActPhoto.setVisibility(View.VISIBLE);
        fabActPhotoTitle.animate().translationY(-getResources().getDimension(R.dimen.standard_105));

        fabGoods.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        fabGoods.setVisibility(View.VISIBLE);
        fabGoodsTitle.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        fabGoodsTitle.setVisibility(View.VISIBLE);

        fabIdleTitle.setVisibility(View.VISIBLE);
        fabRepairTitle.setVisibility(View.VISIBLE);
        fabDinnerTitle.setVisibility(View.VISIBLE);
        fabWorkTitle.setVisibility(View.VISIBLE);
        fabActPhotoTitle.setVisibility(View.VISIBLE);
        if (work.rent > 0) {
            fabRentTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides every button and title, rent included whether or not it was shown, and animates each
     * one back to zero offset.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        fabIdleTitle.setVisibility(View.GONE);
        fabIdleTitle.animate().translationY(0);
        fabRepairTitle.setVisibility(View.GONE);
        fabRepairTitle.animate().translationY(0);
        fabDinnerTitle.setVisibility(View.GONE);
        fabDinnerTitle.animate().translationY(0);
        fabWorkTitle.setVisibility(View.GONE);
        fabWorkTitle.animate().translationY(0);
        fabActPhotoTitle.setVisibility(View.GONE);
        fabActPhotoTitle.animate().translationY(0);
        fabRentTitle.setVisibility(View.GONE);
        fabRentTitle.animate().translationY(0);
        fabGoodsTitle.setVisibility(View.GONE);
        fabGoodsTitle.animate().translationY(0);

        fabIdle.animate().translationY(0);
        fabRepair.animate().translationY(0);
        fabDinner.animate().translationY(0);
        fabWork.animate().translationY(0);
        fabActPhoto.animate().translationY(0);
        fabRent.animate().translationY(0);
        fabGoods.animate().translationY(0);

        fabIdle.setVisibility(View.GONE);
        fabRepair.setVisibility(View.GONE);
        fabDinner.setVisibility(View.GONE);
        fabWork.setVisibility(View.GONE);
        fabActPhoto.setVisibility(View.GONE);
        fabRent.setVisibility(View.GONE);
        fabGoods.setVisibility(View.GONE);
    }

    /**
     * Builds a file in the public Pictures directory named by the current time down to the second.
     * The file is not created here, because the camera writes to it through the returned
     * FileProvider uri. The authority string formats to the package name plus ".provider".
     */
    private Uri initTempUri() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = timeStamp + ".jpg";
        File tempDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        this.tempImage = new File(tempDir, imageFileName);

        String authorities = String.format("%s.provider", "com.selrevik.svaeboj");
        return FileProvider.getUriForFile(getApplicationContext(), authorities, this.tempImage);
    }

    /**
     * Rebuilds the photo file from only the last segment of the stored path. For "a/b/name.jpg",
     * words is [a, b, name.jpg], and the file is name.jpg under Pictures.
     */
    private Uri initExists(String path) {
        String[] words = path.split("/");

        String imageFileName = words[words.length - 1];
        Log.d("auth", imageFileName);

        File tempDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        this.tempImage = new File(tempDir, imageFileName);
        // The bitmap is shown only if the file exists, but tempImage and the returned uri are set
        // either way.
        if (this.tempImage.exists()) {
            Log.d("auth", this.tempImage.getAbsolutePath());

            ivImage.setImageBitmap(BitmapFactory.decodeFile(this.tempImage.getAbsolutePath()));


        }
        String authorities = String.format("%s.provider", "com.selrevik.svaeboj");
        return FileProvider.getUriForFile(getApplicationContext(), authorities, this.tempImage);
    }
}
