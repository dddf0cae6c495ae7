/*
 * Binds OrderToPayActivity's view fields and click handling to a view tree, in the way Butter
 * Knife bindings do. The constructor looks up each required id in the source view, casts it to the
 * field's declared type and stores it on the activity. Seven of the views also get a debouncing
 * listener that forwards the click to the activity's single OnClick(View), which has to tell them
 * apart by id. The private View fields exist only so unbind can detach those listeners later.
 * Construct the binding once, after the layout is set, and call unbind once, because a second call
 * throws.
 */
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

public class OrderToPayActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
     * repeat unbind is detected.
     */
    private OrderToPayActivity target;

    /**
     * Views that carry a click listener, kept so unbind can remove it; back and submitinfo appear
     * only here because the activity has no field for them.
     */
    private View chooseaddressView;
    private View rlAddressdetailsView;
    private View rlChooseshopView;
    private View rlChoosesendtypeView;
    private View ivCheckView;
    private View backView;
    private View submitinfoView;

    @UiThread
    public OrderToPayActivity_ViewBinding(OrderToPayActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderToPayActivity_ViewBinding(final OrderToPayActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is not under source or the view is not
        // of the given class, and the quoted text names the field in that error.
        target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ScrollListView.class);
        target.productnum = Utils.findRequiredViewAsType(source, R.id.productnum, "field 'productnum'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_sendtype = Utils.findRequiredViewAsType(source, R.id.tv_sendtype, "field 'tv_sendtype'", TextView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
        // A view that is both a field and a click target is looked up once as a plain View and
        // then cast, so the activity field and chooseaddressView hold the same instance.
        view = Utils.findRequiredView(source, R.id.chooseaddress, "field 'chooseaddress' and method 'OnClick'");
        target.chooseaddress = Utils.castView(view, R.id.chooseaddress, "field 'chooseaddress'", RelativeLayout.class);
        chooseaddressView = view;
        // The debouncing listener ignores clicks that arrive in rapid succession, so a fast double
        // tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_addressdetails, "field 'rl_addressdetails' and method 'OnClick'");
        target.rl_addressdetails = Utils.castView(view, R.id.rl_addressdetails, "field 'rl_addressdetails'", RelativeLayout.class);
        rlAddressdetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chooseshop, "field 'rl_chooseshop' and method 'OnClick'");
        target.rl_chooseshop = Utils.castView(view, R.id.rl_chooseshop, "field 'rl_chooseshop'", RelativeLayout.class);
        rlChooseshopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choosesendtype, "field 'rl_choosesendtype' and method 'OnClick'");
        target.rl_choosesendtype = Utils.castView(view, R.id.rl_choosesendtype, "field 'rl_choosesendtype'", RelativeLayout.class);
        rlChoosesendtypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
        target.tv_point_money = Utils.findRequiredViewAsType(source, R.id.tv_point_money, "field 'tv_point_money'", TextView.class);
        // iv_check is an ImageView, but it is routed to the same OnClick as the layout rows, so
        // that method also receives its id.
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'OnClick'");
        target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
        ivCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.rl_point = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'rl_point'", RelativeLayout.class);
        // The description names only the method because the activity has no field for back; the
        // view is kept here just so its listener can be detached.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Like back, submitinfo is only a click target with no field on the activity.
        view = Utils.findRequiredView(source, R.id.submitinfo, "method 'OnClick'");
        submitinfoView = view;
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
        OrderToPayActivity target = this.target;
        // Fails fast on a repeat call, before any of the private view fields below, which are
        // already null by then, are used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call.
        this.target = null;

        // Dropping the activity's references lets the old view tree be collected, and any later
        // use of these fields fails with a NullPointerException instead of touching a detached
        // view.
        target.tittle = null;
        target.listView = null;
        target.productnum = null;
        target.tv_money = null;
        target.tv_sendtype = null;
        target.tv_username = null;
        target.tv_userphone = null;
        target.tv_address = null;
        target.tv_shopname = null;
        target.et_content = null;
        target.chooseaddress = null;
        target.rl_addressdetails = null;
        target.rl_chooseshop = null;
        target.rl_choosesendtype = null;
        target.tv_point = null;
        target.tv_point_money = null;
        target.iv_check = null;
        target.rl_point = null;

        // Each anonymous listener captures target, so removing it breaks the link from the view
        // back to the activity.
        chooseaddressView.setOnClickListener(null);
        chooseaddressView = null;
        rlAddressdetailsView.setOnClickListener(null);
        rlAddressdetailsView = null;
        rlChooseshopView.setOnClickListener(null);
        rlChooseshopView = null;
        rlChoosesendtypeView.setOnClickListener(null);
        rlChoosesendtypeView = null;
        ivCheckView.setOnClickListener(null);
        ivCheckView = null;
        backView.setOnClickListener(null);
        backView = null;
        submitinfoView.setOnClickListener(null);
        submitinfoView = null;
    }
}
