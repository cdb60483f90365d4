/*
 * Scans QR and Code 39 barcodes with the camera through a DecoratedBarcodeView and handles the
 * camera permission along the way. onCreate sets up the view and starts continuous decoding into
 * scanCallback. onResume either asks for the permission or starts a scan, and onPause stops the
 * camera. Each new result is shown, beeped and logged, and a result that matches a web address
 * opens in a browser and closes this activity. The lastResult and permissionDenied fields carry
 * state from one callback to the next.
 */
package com.brileno.sabaksmartcenter.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.brileno.sabaksmartcenter.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Arrays;
import java.util.List;

public class QrScanActivity extends Activity {

    public DecoratedBarcodeView scannerView;
    public BeepManager beepManager;
    public String lastResult;
    /** Set once the camera permission is refused, so that onResume does not ask again. */
    public boolean permissionDenied;

    public final boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestCameraPermission() {
        // The code 200 must match the literal checked in onRequestPermissionsResult, or the answer
        // is ignored there.
        int REQUEST_CAMERA = 200;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    public final void showPermissionRationale(final DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setMessage("Anda harus memberikan izin akses kamera untuk dapat menggunakan fitur QR Code")
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Batalkan",null)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == 200) {
            // An empty grantResults array counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Akses Kamera Diizinkan", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Akses Kamera Ditolak", Toast.LENGTH_SHORT).show();
                permissionDenied = true;
                // On API 23 and up, a permission that is still missing brings up the rationale
                // dialog; its OK button requests again, and Batalkan only dismisses it.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        showPermissionRationale((dialog, which) -> requestCameraPermission());
                    }
                }
            }
        }
    }

    public final BarcodeCallback scanCallback = new BarcodeCallback() {
        @Override public void possibleResultPoints(List<ResultPoint> resultPoints) {}

        @Override
        public void barcodeResult(BarcodeResult result) {
            // Only the most recent text is remembered, so scanning A, then B, then A again reports
            // all three, while A followed by A reports one.
            if(result.getText() == null || result.getText().equals(lastResult)) {
                // Prevent duplicate scans
                return;
            } else {

                lastResult = result.getText();
                scannerView.setStatusText("Hasil scan : " + result.getText());
                beepManager.playBeepSoundAndVibrate();

                Log.v("TAG", result.getText());
                Log.v("TAG", result.getResult().toString());

                // Open scanned web addresses in a browser
                if (Patterns.WEB_URL.matcher(result.getText()).matches()){
                    String url = result.getText();
                    // An address without a scheme gets http://, so that a browser takes it.
                    if (!url.matches("(?i)(https?|rtsp|ftp)://.*")) {
                        url = "http://" + url;
                    }

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url).normalizeScheme());
                    startActivity(browserIntent);
                    // finish is called here, but the pause below still runs in this same callback.
                    finish();
                }

                // After each new result the camera is paused, and scanning starts again only when
                // onResume calls resume.
                scannerView.pause();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.continuous_scan);

        scannerView = findViewById(R.id.barcode_scanner);
        scannerView.initializeFromIntent(getIntent());
        List<BarcodeFormat> formats = Arrays.asList(
                BarcodeFormat.QR_CODE,
                BarcodeFormat.CODE_39
        );
        // Limiting the decoder to these two formats keeps other barcode types from producing
        // results. initializeFromIntent sets a decoder of its own, so it comes first.
        scannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Continuous decoding reports each barcode it sees until triggerScan switches the view to
        // single decoding.
        scannerView.decodeContinuous(scanCallback);

        beepManager = new BeepManager(this);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first, and the activity's default handling runs only when
        // the view does not consume it.
        return scannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * decodeSingle stops after one barcode and replaces the continuous mode set in onCreate; the
     * view argument is not used.
     */
    public void triggerScan(View view) {
        scannerView.decodeSingle(scanCallback);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When permission is missing, this asks for it, unless it was refused. After a refusal
        // only the rationale dialog asks again.
        if (hasCameraPermission()) {
            triggerScan(scannerView);
        } else if (!permissionDenied) {
            requestCameraPermission();
        }
        // resume runs whichever branch above was taken.
        scannerView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        scannerView.pause();
    }
}
