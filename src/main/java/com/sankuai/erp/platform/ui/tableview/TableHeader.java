/*
 * Builds the header row of a table as a horizontal LinearLayout with one item per HeaderModel in a
 * TableConfig. The constructors only keep the Context, and nothing is drawn until setup is called
 * with a config. setup stores the config, reads the header models, then inflates, styles and adds
 * an item for each model. Item widths are split by each model's weight, and colors and text size
 * come from resource ids held in the config.
 */
package com.sankuai.erp.platform.ui.tableview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.R;

import java.util.List;

/**
 * describe :the table header, one item per header model of the table config.
 */

public class TableHeader extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken from the config in setup; null or empty means the header gets no items.
     */
    private List<HeaderModel> headerModels;
    private LayoutInflater layoutInflater;
    /**
     * Kept by the constructors for use when setup later builds the items.
     */
    private Context context;
    private TableConfig config;

    public TableHeader(Context context) {
        super(context);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false,
                "53e221fe01f57a456bd0e3674dc6296e", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "53e221fe01f57a456bd0e3674dc6296e", new Class[]{Context.class}, void.class);
        } else {
            this.context = context;
        }
    }

    public TableHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "85953ee11c614041dad10a350707c30b", new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "85953ee11c614041dad10a350707c30b", new Class[]{Context.class, AttributeSet.class}, void.class);
        } else {
            this.context = context;
        }
    }

    public TableHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                changeQuickRedirect, false, "7a379e25f4a15f8578bcabb33d3e4876",
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                    changeQuickRedirect, false, "7a379e25f4a15f8578bcabb33d3e4876",
                    new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        } else {
            this.context = context;
        }

    }

    /**
     * Call it after construction with a non-null config; items are appended without removing
     * earlier ones, so a second call adds a second set of items after the first.
     */
    public void setup(TableConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false,
                "ff8bdee1d859d9f6a76cdde8985a17dc", new Class[]{TableConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false,
                    "ff8bdee1d859d9f6a76cdde8985a17dc", new Class[]{TableConfig.class}, void.class);
            return;
        }
        this.config = config;
        headerModels = config.getHeaderModels();
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "2be8bdaae83f6caa5068b4cce1e433d2", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "2be8bdaae83f6caa5068b4cce1e433d2", new Class[]{Context.class}, void.class);
            return;
        }
        // The inflater is created here rather than in the constructors, so addHeaderItems depends
        // on initView having run first.
        layoutInflater = LayoutInflater.from(context);
        setOrientation(HORIZONTAL);
        addHeaderItems();
    }

    private void addHeaderItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "9fff613f69d987dbcd725ec6ca87534d", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9fff613f69d987dbcd725ec6ca87534d", new Class[0], void.class);
            return;
        }
        if (headerModels != null && headerModels.size() > 0) {
            for (HeaderModel headerModel : headerModels) {
                // Inflated with no parent, so any layout params on the item's root are dropped and
                // the params built below are the ones used.
                View view = layoutInflater.inflate(R.layout.platform_table_header_item, null);
                // The item takes the divider color and its title the header color, so any part of
                // the item the title does not cover shows as divider.
                view.setBackground(new ColorDrawable(ActivityCompat.getColor(getContext(),
                        config.getDividerColor())));
                TextView tvHeader = view.findViewById(R.id.tvTitle);
                tvHeader.setText(headerModel.getTitle());
                tvHeader.setTextColor(ActivityCompat.getColor(getContext(), config.getHeaderTextColor()));
                // getDimension already returns pixels for the dimen resource, so the size is
                // applied in PX units to avoid scaling it a second time.
                tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(config.getHeaderTextSize()));
                tvHeader.setBackground(new ColorDrawable(ActivityCompat.getColor(getContext(), config.getHeaderBgColor())));
                // A zero width with a weight splits the row's width by weight, and the 1 passed
                // here is replaced by the model's weight below. Example: weights 1, 2 and 1 give
                // the items a quarter, a half and a quarter of the width.
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                params.gravity = Gravity.CENTER_VERTICAL;
                params.weight = headerModel.getWeight();
                addView(view, params);
            }
        }
    }
}
