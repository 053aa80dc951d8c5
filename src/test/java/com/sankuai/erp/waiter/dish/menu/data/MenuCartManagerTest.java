package com.sankuai.erp.waiter.dish.menu.data;

import android.app.Application;

import com.sankuai.erp.business.envdata.dish.DishSkuTO;
import com.sankuai.erp.business.envdata.dish.DishSpuTO;
import com.sankuai.erp.business.envdata.setting.CampaignTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The cart of the ordering screens: lines, counts, serve-later moves and totals with campaigns.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuCartManagerTest {

    static DishMenuItem dish(int skuId, String name, int price, boolean weighed) {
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

    static CampaignPreferenceItem campaign(int type, int value) {
        CampaignTO campaign = new CampaignTO();
        campaign.setId(7);
        campaign.setPreferenceType(type);
        CampaignTO.PreferenceRule rule = new CampaignTO.PreferenceRule();
        rule.setPreferenceValue(value);
        return new CampaignPreferenceItem(campaign, rule, null);
    }

    @Test
    public void oneCartPerOrderUntilCleared() {
        MenuCartManager manager = new MenuCartManager();
        MenuCartManager.Cart cart = manager.getCart("order-1");
        assertSame(cart, manager.getCart("order-1"));
        assertNotSame(cart, manager.getCart("order-2"));
        cart.plus(dish(1, "Rice", 200, false));
        manager.clearAll();
        assertEquals(0, cart.getTotalCount());
        assertNotSame(cart, manager.getCart("order-1"));
    }

    @Test
    public void plusReduceAndSetCountKeepOnePlainLine() {
        MenuCartManager.Cart cart = new MenuCartManager().getCart("o");
        final List<String> events = new ArrayList<>();
        cart.addListener(new MenuCartManager.CartCallback() {
            @Override
            public void onCartChanged() {
                events.add("changed");
            }
        });
        DishMenuItem rice = dish(1, "Rice", 200, false);
        cart.plus(rice);
        cart.plus(rice);
        assertEquals(1, cart.getCartSize());
        assertEquals(2, cart.getDishCount(rice));
        assertEquals(400, cart.getOriginalTotalPrice());
        cart.reduce(rice);
        assertEquals(1, cart.getDishCount(rice));
        cart.setCount(rice, 0);
        assertEquals(0, cart.getCartSize());
        assertTrue(cart.getTableCarts().isEmpty());
        assertFalse(events.isEmpty());
        cart.reduce(rice);
        assertEquals(0, cart.getTotalCount());
    }

    @Test
    public void equalDishesJoinAndDifferentOnesStayApart() {
        MenuCartManager.Cart cart = new MenuCartManager().getCart("o");
        DishMenuItem noodles = dish(2, "Noodles", 1500, false);
        PropertyMap spicy = new PropertyMap();
        spicy.put("taste", "spicy");
        PropertyMap spicyToo = new PropertyMap();
        spicyToo.put("taste", "spicy");
        PropertyMap mild = new PropertyMap();
        mild.put("taste", "mild");
        MenuCartManager.CartItem first = cart.addDish(noodles, "taste: spicy", spicy, 1, 1500, null);
        assertSame(first, cart.addDish(noodles, "taste: spicy", spicyToo, 2, 1500, null));
        assertEquals(3, first.getCount());
        cart.addDish(noodles, "taste: mild", mild, 1, 1500, null);
        assertEquals(2, cart.getCartSize());
        assertEquals(4, cart.getDishCount(noodles));

        DishMenuItem fish = dish(3, "Fish", 4000, true);
        PricedItemData half = new PricedItemData();
        half.setAmount(0.5);
        PricedItemData more = new PricedItemData();
        more.setAmount(1.25);
        // a weighed dish comes with the price of its weight (4000 a kg)
        cart.addDish(fish, null, half, 1, 2000, null);
        cart.addDish(fish, null, more, 1, 5000, null);
        assertEquals(4, cart.getCartSize());
        assertEquals(2, cart.getDishCount(fish));
        assertEquals(1.75, cart.getOrderCount(fish), 1e-9);
        assertEquals(4 * 1500 + 2000 + 5000, cart.getOriginalTotalPrice());
    }

    @Test
    public void temporaryDishesAreFoundByNameAndRemoved() {
        MenuCartManager.Cart cart = new MenuCartManager().getCart("o");
        DishMenuItem soup = dish(-10001, "Soup", 800, false);
        MenuCartManager.CartItem item = cart.addTempDish(soup, "no salt", null, 2, 800);
        assertEquals(-10001, cart.getLowestTempDishId());
        assertTrue(cart.containsName("Soup"));
        assertFalse(cart.containsNameExcept("Soup", item));
        assertEquals("no salt", item.getComment());
        cart.removeDish(item, 1);
        assertEquals(1, item.getCount());
        cart.removeDish(item, 1);
        assertEquals(0, cart.getCartSize());
        assertFalse(cart.containsName("Soup"));
    }

    @Test
    public void serveLaterMovesPortionsToTheirOwnLineAndBack() {
        MenuCartManager.Cart cart = new MenuCartManager().getCart("o");
        DishMenuItem rice = dish(1, "Rice", 200, false);
        cart.setCount(rice, 5);
        MenuCartManager.CartItem line = cart.getItems().get(0);
        cart.beginTransaction().update(line, MenuCartManager.SERVE_LATER, 2).commit();
        List<MenuCartManager.CartItem> items = cart.getItems();
        assertEquals(2, items.size());
        assertEquals(3, items.get(0).getCount());
        assertTrue(items.get(1).hasServeType(MenuCartManager.SERVE_LATER));
        assertEquals(2, items.get(1).getCount());
        assertEquals(5, cart.getTotalCount());
        assertEquals(1000, cart.getOriginalTotalPrice());

        cart.beginTransaction().update(items.get(1), MenuCartManager.SERVE_NOW, 2).commit();
        assertEquals(1, cart.getCartSize());
        assertEquals(5, cart.getItems().get(0).getCount());
    }

    @Test
    public void campaignsLowerTheDiscountedTotalUntilTakenOut() {
        MenuCartManager.Cart cart = new MenuCartManager().getCart("o");
        DishMenuItem tea = dish(4, "Tea", 1000, false);
        tea.setParent(campaign(3, 80));
        DishMenuItem cake = dish(5, "Cake", 1000, false);
        cake.setParent(campaign(8, 50));
        MenuCartManager.CartItem teaLine = cart.addDish(tea, null, null, 2, 1000, null);
        cart.addDish(cake, null, null, 3, 1000, null);
        assertEquals(5000, cart.getOriginalTotalPrice());
        assertEquals(1600 + 2500, cart.getDiscountTotalPrice());
        assertTrue(cart.hasDiscount());

        teaLine.setCheckedOut(false);
        assertEquals(2000 + 2500, cart.getDiscountTotalPrice());
    }

    @Test
    public void stockLeftFollowsTheSoldOutCountAndTheCart() {
        MenuCartManager.Cart cart = new MenuCartManager().getCart("o");
        DishMenuItem rice = dish(1, "Rice", 200, false);
        rice.price = 3;
        cart.setCount(rice, 2);
        assertEquals(1, cart.getRemainCount(rice));
        assertEquals(0, cart.getSellFlag(rice));
        MenuCartManager.CartItem line = cart.getItems().get(0);
        assertEquals(3, line.getMaxQuantity());
        line.plus();
        assertEquals(0, cart.getRemainCount(rice));
        assertTrue(rice.hasFlagTwo(cart.getSellFlag(rice)));
        rice.price = Integer.MIN_VALUE;
        assertEquals(Integer.MIN_VALUE, cart.getRemainCount(rice));
        assertEquals(Integer.MIN_VALUE, line.getMaxQuantity());
    }

    @Test
    public void minimumSaleCountHoldsOverAllLinesOfADish() {
        MenuCartManager.Cart cart = new MenuCartManager().getCart("o");
        DishMenuItem crab = dish(6, "Crab", 3000, false);
        crab.spu.setMinCount(3);
        assertEquals(3, cart.getMinCount(crab, 0));
        cart.plus(crab);
        assertEquals(3, cart.getDishCount(crab));
        cart.reduce(crab);
        assertEquals(0, cart.getDishCount(crab));
        cart.plus(crab);
        PropertyMap big = new PropertyMap();
        big.put("size", "big");
        MenuCartManager.CartItem bigLine = cart.addDish(crab, "size: big", big, 1, 3000, null);
        assertEquals(1, cart.getMinCount(crab, bigLine.getCount()));
        assertEquals(2, cart.getMinCount(crab, 3));
    }
}
