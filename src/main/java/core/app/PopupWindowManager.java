/*
 * Tracks, per activity, the popup fragments added for it, as a process-wide singleton reached
 * through getInstance. Once register hooks it into the application's activity lifecycle callbacks,
 * onActivityStopped trims an activity's list down to its first popup on API 22 and below, and
 * onActivityDestroyed drops the activity's entry. addFragment and removeFragment keep the lists in
 * step with the popups. Each method first asks PatchProxy.isSupport whether a redirect is set for
 * its key; if one is, it hands the call to accessDispatch instead of running its own body.
 */
package core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public class PopupWindowManager implements Application.ActivityLifecycleCallbacks {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Popups per activity in the order they were added, and the first entry is the one
	 * onActivityStopped keeps. Keys hold the activity itself until onActivityDestroyed removes
	 * them.
	 */
	private ArrayMap<Activity, LinkedList<PopupWindowFragment>> activityFragments;
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully built manager
	 * to other threads.
	 */
	private static volatile PopupWindowManager instance;

	public static PopupWindowManager getInstance() {
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4242ed62dd587b991f6a318277f9042d", new Class[0], PopupWindowManager.class)) {
			return (PopupWindowManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4242ed62dd587b991f6a318277f9042d", new Class[0], PopupWindowManager.class);
		}
		if (instance == null) {
			// The second null check inside the lock stops two threads that both saw null from each
			// building a manager.
			synchronized (PopupWindowManager.class) {
				if (instance == null) {
					instance = new PopupWindowManager();
				}
			}
		}
		return instance;
	}

	public PopupWindowManager() {
		if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "353261d7326fd264578596009c24ffcd", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "353261d7326fd264578596009c24ffcd", new Class[0], Void.TYPE);
		} else {
			activityFragments = new ArrayMap<>();
		}
	}

	/**
	 * A null activity is ignored. The list is created on first use, and a fragment added twice is
	 * stored twice, since LinkedList does not reject duplicates.
	 */
	public void addFragment(Activity activity, PopupWindowFragment fragment) {
		if (PatchProxy.isSupport(new Object[]{activity, fragment}, this, changeQuickRedirect, false, "5097cb3c05ccecf51036f716a686b914", new Class[]{Activity.class, PopupWindowFragment.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{activity, fragment}, this, changeQuickRedirect, false, "5097cb3c05ccecf51036f716a686b914", new Class[]{Activity.class, PopupWindowFragment.class}, Void.TYPE);
			return;
		}
		if (activity != null) {
			LinkedList<PopupWindowFragment> fragmentList = activityFragments.get(activity);
			if (fragmentList == null) {
				fragmentList = new LinkedList<>();
				activityFragments.put(activity, fragmentList);
			}
			fragmentList.add(fragment);
		}
	}

	public void removeFragment(Activity activity, PopupWindowFragment fragment) {
		if (PatchProxy.isSupport(new Object[]{activity, fragment}, this, changeQuickRedirect, false, "f749fd1591d23066128d28b7bbea9324", new Class[]{Activity.class, PopupWindowFragment.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{activity, fragment}, this, changeQuickRedirect, false, "f749fd1591d23066128d28b7bbea9324", new Class[]{Activity.class, PopupWindowFragment.class}, Void.TYPE);
			return;
		}
		if (activity != null) {
			LinkedList<PopupWindowFragment> fragmentList = activityFragments.get(activity);
			if (fragmentList != null) {
				// Removes only the first occurrence of the fragment, and an unknown activity or
				// fragment changes nothing. An emptied list stays in the map until the activity is
				// destroyed.
				fragmentList.remove(fragment);
			}
		}
	}

	/**
	 * None of the lifecycle hooks below is called until this has run with the application.
	 */
	public void register(Application application) {
		if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, false, "5efca18fb3bdf2759f48883829364ec3", new Class[]{Application.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, false, "5efca18fb3bdf2759f48883829364ec3", new Class[]{Application.class}, Void.TYPE);
		} else {
			application.registerActivityLifecycleCallbacks(this);
		}
	}


	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "4328eaf9267bda608a5294cf6093726a", new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "4328eaf9267bda608a5294cf6093726a", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {
		if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "6e64ad051e84e6087c5d3e7b8a8312db", new Class[]{Activity.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "6e64ad051e84e6087c5d3e7b8a8312db", new Class[]{Activity.class}, Void.TYPE);
			return;
		}
		// On API 22 and below, when more than one popup is tracked, every popup after the first is
		// dismissed and dropped. For [A, B, C], B and C are dismissed and A is kept.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			LinkedList<PopupWindowFragment> fragments = activityFragments.get(activity);
			if (fragments != null && fragments.size() > 1) {
				// Iterating a copy keeps the indices stable while the real list shrinks. Removing
				// by index from the list itself would skip every other popup.
				LinkedList fragmentsCopy = new LinkedList();
				fragmentsCopy.addAll(fragments);
				for (int i1 = 1; i1 < fragmentsCopy.size(); i1++) {
					PopupWindowFragment fragment = (PopupWindowFragment) fragmentsCopy.get(i1);
					fragment.dismiss();
					fragments.remove(fragment);
				}
			}
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "88387db47b8eb487a1c2e24d2ec9fd37", new Class[]{Activity.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "88387db47b8eb487a1c2e24d2ec9fd37", new Class[]{Activity.class}, Void.TYPE);
		} else {
			// Drops the activity's list so that the map no longer refers to the destroyed activity
			// or its popups.
			activityFragments.remove(activity);
		}
	}

}
