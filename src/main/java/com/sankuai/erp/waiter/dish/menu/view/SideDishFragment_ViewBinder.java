/*
 * Gives ButterKnife a binder for SideDishFragment: bind returns a new SideDishFragmentBinding made
 * from the finder, target and source, which fills the fragment's @BindView fields and serves as
 * the Unbinder for clearing them later. The constructor only runs its patch check.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * butterknife 绑定
 *
 */
public final class SideDishFragment_ViewBinder implements butterknife.internal.ViewBinder<SideDishFragment> {
     public static ChangeQuickRedirect changeQuickRedirect;

     public SideDishFragment_ViewBinder() {
           if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "594a6b6b14e544a7132b95a2cfb989b5", new Class[0], Void.TYPE)) {
                 PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "594a6b6b14e544a7132b95a2cfb989b5", new Class[0], Void.TYPE);
            }
       }

      @Override
      public Unbinder bind(Finder finder, SideDishFragment target, Object source) {
            // Unless a patch answers for this method, each call creates a fresh binding; a patched
            // result is cast to Unbinder.
            return PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "d9d6ad9da502898d1771c5f798f665ea", new Class[]{Finder.class, SideDishFragment.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "d9d6ad9da502898d1771c5f798f665ea", new Class[]{Finder.class, SideDishFragment.class, Object.class}, Unbinder.class) : new SideDishFragmentBinding<>(target, finder, source);
      }
}
