/*
 * Exercises the news list and detail screens and the date formatter under Robolectric, against the
 * local news API that the NewsApi rule starts before each test and points the app at. The list
 * tests build BeritaActivity and then call Host.waitFor, which runs the main looper so Retrofit's
 * callbacks reach the activity before the test checks beritaList, the adapter or the error views.
 * The error test points the API client at each failing address in turn and must point it back at
 * the working server before retrying, so the order of the pointApiAt calls matters. The detail and
 * formatter tests make no network calls and rely on the rule's UTC default zone for their expected
 * dates and times.
 */
package com.brileno.sabaksmartcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;

import com.brileno.sabaksmartcenter.activity.BeritaActivity;
import com.brileno.sabaksmartcenter.activity.BeritaDetailActivity;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.shared.core.util.DateFormatter;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * The rule's before() sets the default time zone to UTC, starts a new server and resets
     * ApiClient.retrofit for every test, so no Retrofit client or base address carries over
     * between tests.
     */
    @Rule
    public final Host.NewsApi news = new Host.NewsApi();

    /**
     * Reads the title from the data list behind the adapter, not from a rendered row, so it
     * reflects a search result as soon as the list changes, before any relayout.
     */
    private static String title(BeritaActivity activity, int position) {
        return activity.beritaList.get(position).getTitle();
    }

    @Test
    public void newsListSearchesRefreshesAndOpensTheDetail() throws Exception {
        BeritaActivity activity = Robolectric.buildActivity(BeritaActivity.class).setup().get();
        // Both conditions are needed: getChildAt(0) below returns null until the RecyclerView has
        // an adapter and has bound at least one row.
        Host.waitFor(() -> activity.recyclerView.getAdapter() != null && activity.recyclerView.getChildCount() > 0);
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("Bupati Resmikan Jembatan Baru di Kecamatan Sabak",
                ((TextView) activity.recyclerView.getChildAt(0).findViewById(R.id.title)).getText().toString());

        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // A two-letter query is refused with a toast, while "ERA" has three letters, so it is sent
        // and later cuts the list from four items to the two that match.
        search.setQuery("ab", true);
        assertEquals("Type more than two letters!", ShadowToast.getTextOfLatestToast());
        search.setQuery("ERA", true);
        Host.waitFor(() -> activity.beritaList.size() == 2);
        // matched in title or description whatever the case, newest first
        assertEquals("Pendaftaran Beasiswa Daerah Dibuka", title(activity, 0));
        assertEquals("Festival Budaya Pantai Air Hitam Laut", title(activity, 1));

        // The wait on the list size comes first because the list is refilled before the
        // RecyclerView lays out its rows again, and the click below needs a laid-out row.
        activity.onRefresh();
        Host.waitFor(() -> activity.beritaList.size() == 4);
        Host.waitFor(() -> activity.recyclerView.getChildCount() > 0);
        activity.recyclerView.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, so the extras that the
        // detail screen would receive can be read here.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BeritaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Bupati Resmikan Jembatan Baru di Kecamatan Sabak", detail.getStringExtra("title"));
        assertEquals("Diskominfo", detail.getStringExtra("author"));
    }

    @Test
    public void newsListErrorsShowTheirTextAndRetryReloadsTheFeed() throws Exception {
        BeritaActivity activity = Robolectric.buildActivity(BeritaActivity.class).setup().get();
        // Loading the full feed first lets the final check show that four items are still there
        // after every error branch.
        Host.waitFor(() -> activity.beritaList.size() == 4);
        // Each pair holds the error title and the text the message must begin or end with, in the
        // order of FailingApis.urls: a 404 from a path under the working server, a 500, a 503 that
        // falls to "unknown error", and a refused connection on a port that is closed again.
        String[][] expected = {
                {"No Result", "404 not found"}, {"No Result", "500 server broken"},
                {"No Result", "unknown error"}, {"Oops..", "Network failure, Please Try Again\njava.net.ConnectException"}};
        // The try-with-resources stops the 500 and 503 servers after the loop; pointApiAt resets
        // ApiClient.retrofit, so each requestBerita call builds a client for the new base address.
        try (Host.FailingApis failing = new Host.FailingApis(news.api)) {
            for (int i = 0; i < expected.length; i++) {
                Host.pointApiAt(failing.urls.get(i));
                activity.requestBerita("dinas");
                Host.waitFor(() -> activity.errorLayout.getVisibility() == View.VISIBLE);
                assertEquals(expected[i][0], activity.errorTitle.getText().toString());
                // The check passes if the message begins or ends with the expected text, so extra
                // wording the app adds on either side does not fail it.
                assertTrue(activity.errorMessage.getText().toString().startsWith(expected[i][1])
                        || activity.errorMessage.getText().toString().endsWith(expected[i][1]));
                assertEquals(View.INVISIBLE, activity.topHeadlines.getVisibility());
            }
        }
        // Without pointing back at the working server, the retry would still go to the closed port
        // and show the error again.
        Host.pointApiAt(news.api.baseUrl());
        activity.retryButton.performClick();
        // only a successful answer shows the top headlines again; the error branches never empty the list
        Host.waitFor(() -> activity.topHeadlines.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.errorLayout.getVisibility());
        assertEquals(4, activity.beritaList.size());
    }

    /**
     * Builds the detail screen from an intent carrying the same extras a list click puts on it;
     * author may be null to test the time line without an author.
     */
    private static BeritaDetailActivity detail(String author) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName("com.brileno.sabaksmartcenter", BeritaDetailActivity.class.getName())
                .putExtra("url", "https://regency.example/berita/vaksinasi-gratis")
                .putExtra("title", "Vaksinasi Gratis di Seluruh Puskesmas")
                .putExtra("img", "https://regency.example/images/vaksinasi.jpg")
                .putExtra("date", "2026-12-16T02:15:00Z")
                .putExtra("author", author);
        return Robolectric.buildActivity(BeritaDetailActivity.class, intent).setup().get();
    }

    private static String text(BeritaDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newsDetailShowsTheArticleAndSwapsTheAppBarViews() {
        BeritaDetailActivity activity = detail("Dinas Kesehatan");
        assertEquals("Vaksinasi Gratis di Seluruh Puskesmas", text(activity, R.id.title));
        // The date extra is 02:15 UTC and the rule makes UTC the default zone, so the day stays
        // the 16th.
        assertEquals("16 Desember 2026", text(activity, R.id.date));
        // The time line is a separator, the author, another separator and the time.
        assertEquals(" • Dinas Kesehatan • 02:15", text(activity, R.id.time));
        assertEquals("https://regency.example/berita/vaksinasi-gratis", text(activity, R.id.subtitle_on_appbar));
        assertEquals("https://regency.example/berita/vaksinasi-gratis",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        AppBarLayout appBar = activity.findViewById(R.id.appbar);
        // Offset 0 is fully expanded and the full negative scroll range is fully collapsed, where
        // the date block hides and the app bar shows the title; -1 is just short of expanded and
        // already counts as not collapsed, so the two views swap back.
        activity.onOffsetChanged(appBar, 0);
        assertEquals(View.VISIBLE, activity.dateBehavior.getVisibility());
        activity.onOffsetChanged(appBar, -appBar.getTotalScrollRange());
        assertEquals(View.GONE, activity.dateBehavior.getVisibility());
        assertEquals(View.VISIBLE, activity.titleAppbar.getVisibility());
        activity.onOffsetChanged(appBar, -1);
        assertEquals(View.VISIBLE, activity.dateBehavior.getVisibility());
        assertEquals(View.GONE, activity.titleAppbar.getVisibility());

        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());

        // With a null author, both the author and its separator are left out, so only the
        // separator and the time remain.
        assertEquals(" • 02:15", text(detail(null), R.id.time));
    }

    @Test
    public void dateFormatterFormatsTimestampsAndKeepsWhatItCannotParse() {
        assertEquals("16 Desember 2026", DateFormatter.formatDate("2026-12-16T08:30:00Z"));
        assertEquals("08:30", DateFormatter.formatTime("2026-12-16T08:30:00Z"));
        // Worked example: 05:00 at +07:00 on 1 January is 22:00 UTC on 31 December 2026, so both
        // the day and the year go back, and the time reads 22:00.
        assertEquals("31 Desember 2026", DateFormatter.formatDate("2027-01-01T05:00:00+07:00"));
        assertEquals("22:00", DateFormatter.formatTime("2027-01-01T05:00:00+07:00"));
        // A value that cannot be parsed is returned as it is, and a null time gives an empty
        // string.
        assertEquals("kemarin", DateFormatter.formatDate("kemarin"));
        assertEquals("", DateFormatter.formatTime(null));
        // update() refreshes what getToday returns, and the result is compared with today's date
        // formatted here in the same yyyy-MM-dd pattern.
        DateFormatter.update();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), DateFormatter.getToday());
    }
}
