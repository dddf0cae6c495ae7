/*
 * Connects GetMoneyActivity's six view fields and eight click sources to its layout for
 * ButterKnife. Each listener forwards the clicked view to the activity's single OnClick method.
 * The listened views are also kept in this object so unbind can detach them, and a binding may be
 * unbound only once.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class GetMoneyActivity_ViewBinding implements Unbinder {
	private GetMoneyActivity target;

	@UiThread
	public GetMoneyActivity_ViewBinding(GetMoneyActivity target) {
		// Searches from the window's decor view, so the activity's content view must already be
		// set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GetMoneyActivity_ViewBinding(final GetMoneyActivity target, View source) {
		this.target = target;

		target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'",
				TextView.class);
		// Bound as a TextView to match the field's declared type.
		target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", TextView.class);
		target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'",
				TextView.class);
		View view;
		// tv_getverycode is both a field and a click source, so it is found once and then cast.
		// The plain View is kept here for unbind.
		view = Utils.findRequiredView(source, R.id.tv_getverycode, "field 'tv_getverycode' and method 'OnClick'");
		target.tv_getverycode = Utils.castView(view, R.id.tv_getverycode, "field 'tv_getverycode'", TextView.class);
		tvGetverycodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		target.et_verycode = Utils.findRequiredViewAsType(source, R.id.et_verycode, "field 'et_verycode'",
				EditText.class);
		target.tv_ali_account = Utils.findRequiredViewAsType(source, R.id.tv_ali_account, "field 'tv_ali_account'",
				TextView.class);
		// Back and the six views after it are click sources only, with no activity field, so they
		// are stored here uncast.
		view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.morfunc, "method 'OnClick'");
		morfuncView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_account, "method 'OnClick'");
		rlAccountView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_gettotal, "method 'OnClick'");
		tvGettotalView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'OnClick'");
		btConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_instruction, "method 'OnClick'");
		tvInstructionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'OnClick'");
		rlAlipayView = view;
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
		GetMoneyActivity target = this.target;
		// A second call finds target null and throws instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_totalmoney = null;
		target.et_money = null;
		target.tv_account = null;
		target.tv_getverycode = null;
		target.et_verycode = null;
		target.tv_ali_account = null;

		// Removing each listener drops these views' references to forwarding objects that hold the
		// activity.
		tvGetverycodeView.setOnClickListener(null);
		tvGetverycodeView = null;
		backView.setOnClickListener(null);
		backView = null;
		morfuncView.setOnClickListener(null);
		morfuncView = null;
		rlAccountView.setOnClickListener(null);
		rlAccountView = null;
		tvGettotalView.setOnClickListener(null);
		tvGettotalView = null;
		btConfirmView.setOnClickListener(null);
		btConfirmView = null;
		tvInstructionView.setOnClickListener(null);
		tvInstructionView = null;
		rlAlipayView.setOnClickListener(null);
		rlAlipayView = null;
	}

	private View tvGetverycodeView;

	private View backView;

	private View morfuncView;

	private View rlAccountView;

	private View tvGettotalView;

	private View btConfirmView;

	private View tvInstructionView;

	private View rlAlipayView;
}
