package com.brileno.sabaksmartcenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * This is a trampoline screen with no layout. It maps the "MapsChoose" extra to a Google Maps
 * search for that kind of place around the regency, opens it in Maps and finishes at once.
 */
public final class MapsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String msg = getIntent().getStringExtra("MapsChoose");
        String query = null;

        // A missing or unrecognised key opens nothing and the activity just finishes.
        if (msg != null) {
            switch (msg) {
                case "Pelabuhan":
                    query = "Pelabuhan Laut";
                    break;
                case "ATM":
                    query = "ATM";
                    break;
                case "GOR":
                    query = "GOR Paduka Berhala";
                    break;
                case "Pasar":
                    query = "Pasar Tradisional";
                    break;
                case "Jembatan":
                    query = "Jembatan";
                    break;
                case "SPBU":
                    query = "SPBU";
                    break;
                case "RS":
                    query = "Rumah Sakit Umum Daerah";
                    break;
                case "puskesmas":
                    query = "Puskesmas";
                    break;
                case "polisi":
                    query = "Kantor Polisi";
                    break;
                case "mess":
                    query = "Mess PKK";
                    break;
                case "masjid":
                    query = "Masjid Agung Nur Addarojat";
                    break;
                case "berbak":
                    query = "Taman Nasional Berbak";
                    break;
                case "taman":
                    query = "Taman";
                    break;
                case "pantai":
                    query = "Pantai Air Hitam Laut";
                    break;
                case "RM":
                    query = "Rumah Makan";
                    break;
                case "Cafe":
                    query = "Cafe";
                    break;
                case "Masjid2":
                    query = "Masjid";
                    break;
            }
        }

        if (query != null) {
            // Searched around the regency's office, the position AboutActivity shows.
            Uri gmmIntentUri = Uri.parse("geo:-1.206458,103.790004?q=" + Uri.encode(query));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        }
        finish();
    }
}
