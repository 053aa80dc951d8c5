/*
 * Hosts a three-column RecyclerView inside a FrameLayout and floats an optional header view over
 * it that acts as a sticky section header. setAdapter and refresh read sticky positions from the
 * TableAdapter. When that list is non-empty, header items get a full row through spanSizeLookup
 * and HeaderScrollListener starts tracking scrolls. On each scroll the listener finds the header
 * item near the top, picks the header to pin, reports changes through HeaderViewChangeListener,
 * and slides the floating view up as the next header item pushes against it. While an action sheet
 * is reported shown, every touch is swallowed.
 */
package com.sankuai.erp.waiter.table.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.CollectionUtils;
import core.views.ActionSheetVisibilityListener;

import java.util.ArrayList;

public class TableRecyclerView extends FrameLayout implements ActionSheetVisibilityListener {
    /**
     * Methods below first call PatchProxy.isSupport with this field. When it reports support, the
     * call goes to PatchProxy.accessDispatch and the method returns without running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Number of grid columns. Header items span all 3, and findNextHeader scans 3 positions past
     * the first visible one.
     */
    private static final int spanCount = 3;
    //是否拦截触摸事件
    private boolean touchBlocked;

    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Null until setAdapter. spanSizeLookup falls back to full-row spans while it is null, but the
     * header scans and reloadHeaders call it directly.
     */
    private TableAdapter adapter;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;
    /**
     * 作为Header插入的位置的集合
     */
    private ArrayList<Integer> stickyPositions;

    /**
     * A single instance, so updateHeaderVisibility can remove it before re-adding and it is never
     * registered twice.
     */
    private HeaderScrollListener scrollListener;
    /**
     * Overlay child added to this frame after the RecyclerView, so it draws above the list; null
     * means there is no sticky header.
     */
    private View headerView;

    /**
     * Adapter position last reported to the listener as the pinned header. It is -1 until the
     * first switch, so the first pick always differs and fires onHeaderChanged.
     */
    private int currentHeaderPosition;
    //headerView值更新的监听器
    private HeaderViewChangeListener headerViewChangeListener;

    public TableRecyclerView(Context context) {
        // All initialization happens in the two-argument constructor.
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, quickRedirect, false, "d531a8a0ad2617e1ab0bedb46adc074b", new Class[]{Context.class}, void.class)) {
     PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "d531a8a0ad2617e1ab0bedb46adc074b", new Class[]{Context.class}, void.class);
        }
    }

    public TableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        // super applies any XML padding first, which setupRecyclerView then reads.
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, quickRedirect, false, "ca7facd490835e76cad9caac85ec490a", new Class[]{Context.class, AttributeSet.class}, void.class)) {
     PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "ca7facd490835e76cad9caac85ec490a", new Class[]{Context.class, AttributeSet.class}, void.class);
        } else {
            // All setup sits in this else branch, so it runs only when PatchProxy does not take
            // over construction.
            touchBlocked = false;
            scrollListener = new HeaderScrollListener();
            headerView = null;
            currentHeaderPosition = -1;

            spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public int getSpanSize(int position) {
                    if (PatchProxy.isSupport(new Object[]{position}, this, quickRedirect, false, "1834e48d3444edf0753489a02ee1be30", new Class[]{int.class}, int.class)) {
                        return (int) PatchProxy.accessDispatch(new Object[]{position}, this, quickRedirect, false, "1834e48d3444edf0753489a02ee1be30", new Class[]{int.class}, int.class);
                    }
                    // Header items take the whole row (3 spans) and other items one cell; with no
                    // adapter every position reports 3. Example: with headers at 0 and 7, the rows
                    // are [0], [1,2,3], [4,5,6], [7].
                    return adapter != null ? (adapter.isHeaderPosition(position) ? spanCount : 1) : spanCount;
                }
            };

            // Must run after super(context, attrs) so the padding from attrs is already set.
            setupRecyclerView();
        }
    }

    /**
     * Keeps the floating header in step with the header item nearest the top and computes its
     * push-up offset from that item's top edge.
     */
    private class HeaderScrollListener extends RecyclerView.OnScrollListener {
        public static ChangeQuickRedirect quickRedirect;

        public HeaderScrollListener() {
            if (PatchProxy.isSupportConstructor(new Object[]{TableRecyclerView.this}, this, quickRedirect, false, "b81c6c41b1f766bdb5e9cf650b53252b", new Class[]{TableRecyclerView.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{TableRecyclerView.this}, this, quickRedirect, false, "b81c6c41b1f766bdb5e9cf650b53252b", new Class[]{TableRecyclerView.class}, void.class);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.isSupport(new Object[]{recyclerView, dx, dy}, this, quickRedirect, false, "a3df2726c772d1ca8543439108f4021a", new Class[]{RecyclerView.class, int.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{recyclerView, dx, dy}, this, quickRedirect, false, "a3df2726c772d1ca8543439108f4021a", new Class[]{RecyclerView.class, int.class, int.class}, void.class);
                return;
            }
            super.onScrolled(recyclerView, dx, dy);

            // Nothing to track without sticky positions or an overlay, which also makes a listener
            // left from an earlier non-empty load harmless.
            if (CollectionUtils.isEmpty(stickyPositions) || headerViewOf(TableRecyclerView.this) == null) {
                return;
            }
            // dy <= 0 means scrolling back toward the start of the list or a zero-distance
            // callback; positive dy moves toward the end.
            boolean directionUp = dy <= 0;
            int nextHeaderPosition = findNextHeader();
            // Only an attached item yields a view. If the next header is off screen or none was
            // found (-1), nextView is null and this scroll changes nothing.
            View nextView = layoutManagerOf(TableRecyclerView.this).findViewByPosition(nextHeaderPosition);

            if (directionUp) {
                if (nextView != null) {
                    int nextViewTop = nextView.getTop();
                    // A top at or below the list's top edge means this header item has not reached
                    // the top yet, so the overlay must show the header before it.
                    if (nextViewTop >= 0) {
                        int previousHeaderPosition = findPreviousHeaderOf(TableRecyclerView.this, nextHeaderPosition);
                        if (previousHeaderPosition < 0) {
                            // With no earlier header, position 0 is pinned.
                            previousHeaderPosition = 0;
                        }

                        // Notify only on change, so repeated scroll events within one section do
                        // not report again.
                        if (previousHeaderPosition != currentHeaderPositionOf(TableRecyclerView.this)) {
                            currentHeaderPosition = previousHeaderPosition;
                            updateHeaderAt(TableRecyclerView.this, currentHeaderPositionOf(TableRecyclerView.this));
                        }

                        // Push the overlay up by the overlap. With a header height of 60 and a
                        // next-header top of 20, translationY is -40; at a top of 60 or more it
                        // rests at 0.
                        if (nextViewTop < headerViewOf(TableRecyclerView.this).getHeight()) {
                            headerViewOf(TableRecyclerView.this).setTranslationY(nextViewTop - headerViewOf(TableRecyclerView.this).getHeight());
                        } else {
                            headerViewOf(TableRecyclerView.this).setTranslationY(0);
                        }
                    } else {
                        // The next header item is partly above the top edge, so it becomes the
                        // pinned one and the overlay rests at 0.
                        if (nextHeaderPosition != currentHeaderPositionOf(TableRecyclerView.this)) {
                            currentHeaderPosition = nextHeaderPosition;
                            updateHeaderAt(TableRecyclerView.this, currentHeaderPositionOf(TableRecyclerView.this));
                        }
                        headerViewOf(TableRecyclerView.this).setTranslationY(0);
                    }
                }
            } else {
                if (nextView != null) {
                    int headerHeight = headerViewOf(TableRecyclerView.this).getHeight();
                    int nextViewTop = nextView.getTop();
                    // Moving toward the end: while the next header item is still below the top
                    // edge, only the push-up offset changes and no switch happens.
                    if (nextViewTop > 0) {
                        if (nextViewTop < headerHeight) {
                            headerViewOf(TableRecyclerView.this).setTranslationY(nextViewTop - headerHeight);
                        } else {
                            headerViewOf(TableRecyclerView.this).setTranslationY(0);
                        }
                    } else if (nextHeaderPosition == currentHeaderPositionOf(TableRecyclerView.this)) {
                        headerViewOf(TableRecyclerView.this).setTranslationY(0);
                    } else {
                        if (nextHeaderPosition != currentHeaderPositionOf(TableRecyclerView.this)) {
                            currentHeaderPosition = nextHeaderPosition;
                            updateHeaderAt(TableRecyclerView.this, currentHeaderPositionOf(TableRecyclerView.this));
                        }
                        headerViewOf(TableRecyclerView.this).setTranslationY(0);
                    }
                }
            }
        }

    }

    /**
     * Checks the first visible position and the next 3 (one row width plus one), capped at the
     * item count, and returns the first header found or -1. Example: first visible 10 checks 10
     * through 13. A header farther down is not seen until the list scrolls closer.
     */
    private int findNextHeader() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "22ab8a14eee5ae62621ef9555fe632b0", new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "22ab8a14eee5ae62621ef9555fe632b0", new Class[0], Integer.TYPE);
        }
        int firstItem = gridLayoutManager.findFirstVisibleItemPosition();
        int lastItem = firstItem + spanCount;
        for (int i = firstItem; i <= lastItem && i < adapter.getItemCount(); i++) {
            if (adapter.isHeaderPosition(i)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Walks back from currentPos - 1 to 0 and returns the nearest header position, or -1. Example:
     * with headers at 0 and 5, currentPos 8 gives 5; currentPos 0 gives -1 without asking the
     * adapter.
     */
    private int findPreviousHeader(int currentPos) {
        if (PatchProxy.isSupport(new Object[]{currentPos}, this, quickRedirect, false, "47fcc6256b784f0576c0bb37f7691703", new Class[]{int.class}, int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[]{currentPos}, this, quickRedirect, false, "47fcc6256b784f0576c0bb37f7691703", new Class[]{int.class}, int.class);
        }
        int pos = currentPos - 1;
        while (pos >= 0) {
            if (adapter.isHeaderPosition(pos)) {
                return pos;
            }
            pos--;
        }

        return -1;
    }

    private void setupRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a91ba038785cbc23b0c445cc5efe6c4d", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a91ba038785cbc23b0c445cc5efe6c4d", new Class[0], void.class);
            return;
        }
        // Moves horizontal padding from this frame to the inner RecyclerView and drops the top and
        // bottom padding. The list content keeps its side insets while the floating header, a
        // sibling in this frame, spans the full width.
        int contentLeftPadding = getPaddingLeft();
        int contentRightPadding = getPaddingRight();
        setPadding(0, 0, 0, 0);
        recyclerView = new RecyclerView(getContext());
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setPadding(contentLeftPadding, 0, contentRightPadding, 0);
        // Added first, so any header view added later stacks above the list.
        addView(recyclerView);
    }

    /**
     * Matches header visibility, span lookup and scroll tracking to whether stickyPositions is
     * empty.
     */
    private void updateHeaderVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7f0aff15f292efe4d73ae0f79c04ad40", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7f0aff15f292efe4d73ae0f79c04ad40", new Class[0], void.class);
            return;
        }
        if (CollectionUtils.isEmpty(stickyPositions)) {
            if (headerView != null) {
                // Only visibility changes here. A lookup and listener from an earlier non-empty
                // load stay installed, and onScrolled returns at once while the list is empty.
                headerView.setVisibility(GONE);
            }
        } else {
            if (headerView != null) {
                headerView.setVisibility(VISIBLE);
            }
            if (!CollectionUtils.isEmpty(stickyPositions)) {
                // Headers get their full-row span only from this point; before a non-empty load
                // the grid's default gives every item one column.
                gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
                // Remove before add so repeated refreshes keep a single registration.
                recyclerView.removeOnScrollListener(scrollListener);
                recyclerView.addOnScrollListener(scrollListener);
            } else {
                gridLayoutManager.setSpanSizeLookup(null);
                recyclerView.removeOnScrollListener(scrollListener);
            }
        }
    }

    private void reloadHeaders() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "546e299d1128fbdbcc870d7cb75c3fb5", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "546e299d1128fbdbcc870d7cb75c3fb5", new Class[0], void.class);
            return;
        }
        // Only the emptiness of this list is used in this class; which items are headers is always
        // asked of adapter.isHeaderPosition.
        stickyPositions = adapter.getStickyPositions();

        updateHeaderVisibility();
    }

    public void setAdapter(TableAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, quickRedirect, false, "e973377183942f2f241c3cf5c7088909", new Class[]{TableAdapter.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, quickRedirect, false, "e973377183942f2f241c3cf5c7088909", new Class[]{TableAdapter.class}, void.class);
            return;
        }
        // adapter must be non-null, because reloadHeaders calls it directly. The field is set
        // first since reloadHeaders reads it.
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
        reloadHeaders();
    }

    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ab28a643c6626e1735378d1a80058d90", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ab28a643c6626e1735378d1a80058d90", new Class[0], void.class);
            return;
        }
        // Does nothing before setAdapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
             // Re-read after notifyDataSetChanged so the header can turn on or off with the new
             // data. currentHeaderPosition is kept, so the next scroll compares against the old
             // pick.
             stickyPositions = adapter .getStickyPositions();
             updateHeaderVisibility();
        }
    }


    public void setHeaderViewChangeListener(HeaderViewChangeListener headerViewChangeListener) {
        // Holds one listener; a new call replaces it and null removes it.
        this.headerViewChangeListener = headerViewChangeListener;
    }

    /**
     * Called with the overlay view and the adapter position of the newly pinned header item. This
     * class never changes the overlay's content itself.
     */
    public interface HeaderViewChangeListener {
        void onHeaderChanged(View headerView,int headerPosition);
    }

    @Override
    public void onShown() {
        // While true, dispatchTouchEvent consumes every event.
        touchBlocked = true;
    }

    @Override
    public void onHidden() {
        touchBlocked = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, quickRedirect, false, "7a72816e96d843d94f6f7651a3c3dc7b", new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, quickRedirect, false, "7a72816e96d843d94f6f7651a3c3dc7b", new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        // Short-circuit: when blocked, super is never called, so neither the list nor the header
        // sees the event, yet returning true marks it as handled.
        if (touchBlocked || super.dispatchTouchEvent(ev)) {
            return true;
        }
        return false;
    }
    /**
     * 布局中的header位置，区分其他的RecyclerView元素，放在最外层，下滑时单独处理
     */
    public final void setHeaderView(int layoutId, ViewGroup.LayoutParams params) {
        if (PatchProxy.isSupport(new Object[]{layoutId, params}, this, quickRedirect, false, "b0a499037372de6ad4ec6d1ddae38df8", new Class[]{int.class, ViewGroup.LayoutParams.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{layoutId, params}, this, quickRedirect, false, "b0a499037372de6ad4ec6d1ddae38df8", new Class[]{int.class, ViewGroup.LayoutParams.class}, void.class);
            return;
        }
        // Inflating with a null root ignores the layout file's root layout params; the params
        // given here are used instead.
        setHeaderView(View.inflate(getContext(), layoutId, null), params);
    }

    /**
     * 布局中的header位置，区分其他的RecyclerView元素，放在最外层，下滑时单独处理
     */
    public final void setHeaderView(int layoutId) {
        if (PatchProxy.isSupport(new Object[]{layoutId}, this, quickRedirect, false, "eec696a15e7d273918f3ff5cf6bd5ab6", new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{layoutId}, this, quickRedirect, false, "eec696a15e7d273918f3ff5cf6bd5ab6", new Class[]{int.class}, void.class);
            return;
        }
        // Falls back to MATCH_PARENT width and WRAP_CONTENT height through the View overload.
        setHeaderView(View.inflate(getContext(), layoutId, null));
    }

    /**
     * 布局中的header位置，区分其他的RecyclerView元素，放在最外层，下滑时单独处理
     */
    public final void setHeaderView(View headerView) {
        if (PatchProxy.isSupport(new Object[]{headerView}, this, quickRedirect, false, "fba80c5fe01191243b6d7c7979daa9c7", new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{headerView}, this, quickRedirect, false, "fba80c5fe01191243b6d7c7979daa9c7", new Class[]{View.class}, void.class);
            return;
        }
        setHeaderView(headerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 布局中的header位置，区分其他的RecyclerView元素，放在最外层，下滑时单独处理
     */
    public final void setHeaderView(View headerView, ViewGroup.LayoutParams params) {
        if (PatchProxy.isSupport(new Object[]{headerView, params}, this, quickRedirect, false, "c19390f3944114b1e5ef9a27008ab41d", new Class[]{View.class, ViewGroup.LayoutParams.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{headerView, params}, this, quickRedirect, false, "c19390f3944114b1e5ef9a27008ab41d", new Class[]{View.class, ViewGroup.LayoutParams.class}, void.class);
            return;
        }
        // Setting the same view again does nothing; passing null removes the current header.
        if (this.headerView == headerView) {
            return;
        }

        if (this.headerView != null) {
            // removeViewInLayout skips the layout request that removeView makes. The addView below
            // requests one only when a new view is given.
            removeViewInLayout(this.headerView);
        }

        this.headerView = headerView;

        if (this.headerView != null) {
            // The middle argument is the child index. MATCH_PARENT equals -1, which appends the
            // view last, above the RecyclerView.
            addView(this.headerView, ViewGroup.LayoutParams.MATCH_PARENT, params);
            // Same visibility rule as updateHeaderVisibility, so the header may be set before or
            // after the adapter.
            if (stickyPositions == null || stickyPositions.size() == 0) {
                this.headerView.setVisibility(GONE);
            } else {
                this.headerView.setVisibility(VISIBLE);
            }
        }
    }

    private void notifyHeaderChanged(int newHeaderPos) {
        if (PatchProxy.isSupport(new Object[]{newHeaderPos}, this, quickRedirect, false, "05f288cd555255d67a58c3a4a9df81cb", new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{newHeaderPos}, this, quickRedirect, false, "05f288cd555255d67a58c3a4a9df81cb", new Class[]{int.class}, void.class);
            return;
        }
        // Without a listener the switch is silent and the overlay keeps whatever content it had.
        if (headerViewChangeListener != null) {
            headerViewChangeListener.onHeaderChanged(headerView,newHeaderPos);
        }
    }
    
    /**
     * Static pass-throughs to the given instance's private state. HeaderScrollListener reaches the
     * outer view through findPreviousHeaderOf, updateHeaderAt, layoutManagerOf,
     * currentHeaderPositionOf and headerViewOf.
     */
    public static int findPreviousHeaderOf(TableRecyclerView TableRecyclerView, int currentPos) {
        return TableRecyclerView.findPreviousHeader(currentPos);
    }

    public static TableAdapter adapterOf(TableRecyclerView TableRecyclerView) {
        return TableRecyclerView.adapter;
    }

    public static int setCurrentHeaderPosition(TableRecyclerView TableRecyclerView, int pos) {
        // Stores pos and returns the stored value.
        TableRecyclerView.currentHeaderPosition = pos;
        return TableRecyclerView.currentHeaderPosition;
    }

    public static ArrayList stickyPositionsOf(TableRecyclerView TableRecyclerView) {
        return TableRecyclerView.stickyPositions;
    }

    public static int findNextHeaderOf(TableRecyclerView TableRecyclerView) {
        return TableRecyclerView.findNextHeader();
    }

     public static void updateHeaderAt(TableRecyclerView TableRecyclerView,int headerPos){
         // Only forwards to notifyHeaderChanged and does not move the overlay itself, so
         // onScrolled sets currentHeaderPosition before calling it.
         TableRecyclerView.notifyHeaderChanged(headerPos);
    }

    public static GridLayoutManager layoutManagerOf(TableRecyclerView TableRecyclerView) {
        return TableRecyclerView.gridLayoutManager;
    }

    public static int currentHeaderPositionOf(TableRecyclerView TableRecyclerView) {
        return TableRecyclerView.currentHeaderPosition;
    }

    public static View headerViewOf(TableRecyclerView TableRecyclerView) {
        return TableRecyclerView.headerView;
    }

}
