/*
 * Shows one article passed as intent extras from BeritaActivity: a Glide-loaded header image,
 * title, formatted date, an author and time line, and the article URL in a WebView. The activity
 * listens to its collapsing app bar. Through the isCollapsed flag it swaps between a date block
 * and a compact title block as the bar reaches or leaves full collapse. Back and up both finish
 * with the reverse shared-element transition.
 */
package com.brileno.sabaksmartcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brileno.sabaksmartcenter.R;

import app.shared.core.util.DateFormatter;

import java.util.Objects;

public class BeritaDetailActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    public FrameLayout dateBehavior;
    public LinearLayout titleAppbar;
    /**
     * Starts false. The first offset event with the bar not fully collapsed shows the date block
     * and flips it to true; full collapse then shows the title block and flips it back.
     */
    public boolean isCollapsed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berita_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Blanks both the action bar title and the collapsing toolbar title, so only the custom
        // views in the layout show text.
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle("");
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(this);

        dateBehavior = findViewById(R.id.date_behavior);
        titleAppbar = findViewById(R.id.title_appbar);
        ImageView image = findViewById(R.id.backdrop);
        TextView subtitle_on_appbar = findViewById(R.id.subtitle_on_appbar);
        TextView date = findViewById(R.id.date);
        TextView time = findViewById(R.id.time);
        TextView title = findViewById(R.id.title);

        // Retrieve data from intent
        Intent intent = getIntent();
        // The keys match those BeritaActivity puts; a missing extra arrives as null.
        String url = intent.getStringExtra("url");
        final String imagelink = intent.getStringExtra("img");
        String titlenews = intent.getStringExtra("title");
        String datenews = intent.getStringExtra("date");
        String author = intent.getStringExtra("author");

        RequestOptions requestOptions = new RequestOptions();
        RequestBuilder requestBuilder = Glide.with(this).load(imagelink).apply(requestOptions);
        // The image crossfades in when Glide finishes loading it into the backdrop.
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(image);

        subtitle_on_appbar.setText(url);
        date.setText(DateFormatter.formatDate(datenews));
        title.setText(titlenews);

        String authorText;
        // A null author drops the author segment rather than printing "null".
        if (author != null) {
            authorText = " • " + author;
        } else {
            authorText = "";
        }

        // Author "Redaksi" gives " • Redaksi • " followed by the formatted time; a null author
        // gives " • " followed by the time.
        String timeText = String.format("%s • %s", authorText, DateFormatter.formatTime(datenews));
        time.setText(timeText);

        loadWebView(url);
    }

    public final void loadWebView(String url) {
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Enables JavaScript and DOM storage, which many news pages need in order to render.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(0);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_berita, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through the same back handling.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs the reverse of the shared-element transition that BeritaActivity started.
        supportFinishAfterTransition();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Fraction of the scroll range used: with a range of 400, an offset of -400 gives 1 (fully
        // collapsed) and -200 gives 0.5.
        float per = (float) Math.abs(verticalOffset) / maxScroll;
        // Each branch toggles isCollapsed, so it fires once per crossing rather than on every
        // offset event.
        if (per == 1 && isCollapsed) {
            this.dateBehavior.setVisibility(View.GONE);
            this.titleAppbar.setVisibility(View.VISIBLE);
            isCollapsed = !isCollapsed;
        }

        if (per < 1 && !isCollapsed) {
            this.dateBehavior.setVisibility(View.VISIBLE);
            this.titleAppbar.setVisibility(View.GONE);
            isCollapsed = !isCollapsed;
        }
    }
}
