/*
 * Bundles the inputs handed to computeFlags and getUnitPrice: counts, limits, a double-valued
 * source array, optional per-calculator price rules and a mode. The full constructor also sets
 * lowerBound and upperBound to -1 and mask to 3. The three-argument form delegates to it with no
 * price rules and mode 0, which is how isOffShelf builds an empty context.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.util.SparseIntArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import core.utils.SparseDoubleArray;

import java.util.Map;

public class PricingContext {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Neither constructor assigns this, so it stays null until a caller sets it.
     */
    public SparseIntArray extraCounts;
    /**
     * lowerBound and upperBound both start at -1 and are not changed by this class.
     */
    public int lowerBound;
    public int upperBound;
    public SparseIntArray counts;
    public int mode;
    /**
     * Tested by hasFlag; it starts at 3, so flags 1 and 2 both test true.
     */
    public int mask;
    public SparseDoubleArray source;
    public SparseIntArray limits;
    /**
     * Null when built through the three-argument constructor.
     */
    public Map<DishComboGroupCalculator, SparseIntArray> priceRules;

    public PricingContext(SparseIntArray counts, SparseIntArray limits, SparseDoubleArray source
            , Map<DishComboGroupCalculator, SparseIntArray> priceRules, int mode) {
        if (PatchProxy.isSupportConstructor(
                new Object[]{counts, limits, source, priceRules, new Integer(mode)}, this,
                changeQuickRedirect, false, "e8a62d5ac6a81492a9a643235d10d48a",
                new Class[]{SparseIntArray.class, SparseIntArray.class, SparseDoubleArray.class,
                        Map.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy
                    .accessDispatch(new Object[]{counts, limits, source, priceRules, new Integer(mode)},
                            this, changeQuickRedirect, false,
                            "e8a62d5ac6a81492a9a643235d10d48a",
                            new Class[]{SparseIntArray.class, SparseIntArray.class,
                                    SparseDoubleArray.class, Map.class, Integer.TYPE},
                            Void.TYPE);
            return;
        }
        this.lowerBound = -1;
        this.upperBound = -1;
        this.mask = 3;
        this.counts = counts;
        this.limits = limits;
        this.priceRules = priceRules;
        this.mode = mode;
        this.source = source;
    }

    public PricingContext(SparseIntArray counts, SparseIntArray limits, SparseDoubleArray source) {
        this(counts, limits, source, null, 0);
        if (PatchProxy.isSupportConstructor(new Object[]{counts, limits, source}, this,
                changeQuickRedirect, false, "df767e3315ce8acb0f786ff1f97d6f60",
                new Class[]{SparseIntArray.class, SparseIntArray.class, SparseDoubleArray.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{counts, limits, source}, this,
                    changeQuickRedirect, false, "df767e3315ce8acb0f786ff1f97d6f60",
                    new Class[]{SparseIntArray.class, SparseIntArray.class, SparseDoubleArray.class},
                    Void.TYPE);
        }
    }

    /**
     * True when flag shares any bit with mask; with mask 3, hasFlag(4) is false and hasFlag(6) is
     * true.
     */
    public boolean hasFlag(int flag) {
        return (this.mask & flag) != 0;
    }

    public SparseDoubleArray getSource() {
        return this.source;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
