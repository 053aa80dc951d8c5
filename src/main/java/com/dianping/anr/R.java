package com.dianping.anr;

public final class R {
    
    public final static class color {
        public static final int colorPrimary = 2131624008;
        public static final int colorPrimaryDark = 2131624009;
        public static final int colorAccent = 2131624004;
    }
    
    public final static class mipmap {
        public static final int ic_launcher = 2130903060;
    }
    
    public final static class string {
        public static final int app_name = 2131296313;
    }
    
    public final static class style {
        public static final int AppTheme = 2131427513;
    }
    
}
