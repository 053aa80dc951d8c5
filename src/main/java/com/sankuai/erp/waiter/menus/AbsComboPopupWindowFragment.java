/*
 * Base for bottom popups that add a new combo dish or edit an already ordered one. A caller
 * injects the MenuModel through setDependencies and may set a listener. It then calls setDish for
 * a new combo or setComboItem for an existing one. setupViews wires the count widget and comment
 * row, inserts the subclass's content view and calls refreshView. That refresh loads title, count,
 * limit, price and comment, and hands counting over to CountChangeListener. Confirming either
 * saves the edited item or passes a new combo to ComboActionListener, and both paths dismiss.
 */
package com.sankuai.erp.waiter.menus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.platform.util.EventTracker;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.menus.views.DishCountRegulateLayout;
import com.sankuai.erp.waiter.menus.views.DishTitleLayout;
import com.sankuai.erp.waiter.menus.widget.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.menus.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.statistics.StatisticsConstants;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.utils.Logger;
import core.utils.NumberUtils;
import core.utils.TextUtil;
import core.utils.ViewPool;

public abstract class AbsComboPopupWindowFragment extends BaseMenuPopupWindowFragment
		implements MenuModelAware, NumberPeekLayout.OnNumberChangeListener {
	private static final Logger logger = new Logger(AbsComboPopupWindowFragment.class);
	@BindView
	DishCountRegulateLayout mDishCountRegulateLayout;
	@BindView
	MenuCommentLayout mCommentLayout;
	@BindView
	FrameLayout mContentContainer;
	@BindView
	DishTitleLayout mDishTitleLayout;
	/**
	 * Non-null only while editing an existing ordered combo. It decides whether refresh, the
	 * minimum count and confirm take the edit path or the create path.
	 */
	protected MenuOpt.OrderDish comboItem;
	protected ComboActionListener comboListener = null;
	private NumberPeekLayout numberPeekLayout;
	private ComboData.MenuDish dish;
	private CountChangeListener countListener = new CountChangeListener();
	private ConfirmClickListener confirmListener = new ConfirmClickListener();
	private CloseClickListener closeListener = new CloseClickListener();
	private View contentView;
	/**
	 * Must be set before setupViews or any refresh, because both the minimum and maximum counts
	 * are read from its menuTree.
	 */
	private MenuModel dependencies = null;
	private ComboCommentCallback commentCallback = new ComboCommentCallback();
	private ViewPool<View> viewPool = new ViewPool<View>(15);
	/**
	 * Current remark. It is loaded from the edited item on refresh and replaced through
	 * ComboCommentCallback.
	 */
	private String comment = null;
	/**
	 * Selected quantity. CountChangeListener's increment and decrement keep it either at zero or
	 * at no less than the dish minimum.
	 */
	private int count = 1;
	/**
	 * Integer.MIN_VALUE works as a marker that hides the remaining-stock text.
	 */
	private int maxCount = 0;

	@Override
	protected final View createView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.w_fragment_combo, null);
		ButterKnife.bind(this, contentView);
		return contentView;
	}

	protected final ViewPool<View> getViewPool() {
		return viewPool;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		viewPool.clear();
		comment = null;
		mCommentLayout.setComment(null);
		count = 1;
		comboItem = null;
	}

	@Override
	protected void setupViews() {
		mDishTitleLayout.setOnCloseClickListener(closeListener);
		mDishCountRegulateLayout.setConfirmText(getString(R.string.confirm_dish));
		mDishCountRegulateLayout.setOnConfirmClickListener(confirmListener);
		// Provisional count; refreshView overwrites it once a dish is set.
		count = calculateMinCount();
		setPriceText(NumberUtils.format(0));
		numberPeekLayout = mDishCountRegulateLayout.getNumberPeekLayout();
		// The widget itself may go down to zero; the dish minimum is enforced by
		// CountChangeListener instead.
		numberPeekLayout.setMinCount(0);
		// Until refreshView runs with a dish, count changes reach this fragment's no-op callbacks.
		// These accept the change without touching count.
		numberPeekLayout.setCallback(this);
		numberPeekLayout.setNumberEditable(false);
		mCommentLayout.setOnAddCommentClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (comboListener != null) {
					comboListener.onComment(commentCallback);
				}
				EventTracker.trackEvent(StatisticsConstants.COMBO_PAGE, "b_KLA2q", "click");
			}
		});
		// Subclass content is added before refreshView so that its views exist when onRefresh
		// runs.
		View view = createContentView(mContentContainer);
		mContentContainer.addView(view);
		refreshView();
	}

	protected abstract View createContentView(ViewGroup parent);

	protected final DishCountRegulateLayout getCountRegulateLayout() {
		return mDishCountRegulateLayout;
	}

	protected final void setPriceText(String text) {
		mDishCountRegulateLayout.setPriceStr(text);
	}

	public final void setComboItem(MenuOpt.OrderDish comboItem) {
		this.comboItem = comboItem;
		// The count is taken from the item first; setDish then refreshes if the view already
		// exists.
		count = this.comboItem.getCount();
		setDish(comboItem.getModel().get(ComboData.MenuDish.class));
	}

	public final void setDish(ComboData.MenuDish dish) {
		this.dish = dish;
		onDishChanged(dish);
		// Before createView runs, the bound views do not exist, so refreshing is left to
		// setupViews.
		if (contentView != null) {
			refreshView();
		}
	}

	protected void onDishChanged(ComboData.MenuDish dish) {

	}

	protected final ComboData.MenuDish getDish() {
		return dish;
	}

	private void updateRetainText() {
		if (maxCount == Integer.MIN_VALUE) {
			mDishTitleLayout.setRetain(null);
		} else {
			// With maxCount 5 and count 2, the title shows 3 portions remaining.
			mDishTitleLayout.setRetain("(仅剩" + (maxCount - count) + "份)");
		}
	}

	private void refreshView() {
		if (dish != null) {
			if (mDishTitleLayout != null) {
				mDishTitleLayout.setTitle(dish.getTitle());
			}
			if (comboItem == null) {
				count = calculateMinCount();
			} else {
				count = comboItem.getCount();
			}
			ComboData.MenuDish combo = getDish();
			if (numberPeekLayout != null) {
				numberPeekLayout.setNumberInputWindowParams(combo.getTitle());
				numberPeekLayout.setCount(count);
				if (comboItem == null) {
					// A new combo asks the menu tree for its limit; an edited item carries its
					// own.
					maxCount = dependencies.menuTree.getMaxCount(combo);
				} else {
					maxCount = comboItem.getMaxCount();
				}
				if (maxCount == Integer.MIN_VALUE) {
					numberPeekLayout.setMaxCount(Integer.MIN_VALUE);
				} else {
					numberPeekLayout.setMaxCount(maxCount);
				}
				// From here on, count changes are handled by CountChangeListener rather than the
				// fragment's own no-op callbacks.
				numberPeekLayout.setCallback(countListener);
			}
			updateRetainText();
			if (mDishCountRegulateLayout != null) {
				if (comboItem == null) {
					// The total is unit price times count, so price 12 and count 3 formats 36. It
					// is not recomputed on later count changes unless a subclass calls
					// setPriceText.
					mDishCountRegulateLayout.setPriceStr(NumberUtils.format(combo.getPrice() * count));
				} else {
					mDishCountRegulateLayout.setPriceStr(NumberUtils.format(comboItem.getPrice() * count));
				}
			}
			if (comboItem != null) {
				comment = comboItem.getAttrInfo().getComment();
				mCommentLayout.setComment(comment);
			}
			onRefresh();
		}
	}

	private int calculateMinCount() {
		// The baseline given to the menu tree is 0 for a new combo or the edited item's current
		// count. getMinCount derives the result from the dish and that baseline.
		int min;
		if (comboItem == null) {
			min = 0;
		} else {
			min = comboItem.getCount();
		}
		return getMenuManager().getMinCount(getDish(), min);
	}

	protected final int getCount() {
		return count;
	}

	protected void onCountChanged(int count) {

	}

	protected void onRefresh() {

	}

	@Override
	public boolean onIncrement(View view, int number) {
		return true;
	}

	@Override
	public boolean onDecrement(View view, int number) {
		return true;
	}

	@Override
	public void onCountSet(View view, int number) {
	}

	@Override
	public final void setDependencies(MenuModel dependencies) {
		this.dependencies = dependencies;
	}

	protected final MenuModel getDependencies() {
		return dependencies;
	}

	protected final MenuOpt.MenuTree getMenuManager() {
		return dependencies.menuTree;
	}

	protected String getComboRemark() {
		return null;
	}

	protected MenuOpt.AttrInfo getComboInfo() {
		return null;
	}

	protected int getDishSequence() {
		// By default the dish price is passed as the sequence on confirm; subclasses can override
		// this.
		return getDish().getPrice();
	}

	public void setComboListener(ComboActionListener listener) {
		comboListener = listener;
	}

	protected void requestComment(CommentPopupWindowFragment.CommentCallback callback) {
		if (comboListener != null) {
			comboListener.onComment(callback);
		}
	}

	protected final String getComment() {
		return comment;
	}

	protected void updateComment() {
		// Shows the remark in the comment row and, when a subclass supplies attribute info, writes
		// it there too, so it is passed along with the confirm call.
		mCommentLayout.setComment(getComment());
		MenuOpt.AttrInfo info = getComboInfo();
		if (info != null) {
			info.setComment(getComment());
		}
	}

	private class ComboCommentCallback implements CommentPopupWindowFragment.CommentCallback {
		@Override
		public String getComment() {
			return comment;
		}

		@Override
		public void onConfirm(String comment) {
			// An unchanged remark is ignored, so updateComment only runs on a real change.
			if (!TextUtil.isEqual((CharSequence) AbsComboPopupWindowFragment.this.comment, (CharSequence) comment)) {
				AbsComboPopupWindowFragment.this.comment = comment;
				updateComment();
			}
		}

	}

	public interface ComboActionListener {
		void onComment(CommentPopupWindowFragment.CommentCallback callback);

		void onCreateComboAndPushCart(ComboData.MenuDish combo, String comboRemark, MenuOpt.AttrInfo attrInfo, int count, int sequence);
	}

	private class CloseClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			dismiss();
		}

	}

	private class ConfirmClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Edit path: write the chosen count back and save the item. Create path: pass the
			// combo, remark, attribute info, count and sequence to the listener. With neither an
			// item nor a listener, nothing is recorded, but the popup still closes.
			if (comboItem != null) {
				comboItem.setCount(count);
				comboItem.save();
			} else if (comboListener != null) {
				logger.info("onCreateComboAndPushCart " + getDishSequence());
				comboListener.onCreateComboAndPushCart(getDish(), getComboRemark(), getComboInfo(), getCount(), getDishSequence());
			}
			dismiss();
		}
	}

	private class CountChangeListener implements NumberPeekLayout.OnNumberChangeListener {
		@Override
		public boolean onIncrement(View view, int number) {
			count++;
			// Stepping up from below the minimum jumps straight to it. With minimum 2, a count of
			// 0 goes to 2 rather than 1.
			if (count < calculateMinCount()) {
				count = calculateMinCount();
			}
			numberPeekLayout.setCount(count);
			onCountChanged(count);
			updateRetainText();
			return true;
		}

		@Override
		public boolean onDecrement(View view, int number) {
			if (count > 0) {
				count--;
				// Stepping down below the minimum drops to 0. With minimum 2, a count of 2 goes to
				// 0, and at 0 nothing happens.
				if (calculateMinCount() > count) {
					count = 0;
				}
				numberPeekLayout.setCount(count);
				onCountChanged(count);
				updateRetainText();
			}
			return true;
		}

		@Override
		public void onCountSet(View view, int number) {
			// A set value is taken as is, without the minimum check that increments and decrements
			// apply.
			count = number;
			numberPeekLayout.setCount(count);
			onCountChanged(count);
			updateRetainText();
		}

	}
}
