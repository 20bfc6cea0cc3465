/*
 * Shows the language choice. The Urdu button saves LANG 1 in the preferences file that
 * SettingActivity names, opens ServiceActivity and finishes this activity so that Back does not
 * return here.
 */
package com.welnotra.muhammadakhtarrazakhan.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.welnotra.muhammadakhtarrazakhan.R;

/**
 * First-launch language choice. Urdu stores LANG 1, so later launches go straight to the services.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Aliases SettingActivity's file name, so a LANG written here lands in that same file.
     */
    public static String MY_PREFS_NAME = SettingActivity.MY_PREFS_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.home_urdu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit().putInt("LANG", 1).apply();
                startActivity(new Intent(HomeActivity.this, ServiceActivity.class));
                finish();
            }
        });
    }
}
