/*
 * Binds ForgetPasswordActivity's views and clicks for ButterKnife. The constructor looks up each
 * required view in the source layout and stores it on the activity's fields. Clicks on the two eye
 * icons, the code label, the back button and the commit button all go to the activity's single
 * OnClick method. Views that carry a listener are also kept here so unbind can detach them.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
	private ForgetPasswordActivity target;

	@UiThread
	public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
		// Searches from the window's decor view, so this form only works after the activity's
		// content view has been set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is absent or the view has another type, and
		// the quoted text names the field in that error.
		target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'",
				EditText.class);
		View view;
		view = Utils.findRequiredView(source, R.id.eyy, "field 'eyy' and method 'OnClick'");
		target.eyy = Utils.castView(view, R.id.eyy, "field 'eyy'", ImageView.class);
		// Kept as a plain View so unbind can remove its listener, while the activity field holds
		// the same view cast to ImageView.
		eyyView = view;
		// Each listener passes the clicked view to target.OnClick, which tells the buttons apart
		// by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.input_password_new = Utils.findRequiredViewAsType(source, R.id.input_password_new,
				"field 'input_password_new'", EditText.class);
		view = Utils.findRequiredView(source, R.id.eyy_new, "field 'eyy_new' and method 'OnClick'");
		target.eyy_new = Utils.castView(view, R.id.eyy_new, "field 'eyy_new'", ImageView.class);
		eyyNewView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_getverycode, "field 'tv_getverycode' and method 'OnClick'");
		target.tv_getverycode = Utils.castView(view, R.id.tv_getverycode, "field 'tv_getverycode'", TextView.class);
		tvGetverycodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'",
				EditText.class);
		target.input_verycode = Utils.findRequiredViewAsType(source, R.id.input_verycode, "field 'input_verycode'",
				EditText.class);
		// Back and commit are click sources only, with no activity field, so no cast is made and
		// the view is kept only here.
		view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_commit, "method 'OnClick'");
		btCommitView = view;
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
		ForgetPasswordActivity target = this.target;
		// A second call finds target already null and throws, so a binding can be cleared only
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.input_password = null;
		target.eyy = null;
		target.input_password_new = null;
		target.eyy_new = null;
		target.tittle = null;
		target.tv_getverycode = null;
		target.input_phone = null;
		target.input_verycode = null;

		// Detaching the listeners drops these views' references to the forwarding objects that
		// hold the activity.
		eyyView.setOnClickListener(null);
		eyyView = null;
		eyyNewView.setOnClickListener(null);
		eyyNewView = null;
		tvGetverycodeView.setOnClickListener(null);
		tvGetverycodeView = null;
		backView.setOnClickListener(null);
		backView = null;
		btCommitView.setOnClickListener(null);
		btCommitView = null;
	}

	private View eyyView;

	private View eyyNewView;

	private View tvGetverycodeView;

	private View backView;

	private View btCommitView;
}
