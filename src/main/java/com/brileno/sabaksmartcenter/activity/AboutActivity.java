/*
 * Shows one fixed location on an embedded Google map and offers a contact button. onCreate sets
 * the layout, and then setupMap asks the map fragment for its map asynchronously. When the map
 * arrives, the callback adds a marker, moves the camera with getMapCamera, and makes taps on the
 * marker re-centre the camera. The contact button goes through onClick, which starts WebActivity
 * with a string extra.
 */
package com.brileno.sabaksmartcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.brileno.sabaksmartcenter.R;

import app.shared.core.util.ViewUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned only inside the getMapAsync callback, so it stays null until the map is ready.
     */
    public GoogleMap googleMap;

    public final void setupMap() {
        SupportMapFragment supportMap = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        supportMap.getMapAsync(map -> {
            ViewUtils.initMapSettings(map);
            googleMap = map;
            MarkerOptions markerOptions = new MarkerOptions();
            LatLng myPlace = new LatLng(-1.206458, 103.790004);
            markerOptions.position(myPlace);
            googleMap.addMarker(markerOptions);
            googleMap.moveCamera(getMapCamera());
            // Tapping the marker moves the camera back to the office location
            googleMap.setOnMarkerClickListener(marker -> {
                // Any exception from the animation is swallowed. Returning true consumes the tap,
                // so the map's default marker-click handling does not run.
                try {
                    googleMap.animateCamera(getMapCamera());
                } catch (Exception ignored) {
                }
                return true;
            });
        });
    }

    /**
     * Builds a new update on each call. Its coordinates must match the marker position set in
     * setupMap, or re-centring would move away from the marker.
     */
    public final CameraUpdate getMapCamera() {
        return CameraUpdateFactory.newLatLngZoom(new LatLng(-1.206458, 103.790004), 13f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.contact_button) {
            Context context = v.getContext();
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("WebChoose", "igdiskominfo");
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupMap runs, because findFragmentById looks up the map
        // fragment among the inflated views.
        setContentView(R.layout.activity_about);
        setupMap();
        Button contactButton = findViewById(R.id.contact_button);
        contactButton.setOnClickListener(this);
    }
}
