/*
 * Shows a list of orders that all share one status code, chosen when the adapter is built, and
 * routes taps on each row to payment, cancellation, comment or detail screens. getView reuses or
 * inflates an order_item row and picks the status label and visible buttons from the status code.
 * It then fills the nested goods list through OrderItemAdapter and attaches click handlers that
 * capture that row's order. With status "1", taps go to a payment screen chosen by order type;
 * with other statuses they open a detail screen through gotoDetail. Cancelling calls
 * APIHelper.cancelOrder and, on success, asks the OnRefreshCallback to reload the list.
 */
package com.dalmetec.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalmetec.app.R;
import com.dalmetec.app.activity.CommentActivity;
import com.dalmetec.app.activity.LoginActivity;
import com.dalmetec.app.activity.OrderGoodsDetailActivity;
import com.dalmetec.app.activity.OrderPickupDetailActivity;
import com.dalmetec.app.activity.OrderSendDetailActivity;
import com.dalmetec.app.activity.PayExpressActivity;
import com.dalmetec.app.activity.PayGoodsActivity;
import com.dalmetec.app.dialog.CustomDialog;
import com.dalmetec.app.entity.OrderListBean;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.net.APIHelper;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;
import com.dalmetec.app.widget.NoScrollListView;

import java.util.List;

public class OrderAdapter extends BaseListAdapter<OrderListBean.OrderListInfo>{
    /**
     * Status code for the whole list: "1" awaiting payment, "2" paid, "3" in delivery, "4"
     * completed. getView and gotoDetail both read it, and a value outside these four matches no
     * branch in getView, so no status-specific label or button state is set.
     */
    private String status;

    /**
     * callback may be null; the cancel flow checks for null before calling it.
     */
    public OrderAdapter(Context context, List<OrderListBean.OrderListInfo> infos, String status,
            OnRefreshCallback callback) {
        super(context, infos);
        this.status = status;
        mCallback = callback;
    }

    /**
     * Told to reload the list after a successful cancel; it may be null.
     */
    private OnRefreshCallback mCallback;

    /**
     * Lets the owner of the list reload it; OnRefreshList is called only after the server reports
     * a cancel as successful.
     */
    public interface OnRefreshCallback {
        void OnRefreshList();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means there is no row to reuse: inflate one and keep its holder in
        // the tag, so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.order_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final OrderListBean.OrderListInfo info = getItem(position);
        // Concatenating with "" turns a null order time into the text "null" instead of throwing.
        viewHolder.timeText.setText("" + info.getOrderTime());

        // Status "1" means awaiting payment: the pay area and pay button show, and comment and
        // cancel are hidden.
        if (status.equals("1")) {
            viewHolder.statusText.setText("待付款");
            viewHolder.lyPay.setVisibility(View.VISIBLE);
            viewHolder.payBtn.setVisibility(View.VISIBLE);

            viewHolder.commentBtn.setVisibility(View.GONE);
            viewHolder.cancelOrderBtn.setVisibility(View.GONE);
            viewHolder.commentBtn.setOnClickListener(null);
            // Order type "goods" opens PayGoodsActivity; every other type, "send" included, opens
            // PayExpressActivity and passes the type on.
            viewHolder.payBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.getOrderType().equals("goods")){
                        PayGoodsActivity.start(mContext, info.getOrderNo());
                    }else if (info.getOrderType().equals("send")){
                        PayExpressActivity.start(mContext, info.getOrderNo(), info.getOrderType());
                    }else {
                        PayExpressActivity.start(mContext, info.getOrderNo(), info.getOrderType());
                    }
                }
            });

        } else if (status.equals("2")) {
            // Status "2" means paid: pay and comment are hidden and cancelling the order is
            // offered instead.
            viewHolder.statusText.setText("已付款");
            viewHolder.payBtn.setVisibility(View.GONE);
            viewHolder.lyPay.setVisibility(View.VISIBLE);

            viewHolder.commentBtn.setVisibility(View.GONE);
            viewHolder.commentBtn.setOnClickListener(null);
            viewHolder.cancelOrderBtn.setVisibility(View.VISIBLE);
            // A tap first asks for confirmation; only the positive button sends the cancel
            // request.
            viewHolder.cancelOrderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CustomDialog dialog = new CustomDialog(mContext);
                    dialog.setMessage("您确定要取消订单吗？");

                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirmation closes before the request goes out, so the result
                            // appears in a fresh dialog or toast.
                            dialog.cancel();
                            // The request carries the saved mobile number and token; a missing
                            // value is read as an empty string.
                            String token = SPUtil.getString("sp_token", "");
                            String mobile = SPUtil.getString("mobile", "");
                            APIHelper.getInstance().cancelOrder(mobile, token, info.getOrderNo(),
                                    new Response.Listener<StatusBean>() {
                                        @Override
                                        public void onResponse(StatusBean bean) {
                                            // A null bean is treated as a failure.
                                            if (bean == null) {
                                                ToastUtil.show("失败");
                                            } else {
                                                if (bean.isSuccess()) {
                                                    // On success the owner reloads the list first, then
                                                    // a dialog shows the server's message.
                                                    if (mCallback != null) {
                                                        mCallback.OnRefreshList();
                                                    }
                                                    final CustomDialog dialog = new CustomDialog(mContext);
                                                    dialog.setMessage(bean.getMsg() + "");
                                                    dialog.setPositiveButton("我知道啦", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                                    dialog.setCancelable(true);
                                                    dialog.setCanceledOnTouchOutside(true);
                                                    dialog.show();

                                                }
                                                // This check runs after the success branch. Code
                                                // "04" opens the login screen and clears the stored
                                                // user info for the current token, and any other
                                                // failure shows the server message as a toast.
                                                if (bean.getCode().equals("04")) {//需要重新登录
                                                    mContext.startActivity(
                                                            new Intent(mContext, LoginActivity.class));
                                                    String token = SPUtil.getString("sp_token", "");
                                                    UserHelper.getInstance().clearUserInfo(token);
                                                } else if (!bean.isSuccess()) {
                                                    ToastUtil.show("" + bean.getMsg());
                                                }
                                            }

                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError volleyError) {
                                            // A Volley error only shows a generic retry-later
                                            // toast; the list is not refreshed.
                                            ToastUtil.show("网络异常，请稍后再试");
                                        }
                                    });
                        }

                    });
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
            });

        } else if (status.equals("3")) {

            // Status "3" means in delivery: the pay area and all three buttons are hidden, so a
            // tap on the row only opens details.
            viewHolder.statusText.setText("配送中");
            viewHolder.payBtn.setVisibility(View.GONE);
            viewHolder.lyPay.setVisibility(View.GONE);

            viewHolder.commentBtn.setVisibility(View.GONE);
            viewHolder.commentBtn.setOnClickListener(null);
            viewHolder.cancelOrderBtn.setVisibility(View.GONE);

        } else if (status.equals("4")) {//已完成
            // Status "4" means completed: the comment button opens CommentActivity with the order
            // number and the order's evaluation, which may be null.
            viewHolder.statusText.setText("已完成");
            viewHolder.payBtn.setVisibility(View.GONE);
            viewHolder.lyPay.setVisibility(View.VISIBLE);

            viewHolder.commentBtn.setVisibility(View.VISIBLE);
            viewHolder.cancelOrderBtn.setVisibility(View.GONE);
            viewHolder.commentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentActivity.start(mContext, info.getOrderNo(),
                            info.getEvaluateEntity());
                }
            });

            // An existing evaluation sets the button to "view review" and the status to
            // "reviewed"; without one, the button invites a review and the status reads "awaiting
            // review".
            if (info.getEvaluateEntity() != null) {
                viewHolder.commentBtn.setText("查看评价");
                viewHolder.statusText.setText("已评价");
            } else {
                viewHolder.commentBtn.setText("去评价");
                viewHolder.statusText.setText("待评价");
            }
        }

        // The count and the nested goods list are set when the order has at least one goods entry,
        // and cleared otherwise, so a reused row shows no other order's goods.
        if (info.getGoodsList() != null && info.getGoodsList().size() > 0) {
            // The count shown comes from getGoodsNo, not from the size of the goods list.
            viewHolder.countText.setText(info.getGoodsNo());
            //商品list
            OrderItemAdapter adapter = new OrderItemAdapter(mContext, info.getGoodsList());
            // A new OrderItemAdapter is built on every getView call, so a reused row's nested list
            // always shows this order's goods.
            viewHolder.listview.setAdapter(adapter);


            viewHolder.listview
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
                            // Tapping a goods line behaves like tapping the row: payment for
                            // status "1", details otherwise.
                            if (status.equals("1")) {
                                if (info.getOrderType().equals("goods")) {
                                    PayGoodsActivity.start(mContext, info.getOrderNo());
                                } else if (info.getOrderType().equals("send")) {
                                    PayExpressActivity.start(mContext, info.getOrderNo(),
                                            info.getOrderType());
                                } else {
                                    PayExpressActivity.start(mContext, info.getOrderNo(),
                                            info.getOrderType());
                                }
                            } else {
                                gotoDetail(info);
                            }
                        }
                    });
        } else {
            viewHolder.countText.setText("");
            viewHolder.listview.setAdapter(null);
            viewHolder.listview.setOnItemClickListener(null);
        }

        // The row listener is replaced on every bind, so it captures the current info and never
        // that of the order the reused row showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("1")) {
                    if (info.getOrderType().equals("goods")){
                        PayGoodsActivity.start(mContext, info.getOrderNo());
                    }else if (info.getOrderType().equals("send")){
                        PayExpressActivity.start(mContext, info.getOrderNo(), info.getOrderType());
                    }else {
                        PayExpressActivity.start(mContext, info.getOrderNo(), info.getOrderType());
                    }
                } else {
                    gotoDetail(info);
                }
            }
        });


        return convertView;
    }



    /**
     * Opens the detail screen for the order type: "goods" and "send" have their own screens, and
     * every other type goes to the pickup screen. The order is passed as a Serializable under
     * "order_list_info", and the list's status under "order_status".
     */
    private void gotoDetail(OrderListBean.OrderListInfo info){
        Bundle data = new Bundle();
        data.putSerializable("order_list_info", info);
        data.putString("order_status", status);
        Intent intent;
        if (info.getOrderType().equals("goods")) {
            intent = new Intent(mContext, OrderGoodsDetailActivity.class);
        } else if (info.getOrderType().equals("send")) {
            intent = new Intent(mContext, OrderSendDetailActivity.class);
        } else {
            intent = new Intent(mContext, OrderPickupDetailActivity.class);
        }
        intent.putExtras(data);
        mContext.startActivity(intent);
    }

    class ViewHolder {
        @Bind(R.id.order_item_view)
        View itemView;
        @Bind(R.id.order_item_time_text)
        TextView timeText;
        //商品件数
        @Bind(R.id.order_item_goods_count)
        TextView countText;
        //订单状态
        @Bind(R.id.order_item_status_text)
        TextView statusText;
        //商品
        @Bind(R.id.order_item_hlistview)
        NoScrollListView listview;

        /**
         * The row's action area: shown for statuses "1", "2" and "4", hidden for "3".
         */
        @Bind(R.id.order_item_pay_view)
        View lyPay;

        @Bind(R.id.order_item_pay_btn)
        Button payBtn;
        @Bind(R.id.order_item_comment_btn)
        Button commentBtn;
        @Bind(R.id.order_item_cancel_order_btn)
        Button cancelOrderBtn;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
