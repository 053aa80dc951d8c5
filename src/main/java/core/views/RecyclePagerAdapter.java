package core.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Adapter that splits the items of a {@link BaseAdapter} into pages, the page count being<br>
 * {@link BaseAdapter#getCount()} / {@link #getItemsPerPage()} rounded up<br>
 * Each page is a container created by {@link #createPage(RecyclePagerAdapter, Context)}. When
 * {@link #destroyItem(ViewGroup, int, Object)} is called, the {@link PageHolder} and the child views of
 * its container are kept. {@link #instantiateItem(ViewGroup, int)} then reuses a holder from {@link #takeRecycled(int)}
 * or creates a new one, and the kept children are passed to {@link BaseAdapter#getView(int, View, ViewGroup)}
 * as convert views by {@link PageHolder#populate(Context)}.
 *
 */
public abstract class RecyclePagerAdapter<T extends ViewGroup> extends PagerAdapter{
    /**
     * Adapter used to populate pages
     */
    private BaseAdapter adapter = null;
    /**
     * Recycled pages
     */
    private SparseArray<List<RecyclePagerAdapter<T>.PageHolder>> recycledPages = new SparseArray<List<RecyclePagerAdapter<T>.PageHolder>>();
    /**
     * Data changed and auto notify
     */
    private DataObserver dataObserver = new DataObserver();
    /**
     * Currently showing pages
     */
    private Set<PageHolder> activePages = new HashSet<PageHolder>();
    /**
     * RecyclablePAgerAdapter with no Adapter
     */
    public RecyclePagerAdapter(){}
    /**
     * Adapter showing the items of the given adapter in pages
     * @param adapter initial adapter
     */
    public RecyclePagerAdapter(BaseAdapter adapter){
        // setAdapter also registers this pager's observer with the adapter.
        setAdapter(adapter);
    }

    public void setAdapter(BaseAdapter adapter){
        // The same adapter is ignored. The old adapter is unregistered so its changes stop
        // rebuilding these pages.
        if(this.adapter != adapter){
            if(this.adapter != null){
                //Remove our notifier
                this.adapter.unregisterDataSetObserver(dataObserver);
            }
            this.adapter = adapter;
            if(this.adapter != null) {
                this.adapter.registerDataSetObserver(dataObserver);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Called whenever the {@link #adapter} data changes so that we may recreate the pages
     */
    @Override
    public void notifyDataSetChanged() {
        // Clearing activePages makes getItemPosition return POSITION_NONE and isViewFromObject
        // return false for every current holder, so the pager destroys and re-creates all pages.
        // Recycled holders from before the change are dropped.
        activePages.clear();
        recycledPages.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Remove the view from the token
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object must be a holder returned by instantiateItem.
        PageHolder holder = (PageHolder)object;
        //Remove the view
        container.removeViewInLayout(holder.pageView);
        holder.pageView = null;
        // reset moves the container's children into the holder's scrap list before the holder
        // enters the bin.
        holder.reset();
        activePages.remove(holder);
        //Put holder into recycle bin
        recycleView(position, holder);

    }

    /**
     * Get the recycle list key for the position
     * @return
     */
    protected int getItemType(int position){return 1;}

    /**
     * Recycle holder and its views
     * @param position
     * @param holder
     */
    private void recycleView(int position, PageHolder holder){
        // Holders are binned by getItemType, so a page only reuses a container of the same type.
        int recycleKey = getItemType(position);
        List<PageHolder> holders = recycledPages.get(recycleKey);
        if(holders == null){
            holders = new LinkedList<PageHolder>();
            recycledPages.put(recycleKey, holders);
            holders.add(holder);
        }else{
            holders.add(holder);
        }
    }

    /**
     * Get recycled holder based on {@link #getItemType(int)}
     * @return
     */
    private PageHolder takeRecycled(final int position){
        // Returns null when the bin for this type is empty; otherwise the oldest holder comes
        // first.
        int recycleKey = getItemType(position);
        List<PageHolder> holders = recycledPages.get(recycleKey);
        PageHolder rtn = null;
        if(holders == null){
            holders = new LinkedList<PageHolder>();
            recycledPages.put(recycleKey, holders);
        }
        if(holders.size() > 0){
            rtn = holders.remove(0);
        }
        return rtn;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageHolder existing = takeRecycled(position);
        PageHolder toAdd;
        if(existing != null){
            //Reset position
            existing.position = position;
            // A reused holder keeps its container, and its scrap views become convert views for
            // the new page.
            existing.pageView = existing.populate(container.getContext());
        }else{
            //Create new
            toAdd = new PageHolder();
            toAdd.position = position;
            toAdd.pageView = toAdd.populate(container.getContext());
            existing = toAdd;
        }
        //Add view to container
        container.addView(existing.pageView);
        //Track
        activePages.add(existing);
        return existing;
    }

    @Override
    public final int getCount() {
        // Rounded-up division: 10 items at 4 per page gives (10 + 3) / 4 = 3 pages. An empty
        // adapter gives 0 pages. getItemsPerPage must return at least 1, since 0 throws
        // ArithmeticException.
        int rtn;
        if(adapter == null){
            rtn = 0;
        }else{
            //Get dataCount
            int dataCount = adapter.getCount();
            //items per page
            int divisor = getItemsPerPage();
            //generate count
            rtn = (dataCount+(divisor-1))/divisor;

        }
        return rtn;
    }

    /**
     * How many items does this page have to show
     * @return
     */
    protected abstract int getItemsPerPage();

    /**
     * Create a new ViewGroup for page. this will only be called
     * when a holder has no container yet
     * @param context
     * @return
     */
    protected abstract T createPage(RecyclePagerAdapter owner, final Context context);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Only holders still tracked as active can match a view.
        return activePages.contains(object) && ((PageHolder)object).pageView==view;
    }

    @Override
    public int getItemPosition(Object object) {
        return activePages.contains(object)?POSITION_UNCHANGED:POSITION_NONE;
    }

    /**
     * Class that holds onto the {@link ViewGroup} instance that represents the Page,
     * as well as the {@link #position} to call {@link #populate(Context)}
     * from.
     */
    private class PageHolder{
        /**
         * Container that houses the pages content, created once by {@link #createPage(RecyclePagerAdapter, Context)}
         * and reused while this holder is recycled
         */
        private T container;
        /**
         * Generate view for container
         */
        private View pageView;
        /**
         * Position passed into {@link #instantiateItem(ViewGroup, int)}
         */
        private int position;
        /**
         * Views recycled for reuse
         */
        private List<View> scrapViews;
        /**
         * Creates an empty scrap list
         */
        public PageHolder(){
            scrapViews = new LinkedList<View>();
        }
        /**
         * Clears the position and detaches all children of the container,
         * keeping them as scrap views for later reuse
         */
        public void reset(){
            position = -1;
            if(container != null){
                //Get all child views from the current position
                scrapViews.clear();
                int count = container.getChildCount();
                // Children are collected from the last one down, so obtainScrapView hands out the
                // former last child first.
                int index = count -1;
                while(index >= 0){
                    scrapViews.add(container.getChildAt(index));
                    index--;
                }
                container.removeAllViewsInLayout();
            }
        }

        /**
         * Take a view from the bin
         * @return retreived view, or null if no more exist
         */
        public View obtainScrapView(){
            return scrapViews.size() > 0?scrapViews.remove(0):null;
        }

        /**
         * Fill the container with the adapter views of the page indicated
         * by {@link #position}, creating the container if needed.
         * @param context
         * @return
         */
        public View populate(final Context context){
            if(container == null){
                //Create new container
                container = createPage(RecyclePagerAdapter.this, context);
            }
            //Get items per page
            final int maxPerPage = getItemsPerPage();
            //Get position
            int pageData = position*maxPerPage;

            int index = 0;
            // Page 2 at 4 per page covers items 8 to 11; the last page stops at
            // adapter.getCount(). The adapter must be non-null here.
            int totalAdded = pageData+maxPerPage;
            for(index = pageData; index < totalAdded && index < adapter.getCount(); index++){
                // Each item gets one scrap view as its convert view, or null once none are left.
                // Scrap views left over afterwards are dropped, not kept for the next page.
                View child = adapter.getView(index, obtainScrapView(), container);
                container.addView(child);
            }
            //Clear extra views
            scrapViews.clear();

            return container;
        }
    }

    /**
     * Observes {@link #adapter} data changes to populate {@link RecyclePagerAdapter#notifyDataSetChanged()}
     */
    private class DataObserver extends DataSetObserver{
        @Override
        public void onChanged() {
            // Both a change and an invalidation rebuild every page.
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetChanged();
        }
    }
}
