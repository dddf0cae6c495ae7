/*
 * Binds CommentProductsActivity's views: it fills the title and list fields and sends clicks on
 * the commit and back views to the activity's OnClick. unbind reverses all of this and throws if
 * called twice. The lookups throw when an id is missing from the layout, so binding must follow
 * setting the content view.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class CommentProductsActivity_ViewBinding implements Unbinder {
   private CommentProductsActivity target;

   /**
    * The click-bound views are kept so unbind can remove their listeners.
    */
   private View view2131230776;
   private View view2131230762;

   @UiThread
   public CommentProductsActivity_ViewBinding(CommentProductsActivity target) {
      // Looks views up from the window's decor view.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public CommentProductsActivity_ViewBinding(final CommentProductsActivity target, View source) {
      this.target = target;

      View view;
      target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
      target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.bt_commit, "method 'OnClick'");
      view2131230776 = view;
      // The debouncing listener drops a click that arrives before the previous one was handled, so
      // a fast double tap on commit calls OnClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.OnClick(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
      view2131230762 = view;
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
      CommentProductsActivity target = this.target;
      // Clearing target first makes any repeated unbind fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tittle = null;
      target.recycler_list = null;

      view2131230776.setOnClickListener(null);
      view2131230776 = null;
      view2131230762.setOnClickListener(null);
      view2131230762 = null;
   }
}
