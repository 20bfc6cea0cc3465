/*
 * The activity applies a colour theme stored in shared preferences, then builds a custom action
 * bar and a right-side navigation drawer. When the device is online it queues four asynchronous
 * Retrofit requests with the same scholar identifier: scholar menus and book menus into static
 * lists, the services list shown in a RecyclerView, and ticker names for a marquee. Service and
 * featured-item taps come back through the adapter callbacks and open ProductActivity with extras
 * describing the choice. A connectivity receiver registered in onResume and removed in onPause
 * reports network changes, and a loss swaps the services layout for the failure layout.
 */
package com.welnotra.muhammadakhtarrazakhan.Activites;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.welnotra.muhammadakhtarrazakhan.Adapters.ServiceAdapter;
import com.welnotra.muhammadakhtarrazakhan.BaseConnection.RetrofitInitialize;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.APICalls;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.HomeListener;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.ServiceAdapterCallbacks;
import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.CommonCalls;
import com.welnotra.muhammadakhtarrazakhan.GlobalCalls.Constants;
import com.welnotra.muhammadakhtarrazakhan.Helper.ConnectivityReceiver;
import com.welnotra.muhammadakhtarrazakhan.Helper.CustomTypefaceSpan;
import com.welnotra.muhammadakhtarrazakhan.Helper.MarqueeView;
import com.welnotra.muhammadakhtarrazakhan.MainActivity;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeFeaturedProduct;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeLatestProduct;
import com.welnotra.muhammadakhtarrazakhan.Models.HomeMostViewProduct;
import com.welnotra.muhammadakhtarrazakhan.Models.MenuDataModel;
import com.welnotra.muhammadakhtarrazakhan.Models.MenuModel;
import com.welnotra.muhammadakhtarrazakhan.Models.ScholarServicesList;
import com.welnotra.muhammadakhtarrazakhan.Models.ServiceModel;
import com.welnotra.muhammadakhtarrazakhan.Models.TickerModels.TickerScholar;
import com.welnotra.muhammadakhtarrazakhan.Models.WebCommon;
import com.welnotra.muhammadakhtarrazakhan.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements four callback roles: service taps via invoke, home item taps via latestClick,
 * mostviewClick and featureClick, drawer selections, and network changes.
 */
public class ServiceActivity extends AppCompatActivity implements ServiceAdapterCallbacks, HomeListener, NavigationView.OnNavigationItemSelectedListener, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Stays null until the services response arrives, because the adapter is built only inside
     * that callback.
     */
    ServiceAdapter adapter;
    RecyclerView recyclerView;
    private ActionBar ab;
    private ImageView titleImage;
    private ImageView appicon;
    private ImageView ic_bookmark_img;
    private ImageView ic_intro_image;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ProgressBar progressBar;
    private MarqueeView scrollingText;
    private ConnectivityReceiver connectivityReceiver;
    private RelativeLayout services_layout, internet_failure_layout;
    /**
     * Filled by getServices and handed to the adapter as the same list object the adapter
     * displays.
     */
    List<ServiceModel> serviceList;
    /**
     * Static and replaced by a new empty list on each onCreate, then filled later by getMenus, so
     * any reader sees an empty list until that response arrives.
     */
    public static List<MenuDataModel> menuList;
    /**
     * Works the same way as menuList, but is filled by getBooksMenus with the "books" category.
     */
    public static List<MenuDataModel> bookMenuList;
    private List<List<HomeFeaturedProduct>> allfeatureList;

    /**
     * Persistable-state variant of onCreate; when the network is up it shows the services layout
     * and hides the failure layout, which is the reverse of what onNetworkConnectionChanged does.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        if (ConnectivityReceiver.isConnected()) {
            services_layout.setVisibility(View.VISIBLE);
            internet_failure_layout.setVisibility(View.GONE);

        }
    }

    /**
     * The theme must be chosen before setContentView, so that every theme attribute resolved below
     * (colours, header image, item background) comes from the chosen theme.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored "theme_value" is compared with "0" to "7", one theme per digit, and any other
        // value keeps the manifest theme; for example, a stored "3" fails the first three tests
        // and selects AppThemeBlue.
        if (CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("0")) {
            setTheme(R.style.AppTheme);
        } else if (CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("1")) {
            setTheme(R.style.AppThemeGreen);
        } else if (CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("2")) {
            setTheme(R.style.AppThemeBrown);
        } else if (CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("3")) {
            setTheme(R.style.AppThemeBlue);
        } else if (CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("4")) {
            setTheme(R.style.AppThemeMagenta);
        } else if (CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("5")) {
            setTheme(R.style.AppThemeYellow);
        } else if (CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("6")) {
            setTheme(R.style.AppThemeOrange);
        } else if (CommonCalls.getSharedPrefrence(getApplicationContext(), "theme_value").equalsIgnoreCase("7")) {
            setTheme(R.style.AppThemeRed);
        }
        // Inflated after setTheme, so views in this layout pick up the chosen theme's styles.
        setContentView(R.layout.activity_service);
        ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = LayoutInflater.from(this);
        // Inflated without a parent, so its layout parameters come from the action bar once
        // setCustomView attaches it.
        @SuppressLint("InflateParams") View v = inflator.inflate(R.layout.title_textview1, null);


        // colorThemePrimary resolves against the theme set above, so the bar colour follows the
        // stored preference.
        ab.setBackgroundDrawable(new ColorDrawable(CommonCalls.getAttributeColor(this, R.attr.colorThemePrimary)));

        titleImage = (ImageView) v.findViewById(R.id.actionbar_title);
        appicon = (ImageView) v.findViewById(R.id.appicon);
        appicon.setImageResource(R.drawable.hamburger_icon);
        titleImage.setImageResource(R.drawable.ic_scholar_name);
        // Kept in a local variable; its click listener is attached near the end of onCreate.
        ImageView ic_search = (ImageView) v.findViewById(R.id.ic_search);

        ab.setCustomView(v);

        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so only
        // the custom view is shown and the title and home icon are hidden.
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);

        // ColorStateList uses the first row whose states match, and the unchecked and checked rows
        // between them cover every item, so text is white unless the item is checked, and then it
        // takes the theme primary colour.
        int[][] state = new int[][]{
                new int[]{-android.R.attr.state_checked}, // Not checked
                new int[]{android.R.attr.state_checked}, // Checked
                new int[]{-android.R.attr.state_pressed},
                new int[]{android.R.attr.state_pressed}// Pressed
        };

        int[] color = new int[]{
                Color.WHITE,
                CommonCalls.getAttributeColor(this, R.attr.colorThemePrimary),
                Color.WHITE,
                CommonCalls.getAttributeColor(this, R.attr.colorThemePrimary)
        };

        // The icon tint uses the same rows and colours as the text, so icons and labels change
        // colour together.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // Not checked
                new int[]{android.R.attr.state_checked}, // Checked
                new int[]{-android.R.attr.state_pressed},
                new int[]{android.R.attr.state_pressed}// Pressed
        };

        int[] colors = new int[]{
                Color.WHITE,
                CommonCalls.getAttributeColor(this, R.attr.colorThemePrimary),
                Color.WHITE,
                CommonCalls.getAttributeColor(this, R.attr.colorThemePrimary)
        };

        int[][] statesBackground = new int[][]{
                new int[]{-android.R.attr.state_checked}, // Not checked
                new int[]{android.R.attr.state_checked}, // Checked
                new int[]{-android.R.attr.state_pressed},
                new int[]{android.R.attr.state_pressed}// Pressed
        };

        int[] colorsBackground = new int[]{
                CommonCalls.getAttributeColor(this, R.attr.colorThemeAccent),
                CommonCalls.getAttributeColor(this, R.attr.colorThemePrimary),
                CommonCalls.getAttributeColor(this, R.attr.colorThemeAccent),
                CommonCalls.getAttributeColor(this, R.attr.colorThemePrimary)
        };

        ColorStateList myBackgroundColorStateList = new ColorStateList(statesBackground, colorsBackground);

        ColorStateList myIconColorStateList = new ColorStateList(states, colors);


        ColorStateList myColorStateList = new ColorStateList(state, color);
        // Item backgrounds come from the drawable that the current theme gives for
        // colorThemeAccent.
        navigationView.setItemBackground(CommonCalls.getAttributeDrawable(this, R.attr.colorThemeAccent));
        navigationView.setItemTextColor(myColorStateList);
        navigationView.setItemIconTintList(myIconColorStateList);
        navigationView.setNavigationItemSelectedListener(this);

        // Index 0 is the drawer's first header view; its image is read from the theme's ic_header
        // attribute, so it changes with the selected theme.
        View hView = navigationView.getHeaderView(0);
        ImageView nav_image = (ImageView) hView.findViewById(R.id.imageView);
        nav_image.setImageDrawable(CommonCalls.getAttributeDrawable(this, R.attr.ic_header));

        progressBar = (ProgressBar) findViewById(R.id.loader_service);
        recyclerView = (RecyclerView) findViewById(R.id.service_recycler_view);
        // The lists are created before the requests are queued because each callback appends into
        // its own list.
        serviceList = new ArrayList<>();
        bookMenuList = new ArrayList<>();
        menuList = new ArrayList<>();
        allfeatureList = new ArrayList<>();

        // When online, the four requests are queued in this order, but their responses can arrive
        // in any order, and each one updates only its own list or view. When offline, nothing is
        // requested, the loader stays visible, and the user gets a dialog and a toast.
        if (ConnectivityReceiver.isConnected()) {
            getMenus();
            getBooksMenus();
            getServices();
            getTickers();
        } else {

            // The dialog is not cancelable, so it closes only through REFRESH or CANCEL.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.no_internet);
            builder.setIcon(R.drawable.ic_no_internet);
            builder.setMessage("Please check your connection status and try again.")
                    .setCancelable(false)
                    .setPositiveButton("REFRESH", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Starts a new instance with the same intent on top of this one
                            // without finishing it; the new instance checks connectivity again in
                            // its own onCreate.
                            startActivity(getIntent());
                        }
                    })
                    .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            // Button colours are set in the show listener because AlertDialog creates its buttons
            // only when the dialog is shown.
            alert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                @SuppressLint({"ResourceAsColor", "ResourceType"})
                public void onShow(DialogInterface dialog) {
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(CommonCalls.getAttributeColor(ServiceActivity.this, R.attr.colorThemePrimary));
                    alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(CommonCalls.getAttributeColor(ServiceActivity.this, R.attr.colorThemePrimary));
                }
            });
            alert.show();

            Toast.makeText(ServiceActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }

        // Retrofit delivers callbacks on the main thread after onCreate returns, so the layout
        // manager is already set before getServices calls setAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Toggles the drawer anchored at the END edge, the same edge used by
        // onNavigationItemSelected and onBackPressed.
        appicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.openDrawer(GravityCompat.END);
                } else {
                    drawerLayout.closeDrawer(GravityCompat.END);
                }
            }
        });
        // These two layouts are toggled by onNetworkConnectionChanged.
        services_layout = (RelativeLayout) findViewById(R.id.services_layout);
        internet_failure_layout = (RelativeLayout) findViewById(R.id.internet_fail_layout);

        ic_bookmark_img = (ImageView) findViewById(R.id.ic_bookmark_img);
        ic_bookmark_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ServiceActivity.this, BookmarkActivity.class));
            }
        });

        ic_intro_image = (ImageView) findViewById(R.id.ic_intro_img);
        ic_intro_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ServiceActivity.this, IntroActivity.class);
                // IntroActivity receives introId 1 here, while the drawer's intro item starts it
                // with no extra.
                i.putExtra("introId", 1);
                startActivity(i);
            }
        });

        ic_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), SearchActivity.class));
            }
        });

        // The marquee view is found and styled on every launch, before the tickers arrive.
        scrollingText = (MarqueeView) findViewById(R.id.scrollingtext);
        scrollingText.setSelected(true);
        scrollingText.setTypeface(CommonCalls.setTypeface(getApplicationContext(), 0));

    }

    /**
     * Fetches the services for the fixed scholar identifier; a successful response with a body
     * hides the loader and builds a fresh adapter over serviceList.
     */
    public void getServices() {
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        Call<WebCommon> call = retrofit.create(APICalls.class).getServicesList("taj-o-shariyah-hazrat-allamah-mufti-muahammad-akhtar-raza-khan-barelwi", "asdfasd");

        call.enqueue(new Callback<WebCommon>() {

            @Override
            public void onResponse(Call<WebCommon> call, Response<WebCommon> response) {

                if (response.isSuccessful()) {
                    WebCommon servicesListData = response.body();
                    // A null body leaves the loader visible and shows a toast.
                    if (servicesListData != null) {
                        progressBar.setVisibility(View.GONE);
                        ScholarServicesList scholarServicesList = servicesListData.getScholarServicesList();
                        serviceList.addAll(scholarServicesList.getServices());
                        // The activity is passed twice, as context and as the
                        // ServiceAdapterCallbacks target, so service taps come back to invoke.
                        adapter = new ServiceAdapter(ServiceActivity.this, ServiceActivity.this, serviceList);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ServiceActivity.this, "Data not available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ServiceActivity.this, "Response unsuccessful", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WebCommon> call, Throwable t) {
                // On a network failure only the loader is hidden; the list stays empty and no
                // message is shown.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    // Joins the ticker names of the last service into the scrolling text
    private void getTickers() {

        Retrofit retrofit = RetrofitInitialize.getApiClient();
        Call<TickerScholar> call = retrofit.create(APICalls.class).getTickers("taj-o-shariyah-hazrat-allamah-mufti-muahammad-akhtar-raza-khan-barelwi", "asdfasd");

        call.enqueue(new Callback<TickerScholar>() {

            @Override
            public void onResponse(Call<TickerScholar> call, Response<TickerScholar> response) {
                if (response.isSuccessful()) {
                    String ticker = "";
                    // Only the last entry of the response's services list is read. A null tickers
                    // list skips everything, including the MainActivity update below.
                    if (response.body().getScholar().getServices().get(response.body().getScholar().getServices().size() - 1).getTickers() != null) {
                        // An empty tickers list leaves the marquee untouched, but the empty string
                        // is still passed to MainActivity.
                        if (response.body().getScholar().getServices().get(response.body().getScholar().getServices().size() - 1).getTickers().size() > 0) {
                            for (int i = 0; i < response.body().getScholar().getServices().get(response.body().getScholar().getServices().size() - 1).getTickers().size(); i++) {
                                // Each name is prefixed with a space, so the names "A" and "B"
                                // give " A B".
                                ticker = ticker + " " + response.body().getScholar().getServices().get(response.body().getScholar().getServices().size() - 1).getTickers().get(i).getName();
                            }
                            Log.e("TICKER", ticker);
                            scrollingText.setText(ticker);
                            scrollingText.start();
                        }
                        // Hands the same joined string to the MainActivity singleton, so that
                        // screen can show the ticker text too.
                        MainActivity.getInstance().setTicker(ticker);
                    }
                }
            }

            @Override
            public void onFailure(Call<TickerScholar> call, Throwable t) {

            }
        });
    }

    /**
     * Requests the "scholar" menu category and appends the result to the static menuList.
     */
    private void getMenus() {
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        Call<MenuModel> call = retrofit.create(APICalls.class).getPersonalityMenus("scholar", "taj-o-shariyah-hazrat-allamah-mufti-muahammad-akhtar-raza-khan-barelwi", "asdfasd");
        call.enqueue(new Callback<MenuModel>() {
            @Override
            public void onResponse(Call<MenuModel> call, Response<MenuModel> response) {
                if (response.isSuccessful()) {
                    MenuModel menuModel = response.body();
                    menuList.addAll(menuModel.getMenu());
                    Log.e("Menu-Size", String.valueOf(response.body().getMenu().size()));
                } else {
                    // An unsuccessful HTTP status shows the response's reason phrase as a toast.
                    Toast.makeText(ServiceActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            // Network failures are silent, so menuList stays empty.
            @Override
            public void onFailure(Call<MenuModel> call, Throwable t) {
            }
        });

    }

    /**
     * Same request as getMenus but with the "books" category, and the result goes into
     * bookMenuList.
     */
    private void getBooksMenus() {
        Retrofit retrofit = RetrofitInitialize.getApiClient();
        Call<MenuModel> call = retrofit.create(APICalls.class).getPersonalityMenus("books", "taj-o-shariyah-hazrat-allamah-mufti-muahammad-akhtar-raza-khan-barelwi", "asdfasd");
        call.enqueue(new Callback<MenuModel>() {
            @Override
            public void onResponse(Call<MenuModel> call, Response<MenuModel> response) {
                if (response.isSuccessful()) {
                    MenuModel menuModel = response.body();
                    bookMenuList.addAll(menuModel.getMenu());
                    Log.e("Menu-Size", String.valueOf(response.body().getMenu().size()));
                } else {
                    Toast.makeText(ServiceActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<MenuModel> call, Throwable t) {
            }
        });

    }

    /**
     * Runs when the adapter reports a service tap; it opens ProductActivity with the service name,
     * parameter and icon URL.
     */
    @Override
    public void invoke(String name, String parameter, String icon_url) {
        // The counter ends at 99 with back_stack true; both are static fields in Constants and so
        // outlive this activity.
        Constants.back_stack_counter = 0;
        Constants.back_stack = true;
        Constants.back_stack_counter = 99;
        Intent i = new Intent(ServiceActivity.this, ProductActivity.class);
        i.putExtra("ParameterName", name);
        i.putExtra("parameter", parameter);
        i.putExtra("service_icon_url", icon_url);
        startActivity(i);
    }


    /**
     * The drawer closes before any action. Returning true marks the tapped item as selected,
     * including for ids that no case handles.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        drawerLayout.closeDrawer(GravityCompat.END);
        switch (id) {
            case R.id.nav_home:
                // Restarts this screen with its own intent and finishes the current one, so the
                // theme is applied again and every request is repeated.
                startActivity(getIntent());
                finish();
                break;
            case R.id.nav_setting:
                // Unlike the bookmark item, this path finishes the activity, so it is no longer on
                // the back stack below SettingActivity.
                goToSettings();
                break;
            case R.id.nav_bookmark:
                goToBookmarked();
                break;
            case R.id.nav_turab_ul_haq_web:
                goToTurab_ul_HaqWebsite();
                break;
            case R.id.nav_offical_web:
                goToOfficalWebsie();
                break;
            case R.id.nav_contact_us:
                goToContactUs();
                break;
            case R.id.nav_depart:
                Intent i = new Intent(this, DepartmentActivity.class);
                // DepartmentActivity receives introId 2, while the intro icon passes 1 to
                // IntroActivity.
                i.putExtra("introId", 2);
                startActivity(i);
                break;
            case R.id.nav_more_apps:
                // Opens the store listing through ACTION_VIEW, so whatever app handles that link
                // shows it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                startActivity(intent);
                break;
            case R.id.nav_intro:
                startActivity(new Intent(this, IntroActivity.class));
                break;
        }
        return true;
    }

    private void goToSettings() {
        startActivity(new Intent(ServiceActivity.this, SettingActivity.class));
        finish();
    }

    private void goToBookmarked() {
        startActivity(new Intent(ServiceActivity.this, BookmarkActivity.class));
    }

    /**
     * This helper and the two website helpers below share one pattern: an ACTION_VIEW intent on a
     * fixed address, handed to whatever app handles web links.
     */
    private void goToContactUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/ur/contact-us"));
        overridePendingTransition(0, 0);
        startActivity(intent);

    }

    private void goToOfficalWebsie() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/"));
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    private void goToTurab_ul_HaqWebsite() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://scholar.portal.example/"));
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Back first closes an open drawer. Only when the drawer is closed does it ask whether to
     * exit.
     */
    @Override
    public void onBackPressed() {

        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("Do you want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // finishAffinity closes this activity and those below it in the task
                            // that share its affinity; System.exit then ends the process, which
                            // also drops all static state such as menuList.
                            finishAffinity();
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            // Colours both buttons with the theme primary colour once they exist, the same as the
            // offline dialog.
            alert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                @SuppressLint({"ResourceAsColor", "ResourceType"})
                public void onShow(DialogInterface dialog) {
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(CommonCalls.getAttributeColor(ServiceActivity.this, R.attr.colorThemePrimary));
                    alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(CommonCalls.getAttributeColor(ServiceActivity.this, R.attr.colorThemePrimary));
                }
            });

            alert.show();
        }

    }


    /**
     * Required by HomeListener; taps on latest items do nothing on this screen.
     */
    @Override
    public void latestClick(View view, HomeLatestProduct homeLatestProduct) {

    }


    /**
     * Required by HomeListener; taps on most-viewed items do nothing on this screen.
     */
    @Override
    public void mostviewClick(View view, HomeMostViewProduct homeMostViewProduct) {

    }

    /**
     * Sets the same back-stack flags as invoke, then opens ProductActivity in "home" mode with the
     * featured item's details as extras.
     */
    @Override
    public void featureClick(HomeFeaturedProduct homeFeaturedProduct, String parameter, String serviceName, String name, String url) {
        Log.e("ParameterName", homeFeaturedProduct.getName());
        Log.e("Parameter", parameter);
        Log.e("Name", name + "," + url);
        Constants.back_stack_counter = 0;
        Constants.back_stack = true;
        Constants.back_stack_counter = 99;

        Intent i = new Intent(ServiceActivity.this, ProductActivity.class);
        i.putExtra("home", "true");
        i.putExtra("homeName", name);
        i.putExtra("homeImage", url);
        i.putExtra("homeServiceName", serviceName);
        // The featured product's own name is sent as homeParameterName, separate from the name
        // argument sent as homeName.
        i.putExtra("homeParameterName", homeFeaturedProduct.getName());
        i.putExtra("homeparameter", parameter);
        Bundle b = new Bundle();
        b.putParcelable("FeatureObject", homeFeaturedProduct);
        // The parcelable is nested in a Bundle, so it is read back by taking the "homeObject"
        // bundle first and then "FeatureObject" from it.
        i.putExtra("homeObject", b);
        startActivity(i);
    }


    /**
     * A new receiver is registered on each resume and removed in onPause, so one receiver is
     * active while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);
        // Registers this activity with the MainActivity singleton, so network changes reach
        // onNetworkConnectionChanged.
        MainActivity.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the instance registered in onResume; onPause always follows a matching onResume,
        // so the field refers to it.
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Only a loss is handled here: the services layout is hidden and the failure layout shown, and
     * a reconnection changes neither.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            services_layout.setVisibility(View.GONE);
            internet_failure_layout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Wraps the whole title in a CustomTypefaceSpan; INCLUSIVE_INCLUSIVE also extends the font to
     * text later inserted at either end.
     */
    private void applyFontToMenuItem(MenuItem mi, Typeface font) {
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

}
