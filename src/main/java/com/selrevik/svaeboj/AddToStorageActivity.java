/*
 * Sends a quantity of one part to the server as an operational storage arrival. The part id and
 * title come from the intent extras and the phone id from default shared preferences, 0 when
 * unset. A text watcher turns the typed count into partCt and shows the add button only for a
 * positive value. On click, the id, part and count go into an OperationalComingBody and are posted
 * with an asynchronous Retrofit call. A successful result shows a toast and opens
 * OperationalStorageActivity; a server-reported failure shows the server's message; an empty body
 * or a transport error ends in onFailure with a generic toast.
 */
package com.selrevik.svaeboj;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddToStorageActivity extends AppCompatActivity {

    /**
     * Written by the text watcher and read by the add button; it holds the count last parsed from
     * etCt.
     */
    Integer partId = 0;
    Integer partCt = 0;
    Integer idPhone;
    TextView tvTitle;
    EditText etCt;
    Button btnAdd;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_storage);

        sp = PreferenceManager.getDefaultSharedPreferences(this);
        idPhone = sp.getInt("idPhone", 0);

        Bundle arguments = getIntent().getExtras();
        partId = (Integer) arguments.get("partId");

        tvTitle = findViewById(R.id.tvTitle);
        // String.valueOf on a missing title shows the text "null".
        tvTitle.setText(String.valueOf(arguments.get("partTitle")));

        etCt = findViewById(R.id.etCt);
        etCt.addTextChangedListener(new TextWatcher() {
            @Override public void afterTextChanged(Editable s) {
            }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An emptied field resets the count but leaves the button's visibility as it was,
                // so the click guard below is what blocks a zero count.
                if (s.length() == 0) {
                    partCt = 0;
                    return;
                }

                // Any result of 0 or less hides the add button.
                partCt = Tools.count(s, 0);
                if (partCt > 0)
                    btnAdd.setVisibility(View.VISIBLE);
                else
                    btnAdd.setVisibility(View.GONE);

            }
        });

        btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(v -> {

            // Stops a request with no count, for instance after the field was cleared while the
            // button was still visible.
            if (partCt.equals(0)) {
                Toast.makeText(AddToStorageActivity.this, R.string.need_fill_parts_ct, Toast.LENGTH_SHORT).show();
                return;
            }

            OperationalComingBody operationalComingBody = new OperationalComingBody();
            operationalComingBody.setIdPhone(idPhone);
            operationalComingBody.setPartId(partId);
            operationalComingBody.setPartCt(partCt);

            // enqueue returns at once; on Android, Retrofit runs the callbacks on the main thread,
            // which is what lets them show toasts and start activities.
            Call<BaseResponse> call = NetworkService.getInstance().getJSONApi().addOperationalStorageComing(operationalComingBody);
            call.enqueue(new Callback<BaseResponse>() {

                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {

                    BaseResponse baseResponse = response.body();
                    // Retrofit returns a null body for non-2xx responses; these are passed to
                    // onFailure as an IOException such as "HTTP 500", so both kinds of failure are
                    // handled in one place.
                    if (baseResponse == null) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    boolean success = baseResponse.getResult();

                    if (success) {
                        Toast.makeText(AddToStorageActivity.this, R.string.parts_added, Toast.LENGTH_LONG).show();
                        // Opens the storage screen without finishing this one, so Back returns
                        // here.
                        Intent intent = new Intent(AddToStorageActivity.this, OperationalStorageActivity.class);
                        startActivity(intent);
                    } else {
                        // server reported an error: show its message
                        String message = baseResponse.getMessage();
                        Toast.makeText(AddToStorageActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    // Reached on network errors, on unconverted responses and, through the branch
                    // above, on HTTP error codes; the user sees only the generic message, and the
                    // details go to the stack trace.
                    Toast.makeText(AddToStorageActivity.this, R.string.error_add_parts, Toast.LENGTH_SHORT).show();
                    t.printStackTrace();
                }
            });
        });

    }
}
