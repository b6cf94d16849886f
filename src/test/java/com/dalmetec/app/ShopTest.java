package com.dalmetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.dalmetec.app.activity.ByTheWayActivity;
import com.dalmetec.app.activity.FavoriteActivity;
import com.dalmetec.app.activity.GoodsDetailActivity;
import com.dalmetec.app.activity.LoginActivity;
import com.dalmetec.app.activity.SearchActivity;
import com.dalmetec.app.entity.GoodsBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The shop, goods detail with specs, favourites. */
public class ShopTest extends AppTestCase {

    /** The goods names a list shows, in order. */
    private static String names(ListAdapter adapter) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof GoodsBean.GoodsInfo) {
                names.append(((GoodsBean.GoodsInfo) item).getGoodsName()).append(' ');
            }
        }
        return names.toString().trim();
    }

    private static GoodsDetailActivity detail(String goodsId) throws Exception {
        final GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("goods_id", goodsId));
        final GridView specs = detail.findViewById(R.id.goods_detail_spec_gridview);
        waitFor(() -> specs.getAdapter() != null || !text(detail, R.id.goods_detail_name_text).isEmpty());
        return detail;
    }

    private static JsonArray carts() {
        return shop.data().getAsJsonArray("carts");
    }

    @Test
    public void browseByCategoryOrderAndView() throws Exception {
        final ByTheWayActivity shopScreen = start(ByTheWayActivity.class);
        final ListView list = shopScreen.findViewById(R.id.by_the_way_listview);
        waitFor(() -> list.getAdapter() != null && names(list.getAdapter()).equals("矿泉水 可乐 薯片 牙膏 洗发水"));

        ((Spinner) shopScreen.findViewById(R.id.by_the_way_order_spinner)).setSelection(1);
        waitFor(() -> names(list.getAdapter()).equals("洗发水 牙膏 薯片 可乐 矿泉水"));
        ((Spinner) shopScreen.findViewById(R.id.by_the_way_order_spinner)).setSelection(2);
        waitFor(() -> names(list.getAdapter()).equals("矿泉水 可乐 薯片 牙膏 洗发水"));

        click(shopScreen, R.id.by_the_way_cate_menu_view);
        assertEquals(View.VISIBLE, shopScreen.findViewById(R.id.by_the_way_cate_view).getVisibility());
        final ListView categories = shopScreen.findViewById(R.id.by_the_way_cate_listview);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        // the first parent's first child: 食品 / 零食
        ListView children = categories.getAdapter().getView(0, null, categories).findViewById(R.id.cate_item_listview);
        children.getAdapter().getView(0, null, children).performClick();
        assertEquals("零食", text(shopScreen, R.id.by_the_way_cate_text));
        waitFor(() -> names(list.getAdapter()).equals("薯片"));
        // a parent holds its children's goods
        categories.getAdapter().getView(0, null, categories).findViewById(R.id.cate_item_title).performClick();
        waitFor(() -> names(list.getAdapter()).equals("矿泉水 可乐 薯片"));
        // another order keeps the category
        ((Spinner) shopScreen.findViewById(R.id.by_the_way_order_spinner)).setSelection(1);
        waitFor(() -> names(list.getAdapter()).equals("薯片 可乐 矿泉水"));

        click(shopScreen, R.id.by_the_way_gridview_view);
        GridView grid = shopScreen.findViewById(R.id.by_the_way_gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("薯片 可乐 矿泉水", names(grid.getAdapter()));
        grid.performItemClick(null, 1, 0);
        Intent open = shadowOf(shopScreen).getNextStartedActivity();
        assertEquals("G2", open.getStringExtra("goods_id"));
    }

    @Test
    public void searchByName() throws Exception {
        ByTheWayActivity shopScreen = start(ByTheWayActivity.class);
        click(shopScreen, R.id.custom_toolbar_right_btn);
        assertEquals(SearchActivity.class.getName(), nextStarted(shopScreen));
        SearchActivity search = start(SearchActivity.class);
        type(search, R.id.search_input_edit, "水");
        click(search, R.id.search_btn);
        final ListView list = search.findViewById(R.id.search_listview);
        waitFor(() -> list.getAdapter() != null && names(list.getAdapter()).equals("矿泉水 洗发水"));
        list.performItemClick(null, 1, 0);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("G3", open.getStringExtra("goods_id"));
    }

    @Test
    public void specPriceAndAddToCart() throws Exception {
        login();
        final GoodsDetailActivity detail = detail("G1");
        assertEquals("薯片", text(detail, R.id.goods_detail_name_text));
        assertEquals("￥4.5", text(detail, R.id.goods_detail_price_text));
        click(detail, R.id.goods_detail_cart_btn);
        waitForToast("请选择商品规格");

        GridView specs = detail.findViewById(R.id.goods_detail_spec_gridview);
        specs.getAdapter().getView(1, null, specs).findViewById(R.id.weight_item_text).performClick();
        waitFor(() -> "￥5.0".equals(text(detail, R.id.goods_detail_price_text)));
        type(detail, R.id.goods_detail_count_edit, "2");
        click(detail, R.id.goods_detail_cart_btn);
        waitForToast("已加入购物车");
        JsonObject item = carts().get(0).getAsJsonObject();
        assertEquals("口味:烧烤味", item.get("goodsSpec").getAsString());
        assertEquals("2", item.get("goodsNo").getAsString());
        assertEquals(5.0, item.get("goodsPrice").getAsDouble(), 0.001);
    }

    @Test
    public void favouriteThenRemoveItInFavourites() throws Exception {
        login();
        final GoodsDetailActivity detail = detail("G3");
        waitFor(() -> "收藏".equals(text(detail, R.id.goods_detail_fav_btn)));
        click(detail, R.id.goods_detail_fav_btn);
        waitForToast("收藏成功");
        assertEquals("取消收藏", text(detail, R.id.goods_detail_fav_btn));

        final FavoriteActivity favorites = start(FavoriteActivity.class);
        final ListView list = favorites.findViewById(R.id.favorite_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 + 2);
        list.performItemClick(null, 1, 0);
        assertEquals("G3", shadowOf(favorites).getNextStartedActivity().getStringExtra("goods_id"));
        click(favorites, R.id.custom_toolbar_right_text);
        list.getAdapter().getView(1, null, list).findViewById(R.id.fav_item_delete_img).performClick();
        waitForToast("已取消收藏");
        assertEquals(0, shop.data().getAsJsonArray("favorites").size());
        waitFor(() -> favorites.findViewById(R.id.favorite_empty_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void addToCartLoggedOutGoesToLogIn() throws Exception {
        GoodsDetailActivity detail = detail("G2");
        click(detail, R.id.goods_detail_cart_btn);
        assertEquals(LoginActivity.class.getName(), nextStarted(detail));
        ByTheWayActivity shopScreen = start(ByTheWayActivity.class);
        final ListView list = shopScreen.findViewById(R.id.by_the_way_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5 + 2);
        // 可乐 has the default spec: its cart control adds at once, and the server asks to log in
        list.getAdapter().getView(2, null, list).findViewById(R.id.goods_item_cart).performClick();
        waitFor(() -> LoginActivity.class.getName().equals(nextStarted(shopScreen)));
        assertTrue(carts() == null || carts().size() == 0);
    }
}
