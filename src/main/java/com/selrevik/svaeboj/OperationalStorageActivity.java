/*
 * Fetches the operational storage state for this phone from the server and shows it as an
 * expandable list of categories with their parts. onCreate reads the phone id, prepares empty
 * lists and the RecyclerView, then starts one asynchronous request. The callback fills the
 * categories and parts fields, which showCategories hands to the adapter, so the list stays blank
 * until a successful reply arrives.
 */
package com.selrevik.svaeboj;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class OperationalStorageActivity extends AppCompatActivity {
  RecyclerView rvCategories;
  RecyclerView.Adapter adapter;
  SharedPreferences sp;
  Integer idPhone;

  List<Category> categories;

  List<Part> parts;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_operational_storage);

    sp = PreferenceManager.getDefaultSharedPreferences(this);
    // Falls back to 0 when no idPhone was saved, and that 0 is sent in the request as is.
    idPhone = sp.getInt("idPhone", 0);


    categories = new ArrayList<>();
    parts = new ArrayList<>();

    rvCategories = findViewById(R.id.rvCategories);
    rvCategories.setLayoutManager(new LinearLayoutManager(this));

    loadOperationalStorageState();
  }

  private void showPartsAccordion() {
    // The adapter is attached only when at least one category arrived; with none, the RecyclerView
    // has no adapter and shows nothing.
    if (categories.size() > 0) {
      showCategories();
    }
    showWithoutCategory();
  }

  private void showCategories() {
    adapter = new ExpendableRecyclerViewAdapter(this, categories, parts);
    rvCategories.setAdapter(adapter);
  }

  private void showWithoutCategory() {

  }

  private void loadOperationalStorageState() {
    // Without a network the request is never sent, so the lists stay empty and only the toast
    // appears.
    if (!Tools.isNetwork()) {
      Toast.makeText(this, R.string.no_net, Toast.LENGTH_LONG).show();
    } else {
      EngineerBody engineerBody = new EngineerBody();
      engineerBody.setIdPhone(idPhone);
      NetworkService.getInstance()
          .getJSONApi()
          .getOperationalStoragesState(engineerBody)
          .enqueue(
              new Callback<OperationalStoragesReponse>() {
                @Override
                public void onResponse(
                        @NonNull Call<OperationalStoragesReponse> call,
                        @NonNull retrofit2.Response<OperationalStoragesReponse> response) {

                  OperationalStoragesReponse operationalStoragesReponse =
                      response.body();
                  // Retrofit returns a null body for non-2xx replies, so this case goes to
                  // onFailure with the HTTP code and the same error toast, and the return avoids
                  // dereferencing null.
                  if (operationalStoragesReponse == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                  }
                  if (operationalStoragesReponse.getResult()) {
                    List<Category> _categories = operationalStoragesReponse.getCategories();

                    parts = operationalStoragesReponse.getParts();

                    // Раскладываем запчасти по категориям
                    for (Category category : _categories) {
                      for (Part part : parts) {
                        // Nested scan of categories times parts, so a part joins every category
                        // whose id equals its catId. E.g. categories 1 and 2 with parts of catId
                        // 1, 1, 3 give category 1 two parts, category 2 none, and the catId 3 part
                        // no category.
                        if (category.id == part.getCatId()) {
                          category.addPart(part);
                        }
                      }

                      categories.add(category);

                    }

                    showPartsAccordion();
                  } else {
                    String message = operationalStoragesReponse.getMessage();
                    Toast.makeText(OperationalStorageActivity.this, message, Toast.LENGTH_LONG).show();
                  }
                }

                @Override
                public void onFailure(Call<OperationalStoragesReponse> call, Throwable t) {
                  Toast.makeText(
                      OperationalStorageActivity.this,
                      R.string.error_get_operational_storage,
                      Toast.LENGTH_SHORT)
                      .show();
                  t.printStackTrace();
                }
              });
    }
  }
}
