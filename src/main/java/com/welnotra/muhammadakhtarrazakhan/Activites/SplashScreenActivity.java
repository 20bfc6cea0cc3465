/*
 * Shows a full-screen splash whose background matches the saved theme index, then opens the next
 * screen after a fixed delay. It reads the saved LANG value into the static
 * Constants.language_type so later code can use it. The delayed task opens ServiceActivity when
 * that value is 1 and HomeActivity otherwise. onDestroy cancels the task if the splash closes
 * first.
 */
package com.welnotra.muhammadakhtarrazakhan.Activites;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.CommonCalls;
import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.Constants;
import com.welnotra.muhammadakhtarrazakhan.Helper.ConnectivityReceiver;
import com.welnotra.muhammadakhtarrazakhan.R;

public class SplashScreenActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    private SharedPreferences prefs;
    private String ticker = "";
    /**
     * The splash delay in milliseconds, so 3000 means three seconds.
     */
    private final int SPLASH_TIME = 3000;
    private RelativeLayout relativeLayout;
    /**
     * Built while the activity is created on the main thread, so it posts to the main looper and
     * the delayed Runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before the layout is inflated so the splash hides the status
        // bar from its first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_screen);
        relativeLayout=(RelativeLayout)findViewById(R.id.splash_layout);

        // This uses the same index mapping as SettingActivity: "2" is brown and "3" is blue. An
        // index outside "0" to "7" leaves the layout's own background unchanged.
        if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("0")) {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash));
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("1")) {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_green));
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("2")) {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_brown));
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("3")) {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_blue));
        }

        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("4")) {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_magenta));
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("5")) {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_yellow));
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("6")) {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_orange));
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("7")) {
            relativeLayout.setBackground(getResources().getDrawable(R.drawable.splash_red));
        }

        prefs=getSharedPreferences(HomeActivity.MY_PREFS_NAME,MODE_PRIVATE);
        // getInt returns 0 when LANG was never saved. On a first launch the value is therefore 0,
        // and the delayed task opens HomeActivity.
        Constants.language_type=prefs.getInt("LANG",0);
        Log.e("LANG", String.valueOf(prefs.getInt("LANG",0)));

        // Once a language is chosen, skip the home screen and go straight to services
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // For example, with LANG saved as 1 by the settings screen, ServiceActivity opens.
                // A value of 0 or any other number goes to HomeActivity. Both paths finish the
                // splash so back cannot return to it.
                if (prefs!=null && Constants.language_type==1){
                    startActivity(new Intent(SplashScreenActivity.this, ServiceActivity.class));
                    finish();}
                else
                {
                    startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
                    finish();
                }
            }
        }, SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash closed before its delay ends opens no next screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }
}
