/*
 * Full-screen popup where side dish counts for a DishOrderCounter are edited in a list and saved
 * back. The caller must pass the counter through setDishSelection before the view is created,
 * because initView reads its group and counts to build the SideDishAdapter. Tapping the toolbar
 * text button copies the adapter's counts into that same counter, hands it to the listener, sends
 * a statistics event, logs the counts and closes the popup. The back icon closes the popup without
 * writing anything back.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.data.DishOrderCounter;
import com.sankuai.erp.waiter.metrics.MetricsPopupWindowFragment;
import com.sankuai.erp.waiter.statistics.PageCodes;

/**
 * desc: 配菜选择界面.
 */


public class SideDishFragment extends MetricsPopupWindowFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = SideDishFragment.class.getSimpleName();
    /**
     * Context stored in onAttach; in this class it is used only for the list's layout manager,
     * while the adapter gets getContext().
     */
    private Context context;
    /**
     * Created in initView and null before that, which is why onClick checks it before reading
     * counts.
     */
    private SideDishAdapter adapter;
    @BindView(R.id.rl_toolbar)
    public RelativeLayout mRelativeLayoutToolBar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView mIvToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    public TextView mTvToolbarTitle;
    @BindView(R.id.iv_toolbar_right)
    public ImageView mIvToolbarRight;
    @BindView(R.id.iv_toolbar_right_text)
    public TextView mTvToolbarRight;
    @BindView(R.id.rv_side_dish_list)
    public RecyclerView mRvSideDishList;


    /**
     * Optional: when it is null, saving still updates dishSelection and closes the popup.
     */
    private OnSelectionFinishedListener listener;


    /**
     * Object shared with the caller: saving replaces its counts in place, so the caller's own
     * reference sees the new values.
     */
    private DishOrderCounter dishSelection;


    public SideDishFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "33878d451fa8841403d71ae588f9b9d7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33878d451fa8841403d71ae588f9b9d7", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "07bfb15dd7effd4185ff2a19f45438b0", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "07bfb15dd7effd4185ff2a19f45438b0", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onInitWindowParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1901fc20d57a5bba387b9d6b7d51799", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1901fc20d57a5bba387b9d6b7d51799", new Class[0], Void.TYPE);
            return;
        }
        // Slides in with the input-method animation, anchored at the top, with width and height
        // ratios of 1 so it covers the whole window.
        setAnimationStyle(android.R.style.Animation_InputMethod).
                setGravity(Gravity.TOP).
                setWidthRatio(1f).
                setHeightRatio(1f);
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{container, inflater, bundle}, this, changeQuickRedirect, false, "79a5aad03a7bc40c623ad86cd42f95be", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container, inflater, bundle}, this, changeQuickRedirect, false, "79a5aad03a7bc40c623ad86cd42f95be", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class);
        }

        View view = inflater.inflate(R.layout.w_fragment_side_dish_list, container, false);
        // Binding here, before onViewCreated, ensures initView finds the @BindView fields already
        // filled.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "6ca063260cf30cdf7f69214ad9e58c28", new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "6ca063260cf30cdf7f69214ad9e58c28", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        initView();
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7771442c231545a7f7fb5f71b513dd48", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7771442c231545a7f7fb5f71b513dd48", new Class[0], Void.TYPE);
            return;
        }
        //标题栏隐藏右侧的按钮;
        mIvToolbarRight.setVisibility(View.GONE);
        mTvToolbarTitle.setText(R.string.w_side_dish_fragment_title);
        // The text button stands in for the hidden icon and is the save action handled in onClick.
        mTvToolbarRight.setVisibility(View.VISIBLE);
        mTvToolbarRight.setText(R.string.w_side_dish_fragment_right_button_text);

        mIvToolbarBack.setOnClickListener(this);
        mTvToolbarRight.setOnClickListener(this);

        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it can skip a full relayout.
        mRvSideDishList.setLayoutManager(new LinearLayoutManager(context));
        mRvSideDishList.setHasFixedSize(true);
        // Requires dishSelection to be set by now; the adapter starts from its group and current
        // counts.
        adapter = new SideDishAdapter(getContext(), dishSelection.getGroup(), dishSelection.getCounts());
        mRvSideDishList.setAdapter(adapter);
    }

    public void setDishSelection(DishOrderCounter dishSelection) {
        this.dishSelection = dishSelection;
    }

    public void setListener(OnSelectionFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "af631ad24dff3c68d974ee14a3c6ea94", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "af631ad24dff3c68d974ee14a3c6ea94", new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            // Back discards edits: the adapter's counts are never copied, so dishSelection keeps
            // its earlier values.
            case R.id.iv_toolbar_back:
                dismissPopup();
                break;
            case R.id.iv_toolbar_right_text:
                // Counts are written before the listener runs so that the listener receives the
                // edited values.
                if (adapter != null) {
                    this.dishSelection.setCounts(adapter.getCounts());
                }
                if (listener != null) {
                    listener.onSelectionFinished(dishSelection);
                }

                //配菜维测
                StatisticsUtil.sendMgeEvent(PageCodes.orderMenusPageCode, "b_click_save_dish", "click");


                // The log shows the counts as they stand after saving.
                ErpLog.trace(TAG, "on side dish select finished\n" + dishSelection.getCounts());
                dismissPopup();
                break;


            default:
                break;
        }
    }

    public interface OnSelectionFinishedListener {
        void onSelectionFinished(DishOrderCounter dishSelection);
    }
}
