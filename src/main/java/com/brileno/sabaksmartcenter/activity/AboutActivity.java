package com.brileno.sabaksmartcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.brileno.sabaksmartcenter.R;

import app.shared.core.util.ViewUtils;
import c.b.k.d_2;
import d.e.a.a.i.a;
import d.e.a.a.i.b_2;
import d.e.a.a.i.c_2;

/**
 * Shows a fixed office location on a map, plus a contact button that opens WebActivity.
 */
public class AboutActivity extends d_2 implements View.OnClickListener {

    /**
     * Assigned only inside the setupMap callback, so it stays null until that callback has run.
     */
    public c_2 googleMap;

    public final void setupMap() {
        SupportMapFragment supportMap = (SupportMapFragment) getSupportFragmentManager()
                .h0(R.id.map);
        supportMap.f(map -> {
            ViewUtils.initMapSettings(map);
            googleMap = map;
            d.e.a.a.i.k.d_2 markerOptions = new d.e.a.a.i.k.d_2();
            // Same coordinates as getMapCamera; change both together.
            LatLng myPlace = new LatLng(-1.206458, 103.790004);
            markerOptions.D(myPlace);
            googleMap.a(markerOptions);
            googleMap.d(getMapCamera());
            // Tapping the marker moves the camera back to the office location
            googleMap.f(marker -> {
                try {
                    googleMap.b(getMapCamera());
                } catch (Exception ignored) {
                }
                return true;
            });
        });
    }

    /**
     * Zoom 13, centred on the marker position. Used for the first view and for each marker tap.
     */
    public final a getMapCamera() {
        return b_2.a(new LatLng(-1.206458, 103.790004), 13f);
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
        // Must come before setupMap, which looks up the R.id.map fragment in this layout and casts
        // it to SupportMapFragment.
        setContentView(R.layout.activity_about);
        setupMap();
        Button contactButton = findViewById(R.id.contact_button);
        contactButton.setOnClickListener(this);
    }
}
