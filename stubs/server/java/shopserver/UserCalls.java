/*
 * Each request builds a fresh UserCalls that holds the shop, the request parameters and the
 * caller's mobile, and handle picks the method by action name; every branch returns a
 * ShopServer.ok or ShopServer.fail result. Rows live in the shop's shared tables: lookups through
 * mine and own keep only rows whose "owner" equals the mobile, and newRow gives each new row an id
 * and that owner. Cart items of type "1" (goods) or "2" (express) are settled into an order with
 * status "1", and submitPay then attaches the address, coupon discount and pay type to that order.
 * Cancelling accepts only statuses "1" and "2", and commenting only status "4". Messages addressed
 * to "all" or to the mobile are shared rows, and each user's read state is kept in their "readBy"
 * array.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The shop server stand-in's calls on a logged-in user's own data: addresses, express costs,
 * carts, orders, payment, comments, coupons, favourites and messages. ShopServer checks the token
 * before any of these runs.
 */
class UserCalls {

    private final ShopServer shop;
    private final Map<String, String> p;
    private final String mobile;

    private UserCalls(ShopServer shop, Map<String, String> p, String mobile) {
        this.shop = shop;
        this.p = p;
        this.mobile = mobile;
    }

    static Object handle(ShopServer shop, String action, Map<String, String> p, String mobile) {
        UserCalls calls = new UserCalls(shop, p, mobile);
        switch (action) {
            case "getReceAddressList": return ShopServer.ok("", calls.addresses());
            case "addReceAddress": return calls.saveAddress(null);
            case "updateReceAddress": return calls.saveAddress(calls.own("addresses", "id", p.get("id")));
            case "delReceAddress": return calls.deleteAddress();
            case "setDefaultReceAddress": return calls.setDefaultAddress();
            case "calculationExpress": return calls.expressCost();
            case "addShopCarSend": return calls.addExpress("send");
            case "addShopCarPickup": return calls.addExpress("pickup");
            case "addShopCarGood": return calls.addGoods();
            case "getShopcarList": return ShopServer.ok("", calls.shop.withImages(calls.cart(p.get("shopcarType"))));
            case "updateShopcarItemNo": return calls.updateCount();
            case "delShopcarItem": return calls.deleteCartItems();
            case "shopcarSettlement": return calls.settle();
            case "getOrderInfoByOrderNo": return calls.orderDetail();
            case "getPayPrefer": return calls.payCoupon();
            case "submitOrderInfoPay": return calls.submitPay();
            case "getMyOrderByStatus": return calls.orders();
            case "cancelOrderByOrderNo": return calls.cancelOrder();
            case "evaluateByUser": return calls.comment();
            case "getUserPreferList": return calls.coupons();
            case "getCollectionList": return ShopServer.ok("", calls.shop.withImages(calls.mine("favorites")));
            case "addCollection": return calls.addFavorite();
            case "isCollectioned": return ShopServer.ok("", calls.favorite() != null ? "Y" : "N");
            case "cancelCollection": return calls.removeFavorite(calls.favorite());
            case "delCollection": return calls.removeFavorite(calls.own("favorites", "collectionId", p.get("collectionId")));
            case "getMsgListByUser": return calls.messages();
            case "setMessageReadedStatus": return calls.readMessage();
            case "getUnReadMessageNo": return calls.unread();
            default: return ShopServer.fail("未知请求:" + action);
        }
    }

    // ---- helpers ----

    private List<JsonObject> mine(String table) {
        return ShopServer.filter(shop.table(table), "owner", mobile);
    }

    private JsonObject own(String table, String key, String value) {
        return ShopServer.find(mine(table), key, value);
    }

    private JsonObject newRow(String table, String idKey) {
        JsonObject row = new JsonObject();
        row.addProperty(idKey, shop.newId());
        row.addProperty("owner", mobile);
        shop.table(table).add(row);
        return row;
    }

    private static double number(String s, double fallback) {
        try {
            return Double.parseDouble(s.replace("kg", "").trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- addresses ----

    private List<JsonObject> addresses() {
        List<JsonObject> list = new ArrayList<>(mine("addresses"));
        list.sort((a, b) -> ShopServer.str(b, "isDefault").compareTo(ShopServer.str(a, "isDefault")));
        return list;
    }

    private Object saveAddress(JsonObject address) {
        if (p.containsKey("id") && address == null) {
            return ShopServer.fail("地址不存在");
        }
        if (address == null) {
            address = newRow("addresses", "id");
        }
        address.addProperty("receName", p.get("receName"));
        address.addProperty("mobile", p.get("receMobile"));
        for (String key : new String[]{"province", "city", "area", "zipCode", "address", "isDefault"}) {
            address.addProperty(key, p.get(key));
        }
        if ("Y".equals(p.get("isDefault"))) {
            onlyDefault(address);
        }
        return ShopServer.ok(p.containsKey("id") ? "修改成功" : "添加成功", address);
    }

    private void onlyDefault(JsonObject address) {
        for (JsonObject other : mine("addresses")) {
            other.addProperty("isDefault", other == address ? "Y" : "N");
        }
    }

    private Object deleteAddress() {
        JsonObject address = own("addresses", "id", p.get("id"));
        if (address == null) {
            return ShopServer.fail("地址不存在");
        }
        shop.table("addresses").remove(address);
        return ShopServer.ok("删除成功", null);
    }

    private Object setDefaultAddress() {
        JsonObject address = own("addresses", "id", p.get("id"));
        if (address == null) {
            return ShopServer.fail("地址不存在");
        }
        if ("Y".equals(p.get("isDefault"))) {
            onlyDefault(address);
        } else {
            address.addProperty("isDefault", "N");
        }
        return ShopServer.ok("设置成功", address);
    }

    // ---- express ----

    /** The cost of a parcel: the type's base price for the first kilogram, then a price per started kilogram. */
    private double cost(String type, double weight) {
        JsonObject rule = shop.db.getAsJsonObject("expressRules").getAsJsonObject(type);
        double extraKg = Math.max(0, Math.ceil(weight) - 1);
        return rule.get("base").getAsDouble() + extraKg * rule.get("perKg").getAsDouble();
    }

    private Object expressCost() {
        double weight = number(p.get("weight"), -1);
        if (weight <= 0 || !shop.db.getAsJsonObject("expressRules").has(p.get("type"))) {
            return ShopServer.fail("请输入正确的重量");
        }
        JsonObject info = new JsonObject();
        info.addProperty("cost", ShopServer.money(cost(p.get("type"), weight)));
        return ShopServer.ok("", info);
    }

    private Object addExpress(String type) {
        double weight = number(p.get("weight"), -1);
        if (weight <= 0) {
            return ShopServer.fail("请输入正确的重量");
        }
        JsonObject company = ShopServer.find(shop.table("dictionary"), "typecode", p.get("express"));
        JsonObject item = newRow("carts", "shopcarItemId");
        item.addProperty("shopcarType", "2");
        item.addProperty("expressType", type);
        item.addProperty("goodsName", ("send".equals(type) ? "寄件 " : "取件 ")
                + (company == null ? "" : ShopServer.str(company, "typename") + " ") + p.get("weight") + "kg");
        item.addProperty("goodsPhoto", "images/" + type + ".png");
        item.addProperty("goodsPrice", cost(type, weight));
        item.addProperty("goodsNo", "1");
        item.addProperty("goodsSpec", "");
        JsonObject detail = ShopServer.GSON.toJsonTree(p).getAsJsonObject();
        detail.remove("token");
        detail.remove("mobile");
        detail.addProperty("express", company == null ? "" : ShopServer.str(company, "typename"));
        detail.addProperty("cost", cost(type, weight));
        detail.addProperty("extra", 0);
        item.add("send".equals(type) ? "ycOrderSendEntity" : "ycOrderPickupEntity", detail);
        return ShopServer.ok("已加入快递车", null);
    }

    // ---- carts ----

    private List<JsonObject> cart(String type) {
        return ShopServer.filter(mine("carts"), "shopcarType", type);
    }

    private Object addGoods() {
        JsonObject goods = ShopServer.find(shop.table("goods"), "id", p.get("goodsId"));
        int count = (int) number(p.get("goodsNo"), 0);
        if (goods == null || count <= 0) {
            return ShopServer.fail("添加失败");
        }
        double price = goods.get("favorablePrice").getAsDouble();
        JsonObject spec = ShopServer.find(goods.getAsJsonArray("goodsSpecList"), "specName", p.get("specName"));
        if (spec != null) {
            price = spec.get("goodsFavPrice").getAsDouble();
        }
        String specText = p.get("specType") + ":" + (spec == null ? "" : p.get("specName"));
        for (JsonObject item : cart("1")) {
            if (ShopServer.str(item, "goodsId").equals(p.get("goodsId")) && ShopServer.str(item, "goodsSpec").equals(specText)) {
                item.addProperty("goodsNo", String.valueOf(Integer.parseInt(ShopServer.str(item, "goodsNo")) + count));
                return ShopServer.ok("已加入购物车", null);
            }
        }
        JsonObject item = newRow("carts", "shopcarItemId");
        item.addProperty("shopcarType", "1");
        item.addProperty("goodsId", p.get("goodsId"));
        item.addProperty("goodsName", ShopServer.str(goods, "goodsName"));
        item.addProperty("goodsPhoto", ShopServer.str(goods, "goodsImg"));
        item.addProperty("goodsPrice", price);
        item.addProperty("goodsNo", String.valueOf(count));
        item.addProperty("goodsSpec", specText);
        item.addProperty("specType", p.get("specType"));
        item.addProperty("specName", spec == null ? "" : p.get("specName"));
        return ShopServer.ok("已加入购物车", null);
    }

    private Object updateCount() {
        JsonObject item = own("carts", "shopcarItemId", p.get("shopcarItemId"));
        int count = (int) number(p.get("shopcarItemNo"), 0);
        if (item == null || count <= 0) {
            return ShopServer.fail("修改数量失败");
        }
        item.addProperty("goodsNo", String.valueOf(count));
        return ShopServer.ok("修改成功", null);
    }

    private List<JsonObject> cartItems(String ids) {
        List<JsonObject> items = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(";")) {
            JsonObject item = own("carts", "shopcarItemId", id.trim());
            if (item != null && ShopServer.str(item, "shopcarType").equals(p.get("shopcarType"))) {
                items.add(item);
            }
        }
        return items;
    }

    private Object deleteCartItems() {
        List<JsonObject> items = cartItems(p.get("shopcarItemId"));
        if (items.isEmpty()) {
            return ShopServer.fail("删除失败");
        }
        for (JsonObject item : items) {
            shop.table("carts").remove(item);
        }
        return ShopServer.ok("删除成功", null);
    }

    /** Makes an unpaid order of the chosen cart items and takes them out of the cart. */
    private Object settle() {
        List<JsonObject> items = cartItems(p.get("shopcarItemIds"));
        if (items.isEmpty()) {
            return ShopServer.fail("请选择要结算的选项");
        }
        JsonObject order = newRow("orders", "orderNo");
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + shop.newId());
        order.addProperty("orderTime", ShopServer.now());
        order.addProperty("orderStatus", "1");
        double total = 0;
        int count = 0;
        JsonArray goodsList = new JsonArray();
        for (JsonObject item : items) {
            int number = Integer.parseInt(ShopServer.str(item, "goodsNo"));
            total += item.get("goodsPrice").getAsDouble() * number;
            count += number;
            if ("1".equals(p.get("shopcarType"))) {
                JsonObject goods = new JsonObject();
                goods.addProperty("goodsName", ShopServer.str(item, "goodsName"));
                goods.addProperty("goodsImg", ShopServer.str(item, "goodsPhoto"));
                goods.addProperty("goodsNo", number);
                goods.addProperty("goodsPrice", item.get("goodsPrice").getAsDouble());
                goods.addProperty("specType", ShopServer.str(item, "specType"));
                goods.addProperty("specName", ShopServer.str(item, "specName"));
                goodsList.add(goods);
            } else {
                String key = item.has("ycOrderSendEntity") ? "ycOrderSendEntity" : "ycOrderPickupEntity";
                order.add(key, item.get(key));
            }
            shop.table("carts").remove(item);
        }
        order.addProperty("orderType", "1".equals(p.get("shopcarType")) ? "goods" : ShopServer.str(items.get(0), "expressType"));
        order.add("goodsList", goodsList);
        order.addProperty("goodsNo", String.valueOf(count));
        order.addProperty("totalAmount", Double.parseDouble(ShopServer.money(total)));
        order.addProperty("discount", 0);
        order.addProperty("payAmount", Double.parseDouble(ShopServer.money(total)));
        JsonObject info = new JsonObject();
        info.addProperty("orderNo", ShopServer.str(order, "orderNo"));
        return ShopServer.ok("订单已生成", info);
    }

    // ---- orders ----

    private JsonObject order() {
        return own("orders", "orderNo", p.get("orderNo"));
    }

    private Object orderDetail() {
        JsonObject order = order();
        if (order == null) {
            return ShopServer.fail("订单不存在");
        }
        return ShopServer.ok("", withGoodsImages(order));
    }

    /** A copy of the order whose goods carry whole image addresses. */
    private JsonObject withGoodsImages(JsonObject order) {
        JsonObject copy = order.deepCopy();
        JsonArray goodsList = new JsonArray();
        for (JsonElement goods : order.getAsJsonArray("goodsList")) {
            goodsList.add(shop.withImages(goods.getAsJsonObject()));
        }
        copy.add("goodsList", goodsList);
        return copy;
    }

    /** The first valid coupon of the user for this type ("1" goods, "2" express). */
    private Object payCoupon() {
        for (JsonObject coupon : mine("coupons")) {
            if ("0".equals(couponStatus(coupon)) && ShopServer.str(coupon, "preferType").equals(p.get("preferType"))) {
                return ShopServer.ok("", coupon);
            }
        }
        return ShopServer.fail("暂无可用优惠券");
    }

    /** Keeps the address, coupon and pay type chosen; the order stays unpaid until a payment is reported. */
    private Object submitPay() {
        JsonObject order = order();
        if (order == null || !"1".equals(ShopServer.str(order, "orderStatus"))) {
            return ShopServer.fail("订单不存在或已支付");
        }
        JsonObject address = own("addresses", "id", p.get("receAddressId"));
        if (address != null) {
            order.add("ycReceAddressEntity", address.deepCopy());
        } else if ("goods".equals(ShopServer.str(order, "orderType"))) {
            return ShopServer.fail("请选择收货地址");
        }
        JsonObject coupon = own("coupons", "id", p.get("preferGrantId"));
        double total = order.get("totalAmount").getAsDouble();
        double discount = 0;
        if (coupon != null && "0".equals(couponStatus(coupon))) {
            double amount = number(ShopServer.str(coupon, "discountAmount"), 0);
            discount = amount > 0 ? amount : total * (1 - number(ShopServer.str(coupon, "preferDiscount"), 10) / 10);
        }
        order.addProperty("preferGrantId", coupon == null ? "" : ShopServer.str(coupon, "id"));
        order.addProperty("discount", Double.parseDouble(ShopServer.money(discount)));
        order.addProperty("payAmount", Double.parseDouble(ShopServer.money(Math.max(0.01, total - discount))));
        order.addProperty("payType", p.get("payType"));
        return ShopServer.ok("订单已提交，等待支付", null);
    }

    private Object orders() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : ShopServer.page(ShopServer.filter(mine("orders"), "orderStatus", p.get("orderStatus")), p.get("pageNo"))) {
            JsonObject info = withGoodsImages(order);
            info.addProperty("totalAmount", ShopServer.money(order.get("totalAmount").getAsDouble()));
            list.add(info);
        }
        return ShopServer.ok("", list);
    }

    private Object cancelOrder() {
        JsonObject order = order();
        // the app offers to cancel a paid order that is not yet on its way
        String status = order == null ? "" : ShopServer.str(order, "orderStatus");
        if (!"1".equals(status) && !"2".equals(status)) {
            return ShopServer.fail("该订单已在配送中，不能取消");
        }
        order.addProperty("orderStatus", "0");
        return ShopServer.ok("订单已取消", null);
    }

    private Object comment() {
        JsonObject order = order();
        if (order == null || !"4".equals(ShopServer.str(order, "orderStatus"))) {
            return ShopServer.fail("只能评价已完成的订单");
        }
        if (order.has("evaluateEntity")) {
            return ShopServer.fail("该订单已评价");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", shop.newId());
        comment.addProperty("orderNo", ShopServer.str(order, "orderNo"));
        comment.addProperty("userOpinion", p.get("opinion"));
        comment.addProperty("star", p.get("star"));
        comment.addProperty("userEvaLabel", p.get("label"));
        comment.addProperty("isnm", p.get("isnm"));
        comment.addProperty("evaluateAccount", mobile);
        comment.addProperty("createDate", System.currentTimeMillis());
        order.add("evaluateEntity", comment);
        return ShopServer.ok("评价成功", comment);
    }

    // ---- coupons ----

    /** "3" used, "1" expired (its end date passed), "0" valid. */
    private static String couponStatus(JsonObject coupon) {
        if (!ShopServer.str(coupon, "usedOrderNo").isEmpty()) {
            return "3";
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return ShopServer.str(coupon, "endDate").compareTo(today) < 0 ? "1" : "0";
    }

    private Object coupons() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : mine("coupons")) {
            if (couponStatus(coupon).equals(p.get("preferUseStatus"))) {
                list.add(coupon);
            }
        }
        return ShopServer.ok("", ShopServer.page(list, p.get("pageNo")));
    }

    // ---- favourites ----

    private JsonObject favorite() {
        return own("favorites", "linkId", p.get("linkId"));
    }

    private Object addFavorite() {
        JsonObject goods = ShopServer.find(shop.table("goods"), "id", p.get("linkId"));
        if (goods == null) {
            return ShopServer.fail("商品不存在");
        }
        if (favorite() == null) {
            JsonObject favorite = newRow("favorites", "collectionId");
            favorite.addProperty("linkId", p.get("linkId"));
            favorite.addProperty("collectionTitle", ShopServer.str(goods, "goodsName"));
            favorite.addProperty("linkPhoto", ShopServer.str(goods, "goodsImg"));
            favorite.addProperty("collectionTime", ShopServer.now());
        }
        return ShopServer.ok("收藏成功", null);
    }

    private Object removeFavorite(JsonObject favorite) {
        if (favorite == null) {
            return ShopServer.fail("尚未收藏");
        }
        shop.table("favorites").remove(favorite);
        return ShopServer.ok("已取消收藏", null);
    }

    // ---- messages ----

    private List<JsonObject> myMessages() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : shop.table("messages")) {
            JsonObject msg = e.getAsJsonObject();
            String to = ShopServer.str(msg, "to");
            if (to.equals("all") || to.equals(mobile)) {
                list.add(msg);
            }
        }
        return list;
    }

    private boolean isRead(JsonObject msg) {
        return msg.has("readBy") && msg.getAsJsonArray("readBy").toString().contains("\"" + mobile + "\"");
    }

    private Object messages() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject msg : ShopServer.page(myMessages(), p.get("pageNo"))) {
            JsonObject info = new JsonObject();
            info.addProperty("messageId", ShopServer.str(msg, "messageId"));
            info.addProperty("messageTitle", ShopServer.str(msg, "messageTitle"));
            info.addProperty("pushTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(msg.get("pushTime").getAsLong())));
            info.addProperty("isRead", isRead(msg) ? "Y" : "N");
            list.add(info);
        }
        return ShopServer.ok("", list);
    }

    private Object readMessage() {
        for (JsonObject msg : myMessages()) {
            if (ShopServer.str(msg, "messageId").equals(p.get("messageId"))) {
                if (!isRead(msg)) {
                    if (!msg.has("readBy")) {
                        msg.add("readBy", new JsonArray());
                    }
                    msg.getAsJsonArray("readBy").add(mobile);
                }
                return ShopServer.ok("", null);
            }
        }
        return ShopServer.fail("消息不存在");
    }

    private Object unread() {
        int count = 0;
        for (JsonObject msg : myMessages()) {
            count += isRead(msg) ? 0 : 1;
        }
        JsonObject info = new JsonObject();
        info.addProperty("unreadNo", count);
        return ShopServer.ok("", info);
    }
}
