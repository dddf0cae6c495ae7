package com.evsavex.yuelai.activity;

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
import com.evsavex.yuelai.view.ScrollListView;

/**
 * Binds the views of GroupBuyOrderToPayActivity and routes its eight clickable views to OnClick.
 */
public class GroupBuyOrderToPayActivity_ViewBinding implements Unbinder {
  private GroupBuyOrderToPayActivity target;

  private View viewRlChooseshop;

  private View viewChooseaddress;

  private View viewRlAddressdetails;

  private View viewRlChoosesendtype;

  private View viewIvCheck;

  private View viewIvCheckReadrule;

  private View viewBack;

  private View viewSubmitinfo;

  @UiThread
  public GroupBuyOrderToPayActivity_ViewBinding(GroupBuyOrderToPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyOrderToPayActivity_ViewBinding(final GroupBuyOrderToPayActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ScrollListView.class);
    target.productnum = Utils.findRequiredViewAsType(source, R.id.productnum, "field 'productnum'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
    target.tv_sendtype = Utils.findRequiredViewAsType(source, R.id.tv_sendtype, "field 'tv_sendtype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chooseshop, "field 'rl_chooseshop' and method 'OnClick'");
    target.rl_chooseshop = Utils.castView(view, R.id.rl_chooseshop, "field 'rl_chooseshop'", RelativeLayout.class);
    viewRlChooseshop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseaddress, "field 'chooseaddress' and method 'OnClick'");
    target.chooseaddress = Utils.castView(view, R.id.chooseaddress, "field 'chooseaddress'", RelativeLayout.class);
    viewChooseaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addressdetails, "field 'rl_addressdetails' and method 'OnClick'");
    target.rl_addressdetails = Utils.castView(view, R.id.rl_addressdetails, "field 'rl_addressdetails'", RelativeLayout.class);
    viewRlAddressdetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choosesendtype, "field 'rl_choosesendtype' and method 'OnClick'");
    target.rl_choosesendtype = Utils.castView(view, R.id.rl_choosesendtype, "field 'rl_choosesendtype'", RelativeLayout.class);
    viewRlChoosesendtype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.tv_point_money = Utils.findRequiredViewAsType(source, R.id.tv_point_money, "field 'tv_point_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'OnClick'");
    target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
    viewIvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_readrule, "field 'iv_check_readrule' and method 'OnClick'");
    target.iv_check_readrule = Utils.castView(view, R.id.iv_check_readrule, "field 'iv_check_readrule'", ImageView.class);
    viewIvCheckReadrule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_point = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'rl_point'", RelativeLayout.class);
    target.des1_readrule = Utils.findRequiredViewAsType(source, R.id.des1_readrule, "field 'des1_readrule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitinfo, "method 'OnClick'");
    viewSubmitinfo = view;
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
    GroupBuyOrderToPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.listView = null;
    target.productnum = null;
    target.tv_money = null;
    target.tv_shopname = null;
    target.tv_sendtype = null;
    target.rl_chooseshop = null;
    target.chooseaddress = null;
    target.tv_username = null;
    target.tv_userphone = null;
    target.tv_address = null;
    target.rl_addressdetails = null;
    target.et_content = null;
    target.rl_choosesendtype = null;
    target.tv_point = null;
    target.tv_point_money = null;
    target.iv_check = null;
    target.iv_check_readrule = null;
    target.rl_point = null;
    target.des1_readrule = null;

    viewRlChooseshop.setOnClickListener(null);
    viewRlChooseshop = null;
    viewChooseaddress.setOnClickListener(null);
    viewChooseaddress = null;
    viewRlAddressdetails.setOnClickListener(null);
    viewRlAddressdetails = null;
    viewRlChoosesendtype.setOnClickListener(null);
    viewRlChoosesendtype = null;
    viewIvCheck.setOnClickListener(null);
    viewIvCheck = null;
    viewIvCheckReadrule.setOnClickListener(null);
    viewIvCheckReadrule = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmitinfo.setOnClickListener(null);
    viewSubmitinfo = null;
  }
}
