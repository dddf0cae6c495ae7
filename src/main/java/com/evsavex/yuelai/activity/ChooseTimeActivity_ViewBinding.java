/*
 * Binds ChooseTimeActivity's views: it looks up the tab list and pager into the activity's fields
 * and routes clicks on the close and confirm views to OnClick. unbind undoes every step and may be
 * called only once. The one-argument constructor must run after the content view is set, because
 * findRequired* throws when a view id is absent.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.NoScrollViewPager;

public class ChooseTimeActivity_ViewBinding implements Unbinder {
   private ChooseTimeActivity target;

   /**
    * The two click-bound views are kept so unbind can detach their listeners.
    */
   private View view2131230964;
   private View view2131231221;

   @UiThread
   public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target) {
      // Uses the window's decor view as the root of all lookups.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public ChooseTimeActivity_ViewBinding(final ChooseTimeActivity target, View source) {
      this.target = target;

      View view;
      target.recycler_indicator = Utils.findRequiredViewAsType(source, R.id.recycler_indicator, "field 'recycler_indicator'", RecyclerView.class);
      target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
      view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnClick'");
      view2131230964 = view;
      // Debouncing ignores a second click that arrives before the first one has been handled, so a
      // double tap on close or confirm runs OnClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.OnClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'OnClick'");
      view2131231221 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.OnClick(p0);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      ChooseTimeActivity target = this.target;
      // target is cleared on the first call, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.recycler_indicator = null;
      target.viewpager = null;

      view2131230964.setOnClickListener(null);
      view2131230964 = null;
      view2131231221.setOnClickListener(null);
      view2131231221 = null;
   }
}
