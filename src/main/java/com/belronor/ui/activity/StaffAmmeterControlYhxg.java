/*
 * Lets staff view and change the tenant registered on one meter device, and refund its balance.
 * initData reads the "device" extra and asks the presenter for details; onSuccess stores the
 * result in mData and fills the form through setView. The edit button validates the form and sends
 * a currTab "1" setting through the presenter, and onControlSuccess either closes the screen or
 * re-enables the button. The refund button opens a confirmation; refundDetail then fetches the
 * balance and shows an amount dialog whose confirm goes to confrimRefund, which posts the refund
 * and finishes on success. Every dialog is assigned to customDialog, so that field points at
 * whichever dialog was built last.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.api.ApiRetrofit;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AmmeterControlBean;
import com.belronor.ui.mvp.StaffAmmeterControlPresenter;
import com.belronor.ui.mvp.StaffAmmeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class StaffAmmeterControlYhxg extends BaseActivity<StaffAmmeterControlPresenter> implements StaffAmmeterControlView, View.OnClickListener {
	@BindView(R.id.rlt_back)
	ImageView rltBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_idno)
	TextView tvIdno;
	@BindView(R.id.tv_pattern)
	TextView tvPattern;
	@BindView(R.id.tv_realname)
	EditText tvRealname;
	@BindView(R.id.tv_mobile)
	EditText tvMobile;
	@BindView(R.id.tv_idcard)
	EditText tvIdcard;
	@BindView(R.id.tv_button_edit)
	Button tvButtonEdit;
	@BindView(R.id.tv_button_refund)
	Button tvButtonRefund;

	/**
	 * Detail from the last successful load. It is null until then, which makes the refund button
	 * do nothing.
	 */
	private AmmeterControlBean mData;
	/**
	 * Passed as the result data on success; it stays null in this class.
	 */
	private Intent intent = null;
	/**
	 * Device id from the launching intent, sent with every request this screen makes.
	 */
	private String mDevice = "";
	CustomDialog customDialog;
	/**
	 * Holds only the balance request so onDestroy can cancel it; the refund post in confrimRefund
	 * is not kept.
	 */
	private Disposable refundDetailDisposable;

	@Override
	protected StaffAmmeterControlPresenter createPresenter() {
		return new StaffAmmeterControlPresenter(this);
	}

	@Override
	protected void initView() {
		rltBack.setVisibility(View.VISIBLE);
	}

	@Override
	@OnClick({R.id.rlt_back, R.id.tv_button_edit,R.id.tv_button_refund})
	public void onClick(View view) {
		switch (view.getId()) {
			//退出
			case R.id.rlt_back:
				finish();
				break;
			//修改租客入住
			case R.id.tv_button_edit:
				// Only the name and account are validated; the id card text is sent as entered,
				// even when empty.
				String realname = tvRealname.getText().toString();
				String mobile = tvMobile.getText().toString();
				String idcard = tvIdcard.getText().toString();
				boolean check = true;
				String msg = "";
				if (MyCheck.isNull(realname)) {
					msg = getString(R.string.zb_qingtianxiexingming);
					check = false;
				}else if (MyCheck.isNull(mobile)){
					msg = getString(R.string.zb_qingtianxiezukezhanghu);
					check = false;
				}else if (MyCheck.isMobile(mobile) || MyCheck.isEmail(mobile)){
				}else {
					msg = getString(R.string.zb_zukezhanghugeshibuzhengque);
					check = false;
				}

				if (!check){
					showToast(msg);
				}else {
					// Disabled and greyed until the presenter answers. onControlSuccess restores
					// it only on a failed result, since success closes the screen.
					tvButtonEdit.setEnabled(false);
					tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
					HashMap<String, String> map = new HashMap<>();
					map.put("do", "staffAmmeterControl");
					map.put("currTab", "1");
					map.put("device", mDevice);
					map.put("realname", realname);
					map.put("mobile", mobile);
					map.put("idcard", idcard);
					mPresenter.staffAmmeterControlSetting(map);

				}
				break;
			case R.id.tv_button_refund:
				// Before the detail load succeeds there is nothing to refund, so the click is
				// ignored.
				if (mData == null) {
					return;
				}
				// A pattern below 1 gets only an information dialog with its cancel button hidden,
				// so no refund request can start.
				if (mData.getPattern() < 1){
					customDialog = new CustomDialog(mContext).hideCancel(true)
							.setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_wurenzhuangtaibunengtuifang));
					customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							customDialog.dismiss();
						}
					});
					customDialog.show();
				}else{
					customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi))
							.setMessage(getString(R.string.zb_niquerenyaotuifangma));
					customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// refundDetail only starts the request, and its result is delivered
							// later on the main thread. The dismiss below therefore still closes
							// this confirmation, not the amount dialog built in the callback.
							refundDetail();
							customDialog.dismiss();
						}
					});
					customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							customDialog.dismiss();
						}
					});
					customDialog.show();
				}
				break;
		}
	}

	/**
	 * Fetches the current balance, then opens the refund-amount dialog. On failure a message is
	 * shown and no dialog appears.
	 */
	protected void refundDetail() {
		HashMap<String, String> map = new HashMap<>();
		map.put("do", "staffAmmeterRefundDetail");
		map.put("device", mDevice);
		// Runs the request on an io thread and delivers on the main thread; the map step passes
		// the model through unchanged.
		refundDetailDisposable = ApiRetrofit.getInstance().getApiService().staffAmmeterRefundDetail(map)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(new Function<BaseModel<AmmeterControlBean>, BaseModel<AmmeterControlBean>>() {
					@Override
					public BaseModel<AmmeterControlBean> apply(BaseModel<AmmeterControlBean> baseModel) throws Exception {

						return baseModel;
					}
				})
				.subscribe(new Consumer<BaseModel<AmmeterControlBean>>() {
					@Override
					public void accept(BaseModel<AmmeterControlBean> baseModel) throws Exception {
						// Any result other than "1" only shows the server message, and no amount
						// dialog is built.
						if (!"1".equals(baseModel.getResult())) {
							showToast(baseModel.getMsg());
							return;
						}
						double excessPrice = baseModel.getData().getExcessPrice();  //剩余电费
						// hideInput(false) shows the dialog's edit field, which is then used as
						// the amount input.
						customDialog = new CustomDialog(mContext).hideInput(false).setTile(getString(R.string.zb_tuihuandianfei))
								.setMessage(getString(R.string.zb_dangqiandianbiaoyuer_1)+ getString(R.string.zb_unityuan_1) +MyCheck.trimZero(String.valueOf(excessPrice)));
						EditText view = (EditText) customDialog.getEditText();
						view.setHint(getString(R.string.zb_qingtianxietuihuanjiner));
						view.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
						// The amount field is filled with "0" and made unfocusable and disabled,
						// so the user cannot type into it. The confirm sends the text it holds,
						// which is "0" as set here.
						view.setText("0");
						view.setFocusableInTouchMode(false);
						view.setFocusable(false);
						view.setEnabled(false);
						customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String money = view.getText().toString();
								// The dialog is not dismissed here. confrimRefund closes it only
								// after a successful refund, so a failed check leaves it open.
								confrimRefund(money,excessPrice);
							}
						});
						customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								customDialog.dismiss();
							}
						});
						customDialog.show();

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
						showToast(getString(R.string.wangluoyichang));
					}
				});
	}


	/**
	 * Validates the amount against the fetched balance, then posts the refund. A negative balance
	 * is treated as 0. For example, with excessPrice -3.5 and money "0", the check 0 > 0 is false
	 * and the request is sent; money "5" against excessPrice 2.5 is rejected with the over-balance
	 * message.
	 */
	protected void confrimRefund(String moeny, double excessPrice) {
		if (excessPrice<0){
			excessPrice = 0;
		}
		String msg ="";
		boolean check = true;
		if (MyCheck.isNull(moeny)) {
			msg = getString(R.string.zb_qingtianxietuihuanjiner);
			check = false;
		}else if (Float.parseFloat(moeny) < 0){
			msg = getString(R.string.zb_tuikuanjinerbunengxiaoyu0yuan);
			check = false;
		}else if (Float.parseFloat(moeny)> excessPrice ){
			msg = getString(R.string.zb_tuikuanjinerbunengdayudangqianyuer);
			check = false;
		}
		if (!check){
			showToast(msg);
		}else{
			HashMap<String, String> map = new HashMap<>();
			map.put("do", "staffAmmeterRefundHouse");
			map.put("device", mDevice);
			map.put("money",moeny);
			ApiRetrofit.getInstance().getApiService().staffAmmeterRefundHouse(map)
					.subscribeOn(Schedulers.io())
					.unsubscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.map(new Function<BaseModel, BaseModel>() {
						@Override
						public BaseModel apply(BaseModel baseModel) throws Exception {

							return baseModel;
						}
					})
					.subscribe(new Consumer<BaseModel>() {
						@Override
						public void accept(BaseModel baseModel) throws Exception {
							// On success, closes the refund-amount dialog, which is what
							// customDialog points to at this stage. Otherwise the message is shown
							// and the dialog stays open.
							if (!"1".equals(baseModel.getResult())) {
								showToast(baseModel.getMsg());
								return;
							}
							customDialog.dismiss();
							// Reports result code 1 to the screen that started this one for a
							// result.
							setResult(1, intent);
							showToast(baseModel.getMsg());
							finish();
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							throwable.printStackTrace();
							showToast(getString(R.string.wangluoyichang));
						}
					});
		}
	}

	@Override
	protected void initData() {
		// When MyCheck.isNull accepts the id, the screen closes without loading anything.
		mDevice = getIntent().getStringExtra("device");
		if (MyCheck.isNull(mDevice)) {
			finish();
		} else {
			HashMap<String, String> map = new HashMap<>();
			map.put("do", "staffAmmeterControlDetail");
			map.put("device", mDevice);
			map.put("currTab", "1");
			mPresenter.staffAmmeterControlDetail(map);
		}
	}

	/**
	 * Callback for the detail request. A result of "1" replaces mData and refreshes the form;
	 * anything else only shows the message and leaves mData as it was.
	 */
	@Override
	public void onSuccess(BaseModel<AmmeterControlBean> baseModel) {
		if ("1".equals(baseModel.getResult())) {
			mData = baseModel.getData();
			setView(mData);
		} else {
			showToast(baseModel.getMsg());
		}
	}

	/**
	 * Callback for the setting request from the edit button. Success closes the screen; failure
	 * restores the orange, enabled button so the user can retry.
	 */
	@Override
	public void onControlSuccess(BaseModel baseModel) {
		if ("1".equals(baseModel.getResult())) {
			setResult(1, intent);
			showToast(baseModel.getMsg());
			finish();
		} else {
			showToast(baseModel.getMsg());
			tvButtonEdit.setEnabled(true);
			tvButtonEdit.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
		}
	}

	@Override
	protected void onDestroy() {
		// Null until a refund confirmation has been accepted at least once.
		if (refundDetailDisposable != null) {
			refundDetailDisposable.dispose();
		}
		super.onDestroy();
	}

	/**
	 * Fills the form from loaded data. A pattern above 0 selects the first status label and
	 * edit-button text; anything else selects the second.
	 */
	private void setView(AmmeterControlBean data) {
		tvIdno.setText(data.getIdno());
		// The title is the village title and the item title joined with no separator.
		tvTitle.setText(data.getVillageTitle()+data.getTitle());
		if (data.getPattern()>0) {
			tvPattern.setText(getString(R.string.zb_youren));
		}else{
			tvPattern.setText(getString(R.string.zb_wuren));
		}
		tvRealname.setText(data.getRealname());
		tvMobile.setText(data.getMobile());
		tvIdcard.setText(data.getIdcard());

		if (data.getPattern()>0) {
			tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu));
		}else{
			tvButtonEdit.setText(getString(R.string.zb_xiugaizukeruzhu1));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.staff_ammeter_control_yhxg;
	}

}
