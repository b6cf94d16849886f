/*
 * Shows one order's evaluation in one of two modes, chosen by whether an evaluation object arrives
 * in the intent: a read-only view of an existing evaluation, or an editable form. init reads the
 * extras and sets up the views for the chosen mode. It then fetches the label dictionary
 * asynchronously, and the response builds the grid's adapter. Listeners copy the rating, the
 * anonymity choice and the text length into fields and views. submitBtnClick joins the selected
 * labels and sends them, with the text, rating and flag, to the userComment request, then toasts
 * the reply.
 */
package com.dalmetec.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.adapter.CommentAdapter;
import com.dalmetec.app.entity.CommentBean;
import com.dalmetec.app.entity.DictionaryBean;
import com.dalmetec.app.entity.OrderListBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.widget.NoScrollGridView;
import com.dalmetec.app.widget.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 评论界面
 */
public class CommentActivity extends BaseActivity implements RatingBar.OnRatingChangeListener {

    @Bind(R.id.comment_input_edit)
    EditText mEditText;//评论内容

    @Bind(R.id.comment_input_num_text)
    TextView mNumText;//评论字数提示
    @Bind(R.id.comment_ratingbar)
    RatingBar mRatingBar;
    @Bind(R.id.comment_gridview)
    NoScrollGridView mGridView;//标签
    @Bind(R.id.comment_isnm_checkbox)
    CheckBox checkBox;
    @Bind(R.id.comment_ok_btn)
    Button mOkBtn;
    private CommentAdapter mAdapter;//gridview适配器
    /**
     * Null selects editing mode. It is set once in init from the intent extra.
     */
    private OrderListBean.EvaluateEntity mEvaluateEntity = null;//当前评价的详细信息；
    private String mOrderNo;//当前操作的订单号
    /**
     * In editing mode onRatingChange updates this. In read-only mode it holds the stored star
     * value parsed in init.
     */
    private int mRatingCount = 0;//当前评价分数
    /**
     * Sent as the anonymity flag. The checkbox listener rewrites it to "Y" or "N" on each toggle.
     */
    private String isnm = "Y";//是否匿名
    private List<DictionaryBean.DictionaryInfo> mLableInfos = new ArrayList<DictionaryBean.DictionaryInfo>();//用户评价标签
    /**
     * Rebuilt on every submit as each selected name followed by ";", so it keeps a trailing
     * separator.
     */
    private String mLables = "";//当前选中的标签
    /**
     * Filled only from a stored evaluation, so it is non-empty only in read-only mode; getLables
     * relies on that to lock the grid.
     */
    private List<String> lableLists = new ArrayList<String>();//当前评价的评价标签集合


    /**
     * Opens this screen. A null evaluateEntity opens it for writing a new comment; a non-null one
     * shows that existing evaluation read-only.
     */
    public static void start(Context ctx, String orderNo, OrderListBean.EvaluateEntity evaluateEntity) {
        // The serializable extra goes in through a Bundle and the order number through putExtra.
        // Both end up in the same extras, which init reads with getExtras.
        Intent intent = new Intent(ctx, CommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaluate_detail_info", evaluateEntity);
        intent.putExtras(bundle);
        intent.putExtra("orderNo", orderNo);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderNo = bundle.getString("orderNo");
        } else {
            ToastUtil.show("未传输参数");
            finish();
        }
        // Read whatever the bundle check found. A null here means the screen opens as an editable
        // form.
        mEvaluateEntity = (OrderListBean.EvaluateEntity) getIntent().getSerializableExtra("evaluate_detail_info");
        Log.i(TAG, "传递后mEvaluateEntity=" + mEvaluateEntity);
        if (mEvaluateEntity != null) {
            // Read-only mode hides the submit button and shows the stored score, text, anonymity
            // flag and labels in disabled views.
            mOkBtn.setVisibility(View.GONE);
            try {
                // Any parse failure, such as a null, empty or non-numeric star, falls back to 0.
                // For example, "4" gives 4 and "" gives 0.
                mRatingCount = Integer.parseInt(mEvaluateEntity.getStar());
            } catch (Exception e) {
                mRatingCount = 0;
                Log.i(TAG, "转化类型异常" + mEvaluateEntity.getStar());
            }
            mRatingBar.setmClickable(false);
            if (!TextUtils.isEmpty(mEvaluateEntity.getUserOpinion())) {
                mEditText.setText(mEvaluateEntity.getUserOpinion());
                mEditText.setVisibility(View.VISIBLE);
            } else {
                mEditText.setVisibility(View.GONE);
            }
            mEditText.setEnabled(false);
            // Only an exact "Y" checks the box. Null, empty or any other value leaves it
            // unchecked.
            if (!TextUtils.isEmpty(mEvaluateEntity.getIsnm()) && mEvaluateEntity.getIsnm().equals("Y")) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setEnabled(false);
            String lables = mEvaluateEntity.getUserEvaLabel();
            if (!TextUtils.isEmpty(lables)) {
                // For example, "Good;Fast;" splits into ["Good", "Fast"], because String.split
                // drops trailing empty strings. The trailing separator written by submit therefore
                // adds no blank label.
                String[] temp = lables.split(";");
                if (temp != null && temp.length > 0) {
                    for (int i = 0; i < temp.length; i++) {
                        lableLists.add(temp[i]);
                    }
                }
            }
            // With no stored labels the grid is hidden, though getLables still gives it an
            // adapter.
            if (lableLists.size() == 0) {
                mGridView.setVisibility(View.GONE);
            } else {
                mGridView.setVisibility(View.VISIBLE);
            }

        } else {
            mRatingBar.setmClickable(true);
            mOkBtn.setVisibility(View.VISIBLE);
        }

        mRatingBar.setOnRatingChangeListener(this);
        mEditText.addTextChangedListener(mTextWatcher);
        // Shows mRatingCount, which is 0 in editing mode and the parsed stored value in read-only
        // mode.
        mRatingBar.setStar(mRatingCount);
        // The request is asynchronous. Until its response arrives mAdapter stays null, and a
        // submit in that window sends no labels.
        getLables();
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Registered after init's setChecked calls, so only later toggles change isnm.
                CommentActivity.this.isnm = isChecked ? "Y" : "N";
            }
        });
    }

    /**
     * 获取评论标签
     */
    private void getLables() {
        // Fetches the "userevaluate" dictionary. Volley delivers both callbacks on the main
        // thread, so they can touch views directly.
        APIHelper.getInstance().getDictionary("userevaluate", new Response.Listener<DictionaryBean>() {
            @Override
            public void onResponse(DictionaryBean bean) {
                if (bean == null) {
                    ToastUtil.show("获取");
                } else if (bean.isSuccess()) {
                    // Clearing first means a repeated response replaces the list instead of
                    // appending to it, and each response builds a fresh adapter.
                    mLableInfos.clear();
                    mLableInfos.addAll(bean.getData());
                    mAdapter = new CommentAdapter(self, mLableInfos);
                    // lableLists is non-empty only in read-only mode. There the stored labels go
                    // to the adapter and setClickable(false) is applied; in editing mode the
                    // adapter keeps its defaults.
                    if (lableLists.size() > 0) {
                        mAdapter.setLables(lableLists);
                        mAdapter.setClickable(false);
                    }
                    mGridView.setAdapter(mAdapter);
                } else {
                    ToastUtil.show("" + bean.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.show("网络异常，请稍后再试");
            }
        });

    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length over 100; for example, 37 characters shows "37/100". The
            // count includes spaces that submit later trims away.
            mNumText.setText(s.length() + "/100");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onRatingChange(int RatingCount) {
        // Keeps the latest value from the rating bar, which submit sends as a string.
        mRatingCount = RatingCount;
    }

    @OnClick(R.id.comment_ok_btn)
    void submitBtnClick() {
        // The mobile number defaults to empty. An empty token is treated as not logged in.
        String mobile = SPUtil.getString("mobile", "");
        String content = mEditText.getText().toString().trim();
        String token = SPUtil.getString("sp_token", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtil.show("您还未登录，请先登录");
            // Opens login instead of submitting, and the form keeps what was entered.
            startActivity(new Intent(self, LoginActivity.class));
        } else {
            // 每次提交都按当前选中项重新拼接标签
            mLables = "";
            if (mAdapter != null) {
                HashMap<Integer, Boolean> selectedMap = mAdapter.getIsSelected();
                // Only entries mapped to true count, and each key is the grid position passed to
                // getItem. The order follows HashMap iteration. For example, positions 0 and 2
                // with names A and C give "A;C;" or "C;A;".
                Iterator<Map.Entry<Integer, Boolean>> iter = selectedMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, Boolean> entry = iter.next();
                    if (entry.getValue()) {
                        DictionaryBean.DictionaryInfo info = mAdapter.getItem(entry.getKey());
                        mLables = mLables + info.getTypename();
                        mLables = mLables + ";";
                    }
                }
            }
            // Text or at least one label is required. A rating alone is rejected, so 5 stars with
            // no text and no label only shows the toast.
            if (TextUtils.isEmpty(content) && TextUtils.isEmpty(mLables)) {
                ToastUtil.show("请选择或者输入评价");
            } else {
                // The rating is sent as a decimal string; for example, 4 becomes "4".
                APIHelper.getInstance().userComment(mobile, token, mOrderNo, content, mRatingCount + "", mLables, isnm, new Response.Listener<CommentBean>() {
                    @Override
                    public void onResponse(CommentBean bean) {
                        if (bean == null) {
                            ToastUtil.show("评价失败");
                        } else {
                            // Any non-null reply shows its message, whether it reports success or
                            // failure, and the screen stays open.
                            ToastUtil.show("" + bean.getMsg());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.show("网络异常，请稍后再试");
                    }
                });
            }

        }
    }

}
