/*
 * Keeps a process-wide ordered record of which verification fragments were shown in an activity's
 * container, so back presses can step to the previous one. showFragment reuses a fragment by tag
 * or adds a new one, hides whatever was on top, then moves its entry to the end of the list and
 * trims the oldest fragments. handleBackPressed unwinds the top entry only for special verify
 * types. The list lives in static helper state, so every activity using the singleton shares it
 * until clearStack empties it.
 */
package com.meituan.android.yoda.util;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.yoda.data.VerifyType;
import com.meituan.android.yoda.fragment.YodaWebViewFragment;
import com.meituan.android.yoda.interfaces.FragmentProvider;

import java.util.LinkedList;
import java.util.List;

/**
 * FragmentStack相关操作
 */
public class FragmentStackManager {

    private static FragmentStackManager instance = new FragmentStackManager();

    private FragmentStackManager() {
    }

    public static FragmentStackManager getInstance() {
        return instance;
    }

    /**
     * 入栈
     */
    @UiThread
    public void showFragment(@NonNull FragmentActivity activity, int containerId, @NonNull FragmentProvider<Fragment> fragmentProvider) {
        FragmentStackHelper.showFragment(activity, containerId, fragmentProvider);
    }

    /**
     * 返回键处理
     */
    @UiThread
    public boolean handleBackPressed(@NonNull FragmentActivity activity) {
        return FragmentStackHelper.handleBackPressed(activity);
    }

    public int getTopFragmentId() {
        return FragmentStackHelper.getTopFragmentId();
    }

    public void clearStack() {
        FragmentStackHelper.clearStack();
    }

    private static class FragmentStackHelper {
        private static final String TAG = FragmentStackManager.class.getSimpleName();
        // 最多缓存8个Fragment，多余的会异步remove
        private static final int MAX_CACHED_FRAGMENTS = 8;
        private static final String WEB_FRAGMENT_TAG = YodaWebViewFragment.class.getSimpleName();
        /**
         * Entries in show order, with the last element as the top; each pairs the provider's type
         * id with the fragment tag, and pushEntry keeps at most one entry per type id.
         */
        private static LinkedList<Pair> fragmentStack = new LinkedList<>();

        public static void showFragment(FragmentActivity activity, int containerId, FragmentProvider<Fragment> fragmentProvider) {
            YodaLog.logError(TAG, "show before:" + fragmentStack);
            if (ViewUtils.isActivityDead(activity)) {
                return;
            }
            int fragmentId = fragmentProvider.getType();
            // Flushes earlier commits first, so a fragment added by a previous showFragment call
            // is found by tag instead of being added a second time.
            executePendingTransactions2(activity);
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentProvider.getTag());
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            if (fragment == null) {
                fragment = fragmentProvider.getFragment();
                // If the provider cannot build the fragment, the method returns before committing,
                // so neither the fragment manager nor the stack changes.
                if (fragment == null) {
                    YodaLog.logDebug(TAG, "cannot create instance with " + fragmentProvider.getType() + ":" + fragmentProvider.getTag());
                    return;
                }
                transaction.add(containerId, fragment, fragmentProvider.getTag());
            }
            transaction.show(fragment);
            // This must run before pushEntry, because it hides whatever else is on top now, before
            // this fragment becomes the top.
            hideTopFragment(activity, transaction, fragment);
            // commitAllowingStateLoss lets the change go through even after the activity has saved
            // its state, where a plain commit would throw; the change may then be lost on restore.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();

            pushEntry(fragmentId, fragmentProvider.getTag());
            // Trimming runs last, so the fragment just shown is already counted in the manager's
            // list and its entry is the newest, the last one trimming would pop.
            trimCachedFragments(activity);
            YodaLog.logError(TAG, "show after:" + fragmentStack);
        }

        public static boolean handleBackPressed(@NonNull FragmentActivity activity) {
            YodaLog.logError(TAG, "backPressed before:" + fragmentStack);
            if (ViewUtils.isActivityDead(activity)) {
                return false;
            }
            // With one entry or none there is nothing to go back to, and false tells the caller
            // the press was not consumed.
            if (fragmentStack.size() <= 1) {
                return false;
            }

            // For types that are not special, the method returns false and leaves both the stack
            // and the fragments untouched.
            if (!VerifyType.isSpecialType(fragmentStack.getLast().fragmentId)) {
                return false;
            }
            // hide current fragment and show previous one
            executePendingTransactions2(activity);

            FragmentTransaction transaction;
            if (WEB_FRAGMENT_TAG.equals(fragmentStack.getLast().fragmentTag)) {
                // A web fragment on top is removed outright, together with its stack entry,
                // instead of being hidden; if it is no longer in the manager, a fresh transaction
                // is still needed to show the previous fragment.
                transaction = removeWebFragment(activity, true);
                if (transaction == null) {
                    transaction = activity.getSupportFragmentManager().beginTransaction();
                }
            } else {
                Fragment currentFragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentStack.getLast().fragmentTag);
                // The top entry is popped before the null check, so a missing fragment still loses
                // its entry while the method returns false.
                fragmentStack.remove(fragmentStack.getLast());
                if (currentFragment == null) {
                    return false;
                }
                transaction = activity.getSupportFragmentManager().beginTransaction().hide(currentFragment);
            }

            // The stack held at least two entries and one was removed, so getLast is now the
            // previous entry and the list is not empty.
            Fragment lastFragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentStack.getLast().fragmentTag);
            if (lastFragment == null) {
                return false;
            }
            transaction.show(lastFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
            YodaLog.logError(TAG, "backPressed after:" + fragmentStack);
            return true;
        }

        public static int getTopFragmentId() {
            // Returns -1 both for an empty stack and for a null top entry.
            return fragmentStack.size() >= 1 ? (fragmentStack.getLast() == null ? -1 : fragmentStack.getLast().fragmentId) : -1;
        }

        public static void clearStack() {
            fragmentStack.clear();
        }

        private static void hideTopFragment(FragmentActivity activity, FragmentTransaction transaction, Fragment shown) {
            if (fragmentStack.size() > 0) {
                Fragment topFragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentStack.getLast().fragmentTag);
                // Skips the fragment being shown when it is already the top, which would otherwise
                // be hidden in the same transaction that shows it.
                if (topFragment != null && topFragment != shown) {
                    transaction.hide(topFragment);
                }
            }
        }

        /**
         * Matches on type id, not tag: an existing entry moves to the end and keeps its original
         * tag, and only a new type id gets a new entry with the given tag. Example: a stack of A,
         * B, C followed by showing A gives B, C, A.
         */
        private static void pushEntry(int fragmentId, String tag) {
            YodaLog.logError(TAG, "addToList before:" + fragmentStack);
            Pair entry = null;
            boolean alreadyExists = false;
            for (Pair p : fragmentStack) {
                if (p.fragmentId == fragmentId) {
                    entry = p;
                    alreadyExists = true;
                    break;
                }
            }

            if (alreadyExists) {
                fragmentStack.remove(entry);
            } else {
                entry = new Pair();
                entry.fragmentId = fragmentId;
                entry.fragmentTag = tag;
            }
            fragmentStack.addLast(entry);
            YodaLog.logError(TAG, "addToList after:" + fragmentStack);
        }

        /**
         * 最多缓存8个Fragment，多余的会remove
         */
        private static void trimCachedFragments(FragmentActivity activity) {
            // Flushes so that getFragments includes the add just committed by showFragment.
            executePendingTransactions2(activity);
            List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();

            YodaLog.logError(TAG, "ensureMemoryCache before,fragmentList:" + fragmentList);
            // Drops a web fragment that is not on top and counts it as one removal; when the web
            // entry is the top, it is kept and removedCount starts at 0.
            FragmentTransaction transaction = removeWebFragment(activity, false);
            int removedCount = transaction == null ? 0 : 1;
            // The fragment list does not shrink here because removals are only queued, so
            // removedCount tracks them. Example: 10 fragments and a hidden web fragment give
            // removedCount 1; 10 - 1 = 9 exceeds 8, so the oldest entry's fragment is removed,
            // removedCount becomes 2, and 10 - 2 = 8 ends the loop.
            while (fragmentList != null && fragmentList.size() - removedCount > MAX_CACHED_FRAGMENTS) {
                String fragmentTag = fragmentStack.getFirst().fragmentTag;
                fragmentStack.removeFirst();
                Fragment targetFragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
                // An entry whose fragment is already gone is dropped from the stack without
                // counting as a removal, and the loop keeps popping older entries.
                if (targetFragment == null) {
                    continue;
                }
                if (transaction == null) {
                    transaction = activity.getSupportFragmentManager().beginTransaction();
                }
                transaction.remove(targetFragment);
                removedCount++;
            }

            if (transaction != null) {
                transaction.commitAllowingStateLoss();
            }
            YodaLog.logError(TAG, "ensureMemoryCache after,fragmentList:" + fragmentList);
        }

        private static FragmentTransaction removeWebFragment(FragmentActivity activity, boolean forceRemove) {
            FragmentTransaction transaction = null;
            // Without force, a web fragment that is the current top is left alone; getLast needs a
            // non-empty stack, which both callers guarantee at this point.
            if (!forceRemove && WEB_FRAGMENT_TAG.equals(fragmentStack.getLast().fragmentTag)) {
                return null;
            }
            Fragment webFragment = activity.getSupportFragmentManager().findFragmentByTag(WEB_FRAGMENT_TAG);
            if (webFragment != null) {
                transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.remove(webFragment);
            }
            // The web entry is dropped even when no web fragment is found in the manager, so a
            // null return can still change the stack.
            removeWebEntry();
            return transaction;
        }

        private static void removeWebEntry() {
            for (Pair p : fragmentStack) {
                if (WEB_FRAGMENT_TAG.equals(p.fragmentTag)) {
                    // Breaks right after removing, so only the first web entry goes and the
                    // for-each iterator is never advanced over the changed list.
                    fragmentStack.remove(p);
                    break;
                }
            }
        }

        /**
         * Any exception from the flush, such as one raised when the manager is already executing
         * transactions, is ignored, and the caller carries on with the manager's current state.
         */
        private static void executePendingTransactions2(FragmentActivity activity) {
            try {
                activity.getSupportFragmentManager().executePendingTransactions();
            } catch (Exception ignored) {
            }
        }

        private static class Pair {
            int fragmentId;
            String fragmentTag;

            @Override
            public String toString() {
                // Returns only the tag, so the log lines print the stack as a list of tags.
                return fragmentTag;
            }
        }
    }
}
