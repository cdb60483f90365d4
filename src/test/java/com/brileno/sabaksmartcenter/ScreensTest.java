/*
 * Drives the app's other screens under Robolectric: splash, intro, login, office pages, the maps
 * and web launchers, the QR scanner and the about screen. Each test builds an activity, acts on it
 * through its views or callbacks, and checks the outcome through Robolectric shadows: recorded
 * started intents, the latest toast or dialog, and isFinishing. Tests that need a launch extra go
 * through start, which names the activity explicitly and adds one string extra. Main-looper time
 * is advanced by hand where a screen posts delayed or pending work. The QR tests feed barcode
 * images generated with ZXing into the scanner's callback and decoder instead of using the camera.
 */
package com.brileno.sabaksmartcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brileno.sabaksmartcenter.activity.AboutActivity;
import com.brileno.sabaksmartcenter.activity.IntroActivity;
import com.brileno.sabaksmartcenter.activity.MapsActivity;
import com.brileno.sabaksmartcenter.activity.OPDActivity;
import com.brileno.sabaksmartcenter.activity.QrScanActivity;
import com.brileno.sabaksmartcenter.activity.SplashActivity;
import com.brileno.sabaksmartcenter.activity.WebActivity;
import com.brileno.sabaksmartcenter.ui.login.LoginActivity;
import com.brileno.sabaksmartcenter.utility.ViewPager;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.data.AltServiceLink;
import app.data.ProfileItem;
import app.data.ServiceLink;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Builds an explicit ACTION_VIEW intent for type inside the app package; a null key adds no
     * extra, while a key with a null value, as the tests pass, stores the extra with a null
     * string.
     */
    private static <T extends Activity> T start(Class<T> type, String key, String value) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.brileno.sabaksmartcenter", type.getName());
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void splashFinishesAfterSixSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(Host.findText(splash.findViewById(android.R.id.content), "Sabak Smart Center"));
        // 5900 ms leaves the splash open and another 200 ms, 6100 ms in all, finishes it, so its
        // delay falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void introShowsThreeSlidesAndDoneClosesIt() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        String[] titles = {"Selamat Datang!", "Seluruhnya Terintegrasi", "Fitur Yang Lengkap"};
        View content = intro.findViewById(android.R.id.content);
        View next = null;
        // The loop clicks the button found on the previous slide before checking the next one; the
        // first slide is checked with no click.
        for (int i = 0; i < titles.length; i++) {
            if (next != null) {
                next.performClick();
            }
            // The first fragment in the manager is taken as the slide on screen; its view holds
            // the title, the image and the description as children 0, 1 and 2.
            Fragment slide = intro.getSupportFragmentManager().getFragments().get(0);
            ViewGroup page = (ViewGroup) slide.requireView();
            TextView title = (TextView) page.getChildAt(0);
            assertEquals(titles[i], title.getText().toString());
            assertNotNull(title.getTypeface());
            assertNotNull(((ImageView) page.getChildAt(1)).getDrawable());
            assertTrue(((TextView) page.getChildAt(2)).getText().length() > 20);
            // The forward button reads "Lanjut" on the first two slides and "Selesai" on the third
            // (i == 2), while "Lewati" stays hidden on every slide.
            next = Host.findText(content, i == 2 ? "Selesai" : "Lanjut");
            assertEquals(View.VISIBLE, next.getVisibility());
            assertEquals(View.GONE, Host.findText(content, "Lewati").getVisibility());
        }
        assertFalse(intro.isFinishing());
        // Only the click on "Selesai" after the last slide finishes the activity.
        next.performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void loginRefusesAnEmptyFieldAndGreetsASignedInName() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText username = login.findViewById(R.id.username);
        EditText password = login.findViewById(R.id.password);
        Button button = login.findViewById(R.id.login);
        assertEquals("Masuk", button.getText().toString());
        // Each empty field gets its own error and keeps the screen open: first an empty username,
        // then an empty password; only with both filled does the greeting toast name the user and
        // the screen finish.
        password.setText("rahasia");
        button.performClick();
        assertNotNull(username.getError());
        assertFalse(login.isFinishing());
        username.setText("budi");
        password.setText("");
        button.performClick();
        assertNotNull(password.getError());
        assertFalse(login.isFinishing());
        password.setText("rahasia");
        button.performClick();
        assertEquals("Selamat datang, budi", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }

    @Test
    public void officePagesShowEachEntryAndOpenItsSiteAndMap() {
        // Each row holds the OPDChoose extra, the expected page count (the size of the enum behind
        // that choice), the title of the entry to look for, and that entry's website and map Uris.
        Object[][] choices = {
                {"Sekretariat", ServiceLink.values().length, ServiceLink.SEKRETARIAT_DPRD.getTitle(), ServiceLink.SEKRETARIAT_DPRD.getWebsiteUri(), ServiceLink.SEKRETARIAT_DPRD.getMapUri()},
                {"Dinas", AltServiceLink.values().length, AltServiceLink.DINAS_KESEHATAN.getTitle(), AltServiceLink.DINAS_KESEHATAN.getWebsiteUri(), AltServiceLink.DINAS_KESEHATAN.getMapUri()},
                {"Badan", ProfileItem.values().length, ProfileItem.BKPSDM.getTitle(), ProfileItem.BKPSDM.getWebsiteUri(), ProfileItem.BKPSDM.getMapsUri()},
        };
        for (Object[] choice : choices) {
            OPDActivity opd = start(OPDActivity.class, "OPDChoose", (String) choice[0]);
            ViewPager pager = opd.findViewById(R.id.viewPager);
            assertEquals(choice[1], pager.getAdapter().getCount());
            // Moving to item 1 without animation and idling the looper lets the pager attach the
            // pages around it; the wanted entry is then found among the attached children by its
            // title, not by child index.
            pager.setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            View page = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                TextView title = pager.getChildAt(i).findViewById(R.id.itemTitle);
                if (choice[2].equals(title.getText().toString())) {
                    page = pager.getChildAt(i);
                }
            }
            assertNotNull(page);
            assertNotNull(((ImageView) page.findViewById(R.id.itemImage)).getDrawable());
            assertNotNull(((ImageView) page.findViewById(R.id.itemCreativeImage)).getDrawable());
            assertTrue(((TextView) page.findViewById(R.id.itemDescription)).getText().length() > 0);

            // The title's parent is the text block; tapping the creative image hides it and a
            // second tap shows it again.
            View content = (View) page.findViewById(R.id.itemTitle).getParent();
            page.findViewById(R.id.itemCreativeImage).performClick();
            assertEquals(View.GONE, content.getVisibility());
            page.findViewById(R.id.itemCreativeImage).performClick();
            assertEquals(View.VISIBLE, content.getVisibility());

            // The web button sends the entry's site to Chrome's package and the location button
            // sends its map Uri to the Maps package, each read back in turn from the recorded
            // intents.
            page.findViewById(R.id.btn_web).performClick();
            Intent web = shadowOf(opd).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(choice[3], web.getData());
            assertEquals("com.android.chrome", web.getPackage());
            page.findViewById(R.id.btn_loc).performClick();
            Intent map = shadowOf(opd).getNextStartedActivity();
            assertEquals(choice[4], map.getData());
            assertEquals("com.google.android.apps.maps", map.getPackage());
        }
        // A missing or unknown choice leaves the pager without an adapter, so nothing is shown.
        for (String choice : new String[]{null, "Kantor"}) {
            ViewPager pager = start(OPDActivity.class, "OPDChoose", choice).findViewById(R.id.viewPager);
            assertNull(pager.getAdapter());
        }
    }

    @Test
    public void mapPlacesOpenGoogleMapsAndClose() {
        // "ATM" opens a geo Uri in the Maps package and the screen closes at once; a missing or
        // unknown choice starts nothing but still closes it.
        MapsActivity maps = start(MapsActivity.class, "MapsChoose", "ATM");
        Intent intent = shadowOf(maps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("geo:-1.206458,103.790004?q=ATM", intent.getDataString());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
        assertTrue(maps.isFinishing());
        for (String choice : new String[]{null, "Bioskop"}) {
            maps = start(MapsActivity.class, "MapsChoose", choice);
            assertNull(shadowOf(maps).getNextStartedActivity());
            assertTrue(maps.isFinishing());
        }
    }

    @Test
    public void webServicesOpenTheirAddressPreferChromeAndClose() {
        // With no Chrome activity registered, the JDIH address is opened with no package set, so
        // the system picks the browser.
        WebActivity web = start(WebActivity.class, "WebChoose", "JDIH");
        Intent intent = shadowOf(web).getNextStartedActivity();
        assertEquals("http://jdih.regency.example/", intent.getDataString());
        assertNull(intent.getPackage());
        assertTrue(web.isFinishing());

        ComponentName chrome = new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main");
        PackageManager packages = web.getPackageManager();
        // Registering a Chrome activity whose filter takes https VIEW intents makes the https site
        // address go to Chrome's package.
        shadowOf(packages).addActivityIfNotPresent(chrome);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(packages).addIntentFilterForActivity(chrome, filter);
        web = start(WebActivity.class, "WebChoose", "site");
        intent = shadowOf(web).getNextStartedActivity();
        assertEquals("https://regency.example/", intent.getDataString());
        assertEquals("com.android.chrome", intent.getPackage());

        // A missing or unknown WebChoose starts nothing, yet the screen still finishes.
        for (String choice : new String[]{null, "facebook"}) {
            web = start(WebActivity.class, "WebChoose", choice);
            assertNull(shadowOf(web).getNextStartedActivity());
            assertTrue(web.isFinishing());
        }
    }

    /**
     * Encodes text as a 200×200 barcode, paints its set modules black and the rest white as ARGB
     * pixels, and decodes that with ZXing to get a real Result; it is wrapped with no source
     * image, as the scanner callback would receive it.
     */
    private static BarcodeResult scan(BarcodeFormat format, String text) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, 200, 200);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        RGBLuminanceSource image = new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels);
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(image)));
        return new BarcodeResult(result, null);
    }

    @Test
    public void qrScanAsksForTheCameraAndOpensAScannedAddressOnce() throws Exception {
        // the host's media player plays any sound (the beep)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The controller is kept so the screen can be paused and resumed later in the test.
        ActivityController<QrScanActivity> screen = Robolectric.buildActivity(QrScanActivity.class).setup();
        QrScanActivity qr = screen.get();
        String[] asked = shadowOf(qr).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // Sending a denial for request code 200 shows the denial toast and a rationale dialog.
        qr.onRequestPermissionsResult(200, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Akses Kamera Ditolak", ShadowToast.getTextOfLatestToast());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rationale.isShowing());
        while (shadowOf(qr).getNextStartedActivity() != null) {
            // the permission requests
        }
        // a denial is not asked again on resume; the rationale's OK asks again
        Object request = shadowOf(qr).getLastRequestedPermission();
        // Because the last recorded request is still the same object after a resume, no new
        // permission request was made.
        screen.pause().resume();
        assertSame(request, shadowOf(qr).getLastRequestedPermission());
        // The looper is idled after the click so the new permission request is made before the
        // check.
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(request, shadowOf(qr).getLastRequestedPermission());

        TextView status = qr.scannerView.getStatusView();
        // A Code 39 result that is not an address is only shown in the status line; nothing is
        // started and the screen stays open.
        qr.scanCallback.barcodeResult(scan(BarcodeFormat.CODE_39, "SABAK 2026"));
        assertEquals("Hasil scan : SABAK 2026", status.getText().toString());
        assertNull(shadowOf(qr).getNextStartedActivity());
        assertFalse(qr.isFinishing());

        BarcodeResult address = scan(BarcodeFormat.QR_CODE, "https://regency.example/layanan");
        // A QR result holding an https address opens it with a VIEW intent and finishes the
        // screen; delivering the same result a second time starts nothing.
        qr.scanCallback.barcodeResult(address);
        assertEquals("Hasil scan : https://regency.example/layanan", status.getText().toString());
        Intent browser = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://regency.example/layanan", browser.getDataString());
        assertTrue(qr.isFinishing());
        qr.scanCallback.barcodeResult(address);
        assertNull(shadowOf(qr).getNextStartedActivity());

        // only QR and Code 39 are decoded
        com.journeyapps.barcodescanner.Decoder decoder = qr.scannerView.getBarcodeView().getDecoderFactory().createDecoder(new HashMap<>());
        assertNotNull(decoder.decode(luminance(BarcodeFormat.QR_CODE, "QR")));
        assertNull(decoder.decode(luminance(BarcodeFormat.CODE_128, "CODE128")));
    }

    @Test
    public void qrScanOpensAnAddressWithoutOrWithAnUpperCaseSchemeOverHttp() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        QrScanActivity qr = Robolectric.buildActivity(QrScanActivity.class).setup().get();
        qr.scanCallback.barcodeResult(scan(BarcodeFormat.QR_CODE, "regency.example/layanan"));
        qr.scanCallback.barcodeResult(scan(BarcodeFormat.QR_CODE, "HTTPS://REGENCY.EXAMPLE/LAYANAN"));
        List<String> opened = new ArrayList<>();
        // Draining the recorded intents and keeping only VIEW actions leaves out the permission
        // request intents, which Robolectric also records.
        for (Intent next; (next = shadowOf(qr).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                opened.add(next.getDataString());
            }
        }
        // the latest first
        assertEquals(Arrays.asList("https://REGENCY.EXAMPLE/LAYANAN", "http://regency.example/layanan"), opened);
    }

    /**
     * Builds a 300×120 grayscale frame, 0 for set modules and 255 otherwise, and wraps the whole
     * frame, not flipped, as a PlanarYUVLuminanceSource; this wide, short shape also fits
     * one-dimensional codes such as Code 128.
     */
    private static com.google.zxing.LuminanceSource luminance(BarcodeFormat format, String text) throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, 300, 120);
        byte[] pixels = new byte[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return new com.google.zxing.PlanarYUVLuminanceSource(pixels, matrix.getWidth(), matrix.getHeight(), 0, 0,
                matrix.getWidth(), matrix.getHeight(), false);
    }

    @Test
    public void aboutHoldsTheMapAndItsContactButtonOpensInstagram() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The map is a SupportMapFragment held in the R.id.map container, and the contact button
        // opens WebActivity with the WebChoose key that WebActivity reads.
        assertTrue(about.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        about.findViewById(R.id.contact_button).performClick();
        Intent contact = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("igdiskominfo", contact.getStringExtra("WebChoose"));
    }
}
