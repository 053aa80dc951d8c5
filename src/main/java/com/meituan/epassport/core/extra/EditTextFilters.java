/*
 * Input filters that let an EditText accept only ASCII letters, digits and underscores, capped at
 * a given length.
 */
package com.meituan.epassport.core.extra;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextFilters {

    public static InputFilter createAlphanumericFilter() {
        return EditTextFilters::filterAlphanumeric;
    }

    /**
     * Returning "" drops the whole inserted text when any character is outside the set, while null
     * keeps it. An empty source, as in a deletion, also returns "", which still deletes.
     */
    static CharSequence filterAlphanumeric(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String filteredNumber = "";
        Pattern p = Pattern.compile("[0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_]+");
        Matcher m = p.matcher(source.toString());
        if (!m.matches()) {
            return filteredNumber;
        }
        return null;
    }

    public static void applyInputFilters(EditText editText, int maxLength) {
        if (editText != null) {
            editText.setFilters(new InputFilter[]{createAlphanumericFilter(),
                    new InputFilter.LengthFilter(maxLength)
            });
        }
    }
   
}
