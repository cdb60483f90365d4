/*
 * Opens a pager of offices for the group named in the "OPDChoose" extra. "Sekretariat", "Dinas"
 * and "Badan" each get their own adapter, which is handed to the custom ViewPager in the layout
 * through setViewPagerAdapter. A missing or unknown extra leaves the pager without an adapter.
 */
package com.brileno.sabaksmartcenter.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.home.adapter.AltItemAdapter;
import app.home.adapter.ItemAdapter;
import app.home.adapter.ProfileInfoPagerAdapter;

import com.brileno.sabaksmartcenter.R;
import com.brileno.sabaksmartcenter.utility.ViewPager;

public final class OPDActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opd);
        // Show the pager adapter for the chosen group of offices

        String msg = getIntent().getStringExtra("OPDChoose");

        if (msg != null){
            switch (msg) {
                case "Sekretariat":
                    // The pager is looked up inside each case; the variable declared in this first
                    // case is shared by the later cases, which only reassign it.
                    ViewPager viewPager = findViewById(R.id.viewPager);
                    viewPager.setViewPagerAdapter(new ItemAdapter(this));
                    break;
                case "Dinas":
                    viewPager = findViewById(R.id.viewPager);
                    viewPager.setViewPagerAdapter(new AltItemAdapter(this));
                    break;
                case "Badan":
                    viewPager = findViewById(R.id.viewPager);
                    viewPager.setViewPagerAdapter(new ProfileInfoPagerAdapter(this));
                    break;

                default:
                    break;
            }
        }

    }
}
