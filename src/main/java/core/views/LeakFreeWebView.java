package core.views;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * WebView that may only be created with an application context and that detaches itself
 * from its parent when destroyed.
 */
public class LeakFreeWebView extends WebView
{

	/**
	 * Returns a new instance of WebView created with the given application context.
	 *
	 * @param context application context
	 * @return WebView
	 */
	public static WebView newInstance(Context context)
	{
		// Any Context other than an Application throws, so the view never holds an Activity.
		if (context instanceof Application)
		{
			return new LeakFreeWebView(context);
		}
		else
		{
			throw new IllegalArgumentException("parameter passed to LeakFreeWebView.newInstance() "
					+ "must be instance of class Application");
		}
	}

	/**
	 * The constructors are private, so newInstance is the way to create one from code.
	 */
	private LeakFreeWebView(Context context)
	{
		super(context);
	}

	private LeakFreeWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private LeakFreeWebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public void destroy()
	{
        /* Remove the view from its parent before destroying it. */
		ViewParent parent = getParent();
		// The view leaves its parent before being destroyed, so the parent holds no destroyed
		// WebView. The cast requires the parent to be a ViewGroup.
		if (parent != null)
		{
			((ViewGroup) parent).removeView(this);
		}
		// Child views are removed before WebView.destroy() runs.
		removeAllViews();
		super.destroy();
	}
}
