package core.app;

import android.view.Gravity;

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

}
