/*
 * initExtra must run before any click, because it binds the fields and reads mid. saveAddress
 * checks the trimmed fields and passes them, with the session's uid and token, to AddressModel;
 * delete passes only mid.
 */
package com.belvenix.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.entity.AddressResponse;
import com.belvenix.entity.Auth;
import com.belvenix.mvp.model.AddressModel;
import com.belvenix.util.UserSession;
import com.liuguangqiang.framework.utils.ToastUtils;

/**
 * 新增或修改收货地址。带 "mid" 打开时修改已有地址并可删除；不带时新增。结果只以提示显示，
 * AddressActivity 回到前台时重新加载列表。
 */
public class EditAddrActivity extends BaseActivity implements View.OnClickListener {

	private EditText etName;
	private EditText etPhone;
	private EditText etZone;
	private EditText etStreet;
	private EditText etPostcode;

	/**
	 * Null in new mode; in edit mode it selects the address for both save and delete.
	 */
	private String mid;
	private final AddressModel addressModel = new AddressModel();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_addr;
	}

	@Override
	protected void initExtra() {
		etName = (EditText) findViewById(R.id.et_name);
		etPhone = (EditText) findViewById(R.id.et_phone);
		etZone = (EditText) findViewById(R.id.et_zone);
		etStreet = (EditText) findViewById(R.id.et_street);
		etPostcode = (EditText) findViewById(R.id.et_postcode);
		findViewById(R.id.btn_save).setOnClickListener(this);
		View btnDelete = findViewById(R.id.btn_delete);
		btnDelete.setOnClickListener(this);

		Intent intent = getIntent();
		mid = intent.getStringExtra("mid");
		// No mid means a new address, so there is nothing to delete and the delete button is
		// hidden.
		if (mid == null) {
			setTitle(R.string.addr_title_new);
			btnDelete.setVisibility(View.GONE);
		} else {
			setTitle(R.string.addr_title_edit);
			// Edit mode fills the form from the extras the caller passed.
			etName.setText(intent.getStringExtra("name"));
			etPhone.setText(intent.getStringExtra("phone"));
			etZone.setText(intent.getStringExtra("zone"));
			etStreet.setText(intent.getStringExtra("street"));
			etPostcode.setText(intent.getStringExtra("postcode"));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_save:
			saveAddress();
			break;
		case R.id.btn_delete:
			// No callback is given, and the screen stays open.
			addressModel.deleteAddress(this, mid, null);
			break;
		}
	}

	private void saveAddress() {
		AddressResponse.AddressData data = new AddressResponse.AddressData();
		// Because of the trimming, a field that holds only spaces counts as empty.
		data.name = etName.getText().toString().trim();
		data.phone = etPhone.getText().toString().trim();
		data.zone = etZone.getText().toString().trim();
		data.street = etStreet.getText().toString().trim();
		data.postcode = etPostcode.getText().toString().trim();
		// The postcode is optional: only the other four fields are checked.
		if (TextUtils.isEmpty(data.name) || TextUtils.isEmpty(data.phone) || TextUtils.isEmpty(data.zone)
				|| TextUtils.isEmpty(data.street)) {
			ToastUtils.show(this, R.string.addr_error_empty);
			return;
		}
		Auth auth = UserSession.getAuth();
		// mid is passed on unchanged, and it is null when adding.
		addressModel.saveAddress(this, data, auth.uid, auth.token, mid, null);
	}

}
