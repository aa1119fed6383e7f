/*
 * Splash screen that applies the saved language and records the status-bar height, then asks for a
 * set of runtime permissions. If the permissions are granted, it fetches global parameters; on
 * success it stores them and waits two seconds before opening either the welcome guide or the main
 * screen. A failed fetch skips the wait and goes straight on. If permission is refused, the
 * activity simply finishes, and back presses send the user to the home screen instead of closing
 * the splash.
 */
package com.drabevo.jcairlines.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.drabevo.jcairlines.R;
import com.drabevo.jcairlines.app.App;
import com.drabevo.jcairlines.app.AppStateManager;
import com.drabevo.jcairlines.app.SessionHolder;
import com.drabevo.jcairlines.auth.AccountManager;
import com.drabevo.jcairlines.auth.AuthRepository;
import com.drabevo.jcairlines.base.utils.AppUtils;
import com.drabevo.jcairlines.base.utils.IntentUtils;
import com.drabevo.jcairlines.base.utils.ToastUtils;
import com.drabevo.jcairlines.dao.BaseObserver;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;
import com.drabevo.jcairlines.model.response.GlobalParams;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StartPageActivity extends Activity {

  @BindView(R.id.iv_entry) ImageView mIVEntry;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The locale must be applied before setContentView so the layout inflates with strings in the
    // chosen language.
    String language = App.getPreferences().getString("internation");
    initAppLanguage(language);
    setContentView(R.layout.activity_start_page);
    ButterKnife.bind(this);
    SessionHolder.statusBarHeight = AppUtils.getStatusBarHeight(this);
    AppStateManager.getInstance().setState(2);
    detectPermission();
  }


  /**
   * Only "0" selects Chinese; any other stored value selects English. The change is written into
   * the Resources configuration, so later string lookups through these resources use it.
   */
  public void initAppLanguage(String language) {
    Resources resources = getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    Configuration configuration = resources.getConfiguration();

    Locale locale;
    if(language.equals("0")){
      locale = new Locale("zh");
    }else{
      Log.d("result", "设置为英文---");
      locale = new Locale("en");
    }
    configuration.locale = locale;
    resources.updateConfiguration(configuration, displayMetrics);
  }

  private void detectPermission() {
    // RxPermissions emits one Boolean for the whole request, true only when all listed permissions
    // are granted.
    new RxPermissions(this).request(Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(new Consumer<Boolean>() {
          @Override public void accept(Boolean granted) throws Exception {
            if (granted) {
              runOnUiThread(new Runnable() {
                @Override public void run() {
                  SessionHolder.initDeviceInfo(StartPageActivity.this);
                  AuthRepository.fetchGlobalParams().subscribe(new BaseObserver<GlobalParams>() {
                    @Override public void onPrepare() {

                    }

                    // An error is shown but does not stop startup: navigation continues without
                    // stored parameters.
                    @Override public void onError(ErrorThrowable throwable) {
                      ToastUtils.showLong(throwable.msg);
                      Log.d("result", "StartPageActivity----"+throwable.msg);
                      startPage();
                    }

                    @Override public void onSuccess(GlobalParams globalParams) {
                      AccountManager.getInstance().saveGlobalParams(globalParams);
                      // The pause keeps the splash visible after the parameters are saved;
                      // Observable.timer emits on a background scheduler by default, so startPage
                      // is posted back to the main thread.
                      Observable.timer(2L, TimeUnit.SECONDS).subscribe(new BaseObserver<Long>() {
                        @Override public void onPrepare() {

                        }

                        @Override public void onError(ErrorThrowable throwable) {

                        }

                        @Override public void onSuccess(Long delay) {
                          runOnUiThread(new Runnable() {
                            @Override public void run() {
                              startPage();
                            }
                          });
                        }
                      });
                    }
                  });
                }
              });
            } else {
              finish();
            }
          }
        });
  }

  final void startPage() {
    // The saved version code is read as a float; on a first launch a missing key gives the
    // preference's default of 0, so any positive code opens the guide, for example 12 > 0.
    float newVersionCode = AppUtils.getAppVersionCode(this);
    Float savedVersionCode = RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(this)).getFloat("version_code").get();
    if (newVersionCode > savedVersionCode) {
      IntentUtils.startActivity(this, WelcomeGuideActivity.class);
    } else {
      IntentUtils.startActivity(this, MainActivity.class);
    }
    // Finishing removes the splash from the back stack, so going back from the next screen does
    // not return here.
    finish();
  }

  @Override public void onBackPressed() {
    // Rather than finishing, back launches the home screen in a new task, leaving this activity
    // and its pending startup work alive.
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addCategory(Intent.CATEGORY_HOME);
    startActivity(intent);
  }
}
