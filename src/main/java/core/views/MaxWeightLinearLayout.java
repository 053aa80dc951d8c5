/*
 * Vertical LinearLayout that measures each child with its height limited to a fraction of the
 * layout's offered height. Each child's width is made exactly the offered width minus the child's
 * margins. The fraction comes from this class's own LayoutParams, which generateLayoutParams
 * creates from XML. onMeasure takes the offered sizes as its own and measures children through
 * measureChildren, which calls the measureChild override.
 */
package core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import core.support.R;

/**
 * A {@link LinearLayout} whose children's height may be limited to a max weight of the
 * available height.
 * <p/>
 * NOTE: This class ONLY WORKS IF IT'S ORIENTATION IS {@link LinearLayout#VERTICAL};
 */
public class MaxWeightLinearLayout extends LinearLayout
{
	public MaxWeightLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.setOrientation(VERTICAL);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs)
	{
		return new MaxWeightLinearLayout.LayoutParams(getContext(), attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);

		// measureChildren calls measureChild below for each child that is not GONE.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// The layout's own size is the offered width and height, whatever their mode or the
		// children's needs.
		setMeasuredDimension(width, height);
	}

	@Override
	protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec)
	{
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		// Children with other kinds of params are measured with the parent's specs unchanged.
		if (lp != null && LayoutParams.class.isInstance(lp))
		{
			LayoutParams mWeightedParams = (LayoutParams) lp;

			if (mWeightedParams.maxWeight > 0)
			{
				// Example: offered height 1000 and maxWeight 0.3 give a limit of AT_MOST 300.
				int maxHeight = (int) (MeasureSpec.getSize(parentHeightMeasureSpec) * mWeightedParams.maxWeight);
				parentHeightMeasureSpec = MeasureSpec.AT_MOST | maxHeight;
			}

			int parentSpecSize = MeasureSpec.getSize(parentWidthMeasureSpec);
			int specSize = parentSpecSize
					- (mWeightedParams.leftMargin + mWeightedParams.rightMargin);
			// Only the horizontal margins are subtracted here; super.measureChild still takes the
			// padding into account when it builds the child's spec.
			parentWidthMeasureSpec = MeasureSpec.EXACTLY | specSize;

		}

		super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);

	}

	public static class LayoutParams extends LinearLayout.LayoutParams
	{
		/**
		 * Fraction of the parent's height; -1 or any value not above 0 means no limit, and values
		 * above 1 are clipped to 1.
		 */
		private float maxWeight = -1;

		public LayoutParams(Context context, AttributeSet attrs)
		{
			super(context, attrs);

			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxWeightLinearLayoutAttr);

			maxWeight = typedArray.getFloat(R.styleable.MaxWeightLinearLayoutAttr_maxweight_radio, -1);

			typedArray.recycle();

			//avoid who set the value > 1
			if (maxWeight > 1)
			{
				maxWeight = 1;
			}
		}

		public LayoutParams(ViewGroup.LayoutParams layoutParams)
		{
			super(layoutParams);
			// maxWeight is copied only from params of this same type; otherwise it stays -1.
			if (LayoutParams.class.isInstance(layoutParams))
			{
				LayoutParams weightedLayoutParams = (LayoutParams) layoutParams;
				maxWeight = weightedLayoutParams.maxWeight;
			}
		}
	}
}
