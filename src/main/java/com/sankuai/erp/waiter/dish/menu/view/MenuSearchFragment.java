/*
 * Filters the dishes of the selected menu group by typed query and shows the matches in a
 * RecyclerView, highlighting the matched part of each name. onHeaderUpdated loads the group's
 * secondaryItems into searcher, applySearchKeyword sets its query, and searcher calls this
 * fragment's normalize, matches, postProcess and isRefinement; SearchAdapter then reads rows from
 * searcher's results. onMenuItemChanged rebinds the visible rows affected by a cart change. Plus,
 * minus and value events from those rows pass through PeekCallbackDelegate, which logs a statistic
 * and asks the host to clear the search key before forwarding the event. createContentView must
 * run before applySearchKeyword and the rebind paths, which use its views directly.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.data.BaseMenuInfo;
import com.sankuai.erp.waiter.dish.menu.data.ComboDish;
import com.sankuai.erp.waiter.dish.menu.data.DishMenuItem;
import com.sankuai.erp.waiter.dish.menu.data.HighlightMenuInfo;
import com.sankuai.erp.waiter.dish.menu.data.MenuCartManager;
import com.sankuai.erp.waiter.dish.menu.data.MenuNode;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.app.AbsDavidActionBarActivity;
import core.utils.FilterableList;
import core.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Fragment showing search results; it is also the Filter that searcher calls back, and the touch
 * listener that hides the keyboard when the result list is touched.
 */
public class MenuSearchFragment extends AbsMenuFragment implements
        View.OnTouchListener, FilterableList.Filter<HighlightMenuInfo> {
    /**
     * Each method first passes its arguments to PatchProxy with this field; when isSupport answers
     * true the call goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private RecyclerView resultsView;
    private TextView emptyView;
    /**
     * The node list most recently read from getSelected().secondaryItems; kept only as the source
     * for searcher.
     */
    private List<MenuNode> dishes;
    /**
     * Holds the full HighlightMenuInfo list and the current filtered results; SearchAdapter and
     * indexOfItem read from it, so its results decide row positions.
     */
    private FilterableList<HighlightMenuInfo> searcher;
    /**
     * Null until createContentView runs, which is why refreshAdapter and applySearchKeyword check
     * it.
     */
    private SearchAdapter adapter;

    private OnClearSearchListener clearSearchListener;

    /**
     * Wires searcher to this fragment as its filter and creates the one shared peek callback that
     * getNumberPeekConfig later fills with a delegate.
     */
    public MenuSearchFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9fbd441dbac959ef8bb6c72808361f95", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fbd441dbac959ef8bb6c72808361f95", new Class[0], Void.TYPE);
        } else {
            resultsView = null;
            dishes = null;
            searcher = new FilterableList<>(this);
            adapter = null;
            clearSearchListener = null;
            peekCallback = new PeekCallbackDelegate();
        }
    }

    /**
     * Redraws every row, for example after prices or cart state change; a no-op before the view
     * exists.
     */
    public void refreshAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c38ee7144f956a1ec194c3a04f5e1d95", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c38ee7144f956a1ec194c3a04f5e1d95", new Class[0], Void.TYPE);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63c5558c5f0a4b5ae5a75b69c7896993", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63c5558c5f0a4b5ae5a75b69c7896993", new Class[0], Void.TYPE);
        } else {
            // The cast assumes the host activity is an AbsDavidActionBarActivity; any other host
            // throws ClassCastException here.
            super.onResume();
            ((AbsDavidActionBarActivity) getActivity()).getDavidActionBar().refreshViews();
        }
    }

    /**
     * Rebuilds the search source from the selected group, wrapping each node in a fresh
     * HighlightMenuInfo so match weights and ranges start clean. When secondaryItems is null the
     * earlier source is kept.
     */
    public void onHeaderUpdated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c74838e6c8141066982b5674b959dbca", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c74838e6c8141066982b5674b959dbca", new Class[0], Void.TYPE);
        } else {
            dishes = getSelected().secondaryItems;
            if (dishes != null) {
                List<HighlightMenuInfo> list = new ArrayList<>();
                for (MenuNode node : dishes) {
                    list.add(new HighlightMenuInfo(node));
                }
                searcher.setSource(list);
            }
        }
    }

    /**
     * Runs a search and updates visibility: the list shows only with results, while the empty
     * message shows only for a non-empty query with no results, so clearing the query hides both.
     */
    public void applySearchKeyword(String query) {
        boolean showResults;

        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "14a8c87abed1caa3d9cf8d7d785d2901", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "14a8c87abed1caa3d9cf8d7d785d2901", new Class[]{String.class}, Void.TYPE);
        } else {
            // The adapter is only notified when setQuery answers true; the visibility logic below
            // runs either way.
            if (searcher.setQuery(query)) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            // A null or empty result list both count as no results here.
            showResults = !CollectionUtils.isEmpty(searcher.getResults());

            resultsView.setVisibility(showResults ? View.VISIBLE : View.GONE);
            // Example: query "" hides the empty message; query "xyz" with zero matches shows it;
            // query "gb" with three matches hides it.
            if (TextUtils.isEmpty(query)) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(showResults ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "8800a26164d9281ad4fa37274aa5b0e5", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "8800a26164d9281ad4fa37274aa5b0e5", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The view is inflated once and reused, so a recreated view keeps the same RecyclerView,
        // adapter and scroll state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.w_fragment_search, container, false);
            resultsView = (RecyclerView) rootView.findViewById(R.id.search_results);
            emptyView = (TextView) rootView.findViewById(R.id.tv_search_empty);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            resultsView.setLayoutManager(manager);
            adapter = new SearchAdapter(getActivity());
            // Shares a view pool with other lists through attachSharedPool before the adapter is
            // set.
            adapter.attachSharedPool(resultsView);
            resultsView.setAdapter(adapter);
            // Attached to the list itself so any touch on the results can hide the soft keyboard.
            resultsView.setOnTouchListener(this);
        }

        return rootView;
    }

    /**
     * Lowercases with the default locale; matches lowercases item codes the same way, so code
     * matching is case-insensitive when the query it receives has been through this method.
     */
    @Override
    public final String normalize(String query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "6a01da4598cd7a7c38b7475da65e55dd", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "6a01da4598cd7a7c38b7475da65e55dd", new Class[]{String.class}, String.class);
        }
        return query.toLowerCase(Locale.getDefault());
    }

    /**
     * Decides whether one item matches and records how it matched on the item, which postProcess
     * and bindItem use later. Items whose owner is a discount category never match.
     */
    @Override
    public boolean matches(HighlightMenuInfo item, String query) {
        if (PatchProxy.isSupport(new Object[]{item, query}, this, changeQuickRedirect, false, "6a82c7c74dadd2e0c212202ce1790e33", new Class[]{HighlightMenuInfo.class, String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item, query}, this, changeQuickRedirect, false, "6a82c7c74dadd2e0c212202ce1790e33", new Class[]{HighlightMenuInfo.class, String.class}, Boolean.TYPE);
        }

        MenuNode node = item.getOwner();
        if (node.owner != null && node.owner.isDiscountCategory()) {
            return false;
        }

        // 匹配流水码
        if (StringUtils.isDigits(query) && StringUtils.equalsOrBothEmpty(node.item.getDescription(), query)) {
            // A digit-only query equal to the description gets the lowest weight; a digit query
            // that is not equal still falls through to the code check below.
            item.setWeight(-2);
            return true;
        }


        // 匹配助记码
        String itemCode = node.item.getCode();
        // Contains, not prefix: code "hgcd" matches query "gc".
        if (!StringUtils.isEmpty(itemCode) && StringUtils.contains(itemCode.toLowerCase(Locale.getDefault()), query)) {
            if (item.matchesLength(query)) { // 完整匹配
                item.setWeight(-1);
            } else { // 部分匹配
                // Example: code "hgcd", query "gc" gives start 1, so the range stored is 1 to 3;
                // bindItem applies it only if it fits inside the name.
                int start = itemCode.toLowerCase(Locale.getDefault()).indexOf(query);
                item.setWeightRange(0, start, start + query.length());
            }
            return true;
        }

        // An empty or null code, or a code without the query, ends here as no match.
        return false;
    }

    /**
     * Orders matches ascending by resolveStart and returns the same list instance sorted in place.
     * Collections.sort is stable, so items with equal values keep the order searcher produced.
     */
    @Override
    public List<HighlightMenuInfo> postProcess(List<HighlightMenuInfo> matches) {
        if (PatchProxy.isSupport(new Object[]{matches}, this, changeQuickRedirect, false, "2c46ed2a79493351a510f8ff5106a73d", new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{matches}, this, changeQuickRedirect, false, "2c46ed2a79493351a510f8ff5106a73d", new Class[]{List.class}, List.class);
        }
        Collections.sort(matches, new Comparator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(Object first, Object second) {
                return compareItems((HighlightMenuInfo) first, (HighlightMenuInfo) second);
            }

            public int compareItems(HighlightMenuInfo first, HighlightMenuInfo second) {
                if (PatchProxy.isSupport(new Object[]{first, second}, this, changeQuickRedirect, false, "03801b74ffb830e27adce5995231db36", new Class[]{HighlightMenuInfo.class, HighlightMenuInfo.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{first, second}, this, changeQuickRedirect, false, "03801b74ffb830e27adce5995231db36", new Class[]{HighlightMenuInfo.class, HighlightMenuInfo.class}, Integer.TYPE)).intValue();
                }
                // Plain subtraction: a smaller resolveStart sorts first, for example 0 before 2.
                return first.resolveStart() - second.resolveStart();
            }
        });
        return matches;
    }

    /**
     * Digit queries match descriptions by equality rather than containment, so the results for
     * "12" need not include an item whose description is "123"; answering false for digit queries
     * keeps them from being treated as narrowing the earlier query, while any other query answers
     * true.
     */
    @Override
    public boolean isRefinement(String query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "4e0fb8b13f938d9de7c49838c8bb91c9", new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "4e0fb8b13f938d9de7c49838c8bb91c9", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return !StringUtils.isDigits(query);
    }

    /**
     * Returning false always leaves the touch to the RecyclerView, so scrolling and row clicks
     * still work after the keyboard is hidden.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View field, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{field, event}, this, changeQuickRedirect, false, "0f159c2b5334a775ff5a6b058e4a4779", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{field, event}, this, changeQuickRedirect, false, "0f159c2b5334a775ff5a6b058e4a4779", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if ((event.getAction() & event.getActionMasked()) == MotionEvent.ACTION_DOWN) {
            // 隐藏输入法
            hideSoftInput(field.getWindowToken());
        }

        return false;
    }

    /**
     * Adapter whose rows come from searcher's filtered results instead of a full menu, with sticky
     * headers turned off.
     */
    private class SearchAdapter extends DishMenuAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SearchAdapter(Activity activity) {
            // The flow and price configs come from the enclosing fragment when the adapter is
            // built in createContentView.
            super(activity, MenuSearchFragment.this.getFlowConfig(), MenuSearchFragment.this.getPriceConfig());
            if (PatchProxy.isSupportConstructor(new Object[]{MenuSearchFragment.this, activity}, this, changeQuickRedirect, false, "445214a22fdce98d940b26526bb256b7", new Class[]{MenuSearchFragment.class, Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MenuSearchFragment.this, activity}, this, changeQuickRedirect, false, "445214a22fdce98d940b26526bb256b7", new Class[]{MenuSearchFragment.class, Activity.class}, Void.TYPE);
            }
        }

        /**
         * Returns the wrapping PeekCallbackDelegate, so every count change from a result row is
         * logged and clears the search key first.
         */
        @Override
        public NumberPeekLayout.Callback2 getCallback() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6803c1621a372548460484ceeb915c2", new Class[0], NumberPeekLayout.Callback2.class)) {
                return (NumberPeekLayout.Callback2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6803c1621a372548460484ceeb915c2", new Class[0], NumberPeekLayout.Callback2.class);
            }
            return MenuSearchFragment.this.getNumberPeekConfig();
        }

        @Override
        public View.OnClickListener getSelectClickListener() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc517747da2c4527c1a8136f30e52ac0", new Class[0], View.OnClickListener.class)) {
                return (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc517747da2c4527c1a8136f30e52ac0", new Class[0], View.OnClickListener.class);
            }
            return MenuSearchFragment.this.getClickListener();
        }

        /**
         * The entry is a HighlightMenuInfo from the filtered results; bindItem detects that type
         * to draw the highlight.
         */
        @Override
        public MenuNode getEntry(int index) {
            if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "0c2c6f46cf186a4ad443c797fb98b5d4", new Class[]{Integer.TYPE}, MenuNode.class)) {
                return (MenuNode) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "0c2c6f46cf186a4ad443c797fb98b5d4", new Class[]{Integer.TYPE}, MenuNode.class);
            }
            return searcher.get(index);
        }

        /**
         * Rows are a flat result list, so no row is pinned.
         */
        @Override
        public boolean isPinnable() {
            return false;
        }

        /**
         * Follows the current filtered result count, so it changes after every query that alters
         * results.
         */
        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db22723dd5941e41f7a8411c83f3618d", new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db22723dd5941e41f7a8411c83f3618d", new Class[0], Integer.TYPE)).intValue();
            }
            return searcher.size();
        }

        /**
         * Binds the underlying menu node through the base adapter, then replaces the title with a
         * highlighted copy when a match range is set.
         */
        @Override
        public void bindItem(DishViewHolder holder, MenuNode entry) {
            if (PatchProxy.isSupport(new Object[]{holder, entry}, this, changeQuickRedirect, false, "3ccbfafe16643f4664ab81aae8339a73", new Class[]{DishViewHolder.class, MenuNode.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, entry}, this, changeQuickRedirect, false, "3ccbfafe16643f4664ab81aae8339a73", new Class[]{DishViewHolder.class, MenuNode.class}, Void.TYPE);
                return;
            }

            if (entry instanceof HighlightMenuInfo) {
                HighlightMenuInfo item = (HighlightMenuInfo) entry;
                // The base class binds the owner node, not the wrapper, so the row shows the real
                // dish data.
                super.bindItem(holder, item.getOwner());

                int start = item.getStart();
                int end = item.getEnd();

                // Highlight the matched part of the name
                String name = item.getOwner().item.getName();
                // The range must be non-empty and inside the name: name "Beef noodles" (length 12)
                // with start 0, end 4 colours "Beef"; end 0 or end 13 leaves the plain title from
                // the base bind.
                if (end > 0 && end <= name.length() && start >= 0 && start < end) {
                    final SpannableStringBuilder builder = new SpannableStringBuilder(name);
                    builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.w_orange_select)),
                            start, end, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.title.setText(builder);
                }
            } else {
                super.bindItem(holder, entry);
            }
        }
    }

    /**
     * Linear scan of the current results comparing the owner's item by reference, not equals;
     * returns the first index found, or -1 when not found or when there are no results.
     */
    private int indexOfItem(BaseMenuInfo item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "fb8dcb26ab4309fda83c72887f2d44d9", new Class[]{BaseMenuInfo.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "fb8dcb26ab4309fda83c72887f2d44d9", new Class[]{BaseMenuInfo.class}, Integer.TYPE)).intValue();
        }
        int ret = -1;
        List<HighlightMenuInfo> source = searcher.getResults();
        if (!CollectionUtils.isEmpty(source)) {
            for (int i = 0, size = source.size(); i < size; ++i) {
                // Reference comparison means an equal but separate menu object is not found.
                if (source.get(i).getOwner().item == item) {
                    ret = i;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Redraws one row in place without notifying the adapter; negative positions are ignored, so
     * callers can pass indexOfItem's -1 straight in.
     */
    private void rebindItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c5df0f680df51e447f06a6053c98bfdf", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c5df0f680df51e447f06a6053c98bfdf", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (position >= 0) {
            // Null when the row is off screen; such a row is drawn from current data when it
            // scrolls back in, so skipping it is enough.
            DishViewHolder dishViewHolder = (DishViewHolder) resultsView.findViewHolderForAdapterPosition(position);
            if (dishViewHolder != null) {
                MenuNode tag = searcher.getResults().get(position);
                adapter.bindItem(dishViewHolder, tag);
            }
        }
    }

    /**
     * Called when a cart entry changes; it finds the affected row in the current results and
     * rebinds it together with related rows.
     */
    public void onMenuItemChanged(MenuCartManager.CartEntry item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "d9c4e54fb34f6ac90bc6fa3b679353c4", new Class[]{MenuCartManager.CartEntry.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "d9c4e54fb34f6ac90bc6fa3b679353c4", new Class[]{MenuCartManager.CartEntry.class}, Void.TYPE);
            return;
        }
        BaseMenuInfo baseMenuInfo = item.getKey();
        int position = indexOfItem(baseMenuInfo);
        // When the changed dish itself is not in the results, the row of its getSaleTime item is
        // used instead, and the related-row refresh below then starts from that row.
        if (position == -1 && DishMenuItem.class.isInstance(baseMenuInfo)) {
            DishMenuItem el = (DishMenuItem) baseMenuInfo;
            if (el.getSaleTime() != null) {
                position = indexOfItem(el.getSaleTime());
            }
        }

        List<HighlightMenuInfo> source = searcher.getResults();
        if (position != -1) {
            // The node at the found position may be the getSaleTime item rather than the changed
            // entry, so the type checks below look at it.
            MenuNode node = source.get(position).getOwner();
            // Rebind the changed row and the rows of the dishes related to it
            rebindItem(position);

            // Related rows are rebound too. A dish refreshes the combos observing it and
            // its getSaleTime item. A combo refreshes each dish from
            // its getSaleTime. Any related item not in the results yields -1 and is
            // skipped.
            if (node.item instanceof DishMenuItem) {
                DishMenuItem dish = node.getItem(DishMenuItem.class);
                if (dish.getObserverCount() > 0) {
                    for (ComboDish combo : dish.getObservers()) {
                        rebindItem(indexOfItem(combo));
                    }
                }
                if (dish.getSaleTime() != null) {
                    rebindItem(indexOfItem(dish.getSaleTime()));
                }
            } else if (node.item instanceof ComboDish) {
                ComboDish comboDish = node.getItem(ComboDish.class);
                for (DishMenuItem dish : comboDish.getSaleTime()) {
                    rebindItem(indexOfItem(dish));
                }
            }
        }
    }

    /**
     * Static entry point used by PeekCallbackDelegate to reach the private notifier.
     */
    public static void invokeClearSearch(MenuSearchFragment frag) {
        frag.notifyClearSearchKey();
    }

    /**
     * Does nothing when no listener is set.
     */
    private void notifyClearSearchKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0cb83e3b8b7edb7083a5e68134634db", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0cb83e3b8b7edb7083a5e68134634db", new Class[0], Void.TYPE);
        } else if (clearSearchListener != null) {
            clearSearchListener.onClearSearchKeyNotNotifySearch();
        }
    }

    /**
     * Passing null stops further clear-search notifications.
     */
    public void setClearSearchListener(OnClearSearchListener listener) {
        clearSearchListener = listener;
    }

    /**
     * One instance serves every result row; its delegate is replaced each time getNumberPeekConfig
     * is called.
     */
    private PeekCallbackDelegate peekCallback;

    /**
     * Wraps the callback supplied by the parent fragment: each event is logged, the search key
     * cleared through the listener, then the event is forwarded and its answer returned.
     */
    private class PeekCallbackDelegate implements NumberPeekLayout.Callback2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public NumberPeekLayout.Callback2 delegate;

        public PeekCallbackDelegate() {
            if (PatchProxy.isSupportConstructor(new Object[]{MenuSearchFragment.this}, this, changeQuickRedirect, false, "91e0d7625f27531dd94157dfe7dddf21", new Class[]{MenuSearchFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MenuSearchFragment.this}, this, changeQuickRedirect, false, "91e0d7625f27531dd94157dfe7dddf21", new Class[]{MenuSearchFragment.class}, Void.TYPE);
            } else {
                delegate = null;
            }
        }

        /**
         * Must be set before any event arrives, since the three event methods call delegate
         * without a null check; getNumberPeekConfig does this on each call.
         */
        public void setDelegate(NumberPeekLayout.Callback2 callback) {
            delegate = callback;
        }

        @Override
        public boolean onBeforePlus(View view, int field) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(field)}, this, changeQuickRedirect, false, "34fd90b576d282f1cd4c5fc3cb4789e1", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(field)}, this, changeQuickRedirect, false, "34fd90b576d282f1cd4c5fc3cb4789e1", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            StatisticsUtil.sendMgeEvent(PageCodes.menuSearchPageCode, "b_mowp9h2x", "click");
            // The clear request is sent before forwarding, so the listener hears of it even if the
            // delegate then rejects the change.
            invokeClearSearch(MenuSearchFragment.this);
            // The delegate's answer decides whether the plus goes ahead.
            return delegate.onBeforePlus(view, field);
        }

        @Override
        public boolean onBeforeReduce(View view, int field) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(field)}, this, changeQuickRedirect, false, "f7cdd41279464d1384b83a064606be0d", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(field)}, this, changeQuickRedirect, false, "f7cdd41279464d1384b83a064606be0d", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            StatisticsUtil.sendMgeEvent(PageCodes.menuSearchPageCode, "b_3aq2qdd1", "click");
            invokeClearSearch(MenuSearchFragment.this);
            return delegate.onBeforeReduce(view, field);
        }

        @Override
        public void onValueChanged(View view, int field) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(field)}, this, changeQuickRedirect, false, "5982052162542622d9568cccf3c9dfb6", new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(field)}, this, changeQuickRedirect, false, "5982052162542622d9568cccf3c9dfb6", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            StatisticsUtil.sendMgeEvent(PageCodes.menuSearchPageCode, "b_tfvk6fyz", "click");
            invokeClearSearch(MenuSearchFragment.this);
            delegate.onValueChanged(view, field);
        }
    }

    /**
     * Refreshes the wrapper's delegate from the superclass's current callback and returns the
     * shared wrapper, so SearchAdapter rows always get the logging and clearing wrapper.
     */
    @Override
    public NumberPeekLayout.Callback2 getNumberPeekConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75a513965bfd75a571408708e7fe826d", new Class[0], NumberPeekLayout.Callback2.class)) {
            return (NumberPeekLayout.Callback2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75a513965bfd75a571408708e7fe826d", new Class[0], NumberPeekLayout.Callback2.class);
        }
        peekCallback.setDelegate(super.getNumberPeekConfig());
        return peekCallback;
    }

    /**
     * Implemented by the host to clear its search text when a count changes in the results; the
     * method name suggests a new search should not be triggered.
     */
    public interface OnClearSearchListener {
        void onClearSearchKeyNotNotifySearch();
    }
}
