/*
 * Looks up the views of MineFragment's layout by resource ID and stores them in the fragment's
 * fields. Clicks on a set of rows, on the settings icon and on the pay-for-VIP text all go to the
 * fragment's single OnClick(View) method, which can tell them apart only by the view passed in.
 * The constructor does all binding at once and runs on the UI thread. unbind reverses it by
 * nulling the fragment's fields and removing each listener, and a second call to unbind throws.
 * The private View fields exist only so unbind can reach the clicked views again after the target
 * is released.
 */
package com.evsavex.yuelai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is also what marks the
   * bindings as already cleared.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. Of all these clickable views, only
   * tv_payforvip also gets a field on the fragment.
   */
  private View tvPayforvipView;

  private View ivSettingView;

  private View rlTryreportView;

  private View rlMyshareView;

  private View rlMycollectView;

  private View rlMynoteView;

  private View rlMyscoreView;

  private View rlMyopinionView;

  private View rlViewmoreView;

  private View rlViewmoreScoreView;

  private View rlNeedpayView;

  private View rlNeeddelelieryView;

  private View rlNeedreceiveView;

  private View rlNeedcommentView;

  private View rlNeedgetView;

  private View rlNeeddelelieryScoreView;

  private View rlNeedreceiveScoreView;

  private View rlNeedcommentScoreView;

  private View rlAboutusView;

  private View rlSellcenterView;

  private View rlMyprecontactView;

  private View rlUpdateVipView;

  /**
   * Binds everything eagerly. Any ID missing from source, or a view of the wrong class, makes the
   * Utils lookup throw right here, so the layout and the fragment's field types must stay in step.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view, because the same view is needed both for the
    // field assignment or cast and for attaching the listener.
    View view;
    // The quoted description only supplies text for the exception thrown when the ID is absent or
    // the found view is not an ImageView; it does not affect the lookup.
    target.person_head = Utils.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Each badge comes as a pair: a RelativeLayout with an _num ID and a TextView of the matching
    // name. The order rows and the _score rows both follow this pattern.
    target.rl_needpay_num = Utils.findRequiredViewAsType(source, R.id.rl_needpay_num, "field 'rl_needpay_num'", RelativeLayout.class);
    target.needpay_num = Utils.findRequiredViewAsType(source, R.id.needpay_num, "field 'needpay_num'", TextView.class);
    target.rl_needdelelivery_num = Utils.findRequiredViewAsType(source, R.id.rl_needdelelivery_num, "field 'rl_needdelelivery_num'", RelativeLayout.class);
    target.needdelelivery_num = Utils.findRequiredViewAsType(source, R.id.needdelelivery_num, "field 'needdelelivery_num'", TextView.class);
    target.rl_needreceive_num = Utils.findRequiredViewAsType(source, R.id.rl_needreceive_num, "field 'rl_needreceive_num'", RelativeLayout.class);
    target.needreceive_num = Utils.findRequiredViewAsType(source, R.id.needreceive_num, "field 'needreceive_num'", TextView.class);
    target.rl_needcomment_num = Utils.findRequiredViewAsType(source, R.id.rl_needcomment_num, "field 'rl_needcomment_num'", RelativeLayout.class);
    target.needcomment_num = Utils.findRequiredViewAsType(source, R.id.needcomment_num, "field 'needcomment_num'", TextView.class);
    target.rl_needget_num = Utils.findRequiredViewAsType(source, R.id.rl_needget_num, "field 'rl_needget_num'", RelativeLayout.class);
    target.needget_num = Utils.findRequiredViewAsType(source, R.id.needget_num, "field 'needget_num'", TextView.class);
    target.rl_needdelelivery_score_num = Utils.findRequiredViewAsType(source, R.id.rl_needdelelivery_score_num, "field 'rl_needdelelivery_score_num'", RelativeLayout.class);
    target.needdelelivery_score_num = Utils.findRequiredViewAsType(source, R.id.needdelelivery_score_num, "field 'needdelelivery_score_num'", TextView.class);
    target.rl_needreceive_score_num = Utils.findRequiredViewAsType(source, R.id.rl_needreceive_score_num, "field 'rl_needreceive_score_num'", RelativeLayout.class);
    target.needreceive_score_num = Utils.findRequiredViewAsType(source, R.id.needreceive_score_num, "field 'needreceive_score_num'", TextView.class);
    target.rl_needcomment_score_num = Utils.findRequiredViewAsType(source, R.id.rl_needcomment_score_num, "field 'rl_needcomment_score_num'", RelativeLayout.class);
    target.needcomment_score_num = Utils.findRequiredViewAsType(source, R.id.needcomment_score_num, "field 'needcomment_score_num'", TextView.class);
    // tv_payforvip is both a field and a click target. It is found once as a plain View, cast to
    // TextView for the field and also kept for its listener, and its description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_payforvip, "field 'tv_payforvip' and method 'OnClick'");
    target.tv_payforvip = Utils.castView(view, R.id.tv_payforvip, "field 'tv_payforvip'", TextView.class);
    tvPayforvipView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls OnClick once. The listener calls the captured final
    // target parameter, not this.target, which is why unbind must detach each listener rather than
    // only null the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // isreport is bound as a field only and gets no listener.
    target.isreport = Utils.findRequiredViewAsType(source, R.id.isreport, "field 'isreport'", RelativeLayout.class);
    // iv_setting and the rows after it are bound for clicks only, with no field on the fragment,
    // so the view passed to OnClick is the only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'OnClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tryreport, "method 'OnClick'");
    rlTryreportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myshare, "method 'OnClick'");
    rlMyshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mycollect, "method 'OnClick'");
    rlMycollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mynote, "method 'OnClick'");
    rlMynoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myscore, "method 'OnClick'");
    rlMyscoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myopinion, "method 'OnClick'");
    rlMyopinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rl_viewmore and rl_viewmore_score are separate click targets that share the same handler, as
    // are the need-rows and their _score variants below.
    view = Utils.findRequiredView(source, R.id.rl_viewmore, "method 'OnClick'");
    rlViewmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_viewmore_score, "method 'OnClick'");
    rlViewmoreScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_needpay, "method 'OnClick'");
    rlNeedpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_needdelelivery, "method 'OnClick'");
    rlNeeddelelieryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_needreceive, "method 'OnClick'");
    rlNeedreceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_needcomment, "method 'OnClick'");
    rlNeedcommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_needget, "method 'OnClick'");
    rlNeedgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The _score rows mirror rl_needdelelivery, rl_needreceive and rl_needcomment. There is no
    // _score variant of rl_needpay or rl_needget here.
    view = Utils.findRequiredView(source, R.id.rl_needdelelivery_score, "method 'OnClick'");
    rlNeeddelelieryScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_needreceive_score, "method 'OnClick'");
    rlNeedreceiveScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_needcomment_score, "method 'OnClick'");
    rlNeedcommentScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "method 'OnClick'");
    rlAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sellcenter, "method 'OnClick'");
    rlSellcenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myprecontact, "method 'OnClick'");
    rlMyprecontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This is the last click binding. Any new clickable ID added here needs a matching View field
    // and matching lines in unbind, or its listener stays attached after unbinding.
    view = Utils.findRequiredView(source, R.id.rl_update_vip, "method 'OnClick'");
    rlUpdateVipView = view;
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
    MineFragment target = this.target;
    // The local copy keeps the fragment reachable for the clearing below, while the null check
    // makes a second call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned on the target, in the same order. Views
    // bound only for clicks are handled below through this class's own fields.
    target.person_head = null;
    target.tv_name = null;
    target.rl_needpay_num = null;
    target.needpay_num = null;
    target.rl_needdelelivery_num = null;
    target.needdelelivery_num = null;
    target.rl_needreceive_num = null;
    target.needreceive_num = null;
    target.rl_needcomment_num = null;
    target.needcomment_num = null;
    target.rl_needget_num = null;
    target.needget_num = null;
    target.rl_needdelelivery_score_num = null;
    target.needdelelivery_score_num = null;
    target.rl_needreceive_score_num = null;
    target.needreceive_score_num = null;
    target.rl_needcomment_score_num = null;
    target.needcomment_score_num = null;
    target.tv_payforvip = null;
    target.isreport = null;

    // Each listener is removed before its reference is dropped. The listener holds the fragment
    // through its captured target, so otherwise the view would keep the fragment reachable.
    tvPayforvipView.setOnClickListener(null);
    tvPayforvipView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlTryreportView.setOnClickListener(null);
    rlTryreportView = null;
    rlMyshareView.setOnClickListener(null);
    rlMyshareView = null;
    rlMycollectView.setOnClickListener(null);
    rlMycollectView = null;
    rlMynoteView.setOnClickListener(null);
    rlMynoteView = null;
    rlMyscoreView.setOnClickListener(null);
    rlMyscoreView = null;
    rlMyopinionView.setOnClickListener(null);
    rlMyopinionView = null;
    rlViewmoreView.setOnClickListener(null);
    rlViewmoreView = null;
    rlViewmoreScoreView.setOnClickListener(null);
    rlViewmoreScoreView = null;
    rlNeedpayView.setOnClickListener(null);
    rlNeedpayView = null;
    rlNeeddelelieryView.setOnClickListener(null);
    rlNeeddelelieryView = null;
    rlNeedreceiveView.setOnClickListener(null);
    rlNeedreceiveView = null;
    rlNeedcommentView.setOnClickListener(null);
    rlNeedcommentView = null;
    rlNeedgetView.setOnClickListener(null);
    rlNeedgetView = null;
    rlNeeddelelieryScoreView.setOnClickListener(null);
    rlNeeddelelieryScoreView = null;
    rlNeedreceiveScoreView.setOnClickListener(null);
    rlNeedreceiveScoreView = null;
    rlNeedcommentScoreView.setOnClickListener(null);
    rlNeedcommentScoreView = null;
    rlAboutusView.setOnClickListener(null);
    rlAboutusView = null;
    rlSellcenterView.setOnClickListener(null);
    rlSellcenterView = null;
    rlMyprecontactView.setOnClickListener(null);
    rlMyprecontactView = null;
    rlUpdateVipView.setOnClickListener(null);
    rlUpdateVipView = null;
  }
}
