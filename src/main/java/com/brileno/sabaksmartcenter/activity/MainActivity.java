/*
 * Hosts the home screen: a toolbar, a bubble bottom navigation and a content frame that holds
 * BerandaFragment. onCreate starts the splash screen, sets up flexible in-app updates through Play
 * Core and initializes OneSignal. It then shows the intro once from a background thread, inflates
 * the layout and wires navigation. The update listener registered in setupAppUpdate is shared with
 * showUpdateSnackbar and onDestroy, which both unregister it. A downloaded update is offered
 * through a Snackbar that completes the install.
 */
package com.brileno.sabaksmartcenter.activity;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.onesignal.OneSignal;
import com.brileno.sabaksmartcenter.R;
import com.brileno.sabaksmartcenter.ui.login.LoginActivity;

public final class MainActivity extends AppCompatActivity {
  /**
   * Set only by the home tab; tabs that open other activities leave it as it was.
   */
  public Fragment currentFragment;
  public AppUpdateManager appUpdateManager;
  public InstallStateUpdatedListener updateListener;

  public final void openSplash() {
    Intent intent = new Intent(this, SplashActivity.class);
    this.startActivity(intent);
  }

  // Shows the intro slides only on the very first launch
  public static final void checkFirstStart(final MainActivity activity) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
    // A missing key counts as a first start, so a fresh install shows the intro; the flag is then
    // stored as false.
    boolean firstStart = pref.getBoolean("firstStart", true);
    if (firstStart) {
      Intent intent = new Intent(activity, IntroActivity.class);
      // This runs on the worker thread from setupNotificationsAndIntro, so the activity launch is
      // posted to the UI thread.
      activity.runOnUiThread(() -> {
          MainActivity.launchIntro(activity, intent);
      });
      SharedPreferences.Editor editor = pref.edit();
      editor.putBoolean("firstStart", false);
      // apply writes to disk asynchronously, but the new value is visible to later reads at once.
      editor.apply();
    }
  }

  public static final void launchIntro(MainActivity activity, Intent intent) {
    activity.startActivity(intent);
  }

  public final void setupNotificationsAndIntro() {
    // Foreground notifications are shown as system notifications, and the device is unsubscribed
    // when the user disables notifications.
    OneSignal.Builder builder = OneSignal.startInit(this);
    builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
    builder.unsubscribeWhenNotificationsAreDisabled(true);
    builder.init();
    (new Thread(() -> {
        MainActivity.checkFirstStart(this);
    })).start();
  }

  public final void setupToolbar() {
    Toolbar toolbar = this.findViewById(R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_side_menu);
    if (toolbar.getNavigationIcon() != null) {
      Drawable navigationIcon = toolbar.getNavigationIcon();
      Resources resources = this.getResources();
      // SRC_ATOP tints the side-menu icon white while keeping its shape.
      navigationIcon.setColorFilter(resources.getColor(R.color.md_white_1000), PorterDuff.Mode.SRC_ATOP);
    }

    toolbar.setTitle("Beranda");

    // Each step has its own try, so a failure is logged and the later steps still run.
    try {
      Resources resources = this.getResources();
      toolbar.setTitleTextColor(resources.getColor(R.color.md_white_1000));
    } catch (Exception e) {
      Log.e("TEAMPS", "Can't set color.");
    }

    try {
      this.setSupportActionBar(toolbar);
    } catch (Exception e) {
      Log.e("TEAMPS", "Error in set support action bar.");
    }

    try {
      if (this.getSupportActionBar() != null) {
        ActionBar supportActionBar = this.getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
      }
    } catch (Exception e) {
      Log.e("TEAMPS", "Error in set display home as up enabled.");
    }

  }

  public final void setupBottomNavigation() {
    this.setupToolbar();
    BubbleNavigationLinearView navigationView = this.findViewById(R.id.bottomNavigationView);

    // Fills the content frame with the home fragment before any tab is chosen;
    // commitAllowingStateLoss does not throw if state was already saved.
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    BerandaFragment fragment = new BerandaFragment();
    transaction.replace(R.id.content_frame, fragment);
    transaction.commitAllowingStateLoss();
    navigationView.setNavigationChangeListener((itemView, position) -> {
      // 0: home, 1: login, 2: website
      switch (position) {
        case 0:
          currentFragment = new BerandaFragment();
          break;
        case 1:
          openLogin();
          break;
        case 2:
          openWeb();
          break;
      }

      Fragment selected = currentFragment;
      if (selected != null) {
        FragmentTransaction navTransaction = getSupportFragmentManager().beginTransaction();
        navTransaction.replace(R.id.content_frame, selected);
        navTransaction.commitAllowingStateLoss();
      }
    });
  }

  public final void setupAppUpdate() {
    this.appUpdateManager = AppUpdateManagerFactory.create(this);
    // Called by Play Core as install state changes; only a finished download triggers the restart
    // prompt.
    this.updateListener = state -> {
      if (state.installStatus() == InstallStatus.DOWNLOADED) {
        this.showUpdateSnackbar();
      }

    };
    this.appUpdateManager.registerListener(this.updateListener);
    Task<AppUpdateInfo> task = this.appUpdateManager.getAppUpdateInfo();
    task.addOnSuccessListener(info -> {
        // An update flow starts only when an update exists and the flexible type is allowed.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                this.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, 999);
            } catch (IntentSender.SendIntentException e) {
                // The checked exception is wrapped so it can leave the lambda.
                throw new RuntimeException(e);
            }
        }
    });
  }

   public final void openLogin()
   {
     Intent intent = new Intent(this, LoginActivity.class);
     this.startActivity(intent);
   }

   public final void openWeb() {
      Intent i = new Intent(this, WebActivity.class);
      i.putExtra("WebChoose", "site");
      this.startActivity(i);
   }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The splash activity is started before this activity sets its own layout, so it appears on
    // top.
    openSplash();

    this.setupAppUpdate();
    this.setupNotificationsAndIntro();
    // The layout has to be set before setupBottomNavigation, which looks up the toolbar and the
    // navigation view.
    this.setContentView(R.layout.beranda_activity);
    this.setupBottomNavigation();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with registerListener in setupAppUpdate.
    this.appUpdateManager.unregisterListener(this.updateListener);
  }

  @Override
  public void onResume() {
    // Rechecks on every resume. A download that finished while the user was away shows the
    // snackbar again, and an update flow already in progress is resumed.
    Task<AppUpdateInfo> task = this.appUpdateManager.getAppUpdateInfo();
    task.addOnSuccessListener(appUpdateInfo -> {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            this.showUpdateSnackbar();
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, 999);
            } catch (IntentSender.SendIntentException e) {
                throw new RuntimeException(e);
            }
        }
    });
    // Puts a new BerandaFragment in the frame on every resume. On first launch the frame is filled
    // twice, here and in setupBottomNavigation, and returning from login or web resets it to home.
    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
    BerandaFragment fragment = new BerandaFragment();
    transaction.replace(R.id.content_frame, fragment);
    transaction.commitAllowingStateLoss();
    super.onResume();
  }

  public final void showUpdateSnackbar() {
    // LENGTH_INDEFINITE keeps the prompt until it is acted on; completeUpdate installs the
    // downloaded update and restarts the app.
    Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), "Update selesai. Restart aplikasi untuk memperbaharui.", Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction("Restart", view -> {
        this.appUpdateManager.completeUpdate();
        this.appUpdateManager.unregisterListener(this.updateListener);
    });
    snackbar.show();
  }
}
