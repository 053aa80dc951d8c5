/*
 * Holds, for one DishGroup, a count per side group keyed by group id, and derives totals and
 * prices from those counts. Prices come from looking each id up in the group's sideDishIndex and
 * using that side group's getMaxCount(). It is either multiplied directly or passed through
 * DishPriceUtils when the item's campaign parent calls for it. The counts array is held by
 * reference from whoever supplied it; copy() is the only path that builds an independent one.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishOrderCounter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private DishGroup group;

    /**
     * Maps a side-group id, as given by DishGroup.getGroupId(), to how many of it are chosen.
     */
    private SparseIntArray counts;

    /**
     * Stores counts by reference without a null check. Unlike setCounts, it does not replace null,
     * so callers must pass a non-null array before reading counts or prices.
     */
    public DishOrderCounter(DishGroup group, SparseIntArray counts) {
        if (PatchProxy.isSupportConstructor(new Object[]{group, counts}, this, changeQuickRedirect, false, "6f6454b8f0dd86430002efd365e33fe3", new Class[]{DishGroup.class, SparseIntArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{group, counts}, this, changeQuickRedirect, false, "6f6454b8f0dd86430002efd365e33fe3", new Class[]{DishGroup.class, SparseIntArray.class}, Void.TYPE);
            return;
        }
        this.group = group;
        this.counts = counts;
    }

    public void setCounts(SparseIntArray counts) {
        if (PatchProxy.isSupport(new Object[]{counts}, this, changeQuickRedirect, false, "437ab174409ac2af9f6086530e577f7b", new Class[]{SparseIntArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{counts}, this, changeQuickRedirect, false, "437ab174409ac2af9f6086530e577f7b", new Class[]{SparseIntArray.class}, Void.TYPE);
        } else if (counts == null) {
            this.counts = new SparseIntArray();
        } else {
            this.counts = counts;
        }
    }

    /**
     * An id with no entry counts as 0.
     */
    public int getCountOf(DishGroup dishGroup) {
        if (PatchProxy.isSupport(new Object[]{dishGroup}, this, changeQuickRedirect, false, "830080dbb288c6228e238bee23aeb81b", new Class[]{DishGroup.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{dishGroup}, this, changeQuickRedirect, false, "830080dbb288c6228e238bee23aeb81b", new Class[]{DishGroup.class}, Integer.TYPE)).intValue();
        }
        return this.counts.get(dishGroup.getGroupId(), 0);
    }

    /**
     * Copies each key and count into a new array of the same size; the DishGroup is shared with
     * the new counter, not copied.
     */
    public DishOrderCounter copy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06b84ffefabffbe700019709c0fd1f1a", new Class[0], DishOrderCounter.class)) {
            return (DishOrderCounter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06b84ffefabffbe700019709c0fd1f1a", new Class[0], DishOrderCounter.class);
        }
        SparseIntArray newSparse = new SparseIntArray(this.counts.size());
        for (int i = 0; i < this.counts.size(); i++) {
            Integer key = Integer.valueOf(this.counts.keyAt(i));
            newSparse.put(key.intValue(), this.counts.get(key.intValue()));
        }
        return new DishOrderCounter(this.group, newSparse);
    }

    public DishGroup getGroup() {
        return this.group;
    }

    public SparseIntArray getCounts() {
        return this.counts;
    }

    /**
     * Sums count times getMaxCount() of the matching side group, walking keys from last to first.
     * Example: counts {5:2, 7:1} with side groups whose getMaxCount() are 300 and 150 give 2*300 +
     * 1*150 = 750. Every counted id must be present in sideDishIndex.
     */
    public long getTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0ee5571ee1ef85fbf4f21497eff85d5", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0ee5571ee1ef85fbf4f21497eff85d5", new Class[0], Long.TYPE)).longValue();
        } else if (this.group == null) {
            return 0;
        } else {
            SparseArray<DishGroup> list = this.group.getSideDishIndex();
            long res = 0;
            int n = this.counts.size();
            while (n > 0) {
                int groupId = this.counts.keyAt(n - 1);
                res += (long) (this.counts.get(groupId) * list.get(groupId).getMaxCount());
                n--;
            }
            return res;
        }
    }

    /**
     * Returns 0 for a null item or a counter without a group. It uses getTotalPrice when the item
     * is not a group or its parent's preference type is 8 or 9. Otherwise each side group's
     * getMaxCount() and count go through DishPriceUtils.calcAmountExcludingReduce with the item's
     * parent, and the amounts are summed.
     */
    public long getPriceFor(DishMenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "9699bc95bfe9b4e9a25a4d50afaec17c", new Class[]{DishMenuItem.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "9699bc95bfe9b4e9a25a4d50afaec17c", new Class[]{DishMenuItem.class}, Long.TYPE)).longValue();
        } else if (this.group == null || item == null) {
            return 0;
        } else {
            if (!item.isGroup()) {
                return getTotalPrice();
            }
            if (item.getParent().getPreferenceType() == 8) {
                return getTotalPrice();
            }
            if (item.getParent().getPreferenceType() == 9) {
                return getTotalPrice();
            }
            SparseArray<DishGroup> list = this.group.getSideDishIndex();
            long res = 0;
            int n = this.counts.size();
            while (n > 0) {
                int groupId = this.counts.keyAt(n - 1);
                int i = this.counts.get(groupId);
                res += DishPriceUtils.calcAmountExcludingReduce(list.get(groupId).getMaxCount(), i, item.getParent());
                n--;
            }
            return res;
        }
    }

    /**
     * Only group items can be countable. Preference type 3 is always countable. Type 8 is
     * countable when any single side group has a count above 1. Example: {5:1, 7:2} gives true and
     * {5:1, 7:1} gives false. Any other type gives false.
     */
    public boolean isCountable(DishMenuItem dishMenuItem) {
        if (PatchProxy.isSupport(new Object[]{dishMenuItem}, this, changeQuickRedirect, false, "2b79630e158fb48ce25720aafbe6d494", new Class[]{DishMenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dishMenuItem}, this, changeQuickRedirect, false, "2b79630e158fb48ce25720aafbe6d494", new Class[]{DishMenuItem.class}, Boolean.TYPE)).booleanValue();
        } else if (dishMenuItem != null && dishMenuItem.isGroup()) {
            CampaignPreferenceItem parent = dishMenuItem.getParent();
            if (parent.getPreferenceType() == 3) {
                return true;
            }
            if (parent.getPreferenceType() == 8) {
                int n = this.counts.size();
                while (n > 0) {
                    int groupId = this.counts.keyAt(n - 1);
                    if (this.counts.get(groupId) > 1) {
                        return true;
                    }
                    n--;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Counts entries whose count is non-zero, so ids left at 0 are not included.
     */
    public int getDistinctCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f989bc69b35a6d27f84b5f6cdaf6f934", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f989bc69b35a6d27f84b5f6cdaf6f934", new Class[0], Integer.TYPE)).intValue();
        }
        int res = 0;
        for (int i = 0; i < this.counts.size(); i++) {
            res += this.counts.get(this.counts.keyAt(i), 0) == 0 ? 0 : 1;
        }
        return res;
    }

    /**
     * Plain sum of all counts, including zero entries.
     */
    public int getTotalCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2aa5ae3df32afe56dcdf887e9f17603", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2aa5ae3df32afe56dcdf887e9f17603", new Class[0], Integer.TYPE)).intValue();
        }
        int res = 0;
        for (int i = 0; i < this.counts.size(); i++) {
            res += this.counts.get(this.counts.keyAt(i), 0);
        }
        return res;
    }

    /**
     * Empties the array in place, so any other holder of the same SparseIntArray sees it cleared
     * as well.
     */
    public void clearCounts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0d2bec620f900e0529cac6329454d7b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0d2bec620f900e0529cac6329454d7b", new Class[0], Void.TYPE);
        } else if (this.counts != null) {
            this.counts.clear();
        }
    }
}
