/*
 * Shows a payment record (pay type, time and merchant order number) fetched from the server and
 * has the user type four digits of that merchant order number to pass verification. onViewCreated
 * binds the views and then calls loadPrompt; a successful response fills the content, and a
 * failure hides it and hands the error to the base class. When all four slots are filled, the
 * input's completion listener schedules submitTradeNumber. The refresh control calls loadPrompt
 * again for a new record, and verify's result is passed on to the shared callback. The base error
 * handler decides whether the typed digits are cleared.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.model.behavior.BehaviorManager;
import com.meituan.android.yoda.plugins.YodaPlugins;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ViewUtils;
import com.meituan.android.yoda.util.YodaUtils;
import com.meituan.android.yoda.widget.drawable.SpinnerDrawable;
import com.meituan.android.yoda.widget.view.BaseTextView;
import com.meituan.android.yoda.widget.view.ImageTextView;
import com.meituan.android.yoda.widget.view.TextInputView;

import java.util.HashMap;
import java.util.Map;

public class MerchantTradeNumber extends BaseFragment {

    private ImageTextView titleView;
    private View refreshGroup;
    private TextView refreshText;

    /**
     * Made visible only by a successful prompt load; the error paths hide it again along with the
     * keyboard.
     */
    private View contentGroup;

    private TextView dateText;
    private TextView numberText;
    private TextInputView tradeNumberInput;

    private BaseTextView findHowLink;
    private TextView findHowTip;

    @Override
    protected int getLayoutId() {
        // The layout is inflated directly in onCreateView, so no base layout id is supplied here.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_merchanttradenumber, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before loadPrompt, because its callbacks write straight into these
        // fields.
        initViews(view);
        loadPrompt();

        // 切换验证方式
        initChooseOtherType(view, R.id.yoda_merchantTradeNumber_choose_other_type, "", this::hideKeyboard);
    }

    @Override
    void releaseViews() {
    }

    /**
     * Given to the choose-other-type control as its action, so the keyboard of the digit input can
     * be dismissed from there.
     */
    final void hideKeyboard() {
        ViewUtils.hideKeyboard(tradeNumberInput);
    }

    private void initViews(View view) {
        titleView = (ImageTextView) view.findViewById(R.id.yoda_merchantTradeNumber_title);

        // 刷新
        refreshGroup = view.findViewById(R.id.yoda_merchantTradeNumber_refresh_viewGroup);
        refreshGroup.setOnClickListener(this::onRefreshClick);
        refreshText = (TextView) view.findViewById(R.id.yoda_merchantTradeNumber_refresh_textView);
        // These are raw pixel values, not dp or sp, so they look different at each screen density.
        refreshText.setPadding(10, 10, 10, 10);
        refreshText.setTextSize(12);
        // With the default theme the refresh text keeps its layout colour; any other theme tints
        // it with the configured primary colour.
        if (!UiConfigManager.getConfig().isDefaultTheme()) {
            refreshText.setTextColor(UiConfigManager.getConfig().getPrimaryColor());
        }

        ImageView imgView = (ImageView) view.findViewById(R.id.yoda_merchantTradeNumber_refresh_img);
        imgView.setBackground(new SpinnerDrawable().setColor(UiConfigManager.getConfig().getPrimaryColor()));


        // content
        contentGroup = view.findViewById(R.id.yoda_merchantTradeNumber_content_viewGroup);

        // 日期 & 单号
        dateText = (TextView) view.findViewById(R.id.yoda_merchantTradeNumber_date);
        numberText = (TextView) view.findViewById(R.id.yoda_merchantTradeNumber_number);

        // 如何查找
        findHowLink = (BaseTextView) view.findViewById(R.id.yoda_merchantTradeNumber_findHow);
        setBid(findHowLink, "b_x17z9t6v");
        findHowLink.setTextColor(UiConfigManager.getConfig().getPrimaryColor());

        // 交易单号输入框
        tradeNumberInput = (TextInputView) view.findViewById(R.id.yoda_merchantTradeNumber_textInputView);
        // Four numeric slots, each 38x45 dp with 15 dp spacing. Filling the last slot hides the
        // keyboard and calls scheduleFocus, and each change of input goes to fillInput.
        tradeNumberInput.setSlotHeight(YodaUtils.dpToPx(45))
                .setSlotWidth(YodaUtils.dpToPx(38))
                .setStrokeWidth(YodaUtils.dpToPx(0.5f))
                .setCornerRadius(YodaUtils.dpToPx(1))
                .setStrokeColor(Color.parseColor("#DCDCDC"))
                .setFillColor(Color.WHITE)
                .setTextSize(YodaUtils.spToPx(25))
                .setSlotSpacing(YodaUtils.dpToPx(15))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setHideKeyboardOnComplete(true)
                .setSlotCount(4)
                .setCompleteListener(this::scheduleFocus)
                .setInputListener(this::fillInput);

        // 如何查找提示
        findHowTip = (TextView) view.findViewById(R.id.yoda_merchantTradeNumber_findHow_tip);
    }

    /**
     * Fetches a whole new prompt, so the date, number and remaining-refresh label are all replaced
     * by the server's new answer.
     */
    void onRefreshClick(View view) {
        loadPrompt();
    }

    // 输入完成后延迟提交
    void scheduleFocus(Boolean shouldClear) {
        // Only a true flag from the input's completion listener triggers submission, which runs 66
        // ms later on the posted queue.
        if (shouldClear) {
            postDelayed(this::submitTradeNumber, 66L);
        }
    }

    final void fillInput(String input) {
        // Records each input change against the input view for behaviour tracking.
        BehaviorManager.recordViewEvent(tradeNumberInput, input);
    }

    private void loadPrompt() {
        showProgress();
        // The progress shown just above is hidden on every path, whether the request succeeds or
        // fails.
        requestInfo(null, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult result) {
                hideProgress();
                // A null prompt means the result carried no usable prompt data, which sends
                // control to the error or toast branches below.
                Prompt prompt = parsePrompt(result, Map.class);
                if (prompt != null) {
                    // 拉取商户流水号接口拉取成功
                    contentGroup.setVisibility(View.VISIBLE);
                    // The pay type sets the title, tip and help link, then the date and number
                    // fill the labels. The number must be set before the refresh count so its font
                    // fitting runs on the final text.
                    bindPayType(prompt.paytype);
                    setPayDate(prompt.paydate);
                    setPayNo(prompt.payno);
                    updateRefreshCount(prompt.remaincount);
                    tradeNumberInput.focusWhenReady();
                } else if (result.status == 0 && result.error != null) {
                    hideContent();
                    handleError(requestCode, result.error, false);
                } else if (!isActivityFinishing()) {
                    YodaUtils.showToast(getActivity(), R.string.yoda_error_net);
                }
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                // A transport failure hides the progress and content, then lets the base class
                // handle the error.
                hideProgress();
                hideContent();
                contentGroup.setVisibility(View.INVISIBLE);
                handleError(requestCode, error, false);
            }
        });
    }

    private void hideContent() {
        contentGroup.setVisibility(View.GONE);
        ViewUtils.hideKeyboard(tradeNumberInput);
    }

    private void bindPayType(String payType) {
        // The literal is compared case-insensitively. Every other value, including null, takes the
        // WeChat branch, so there are only two layouts.
        if ("支付宝".equalsIgnoreCase(payType)) {
            titleView.setContent("请根据支付宝订单信息完成验证",
                    BitmapFactory.decodeResource(getResources(), R.drawable.yoda_icon_alipay), 3, 5);
            findHowTip.setText("步骤1:支付宝>我的>账单\n步骤2:根据支付时间找到账单记录>商户单号");
            findHowLink.setOnClickListener(this::openAlipayHelp);
        } else {
            titleView.setContent("请根据微信订单信息完成验证",
                    BitmapFactory.decodeResource(getResources(), R.drawable.yoda_icon_wechat), 3, 5);
            findHowTip.setText("步骤1:打开微信>我的>钱包>右上角图标>交易记录\n步骤2:根据支付时间找到交易记录>商户单号");
            findHowLink.setOnClickListener(this::openWechatHelp);
        }
    }

    void openAlipayHelp(View view) {
        // With no callback attached, tapping the help link does nothing. Otherwise the help page
        // URL is built from the plugin's base URL and passed under the key exactly as spelled.
        if (callback != null) {
            Bundle args = new Bundle();
            //流水号查找链接[支付宝]
            args.putString("wenview_url", YodaPlugins.getInstance().getBaseUrl() + "v2/app/orderIdExa?requestCode=j32f-42&payordertype=alipay&appType=4");
            callback.onStart(requestCode, 2147483644, args);
        }
    }

    void openWechatHelp(View view) {
        if (callback != null) {
            Bundle args = new Bundle();
            //流水号查找链接[微信]
            args.putString("wenview_url", YodaPlugins.getInstance().getBaseUrl() + "v2/app/orderIdExa?requestCode=j32f-42&payordertype=wechat&appType=4");
            callback.onStart(requestCode, 2147483644, args);
        }
    }

    private void setPayDate(String payDate) {
        // A null date still shows the label, followed by nothing.
        dateText.setText("支付时间：" + ((null != payDate) ? payDate : ""));
    }

    private void setPayNo(String payNo) {
        numberText.setText("商户单号：" + ((null != payNo) ? payNo : ""));
        // Fitting has to run after setText, because it measures the text currently held by the
        // view.
        fitPayNoText();
    }

    // 缩小字号直到商户单号在屏幕宽度内显示完整
    private void fitPayNoText() {
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Available width is the screen width minus 34 dp rounded up; e.g. 1080 px at density 3
        // leaves 1080 − 102 = 978 px.
        float containerWidth = dm.widthPixels - YodaUtils.dpToPxCeil(34);
        while (true) {
            // Shrinks the paint's text size by one pixel per pass until the measured label plus
            // number fits the available width.
            if (numberText.getPaint().measureText(numberText.getText().toString()) > containerWidth) {
                numberText.getPaint().setTextSize(numberText.getPaint().getTextSize() - 1);
            } else {
                break;
            }
        }
        // The date line copies the final size so both lines render at the same font size.
        dateText.getPaint().setTextSize(numberText.getPaint().getTextSize());
    }

    private void updateRefreshCount(int remainCount) {
        // For example 5 remaining shows the plain refresh label, 2 shows "剩余刷新2组", and 0 or a
        // negative count hides the control while keeping its space and also disables clicks.
        if (remainCount >= 3) {
            refreshText.setText("换一组");
            refreshGroup.setVisibility(View.VISIBLE);
            refreshGroup.setEnabled(true);
        } else if (remainCount > 0) {
            refreshText.setText("剩余刷新" + remainCount + "组");
            refreshGroup.setVisibility(View.VISIBLE);
            refreshGroup.setEnabled(true);
        } else {
            refreshGroup.setVisibility(View.INVISIBLE);
            refreshGroup.setEnabled(false);
        }
    }

    /**
     * Sends the four typed digits as payOrderId. Every verify callback hides the progress, and all
     * except cancel forward to the outer callback when one is set.
     */
    final void submitTradeNumber() {
        showProgress();
        HashMap<String, String> data = new HashMap<>();
        data.put("payOrderId", tradeNumberInput.getFullStr());
        verify(data, new DescriptionCallback() {
            @Override
            public void onNextMethod(String requestCode, int action, Bundle args) {
                hideProgress();
                if (callback != null) {
                    callback.onNextMethod(requestCode, action, args);
                }
            }

            @Override
            public void onStart(String requestCode, int action, Bundle args) {
                hideProgress();
                if (callback != null) {
                    callback.onStart(requestCode, action, args);
                }
            }

            @Override
            public void handleResponseCode(String requestCode, String description) {
                hideProgress();
                if (callback != null) {
                    callback.handleResponseCode(requestCode, description);
                }
            }

            @Override
            public void handleCancel(String requestCode) {
                hideProgress();
            }

            @Override
            public void handleError(String requestCode, Error error) {
                hideProgress();
                // Error code 121072 reloads a fresh prompt instead of going through the base error
                // handler.
                if (error != null && error.code == 121072) {
                    loadPrompt();
                } else {
                    // The true flag is passed on to the base handler; when it returns false, the
                    // typed digits are cleared so the user can type again.
                    if (!MerchantTradeNumber.this.handleError(requestCode, error, true)) {
                        tradeNumberInput.clear();
                    }
                }
            }
        });
    }

    @Override
    int getRequestCode() {
        return 97;
    }

    @Override
    String getFragmentId() {
        return "c_ju1938mx";
    }

    /**
     * Nothing is cleared here; input is cleared only on a failed verification in
     * submitTradeNumber.
     */
    @Override
    protected void onLoadingResult(boolean shoultClear) {
    }
}
