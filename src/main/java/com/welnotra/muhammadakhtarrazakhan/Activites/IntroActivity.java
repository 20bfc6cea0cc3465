/*
 * Loads one page from the server and shows its name as the title and its HTML detail as the text.
 * onCreate inflates the layout chosen by getLayout(), which subclasses override, finds the two
 * views and hands the page request to showPage. Subclasses also call showPage to show another page
 * in the same views.
 */
package com.welnotra.muhammadakhtarrazakhan.Activites;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.welnotra.muhammadakhtarrazakhan.BaseConnection.RetrofitInitialize;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.APICalls;
import com.welnotra.muhammadakhtarrazakhan.Models.DepartmentDetailModels.DepartmentDetailScholar;
import com.welnotra.muhammadakhtarrazakhan.Models.DepartmentDetailModels.DepartmentScholar;
import com.welnotra.muhammadakhtarrazakhan.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the introduction page of the "introId" extra (1 when absent): its title and HTML text.
 */
public class IntroActivity extends AppCompatActivity {
    private TextView title;
    private HtmlTextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An override of getLayout() must return a layout that holds intro_title and intro_text,
        // or the lookups below find null.
        setContentView(getLayout());
        title = (TextView) findViewById(R.id.intro_title);
        text = (HtmlTextView) findViewById(R.id.intro_text);
        // A missing "introId" extra falls back to page 1.
        showPage(RetrofitInitialize.getApiClient().create(APICalls.class).getZiaeIntroduction("page", getIntent().getIntExtra("introId", 1), "asdfasd"));
    }

    protected int getLayout() {
        return R.layout.activity_intro;
    }

    protected void showPage(Call<DepartmentScholar> call) {
        call.enqueue(new Callback<DepartmentScholar>() {
            @Override
            public void onResponse(Call<DepartmentScholar> call, Response<DepartmentScholar> response) {
                // An unsuccessful or empty reply shows the no_data toast. A network failure goes
                // to onFailure, which shows nothing and leaves the previous title and text in
                // place.
                if (response.isSuccessful() && response.body() != null && response.body().getScholar() != null) {
                    DepartmentDetailScholar page = response.body().getScholar();
                    title.setText(page.getName());
                    text.setHtml(page.getDetail());
                } else {
                    Toast.makeText(IntroActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DepartmentScholar> call, Throwable t) {
            }
        });
    }
}
