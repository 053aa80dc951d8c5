package sankuai.erp.actions.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input field filled by the app's own number keypad (IpInputLayout): it keeps the cursor and
 * focus of an EditText but never opens the system soft keyboard.
 */
public class WaiterEditText extends EditText {

    public WaiterEditText(Context context) {
        this(context, null);
    }

    public WaiterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public WaiterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShowSoftInputOnFocus(false);
    }
}
