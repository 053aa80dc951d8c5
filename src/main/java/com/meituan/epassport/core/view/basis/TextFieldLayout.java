/*
 * Keeps a confirm button disabled until every visible text field inside this layout has text.
 * After inflation it turns vertical, gathers EditTexts from its own children down to three levels,
 * and takes a Button among its direct children. If a button was found, it disables it and attaches
 * a watcher to each field. Each watcher rechecks all collected fields on every edit, counting only
 * those currently shown.
 */
package com.meituan.epassport.core.view.basis;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.epassport.core.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TextFieldLayout extends LinearLayout {
    /**
     * Levels searched, counting this layout's children as level 1; views inside a ViewGroup at
     * level 3 are not visited.
     */
    private static final int MAX_DEPTH = 3;
    private List<EditText> editTexts = new ArrayList<>();
    private Button confirmButton;

    public TextFieldLayout(Context context) {
        super(context);
    }

    public TextFieldLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextFieldLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextFieldLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupLayout();
        styleConfirmButton();
    }

    private void setupLayout() {
        setOrientation(VERTICAL);
        // Fields are collected before the button search so watchEditTexts has the full list.
        collectEditTexts(this, 1);
        findConfirmButton(this);
        if (confirmButton != null) {
            watchEditTexts();
        }
    }

    private void styleConfirmButton() {
        ViewUtils.applyThemeBackgroundResource(confirmButton);
    }

    private void collectEditTexts(ViewGroup viewGroup, int depth) {
        if (depth > MAX_DEPTH)
            return;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof EditText) {
                editTexts.add((EditText) view);
            }
            if (view instanceof ViewGroup) {
                collectEditTexts((ViewGroup) view, depth + 1);
            }
        }
    }

    /**
     * Only direct children are checked, and the last Button in child order wins.
     */
    private void findConfirmButton(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof Button) {
                confirmButton = (Button) view;
            }
        }
    }

    private void watchEditTexts() {
        // Starts disabled because nothing has been typed yet.
        confirmButton.setEnabled(false);
        if (!editTexts.isEmpty()) {
            for (EditText editText : editTexts) {
                // Each field gets its own watcher, but all share the same list, so an edit in any
                // field rechecks them all.
                editText.addTextChangedListener(new InputWatcher(editTexts));
            }
        }
    }

    private class InputWatcher implements TextWatcher {
        private List<EditText> watchedEditTexts;

        InputWatcher(List<EditText> editTexts) {
            this.watchedEditTexts = editTexts;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (watchedEditTexts == null || watchedEditTexts.isEmpty()) {
                return;
            }
            // Hidden fields are skipped, so a field that is not shown cannot keep the button
            // disabled.
            List<EditText> shownWatchedEditTexts = new ArrayList<>();
            for (EditText editText : watchedEditTexts) {
                if (editText.isShown()) {
                    shownWatchedEditTexts.add(editText);
                }
            }
            int matchedEditTextsCount = 0;
            for (EditText editText : shownWatchedEditTexts) {
                if (!TextUtils.isEmpty(editText.getText())) {
                    matchedEditTextsCount++;
                }
            }
            // Enabling needs at least one shown field with all shown fields filled; disabling
            // needs a shown field that is empty. With no shown fields both tests fail and the
            // button keeps its state. Example: three fields with one hidden and two filled gives 2
            // == 2, so the button is enabled.
            if (confirmButton != null && matchedEditTextsCount != 0
                    && matchedEditTextsCount == shownWatchedEditTexts.size()) {
                confirmButton.setEnabled(true);
            }
            if (confirmButton != null && matchedEditTextsCount < shownWatchedEditTexts.size()) {
                confirmButton.setEnabled(false);
            }
        }
    }
}
