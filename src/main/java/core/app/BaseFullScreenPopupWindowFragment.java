package core.app;

import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Popup base that docks to the bottom, spans the full screen width and dims everything behind it.
 */
public abstract class BaseFullScreenPopupWindowFragment extends PopupWindowFragment {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void applyBottomStyle() {
		// When PatchProxy reports support, accessDispatch runs instead and the style below is not
		// applied.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c1156b4c72e5e5386ff725d21445cbb", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c1156b4c72e5e5386ff725d21445cbb", new Class[0], Void.TYPE);
			return;
		}
		// The colour is ARGB: alpha 0xb3 (179 of 255, about 70%) over black.
		setAnimationStyle(android.R.style.Animation_InputMethod).setGravity(Gravity.BOTTOM).setBackgroundColor(0xb3000000).setWidthRatio(1.0f).applyStyle();
	}

	public BaseFullScreenPopupWindowFragment() {
		if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "62256bc1625dda5c0d100fc0cd26d631", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62256bc1625dda5c0d100fc0cd26d631", new Class[0], Void.TYPE);
		}
	}


	/** Tag of the log lines of the popup: its class name. */
	public final String TAG = getClass().getSimpleName();

	private int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

	/** Creates (or finds) the popup of the class under tag and shows it. */
	public static <T extends PopupWindowFragment> T showPopup(FragmentManager fm, String tag, Class<T> clazz) {
		T popup = obtain(fm, tag, clazz);
		popup.show(fm, tag);
		return popup;
	}

	/** Height of the popup's content, e.g. ViewGroup.LayoutParams.MATCH_PARENT for the full screen. */
	public void setPopupHeight(int height) {
		this.popupHeight = height;
	}

	@Override
	public void onWindowViewCreated() {
		super.onWindowViewCreated();
		ViewGroup root = (ViewGroup) getWindowRootView();
		if (root != null && root.getChildCount() > 0) {
			View content = root.getChildAt(0);
			ViewGroup.LayoutParams lp = content.getLayoutParams();
			lp.height = popupHeight;
			content.setLayoutParams(lp);
		}
		initTitle();
	}

	/** Sets up the popup's title once its views exist. */
	public void initTitle() {
	}

	/** Closes the popup. */
	public void closePopup() {
		dismiss();
	}

	@Override
	public void onPopupHidden() {
		super.onPopupHidden();
		onReset();
	}

	/** Clears the popup's state after it was closed. */
	public void onReset() {
	}
}
