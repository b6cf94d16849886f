/*
 * Nothing loads when the screen opens. Each search sends the trimmed input as the name to
 * getGoodsInfoList and shows the results through GoodsAdapter, with the empty text when nothing
 * matches. A result click opens GoodsDetailActivity with that item's id as "goods_id".
 */
package com.dalmetec.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.GoodsAdapter;
import com.dalmetec.app.entity.GoodsBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the goods by name; each match opens its detail.
 */
public class SearchActivity extends BaseActivity {

    @Bind(R.id.search_input_edit)
    EditText mInputEdit;
    @Bind(R.id.search_listview)
    ListView mListView;
    @Bind(R.id.search_empty_text)
    TextView mEmptyText;

    /**
     * Starts empty and is replaced by each successful search, so item positions index the list the
     * adapter was built from.
     */
    private List<GoodsBean.GoodsInfo> mInfos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @OnClick(R.id.search_btn)
    void searchClick() {
        String name = mInputEdit.getText().toString().trim();
        // Whitespace-only input is empty after trim and sends no request.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入商品名称");
            return;
        }
        // The name is the third argument; the first two are the same for every search.
        APIHelper.getInstance().getGoodsInfoList("goodsSales", "", name, new Response.Listener<GoodsBean>() {
            @Override
            public void onResponse(GoodsBean bean) {
                // A failed answer shows the server's msg and keeps the previous results on screen.
                if (bean.isSuccess() && bean.getData() != null) {
                    mInfos = bean.getData();
                    mListView.setAdapter(new GoodsAdapter(self, mInfos));
                    mEmptyText.setVisibility(mInfos.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.show("网络异常，请稍后再试");
            }
        });
    }

    @OnItemClick(R.id.search_listview)
    void itemClick(int position) {
        Intent intent = new Intent(self, GoodsDetailActivity.class);
        intent.putExtra("goods_id", mInfos.get(position).getId());
        startActivity(intent);
    }
}
