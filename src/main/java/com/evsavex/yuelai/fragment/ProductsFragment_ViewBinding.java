/*
 * Connects ProductsFragment's fields to views found in the layout passed in, and routes clicks on
 * seven views to the fragment's OnClick. The constructor looks each view up by id, casting it
 * where the fragment has a typed field, and wraps each click target in a
 * DebouncingOnClickListener. The seven view fields here are kept so unbind can detach those
 * listeners. unbind then nulls every bound fragment field and can run only once.
 */
package com.evsavex.yuelai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;

/**
 * Holds the bound fragment and its click-target views from construction until unbind.
 */
public class ProductsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a second call.
     */
    private ProductsFragment target;
    /**
     * Each of these fields keeps one click-target view so unbind can remove its listener.
     */
    private View view2131231228;
    private View view2131231310;
    private View view2131231311;
    private View view2131231309;
    /**
     * rl_reset, rl_confirm and tv_func_nonetwork have no field in the fragment, so these fields
     * are the only references kept to them.
     */
    private View view2131231298;
    private View view2131231221;
    private View view2131231457;

    @UiThread
    public ProductsFragment_ViewBinding(final ProductsFragment target, View source) {
        this.target = target;
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
        // Reused for each click target: found, stored in the fragment where it has a field, kept
        // here, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_divide, "field 'rl_divide' and method 'OnClick'");
        target.rl_divide = Utils.castView(view, R.id.rl_divide, "field 'rl_divide'", RelativeLayout.class);
        view2131231228 = view;
        // Rapid repeated taps are collapsed, so one tap reaches OnClick once; the view itself is
        // passed on so OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.recycler_divide = Utils.findRequiredViewAsType(source, R.id.recycler_divide, "field 'recycler_divide'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", RelativeLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_sortbyscore, "field 'rl_sortbyscore' and method 'OnClick'");
        target.rl_sortbyscore = Utils.castView(view, R.id.rl_sortbyscore, "field 'rl_sortbyscore'", RelativeLayout.class);
        view2131231310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sortbysell, "field 'rl_sortbysell' and method 'OnClick'");
        target.rl_sortbysell = Utils.castView(view, R.id.rl_sortbysell, "field 'rl_sortbysell'", RelativeLayout.class);
        view2131231311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sortbycomment, "field 'rl_sortbycomment' and method 'OnClick'");
        target.rl_sortbycomment = Utils.castView(view, R.id.rl_sortbycomment, "field 'rl_sortbycomment'", RelativeLayout.class);
        view2131231309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
        target.rl_nonetwork = Utils.findRequiredViewAsType(source, R.id.rl_nonetwork, "field 'rl_nonetwork'", RelativeLayout.class);
        target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
        // Only a listener is attached here; the fragment keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.rl_reset, "method 'OnClick'");
        view2131231298 = view;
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
        view = Utils.findRequiredView(source, R.id.tv_func_nonetwork, "method 'OnClick'");
        view2131231457 = view;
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
        ProductsFragment target = this.target;
        // A second unbind throws; target is cleared before the fields so the binding counts as
        // released from here on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields lets the fragment drop its views once they are no longer shown.
        target.xRefreshView = null;
        target.recyclerView = null;
        target.rl_divide = null;
        target.recycler_divide = null;
        target.drawerLayout = null;
        target.main_right_drawer_layout = null;
        target.input = null;
        target.rl_sortbyscore = null;
        target.rl_sortbysell = null;
        target.rl_sortbycomment = null;
        target.tv_first_name = null;
        target.rl_nonetwork = null;
        target.rl_nodata = null;
        // Removing each listener cuts the reference each view holds to the fragment through its
        // anonymous listener.
        view2131231228.setOnClickListener(null);
        view2131231228 = null;
        view2131231310.setOnClickListener(null);
        view2131231310 = null;
        view2131231311.setOnClickListener(null);
        view2131231311 = null;
        view2131231309.setOnClickListener(null);
        view2131231309 = null;
        view2131231298.setOnClickListener(null);
        view2131231298 = null;
        view2131231221.setOnClickListener(null);
        view2131231221 = null;
        view2131231457.setOnClickListener(null);
        view2131231457 = null;
    }
}
