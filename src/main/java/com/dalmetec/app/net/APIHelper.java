package com.dalmetec.app.net;

import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalmetec.app.MyApp;
import com.dalmetec.app.entity.ADBean;
import com.dalmetec.app.entity.AddAddressBean;
import com.dalmetec.app.entity.AddressBean;
import com.dalmetec.app.entity.AdvanceOrderBean;
import com.dalmetec.app.entity.CartBean;
import com.dalmetec.app.entity.CateBean;
import com.dalmetec.app.entity.CommentBean;
import com.dalmetec.app.entity.CouponBean;
import com.dalmetec.app.entity.DictionaryBean;
import com.dalmetec.app.entity.ExpressMoneyBean;
import com.dalmetec.app.entity.FavBean;
import com.dalmetec.app.entity.GoodsBean;
import com.dalmetec.app.entity.GoodsDetailBean;
import com.dalmetec.app.entity.MsgBean;
import com.dalmetec.app.entity.MsgDetailBean;
import com.dalmetec.app.entity.OrderDetailBean;
import com.dalmetec.app.entity.OrderListBean;
import com.dalmetec.app.entity.ParamBean;
import com.dalmetec.app.entity.PayCouponBean;
import com.dalmetec.app.entity.RecommendBean;
import com.dalmetec.app.entity.RecommendDetailBean;
import com.dalmetec.app.entity.SchoolBean;
import com.dalmetec.app.entity.SpecPriceBean;
import com.dalmetec.app.entity.StatusBean;
import com.dalmetec.app.entity.UnreadBean;
import com.dalmetec.app.entity.UserBean;
import com.dalmetec.app.utils.PhoneUtils;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

/**
 * 请求网络的工具类
 */
public class APIHelper {

    private static volatile APIHelper instance = null;
    private RequestQueue mRequestQueue;
    // The server's address; the system property "dalmetec.server" points it elsewhere (tests, this machine).
    private final String SERVER_URL = System.getProperty("dalmetec.server", "http://www.print-shop.example:8086/pptweb/");

    private APIHelper() {
        mRequestQueue = Volley.newRequestQueue(MyApp.mContext);
    }

    public static APIHelper getInstance() {
        if (instance == null) {
            synchronized (APIHelper.class) {
                if (instance == null) {
                    instance = new APIHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 把HashMap转换成String
     *
     * @param params 请求参数
     * @return 请求参数
     */
    public String map2String(HashMap<String, String> params) {
        String result = "";
        Set<String> set = params.keySet();
        for (String key : set) {
            String value = params.get(key);
            result += "&" + key + "=" + Uri.encode(value);
        }
        return result;
    }

    /**
     * GET请求的会普通的返回数据
     *
     * @param url           请求的SERVER&参数
     * @param listener      请求正确时返回的数据
     * @param errorListener 请求错误时返回的错误原因
     */
    public void getStringData(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(url, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * GET请求的JSON格式的数据
     *
     * @param url           请求的SERVER&参数
     * @param listener      请求正确时返回的数据
     * @param errorListener 请求错误时返回的错误原因
     */
    public void getJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JsonObjectRequest request = new JsonObjectRequest(url, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * POST请求的XML格式数据
     *
     * @param url           请求的SERVER
     * @param listener      请求正确时返回的数据
     * @param errorListener 请求错误时返回的错误原因
     */
    public void postXml(String url, String params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        PostXmlRequest request = new PostXmlRequest(url, params, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取协议的地址
     *
     * @return 获取协议的地址
     */
    public String getUserAgreement() {
        return SERVER_URL + "regedit/userAgreement.html";
    }

    /**
     * 获取广告图片
     *
     * @param position      广告的位置
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void getAD(String position, final Response.Listener<ADBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("adPosition", position);
        String url = SERVER_URL + "tYcAdInfoController.do?getAdInfo";
        PostRequest<ADBean> request = new PostRequest<>(url, params, ADBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 用户登陆
     *
     * @param mobile        手机号
     * @param password      密码
     * @param token         设备号
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void login(String mobile, String password, String token, final Response.Listener<UserBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("deviceToken", token);
        params.put("loginTerminal", "android");
        params.put("imei", PhoneUtils.getImei());
        params.put("version", PhoneUtils.getVersionName());
        String url = SERVER_URL + "tYcUserController.do?checkLogin";
        PostRequest<UserBean> request = new PostRequest<>(url, params, UserBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取验证码
     *
     * @param mobile        手机号
     * @param checkType     类型
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void getSMSCode(String mobile, String checkType, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("checkType", checkType);
        String url = SERVER_URL + "tYcSmsCheckController.do?sendCheckCode" + map2String(params);
        StringRequest request = new StringRequest(url, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 注册
     *
     * @param mobile         手机号
     * @param password       密码
     * @param schoolCode     学校编号
     * @param schoolAreaCode 校区
     * @param checkCode      验证码
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void register(String mobile, String password, String schoolCode, String schoolAreaCode, String checkCode,
                         final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("school", schoolCode);
        params.put("schoolArea", schoolAreaCode);
        params.put("checkCode", checkCode);
        params.put("password", password);
        String url = SERVER_URL + "tYcUserController.do?regeditUser";
        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取学校信息
     *
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void getSchools(final Response.Listener<SchoolBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        String url = SERVER_URL + "tYcBaseDataController.do?getSchooloInfo";
        PostRequest<SchoolBean> request = new PostRequest<SchoolBean>(url, params, SchoolBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取学校信息
     *
     * @param schoolCode    学校编号
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void getSchoolCampus(String schoolCode, final Response.Listener<SchoolBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("schoolCode", schoolCode);
        String url = SERVER_URL + "tYcBaseDataController.do?getSchooloInfo";
        PostRequest<SchoolBean> request = new PostRequest<SchoolBean>(url, params, SchoolBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取学校信息
     *
     * @param schoolCode    学校编号
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void getSchoolDelivery(String schoolCode, final Response.Listener<SchoolBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("schoolCode", schoolCode);
        String url = SERVER_URL + "tYcBaseDataController.do?getSchooloInfo";
        PostRequest<SchoolBean> request = new PostRequest<SchoolBean>(url, params, SchoolBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 忘记密码
     *
     * @param mobile        手机号
     * @param newPwd        新密码
     * @param checkCode     验证码
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void forgetPwd(String mobile, String newPwd, String checkCode,
                          final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("checkCode", checkCode);
        params.put("newPassword", newPwd);
        String url = SERVER_URL + "tYcUserController.do?findPw";
        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 修改密码
     *
     * @param mobile        手机号
     * @param token         判断用户合法的TOKEN
     * @param oldpwd        旧密码
     * @param newPwd        新密码
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void resetPwd(String mobile, String token, String oldpwd, String newPwd,
                         final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("oldPw", oldpwd);
        params.put("newPw", newPwd);
        String url = SERVER_URL + "tYcUserController.do?updatePw";
        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 字典表
     *
     * @param typecode      类型
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void getDictionary(String typecode, final Response.Listener<DictionaryBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typecode", typecode);
        String url = SERVER_URL + "systemController.do?getDic";
        PostRequest<DictionaryBean> request = new PostRequest<DictionaryBean>(url, params, DictionaryBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取收货地址
     *
     * @param mobile        手机号
     * @param token         判断用户合法的TOKEN
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void getAddresses(String mobile, String token, final Response.Listener<AddressBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        String url = SERVER_URL + "tYcReceAddressController.do?getReceAddressList";
        PostRequest<AddressBean> request = new PostRequest<AddressBean>(url, params, AddressBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 添加新的收货地址
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param receName       收货人姓名
     * @param receMobile     收货人电话
     * @param province       省
     * @param city           城市
     * @param area           地区
     * @param zipCode        邮政编码
     * @param address        地址
     * @param isDefault      是否是默认值
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void addAddresses(String mobile, String token, String receName, String receMobile, String province,
                             String city, String area, String zipCode, String address, String isDefault,
                             final Response.Listener<AddAddressBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("receName", receName);
        params.put("receMobile", receMobile);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("zipCode", zipCode);
        params.put("address", address);
        params.put("isDefault", isDefault);
        String url = SERVER_URL + "tYcReceAddressController.do?addReceAddress";
        PostRequest<AddAddressBean> request = new PostRequest<AddAddressBean>(url, params, AddAddressBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 修改地址
     *
     * @param id             编号
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param receName       收货人姓名
     * @param receMobile     收货人电话
     * @param province       省
     * @param city           城市
     * @param area           地区
     * @param zipCode        邮政编码
     * @param address        地址
     * @param isDefault      是否是默认值
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void editAddresses(String id, String mobile, String token, String receName, String receMobile, String province,
                              String city, String area, String zipCode, String address, String isDefault,
                              final Response.Listener<AddAddressBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("receName", receName);
        params.put("receMobile", receMobile);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("zipCode", zipCode);
        params.put("address", address);
        params.put("isDefault", isDefault);
        String url = SERVER_URL + "tYcReceAddressController.do?updateReceAddress";
        PostRequest<AddAddressBean> request = new PostRequest<AddAddressBean>(url, params, AddAddressBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 删除地址
     *
     * @param id             编号
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void deleteAddresses(String id, String mobile, String token,
                                final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("mobile", mobile);
        params.put("token", token);
        String url = SERVER_URL + "tYcReceAddressController.do?delReceAddress";
        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 设置默认地址
     *
     * @param id             编号
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param isDefault      是否是默认地址
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void setDefaultAddress(String id, String mobile, String token, String isDefault,
                                  final Response.Listener<AddAddressBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("isDefault", isDefault);
        String url = SERVER_URL + "tYcReceAddressController.do?setDefaultReceAddress";
        PostRequest<AddAddressBean> request = new PostRequest<AddAddressBean>(url, params, AddAddressBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取用户信息
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getUserInfo(String mobile, String token,
                            final Response.Listener<UserBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        String url = SERVER_URL + "tYcUserController.do?getUserInfo";
        PostRequest<UserBean> request = new PostRequest<UserBean>(url, params, UserBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 是否更新版本
     *
     * @param version       版本号
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void checkVersionInfo(String version, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "useAppVersion");
        params.put("version", version);
        String url = SERVER_URL + "tYcBaseDataController.do?checkAppIsUpdate";
        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 用户反馈
     *
     * @param advice        意见
     * @param mobile        手机号
     * @param token         判断用户合法的TOKEN
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void feedback(String advice, String mobile, String token, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("advice", advice);
        params.put("loginTerminal", "android");
        params.put("mobile", mobile);
        params.put("token", token);
        String url = SERVER_URL + "tYcAdviceController.do?subAdvice";
        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取收藏列表
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getFavriteList(String mobile, String token, final Response.Listener<FavBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        String url = SERVER_URL + "tYcCollectionController.do?getCollectionList";

        PostRequest<FavBean> request = new PostRequest<FavBean>(url, params, FavBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 取消收藏
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param linkId         关联的ID
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void cancelFavrite(String mobile, String token, String linkId, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("linkId", linkId);
        String url = SERVER_URL + "tYcCollectionController.do?cancelCollection";
        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 删除收藏
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param collectionId   收藏的ID
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void deleteFavrite(String mobile, String token, String collectionId, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("collectionId", collectionId);
        String url = SERVER_URL + "tYcCollectionController.do?delCollection";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 是否收藏
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param linkId         关联的ID
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void isFavrite(String mobile, String token, String linkId, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("linkId", linkId);
        String url = SERVER_URL + "tYcCollectionController.do?isCollectioned";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 添加收藏
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param linkId         关联的ID
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void addFavrite(String mobile, String token, String linkId, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("linkId", linkId);
        String url = SERVER_URL + "tYcCollectionController.do?addCollection";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取消息列表
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param pagerIndex     页码
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getMsgList(String mobile, String token, int pagerIndex, final Response.Listener<MsgBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("pageNo", pagerIndex + "");
        String url = SERVER_URL + "tYcMessageController.do?getMsgListByUser";

        PostRequest<MsgBean> request = new PostRequest<MsgBean>(url, params, MsgBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取消息详情
     *
     * @param messageId      消息ID
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getMsgDetail(String messageId, final Response.Listener<MsgDetailBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("messageId", messageId);
        String url = SERVER_URL + "tYcMessageController.do?getMsgContentByMessageId";

        PostRequest<MsgDetailBean> request = new PostRequest<MsgDetailBean>(url, params, MsgDetailBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 设置消息为已读
     *
     * @param account        账户名
     * @param token          判断用户合法的TOKEN
     * @param messageId      消息ID
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void setMsgIsRead(String account, String token, String messageId, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("token", token);
        params.put("messageId", messageId);
        String url = SERVER_URL + "tYcMessageController.do?setMessageReadedStatus";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取分类
     *
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getCategory(final Response.Listener<CateBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        String url = SERVER_URL + "tYcGoodCategoryController.do?getGoodCategoryList";

        PostRequest<CateBean> request = new PostRequest<CateBean>(url, params, CateBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 推荐列表
     *
     * @param activityType   活动类型
     * @param page           页码
     * @param showStyle      显示类型
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getRecommendList(String activityType, String page, String showStyle,
                                 final Response.Listener<RecommendBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("activityType", activityType);
        params.put("pageNo", page);
        params.put("showStyle", showStyle);

        String url = SERVER_URL + "tYcActivityInfoController.do?getActivityInfoList";
        PostRequest<RecommendBean> request = new PostRequest<RecommendBean>(url, params, RecommendBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 推荐详情
     *
     * @param activityId     活动ID
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getRecommendDetail(String activityId,
                                   final Response.Listener<RecommendDetailBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        String url = SERVER_URL + "tYcActivityInfoController.do?getActivityInfoById";
        PostRequest<RecommendDetailBean> request = new PostRequest<RecommendDetailBean>(url, params, RecommendDetailBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 修改用户信息
     *
     * @param phone         手机号
     * @param token         判断用户合法的TOKEN
     * @param username      用户名
     * @param sex           性别
     * @param email         邮箱
     * @param classprof     年级专业
     * @param code          学校编号
     * @param areaCode      校区
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void editUserInfo(String phone, String token, String username, String sex, String email, String classprof,
                             String code, String areaCode, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("token", token);
        params.put("userName", username);
        params.put("sex", sex);
        params.put("email", email);
        params.put("classProf", classprof);
        params.put("school", code);
        params.put("schoolArea", areaCode);
        String url = SERVER_URL + "tYcUserController.do?updateUserInfo";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 查询优惠卷
     *
     * @param mobile             手机号
     * @param token              判断用户合法的TOKEN
     * @param pageIndex          页码
     * @param preferUseStatus    优惠卷使用状态
     * @param listener           成功的返回
     * @param errorListener      错误的返回
     */
    public void getCouponList(String mobile, String token, int pageIndex, String preferUseStatus,
                              final Response.Listener<CouponBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("pageNo", pageIndex + "");
        params.put("preferUseStatus", preferUseStatus);
        String url = SERVER_URL + "tYcPreferGrantController.do?getUserPreferList";

        PostRequest<CouponBean> request = new PostRequest<CouponBean>(url, params, CouponBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 查询购物车
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param type           类型
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getCartLists(String mobile, String token, String type,
                             final Response.Listener<CartBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("shopcarType", type);
        String url = SERVER_URL + "tYcShopcarController.do?getShopcarList";

        PostRequest<CartBean> request = new PostRequest<CartBean>(url, params, CartBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 查询商品信息
     *
     * @param byOrder        排序规则
     * @param goodsClass     商品分类
     * @param goodsName      商品名称
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getGoodsInfoList(String byOrder, String goodsClass, String goodsName,
                                 final Response.Listener<GoodsBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsName", goodsName);
        params.put("goodsClass", goodsClass);
        params.put("byOrder", byOrder);
        String url = SERVER_URL + "tYcGoodsController.do?getGoodsInfoList";

        PostRequest<GoodsBean> request = new PostRequest<GoodsBean>(url, params, GoodsBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 添加购物车
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param goodsId        商品编号
     * @param specType       规格类型
     * @param specName       商品规格
     * @param goodsNo        商品数量
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void addShopCarGood(String mobile, String token, String goodsId, String specType, String specName,
                               int goodsNo, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("goodsId", goodsId);
        params.put("specType", specType);
        params.put("specName", specName);
        params.put("goodsNo", goodsNo + "");
        String url = SERVER_URL + "tYcShopcarController.do?addShopCarGood";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 上传图片
     *
     * @param type          类型
     * @param listener      成功的返回
     * @param errorListener 错误的返回
     */
    public void updateImage(String type, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        String url = SERVER_URL + "tYcBaseDataController.do?uploadPhoto";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 添加购物车的寄件
     *
     * @param mobile            手机号
     * @param token             判断用户合法的TOKEN
     * @param weight            商品重量
     * @param cost              价格
     * @param sendId            发货地址编号
     * @param receiveAddressId  收货地址编号
     * @param sendZipCode       发货邮编
     * @param receiveAddress    收货地址
     * @param receiveMobile     收货电话
     * @param receivePerson     收货人姓名
     * @param receiveZipCode    收货邮编
     * @param sendPerson        发货人姓名
     * @param sendMobile        发货电话
     * @param sendAddress       发货地址
     * @param remark            备注
     * @param express           快递
     * @param listener          成功的返回
     * @param errorListener     错误的返回
     */
    public void addShopCarSend(String mobile, String token, String weight, String cost, String sendId, String receiveAddressId,
                               String sendZipCode, String receiveAddress, String receiveMobile, String receivePerson,
                               String receiveZipCode, String sendPerson, String sendMobile, String sendAddress, String remark,
                               String express, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("receiveAddressId", receiveAddressId);
        params.put("sendAddressId", sendId);
        params.put("receiveAddress", receiveAddress);
        params.put("receiveMobile", receiveMobile);
        params.put("receivePerson", receivePerson);
        params.put("receiveZipCode", receiveZipCode);
        params.put("remark", remark);
        params.put("sendAddress", sendAddress);
        params.put("sendMobile", sendMobile);
        params.put("sendPerson", sendPerson);
        params.put("sendZipCode", sendZipCode);
        params.put("cost", cost);
        params.put("weight", weight);
        params.put("express", express);
        String url = SERVER_URL + "tYcShopcarController.do?addShopCarSend";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 添加购物车的取件
     *
     * @param mobile            手机号
     * @param token             判断用户合法的TOKEN
     * @param receiveAddressId  收货地址编号
     * @param receiveAddress    收货地址
     * @param receiveMobile     收货电话
     * @param receivePerson     收货人姓名
     * @param receiveZipCode    收货邮编
     * @param weight            商品重量
     * @param cost              价格
     * @param pickupAddress     取货地址
     * @param remark            备注
     * @param express           快递
     * @param listener          成功的返回
     * @param errorListener     错误的返回
     */
    public void addShopCarPickup(String mobile, String token, String receiveAddressId, String receiveAddress, String receiveMobile,
                                 String receivePerson, String receiveZipCode, String weight, String cost, String pickupAddress, String remark,
                                 String express, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("receiveAddressId", receiveAddressId);
        params.put("receiveAddress", receiveAddress);
        params.put("receiveMobile", receiveMobile);
        params.put("receivePerson", receivePerson);
        params.put("receiveZipCode", receiveZipCode);
        params.put("remark", remark);
        params.put("pickupAddress", pickupAddress);
        params.put("cost", cost);
        params.put("weight", weight);
        params.put("express", express);
        String url = SERVER_URL + "tYcShopcarController.do?addShopCarPickup";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 更新购物车
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param type           类型
     * @param shopcarItemId  购物车编号
     * @param shopcarItemNo  购物车的数量
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void updateShopCartCount(String mobile, String token, String type, String shopcarItemId, String shopcarItemNo,
                                    final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("shopcarType", type);
        params.put("shopcarItemId", shopcarItemId);
        params.put("shopcarItemNo", shopcarItemNo);
        String url = SERVER_URL + "tYcShopcarController.do?updateShopcarItemNo";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 删除购物车
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param shopcarType    购物车类型
     * @param shopcarItemId  购物车编号
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void deleteShopCart(String mobile, String token, String shopcarType, String shopcarItemId,
                               final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("shopcarType", shopcarType);
        params.put("shopcarItemId", shopcarItemId);
        String url = SERVER_URL + "tYcShopcarController.do?delShopcarItem";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 购物车结算
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param shopcarType    购物车类型
     * @param shopcarItemIds 购物车条目编号
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void submitOrder(String mobile, String token, String shopcarType, String shopcarItemIds,
                            final Response.Listener<AdvanceOrderBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("shopcarType", shopcarType);
        params.put("shopcarItemIds", shopcarItemIds);
        String url = SERVER_URL + "tYcOrderInfoController.do?shopcarSettlement";

        PostRequest<AdvanceOrderBean> request = new PostRequest<AdvanceOrderBean>(url, params, AdvanceOrderBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 提交订单支付
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param receAddressId  收货地址
     * @param preferGrantId  优惠卷ID
     * @param payType        支付类型
     * @param orderNo        订单编号
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void submitOrderPay(String mobile, String token, String receAddressId, String preferGrantId, String payType, String orderNo,
                               final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("receAddressId", receAddressId);
        params.put("preferGrantId", preferGrantId);
        params.put("payType", payType);
        params.put("orderNo", orderNo);
        String url = SERVER_URL + "tYcOrderInfoController.do?submitOrderInfoPay";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 可用的优惠券
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param preferType     优惠卷类型
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getPayCoupon(String mobile, String token, String preferType,
                             final Response.Listener<PayCouponBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("preferType", preferType);
        String url = SERVER_URL + "tYcPreferGrantController.do?getPayPrefer";

        PostRequest<PayCouponBean> request = new PostRequest<PayCouponBean>(url, params, PayCouponBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取订单详情
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param orderNo        订单编号
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getOrderDetail(String mobile, String token, String orderNo,
                               final Response.Listener<OrderDetailBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("orderNo", orderNo);
        String url = SERVER_URL + "tYcOrderInfoController.do?getOrderInfoByOrderNo";

        PostRequest<OrderDetailBean> request = new PostRequest<OrderDetailBean>(url, params, OrderDetailBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 得到我的订单
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param pageIndex      页码
     * @param orderStatus    订单状态
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getMyOrder(String mobile, String token, int pageIndex, String orderStatus,
                           final Response.Listener<OrderListBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("pageNo", pageIndex + "");
        params.put("orderStatus", orderStatus);
        String url = SERVER_URL + "tYcOrderInfoController.do?getMyOrderByStatus";

        PostRequest<OrderListBean> request = new PostRequest<OrderListBean>(url, params, OrderListBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 商品详情
     *
     * @param goodId         商品的编号
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getGoodDetail(String goodId, final Response.Listener<GoodsDetailBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", goodId);
        String url = SERVER_URL + "tYcGoodsController.do?getGoodsInfoById";

        PostRequest<GoodsDetailBean> request = new PostRequest<GoodsDetailBean>(url, params, GoodsDetailBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 促销商品
     *
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getPromotionGoodsList(final Response.Listener<GoodsBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        String url = SERVER_URL + "tYcGoodsController.do?getPromotionGoodsList";

        PostRequest<GoodsBean> request = new PostRequest<GoodsBean>(url, params, GoodsBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 得到快递费用
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param type           类型
     * @param weight         商品的重量
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void calculationExpress(String mobile, String token, String type, String weight,
                                   final Response.Listener<ExpressMoneyBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("type", type);
        params.put("weight", weight);
        String url = SERVER_URL + "tYcBaseDataController.do?calculationExpress";

        PostRequest<ExpressMoneyBean> request = new PostRequest<ExpressMoneyBean>(url, params, ExpressMoneyBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 得到规格的具体价格
     *
     * @param goodId         商品的编号
     * @param specType       规格类型
     * @param specName       规格的名称
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void calculationGoodsSpecPrice(String goodId, String specType, String specName,
                                          final Response.Listener<SpecPriceBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", goodId);
        params.put("specType", specType);
        params.put("specName", specName);
        String url = SERVER_URL + "tYcGoodsController.do?getGoodsSpecPrice";

        PostRequest<SpecPriceBean> request = new PostRequest<SpecPriceBean>(url, params, SpecPriceBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 获取参数信息
     *
     * @param paramCode      参数的代码
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getParamInfo(String paramCode, final Response.Listener<ParamBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("paramCode", paramCode);
        String url = SERVER_URL + "tYcParamController.do?getParamInfo";

        PostRequest<ParamBean> request = new PostRequest<ParamBean>(url, params, ParamBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 未读消息数量
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void getUnReadNo(String mobile, String token, final Response.Listener<UnreadBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", mobile);
        params.put("token", token);
        params.put("type", "user");
        String url = SERVER_URL + "tYcMessageController.do?getUnReadMessageNo";

        PostRequest<UnreadBean> request = new PostRequest<UnreadBean>(url, params, UnreadBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 提交评论
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param orderNo        订单号
     * @param opinion        评论内容
     * @param star           星评
     * @param label          标签
     * @param isnm           是否匿名
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void userComment(String mobile, String token, String orderNo, String opinion, String star,
                            String label, String isnm, final Response.Listener<CommentBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("orderNo", orderNo);
        params.put("opinion", opinion);
        params.put("star", star);
        params.put("label", label);
        params.put("isnm", isnm);
        String url = SERVER_URL + "tYcEvaluateController.do?evaluateByUser";

        PostRequest<CommentBean> request = new PostRequest<CommentBean>(url, params, CommentBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

    /**
     * 取消订单
     *
     * @param mobile         手机号
     * @param token          判断用户合法的TOKEN
     * @param orderNo        订单号
     * @param listener       成功的返回
     * @param errorListener  错误的返回
     */
    public void cancelOrder(String mobile, String token, String orderNo, final Response.Listener<StatusBean> listener, final Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("token", token);
        params.put("orderNo", orderNo);
        String url = SERVER_URL + "tYcOrderInfoController.do?cancelOrderByOrderNo";

        PostRequest<StatusBean> request = new PostRequest<StatusBean>(url, params, StatusBean.class, listener, errorListener);
        mRequestQueue.add(request);
    }

}
