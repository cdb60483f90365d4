/*
 * Builds a three-slide onboarding screen on the AppIntro2 library. Each slide is a SliderPage with
 * its own text, image, font and colors, and slides are added in display order. The skip button is
 * hidden and the progress button is enabled, so the user steps through to the last slide and
 * presses done. That finishes this activity and returns to the screen that launched it;
 * MainActivity starts it only on first launch.
 */
package com.brileno.sabaksmartcenter.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;
import com.brileno.sabaksmartcenter.R;

public final class IntroActivity extends AppIntro2 {


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SliderPage page = new SliderPage();
    page.setTitle("Selamat Datang!");
    page.setDescription("Sabak Smart Center ini adalah layanan portal terintegrasi untuk publik dari Pemerintah Kabupaten Wiramandala.");
    page.setTitleTypefaceFontRes(R.font.ubuntu_l);
    page.setDescTypefaceFontRes(R.font.ubuntu_l);
    page.setTitleColor(Color.parseColor("#63707e"));
    page.setDescColor(Color.parseColor("#93b5b3"));
    page.setBgColor(Color.parseColor("#f2f6f5"));
    page.setImageDrawable(R.drawable.slider1);
    // addSlide order is display order, so this page is shown first.
    this.addSlide(AppIntroFragment.newInstance(page));
    SliderPage page1 = new SliderPage();
    page1.setTitle("Seluruhnya Terintegrasi");
    page1.setDescription("SSC memiliki beberapa fitur yang memudahkan masyarakat untuk mencari informasi yang terkait dengan Kab. Wiramandala, baik dari kalangan publik ataupun aparatur sipil negara (ASN).");
    page1.setTitleTypefaceFontRes(R.font.ubuntu_l);
    page1.setDescTypefaceFontRes(R.font.ubuntu_l);
    page1.setTitleColor(Color.parseColor("#63707e"));
    page1.setDescColor(Color.parseColor("#93b5b3"));
    page1.setBgColor(Color.parseColor("#e6ebe9"));
    page1.setImageDrawable(R.drawable.slider2);
    this.addSlide(AppIntroFragment.newInstance(page1));
    SliderPage page2 = new SliderPage();
    page2.setTitle("Fitur Yang Lengkap");
    page2.setDescription("Semuanya tersedia mulai dari informasi lengkap seluruh OPD, lokasi puskesmas terdekat, lokasi atm disekitar, hingga daftar taman-taman. Silahkan tekan gambar ceklis untuk memulai aplikasi.  ");
    page2.setImageDrawable(R.drawable.slider3);
    page2.setTitleTypefaceFontRes(R.font.ubuntu_l);
    page2.setDescTypefaceFontRes(R.font.ubuntu_l);
    page2.setTitleColor(Color.parseColor("#63707e"));
    page2.setDescColor(Color.parseColor("#93b5b3"));
    page2.setBgColor(Color.parseColor("#d7dbda"));
    this.addSlide(AppIntroFragment.newInstance(page2));
    // With skip hidden, the done button on the last slide is the in-app way to leave the intro.
    this.showSkipButton(false);
    this.setProgressButtonEnabled(true);
  }

  @Override
  public void onDonePressed(Fragment currentFragment) {
    super.onDonePressed(currentFragment);
    // Finishes after the library's own done handling, which returns to the launching screen.
    finish();
  }
}
