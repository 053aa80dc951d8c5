/*
 * Records which part of a menu node's name should be highlighted, as a start and end index into
 * the owner's item name, driven by a weight code. A weight of -1 spans the whole name, -2 clears
 * the span, and 0 takes an explicit range that must be non-empty. setWeight and setWeightRange
 * store the weight first, then applyRange derives start and end from it. resolveStart returns the
 * code itself for the two special weights so callers can tell them apart from a real start index.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HighlightMenuInfo extends MenuNode {
    public static ChangeQuickRedirect patchRedirect;
    public static final int WEIGHT_FULL = -1;
    public static final int WEIGHT_NONE = -2;
    public static final int WEIGHT_RANGE = 0;
    /**
     * The node whose item name the indices point into; applyRange and matchesLength read
     * owner2.item, so it must not be null when they run.
     */
    private MenuNode owner2;
    private int start;
    private int end;
    private int weight;

    /**
     * Kept only in source, so it marks int weight values without any runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HighlightWeight {
    }

    public HighlightMenuInfo(MenuNode menuNode) {
        if (PatchProxy.isSupportConstructor(new Object[]{menuNode}, this, patchRedirect, false, "d83c096719d9234197cead0e3a0e7547", new Class[]{MenuNode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menuNode}, this, patchRedirect, false, "d83c096719d9234197cead0e3a0e7547", new Class[]{MenuNode.class}, Void.TYPE);
            return;
        }
        // Starts with no span (-1, -1) under range weight 0, so resolveStart returns -1 until a
        // range is applied.
        this.start = -1;
        this.end = this.start;
        this.weight = 0;
        this.owner2 = menuNode;
    }

    public MenuNode getOwner() {
        return this.owner2;
    }

    public void setWeight(int newWeight) {
        if (PatchProxy.isSupport(new Object[]{new Integer(newWeight)}, this, patchRedirect, false, "8f898bd8646c8d5f7caecebb89cf5f5c", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(newWeight)}, this, patchRedirect, false, "8f898bd8646c8d5f7caecebb89cf5f5c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Passes -1 as both range ends, so setWeight(0) clears the span to start and end -1,
            // while weights -1 and -2 ignore the ends anyway.
            setWeightRange(newWeight, -1, -1);
        }
    }

    public void setWeightRange(int newWeight, int rangeStart, int rangeEnd) {
        if (PatchProxy.isSupport(new Object[]{new Integer(newWeight), new Integer(rangeStart), new Integer(rangeEnd)}, this, patchRedirect, false, "18da0c273076613ca1830104837a8532", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(newWeight), new Integer(rangeStart), new Integer(rangeEnd)}, this, patchRedirect, false, "18da0c273076613ca1830104837a8532", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The weight is stored before applyRange because that method switches on the field, not on
        // an argument.
        this.weight = newWeight;
        applyRange(rangeStart, rangeEnd);
    }

    public int resolveStart() {
        // Weights -1 and -2 return the code itself, so callers get -1 for whole-name and -2 for
        // none; only weight 0 returns the stored start. A cleared range under weight 0 also yields
        // -1, which is the same value as whole-name.
        return (this.weight == -2 || this.weight == -1) ? this.weight : this.start;
    }

    private void applyRange(int rangeStart, int rangeEnd) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rangeStart), new Integer(rangeEnd)}, this, patchRedirect, false, "07432c2dfcc10e5ab5b42be9153db113", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(rangeStart), new Integer(rangeEnd)}, this, patchRedirect, false, "07432c2dfcc10e5ab5b42be9153db113", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (this.weight) {
            case -2:
                this.end = -1;
                this.start = -1;
                return;
            case -1:
                this.start = 0;
                // The end is the name length taken now, so a 4-character name gives the span 0 to
                // 4; a later rename is not reflected until a weight is applied again.
                this.end = this.owner2.item.getName().length();
                return;
            case 0:
                // A negative end or an empty or reversed range such as (5, 5) or (5, 3) clears the
                // span and logs the inputs, while (2, 5) is kept as given.
                if (rangeEnd < 0 || rangeStart >= rangeEnd) {
                    this.end = -1;
                    this.start = -1;
                    ErpLog.debug("HighlightMenuInfo", "start = " + rangeStart + ", end = " + rangeEnd);
                    return;
                }
                this.start = rangeStart;
                this.end = rangeEnd;
                return;
            default:
                // Any other weight leaves the previous start and end untouched, even though the
                // new weight value has already been stored.
                ErpLog.debug("HighlightMenuInfo", "weight error: weight = " + this.weight);
                return;
        }
    }

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public boolean matchesLength(String query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, patchRedirect, false, "90ab24746a0d2867ef3df19c878b0a24", new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{query}, this, patchRedirect, false, "90ab24746a0d2867ef3df19c878b0a24", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (query.length() == this.owner2.item.getName().length()) {
            return true;
        } else {
            return false;
        }
    }
}
