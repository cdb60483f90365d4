/*
 * Opens one fixed web address in a Custom Tab, chosen by the "WebChoose" extra, and then closes
 * itself without showing a layout. The tab's look is set on a CustomTabsIntent.Builder, and the
 * extra selects the data Uri. When an activity from the com.android.chrome package can handle the
 * intent, the intent is tied to that package. A missing or unknown extra leaves no Uri, so nothing
 * is launched and the activity just finishes.
 */
package com.brileno.sabaksmartcenter.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.brileno.sabaksmartcenter.R;

import java.util.List;

public final class WebActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent anotherCustomTab;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar takes colorAccent, and a share entry, the page title and a URL bar that
        // hides on scroll are switched on before build turns these options into extras on the
        // intent.
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorAccent));
        builder.addDefaultShareMenuItem();
        builder.setShowTitle(true);
        builder.enableUrlBarHiding();
        CustomTabsIntent customTabsIntent = builder.build();
        // anotherCustomTab is the same Intent object that launchUrl later starts, so the setData
        // and setPackage calls on it change what is launched.
        anotherCustomTab = customTabsIntent.intent;

        String msg = getIntent().getStringExtra("WebChoose");

        // A null extra skips the switch, because a switch on a null String would throw.
        if (msg != null) {

            // Each key sets one address, and keys match case-sensitively, so "jdih" would not
            // select the "JDIH" entry.
            switch (msg) {
                case "site":
                    anotherCustomTab.setData(Uri.parse("https://regency.example/"));

                    break;
                case "email":
                    anotherCustomTab.setData(Uri.parse("https://mail.regency.example/"));
                    break;
                case "ppid":
                    anotherCustomTab.setData(Uri.parse("http://ppid.regency.example/"));
                    break;
                case "JDIH":
                    anotherCustomTab.setData(Uri.parse("http://jdih.regency.example/"));
                    break;
                case "lpse":
                    anotherCustomTab.setData(Uri.parse("http://lpse.regency.example/"));
                    break;
                case "sipbima":
                    anotherCustomTab.setData(Uri.parse("http://sipbima.regency.example/"));
                    break;
                case "sabak":
                    anotherCustomTab.setData(Uri.parse("http://surat.regency.example/"));
                    break;
                case "isikhnas":
                    anotherCustomTab.setData(Uri.parse("http://isikhnas.com/"));
                    break;
                case "lhkpn":
                    anotherCustomTab.setData(Uri.parse("http://elhkpn.kpk.go.id/"));
                    break;
                case "simpatda":
                    anotherCustomTab.setData(Uri.parse("http://simpatda.regency.example/"));
                    break;
                case "sipkd":
                    anotherCustomTab.setData(Uri.parse("http://sipkd.regency.example/"));
                    break;
                case "sippd":
                    anotherCustomTab.setData(Uri.parse("http://sippd.regency.example/"));
                    break;
                case "simluhtan":
                    anotherCustomTab.setData(Uri.parse("https://app2.pertanian.go.id/simluh2014/"));
                    break;
                case "krisna":
                    anotherCustomTab.setData(Uri.parse("http://krisna.systems/"));
                    break;
                case "sipadi":
                    anotherCustomTab.setData(Uri.parse("http://sipadi.regency.example/"));
                    break;
                case "panel":
                    anotherCustomTab.setData(Uri.parse("http://panelhargabkp.pertanian.go.id/2016/"));
                    break;
                case "igdiskominfo":
                    anotherCustomTab.setData(Uri.parse("https://www.instagram.com/example_regency_office/"));
                    break;
                case "sipm":
                    anotherCustomTab.setData(Uri.parse("http://sipm.regency.example/"));
                    break;
                case "sipd":
                    anotherCustomTab.setData(Uri.parse("https://sipd.kemendagri.go.id/"));
                    break;
                case "sadu":
                    anotherCustomTab.setData(Uri.parse("http://sadu.regency.example/"));
                    break;
                case "pam":
                    anotherCustomTab.setData(Uri.parse("http://pam.regency.example/"));
                    break;
                case "siola":
                    anotherCustomTab.setData(Uri.parse("https://ula.kemendagri.go.id/"));
                    break;
                case "siput":
                    anotherCustomTab.setData(Uri.parse("http://siput.regency.example/"));
                    break;
                case "sirup":
                    anotherCustomTab.setData(Uri.parse("https://sirup.lkpp.go.id/"));
                    break;
                case "kinerja":
                    anotherCustomTab.setData(Uri.parse("http://kinerja.regency.example/"));
                    break;
                case "tepra":
                    anotherCustomTab.setData(Uri.parse("https://monev.lkpp.go.id/"));
                    break;
                case "sipaten":
                    anotherCustomTab.setData(Uri.parse("http://sipaten.regency.example/"));
                    break;
            }
        }

        // Prefer Chrome when it is among the apps that can open the intent
        List<ResolveInfo> pkgAppsList = getPackageManager().queryIntentActivities(
                anotherCustomTab,
                PackageManager.MATCH_DEFAULT_ONLY
        );
        // The query runs after the data is set, so it lists the apps that can open that address;
        // MATCH_DEFAULT_ONLY limits the list to activities that accept the default category, as
        // startActivity requires.
        for (ResolveInfo info : pkgAppsList) {
            // The match is by package name only; if no listed app has this package, no package is
            // set and the system picks the handler, which may mean a chooser.
            if (TextUtils.equals(info.activityInfo.packageName, "com.android.chrome")) {
                anotherCustomTab.setPackage("com.android.chrome");
            }
        }

        // and launch the desired Url with CustomTabsIntent
        Uri dataUri = anotherCustomTab.getData();
        // Only a selected address is launched, and an unknown key goes straight to finish with
        // nothing shown.
        if (dataUri != null) {
            customTabsIntent.launchUrl(this, dataUri);
        }
        // finish runs right after the launch, so this activity, which has no content view, does
        // not stay behind the tab when the user goes back.
        finish();
    }
}
