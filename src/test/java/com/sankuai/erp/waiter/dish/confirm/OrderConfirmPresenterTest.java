package com.sankuai.erp.waiter.dish.confirm;

import android.util.SparseArray;

import com.sankuai.erp.business.envdata.dish.DishComboSkuTO;
import com.sankuai.erp.business.envdata.dish.DishComboTO;
import com.sankuai.erp.business.envdata.dish.DishSkuTO;
import com.sankuai.erp.business.envdata.dish.DishSpuTO;
import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.dish.menu.data.CampaignPreferenceItem;
import com.sankuai.erp.waiter.dish.menu.data.ComboDish;
import com.sankuai.erp.waiter.dish.menu.data.DishGroup;
import com.sankuai.erp.waiter.dish.menu.data.DishMenuItem;
import com.sankuai.erp.waiter.dish.menu.data.DishSnapshot;
import com.sankuai.erp.waiter.dish.menu.data.DishSourceHolder;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.PricedItemData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The order lines that placing an order sends, built from the cart by OrderConfirmPresenter, and
 * the confirm screen's serve-later selection. The app's own Application starts: the lines take their
 * creator from its Dagger component.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmPresenterTest {

    @BeforeClass
    public static void logQuietly() {
        ErpLog.addPrinter(new ErpLog.Printer2() {
            @Override
            public void println(int level, String tag, String msg, Throwable throwable) {
            }
        });
    }

    private final OrderConfirmPresenter presenter = new OrderConfirmPresenter(null);
    private final MenuCartManager.Cart cart = new MenuCartManager().getCart("o");

    private static DishMenuItem dish(int skuId, String name, int price, boolean weighed) {
        DishSpuTO spu = new DishSpuTO();
        spu.setId(skuId);
        spu.setName(name);
        spu.setStatus(1);
        spu.setCanWeigh(weighed);
        DishSkuTO sku = new DishSkuTO();
        sku.setId(skuId);
        sku.setPrice(price);
        sku.setMemberPrice(price);
        DishMenuItem item = new DishMenuItem(spu, sku);
        item.config = new DishGroup(item);
        return item;
    }

    private List<DishTO> build() throws Exception {
        List<DishSourceHolder> sources = new ArrayList<>();
        for (MenuCartManager.CartItem item : cart.getItems()) {
            sources.add(new DishSourceHolder(item));
        }
        Method method = OrderConfirmPresenter.class.getDeclaredMethod("buildOrderDishes", List.class, MenuCartManager.Cart.class);
        method.setAccessible(true);
        method.invoke(presenter, sources, cart);
        return field("dishes");
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> field(String name) throws Exception {
        Field field = OrderConfirmPresenter.class.getDeclaredField(name);
        field.setAccessible(true);
        return (List<T>) field.get(presenter);
    }

    @Test
    public void secondPortionCampaignSplitsOffTheDiscountedPortions() throws Exception {
        DishMenuItem cake = dish(5, "Cake", 2000, false);
        CampaignTO campaign = new CampaignTO();
        campaign.setId(7);
        campaign.setPreferenceType(8);
        CampaignTO.PreferenceRule rule = new CampaignTO.PreferenceRule();
        rule.setPreferenceValue(70);
        cake.setParent(new CampaignPreferenceItem(campaign, rule, null));
        cart.addDish(cake, null, null, 5, 2000, null);

        List<DishTO> lines = build();
        assertEquals(2, lines.size());
        DishTO full = lines.get(0);
        DishTO discounted = lines.get(1);
        assertEquals(3, full.count);
        assertEquals(2000, full.actualPrice);
        assertEquals(DishTO.DISH_TYPE_SIMPLE, full.type);
        assertEquals(2, discounted.count);
        assertEquals(2000, discounted.price);
        assertEquals(1400, discounted.actualPrice);
        assertEquals(discounted.dishNo, discounted.parentDishNo);
        assertNotEquals(full.dishNo, discounted.dishNo);

        List<com.sankuai.erp.waiter.bean.ordernew.CampaignTO> campaigns = field("campaigns");
        assertEquals(1, campaigns.size());
        assertEquals(600, campaigns.get(0).reduceAmount);
        assertEquals(Collections.singletonList(full.dishNo), campaigns.get(0).conditionDishIds);
        assertEquals(Collections.singletonList(discounted.dishNo), campaigns.get(0).preferenceDishIds);
    }

    @Test
    public void weighedAndServeLaterLinesKeepTheirMarks() throws Exception {
        DishMenuItem fish = dish(3, "Fish", 4000, true);
        PricedItemData half = new PricedItemData();
        half.setAmount(0.5);
        cart.addDish(fish, null, half, 1, 4000, null);
        DishMenuItem rice = dish(1, "Rice", 200, false);
        cart.setCount(rice, 5);
        cart.beginTransaction().update(cart.getItems().get(1), MenuCartManager.SERVE_LATER, 2).commit();

        List<DishTO> lines = build();
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).weight);
        assertEquals(1, lines.get(0).count);
        assertEquals(0.5, lines.get(0).weightCount, 1e-9);
        assertEquals(3, lines.get(1).count);
        assertFalse(lines.get(1).laterServing);
        assertEquals(2, lines.get(2).count);
        assertTrue(lines.get(2).laterServing);
    }

    @Test
    public void fixedComboLinesPointAtTheComboLine() throws Exception {
        DishComboSkuTO comboSku = new DishComboSkuTO();
        comboSku.setSkuId(31);
        comboSku.setComboPrice(1000);
        comboSku.setAmount(2);
        DishComboTO to = new DishComboTO();
        to.setId(90);
        to.setName("Set");
        to.setType(ComboDish.TYPE_SIMPLE);
        to.setPrice(3000);
        to.setDishComboSkuTOList(Arrays.asList(comboSku));
        ComboDish combo = new ComboDish(to);
        combo.status = 2;
        SparseArray<DishMenuItem> products = new SparseArray<>();
        products.put(31, dish(31, "Soup", 1200, false));
        combo.bindProducts(products);
        MenuCartManager.CartItem line = cart.addCombo(combo, null, new DishSnapshot(), 3, 3000);

        List<DishTO> lines = build();
        assertEquals(1, lines.size());
        DishTO soup = lines.get(0);
        assertTrue(soup.combo);
        assertEquals(DishTO.DISH_TYPE_COMBO_FIXED, soup.type);
        assertEquals(6, soup.count);
        assertEquals(3, soup.spuCount);
        assertEquals(1200, soup.price);
        assertEquals(1000, soup.actualPrice);
        assertEquals(90, soup.spuId);
        assertEquals(line.getDishNo(), soup.parentDishNo);
    }

    @Test
    public void serveLaterSelectionStartsFromTheLinesAlreadyServedLater() {
        cart.setCount(dish(1, "Rice", 200, false), 5);
        cart.getItems().get(0).setServeStatus(MenuCartManager.SERVE_LATER, 2);
        List<DishSourceHolder> rows = new ArrayList<>();
        for (MenuCartManager.TableCart table : cart.getTableCarts()) {
            rows.add(new DishSourceHolder(table));
            for (MenuCartManager.CartItem item : table.getItems()) {
                rows.add(new DishSourceHolder(item));
            }
        }
        MenuConfirmAdapter adapter = new MenuConfirmAdapter(null);
        adapter.setItems(rows);
        adapter.setSelectable(true);
        assertEquals(2, adapter.getItemCount());
        assertEquals(0, adapter.getSelectedCount(cart.getItems().get(0)));
        assertEquals(2, adapter.getSelectedCount(cart.getItems().get(1)));
        assertEquals(2, adapter.getTotalCount());
    }
}
