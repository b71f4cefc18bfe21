/*
 * Camera screen that decodes a barcode, parses its text as an order number and sends it to the
 * server for confirmation, together with the phone id and the last worker id. The scanner view is
 * created in onCreate, bound and started in onResume and stopped in onPause. After each decode,
 * every path that stays on this screen calls resumeCameraPreview so scanning continues. When the
 * server confirms the order, storage is synced; whenever the server returns a body, MainActivity
 * is started.
 */
package com.selrevik.svaeboj;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScannerActivity extends Activity implements ZXingScannerView.ResultHandler  {

    ZXingScannerView mScannerView;
    public static final int RequestPermissionCode = 1 ;
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_scanner);

        // Camera permission is requested only when not yet granted, and the scanner view is added
        // either way.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[]{Manifest.permission.CAMERA},
                            50);

        }

        ViewGroup contentFrame = findViewById(R.id.content_frame);
        mScannerView = new ZXingScannerView(this);
        contentFrame.addView(mScannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is bound again on each resume, before the camera starts.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(com.google.zxing.Result rawResult) {

        Log.v("auth", rawResult.getText()); // Prints scan results
        Log.v("auth", rawResult.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)

        // Phone id comes from the default preferences and defaults to 0, while the operator id
        // below is read from the App's own preferences.
        Integer idPhone = PreferenceManager.getDefaultSharedPreferences(this).getInt("idPhone", 0);

        Integer idOrder;
        try {
            // Non-numeric text such as "abc" falls back to 0, which the next check treats the same
            // as a scanned "0".
            idOrder = Integer.parseInt(rawResult.getText());
        } catch (NumberFormatException e) {
            idOrder = 0;
        }

        if(idOrder == 0){
            App.getInstance().message(getResources().getString(R.string.error_scan_order));
            mScannerView.resumeCameraPreview(this);

        } else {

            // The connectivity check runs before the dialog is shown, so this early return leaves
            // no dialog to dismiss.
            if (Tools.isNetwork() == false) {
                App.getInstance().message(getResources().getString(R.string.no_net));
                mScannerView.resumeCameraPreview(this);
                return;
            }

            // Not cancellable, so it stays until one of the callbacks dismisses it.
            progressDialog = ProgressDialog.show(this, "Проверка заказа", "Пожалуйста подождите", false, false);

            ConfirmOrderBody confirmOrderBody = new ConfirmOrderBody();
            confirmOrderBody.idPhone = idPhone;
            confirmOrderBody.idOrder = idOrder;
            confirmOrderBody.idOperator = App.getInstance().getSharedPreferences().getInt("lastWorkerId", 0);


            NetworkService.getInstance()
                    .getJSONApi()
                    .confirmOrder(confirmOrderBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse == null) {
                                // Retrofit leaves the body null for non-2xx replies, so these go
                                // through onFailure with the status code, which also dismisses the
                                // dialog and resumes the camera.
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            progressDialog.dismiss();

                            // A false result shows the server's own message; both outcomes then
                            // leave for MainActivity without resuming the preview.
                            if (baseResponse.getResult()) {
                                App.getInstance().message(getResources().getString(R.string.order_confirm_success));
                                Server.synchStorage(getBaseContext());

                            } else {
                                App.getInstance().message(baseResponse.getMessage());
                            }
                            Intent intent = new Intent(getBaseContext(), MainActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Network or HTTP errors keep the user on this screen and resume
                            // scanning so another code can be read.
                            progressDialog.dismiss();
                            App.getInstance().message(getResources().getString(R.string.error_confirm_order));
                            t.printStackTrace();
                            mScannerView.resumeCameraPreview(ScannerActivity.this);

                        }
                    });


        }
    }
}
