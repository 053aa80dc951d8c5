/*
 * A FrameLayout that inflates a header container, a RecyclerView and a footer container from one
 * of two layouts, then wires the recycler to a layout manager, a divider and an adapter that
 * subclasses supply. The three-argument constructor, which the other two chain into, calls
 * initView. initView in turn calls the overridable hooks getOrientation, getHeader, getFooter,
 * getRecyclerViewBackgroundColor, getLayoutManager, getDividerItemDecoration and getAdapter, so
 * they run before any subclass fields are assigned. Item clicks go from the adapter to this view
 * and then to itemClickListener. The data methods check positions against the adapter's item
 * count, then pair adapter data changes with RecyclerView notify calls.
 */
package com.sankuai.erp.platform.ui.recyclerview;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.R;
import com.sankuai.erp.platform.ui.recyclerview.decoration.DividerDecoration;
import com.sankuai.erp.platform.ui.recyclerview.listener.Action;
import com.sankuai.erp.platform.ui.recyclerview.listener.ItemClickListener;
import com.sankuai.erp.platform.util.CollectionUtils;

import java.util.List;

public abstract class BaseRecyclerView<T> extends FrameLayout implements ItemClickListener<T> {
    // Robust hot-fix redirect; each method hands off to an installed patch when one supports it
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in initView from getAdapter(). Every data method null-checks it and then does
     * nothing, returns 0 or returns null, so calls made before setup are ignored rather than
     * throwing.
     */
    private HeaderFooterRecyclerAdapter<T> adapter;
    protected LinearLayout footerView;
    protected LinearLayout headerView;
    /**
     * Looked up on each click, not captured by the adapter, so it can be replaced or cleared at
     * any time; while null, clicks are dropped.
     */
    protected ItemClickListener<T> itemClickListener;
    /**
     * Run from dispatchTouchEvent when a press starts over no recycler child; while null, such
     * presses are not reported.
     */
    protected Action noItemClickListener;
    protected RecyclerView recyclerView;

    /**
     * Called at most once, from initView during construction, so the implementation cannot depend
     * on fields of the subclass. The result is registered with this view as its click listener.
     */
    public abstract HeaderFooterRecyclerAdapter<T> getAdapter();

    /**
     * Called during construction, before subclass fields are set, so it must build its manager
     * without them.
     */
    public abstract RecyclerView.LayoutManager getLayoutManager();

    public BaseRecyclerView(Context context) {
        this(context, null);
        // this(context, null) has already run the full setup, including initView, before this
        // patch check, so a patch here can only add to that setup.
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "a4ab4118aed66565547eeee9172678cd", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a4ab4118aed66565547eeee9172678cd", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false, "94e7af496cd13d65256f6b65f31be425", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "94e7af496cd13d65256f6b65f31be425", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If a patch claims this constructor, the patch runs instead of initView. The header,
        // footer and recyclerView fields then stay null unless the patch sets them.
        if (!PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "617144a697b15c5af387b504a8f13c94", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            initView(context);
        } else {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "617144a697b15c5af387b504a8f13c94", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    public void initView(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e5e720c5130be5383a590720032443d5", new Class[]{Context.class}, Void.TYPE)) {
            // Only 0 selects the horizontal layout; any other value, including the default 1 from
            // getOrientation, selects the vertical one.
            if (getOrientation() == 0) {
                LayoutInflater.from(context).inflate(R.layout.platform_widget_horizontal_recycler, this, true);
            } else {
                LayoutInflater.from(context).inflate(R.layout.platform_widget_vertical_recycler, this, true);
            }
            // Both layouts must provide these three ids with these view types. If recycler_view is
            // missing, recyclerView stays null and the setBackgroundColor call below throws.
            this.headerView = (LinearLayout) findViewById(R.id.header);
            this.footerView = (LinearLayout) findViewById(R.id.footer);
            this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            this.recyclerView.setBackgroundColor(getRecyclerViewBackgroundColor());
            // getHeader is called twice, once to test and once to add. An override should return a
            // non-null view on both calls, or the second call adds null.
            if (getHeader() == null) {
                // An absent header takes no space.
                this.headerView.setVisibility(View.GONE);
            } else {
                this.headerView.addView(getHeader());
            }
            if (getFooter() == null) {
                this.footerView.setVisibility(View.GONE);
            } else {
                this.footerView.addView(getFooter());
            }
            // Fixed size lets the RecyclerView skip re-measuring itself on adapter changes. With a
            // null animator, inserts and removals take effect without animation.
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setItemAnimator(null);
            this.recyclerView.setLayoutManager(getLayoutManager());
            this.recyclerView.addItemDecoration(getDividerItemDecoration());
            // If initView runs again, the adapter that already exists is kept with its items, and
            // getAdapter is not asked for a new one.
            if (this.adapter == null) {
                this.adapter = getAdapter();
                // Registering this view rather than itemClickListener means a later
                // setOnItemClickListener call takes effect without touching the adapter.
                this.adapter.setOnItemClickListener(this);
            }
            this.recyclerView.setAdapter(this.adapter);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e5e720c5130be5383a590720032443d5", new Class[]{Context.class}, Void.TYPE);
    }

    /**
     * Read once during construction to color the recycler. Override it to change the starting
     * color; setBackground(int) can replace the color later.
     */
    @ColorInt
    public int getRecyclerViewBackgroundColor() {
        // When a patch claims this method, its boxed Integer result is unboxed and returned in
        // place of the resource lookup.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76fe5de1104079eaa947be31e588f873", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76fe5de1104079eaa947be31e588f873", new Class[0], Integer.TYPE)).intValue();
        }
        return getResources().getColor(R.color.platform_recycler_view_background);
    }

    /**
     * A non-null view returned here is added to the header container. It is read only while
     * initView runs, so later changes to what this returns have no effect.
     */
    public View getHeader() {
        return null;
    }

    public View getFooter() {
        return null;
    }

    /**
     * Adapter clicks reach here because initView registered this view. They are passed on
     * unchanged, with the same view, position and data.
     */
    @Override
    public void onItemClick(View itemView, int position, T data) {
        if (!PatchProxy.isSupport(new Object[]{itemView, new Integer(position), data}, this, changeQuickRedirect, false, "74553f71fb41a3a4d026be285d180ca7", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            if (this.itemClickListener != null) {
                this.itemClickListener.onItemClick(itemView, position, data);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{itemView, new Integer(position), data}, this, changeQuickRedirect, false, "74553f71fb41a3a4d026be285d180ca7", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
        }
    }

    @Override
    public void onLongItemClick(View itemView, int position, T data) {
        if (!PatchProxy.isSupport(new Object[]{itemView, new Integer(position), data}, this, changeQuickRedirect, false, "c234daa94b0d315453f97471fbf49a55", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            if (this.itemClickListener != null) {
                this.itemClickListener.onLongItemClick(itemView, position, data);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{itemView, new Integer(position), data}, this, changeQuickRedirect, false, "c234daa94b0d315453f97471fbf49a55", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
        }
    }

    /**
     * This can be called before or after setup, since onItemClick reads the field at click time.
     */
    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    /**
     * The action runs on each press that begins outside every recycler row, as found in
     * dispatchTouchEvent.
     */
    public void setOnNoItemClickListener(Action listener) {
        this.noItemClickListener = listener;
    }

    /**
     * Only ACTION_DOWN is checked, so a drag or release over empty space triggers nothing. The
     * listener runs before super dispatches the event, and the event is still dispatched
     * afterwards, so normal touch handling is not blocked.
     */
    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "5e7e3f63508e0fe7adccb4d56967ee42", new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "5e7e3f63508e0fe7adccb4d56967ee42", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN && getRecyclerView().findChildViewUnder(ev.getX(), ev.getY()) == null && this.noItemClickListener != null) {
            // a press that lands on no item
            this.noItemClickListener.execute();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * An overload that takes a color resource id, not a Drawable. It colors only the recycler, not
     * this frame, and needs initView to have set recyclerView.
     */
    public void setBackground(@ColorRes int backgroundResId) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(backgroundResId)}, this, changeQuickRedirect, false, "0ef3db3c2b45ba642d125013f69601f2", new Class[]{Integer.TYPE}, Void.TYPE)) {
            this.recyclerView.setBackgroundColor(getResources().getColor(backgroundResId));
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(backgroundResId)}, this, changeQuickRedirect, false, "0ef3db3c2b45ba642d125013f69601f2", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Gives the same count as getItemSize, taken from the adapter, or 0 before an adapter exists.
     */
    public int getSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d8c5d8870b61564a05bf8c792db81b1", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d8c5d8870b61564a05bf8c792db81b1", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.adapter != null) {
            return this.adapter.getItemCount();
        }
        return 0;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * A new decoration is built on each call. initView adds the one it gets to the recycler.
     */
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74b8f24c4b06d680a5c985ef9709fb4e", new Class[0], RecyclerView.ItemDecoration.class)) {
            return (RecyclerView.ItemDecoration) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74b8f24c4b06d680a5c985ef9709fb4e", new Class[0], RecyclerView.ItemDecoration.class);
        }
        return new DividerDecoration.DividerBuilder(getContext()).setColor(getResources().getColor(R.color.platform_recycler_view_divider)).build();
    }

    /**
     * Read once while the layout is inflated. Overriding it to return 0 gives the horizontal
     * layout, and changing the value later has no effect.
     */
    public int getOrientation() {
        return 1;
    }

    /**
     * Rebinds every row without changing data. When the adapter holds no items the range is empty
     * and no row is touched.
     */
    public void refreshItems() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "149acd9f76aa3786008c02535e75585c", new Class[0], Void.TYPE)) {
            if (this.adapter != null) {
                this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "149acd9f76aa3786008c02535e75585c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Sends only the removal notice and leaves the adapter's data as it is. The position is
     * checked against the current item count. resetItem is the method that also removes the data.
     */
    public void deleteItem(int position) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a226ff0c903cc1d17645ffe906ea3cba", new Class[]{Integer.TYPE}, Void.TYPE)) {
            if (this.adapter != null && isValidPosition(position)) {
                this.adapter.notifyItemRemoved(position);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a226ff0c903cc1d17645ffe906ea3cba", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Like deleteItem, this only notifies and changes no data. isValidRange decides whether the
     * range is announced.
     */
    public void removeRange(int positionStart, int count) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(positionStart), new Integer(count)}, this, changeQuickRedirect, false, "7935117070c7b9132eb52d8aa5af356e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            if (this.adapter != null && isValidRange(positionStart, count)) {
                this.adapter.notifyItemRangeRemoved(positionStart, count);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(positionStart), new Integer(count)}, this, changeQuickRedirect, false, "7935117070c7b9132eb52d8aa5af356e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * The current count is the slot just past the last item, which isValidInsertPosition accepts.
     * With 3 items, the new item goes to position 3.
     */
    public void appendItem(T data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6e5d31b2922aad7d15bfb3cd2d862b74", new Class[]{Object.class}, Void.TYPE)) {
            if (this.adapter != null) {
                insertItem(data, this.adapter.getItemCount());
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6e5d31b2922aad7d15bfb3cd2d862b74", new Class[]{Object.class}, Void.TYPE);
        }
    }

    public void appendItems(List<T> data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "26c0455f122c8ebfa46f63835e83a08b", new Class[]{List.class}, Void.TYPE)) {
            if (this.adapter != null) {
                insertItems(data, this.adapter.getItemCount());
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "26c0455f122c8ebfa46f63835e83a08b", new Class[]{List.class}, Void.TYPE);
        }
    }

    /**
     * Null data or an out-of-range position is ignored. The steps run in order: announce the
     * insert, put the data into the adapter, then rebind from position onward so later rows show
     * their shifted positions. For example, with 3 items, insertItem(x, 1) notifies at 1, leaves 4
     * items, and rebinds rows starting at 1.
     */
    public void insertItem(T data, int position) {
        if (!PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, "31691b429775933a99104dd3e63c3666", new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            if (this.adapter != null && isValidInsertPosition(position) && data != null) {
                this.adapter.notifyItemInserted(position);
                this.adapter.insertItem(position, data);
                this.adapter.notifyItemRangeChanged(position, this.adapter.getItemCount());
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, "31691b429775933a99104dd3e63c3666", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Nothing happens when CollectionUtils.isEmpty reports the list as empty. The insert notice
     * covers data.size() rows starting at position, followed by the same insert-then-rebind order
     * as insertItem.
     */
    public void insertItems(List<T> data, int position) {
        if (!PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, "4bdf72540526cff0ff23654ccab1a30c", new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            if (this.adapter != null && isValidInsertPosition(position) && !CollectionUtils.isEmpty(data)) {
                this.adapter.notifyItemRangeInserted(position, data.size());
                this.adapter.insertItems(position, data);
                this.adapter.notifyItemRangeChanged(position, this.adapter.getItemCount());
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, "4bdf72540526cff0ff23654ccab1a30c", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Despite its name, this removes the item at position. With 4 items, resetItem(2) passes
     * because 2 < 4, notifies the removal, drops the item and rebinds from 2, leaving 3 items.
     */
    public void resetItem(int position) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "ff416ca19368b288a56e8d54fad6a6f2", new Class[]{Integer.TYPE}, Void.TYPE)) {
            if (this.adapter != null && isValidPosition(position)) {
                this.adapter.notifyItemRemoved(position);
                this.adapter.removeItem(position);
                this.adapter.notifyItemRangeChanged(position, this.adapter.getItemCount());
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "ff416ca19368b288a56e8d54fad6a6f2", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Replaces all items with the given list. A null list keeps the old items, and an empty one
     * leaves the adapter empty. It sends no notify call itself, unlike the insert and remove
     * methods, so any redraw depends on the adapter's clearItems and addAll.
     */
    public void setupRecyclerList(List<T> recyclerList) {
        if (!PatchProxy.isSupport(new Object[]{recyclerList}, this, changeQuickRedirect, false, "80cf7c6d47ff73ff8d7c4339de202182", new Class[]{List.class}, Void.TYPE)) {
            if (this.adapter != null && recyclerList != null) {
                this.adapter.clearItems();
                this.adapter.addAll(recyclerList);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{recyclerList}, this, changeQuickRedirect, false, "80cf7c6d47ff73ff8d7c4339de202182", new Class[]{List.class}, Void.TYPE);
        }
    }

    /**
     * The removal notice uses the count from before clearing. The rebind that follows reads the
     * count again after clearItems has run.
     */
    public void clearItems() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2015b0473a220bbb555f2bfc534041ee", new Class[0], Void.TYPE)) {
            if (this.adapter != null) {
                this.adapter.notifyItemRangeRemoved(0, this.adapter.getItemCount());
                this.adapter.clearItems();
                this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2015b0473a220bbb555f2bfc534041ee", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns whatever the adapter's getItems gives, or null before an adapter exists, so callers
     * must handle null.
     */
    public List<T> getDataList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c06668412cc06bf92b57848ff72e62ec", new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c06668412cc06bf92b57848ff72e62ec", new Class[0], List.class);
        }
        if (this.adapter != null) {
            return this.adapter.getItems();
        }
        return null;
    }

    /**
     * This count is the bound that isValidPosition and isValidInsertPosition check against.
     */
    public int getItemSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "113a0666d233b14af882b3a4b88f3107", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "113a0666d233b14af882b3a4b88f3107", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.adapter != null) {
            return this.adapter.getItemCount();
        }
        return 0;
    }

    /**
     * Accepts 0 through size - 1. With 5 items, 0 to 4 pass and 5 fails, and on an empty list no
     * position passes.
     */
    private boolean isValidPosition(int position) {
        return !PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d4432bc9d505279af3a2cd633eb2313a", new Class[]{Integer.TYPE}, Boolean.TYPE) ? position >= 0 && position < getItemSize() : ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d4432bc9d505279af3a2cd633eb2313a", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
    }

    // an insert may also go right after the last item
    private boolean isValidInsertPosition(int position) {
        // Accepts 0 through size. With 5 items, 5 passes as the end slot, and on an empty list
        // only 0 passes.
        return !PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fadf30dd2ba6d249b28fa8f8146e5fad", new Class[]{Integer.TYPE}, Boolean.TYPE) ? position >= 0 && position <= getItemSize() : ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fadf30dd2ba6d249b28fa8f8146e5fad", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
    }

    /**
     * The start must be an existing index and start + count, the exclusive end, may be at most the
     * size. With 5 items, (1, 4) passes because 5 is the size, while (1, 5) fails because 6 is past it. A count
     * of 0 still needs a valid start, so nothing passes on an empty list. If start + count
     * overflows it turns negative, and the check fails.
     */
    private boolean isValidRange(int positionStart, int count) {
        return !PatchProxy.isSupport(new Object[]{new Integer(positionStart), new Integer(count)}, this, changeQuickRedirect, false, "66101dee114018cd625be35cb43b5897", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE) ? count >= 0 && isValidPosition(positionStart) && isValidInsertPosition(positionStart + count) : ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(positionStart), new Integer(count)}, this, changeQuickRedirect, false, "66101dee114018cd625be35cb43b5897", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
    }
}
