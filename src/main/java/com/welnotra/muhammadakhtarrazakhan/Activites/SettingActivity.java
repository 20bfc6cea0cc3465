/*
 * Lets the user pick one of eight colour themes and the Urdu language, and applies the saved theme
 * when the screen opens. The theme is a string index "0" to "7" stored through CommonCalls under
 * "theme_value". onCreate reads it and calls setTheme before the layout is inflated. A swatch tap
 * writes its index, sets the static menuCheck flag and relaunches this activity, so the new
 * instance goes through onCreate again with the new theme. The Urdu row and the Urdu label each
 * save LANG 1 in the "LANGUAGE_TYPE" preferences and go to ServiceActivity, as the back arrow and
 * the back button do.
 */
package com.welnotra.muhammadakhtarrazakhan.Activites;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.CommonCalls;
import com.welnotra.muhammadakhtarrazakhan.R;

public class SettingActivity extends AppCompatActivity {
    private ActionBar actionBar;
    private ImageView ic_gray,ic_green,ic_blue,ic_brown,ic_magenta,ic_yellow,ic_orange,ic_red,urdu_icon,eng_icon,arabic_icon;
    private SharedPreferences prefs;
    TextView urdu,eng,text;
    /**
     * Static, so it outlives the instance that each swatch tap finishes, and the relaunched screen
     * sees the same value. It stays true for the life of the process unless setMenuCheck resets
     * it.
     */
    private static boolean menuCheck=false;
    private RelativeLayout urdu_lang,eng_lang,arabic_lang;
    /**
     * Public, static and not final, so any class can read or reassign the preference file name
     * used in initViews.
     */
    public static String MY_PREFS_NAME = "LANGUAGE_TYPE";
    private SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView, or the inflated views and the attribute
        // colours resolved below would use the old theme. A value outside "0" to "7" matches no
        // branch and leaves the activity's declared theme in place. Each branch reads the
        // preference again rather than reusing one value.
        if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("0")) {
            setTheme(R.style.AppTheme);
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeGreen);
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("2")) {
            setTheme(R.style.AppThemeBrown);
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("3")) {
            setTheme(R.style.AppThemeBlue);
        }

        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("4")) {
            setTheme(R.style.AppThemeMagenta);
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("5")) {
            setTheme(R.style.AppThemeYellow);
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("6")) {
            setTheme(R.style.AppThemeOrange);
        }
        else if (CommonCalls.getSharedPrefrence(getApplicationContext(),"theme_value").equalsIgnoreCase("7")) {
            setTheme(R.style.AppThemeRed);
        }


        setContentView(R.layout.activity_setting);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // The title bar is a custom view showing a back-arrow image and a title image instead of a
        // text title.
        View v = LayoutInflater.from(this).inflate(R.layout.title_textview, null);
        ImageView titleImage = (ImageView) v.findViewById(R.id.actionbar_title);
        ImageView appicon = (ImageView) v.findViewById(R.id.service_icon);
        appicon.setImageResource(R.drawable.ic_arrow_back);

        titleImage.setImageResource(R.drawable.ic_scholar_name);
        // colorThemePrimary is resolved from the theme chosen above, so the bar colour follows the
        // saved index; for example, "1" gives the AppThemeGreen value.
        actionBar.setBackgroundDrawable(new ColorDrawable(CommonCalls.getAttributeColor(this, R.attr.colorThemePrimary)));
        actionBar.setCustomView(v);
        appicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen is started first, then finishAffinity closes this activity and
                // those below it with the same affinity in the task, so back does not return to
                // them.
                startActivity(new Intent(SettingActivity.this, ServiceActivity.class));
                finishAffinity();
            }
        });

        initViews();

    }

    private void initViews() {
        ic_gray=(ImageView)findViewById(R.id.ic_gray1);
        ic_green=(ImageView)findViewById(R.id.ic_green1);
        ic_blue=(ImageView)findViewById(R.id.ic_blue1);
        ic_brown=(ImageView)findViewById(R.id.ic_brown1);
        ic_magenta=(ImageView)findViewById(R.id.ic_magenta1);
        ic_yellow=(ImageView)findViewById(R.id.ic_yellow1);
        ic_orange=(ImageView)findViewById(R.id.ic_orange1);
        ic_red=(ImageView)findViewById(R.id.ic_red1);

        // Each swatch drawable becomes the content of a RippleDrawable with a dark gray ripple.
        // With a null mask the ripple is clipped to that content.
        RippleDrawable rippledGrayImage = new RippleDrawable(ColorStateList.valueOf(Color.DKGRAY),getResources().getDrawable(R.drawable.gray_theme),null);
        RippleDrawable rippledGreenImage = new RippleDrawable(ColorStateList.valueOf(Color.DKGRAY),getResources().getDrawable(R.drawable.green_theme),null);
        RippleDrawable rippledBlueImage = new RippleDrawable(ColorStateList.valueOf(Color.DKGRAY),getResources().getDrawable(R.drawable.blue_theme),null);
        RippleDrawable rippledBrownImage = new RippleDrawable(ColorStateList.valueOf(Color.DKGRAY),getResources().getDrawable(R.drawable.brown_theme),null);
        RippleDrawable rippledYellowImage = new RippleDrawable(ColorStateList.valueOf(Color.DKGRAY),getResources().getDrawable(R.drawable.yellow_theme),null);
        RippleDrawable rippledMagentaImage = new RippleDrawable(ColorStateList.valueOf(Color.DKGRAY),getResources().getDrawable(R.drawable.purple_theme),null);
        RippleDrawable rippledOrangeImage = new RippleDrawable(ColorStateList.valueOf(Color.DKGRAY),getResources().getDrawable(R.drawable.orang_theme),null);
        RippleDrawable rippledRedImage = new RippleDrawable(ColorStateList.valueOf(Color.DKGRAY),getResources().getDrawable(R.drawable.red_theme),null);

        // Each swatch stores its theme index and restarts this screen so the theme applies
        ic_gray.setImageDrawable(rippledGrayImage);
        // The index each swatch writes must match a branch in onCreate and in the splash screen,
        // or the choice is saved but never applied.
        ic_gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck=true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value","0");
                // Relaunching with this activity's own intent creates a fresh instance that
                // rereads "theme_value" in onCreate. finish then removes the old instance, so back
                // does not reveal the screen in its previous theme.
                startActivity(getIntent());
                finish();

            }
        });

        ic_green.setImageDrawable(rippledGreenImage);
        ic_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck=true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value","1");
                startActivity(getIntent());
                finish();
            }
        });

        ic_blue.setImageDrawable(rippledBlueImage);
        ic_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck=true;
                // Blue writes "3" and brown writes "2", the reverse of the order the swatches are
                // wired here. The indexes still match onCreate, where "2" maps to AppThemeBrown
                // and "3" to AppThemeBlue.
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value","3");
                startActivity(getIntent());
                finish();
                }
        });
        ic_brown.setImageDrawable(rippledBrownImage);
        ic_brown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck=true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value","2");
                startActivity(getIntent());
                finish();
            }
        });
        ic_magenta.setImageDrawable(rippledMagentaImage);
        ic_magenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck=true;
                // Index 4 maps to AppThemeMagenta in onCreate.
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value","4");
                startActivity(getIntent());
                finish();
            }
        });
        ic_yellow.setImageDrawable(rippledYellowImage);
        ic_yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck=true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value","5");
                startActivity(getIntent());
                finish();
            }
        });
        ic_orange.setImageDrawable(rippledOrangeImage);
        ic_orange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck=true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value","6");
                startActivity(getIntent());
                finish();
            }
        });
        ic_red.setImageDrawable(rippledRedImage);
        ic_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuCheck=true;
                CommonCalls.setSharedPrefrence(getApplicationContext(),"theme_value","7");
                startActivity(getIntent());
                finish();
            }
        });

        eng=(TextView)findViewById(R.id.eng);
        urdu=(TextView)findViewById(R.id.urdu);
        urdu_lang=(RelativeLayout)findViewById(R.id.urdu_lang);
        eng_lang=(RelativeLayout) findViewById(R.id.eng_lang);
        arabic_lang=(RelativeLayout) findViewById(R.id.arabic_lang);

        urdu_icon=(ImageView)findViewById(R.id.urdu_icon);
        eng_icon=(ImageView)findViewById(R.id.eng__icon);
        arabic_icon=(ImageView)findViewById(R.id.arb_icon);

        // Both the reader and the editor point at the private "LANGUAGE_TYPE" file. The editor is
        // kept in a field so the click handlers below can write through it.
        prefs =getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();


           // The Urdu row is given the accent colour each time the screen opens, whatever LANG
           // currently holds.
           urdu_lang.setBackgroundColor(CommonCalls.getAttributeColor(SettingActivity.this, R.attr.colorThemeAccent));

            urdu_lang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // LANG 1 is the value the splash screen checks to skip the home screen and
                    // open services directly. apply updates the in-memory preferences at once and
                    // writes to disk in the background.
                    editor.putInt("LANG",1);
                    editor.apply();
                    // These colour and icon changes are made just before the activity finishes, so
                    // they show only briefly.
                    urdu.setTextColor(Color.WHITE);
                    urdu_lang.setBackgroundColor(CommonCalls.getAttributeColor(SettingActivity.this, R.attr.colorThemePrimaryDark));
                    urdu_icon.setImageDrawable(CommonCalls.getAttributeDrawable(SettingActivity.this,R.attr.urdu_icon_white));

                    // Here finish closes only this activity, unlike the back arrow, which uses
                    // finishAffinity.
                    startActivity(new Intent(SettingActivity.this, ServiceActivity.class));
                    finish();

                }
            });

             // The label has its own listener with the same body as the row handler, so a change
             // to one must be copied to the other.
             urdu.setOnClickListener(new View.OnClickListener() {
                 @Override
                 @SuppressLint("ResourceAsColor")
                 public void onClick(View view) {
                     // Like the row handler above, this saves LANG 1 before moving on.
                     editor.putInt("LANG",1);
                     editor.apply();
                     urdu.setTextColor(Color.WHITE);
                     urdu_lang.setBackgroundColor(CommonCalls.getAttributeColor(SettingActivity.this, R.attr.colorThemePrimaryDark));
                     urdu_icon.setImageDrawable(CommonCalls.getAttributeDrawable(SettingActivity.this,R.attr.urdu_icon_white));

                     startActivity(new Intent(SettingActivity.this, ServiceActivity.class));
                     finish();

                 }
             });

             eng.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                 }
             });


    }


    /**
     * Returns true once any swatch has been tapped in this process, until setMenuCheck clears it.
     */
    public static boolean isMenuCheck() {
        return menuCheck;
    }

    /**
     * Writes the shared static flag, so it affects every instance of this screen, including one
     * created later.
     */
    public static void setMenuCheck(boolean menuCheck) {
        SettingActivity.menuCheck = menuCheck;
    }

    /**
     * Back does not simply pop this screen: it always opens ServiceActivity and finishes this one,
     * even after several theme restarts.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(SettingActivity.this, ServiceActivity.class));
        finish();
    }
}
