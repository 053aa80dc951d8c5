/*
 * Base list adapter whose item lookups always return null and id 0.
 */
package core.utils;

import android.widget.BaseAdapter;

public abstract class NullItemAdapter extends BaseAdapter {

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }
}
