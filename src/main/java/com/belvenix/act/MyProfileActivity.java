/*
 * Edits the user's profile. The presenter from createPresenter supplies profile data through
 * setData, which fills the form, and setUiCallback receives the callback used to send updates.
 * Gender and education are chosen from dialogs that list string-array items. The avatar is chosen
 * in an image dialog, then saved locally and sent through the callback, and setAvatar shows it and
 * closes the dialog. Saving copies the form into the loaded profile object, so setData must have
 * run before the save button is pressed.
 */
package com.belvenix.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.entity.MyProfileResponse;
import com.belvenix.listener.ImageListCallback;
import com.belvenix.mvp.presenter.MyProfilePresenter;
import com.belvenix.mvp.ui.MyProfileUi;
import com.belvenix.mvp.ui.MyProfileUiCallback;
import com.belvenix.ui.dialog.CommonDialog;
import com.belvenix.ui.dialog.ImagePickerDialog;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.ImageLoaderHelper;
import com.belvenix.util.StoragePaths;
import com.belvenix.util.UserSession;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.DisplayUtils;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class MyProfileActivity extends BaseActivity implements ImageListCallback, MyProfileUi {

	@Bind(R.id.et_nickname)
	EditText et_nickname;
	
	@Bind(R.id.et_realname)
	EditText et_realname;
	
	@Bind(R.id.tv_gender)
	TextView tv_gender;
	
	@Bind(R.id.tv_education)
	TextView tv_education;
	
	@Bind(R.id.et_ID_code)
	EditText et_ID_code;
		
	@Bind(R.id.iv_avatar)
	ImageView iv_avatar;
	
	private ImagePickerDialog avatarDialog;
	
	/**
	 * Null until setData runs; the save branch writes into this object directly.
	 */
	private MyProfileResponse.MyProfileData profile; //个人数据
	
	/**
	 * Must be set through setUiCallback before saving or picking an avatar, since both call it
	 * without a null check.
	 */
	private MyProfileUiCallback uiCallback;

	@Override
	public void setUiCallback(Object uiCallback) {
		
		// The object must be a MyProfileUiCallback or the cast throws ClassCastException.
		setCallback((MyProfileUiCallback) uiCallback);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.set_user_info);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_me_detail;
	}
	
	@Override
	public Presenter createPresenter() {
		return new MyProfilePresenter(this, this);
	}

	/**
	 * Gender code that starts as "1", is overwritten from the loaded profile, and is written back
	 * to the profile on save.
	 */
	String sex="1";
	@Override
	public void setData(MyProfileResponse.MyProfileData data) {
		this.profile = data;
		sex=profile.sex;
		
		et_ID_code.setText(data.identityid);
		et_nickname.setText(data.nickname);
		et_realname.setText(data.realname); //真实姓名
		// Sex code "1" shows the boy label and any other value shows girl; data.sex must not be
		// null here.
		tv_gender.setText(data.sex.equalsIgnoreCase("1") ? R.string.boy : R.string.girl);
		tv_education.setText(data.education);// 受教育程度   
		// The avatar comes from the session user rather than from the loaded profile data.
		setAvatar(UserSession.getUser().avator);
	}

	@Override
	public void setAvatar(String url) {
		// A null or empty URL keeps the current image, but the dialog is still dismissed below.
		if (!StringUtils.isEmptyOrNull(url)) {
			// Rounded options with the default avatar drawable, using 70 dp converted to pixels
			// for this screen.
			DisplayImageOptions options = ImageLoaderHelper.buildRoundedOptions(R.drawable.ic_default_avatar, DisplayUtils.dip2px(this, 70.0F));
			ImageLoader.getInstance().displayImage(url, iv_avatar, options);
		}
		if (avatarDialog != null) {
			avatarDialog.dismiss();
		}
	}

	public void setCallback(MyProfileUiCallback callback) {
		this.uiCallback = callback;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@OnClick({R.id.layout_avatar, R.id.layout_gender, R.id.layout_education, R.id.tv_modify_password, R.id.tv_set_address, R.id.btn_save})
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {
		case R.id.layout_avatar:
			// The avatar dialog is created once and reused; this activity is its
			// ImageListCallback, so picks arrive in onImagesSelected.
			if (avatarDialog == null) {
				avatarDialog = new ImagePickerDialog(this, R.string.me_upload_avator, 1);
				avatarDialog.setCallback(this);
			}
			avatarDialog.show();
			break;
		case R.id.layout_gender:
			// Gender and education dialogs are built fresh on every click, and their item
			// listeners get the item array and the dialog.
			CommonDialog genderDialog = new CommonDialog(this, R.string.choose_gender);
			String[] genders = getResources().getStringArray(R.array.gender);
			genderDialog.showItemsDialog(genders, new GenderItemClickListener(this, genders, genderDialog), false);
			genderDialog.show();
			break;
		case R.id.layout_education:
			CommonDialog educationDialog = new CommonDialog(this, R.string.choose_education);
			String[] educations = getResources().getStringArray(R.array.education);
			educationDialog.showItemsDialog(educations, new EducationItemClickListener(this, educations, educationDialog), false);
			educationDialog.show();
			break;
		case R.id.tv_modify_password:
			ActivityLauncher.toCommonActivity(this, 1, getString(R.string.title_modify_password));
			break;
		case R.id.tv_set_address:
			ActivityLauncher.launch(this, AddressActivity.class);
			break;
		case R.id.btn_save:
			// An empty nickname blocks saving; the trace exit runs before the early return so each
			// enter call is matched by an exit.
			if (TextUtils.isEmpty(et_nickname.getText().toString())) {
				ToastUtils.show(this, R.string.error_nickname_empty);
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// Form values are written into the loaded profile object itself before it is passed to
			// updateMyData, and empty fields go out as empty strings.
			profile.nickname = et_nickname.getText().toString()==null?"":et_nickname.getText().toString();
			profile.realname = et_realname.getText().toString()==null?"":et_realname.getText().toString();
			// Gender is taken from the sex field, not from the label text shown in tv_gender.
			profile.sex = sex;
			profile.education = tv_education.getText().toString()==null?"":tv_education.getText().toString();
			profile.identityid = et_ID_code.getText().toString()== null?"":et_ID_code.getText().toString();
			uiCallback.updateMyData(profile);
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	@Override
	public void onImagesSelected(List<PhotoInfo> result) {
		// A null or empty pick just closes the dialog; a non-empty pick leaves it open for
		// setAvatar to dismiss.
		if ((result == null || result.size() == 0) && avatarDialog != null) {
			avatarDialog.dismiss();
		}
		if (result != null && result.size() > 0) {
			// Only the first photo is used: it is saved to the avatar storage path, and that
			// stored path goes to the callback rather than the photo's own path.
			StoragePaths.saveAvatar(result.get(0).getPhotoPath());
			uiCallback.updateAvatar(StoragePaths.getAvatarPath());
		}
	}
	

}
