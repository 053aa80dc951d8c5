/*
 * A configurable numeric payment-entry panel. A Builder, which is itself the Params object,
 * collects texts, resource ids, visibility flags, the initial amount in cents, quick-pick prices,
 * an oddment and an InputListener; the constructor inflates the layout, applies those params to
 * the views and seeds a PriceInputHandler with the initial amount. Keypad keys, quick-pick prices
 * and the close button all feed that handler, which receives this layout on every call. Results
 * leave through the PayCallback (notifyCommit, notifyKey, setSelection) and through the listener,
 * and refresh() re-applies the stored params and clears any input typed so far.
 */
package sankuai.erp.actions.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.platform.util.MoneyUtils;

import core.utils.NumberUtils;
import core.utils.StringUtils;

import java.util.List;

import sankuai.erp.actions.R;

/**
 * The only constructor takes a Builder rather than the usual Context and AttributeSet pair, so
 * this view cannot be inflated from XML; the annotation silences lint's warning about that.
 */
@SuppressLint("ViewConstructor")
public class PayNumberInputLayout extends LinearLayout {

    /**
     * Hidden on every setParams call; when clicked it tells the controller to clear the amount.
     */
    private View closeButton;

    private View upperPanel;
    private View preTitleContainer;
    private View postTitleContainer;
    private View resultContainer;

    private TextView preTitle;
    private TextView postTitle;

    private TextView resultTitle;
    private TextView resultSubTitle;

    private TextView postPrice;
    private TextView prePrice;
    private TextView resultPrice;
    private LinearLayout autoOddmentLayout;
    private TextView autoOddmentTitle;
    private TextView autoOddmentPrice;

    private ViewGroup keyboard;
    private ViewGroup keyboardCommands;
    private TextView hideButton;
    private TextView commitButton;

    private PriceArrayFlowLayout guessPriceArray;

    /**
     * Set to the Builder inside the constructor, so it is non-null once construction ends;
     * refresh() still guards against null.
     */
    private Params params = null;

    /**
     * One handler is shared by every key view; the controller holds the amount being typed and
     * whether input is enabled.
     */
    private KeyClickHandler clickHandler = new KeyClickHandler();
    private PriceInputHandler controller = new PriceInputHandler();
    private PayCallback callback = null;

    /**
     * The sentinel makes the first setSelection with any other type count as a change, so the
     * callback and the listener fire.
     */
    private int selectedType = Integer.MIN_VALUE;
    private String selectedLabel = null;

    /**
     * Order matters: initViews must run first because setParams and initFromBuilder touch the
     * inflated views, and setParams sets the controller's enabled state before the initial amount
     * is loaded.
     */
    public PayNumberInputLayout(Builder builder) {
        super(builder.context);
        initViews(getContext());
        setParams(builder);
        initFromBuilder(builder);
        controller.setAmountCents(this, builder.initPrice);
        setGuessPriceArray(builder.guessPrices);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.onClear(PayNumberInputLayout.this);
            }
        });
    }

    /**
     * Acts only when the listener is a RealCashStrategy. Thresholds are set before onValueChanged
     * so the strategy sees the new values, and the text and oddment are stored in params so a
     * later refresh() shows them again.
     */
    public final void setAutoOddmentPriceReceivable(int before, int odd) {
        if (params.listener instanceof PayInputStrategies.RealCashStrategy) {
            ((PayInputStrategies.RealCashStrategy) params.listener).setThresholds(before, odd);
            params.listener.onValueChanged(selectedType, PayNumberInputLayout.this);
            params.prePriceText = NumberUtils.formatPlain(before);
            params.oddment = odd;
            updateAutoOddment(params.oddment);
            setTextOrResource(prePrice, params.prePriceText, 0);
        }
    }

    /**
     * Writes only to the view, not to params, so the next refresh() or setParams restores
     * params.prePriceText; a null argument hides the view.
     */
    public final void setPrePriceText(String prePriceText) {
        setTextOrResource(prePrice, prePriceText, 0);
    }

    public final void setPostPriceText(String postPriceText) {
        setTextOrResource(postPrice, postPriceText, 0);
    }

    public final void setPostTitleText(String postTitleText) {
        setTextOrResource(postTitle, postTitleText, 0);
    }

    /**
     * With a null text the resource id is used, and an id of 0 hides the title.
     */
    public final void setPostTitleTextId(int resId) {
        setTextOrResource(postTitle, null, resId);
    }

    public final void setAutoOddmentVisibleOrGone(boolean visible) {
        setVisible(autoOddmentLayout, visible);
    }

    /**
     * Unlike the setters above, this never changes the view's visibility.
     */
    public final void setResultPriceTextView(CharSequence text) {
        resultPrice.setText(text);
    }

    /**
     * Only stored; the amount shown changes at the next refresh().
     */
    public void setInitPrice(int price) {
        if (params != null) {
            params.initPrice = price;
        }
    }

    /**
     * A non-null text wins over its resource id in each pair. The close button is hidden on every
     * call, whatever the flags say, and the keyboard state and oddment row follow the params each
     * time.
     */
    public final void setParams(Params params) {
        this.params = params;
        setVisible(closeButton, false);
        setVisible(upperPanel, this.params.upperPanelVisible);
        setVisible(preTitleContainer, this.params.preTitleContainerVisible);
        setVisible(preTitle, this.params.preTitleVisible);
        setVisible(postTitleContainer, this.params.postTitleContainerVisible);
        setVisible(postTitle, this.params.postTitleVisible);
        setVisible(resultContainer, this.params.resultContainerVisible);
        setVisible(resultSubTitle, this.params.resultSubTitleVisible);
        setTextOrResource(preTitle, params.preTitleText, params.preTitleRes);
        setTextOrResource(prePrice, params.prePriceText, 0);
        setTextOrResource(postPrice, params.postPriceText, 0);
        setTextOrResource(resultSubTitle, params.resultSubTitleText, params.resultSubTitleRes);
        setTextOrResource(resultTitle, params.resultTitleText, params.resultTitleRes);
        setTextOrResource(postTitle, params.postTitleText, params.postTitleRes);
        if (this.params.inputEnabled) {
            enableKeyboard();
        }else {
            disableKeyboard();
        }
        updateAutoOddment(params.oddment);
    }

    /**
     * Zero hides the row. A positive value shows the round-down title with a minus sign; a
     * negative one shows the round-up title with a plus sign. For example, -50 gives "+" followed
     * by the yuan string for 50 cents.
     */
    private void updateAutoOddment(int oddment) {
        setVisible(autoOddmentLayout, oddment != 0);
        if (oddment != 0) {
            if (oddment > 0) {
                autoOddmentTitle.setText("自动抹零");
            } else {
                autoOddmentTitle.setText("自动取整");
            }
            autoOddmentPrice.setText(String.format((oddment > 0 ? "-%s" : "+%s"), MoneyUtils.integerCentsToYuanString(Math.abs(oddment))));
        }
    }

    /**
     * requestClear runs before setAmountCents, so whatever was typed is dropped and the stored
     * initPrice is shown again.
     */
    public void refresh() {
        if (params == null) {
            return;
        }
        setParams(params);
        controller.requestClear();
        controller.setAmountCents(this, params.initPrice);
        setGuessPriceArray(params.guessPrices);
    }

    /**
     * inflate attaches the layout to this view, so findViewById searches the new children.
     */
    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.inner_inputnumber_layout, this);

        closeButton = findViewById(R.id.close_btn);

        upperPanel = findViewById(R.id.upper_panel);
        preTitleContainer = findViewById(R.id.pretitle_container);
        postTitleContainer = findViewById(R.id.posttitle_container);
        resultContainer = findViewById(R.id.result_container);

        preTitle = (TextView) findViewById(R.id.pretitle);
        postTitle = (TextView) findViewById(R.id.posttitle);
        resultTitle = (TextView) findViewById(R.id.result_title);
        resultSubTitle = (TextView) findViewById(R.id.result_sub_title);
        postPrice = (TextView) findViewById(R.id.post_price);
        prePrice = (TextView) findViewById(R.id.pre_price);
        resultPrice = (TextView) findViewById(R.id.result_price);
        autoOddmentLayout = (LinearLayout) findViewById(R.id.auto_oddment);
        autoOddmentTitle = (TextView) findViewById(R.id.auto_oddment_title);
        autoOddmentPrice = (TextView) findViewById(R.id.auto_oddment_price);
        keyboard = (ViewGroup) findViewById(R.id.keyboard);
        keyboardCommands = (ViewGroup) findViewById(R.id.keyboard_commands);

        guessPriceArray = (PriceArrayFlowLayout) findViewById(R.id.price_guess);
        Drawable bg = new DividerDrawable(Color.WHITE,
                getContext().getResources().getColor(R.color.platform_bg_divider));
        guessPriceArray.setBackground(bg);
        // A tapped quick price replaces the amount with its text through the controller.
        guessPriceArray.setOnQuickNumClickListener(
                new PriceArrayFlowLayout.OnQuickNumClickListener() {
                    @Override
                    public void onQuickNumClick(String text) {
                        controller.setAmountText(text, PayNumberInputLayout.this);
                    }
                });
    }

    /**
     * Every direct child of both groups gets the shared key handler. The commit and hide buttons
     * are found by id among the command children, so that group must contain them whenever a
     * custom text is set or setCommitViewEnable is called. An empty or null text keeps the
     * layout's own label.
     */
    private void initFromBuilder(Builder builder) {
        for (int i = keyboard.getChildCount() - 1; i >= 0; i--) {
            keyboard.getChildAt(i).setOnClickListener(clickHandler);
        }

        for (int i = keyboardCommands.getChildCount() - 1; i >= 0; i--) {
            View view = keyboardCommands.getChildAt(i);
            view.setOnClickListener(clickHandler);
            if (view.getId() == R.id.commit) {
                commitButton = (TextView) view;
            }
            if (view.getId() == R.id.hide) {
                hideButton = (TextView) view;
            }
        }

        CharSequence commitText = builder.commitText;
        CharSequence hideText = builder.hideText;

        if (!StringUtils.isEmpty(hideText)) {
            hideButton.setText(hideText);
        }
        if (!StringUtils.isEmpty(commitText)) {
            commitButton.setText(commitText);
        }

    }

    /**
     * An empty but non-null text still makes the view visible; only a null text together with
     * resId 0 hides it.
     */
    private void setTextOrResource(TextView textView, CharSequence text, int resId) {
        if (text != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else if (resId != 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(resId);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void setVisible(View view, boolean value) {
        if (value) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** Keyboard keys carry their key character as the first char of the view tag. */
    private class KeyClickHandler implements View.OnClickListener {

        /**
         * The tag must be a String, because any other type fails the cast. Null or empty tags are
         * ignored; otherwise the first character's code is sent, so a tag of "7" sends 55.
         */
        @Override
        public void onClick(View view) {
            String tag = (String) view.getTag();
            if (!TextUtils.isEmpty(tag)) {
                char key = tag.charAt(0);
                controller.onKeyPressed((int) key, PayNumberInputLayout.this);
            }
        }
    }

    public final Params getParams() {
        return this.params;
    }

    public final void setGuessPriceArray(List<String> strings) {
        guessPriceArray.setArray(strings);
    }

    /**
     * The commit button is enabled only if the caller asks for it and the listener allows the
     * current selection type; with no listener, the caller's flag alone decides.
     */
    public final void setCommitViewEnable(boolean enable) {
        commitButton.setEnabled(enable && checkAllowed(this.selectedType));
    }

    public final void enableKeyboard() {
        controller.setEnabled(true);
    }

    public final void disableKeyboard() {
        controller.setEnabled(false);
    }

    private boolean checkAllowed(int selectedType) {
        return params.listener != null ? params.listener.isAllowed(selectedType) : true;
    }

    /**
     * Each notify method does nothing when no callback is set.
     */
    public final void notifyCommit() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public final void notifyKey(int keyId) {
        if (callback != null) {
            // Reports the key id together with the controller's current text.
            callback.onFailure(keyId, controller.getText());
        }
    }

    public PayCallback getCallback() {
        return callback;
    }

    /**
     * Fires only when the type or label actually changes; labels are compared with
     * equalsOrBothEmpty. The callback's onError receives the new type and label, and then the
     * listener re-evaluates with the new type.
     */
    public final void setSelection(int type, String label) {
        if (selectedType != type || !StringUtils.equalsOrBothEmpty(selectedLabel, label)) {
            selectedType = type;
            selectedLabel = label;
            if (callback != null) {
                callback.onError(type, selectedLabel);
            }
            if (params.listener != null) {
                params.listener.onValueChanged(selectedType, this);
            }
        }
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * Always returns true, so touches on the panel are consumed here and never passed up to the
     * parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Because the Builder is the Params object the layout keeps, setters called after build()
     * still change the layout's params, and those changes appear at the next refresh().
     */
    public static class Builder extends Params {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * onBuild runs at once, so setters called before setListener can be overwritten by the
         * listener, and setters called after it override the listener.
         */
        public Builder setListener(InputListener listener) {
            this.listener = listener;
            if (listener != null) {
                listener.onBuild(this);
            }
            return this;
        }

        @Deprecated
        public Builder setCloseVisible(boolean visible) {
            this.closeVisible = visible;
            return this;
        }

        public Builder setInputEnabled(boolean enabled) {
            this.inputEnabled = enabled;
            return this;
        }

        public PayNumberInputLayout build() {
            return new PayNumberInputLayout(this);
        }

        public Builder setInitPrice(int price) {
            this.initPrice = price;
            return this;
        }

        public Builder setGuessPrices(List<String> strings) {
            this.guessPrices = strings;
            return this;
        }

        public Builder setCommitText(CharSequence s) {
            this.commitText = s;
            return this;
        }

        /**
         * The string is resolved right away with the builder's context; setHideTextRes works the
         * same way.
         */
        public Builder setCommitTextRes(int resId) {
            this.commitText = context.getString(resId);
            return this;
        }

        public Builder setHideTextRes(int resId) {
            this.hideText = context.getString(resId);
            return this;
        }

        public Builder setHideText(CharSequence s) {
            this.hideText = s;
            return this;
        }

        /**
         * Despite its name, this controls the whole result container, not just the title view.
         */
        public Builder setResultTitleVisibleFlag(boolean visible) {
            this.resultContainerVisible = visible;
            return this;
        }

        public Builder setResultTitle(CharSequence s) {
            this.resultTitleText = s;
            return this;
        }

        public Builder setResultSubTitle(CharSequence s) {
            this.resultSubTitleText = s;
            return this;
        }

        public Builder setResultSubTitleRes(int resId) {
            this.resultSubTitleRes = resId;
            return this;
        }

        public Builder setPreTitleContainerVisible(boolean visible) {
            this.preTitleContainerVisible = visible;
            return this;
        }

        public Builder setResultTitleRes(int resId) {
            this.resultTitleRes = resId;
            return this;
        }

        public Builder setPreTitle(CharSequence s) {
            this.preTitleText = s;
            return this;
        }

        public Builder setPostTitleContainerVisible(boolean visible) {
            this.postTitleContainerVisible = visible;
            return this;
        }

        public Builder setPrePrice(CharSequence s) {
            this.prePriceText = s;
            return this;
        }

        public Builder setResultSubTitleVisible(boolean visible) {
            this.resultSubTitleVisible = visible;
            return this;
        }

        public Builder setPreTitleRes(int resId) {
            this.preTitleRes = resId;
            return this;
        }

        public Builder setPostPrice(CharSequence s) {
            this.postPriceText = s;
            return this;
        }

        public Builder setPostTitleVisible(boolean visible) {
            this.postTitleVisible = visible;
            return this;
        }

        public Builder setPostTitleRes(int resId) {
            this.postTitleRes = resId;
            return this;
        }

        public Builder setPostTitle(CharSequence s) {
            this.postTitleText = s;
            return this;
        }

        public Builder setPreTitleVisible(boolean visible) {
            this.preTitleVisible = visible;
            return this;
        }

        public Builder setAutoOddment(int oddment) {
            this.oddment = oddment;
            return this;
        }

        public Builder setUpperPanelVisible(boolean visible) {
            this.upperPanelVisible = visible;
            return this;
        }
    }

    /**
     * Subclasses must implement onBuild. By default value changes are ignored and every selection
     * type is allowed.
     */
    public abstract static class InputListener {
        public abstract void onBuild(Builder builder);

        public void onValueChanged(int type, PayNumberInputLayout input) {
        }

        public boolean isAllowed(int type) {
            return true;
        }
    }

    /**
     * Each text field takes precedence over its matching resource id, and an id of 0 means none.
     * initPrice is in cents and is passed to the controller as such. The sign of oddment picks
     * round-down (positive) or round-up (negative), and 0 hides that row.
     */
    public static class Params {
        protected CharSequence commitText;
        protected CharSequence hideText;

        protected CharSequence preTitleText;
        protected CharSequence prePriceText;
        protected CharSequence postTitleText;
        protected CharSequence postPriceText;
        protected CharSequence resultSubTitleText;
        protected CharSequence resultTitleText;

        protected int preTitleRes;
        protected int postTitleRes;
        protected int resultSubTitleRes;
        protected int resultTitleRes;

        protected boolean closeVisible = false;
        protected boolean upperPanelVisible = true;
        protected boolean preTitleContainerVisible = true;
        protected boolean postTitleContainerVisible = true;
        protected boolean resultContainerVisible = true;
        protected boolean preTitleVisible = true;
        protected boolean postTitleVisible = true;
        protected boolean resultSubTitleVisible = false;
        protected boolean inputEnabled = true;
        protected boolean autoOddmentEnabled = false;

        protected List<String> guessPrices;

        protected InputListener listener;

        protected int initPrice = 0;

        protected int oddment;
    }

}
