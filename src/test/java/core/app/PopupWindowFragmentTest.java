package core.app;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The base of every popup screen: shown over its activity, found again by tag, and gone from the
 * fragment manager once dismissed, whether by code or by a touch outside its content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupWindowFragmentTest {

    public static class NotePopup extends PopupWindowFragment {
        int hidden;

        @Override
        public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText("note");
            return text;
        }

        @Override
        public void onPopupHidden() {
            hidden++;
        }
    }

    @Test
    public void showsOverTheActivityAndGoesAwayOnDismissOrOutsideTouch() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        final List<Boolean> visibility = new ArrayList<>();
        NotePopup popup = PopupWindowFragment.obtain(activity.getSupportFragmentManager(), "note", NotePopup.class);
        popup.setOnVisibleChangeListener(new PopupWindowFragment.OnVisibleChangeListener() {
            @Override
            public void onPopupWindowVisibleChange(boolean isVisible, PopupWindowFragment fragment) {
                visibility.add(isVisible);
            }
        });
        popup.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());
        assertSame(popup, PopupWindowFragment.findOrCreate(activity.getSupportFragmentManager(), "note", NotePopup.class));

        popup.dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("note"));
        assertEquals(1, popup.hidden);

        popup.show(activity.getSupportFragmentManager(), "note");
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());
        View root = popup.getWindowRootView();
        long now = System.currentTimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
        assertEquals(2, popup.hidden);
        assertEquals("[true, false, true, false]", visibility.toString());
    }

    /** A tap on the content itself, even where nothing in it takes clicks, leaves the popup open. */
    @Test
    public void aTouchOnTheContentKeepsItOpen() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        NotePopup popup = PopupWindowFragment.obtain(activity.getSupportFragmentManager(), "note", NotePopup.class);
        popup.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        View note = ((ViewGroup) popup.getWindowRootView()).getChildAt(0);
        float x = note.getLeft() + note.getWidth() / 2f;
        float y = note.getTop() + note.getHeight() / 2f;
        long now = System.currentTimeMillis();
        popup.getWindowRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        popup.getWindowRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());
        assertEquals(0, popup.hidden);
    }
}
