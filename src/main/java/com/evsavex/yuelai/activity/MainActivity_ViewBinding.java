/*
 * Connects MainActivity's annotated fields and click handler to the views of its layout. The
 * constructors look up the pager and the five buttons, failing if any is missing or of the wrong
 * type, and route each button's clicks to MainActivity.OnClick. unbind reverses this by nulling
 * the activity's view fields and removing the listeners, and it may run only once.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * The five button views are kept only so unbind can remove their click listeners.
   */
  private View viewOne;
  private View viewTwo;
  private View viewThree;
  private View viewFour;
  private View viewFive;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // The error text names both the field and the method that need this view, so a missing id
    // reports what it failed to bind.
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'OnClick'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", RadioButton.class);
    viewOne = view;
    // The debouncing listener drops a repeat click that comes too soon after one it has passed on,
    // then forwards the clicked view, whose id OnClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'OnClick'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", RadioButton.class);
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'OnClick'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", RadioButton.class);
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.four, "field 'four' and method 'OnClick'");
    target.four = Utils.castView(view, R.id.four, "field 'four'", RadioButton.class);
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.five, "field 'five' and method 'OnClick'");
    target.five = Utils.castView(view, R.id.five, "field 'five'", RadioButton.class);
    viewFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;

    // Removing the listeners keeps the views from holding anonymous listeners that still refer to
    // target.
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewFive.setOnClickListener(null);
    viewFive = null;
  }
}
