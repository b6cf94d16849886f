/*
 * Connects the views of the payment screen's layout to the fields of a PayGoodsActivity and sends
 * two button taps to its methods. bind asks the finder for each id in the given source. A missing
 * id fails with an error naming the quoted field or method. Each found view is then cast to the
 * type of the field it is stored in. unbind later clears the same thirteen view fields. The field
 * names must match those declared in PayGoodsActivity, because they are assigned directly.
 */
package com.dalmetec.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmetec.app.R;
import com.dalmetec.app.widget.NoScrollListView;

public class PayGoodsActivity$$ViewBinder<T extends PayGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses the same source, so all ids must exist in the one layout passed in; a
   * missing id stops binding at that point and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_alipay_checkbox, "field 'mAlipayBox'");
    // castView returns the view typed as the target field, here a CheckBox, and uses the same
    // quoted name in its message if the cast fails.
    target.mAlipayBox = finder.castView(view, R.id.pay_alipay_checkbox, "field 'mAlipayBox'");
    view = finder.findRequiredView(source, R.id.pay_wechat_checkbox, "field 'mWeChatBox'");
    target.mWeChatBox = finder.castView(view, R.id.pay_wechat_checkbox, "field 'mWeChatBox'");
    view = finder.findRequiredView(source, R.id.pay_goods_address_text, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.pay_goods_address_text, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.pay_coupon_checkbox, "field 'mCouponCheckbox'");
    target.mCouponCheckbox = finder.castView(view, R.id.pay_coupon_checkbox, "field 'mCouponCheckbox'");
    view = finder.findRequiredView(source, R.id.pay_goods_coupon_price_text, "field 'mCouponPriceText'");
    target.mCouponPriceText = finder.castView(view, R.id.pay_goods_coupon_price_text, "field 'mCouponPriceText'");
    view = finder.findRequiredView(source, R.id.pay_goods_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.pay_goods_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pay_goods_product_price_text, "field 'mAllGoodsPriceText'");
    target.mAllGoodsPriceText = finder.castView(view, R.id.pay_goods_product_price_text, "field 'mAllGoodsPriceText'");
    view = finder.findRequiredView(source, R.id.pay_goods_total_price_text, "field 'mTotalText'");
    target.mTotalText = finder.castView(view, R.id.pay_goods_total_price_text, "field 'mTotalText'");
    view = finder.findRequiredView(source, R.id.pay_goods_pay_price_text, "field 'mPayPriceText'");
    target.mPayPriceText = finder.castView(view, R.id.pay_goods_pay_price_text, "field 'mPayPriceText'");
    // No cast is needed because lyPayGoods is declared as a plain View; it is the container the
    // activity shows once an address event arrives.
    view = finder.findRequiredView(source, R.id.lyPayGoods, "field 'lyPayGoods'");
    target.lyPayGoods = view;
    view = finder.findRequiredView(source, R.id.pay_goods_receive_name_text, "field 'mPayReceiveName'");
    target.mPayReceiveName = finder.castView(view, R.id.pay_goods_receive_name_text, "field 'mPayReceiveName'");
    view = finder.findRequiredView(source, R.id.pay_goods_receive_phone_text, "field 'mPayReceivePhone'");
    target.mPayReceivePhone = finder.castView(view, R.id.pay_goods_receive_phone_text, "field 'mPayReceivePhone'");
    view = finder.findRequiredView(source, R.id.pay_goods_receive_address_text, "field 'mPayReceiveAddress'");
    target.mPayReceiveAddress = finder.castView(view, R.id.pay_goods_receive_address_text, "field 'mPayReceiveAddress'");
    // The submit button has no field; it is looked up only so that a click listener can be
    // attached to it.
    view = finder.findRequiredView(source, R.id.pay_submit_btn, "method 'submitOrderPay'");
    // The debouncing listener ignores further taps until the main thread has re-enabled clicks, so
    // a quick double tap reaches submitOrderPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submitOrderPay();
      }
    });
    // Same pattern for the address row: a tap goes to selectedAddressClick.
    view = finder.findRequiredView(source, R.id.pay_address_selected_view, "method 'selectedAddressClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectedAddressClick();
      }
    });
  }

  /**
   * Nulls only the view fields; the two click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mAlipayBox = null;
    target.mWeChatBox = null;
    target.mTextView = null;
    target.mCouponCheckbox = null;
    target.mCouponPriceText = null;
    target.mListView = null;
    target.mAllGoodsPriceText = null;
    target.mTotalText = null;
    target.mPayPriceText = null;
    target.lyPayGoods = null;
    target.mPayReceiveName = null;
    target.mPayReceivePhone = null;
    target.mPayReceiveAddress = null;
  }
}
