/*
 * Shows the opening layout and closes itself about six seconds later: the first handler waits 5000
 * ms and then posts finish with a further 1000 ms delay.
 */
package com.brileno.sabaksmartcenter.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.brileno.sabaksmartcenter.R;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opening);
        final Handler handler = new Handler();
        handler.postDelayed(() -> new Handler().postDelayed(this::finish, 1000), 5000);
    }
}
