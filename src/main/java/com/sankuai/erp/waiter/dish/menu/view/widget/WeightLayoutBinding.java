/*
 * Connects a WeightLayout to its views. The constructor finds the weight edit text and the unit
 * text view in the source, stores them in the target's fields, and attaches a TextWatcher to the
 * edit text that sends each finished edit to the target's onWeightChanged. unbind clears those
 * fields and removes the same watcher. It may run only once, because it nulls the target and a
 * second call finds none and throws.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class WeightLayoutBinding<T extends WeightLayout> implements Unbinder {
  public static ChangeQuickRedirect sPatchRedirect;
  protected T target;
  /**
   * The watcher and the view it was added to are both kept so that unbind can remove exactly this
   * listener.
   */
  private TextWatcher textWatcher;
  private View editTextView;

  public WeightLayoutBinding(T target, Finder finder, Object source) {
    if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, sPatchRedirect, false, "2a34e0d08d86716b7c0f77eddb3d7741", new Class[]{WeightLayout.class, Finder.class, Object.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, sPatchRedirect, false, "2a34e0d08d86716b7c0f77eddb3d7741", new Class[]{WeightLayout.class, Finder.class, Object.class}, void.class);
    } else {
      this.target = target;

      View view;
      // The description string names the field and method in the error that ButterKnife raises
      // when no view has this id.
      view = finder.findRequiredView(source, R.id.weight_edit_text, "field 'mWeightEditText' and method 'onWeightChanged'");
      target.mWeightEditText = finder.castView(view, R.id.weight_edit_text, "field 'mWeightEditText'", EditText.class);
      // The uncast view is kept because unbind needs it after the target's field has been cleared.
      editTextView = view;
      textWatcher = new TextWatcher() {
        public static ChangeQuickRedirect sPatchRedirect;

        @Override
        public void afterTextChanged(Editable s) {
          if (PatchProxy.isSupport(new Object[]{s}, this, sPatchRedirect, false, "7c97ea1ed218b5c7bb37372d5411b521", new Class[]{Editable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, sPatchRedirect, false, "7c97ea1ed218b5c7bb37372d5411b521", new Class[]{Editable.class}, void.class);
          } else {
            // Only afterTextChanged forwards to the target; the other two callbacks do nothing, so
            // onWeightChanged receives the finished text once for each change.
            target.onWeightChanged(s);
          }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
      };
      ((TextView) view).addTextChangedListener(textWatcher);
      target.mUnitTextView = finder.findRequiredViewAsType(source, R.id.unit_text_view, "field 'mUnitTextView'", TextView.class);
    }
  }

  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "317e9b2bd15b31bf648ba6303b44e8f3", new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "317e9b2bd15b31bf648ba6303b44e8f3", new Class[0], void.class);
    } else {
      T target = this.target;
      // A second unbind fails here, since the last step of the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields drops the target's references to its views.
      target.mWeightEditText = null;
      target.mUnitTextView = null;

      ((TextView) editTextView).removeTextChangedListener(textWatcher);
      textWatcher = null;
      editTextView = null;

      this.target = null;
    }
  }
}
