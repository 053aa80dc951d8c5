/*
 * Shows a horizontally scrollable row of tappable price strings and reports the tapped string to
 * an OnQuickNumClickListener. setArray replaces the list in two steps. First clearViews returns
 * the current item views to an ObjectPool. Then populateItems takes views from that pool or
 * inflates new ones, sets each string as text and tag, and adds them to an inner LinearLayout. An
 * empty or null list hides the whole view, and onMeasure stretches the row to the view's width
 * when the items are narrower.
 */
package sankuai.erp.actions.pay;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import core.utils.CollectionUtils;
import core.utils.ObjectPool;

import java.util.List;

import sankuai.erp.actions.R;

public class PriceArrayFlowLayout extends HorizontalScrollView implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the last list given to setArray. The reference is stored as given, so later changes to
     * that list only appear after another setArray.
     */
    private List<String> prices;
    /**
     * Holds item views removed by clearViews so the next populateItems can reuse them instead of
     * inflating new ones.
     */
    private ObjectPool<View> viewPool;
    private OnQuickNumClickListener quickNumListener;

    private LayoutInflater inflater;

    /**
     * The single child of this scroll view, since HorizontalScrollView accepts only one direct
     * child; item views are added here.
     */
    private LinearLayout container;

    public PriceArrayFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b7908f7e21f522f232352965aee9b63d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b7908f7e21f522f232352965aee9b63d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.prices = null;
        this.viewPool = new ObjectPool<>(4);
        this.inflater = null;
        container = new LinearLayout(context);
        addView(container);
        container.setOrientation(LinearLayout.HORIZONTAL);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starts with no prices, so the view is GONE until setArray gets a non-empty list.
        setArray(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "6c468f93f0690e5be65369fcce5e6159", new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "6c468f93f0690e5be65369fcce5e6159", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int h) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, h}, this, changeQuickRedirect, false, "deba13b162d39ea7bf1dc6fde64db763", new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, h}, this, changeQuickRedirect, false, "deba13b162d39ea7bf1dc6fde64db763", new Class[]{int.class, int.class}, Void.TYPE);
            return;
        }
        //内部控件宽度不足时，按自身宽度重新measure
        container.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Measured with no limits, the row reports its natural width. If the view is 600 wide and
        // the items need 400, the row is remeasured at exactly 600. If they need 900, the row
        // keeps 900 and the user scrolls.
        int containerWidth = container.getMeasuredWidth();
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (containerWidth < selfWidth) {
            container.measure(View.MeasureSpec.makeMeasureSpec(selfWidth, View.MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        }
        int width = selfWidth;
        // The parent's height spec is not consulted. Height is the row's height plus vertical
        // padding, and width is always the spec size.
        int height = container.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);

    }

    public final void setArray(List<String> prices) {
        if (PatchProxy.isSupport(new Object[]{prices}, this, changeQuickRedirect, false, "353792476a5610381018c96ef37c2d7f", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{prices}, this, changeQuickRedirect, false, "353792476a5610381018c96ef37c2d7f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.prices = prices;
        clearViews();
        populateItems();
    }

    /**
     * 清空view
     */
    private void clearViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf09f6d22ea4587c11da3c9e1077b3cb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf09f6d22ea4587c11da3c9e1077b3cb", new Class[0], Void.TYPE);
            return;
        }
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            viewPool.recycle(container.getChildAt(i));
        }
        // Children go to the pool before being detached. removeAllViewsInLayout skips the layout
        // request that removeAllViews would make.
        container.removeAllViewsInLayout();
    }

    private TextView obtainItemView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a1b519535b615edbd822f799b544d3d", new Class[0], TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a1b519535b615edbd822f799b544d3d", new Class[0], TextView.class);
        }
        // Reuses a pooled view when obtain returns one. Otherwise it inflates a new item with
        // container as the parent for layout params but does not attach it, because populateItems
        // adds it.
        View v = viewPool.obtain();
        if (null == v) {
            v = inflater.inflate(R.layout.inner_guess_price_item_layout, container, false);
        }
        // The cast requires the root of the item layout to be a TextView.
        return (TextView) v;
    }

    private void populateItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d8ca3f4777306ef316f7aa7134e829a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d8ca3f4777306ef316f7aa7134e829a", new Class[0], Void.TYPE);
            return;
        }
        if (CollectionUtils.isEmpty(prices)) {
            setVisibility(GONE);
            return;
        } else {
            for (String each : prices) {
                TextView view = obtainItemView();
                view.setText(each);
                // The string is also stored as the tag, which is what onClick reads back.
                view.setTag(each);
                view.setOnClickListener(this);
                container.addView(view);
            }
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "44f821e5ca235099fcdb89f5bbc4db03", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "44f821e5ca235099fcdb89f5bbc4db03", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Ignores taps whose tag is null or empty, and taps made before a listener is set.
        // Otherwise it passes the string unchanged, so tapping "100" calls onQuickNumClick("100").
        String text = (String) v.getTag();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (quickNumListener == null) {
            return;
        }
        quickNumListener.onQuickNumClick(text);
    }

    public void setOnQuickNumClickListener(OnQuickNumClickListener quickNumListener) {
        this.quickNumListener = quickNumListener;
    }

    interface OnQuickNumClickListener {
        void onQuickNumClick(String quickNum);
    }
}
