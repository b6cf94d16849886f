/*
 * Shows the account panel, switching between a logged-in layout and a login prompt according to
 * the token SPUtil stores under "sp_token". init, onResume and onEvent fill the user text, avatar
 * and panel visibility, either from stored values or from a posted UserBean.UserInfo. The fragment
 * is registered on the default EventBus from onCreateView until onDestroyView. Most entry clicks
 * check the same token and send the user to LoginActivity with a toast when it is empty, or to the
 * entry's own screen otherwise. Logout asks for confirmation before clearing the stored user.
 */
package com.dalmetec.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalmetec.app.R;
import com.dalmetec.app.activity.AboutActivity;
import com.dalmetec.app.activity.AddressActivity;
import com.dalmetec.app.activity.CouponActivity;
import com.dalmetec.app.activity.FavoriteActivity;
import com.dalmetec.app.activity.FeedbackActivity;
import com.dalmetec.app.activity.LoginActivity;
import com.dalmetec.app.activity.OrderActivity;
import com.dalmetec.app.activity.ResetInfoActivity;
import com.dalmetec.app.activity.ResetPwdActivity;
import com.dalmetec.app.dialog.CustomDialog;
import com.dalmetec.app.entity.UserBean;
import com.dalmetec.app.interfaces.OnTabReselectListener;
import com.dalmetec.app.utils.SPUtil;
import com.dalmetec.app.utils.ToastUtil;
import com.dalmetec.app.utils.UserHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyTabFragment extends BaseTabFragment implements
        OnTabReselectListener {
    /**
     * These fields are package-private because the binder in this package assigns them directly.
     * They are set when the view is bound and nulled at unbind.
     */
    @Bind(R.id.my_user_phone)
    TextView mPhoneText;
    @Bind(R.id.my_logout_btn)
    Button mLogoutBtn;
    @Bind(R.id.my_login_btn)
    Button mLoginBtn;
    @Bind(R.id.my_user_avater)
    ImageView mAvatarImg;
    @Bind(R.id.my_info_view)
    View mInfoView;
    @Bind(R.id.my_login_view)
    View mLoginView;

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.my_toolbar_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is paired with the unregister in onDestroyView, so each created view registers
        // once. The default EventBus throws if the same subscriber registers twice, and without
        // the unregister a later post would reach the fragment after its view is gone.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // An empty or missing token means logged out, which hides the logout button and info panel
        // and shows the login panel. Any non-empty token counts as logged in, with no further
        // check.
        String token = SPUtil.getString("sp_token", "");
        if (!TextUtils.isEmpty(token)) {
            mLogoutBtn.setVisibility(View.VISIBLE);
            mInfoView.setVisibility(View.VISIBLE);
            mLoginView.setVisibility(View.GONE);
        } else {
            mLogoutBtn.setVisibility(View.GONE);
            mInfoView.setVisibility(View.GONE);
            mLoginView.setVisibility(View.VISIBLE);
        }

        String username = SPUtil.getString("name", "");
        String phone = SPUtil.getString("mobile", "");
        // A stored name takes priority over the phone. With an empty name and a stored mobile, the
        // mobile is shown; when both are empty, the text stays as the layout set it.
        if (TextUtils.isEmpty(username)) {
            if (!TextUtils.isEmpty(phone)) {
                mPhoneText.setText("当前用户:" + phone);
            }
        } else {
            mPhoneText.setText("当前用户:" + username);
        }

        // A missing sex defaults to "0" and picks the me drawable. Any other stored value, known
        // or not, picks ico_girl.
        String gender = SPUtil.getString("sex", "0");
        if (gender.equals("0")) {
            mAvatarImg.setBackgroundResource(R.drawable.me);
        } else {
            mAvatarImg.setBackgroundResource(R.drawable.ico_girl);
        }
    }

    @Override
    public void onTabReselect() {

    }

    /**
     * The entry clicks below use the same guard: an empty token opens LoginActivity and shows a
     * toast instead of the target screen.
     */
    @OnClick(R.id.my_reset_info_view)
    void resetInfoClick() {

        String token = SPUtil.getString("sp_token", "");
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");
        } else {
            startActivity(new Intent(self, ResetInfoActivity.class));
        }
    }

    @OnClick(R.id.my_reset_pwd_view)
    void resetPwdClick() {

        String token = SPUtil.getString("sp_token", "");
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");
        } else {
            startActivity(new Intent(self, ResetPwdActivity.class));
        }
    }

    @OnClick(R.id.my_address_view)
    void addressClick() {

        String token = SPUtil.getString("sp_token", "");
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");
        } else {
            startActivity(new Intent(self, AddressActivity.class));
        }
    }

    @OnClick(R.id.my_order_view)
    void orderClick() {

        String token = SPUtil.getString("sp_token", "");
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");
        } else {
            startActivity(new Intent(self, OrderActivity.class));
        }
    }

    @OnClick(R.id.my_favorite_view)
    void favoriteClick() {

        String token = SPUtil.getString("sp_token", "");
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");
        } else {
            startActivity(new Intent(self, FavoriteActivity.class));
        }
    }

    @OnClick(R.id.my_counpon_view)
    void cardClick() {

        String token = SPUtil.getString("sp_token", "");
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");
        } else {
            startActivity(new Intent(self, CouponActivity.class));
        }
    }

    @OnClick(R.id.my_feedback_view)
    void feendbackClick() {

        String token = SPUtil.getString("sp_token", "");
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(self, LoginActivity.class));
            ToastUtil.show("当前尚未登录，请先登录");
        } else {
            startActivity(new Intent(self, FeedbackActivity.class));
        }
    }

    /**
     * This is the only entry without the token check, so it opens even when logged out.
     */
    @OnClick(R.id.my_about_view)
    void aboutClick() {
        startActivity(new Intent(self, AboutActivity.class));
    }

    /**
     * EventBus's default POSTING mode runs this on the thread that posted the UserInfo, and it
     * touches views, so posts must come from the main thread. It switches to the logged-in layout
     * without rechecking the stored token, and labels the user by mobile only.
     */
    @Subscribe
    public void onEvent(UserBean.UserInfo userInfo) {
        mPhoneText.setText("手机号码:" + userInfo.getMobile());
        mLogoutBtn.setVisibility(View.VISIBLE);
        mInfoView.setVisibility(View.VISIBLE);
        mLoginView.setVisibility(View.GONE);

        // Unlike init, a null sex here gives ico_girl, because only an explicit "0" selects me.
        if (userInfo.getSex() != null && userInfo.getSex().equals("0")) {
            mAvatarImg.setBackgroundResource(R.drawable.me);
        } else {
            mAvatarImg.setBackgroundResource(R.drawable.ico_girl);
        }
    }

    @OnClick(R.id.my_logout_btn)
    void logoutBtnClick() {
        // Both buttons cancel the dialog first, before doing anything else.
        final CustomDialog dialog = new CustomDialog(self);
        dialog.setMessage("您确定退出该账号吗?");
        dialog.setPositiveButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                // The current token is read and handed to clearUserInfo before the screen changes.
                String token = SPUtil.getString("sp_token", "");
                UserHelper.getInstance().clearUserInfo(token);

                startActivity(new Intent(self, LoginActivity.class));

                // This sets the same logged-out layout that init shows for an empty token, so the
                // panel matches the cleared state without waiting for init.
                mLogoutBtn.setVisibility(View.GONE);
                mInfoView.setVisibility(View.GONE);
                mLoginView.setVisibility(View.VISIBLE);
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Back or an outside touch also closes the dialog, which acts like the negative button:
        // nothing is cleared.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @OnClick(R.id.my_login_btn)
    void loginBtnClick() {
        startActivity(new Intent(self, LoginActivity.class));
    }

    /**
     * Only the avatar is refreshed here, before super.onResume, so a sex value saved while paused
     * shows on return. The text and panel visibility are not rechecked.
     */
    @Override
    public void onResume() {
        String gender = SPUtil.getString("sex", "0");
        if (gender.equals("0")) {
            mAvatarImg.setBackgroundResource(R.drawable.me);
        } else {
            mAvatarImg.setBackgroundResource(R.drawable.ico_girl);
        }
        super.onResume();
    }
}
