/*
 * Extends the introduction screen with a list of departments. The inherited onCreate inflates the
 * layout from getLayout() and loads the page. This class then fetches the departments and fills
 * the list with their names. A tap goes through ondepartClick, which requests that department's
 * detail and renders it through the inherited showPage, replacing the page's title and text.
 */
package com.welnotra.muhammadakhtarrazakhan.Activites;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welnotra.muhammadakhtarrazakhan.BaseConnection.RetrofitInitialize;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.APICalls;
import com.welnotra.muhammadakhtarrazakhan.Callbacks.departListener;
import com.welnotra.muhammadakhtarrazakhan.Models.DepartmentsModels.DepartmentData;
import com.welnotra.muhammadakhtarrazakhan.Models.DepartmentsModels.DepartmentResponse;
import com.welnotra.muhammadakhtarrazakhan.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the departments above the page of its "introId"; a tap shows that department's detail
 * in the page's place.
 */
public class DepartmentActivity extends IntroActivity implements departListener {
    /**
     * Replaced as a whole by the server's list on a good reply. Until then it is empty and the
     * list shows no rows to tap.
     */
    private List<DepartmentData> departments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate inflates the layout from getLayout(), so department_list exists by the
        // next line.
        super.onCreate(savedInstanceState);
        final ListView listView = (ListView) findViewById(R.id.department_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes departments because the adapter's names are built from it in
                // the same order.
                ondepartClick(position, departments.get(position).getName());
            }
        });
        RetrofitInitialize.getApiClient().create(APICalls.class).getDepartments("asdfasd").enqueue(new Callback<DepartmentResponse>() {
            @Override
            public void onResponse(Call<DepartmentResponse> call, Response<DepartmentResponse> response) {
                // A failed, empty or menu-less reply leaves the list blank, and onFailure likewise
                // does nothing.
                if (response.isSuccessful() && response.body() != null && response.body().getMenu() != null) {
                    departments = response.body().getMenu();
                    List<String> names = new ArrayList<>();
                    for (DepartmentData department : departments) {
                        names.add(department.getName());
                    }
                    listView.setAdapter(new ArrayAdapter<>(DepartmentActivity.this, android.R.layout.simple_list_item_1, names));
                }
            }

            @Override
            public void onFailure(Call<DepartmentResponse> call, Throwable t) {
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_department;
    }

    @Override
    public void ondepartClick(int pos, String slug_detail) {
        // Only the position is used: that department's id picks the detail, which showPage draws
        // into the inherited title and text views.
        showPage(RetrofitInitialize.getApiClient().create(APICalls.class).getDepartmentsDetail("department", departments.get(pos).getId(), "asdfasd"));
    }
}
