package core.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Full screen popup window whose content is positioned by margins relative to an anchor view,
 * shown via {@link #GRAVITY_TOP_LEFT}
 */
public abstract class RelativePopupWindow extends PopupWindow {
    /**
     * Activity hosting the popup
     */
    private Activity activity;
    /**
     * Constant to pass the {@link #showAtLocation(View, int, int, int)}
     */
    private final static int GRAVITY_TOP_LEFT = Gravity.LEFT | Gravity.TOP;
    /**
     * Holder of popup content
     */
    private PreHolderFrameLayout contentHolder;
    /**
     * Y Offset for the scrolling distance
     */
    private int scrollOffsetY;
    /**
     * Supplied conext
     */
    protected final Context getContext2(){return activity;}
    /**
     * Window manager
     */
    private WindowManager windowManager = null;
    /**
     * Anchor rect
     */
    private Rect anchorRect = new Rect();
    /**
     * screen metrics
     */
    private DisplayMetrics screenMetrics = new DisplayMetrics();
    /**
     * Parent that wants to know when showing/hidden
     */
    private ActionSheetVisibilityListener anchorParent = null;

    public RelativePopupWindow(final Activity context) {
        super();
        activity = context;
        initWindow(activity);
    }
    /**
     * Initiate the Window
     * @param context
     */
    private void initWindow(final Context context){

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Focusable, with no background and full-screen size, so the holder covers the whole
        // window.
        setFocusable(true);
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }
    /**
     * Return an {@link PreHolderFrameLayout} thats available to use
     * @return
     */
    private PreHolderFrameLayout ensureHolder(){
        if(contentHolder == null){
            contentHolder = new PreHolderFrameLayout(getContext2());
            // The holder fills the window, so any tap the content does not handle reaches the
            // holder and dismisses the popup.
            contentHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Close myself
                    dismiss();
                }
            });
            // The window's content is set once, to the holder; later content goes inside the
            // holder.
            super.setContentView(contentHolder);
        }
        return contentHolder;
    }
    /**
     * Set Popup content
     * @param content
     */
    public void setPopupContent(final View content){
        ensureHolder().setContentView(content);
    }

    /**
     * Inflate and find the content view to return
     * @param layout
     */
    public View inflateContent(final int layout){
        return ensureHolder().inflateLayout(layout);
    }

    /**
     * Show popup at the anchor location
     *
     * @param anchorView the view on which to pin the popup window
     */
    public final void showAtView(final View anchorView) {
        if(anchorView != null){
            //Find the nearest parent that wants to know about visibility
            View search = anchorView;
            // The walk stops at the first ActionSheetVisibilityListener or at a parent that is not
            // a ViewGroup, such as the view root.
            while(search != null
                    && !ActionSheetVisibilityListener.class.isInstance(search)){
                //Get parent
                ViewParent parent = search.getParent();
                if(parent != null && ViewGroup.class.isInstance(parent)){
                    search = (View) parent;
                }else{
                    //Clear and break
                    search = null;
                    break;
                }
            }
            //Parent again?
            if(search != null &&
                    ActionSheetVisibilityListener.class.isInstance(search)){
                //Track
                anchorParent = (ActionSheetVisibilityListener) search;
                //Let him know we showed
                anchorParent.onShown();
            }

            // fetch decorview's visible rect
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(anchorRect);
            // anchorRect first holds the window's visible frame, and only its top is kept before
            // the anchor's rect overwrites it. Example: a frame top of 63 and an anchor top of 300
            // give a content topMargin of 237.
            scrollOffsetY = anchorRect.top; // pull up/push down by this value
            // get display size
            windowManager.getDefaultDisplay().getMetrics(screenMetrics);
            anchorView.getGlobalVisibleRect(anchorRect);
            // show popup
            showAtOffset(anchorView, anchorRect.left, anchorRect.top, anchorRect.width(), anchorRect.height());
        }

    }
    @Override
    public void dismiss() {
        super.dismiss();
        // onHidden fires once per onShown. Clearing the reference keeps a second dismiss from
        // repeating it.
        if(anchorParent != null){
            //Let parent know we're hiding
            anchorParent.onHidden();
            //Clear reference
            anchorParent = null;
        }
    }
    /**
     * Show popup at the anchor location without a vertical offset for the window's visible frame
     *
     * @param anchorView the view on which to pin the popup window
     */
    public final void showAnchoredToScreen(final View anchorView) {
        if(anchorView != null){
            // Anchor coordinates are used unshifted here.
            scrollOffsetY = 0; // no pull up/push down
            // get display size
            windowManager.getDefaultDisplay().getMetrics(screenMetrics);
            anchorView.getGlobalVisibleRect(anchorRect);
            // show popup

            showAtOffset(anchorView, anchorRect.left, anchorRect.top, anchorRect.width(), anchorRect.height());
        }

    }
    /**
     * Screen width pixels
     * @return
     */
    protected final int getScreenWidth(){return screenMetrics.widthPixels;}
    /**
     * Screen height pixels
     * @return
     */
    protected final int getScreenHeight(){return screenMetrics.heightPixels;}
    /**
     * Measure the view to grab itss measures
     */
    protected void measureHolder(){
        // screenMetrics is filled only by the show methods. Before the first show, this measures
        // against 0 x 0 bounds, and getScreenWidth and getScreenHeight return 0.
        ensureHolder().measureFor(screenMetrics);
    }
    /**
     * Show the popup with its content offset by the given position
     *
     * @param anchorView view to anchor near
     * @param x left margin of the content
     * @param y top of the content before subtracting the vertical offset
     */
    protected void showAtOffset(final View anchorView, final int x, final int y, final int anchorWidth, final int anchorHeight){
        // virtually set position
        FrameLayout.LayoutParams virtualHolder = (FrameLayout.LayoutParams) ensureHolder().content.getLayoutParams();
        // Content must already be set, since its params are read and cast here. The window is
        // shown at 0,0 with top-left gravity, so the margins alone place the content.
        virtualHolder.leftMargin = x;
        virtualHolder.topMargin = y-scrollOffsetY;

        // Set real position
        ensureHolder().content.setLayoutParams(virtualHolder);
        // forward actual position to window
        showAtLocation(activity.getWindow().getDecorView(), GRAVITY_TOP_LEFT, 0, 0);
    }
    /**
     * Get the content held within the holder
     * @return
     */
    protected int getContentHeight(){
        // Holds the values from the last measureHolder call, 0 before that. The holder must
        // already exist.
        return contentHolder.measuredHeight;
    }
    /**
     * Get the content held within the holder
     * @return
     */
    protected int getContentWidth(){
        return contentHolder.measuredWidth;
    }
    /**
     * {@link FrameLayout} that allows for measuring the view before it has actually been attachad <br>
     * Used to get the size of the content if it were to be shown before hand
     */
    protected static final class PreHolderFrameLayout extends FrameLayout{
        /**
         * Content view
         */
        private View content = null;
        /**
         * Last measeured width and height
         */
        private int measuredWidth = 0;
        private int measuredHeight = 0;
        /**
         * Mode controlling measure stage
         */
        private boolean measuring = false;
        /**
         * Last mesasured spec
         */
        private int lastWidthSpec = 0;
        /**
         * Last height spec
         */
        private int lastHeightSpec = 0;
        public PreHolderFrameLayout(Context context) {
            super(context);
        }
        /**
         * Set Popup content
         * @param content
         */
        public void setContentView(final View content){
            // Null and the current content are ignored.
            if(this.content != content && content != null){
                removeAllViewsInLayout();
                this.content = content;
                addView(this.content);
            }
        }
        /**
         * Inflate a new view into this popupWindow last child is the content
         * @param layoutRes
         * @return
         */
        public View inflateLayout(final int layoutRes){
            removeAllViewsInLayout();
            View.inflate(getContext(), layoutRes, this);
            // The first child becomes the content. With a merge layout, any further children stay
            // attached but are not tracked.
            content = getChildAt(0);
            return content;
        }

        /**
         * Measure the child view to be like a virtual view and retrieve its dimensions
         */
        public void measureFor(DisplayMetrics bounds){
            // The flag forces onMeasure to re-measure the content even when the specs equal the
            // last ones.
            measuring = true;
            //Force a measure
            measure(bounds.widthPixels | MeasureSpec.EXACTLY, bounds.heightPixels | MeasureSpec.EXACTLY);
            measuring = false;
            //Show measured values
            measuredWidth = content.getMeasuredWidth();
            measuredHeight = content.getMeasuredHeight();
        }

        @Override
        protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

            //Grab sizes
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            //Measure the content nonetheless
            if(measuring
                    //Only care if different from last
                    || lastWidthSpec != widthMeasureSpec
                    || lastHeightSpec != heightMeasureSpec
                    //Or the content wants a new layout
                    || (content != null && content.isLayoutRequested())){
                // The content is measured UNSPECIFIED so it reports its own natural size rather
                // than the screen's. The holder always takes the full spec size, and no other
                // child is measured.
                lastHeightSpec = heightMeasureSpec;
                lastWidthSpec = widthMeasureSpec;
                if(content != null){
                    //Measure it
                    content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                }
            }

            //Render self
            setMeasuredDimension(width, height);
        }
    }
}
