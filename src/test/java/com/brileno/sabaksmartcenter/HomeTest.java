/*
 * Robolectric tests that launch MainActivity as the launcher does, with a news API rule behind it,
 * and check the home screen, its navigation, menus, news list, error states and update prompt.
 * Most tests drain the queue of started activities right after launch, so later assertions only
 * see intents caused by their own clicks. Intents are read through started(), which empties the
 * queue each time. startedClass() also demands exactly one start.
 */
package com.brileno.sabaksmartcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brileno.sabaksmartcenter.activity.AboutActivity;
import com.brileno.sabaksmartcenter.activity.BerandaFragment;
import com.brileno.sabaksmartcenter.activity.BeritaActivity;
import com.brileno.sabaksmartcenter.activity.BeritaDetailActivity;
import com.brileno.sabaksmartcenter.activity.IntroActivity;
import com.brileno.sabaksmartcenter.activity.MainActivity;
import com.brileno.sabaksmartcenter.activity.MenuFragment;
import com.brileno.sabaksmartcenter.activity.OPDActivity;
import com.brileno.sabaksmartcenter.activity.QrScanActivity;
import com.brileno.sabaksmartcenter.activity.SplashActivity;
import com.brileno.sabaksmartcenter.activity.WebActivity;
import com.brileno.sabaksmartcenter.ui.login.LoginActivity;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.InfiniteViewPager;
import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.onesignal.OneSignal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.MenuData;
import app.home.adapter.HomeMenuAdapter;
import app.shared.core.model.HomeMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A fresh rule per test; its api field is used again by the error test to restore the working
     * base address.
     */
    @Rule
    public final Host.NewsApi news = new Host.NewsApi();

    private static MainActivity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives the activity through create, start, resume and visible, so views and
        // fragments exist on return.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** The activities started since the last call, in order. */
    private static List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        Intent intent;
        // Each getNextStartedActivity call removes the intent it returns, so the loop empties the
        // queue and the next call sees only newer starts.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            intents.add(intent);
        }
        return intents;
    }

    private static String startedClass() {
        List<Intent> intents = started();
        // Fails when a click started nothing or more than one activity, not only when it started
        // the wrong one.
        assertEquals(1, intents.size());
        return intents.get(0).getComponent().getClassName();
    }

    private static BerandaFragment home(MainActivity activity) {
        // The cast fails once content_frame holds a MenuFragment instead of the home fragment.
        return (BerandaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void launchOpensSplashThenHomeWithToolbarBarPushAndIntroOnce() throws Exception {
        MainActivity activity = launch();
        // Every poll drains the queue, so the splash intent and any others before IntroActivity
        // are thrown away while waiting for it.
        Host.waitFor(() -> started().stream().anyMatch(i -> i.getComponent().getClassName().equals(IntroActivity.class.getName())));
        assertNotNull(home(activity));
        assertEquals("Beranda", ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.bottomNavigationView)).getChildCount());
        // The default here is true, so false proves the first launch wrote the flag.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("firstStart", true));

        Field builder = OneSignal.class.getDeclaredField("mInitBuilder");
        builder.setAccessible(true);
        Field display = OneSignal.Builder.class.getDeclaredField("mDisplayOption");
        display.setAccessible(true);
        // get(null) because mInitBuilder is static. The nested read checks that OneSignal was set
        // up to show notifications while the app is in focus.
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, display.get(builder.get(null)));

        launch();
        // The pause gives background work time to post. idle then runs what was posted on the main
        // looper before the queue is read.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Intent> second = started();
        assertEquals(SplashActivity.class.getName(), second.get(0).getComponent().getClassName());
        // A second launch starts only the splash, so the intro is shown once per install.
        assertEquals(1, second.size());
    }

    @Test
    public void bottomNavigationOpensHomeLoginAndWebsite() {
        MainActivity activity = launch();
        started();
        BubbleNavigationLinearView bar = activity.findViewById(R.id.bottomNavigationView);
        // Child 1 opens login without leaving home and is left activated.
        bar.getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass());
        assertTrue(bar.getChildAt(1).isActivated());
        bar.getChildAt(2).performClick();
        List<Intent> web = started();
        assertEquals(WebActivity.class.getName(), web.get(0).getComponent().getClassName());
        // The website item reuses WebActivity with the "site" key.
        assertEquals("site", web.get(0).getStringExtra("WebChoose"));
        Fragment before = home(activity);
        bar.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Tapping child 0 replaces the fragment with a new home instance; idle lets the
        // transaction commit first.
        assertNotSame(before, home(activity));
        assertNotNull(home(activity));
    }

    @Test
    public void homeShowsBannersAndItsButtonsOpenScreens() {
        MainActivity activity = launch();
        started();
        BerandaFragment home = home(activity);
        InfiniteViewPager pager = home.sliderLayout.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // getRealCount is the number of banners, not the inflated count the infinite adapter
        // reports for wrapping.
        assertEquals(3, ((InfinitePagerAdapter) pager.getAdapter()).getRealCount());

        activity.findViewById(R.id.qr_button).performClick();
        assertEquals(QrScanActivity.class.getName(), startedClass());
        activity.findViewById(R.id.about_button).performClick();
        assertEquals(AboutActivity.class.getName(), startedClass());
        activity.findViewById(R.id.berita_button).performClick();
        assertEquals(BeritaActivity.class.getName(), startedClass());
    }

    @Test
    public void homeMenuGridShowsEightIconsAndOpensTheCategory() throws Exception {
        MainActivity activity = launch();
        RecyclerView grid = home(activity).menuRecyclerView;
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<HomeMenuItem> menus = MenuData.getGovernmentMenus();
        assertEquals(8, grid.getAdapter().getItemCount());
        Host.waitFor(() -> {
            for (int i = 0; i < 8; i++) {
                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
                // Glide loads the icons asynchronously. Until a BitmapDrawable is present a holder
                // still shows its placeholder, so the loop waits for all eight.
                if (holder == null || !(((HomeMenuAdapter.HomeMenuViewHolder) holder).imageView.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
            }
            return true;
        });
        for (int i = 0; i < 8; i++) {
            HomeMenuAdapter.HomeMenuViewHolder holder = (HomeMenuAdapter.HomeMenuViewHolder) grid.findViewHolderForAdapterPosition(i);
            // Labels must follow the order of the government catalogue, position by position.
            assertEquals(menus.get(i).name, holder.nameView.getText().toString());
        }
        ((HomeMenuAdapter.HomeMenuViewHolder) grid.findViewHolderForAdapterPosition(6)).imageView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof MenuFragment);
        // The seventh entry, at position 6, opens the category whose routing key is "fasilitas".
        assertEquals("fasilitas", shown.requireArguments().getString("message"));
    }

    @Test
    public void everyCategoryEntryOpensWhatItsLabelNames() {
        MainActivity activity = launch();
        for (String message : Arrays.asList("opd", "pelpublik", "apponline", "bisnis", "lapor", "appbersama", "fasilitas", "wisata")) {
            MenuFragment fragment = new MenuFragment();
            Bundle args = new Bundle();
            args.putString("message", message);
            fragment.setArguments(args);
            // commitNow makes the fragment's views exist before the grid is read; started() then
            // drops anything the swap started.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
            started();
            assertEquals(2, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).getSpanCount());
            for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
                // Holders are created and bound by hand, so every item is checked, including ones
                // a laid-out grid would not have on screen.
                HomeMenuAdapter.HomeMenuViewHolder holder = (HomeMenuAdapter.HomeMenuViewHolder) fragment.adapter.onCreateViewHolder(fragment.recyclerView, 0);
                fragment.adapter.onBindViewHolder(holder, i);
                holder.imageView.performClick();
                List<Intent> intents = started();
                // The item name is the failure message, pointing at the entry that started nothing
                // or too much.
                assertEquals(fragment.items.get(i).name, 1, intents.size());
                Intent intent = intents.get(0);
                String kind = intent.getComponent().getShortClassName();
                // Each target reads its own key, as MapsActivity reads "MapsChoose", so the extra
                // to check follows from the class started.
                String extra = kind.endsWith("OPDActivity") ? "OPDChoose" : kind.endsWith("MapsActivity") ? "MapsChoose" : "WebChoose";
                assertNotNull(fragment.items.get(i).name, intent.getStringExtra(extra));
            }
            // The about link must work under every category, so it is checked once per round.
            activity.findViewById(R.id.about_info).performClick();
            assertEquals(AboutActivity.class.getName(), startedClass());
        }
    }

    @Test
    public void homeNewsListsTheApiItemsAndOpensTheDetail() throws Exception {
        MainActivity activity = launch();
        started();
        BerandaFragment home = home(activity);
        // Waits for the adapter and exactly four rows, the number of items the news rule's API
        // gives.
        Host.waitFor(() -> home.beritaRecyclerView.getAdapter() != null && home.beritaRecyclerView.getChildCount() == 4);
        View row = home.beritaRecyclerView.getChildAt(1);
        assertEquals("Vaksinasi Gratis di Seluruh Puskesmas", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Dinas Kesehatan", ((TextView) row.findViewById(R.id.author)).getText().toString());
        // The date extra is 2026-12-16T02:15:00Z, so "02:15" is its UTC hour and matches
        // formatTime only in a UTC time zone.
        assertEquals(" \u2022 02:15", ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals("16 Desember 2026", ((TextView) row.findViewById(R.id.publishedAt)).getText().toString());
        assertEquals(View.VISIBLE, home.topHeadlinesText.getVisibility());

        row.performClick();
        Intent detail = started().get(0);
        assertEquals(BeritaDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://regency.example/berita/vaksinasi-gratis", detail.getStringExtra("url"));
        // The detail screen gets the raw timestamp, not the formatted date.
        assertEquals("2026-12-16T02:15:00Z", detail.getStringExtra("date"));
        assertEquals("https://regency.example/images/vaksinasi.jpg", detail.getStringExtra("img"));
    }

    @Test
    public void homeNewsErrorsShowTheirTextAndRetryReloads() throws Exception {
        MainActivity activity = launch();
        BerandaFragment home = home(activity);
        Host.waitFor(() -> home.beritaList.size() == 4);
        // Each row pairs the error title with a part of the message for the failing API at the
        // same index; the fourth, a network failure, gets its own title.
        String[][] expected = {
                {"Tidak ada hasil", "404 not found"}, {"Tidak ada hasil", "500 server broken"},
                {"Tidak ada hasil", "unknown error"}, {"Oops..", "Jaringan tidak terdeteksi"}};
        // try-with-resources closes the failing endpoints once all four cases have run.
        try (Host.FailingApis failing = new Host.FailingApis(news.api)) {
            for (int i = 0; i < expected.length; i++) {
                Host.pointApiAt(failing.urls.get(i));
                home.onRefresh();
                Host.waitFor(() -> home.errorLayout.getVisibility() == View.VISIBLE);
                assertEquals(expected[i][0], home.errorTitle.getText().toString());
                assertTrue(home.errorMessage.getText().toString().contains(expected[i][1]));
                // The headline label is hidden, not removed, while an error is shown.
                assertEquals(View.INVISIBLE, home.topHeadlinesText.getVisibility());
            }
        }
        // The base address must point back at the working API before retrying, or the retry would
        // fail again.
        Host.pointApiAt(news.api.baseUrl());
        ((Button) activity.findViewById(R.id.btnRetry)).performClick();
        Host.waitFor(() -> home.errorLayout.getVisibility() == View.GONE && home.beritaRecyclerView.getChildCount() == 4);
    }

    @Test
    public void downloadedUpdateShowsRestartSnackbarThatCompletesIt() {
        MainActivity activity = launch();
        FakeAppUpdateManager store = new FakeAppUpdateManager(activity);
        // The fake replaces the manager on the activity, and the activity's own listener is
        // registered, so download events reach the real UI code.
        activity.appUpdateManager = store;
        store.registerListener(activity.updateListener);
        // Version code 2 is offered as an available update.
        store.setUpdateAvailable(2);
        // what setupAppUpdate does with the manager it makes for itself
        store.startUpdateFlowForResult(store.getAppUpdateInfo().getResult(), 0, activity, 999);
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        // The listener's snackbar work is posted, so idle runs it before the view search.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View restart = Host.findText(activity.getWindow().getDecorView(), "Restart");
        assertNotNull(restart);
        restart.performClick();
        // The install splash becomes visible in the fake only when the update is completed, so
        // this proves the Restart action completed it.
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void menuDataCataloguesParseInOrder() {
        // Each row gives a catalogue, its size, its first name and its last name; the one-item
        // complaint list has the same first and last.
        Object[][] catalogues = {
                {MenuData.getGovernmentMenus(), 8, "Instansi (OPD)", "Aplikasi Bersama"},
                {MenuData.getOfficeMenus(), 3, "Daftar Sekretariat", "Daftar Badan"},
                {MenuData.getSystemMenus(), 11, "SIPD (Sistem Informasi Pembangunan Daerah)", "SIMLUHTAN (Sistem Informasi Manajemen Penyuluhan Pertanian)"},
                {MenuData.getApplicationMenus(), 10, "e-Mail Kabupaten Contoh", "Aplikasi PAM"},
                {MenuData.getMarketMenus(), 3, "SIPADI (Sistem Informasi Pasar Digital)", "Cafe"},
                {MenuData.getFacilityMenus(), 6, "Pelabuhan Laut", "SPBU"},
                {MenuData.getComplaintMenus(), 1, "SIPUT (Sistem Informasi Pengaduan Terpadu)", "SIPUT (Sistem Informasi Pengaduan Terpadu)"},
                {MenuData.getPublicServiceMenus(), 6, "Rumah Sakit Umum Daerah (RSUD) Kabupaten Contoh", "JDIH (Jaringan Dokumentasi dan Informasi Hukum)"},
                {MenuData.getTourismMenus(), 4, "Masjid Agung - Nur Addarojat Sabak", "Pantai Air Hitam Laut"},
        };
        for (Object[] c : catalogues) {
            @SuppressWarnings("unchecked")
            List<HomeMenuItem> items = (List<HomeMenuItem>) c[0];
            // Both sides are boxed Integers, so assertEquals compares values, not references.
            assertEquals(c[1], items.size());
            assertEquals(c[2], items.get(0).name);
            assertEquals(c[3], items.get(items.size() - 1).name);
            for (HomeMenuItem item : items) {
                // Every item needs an image name; the item's name labels the failure.
                assertNotNull(item.name, item.imageName);
            }
        }
    }
}
