package com.sankuai.erp.waiter.dish.menu.data;

import android.app.Application;

import com.sankuai.erp.business.envdata.dish.DishComboGroupTO;
import com.sankuai.erp.business.envdata.dish.DishComboSkuTO;
import com.sankuai.erp.business.envdata.dish.DishComboTO;

import com.sankuai.erp.platform.component.log.ErpLog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.sankuai.erp.waiter.dish.menu.data.MenuCartManagerTest.campaign;
import static org.junit.Assert.assertEquals;

/**
 * Campaign prices of a dish, and the price range and chosen price of combos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DishPricingTest {

    @BeforeClass
    public static void logQuietly() {
        ErpLog.addPrinter(new ErpLog.Printer2() {
            @Override
            public void println(int level, String tag, String msg, Throwable throwable) {
            }
        });
    }

    @Test
    public void campaignTypesPriceThePortions() {
        assertEquals(3000, DishPriceUtils.calcAmount(1000, 3, null));
        assertEquals(2550, DishPriceUtils.calcAmount(1000, 3, campaign(3, 85)));
        // second portion at 50%: the odd third portion stays at full price
        assertEquals(2500, DishPriceUtils.calcAmount(1000, 3, campaign(8, 50)));
        // second portion 300 off, and never below zero
        assertEquals(3400, DishPriceUtils.calcAmount(1000, 4, campaign(9, 300)));
        assertEquals(1000, DishPriceUtils.calcAmount(1000, 2, campaign(9, 5000)));
        // the reduction is left out where only discounts count
        assertEquals(2000, DishPriceUtils.calcAmountExcludingReduce(1000, 2, campaign(9, 300)));
    }

    static DishComboSkuTO comboSku(int skuId, int comboPrice, int difference, int amount) {
        DishComboSkuTO sku = new DishComboSkuTO();
        sku.setSkuId(skuId);
        sku.setComboPrice(comboPrice);
        sku.setPriceDifference(difference);
        sku.setAmount(amount);
        return sku;
    }

    static DishComboGroupTO group(int id, int amount, boolean repeat, DishComboSkuTO... skus) {
        DishComboGroupTO group = new DishComboGroupTO();
        group.setId(id);
        group.setName("group" + id);
        group.setType(3);
        group.setAmount(amount);
        group.setRepeat(repeat);
        group.setDishComboSkuTOList(Arrays.asList(skus));
        return group;
    }

    @Test
    public void groupComboPriceRangeFollowsTheChoiceRules() {
        DishComboTO to = new DishComboTO();
        to.setId(90);
        to.setName("Lunch");
        to.setType(ComboDish.TYPE_GROUP);
        to.setPrice(0);
        // pick 3 with repeats: cheapest 5x2 + 8 = 18, dearest 10x2 + 8 = 28
        to.setDishComboGroupTOList(Arrays.asList(
                group(1, 3, true, comboSku(11, 5, 0, 2), comboSku(12, 8, 0, 1), comboSku(13, 10, 0, 2)),
                // pick 2 without repeats from 3 and 7: both bounds take each once
                group(2, 2, false, comboSku(21, 3, 0, 1), comboSku(22, 7, 0, 1))));
        ComboDish combo = new ComboDish(to);
        assertEquals(18 + 10, combo.getBasePriceValue());
        assertEquals(28 + 10, combo.getFullPrice());
    }

    @Test
    public void chosenComboLinePricesTheChoices() {
        DishComboTO to = new DishComboTO();
        to.setId(91);
        to.setName("Set");
        to.setType(ComboDish.TYPE_MIXED);
        to.setPrice(3000);
        to.setDishComboSkuTOList(Arrays.asList(comboSku(31, 1000, 200, 2)));
        to.setDishComboGroupTOList(Arrays.asList(group(3, 2, true, comboSku(41, 500, 100, 2), comboSku(42, 500, 0, 2))));
        ComboDish combo = new ComboDish(to);
        DishComboGroupCalculator g = combo.groups.get(0);
        DishSnapshot choice = new DishSnapshot();
        SelectionState picked = choice.getDetail().getOrCreateItem(g);
        picked.setCount(g.skuItems.get(0), 1);
        picked.setCount(g.skuItems.get(1), 1);

        MenuCartManager.Cart cart = new MenuCartManager().getCart("o");
        MenuCartManager.CartItem line = cart.addCombo(combo, null, choice, 2, 0);
        assertEquals(1, line.getSelectedCount(g, g.skuItems.get(0)));
        // combo price 3000 + fixed 200x2 + chosen difference 100
        assertEquals(3500, combo.calculateSubtotal(line));
    }
}
