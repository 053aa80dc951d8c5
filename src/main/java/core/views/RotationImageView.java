package core.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import core.support.R;

/**
 * Custom image view whose image keeps rotating while the view is visible and attached
 * to a window. The pivot is kept at the center on every layout.
 * 
 */
@SuppressWarnings("unused")
public class RotationImageView extends AppCompatImageView {
	/**
	 * Default time for 1 rotation
	 */
	private final static int DEFAULT_ROTATION_TIME = 700;
	/**
	 * Time for 1 rotation
	 */
	private int rotationDuration = DEFAULT_ROTATION_TIME;
	/**
	 * Animator that rotates
	 */
	private ObjectAnimator animator = new ObjectAnimator();


	public RotationImageView(Context context) {
		super(context);
		configureAnimator();
	}

	public RotationImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//Parse XML
		TypedArray attributes = context.obtainStyledAttributes(attrs, 
				R.styleable.RotationImageView_Attrs);
		// Milliseconds per full turn; 700 when the attribute is absent.
		rotationDuration = attributes.getInteger(R.styleable.RotationImageView_Attrs_rotation_time, DEFAULT_ROTATION_TIME);
		attributes.recycle();
		configureAnimator();
	}

	/**
	 * Setup the animator
	 */
	private void configureAnimator(){
		// 0 to 360 with linear timing and infinite repeats loops with no visible jump, since 360°
		// looks the same as 0°.
		animator.setFloatValues(0f, 360f);
		//Rotate ourself
		animator.setTarget(this);
		//Constant speed full spins
		animator.setInterpolator(new LinearInterpolator());
		animator.setProperty(View.ROTATION);
		animator.setRepeatCount(ObjectAnimator.INFINITE);
		//Update timings
		animator.setDuration(rotationDuration);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Also called when an ancestor's visibility changes. Each VISIBLE report restarts the spin
		// from 0°.
		if(visibility != View.VISIBLE){
			//Not visible, stop the animator
			animator.cancel();
		}else{
			//Be visible
			startRotation();
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if(visibility != View.VISIBLE){
			//Not visible, stop the animator
			animator.cancel();
		}else{
			//Be visible
			startRotation();
		}
	}

	/**
	 * Stop current rotations and animate again
	 */
	private void startRotation(){
		//Stop and start again
		animator.cancel();
		// cancel leaves the current angle in place; start then begins again from 0°.
		animator.start();
	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		//Restart rotation
		startRotation();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		//Stop rotation
		animator.cancel();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		//Update rotation pivot to the center
		setPivotX(getWidth() >> 1);
		// Halving by shift: a 48 px wide view pivots at x 24.
		setPivotY(getHeight() >> 1);
	}
	
	
	
}
