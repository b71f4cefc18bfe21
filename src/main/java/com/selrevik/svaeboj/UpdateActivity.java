/*
 * Screen offering a newer APK for download. It reads the lastVersion number from the launching
 * intent. The button opens SERVER_ADDRESS + "app-" + version + ".apk" through an ACTION_VIEW
 * intent.
 */
package com.selrevik.svaeboj;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateActivity extends AppCompatActivity {

    Button btnDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // The launching intent must carry an integer extra lastVersion; the cast fails without it.
        // With 7, the URL ends in app-7.apk.
        int lastVersion = (int)getIntent().getExtras().get("lastVersion");

        btnDownload = findViewById(R.id.btnDownload);

        btnDownload.setOnClickListener(v -> {
            final String url = MainActivity.SERVER_ADDRESS + "app-" + lastVersion + ".apk";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });
    }
}
