/*
 * A two-step picker on one list. init loads the schools. The first click stores the chosen school,
 * shows it as the title and loads its campuses into the same list. The second click posts a
 * SchoolEvent with the school's and campus's names and codes, then closes the screen.
 */
package com.dalmetec.app.activity;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.entity.SchoolBean;
import com.dalmetec.app.event.SchoolEvent;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the schools, then the chosen school's campuses; the chosen campus is posted as a
 * SchoolEvent and the screen closes.
 */
public class SchoolActivity extends BaseActivity {

    @Bind(R.id.school_listview)
    ListView mListView;

    /**
     * Holds whichever list is shown, schools first and then campuses, so click positions index it
     * directly.
     */
    private List<SchoolBean.SchoolInfo> mInfos = new ArrayList<>();
    private SchoolBean.SchoolInfo mSchool; //选择的学校, null while the schools are listed

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        APIHelper.getInstance().getSchools(mListener, mErrorListener);
    }

    /**
     * Used for both the school request and the campus request, which answer with the same bean
     * type.
     */
    private final Response.Listener<SchoolBean> mListener = new Response.Listener<SchoolBean>() {
        @Override
        public void onResponse(SchoolBean bean) {
            if (bean == null || !bean.isSuccess() || bean.getData() == null) {
                ToastUtil.show(bean == null ? "获取学校信息失败" : bean.getMsg());
                return;
            }
            // Replaced together with the adapter, so the list on screen and mInfos change at the
            // same time.
            mInfos = bean.getData();
            List<String> names = new ArrayList<>();
            for (SchoolBean.SchoolInfo info : mInfos) {
                names.add(info.getSchoolName());
            }
            mListView.setAdapter(new ArrayAdapter<>(self, android.R.layout.simple_list_item_1, names));
        }
    };

    private final Response.ErrorListener mErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            ToastUtil.show("网络异常，请稍后再试");
        }
    };

    @OnItemClick(R.id.school_listview)
    void onItemClick(int position) {
        SchoolBean.SchoolInfo info = mInfos.get(position);
        // A null mSchool marks the first step; once it is set, the next click is taken as the
        // campus choice.
        if (mSchool == null) {
            mSchool = info;
            setBarTitle(info.getSchoolName());
            APIHelper.getInstance().getSchoolCampus(info.getSchoolCode(), mListener, mErrorListener);
        } else {
            EventBus.getDefault().post(new SchoolEvent(mSchool.getSchoolName(), mSchool.getSchoolCode(),
                    info.getSchoolName(), info.getSchoolCode()));
            finish();
        }
    }
}
