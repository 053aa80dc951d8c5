package com.sankuai.erp.platform.ui.tableview;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.R;

import java.util.List;

/**
 * describe :the table config
 */

public class TableConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * the table header background.
     */
    private int headerBgColor;

    /**
     * the table divider color.
     */
    private int dividerColor;

    /**
     * the table header text color.
     */
    private int headerTextColor;

    /**
     * the table header text size.
     */
    private int headerTextSize;

    /**
     * the table item cell background color.
     */
    private int cellBgColor;

    /**
     * the table header model,you should read the TableHeader For more details
     */
    private List<HeaderModel> headerModels;

    /**
     * Copies the builder's values at build time, so later builder calls don't change this config.
     * The header model list is the exception: the same list object is shared.
     */
    public TableConfig(TableConfigBuilder builder) {
        if (PatchProxy.isSupportConstructor(new Object[]{builder}, this, changeQuickRedirect, false,
                "1b97be891157b2aac7ffeb4a2b72472f", new Class[]{TableConfigBuilder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false,
                    "1b97be891157b2aac7ffeb4a2b72472f", new Class[]{TableConfigBuilder.class}, void.class);
            return;
        }
        // Every int here is a resource id (colors @ColorRes, text size @DimenRes), not an ARGB
        // value or pixel size; readers resolve the colors through ActivityCompat.getColor.
        this.headerBgColor = TableConfigBuilder.getHeaderBgColor(builder);
        this.dividerColor = TableConfigBuilder.getDividerColor(builder);
        this.headerTextColor = TableConfigBuilder.getHeaderTextColor(builder);
        this.headerTextSize = TableConfigBuilder.getHeaderTextSize(builder);
        this.cellBgColor = TableConfigBuilder.getCellBgColor(builder);
        this.headerModels = TableConfigBuilder.getHeaderModels(builder);
    }

    public int getHeaderBgColor() {
        return headerBgColor;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getHeaderTextColor() {
        return headerTextColor;
    }

    public int getHeaderTextSize() {
        return headerTextSize;
    }

    public int getCellBgColor() {
        return cellBgColor;
    }

    /**
     * May be null when the builder never received a list; TableHeader then adds no items.
     */
    public List<HeaderModel> getHeaderModels() {
        return headerModels;
    }

    /**
     * Start with new TableConfigBuilder(), chain the setters and call build(); setters not called
     * keep the defaults from the constructor.
     */
    public static class TableConfigBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * the table header model,you should read the TableHeader For more details
         */
        private List<HeaderModel> headerModels;

        /**
         * the table header background.
         */
        private int headerBgColor;

        /**
         * the table divider color.
         */
        private int dividerColor;

        /**
         * the table header text color.
         */
        private int headerTextColor;

        /**
         * the table header text size.
         */
        private int headerTextSize;

        /**
         * the table item cell background color.
         */
        private int cellBgColor;

        public TableConfigBuilder() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "07ec32dc233ef5143faee82635f1c445", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "07ec32dc233ef5143faee82635f1c445", new Class[0], void.class);
                return;
            }
            // Default resources; each setter below replaces one of them.
            this.headerBgColor = R.color.oktableview_deafult_header_bg;
            this.dividerColor = R.color.oktableview_deafult_driver_color;
            this.headerTextColor = R.color.oktableview_deafult_header_txt_color;
            this.headerTextSize = R.dimen.oktableview_header_txt_default_size;
            this.cellBgColor = R.color.oktableview_deafult_cell_bg;
        }

        /**
         * Static readers used by TableConfig's constructor.
         */
        public static int getHeaderBgColor(TableConfigBuilder tableConfigBuilder) {
            return tableConfigBuilder.headerBgColor;
        }

        public static int getDividerColor(TableConfigBuilder tableConfigBuilder) {
            return tableConfigBuilder.dividerColor;
        }

        public static int getHeaderTextColor(TableConfigBuilder tableConfigBuilder) {
            return tableConfigBuilder.headerTextColor;
        }

        public static int getHeaderTextSize(TableConfigBuilder tableConfigBuilder) {
            return tableConfigBuilder.headerTextSize;
        }

        public static int getCellBgColor(TableConfigBuilder tableConfigBuilder) {
            return tableConfigBuilder.cellBgColor;
        }

        /**
         * Returns a raw List; the constructor assigns it to a List<HeaderModel> unchecked.
         */
        public static List getHeaderModels(TableConfigBuilder tableConfigBuilder) {
            return tableConfigBuilder.headerModels;
        }

        /**
         * set the header backgroud color
         *
         * @param headerBgColor color res id
         * @return TableConfigBuilder
         */
        public TableConfigBuilder setHeaderBgColor(@ColorRes int headerBgColor) {
            this.headerBgColor = headerBgColor;
            return this;
        }

        /**
         * set the item cell backgroud color
         *
         * @param cellBgColor color res id
         * @return TableConfigBuilder
         */
        public TableConfigBuilder setCellBgColor(@ColorRes int cellBgColor) {
            this.cellBgColor = cellBgColor;
            return this;
        }

        /**
         * set the divider color
         *
         * @param dividerColor color res id
         * @return TableConfigBuilder
         */
        public TableConfigBuilder setDividerColor(@ColorRes int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /**
         * set the header text color
         *
         * @param headerTextColor color res id
         * @return TableConfigBuilder
         */
        public TableConfigBuilder setHeaderTextColor(@ColorRes int headerTextColor) {
            this.headerTextColor = headerTextColor;
            return this;
        }

        /**
         * set the header text size
         *
         * @param headerTextSize dimens resource
         * @return TableConfigBuilder
         */
        public TableConfigBuilder setHeaderTextSize(@DimenRes int headerTextSize) {
            this.headerTextSize = headerTextSize;
            return this;
        }

        /**
         * set the header model,see HeaderModel for more details
         *
         * @param headerModels headerModels
         * @return TableConfigBuilder
         */
        public TableConfigBuilder setHeaderModels(@NonNull List<HeaderModel> headerModels) {
            // Stored by reference. @NonNull is only an annotation, so null is accepted and leaves
            // the header empty.
            this.headerModels = headerModels;
            return this;
        }

        /**
         * Each call makes a new config from the current values, so the builder can be reused.
         */
        public TableConfig build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "2c9607aa0bfa5a580421e9c41ea1e4c6", new Class[0], TableConfig.class)) {
                return (TableConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "2c9607aa0bfa5a580421e9c41ea1e4c6", new Class[0], TableConfig.class);
            }
            return new TableConfig(this);
        }

    }

}
