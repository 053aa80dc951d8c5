package com.meituan.android.common.utils;

public final class R {
    public static final class drawable {
        public static final int commonutil_default_text_color = 2130837642;
        public static final int commonutil_dialog_body = 2130837643;
        public static final int commonutil_ic_progress = 2130837644;
        public static final int commonutil_ic_unknown_image = 2130837645;
        public static final int commonutil_progress_bar = 2130837646;
    }

    public static final class id {
        public static final int bar = 2131689811;
        public static final int content = 2131689485;
    }

    public static final class layout {
        public static final int commonutil_progress_custome = 2130968640;
    }

    public static final class string {
        public static final int commonutil_complete = 2131296439;
        public static final int commonutil_data_loading = 2131296440;
    }

    public static final class style {
        public static final int commonutil_giftcardDialog = 2131427943;
        public static final int commonutil_progress_bar_style_small = 2131427944;
        public static final int commonutil_text_black = 2131427945;
        public static final int commonutil_text_black_large = 2131427946;
    }
}
