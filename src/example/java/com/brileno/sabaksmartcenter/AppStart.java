package com.brileno.sabaksmartcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brileno.sabaksmartcenter.activity.BerandaFragment;
import com.brileno.sabaksmartcenter.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.newsapi.NewsApiStandIn;

/**
 * Starts the app under Robolectric, its host here: the news API stand-in runs on this machine,
 * the app's base-address setting points at it, and MainActivity is launched as the launcher
 * does. Prints what the home screen shows and writes it to target/home.png.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        try (NewsApiStandIn api = new NewsApiStandIn()) {
            Host.pointApiAt(api.baseUrl());
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            BerandaFragment home = (BerandaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            Host.waitFor(() -> home.beritaRecyclerView.getChildCount() > 0);

            System.out.println("== Menu");
            print(home.menuRecyclerView, R.id.itemNameTextView);
            System.out.println("== Berita");
            print(home.beritaRecyclerView, R.id.title);

            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Screen written to " + png.getAbsolutePath());
        }
    }

    private static void print(RecyclerView list, int textId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(textId)).getText());
        }
    }
}
