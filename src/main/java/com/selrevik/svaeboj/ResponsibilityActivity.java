/*
 * Renders the current work's responsibility matrix as an HTML table inside a portrait-locked
 * WebView. The work id comes from the App singleton. The work and its responsibilities are read
 * from the database synchronously in onCreate. Each responsibility becomes a numbered row whose
 * two mark columns show which side is responsible.
 */
package com.selrevik.svaeboj;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class ResponsibilityActivity extends AppCompatActivity {

    Integer workId;
    Work work;
    WebView wvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_responsibility);

        // Set the Activity's Orientation to Portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        workId = App.getInstance().getWorkId();
        AppDatabase appDB = App.getInstance().getDatabase();
        // The work must exist for this id, since work.id and work.title are read below.
        work = appDB.workDao().byId(workId);

        wvText = findViewById(R.id.wvText);

        List<Responsibility> responsibilities = App
                .getInstance()
                .getDatabase()
                .responsibilityDao()
                .loadByWork(work.id);

        Log.d("auth", "count = " + responsibilities.size());
        // With no rows the method stops before building anything, so the WebView stays blank,
        // heading included.
        if (responsibilities.size() == 0) {
            return;
        }

        String html = "";
        html += "<h3>МАТРИЦА РАЗДЕЛЕНИЯ ОТВЕТСТВЕННОСТЕЙ</h3>\n" +
                "<p>по объекту:</p>\n" +
                "<p><i><b>"+ work.title +"</b></i></p>\n" +
                "<p>на выполнение работ по погружению свай</p>";

        html += "<table border='1' cellspacing='0' cellpadding='3'>" +
                "    <tr>" +
                "        <th rowspan=\"2\">№ п/п</th>" +
                "        <th rowspan=\"2\">Наименование работ</th>" +
                "        <th colspan=\"2\">Ответственный</th>" +
                "    </tr>" +
                "    <tr>" +
                "        <th width=\"140px\">Субподрядчик</th>" +
                "        <th width=\"140px\">Генподрядчик</th>" +
                "    </tr>";

        for (int i = 0; i < responsibilities.size(); i++){
            Responsibility responsibility = responsibilities.get(i);
            // Rows are numbered from 1, so index 2 shows as 3.
            int ct = i + 1;

            html += " <tr>" +
                    "   <td>" + ct + "</td>" +
                    "  <td> " + responsibility.title + "</td>" +
                    "  <td align='center'>" + responsibility.mostoporaMark() + "</td>" +
                    "  <td align='center'>" + responsibility.customerMark() + "</td>" +
                    "  </tr>";

        }

        html += "</table>";

        // Base64 with a UTF-8 charset keeps the Cyrillic text intact and stops loadData from
        // reading characters such as # or % as URL syntax.
        byte[] dd = html.getBytes(StandardCharsets.UTF_8);
        String base64html = Base64.encodeToString(dd, Base64.NO_PADDING);
        wvText.loadData(base64html, "text/html; charset=utf-8", "base64");
    }
}
