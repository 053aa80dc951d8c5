/*
 * Keeps the selection state for each combo group calculator, in insertion order, and can render
 * all of them as sparse int arrays. getOrCreateItem is the usual way in and creates an empty
 * SelectionState on first use. getSnapshotMap rebuilds one reused map of snapshots from the
 * current states on each call. copy duplicates the states, shares the calculator keys and
 * prebuilds the copy's snapshot.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.util.SparseIntArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MenuPreferenceStore extends MenuItem2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * A LinkedHashMap, so iteration and the snapshot build follow the order in which groups were
     * first added; lookups use the key's equals and hashCode.
     */
    private Map<DishComboGroupCalculator, SelectionState> itemMap;
    /**
     * Created on the first snapshot request and reused afterwards.
     */
    private Map<DishComboGroupCalculator, SparseIntArray> snapshotMap;

    public MenuPreferenceStore() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "201c05f2da82743532bb6be6d42f284c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "201c05f2da82743532bb6be6d42f284c", new Class[0], Void.TYPE);
            return;
        }
        this.itemMap = new LinkedHashMap();
        this.snapshotMap = null;
    }

    public Map<DishComboGroupCalculator, SparseIntArray> getSnapshotMap() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "81c0df802b1086c6894a029048b5d94b", new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "81c0df802b1086c6894a029048b5d94b", new Class[0], Map.class);
        }
        // The same HashMap instance is cleared and refilled on every call, so a map returned
        // earlier changes under whoever holds it, and it does not keep itemMap's order.
        if (this.snapshotMap == null) {
            this.snapshotMap = new HashMap();
        }
        this.snapshotMap.clear();
        for (Map.Entry<DishComboGroupCalculator, SelectionState> entry : this.itemMap.entrySet()) {
            SelectionState value = entry.getValue();
            // Each value is converted with toSparseArray at call time, so the snapshot reflects
            // the states only as of this call; a null value placed through getItemMap would throw
            // here.
            this.snapshotMap.put(entry.getKey(), value.toSparseArray());
        }
        return this.snapshotMap;
    }

    public Map<DishComboGroupCalculator, SelectionState> getItemMap() {
        return this.itemMap;
    }

    public SelectionState getItem(DishComboGroupCalculator dishComboGroupCalculator) {
        if (PatchProxy.isSupport(new Object[]{dishComboGroupCalculator}, this, patchRedirect, false, "84517bedf714d47c0da74607d2adb6e3", new Class[]{DishComboGroupCalculator.class}, SelectionState.class)) {
            return (SelectionState) PatchProxy.accessDispatch(new Object[]{dishComboGroupCalculator}, this, patchRedirect, false, "84517bedf714d47c0da74607d2adb6e3", new Class[]{DishComboGroupCalculator.class}, SelectionState.class);
        }
        // Returns null for a group that was never added; use getOrCreateItem when a state is
        // required.
        return this.itemMap.get(dishComboGroupCalculator);
    }

    public SelectionState getOrCreateItem(DishComboGroupCalculator dishComboGroupCalculator) {
        if (PatchProxy.isSupport(new Object[]{dishComboGroupCalculator}, this, patchRedirect, false, "408a7093be9767bfe2b9a262534dfbde", new Class[]{DishComboGroupCalculator.class}, SelectionState.class)) {
            return (SelectionState) PatchProxy.accessDispatch(new Object[]{dishComboGroupCalculator}, this, patchRedirect, false, "408a7093be9767bfe2b9a262534dfbde", new Class[]{DishComboGroupCalculator.class}, SelectionState.class);
        }
        SelectionState selectionState = this.itemMap.get(dishComboGroupCalculator);
        if (selectionState != null) {
            return selectionState;
        }
        // The new state is stored before it is returned, so later calls for the same key get this
        // same instance and edits to it land in the store.
        SelectionState selectionState2 = new SelectionState();
        this.itemMap.put(dishComboGroupCalculator, selectionState2);
        return selectionState2;
    }

    @Override
    public MenuItem2 copy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3ddd8f1ab4936843b07650231389a1df", new Class[0], MenuItem2.class)) {
            return (MenuItem2) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3ddd8f1ab4936843b07650231389a1df", new Class[0], MenuItem2.class);
        }
        // super.copy() must return a MenuPreferenceStore, or this cast throws ClassCastException.
        MenuPreferenceStore menuPreferenceStore = (MenuPreferenceStore) super.copy();
        for (Map.Entry<DishComboGroupCalculator, SelectionState> entry : this.itemMap.entrySet()) {
            // Null values are skipped. Each kept state is copied through SelectionState.copy,
            // while the calculator keys are shared with the original.
            if (entry.getValue() != null) {
                menuPreferenceStore.itemMap.put(entry.getKey(), (SelectionState) entry.getValue().copy());
            }
        }
        if (this.itemMap != null) {
            // Called for its side effect of filling the copy's snapshotMap from the states just
            // copied; the returned map is ignored.
            menuPreferenceStore.getSnapshotMap();
        }
        return menuPreferenceStore;
    }

    @Override
    public MenuItem2 newInstance() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1cf41218f4f22bbf113f4b7462ceee85", new Class[0], MenuItem2.class)) {
            return (MenuItem2) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1cf41218f4f22bbf113f4b7462ceee85", new Class[0], MenuItem2.class);
        }
        // A fresh store has an empty itemMap and no snapshot yet.
        return new MenuPreferenceStore();
    }
}
