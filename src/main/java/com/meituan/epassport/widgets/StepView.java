/*
 * Draws a horizontal row of numbered steps whose count and titles come from a StepAdapter, marking
 * steps before the current position as passed and the step at it as current. setAdapter swaps the
 * observed adapter and rebuilds the child views; the adapter's notifyChanged also triggers a full
 * rebuild through the shared observer. Each child view is wrapped in a StepTag that holds its
 * subviews, and updateStepStates restyles every tag from stepPosition. Because of this,
 * setStepPosition can be called either before or after an adapter is set.
 */
package com.meituan.epassport.widgets;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.R;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.utils.ColorStateUtils;

import java.util.ArrayList;
import java.util.List;

public class StepView extends LinearLayout {

    /**
     * Zero-based index of the current step, with no range check: a value past the last step marks
     * every step as passed, and a negative value marks none.
     */
    private int stepPosition;

    private StepAdapter adapter;
    private StepView.AdapterObserver observer;

    private LayoutInflater inflater;

    /**
     * Holds one tag per child view, in child order; it is null until the first setAdapter call.
     */
    private ArrayList<StepView.StepTag> stepTags;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        setBackgroundColor(ContextCompat.getColor(getContext(), ThemeConfig.INSTANCE.getThemeColor()));
    }


    public void setStepPosition(int stepPosition) {
        this.stepPosition = stepPosition;
        updateStepStates();
    }

    public void setAdapter(StepView.StepAdapter adapter) {

        // The old adapter is detached first so that its later notifyChanged calls no longer
        // rebuild this view; a single observer instance is reused across adapters.
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterObserver(observer);
        }

        this.adapter = adapter;
        // A fresh list is created even for a null adapter, which leaves the view empty once
        // buildSteps clears its children.
        stepTags = new ArrayList<>();
        if (adapter != null) {
            if (observer == null) {
                observer = new AdapterObserver();
            }
            adapter.registerObserver(observer);
        }

        buildSteps();
    }

    public List<StepView.StepTag> getStepTags() {
        return this.stepTags;
    }


    private void buildSteps() {
        clearSteps();
        if (adapter == null) {
            return;
        }

        int count = adapter.getCount();

        for (int i = 0; i < count; i++) {
            View itemView = adapter.createView(inflater, this);
            StepView.StepTag stepTag = new StepView.StepTag(itemView);
            stepTags.add(stepTag);
            // Zero width with weight 1 gives every step an equal share of the row's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.gravity = Gravity.CENTER_VERTICAL;
            addView(itemView, params);
        }
        updateStepStates();
    }

    private void clearSteps() {
        stepTags.clear();
        removeAllViews();
    }

    private void updateStepStates() {
        // Returns early when no steps exist, which is the case before any adapter is set.
        if (stepTags == null || stepTags.size() <= 0 || adapter == null) {
            return;
        }

        int count = stepTags.size();
        // Example with stepPosition 1 and three steps: step 0 is selected and activated with an
        // empty circle, step 1 is selected only and shows 2, and step 2 is neither and shows 3.
        for (int i = 0; i < count; i++) {
            StepView.StepTag stepTag = stepTags.get(i);
            if (i < stepPosition) {//已经通过的步骤
                stepTag.root.setSelected(true);
                stepTag.root.setActivated(true);
                stepTag.circleText.setText("");
            } else if (i > stepPosition) {
                stepTag.root.setSelected(false);//没有通过的步骤
                stepTag.root.setActivated(false);
                stepTag.circleText.setText(String.valueOf((i + 1)));
            } else {
                stepTag.root.setSelected(true);
                stepTag.root.setActivated(false);
                stepTag.circleText.setText(String.valueOf((i + 1)));
            }

            stepTag.titleText.setText(adapter.getTitle(i));

            // The outer connector lines are hidden on the first and last steps, so a single step
            // hides both.
            if (i == 0) {
                stepTag.leftLine.setVisibility(View.INVISIBLE);
            }

            if (i == count - 1) {
                stepTag.rightLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static class StepTag {
        public LinearLayout centerPart;
        public TextView titleText;
        public View leftLine;
        public TextView circleText;
        public View rightLine;

        public View root;

        /**
         * The item view must contain the center_part, title_text, circle_text, left_line and
         * right_line ids, and any custom createView has to keep them.
         */
        public StepTag(View view) {
            this.root = view;
            centerPart = (LinearLayout) view.findViewById(R.id.center_part);
            titleText = (TextView) view.findViewById(R.id.title_text);
            leftLine = view.findViewById(R.id.left_line);
            circleText = (TextView) view.findViewById(R.id.circle_text);
            rightLine = view.findViewById(R.id.right_line);

            circleText.setTextColor(ColorStateUtils.createColorStateList(
                    ContextCompat.getColor(root.getContext(), R.color.biz_normal_step_bg),
                    ContextCompat.getColor(root.getContext(), R.color.biz_normal_step_bg),
                    ContextCompat.getColor(root.getContext(), ThemeConfig.INSTANCE.getThemeColor())
            ));
        }
    }

    /**
     * Rebuilds all step views on any data change, so new counts and titles take effect.
     */
    private class AdapterObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            buildSteps();
        }
    }

    public static abstract class StepAdapter {
        private final DataSetObservable dataObservable = new DataSetObservable();

        public void registerObserver(DataSetObserver observer) {
            dataObservable.registerObserver(observer);
        }

        public void unregisterObserver(DataSetObserver observer) {
            dataObservable.unregisterObserver(observer);
        }

        public void notifyChanged() {
            dataObservable.notifyChanged();
        }

        public abstract int getCount();

        public abstract String getTitle(int index);

        /**
         * Inflated without attaching, because buildSteps adds each view itself with its own layout
         * params.
         */
        public View createView(LayoutInflater inflater, ViewGroup parent) {
            return inflater.inflate(R.layout.biz_step_tag_item, parent, false);
        }
    }

}
