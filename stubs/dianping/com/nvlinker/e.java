// Stand-in for the networking fork's linker (outside code that can't be had): c() hands out the
// config service the statistics SDK reads its downgrade switches from.
package dianping.com.nvlinker;

import dianping.com.nvlinker.stub.a;

public class e {
    private static final a CONFIG = new a();

    public static a c() {
        return CONFIG;
    }
}
