package core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import core.support.R;
import core.utils.TagLogger;

/**
 * Custom {@link FrameLayout} that contains a {@link RecyclerView} and can
 * attach a view that pins to the top of the {@link RecyclerView}.
 * <br>Items whose position is reported by {@link PinnedHeaderAdapter#isPinnedPosition(int)} span
 * the full <b>spanCount</b> set within the xml <b>app:pinnedheaderlayout_spancount</b>,
 * all other items span a single column.
 *<br> Calling {@link #rebindHeader()} will call {@link PinnedHeaderAdapter#onHeaderAttached(View, int)}
 * again for the currently bound header position
 *  <br>Calling {@link #getCurrentPinnedHeaderViewPosition()} will query the adapterPosition of the
 *  item currently pinned. this may or may not be visible however
 *  <br>Calling {@link #getHeaderViewPosition()} will query the adapterPosition of the header
 * currently bound to the pinned view.
 * <br>Calling {@link #setPinnedHeaderView(View)} will attach a pinned header view to be included
 * when it should be visible
 * <br>Calling {@link #setPinnedHeaderView(int)} will inflate and attach a view from a layoutRes to be
 * added when it should be visible
 *  <p>
 *      Easiest use:<br>
 * <pre><code>
 *     public class DefaultPinnedLayout extends PinnedHeaderLayout{
 *         public DefaultPinnedLayout(final Context context, final AttributeSet set){
 *             super(context, set);
 *             setPinnedHeaderView(someView);
 *             setOnPinnedHeaderLayoutListener(layoutCallback);
 *             setAdapter(yourAdapter);
 *         }
 *     }
 * </code></pre>
 *</p>
 */
@SuppressWarnings("unused")
public class PinnedHeaderLayout extends FrameLayout {
    /**
     * Unknown pinned position
     */
    public static final int POSITION_NONE = -1;
    /**
     * View type of pinned items
     */
    public static final int TYPE_PINNED = 1;
    /**
     * View type of normal items
     */
    public static final int TYPE_NORMAL = 2;
    private static final int SCROLL_DURATION_MS = 100;
    private static final int SETTLE_DELAY_MS = 50;
    /**
     * Logger
     */
    private static final TagLogger LOG = new TagLogger(PinnedHeaderLayout.class);
    /**
     * RecyclerView to show items in
     */
    private RecyclerView recyclerView;
    /**
     * Layout manager attached to recycler
     */
    private GridLayoutManager layoutManager;
    /**
     * Span count initial value
     */
    private int spanCount = 1;
    /**
     * Adapter to show items
     */
    private PinnedHeaderAdapter adapter = null;
    /**
     * View that should be attached to top whenever conditions are met
     */
    private View pinnedHeaderView = null;
    /**
     * Adapter position currently pinned
     */
    private int currentPinnedPosition = POSITION_NONE;
    /**
     * Callback listener
     */
    private OnPinnedHeaderLayoutListener listener = null;
    /**
     * Handler
     */
    private Handler handler = null;
    /**
     * Scroller
     */
    private SmoothScroller smoothScroller = null;
    /**
     * TRUE if we arent scrolling
     */
    private boolean scrollSettled = true;
    private int initialPosition = POSITION_NONE;
    /**
     * Position {@link #pinnedHeaderView} last had data binded to from {@link PinnedHeaderAdapter#onHeaderAttached(View, int)}
     */
    private int headerPosition = POSITION_NONE;
    /**
     * Position to attempt to scroll to
     */
    private int scrollTargetPosition = POSITION_NONE;
    /**
     * Settles the scrolling so proper listener callbacks dont fail
     */
    private ScrollSettleTask settleTask = null;

    public PinnedHeaderLayout(final Context context){
        super(context);

        // The handler runs on the main looper, so queued scroll requests and the settle task
        // always execute on the UI thread, where the recycler and header may be touched.
        handler = new Handler(Looper.getMainLooper());
        settleTask = new ScrollSettleTask();
        recyclerView = new RecyclerView(context);
        smoothScroller = new SmoothScroller();
        setupLayoutManager();
    }
    public PinnedHeaderLayout(final Context context, final AttributeSet attrs){
        super(context, attrs);

        handler = new Handler(Looper.getMainLooper());
        settleTask = new ScrollSettleTask();
        // The recycler is built from this layout's own attributes, so xml values such as padding
        // reach the list as well.
        recyclerView = new RecyclerView(context, attrs);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Left and right padding are dropped from this layout because the recycler already
        // received them through attrs. Top and bottom padding stay here and leave the recycler.
        setPadding(0, getPaddingTop(), 0, getPaddingBottom());
        recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), 0);
        smoothScroller = new SmoothScroller();
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PinnedHeaderLayout);
        spanCount = arr.getInteger(R.styleable.PinnedHeaderLayout_pinnedheaderlayout_spancount, 1);
        arr.recycle();
        // The grid needs at least one span, so a zero or negative xml value falls back to 1.
        if(spanCount <= 0){spanCount = 1;}
        setupLayoutManager();
    }

    /**
     * Get recycler
     * @return
     */
    public final RecyclerView getRecyclerView(){
        return recyclerView;
    }
    /**
     * Set listener for movement callbacks
     * @param listener
     */
    public final void setOnPinnedHeaderLayoutListener(final OnPinnedHeaderLayoutListener listener){
        this.listener = listener;
    }
    /**
     * Position has changed, update the pinned view as necessary <br>
     * @param position
     */
    private void updatePinnedPosition(final int position){
        LOG.log("updateCurrentPinnedHeaderViewPosition = "+position);
        if(currentPinnedPosition != position) {
            currentPinnedPosition = position;
            // While a requested scroll is still running, the settle step reports instead. This
            // keeps listeners from being called for every intermediate pinned position.
            if(listener != null && scrollSettled) {
                //Only update the pinned view if we're settled
                listener.onHeaderUpdated();
            }
        }
        //Always go and do this
        updateHeaderView();
    }
    /**
     * Bind position to the headervew
     */
    private void updateHeaderView(){
        // The header is rebound only when the pinned position moved, so onHeaderAttached runs once
        // per new position rather than on every scroll frame.
        if(headerPosition != currentPinnedPosition) {
            headerPosition = currentPinnedPosition;
            if (adapter != null && pinnedHeaderView != null) {
                if (headerPosition != PinnedHeaderLayout.POSITION_NONE) {
                    adapter.onHeaderAttached(pinnedHeaderView, headerPosition);
                } else {
                    // INVISIBLE rather than GONE keeps the header measured and laid out, so
                    // getHeight() stays usable by the push-up math in the scroll listener.
                    pinnedHeaderView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
    /**
     * Return the position currently pinned
     * @return
     */
    public int getCurrentPinnedHeaderViewPosition(){
        return currentPinnedPosition;
    }
    /**
     * Layout resource the pinned view was inflated from, -1 if none
     */
    private int pinnedHeaderResId = -1;
    /**
     * Set header view from layout
     * @param headerViewResId
     */
    public final void setPinnedHeaderView(int headerViewResId){
        // The layout is inflated only when the id differs from the last one inflated. Setting a
        // View directly resets the id to -1, so the same id inflates again afterwards.
        if(pinnedHeaderResId != headerViewResId){
            //Find our view
            pinnedHeaderResId = headerViewResId;
            // With a null parent the inflated view carries no layout params, so attachHeaderView
            // falls back to defaultLayoutParams (full width, wrap content height).
            View newPinnedView = View.inflate(getContext(), pinnedHeaderResId, null);
            attachHeaderView(newPinnedView, true);
        }
    }
    /**
     * Remove old view and re attach new view
     * @param newPinnedView
     */
    private void attachHeaderView(View newPinnedView, boolean fromLayout){
        // Passing the current view again does nothing. Passing null removes the current header and
        // adds nothing.
        if(pinnedHeaderView != newPinnedView){
            //Remove old view
            if(pinnedHeaderView != null){
                removeViewInLayout(pinnedHeaderView);
            }

            //set new view
            pinnedHeaderView = newPinnedView;

            //Check if adding null
            if(pinnedHeaderView != null //Do we need to add
                    ){
                //get params
                ViewGroup.LayoutParams params = pinnedHeaderView.getLayoutParams();
                // The header is added after the recycler from setupLayoutManager, so it draws
                // above the list.
                if(params == null){
                    // The same default params object is shared by every header that comes without
                    // params.
                    params = defaultLayoutParams;
                }
                //add view back
                addView(pinnedHeaderView, -1, params);
                //Set visibility
                updateHeaderVisibility();
            }
            //Remove layout res if just an overwrite of objects
            if(!fromLayout){
                pinnedHeaderResId = -1;
            }
        }
    }
    /**
     * Pinned view to be attached when it should be
     */
    public final void setPinnedHeaderView(View headerView){
        attachHeaderView(headerView, false);
    }
    /**
     * Add the recycler and setup its manager to show the content set
     */
    private void setupLayoutManager() {
        // The recycler must be the first child so that headers added later sit above it in drawing
        // order.
        addView(recyclerView);
        layoutManager = new SmoothGridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // Pinned positions take the whole row. With spanCount 3, a pinned item takes 3 spans and
        // every other item 1, so three normal items share a row.
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        //Grab scroll changes
        recyclerView.addOnScrollListener(scrollListener);
    }
    /**
     * Updates the {@link #pinnedHeaderView} by invoking the adapters {@link PinnedHeaderAdapter#onHeaderAttached(View, int)}
     * with the currently bound header position
     */
    public final void rebindHeader() {
        // headerPosition is passed as it is, so onHeaderAttached can receive POSITION_NONE (-1)
        // from here.
        if(adapter != null && pinnedHeaderView != null) {
            adapter.onHeaderAttached(pinnedHeaderView, headerPosition);
        }
    }
    /**
     * Get the currently attached items position
     * @return
     */
    public int getHeaderViewPosition(){
        return headerPosition;
    }
    /**
     * Update visibility based on conditions
     */
    private void updateHeaderVisibility(){
        if(isPinnedHeaderEnabled()) {
            if(pinnedHeaderView != null) {
                pinnedHeaderView.setVisibility(View.VISIBLE);
            }
            // Replays the scroll callback with dx = dy = 0 to compute the pinned position without
            // waiting for the user to scroll. A dy of 0 takes the upward branch.
            if(currentPinnedPosition == POSITION_NONE){
                //Position isnt yet settled, re send scroll to generate
                scrollListener.onScrolled(recyclerView, 0, 0);
            }
        }else{
            if(pinnedHeaderView != null) {
                pinnedHeaderView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * return true if we can pin items
     * @return
     */
    private boolean isPinnedHeaderEnabled(){
        // A null adapter counts as pinning disabled.
        return adapter==null?false:adapter.isPinnable();
    }
    /**
     * Scan for the next pinned position at or after the first visible item
     * @return
     */
    private int findNextPinnedPosition(){
        // Requires a non-null adapter; callers reach this through canPin. Returns POSITION_NONE
        // when no pinned position exists from the start index to the end of the data.
        int rtn = POSITION_NONE;
        //Start at visible position
        int position = layoutManager.findFirstVisibleItemPosition();
        boolean more = true;
        //break out when we find one
        while(more && position >= 0 && position < adapter.getItemCount()){
            //Check if it qualifies
            if(adapter.isPinnedPosition(position)){
                //Matches break both
                more = false;
                rtn = position;
            }else{
                //Not pinnable, keep looking
                position++;
            }
        }
        return rtn;
    }
    /**
     * Scan backwards for previous pinned position before start
     * @return
     */
    private int findPreviousPinnedPosition(final int start){
        int rtn = POSITION_NONE;
        boolean more = true;
        // The start position itself is excluded. For a start of 0 or POSITION_NONE the loop never
        // runs and POSITION_NONE is returned. Example: with pinned items at 0 and 5, a start of 5
        // returns 0.
        int position = start-1;
        while(position >= 0 && more){
            if(adapter.isPinnedPosition(position)){
                rtn = position;
                more = false;
            }else{
                position--;
            }
        }
        return rtn;
    }
    /**
     * Return true if we have data to show
     * @return
     */
    private boolean hasData(){
        return getDataCount() > 0;
    }
    /**
     * Return the count of data we're showing
     * @return
     */
    private int getDataCount(){
        return adapter==null?0:adapter.getItemCount();
    }
    /**
     * Set the adapter to use
     * @param adapter
     */
    public void setAdapter(final PinnedHeaderAdapter adapter){
        // Setting the same adapter again does nothing.
        if(this.adapter != adapter){
            // The previous adapter loses its owner, so its later data notifications no longer
            // touch this header.
            if(this.adapter != null){
                //Remove the owner
                this.adapter.owner = null;
            }
            //Set adapter
            this.adapter = adapter;
            if(this.adapter != null){
                //Take ownership so data changes update the header
                this.adapter.owner = this;
            }
            //Pass in
            recyclerView.setAdapter(this.adapter);
            //Show view?
            updateHeaderVisibility();
        }
    }
    @Override
    protected void onLayout(boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        // The scroll callback is replayed after every layout, so the header's position and
        // translation follow size or data changes that arrive as a layout pass.
        if(scrollListener != null){
            scrollListener.onScrolled(recyclerView, 0, 0);
        }
    }

    /**
     * With an empty body, neither this layout nor any child, the recycler included, gets saved
     * state back.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        //Saved state of the children is intentionally not restored
    }

    /**
     * A listener that updates the pinned view based on movement
     */
    private ScrollStateListener scrollListener = new ScrollStateListener();
    /**
     * Scroll state watcher, catches the "Settled"/Idle state changes
     */
    private class ScrollStateListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only a scroll request through SmoothGridLayoutManager clears scrollSettled. This
            // block therefore runs at most once per request, and only when the list goes idle.
            // Plain user scrolling never enters it.
            if(hasData() &&
                    newState == RecyclerView.SCROLL_STATE_IDLE //Only after its started and stopped, not twice
                    && !scrollSettled){ //Doesnt have a value as settled

                //scrolling stopped, fire event
                scrollSettled = true;

                //Reached target?
                if(scrollTargetPosition != POSITION_NONE //We have 1
                        && layoutManager.findViewByPosition(scrollTargetPosition) != null //Position matches
                        && listener != null){ //Live listener

                    // scrollSettled is already true at this point, so pin changes made from inside
                    // these callbacks still reach onHeaderUpdated. Without a listener, the else
                    // branch still clears the target.
                    listener.onTargetReached(scrollTargetPosition);
                    scrollTargetPosition = POSITION_NONE;
                }else {

                    scrollTargetPosition = POSITION_NONE;
                    //Call settled
                    if (listener != null) {
                        listener.onHeaderUpdated();
                    }
                }
            }
        }
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // canPin guarantees a non-null adapter for the find helpers and a non-null
            // pinnedHeaderView for the visibility and translation calls below.
            if(canPin()){
                //Scroll up?
                boolean scrollUp = dy <= 0;
                int visible = layoutManager.findFirstVisibleItemPosition();

                //Grab next pinned
                int nextPinned = findNextPinnedPosition();
                //grab view for position
                View nextPinnedView = layoutManager.findViewByPosition(nextPinned);

                // No pinned item lies at or after the top position. The closest pinned item above
                // it is pinned instead; when none exists, POSITION_NONE is pinned and
                // updateHeaderView hides the header.
                if(nextPinned == POSITION_NONE){
                    //No more pinned items below us, top item is always pinned then, unless position is 0
                    if(visible == 0){
                        //At the top of the list, nothing to pin
                        updatePinnedPosition(POSITION_NONE);
                        pinnedHeaderView.setVisibility(View.INVISIBLE);
                    }else {
                        //Get previous pinned relative to current visicle
                        int previous = findPreviousPinnedPosition(visible);
                        //Update pinned position
                        updatePinnedPosition(previous);
                    }
                }else {
                    //Find previous position for this one
                    int previousPosition = findPreviousPinnedPosition(nextPinned);
                    // A negative previous means nextPinned is the first pinned item in the list.
                    // The header stays hidden until that item's top comes within one header height
                    // of the top edge. It is pinned once the item's top reaches 0 or goes above
                    // it. Tops in between fall through to the push logic below.
                    if(previousPosition < 0){
                        //Next is first pinned entry
                        if(nextPinnedView == null){
                            //View off screen
                            updatePinnedPosition(POSITION_NONE);
                            pinnedHeaderView.setVisibility(View.INVISIBLE);
                        }else {
                            //Check if still scrolling up
                            int nextTop = nextPinnedView.getTop();
                            // Example with a 60 px header: a top of 100 hides the header, a top of
                            // -5 pins nextPinned, and a top of 30 falls through.
                            if(nextTop > pinnedHeaderView.getHeight()) {
                                //View is not within scrollspace yet, hide pinned view
                                updatePinnedPosition(POSITION_NONE);
                                pinnedHeaderView.setVisibility(View.INVISIBLE);
                                return;
                            }else if(nextTop <= 0){
                                //View entirely within spots, nextPinned is at top
                                updatePinnedPosition(nextPinned);
                                pinnedHeaderView.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                    //header should be visible
                    pinnedHeaderView.setVisibility(View.VISIBLE);
                    // Upward pass: while the next pinned item is below the top edge, the previous
                    // one stays pinned and the header is pushed up by the overlap.
                    if(scrollUp){
                        //Scrolling up, Check previous isnt already calculated
                        int previous1 = findPreviousPinnedPosition(nextPinned);
                        if(nextPinnedView != null) {
                            int topView = nextPinnedView.getTop();
                            // Example: a 60 px header with the next pinned top at 20 gives
                            // translationY 20 - 60 = -40, so the header's bottom meets the next
                            // item's top.
                            if(topView > 0){
                                //View is lower on screen, pin with previous and push up
                                updatePinnedPosition(previous1);
                                //Check if the pinnedView is still in view
                                if(topView < pinnedHeaderView.getHeight()){
                                    //calculate deltas
                                    pinnedHeaderView.setTranslationY(topView - pinnedHeaderView.getHeight());
                                }else{
                                    //View is still underneath top
                                    pinnedHeaderView.setTranslationY(0);
                                }
                            }else {
                                //Next view pinned and at top of list
                                updatePinnedPosition(nextPinned);
                                //In system view, set at top
                                pinnedHeaderView.setTranslationY(0);
                            }
                        }else{
                            //Just pin previous
                            updatePinnedPosition(previous1);
                            // With the next pinned item's view absent, the header is pinned to the
                            // previous item and left untranslated.
                            pinnedHeaderView.setTranslationY(0);
                        }
                    }else{
                        //Scrolling down, handle movement
                        if(nextPinnedView != null){
                            //Get the next pinned top
                            int nextPinnedTop = nextPinnedView.getTop();
                            //Get pinned Height for delta movements
                            int pinnedHeight = pinnedHeaderView.getHeight();
                            // Downward pass: while the next pinned item is below the top edge,
                            // only the translation changes. The pinned position moves once that
                            // item reaches the top.
                            if(nextPinnedTop > 0){
                                //Next pinned is below top
                                if(nextPinnedTop < pinnedHeight){
                                    //Next pinned is still within our header area, push us up
                                    int space = nextPinnedTop - pinnedHeight;
                                    // space is negative here. A top of 45 with a 60 px header
                                    // gives -15.
                                    pinnedHeaderView.setTranslationY(space);
                                }else{
                                    //Next pinned out of area but under top, just follow it
                                    pinnedHeaderView.setTranslationY(0);
                                }
                            }else{
                                //Top item is first pinnable item, update and pin to top
                               updatePinnedPosition(nextPinned);
                                //In system view, set at top
                                pinnedHeaderView.setTranslationY(0);
                            }
                        }else{
                            //Fallback to previous
                            int earlierPinned = findPreviousPinnedPosition(nextPinned);
                            //Update
                            updatePinnedPosition(earlierPinned);
                            //set top
                            pinnedHeaderView.setTranslationY(0);
                        }
                    }
                }

            }
        }


        /**
         * Return true if the adapter is pinnable and there is data to show
         * @return
         */
        private boolean canPin(){
            return isPinnedHeaderEnabled() && pinnedHeaderView != null && hasData();
        }
    }
    /**
     * Default params for a pinned header view without its own params
     */
    private FrameLayout.LayoutParams defaultLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
    );
    /**
     * Helper class that posts a smooth scroll to the recycler on the main thread <br>
     * Call {@link #requestScroll(int)} to replace any queued request
     */
    private class SmoothScroller implements Runnable{
        int position;
        public SmoothScroller(){}
        public void requestScroll(final int position){
            handler.removeCallbacks(this);
            handler.post(this);

            // run reads position only when it executes on the handler. Called from the main
            // thread, this assignment is therefore the value used, even though post comes first.
            this.position = position;
        }
        /**
         * Cancel any queued scrolls
         */
        public void cancelScroll(){
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            recyclerView.smoothScrollBy(0, position);
        }
    }
    /**
     * Performs the "Settling" after a scroll to prevent the pinning from going out of sync with
     * the actual scrolling position
     */
    private class ScrollSettleTask implements Runnable{
        /**
         * Runs on the main looper's next pass after a request. Whichever of this task and the idle
         * state change comes first settles the request; the other finds scrollSettled true and
         * does nothing. Unlike the idle path, this one never calls onHeaderUpdated.
         */
        @Override
        public void run() {
            //Still ignoring?
            if(!scrollSettled){
                //scrolling stopped, fire event
                scrollSettled = true;

                //Reached target?
                if(scrollTargetPosition != POSITION_NONE //We have 1
                        && layoutManager.findViewByPosition(scrollTargetPosition) != null //Position matches
                        && listener != null){ //Live listener

                    listener.onTargetReached(scrollTargetPosition);
                    scrollTargetPosition = POSITION_NONE;
                }else {
                    scrollTargetPosition = POSITION_NONE;
                }
            }
        }
    }
    private class SmoothGridLayoutManager extends GridLayoutManager{
        public SmoothGridLayoutManager(final Context context, final int spanCount) {
            super(context, spanCount);
        }

        /**
         * The target is recorded and the scroll marked unsettled before anything moves, so both
         * settle paths can report it. Targets before first, between first and last, and after last
         * each take a different path.
         */
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
            //request settle
            scrollTargetPosition = position;
            scrollSettled = false;

            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            if(position < first){
                //scroll simple
                recyclerView.scrollToPosition(position);
            }else if(position <= last){
                //get currently visible child;
                int index = position - first;
                // index = position - first, so with first 10 and target 13 child 3 is picked. This
                // relies on children being ordered by position starting at first.
                View child = PinnedHeaderLayout.this.recyclerView.getChildAt(index);
                // Scrolling by the child's top brings the target to the top edge; a negative top
                // scrolls backwards.
                int childTop = child.getTop();
                //Scroll backwards
                PinnedHeaderLayout.this.recyclerView.scrollBy(0, childTop);
            }else{
                //Jump as is
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
            //Settle when done
            handler.removeCallbacks(settleTask);
            // Posting the settle task returns scrollSettled to true even when no idle state change
            // follows, for example when the scroll distance is 0.
            handler.post(settleTask);
        }
    }


    /**
     * Adapter for a {@link PinnedHeaderLayout} that reports which positions are pinned
     */
    public static abstract class PinnedHeaderAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>{
        private DelegatingDataObserver dataObserver = null;
        /**
         * Creates the observer that forwards data changes
         */
        public PinnedHeaderAdapter(){
            super();
            // Each adapter owns one wrapper that stands between it and the observer registered
            // from outside.
            dataObserver = new DelegatingDataObserver(this);
        }
        /**
         * Holder that owns this
         */
        private PinnedHeaderLayout owner = null;


        /**
         * Return true if this position should be {@link #TYPE_PINNED}
         * @param position
         * @return
         */
        public boolean isPinnedPosition(int position) {return false;}
        @Override
        public final T onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // TYPE_PINNED goes to createPinnedViewHolder, which returns null unless overridden. A
            // subclass that reports pinned positions while pinnable must override it.
            return viewType== TYPE_PINNED?createPinnedViewHolder(parent):createItemViewHolder(parent);
        }
        /**
         * Create the ViewHolder for the item. NOT to be used to create a header a separate creator
         * exists for that {@link #createPinnedViewHolder(ViewGroup)}
         * @param parent
         * @return
         */
        public abstract T createItemViewHolder(final ViewGroup parent);
        /**
         * Bind the holder with the data at position
         * @param holder
         * @param position
         */
        protected abstract void bindItemViewHolder(final T holder, final int position);

        /**
         * Does nothing by default. It receives the pinned position, or -1 when called through
         * rebindHeader.
         */
        protected void onHeaderAttached(final View pinnedHeaderView, int position){}

        @Override
        public void onBindViewHolder(T holder, int position) {
            if(isPinnable() && isPinnedPosition(position)){
                onBindPinnedHeader(holder, position);
            }else {
                bindItemViewHolder(holder, position);
            }
        }

        /**
         * Bind the holder of a pinned position
         * @param holder
         * @param position
         */
        protected void onBindPinnedHeader(T holder, int position){}

        @Override
        public int getItemViewType(int position) {
            // TYPE_PINNED is returned only when isPinnable() is also true.
            return isPinnable() && isPinnedPosition(position)?TYPE_PINNED:TYPE_NORMAL;
        }

        /**
         * Return TRUE if items of this {@link PinnedHeaderAdapter} should be pinned at all
         * @return
         */
        public abstract boolean isPinnable();
        /**
         * Create the Holder for the header
         * @param parent
         * @return
         */
        public T createPinnedViewHolder(final ViewGroup parent){return null;}

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            // Only the first outside observer goes through the wrapper; later ones register
            // directly while the wrapper is in use.
            if(dataObserver.delegate != null){
                super.registerAdapterDataObserver(observer);
                return;
            }
            dataObserver.delegate = observer;
            super.registerAdapterDataObserver(dataObserver);
        }

        @Override
        public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            // Observers other than the current delegate were registered directly.
            if(dataObserver.delegate == observer) {
                super.unregisterAdapterDataObserver(dataObserver);
                dataObserver.delegate = null;
            } else {
                super.unregisterAdapterDataObserver(observer);
            }
        }

        /**
         * Call to update the attached header based on the current position
         */
        protected void notifyHeaderChanged(){
            // Does nothing until setAdapter makes a layout the owner.
            if(owner != null) {
                owner.updateHeaderVisibility();
            }
        }
    }
    private static class DelegatingDataObserver extends RecyclerView.AdapterDataObserver{
        private RecyclerView.AdapterDataObserver delegate = null;
        private PinnedHeaderAdapter adapter = null;
        public DelegatingDataObserver(PinnedHeaderAdapter adapter){
            super();
            this.adapter = adapter;
        }
        @Override
        public void onChanged() {
            // Only the full data-set change also refreshes the header; range notifications are
            // only forwarded. The recycler is told first, so the header is recomputed after the
            // change reaches the list.
            if(delegate != null){
                //declare the data has changed
                delegate.onChanged();
                //Changed, but up to us to verify
                adapter.notifyHeaderChanged();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if(delegate != null){
                delegate.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int positionStart, int itemCount, int p) {
            if(delegate != null){
                delegate.onItemRangeMoved(positionStart, itemCount, p);
            }
        }


        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if(delegate != null){
                delegate.onItemRangeChanged(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if(delegate != null){
                delegate.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if(delegate != null){
                delegate.onItemRangeInserted(positionStart, itemCount);
            }
        }
    }


    /**
     * Gives pinned positions the full span count and all other positions a single span
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Without an adapter, every position takes the full spanCount.
            return adapter==null?spanCount:(adapter.isPinnedPosition(position)?spanCount:1);
        }
    };


    /**
     * Callback for listener on scrolling events
     */
    public interface OnPinnedHeaderLayoutListener{
        /**
         * Called to indicate that the requested scroll target position has been reached and the list is settled
         * @param scrollTarget
         */
        void onTargetReached(final int scrollTarget);
        /**
         * Called when the pinned position changes while settled, or when the scrolling has settled
         * without the requested scroll target being reached.
         */
        void onHeaderUpdated();
    }
}
