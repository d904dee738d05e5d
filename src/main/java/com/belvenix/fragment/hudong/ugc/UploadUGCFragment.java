/*
 * Builds a post draft of text, pictures and media and stores it in shared preferences as Gson
 * JSON. On commit it hands the draft to the UgcUiCallback set through setUiCallback. ugcItem is
 * shared state: the text watcher, the image callback, activity results and onStop all write to it,
 * and its isUploaded flag decides whether onStop caches it. The presenter calls the UgcUi methods
 * to offer a stored draft, show progress and waiting dialogs, and report success. The stored time
 * of the last video upload blocks another video commit for five minutes.
 */
package com.belvenix.fragment.hudong.ugc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.HorizontalListView;

import com.belvenix.act.RecordActivity;
import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.app.MyApplication;
import com.belvenix.base.BaseFragment;
import com.belvenix.basic.R;
import com.belvenix.entity.UgcItem;
import com.belvenix.listener.Callback;
import com.belvenix.listener.ImageListCallback;
import com.belvenix.listener.CancelListener;
import com.belvenix.mvp.presenter.UgcPresenter;
import com.belvenix.mvp.ui.UgcUi;
import com.belvenix.mvp.ui.UgcUiCallback;
import com.belvenix.ui.dialog.CommonDialog;
import com.belvenix.ui.dialog.ImagePickerDialog;
import com.belvenix.util.ActivityLauncher;
import com.belvenix.util.LogUtils;
import com.belvenix.util.MediaUtils;
import com.belvenix.util.StoragePaths;
import com.belvenix.util.UserSession;
import com.google.gson.Gson;
import com.liuguangqiang.android.mvp.Presenter;
import com.liuguangqiang.framework.utils.CommonUtils;
import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadUGCFragment extends BaseFragment implements ImageListCallback,UgcUi {
	@Bind(R.id.et_ugc_content)
	EditText et_ugc_content;
	@Bind(R.id.ugc_pic_listview)
	HorizontalListView ugc_pic_listview;
	@Bind(R.id.ugc_media_listview)
	HorizontalListView ugc_media_listview;
	/**
	 * Both adapters mirror ugcItem's picture and media lists. Each add path updates the item and
	 * the matching adapter together, so the two do not drift apart.
	 */
	SingleLayoutAdapter picAdapter;
	SingleLayoutAdapter mediaAdapter;
	UgcItem ugcItem;
	private UgcUiCallback uiCallback;
	/**
	 * 5 * 60 * 1000 = 300000 ms is the gap required after a video upload before another video
	 * commit; see isUploadCooldownOver.
	 */
	private final int uploadLimitMillis = 5 * 60 * 1000;
	/**
	 * Filled in by isUploadCooldownOver only while the cooldown is still running. The commit
	 * dialog then reads it.
	 */
	private String remainingTimeText;
	/**
	 * Code 4 is used for the plain video picker (ACTION_GET_CONTENT). It must
	 * differ from 5 and from 3, which is used by RecordActivity.
	 */
	int contentVideoRequestCode=4;
	/**
	 * Request code for the ACTION_OPEN_DOCUMENT video pick. onActivityResult uses it to tell this
	 * result apart from codes 3 and 4.
	 */
	int documentVideoRequestCode=5;
	@Override
	public void setUiCallback(Object uiCallback) {
		setUgcUiCallback((UgcUiCallback)uiCallback);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_upload_ugc;
	}

	@Override
	public Presenter createPresenter() {
		return new UgcPresenter(getActivity(),this);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// A fresh empty draft exists before any listener writes to it. A stored draft is offered
		// separately through showUgcContent.
		ugcItem = new UgcItem();

		picAdapter =new UploadPicAdapter(this,getActivity(), R.layout.item_ugc);
		mediaAdapter = new UploadMediaAdapter(this,getActivity(), R.layout.item_ugc);
		ugc_pic_listview.setAdapter(picAdapter);
		ugc_media_listview.setAdapter(mediaAdapter);

		et_ugc_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Caches ugcItem with the text as typed. Empty text never triggers a write.
				ugcItem.content = charSequence.toString();
				if (!StringUtils.isEmptyOrNull(charSequence.toString())) {
					cacheUgc(ugcItem);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}
	/**
	 *     缓存的草稿veiwbind;
	 */
	void bindUgcItem(UgcItem uItem){
		// Replaces the draft object and appends its pictures and media to the adapters. Null or
		// empty lists leave their views as they were, and empty content leaves the field alone.
		// Setting the text fires the watcher, which caches the restored draft again.
		ugcItem=uItem;
		if(!StringUtils.isEmptyOrNull(uItem.content)){
			et_ugc_content.setText(uItem.content);
		}
		if (uItem.picturelist != null && uItem.picturelist.size() > 0) {
			picAdapter.addItems(uItem.picturelist);
			ugc_pic_listview.setVisibility(View.VISIBLE);
		}
		if (uItem.medialist != null && uItem.medialist.size() > 0) {
			mediaAdapter.addItems(uItem.medialist);
			ugc_media_listview.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void showUgcContent(UgcItem uItem) {
		// Asks about restoring only for a non-null draft that is not yet uploaded. Yes passes the
		// draft to RestoreDraftCallback, and no goes to ClearDraftCallback.
		if((uItem != null) && (!uItem.isUploaded)){
			final CommonDialog dialog=new CommonDialog(getActivity(),getString(R.string.ugc_dialog_title));
			dialog.showMessage(getString(R.string.ugc_continue_last_upload));
			dialog.showConfirm(R.string.ugc_yes, R.string.ugc_no, new RestoreDraftCallback(this, uItem), new ClearDraftCallback(this));
			dialog.show();
		}
	}
	CommonDialog videoProgressDialog;
	private ProgressDialog waitingDialog;
	@Override
	public void showUploadVideoProgress(long currProgress, long totalProgress,String title,CancelListener cancelListener) {
		// The dialog is built once per upload and then only updated. Its cancel button holds the
		// cancel listener from that upload's first call. A screen that has been left shows nothing (nor
		// starts the cooldown).
		if (getActivity() == null || !isAdded()) return;
		if(videoProgressDialog==null){
			videoProgressDialog=new CommonDialog(getActivity(),title);
			videoProgressDialog.showProgress();
			videoProgressDialog.setCancelable(false);
			videoProgressDialog.showConfirm(0, R.string.str_cancel, null, new CancelUploadCallback(this, cancelListener));
			videoProgressDialog.show();
		}
		videoProgressDialog.updateProgress(currProgress, totalProgress);
		// Completion means the current progress equals the total, and it stamps the upload time
		// when the draft holds a type-0 video. For example, a (1,1) call closes and drops the
		// dialog, so the next call builds a new one. Any other completed total keeps the dialog
		// open, retitled for compression.
		if(totalProgress == currProgress){
			saveVideoTime();
			if(totalProgress==1){
				videoProgressDialog.dismiss();
				videoProgressDialog=null;
			}else {
				videoProgressDialog.setTitle(R.string.ugc_compress_video);
			}

		}
	}

	@Override
	public void showWaitingDialogState(boolean visible) {
		if (getActivity() == null || !isAdded()) return;
		if (visible) {
			// Showing the spinner first closes a visible progress dialog. The ProgressDialog is
			// created once and reused after that.
			if(videoProgressDialog !=null&& videoProgressDialog.isShowing()){
				videoProgressDialog.dismiss();
				videoProgressDialog=null;
			}
			if (waitingDialog == null) {
				waitingDialog = new ProgressDialog(getActivity());
			}
			waitingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			waitingDialog.setCancelable(false);
			waitingDialog.setTitle(null);
			waitingDialog.setMessage(getString(R.string.ugc_upload_all));
			waitingDialog.show();
		} else {
			if (waitingDialog != null && waitingDialog.isShowing()) {
				waitingDialog.dismiss();
			}
		}

	}
	/**
	 * 上传成功
	 */
	@Override
	public void uploadSuccess() {
		// Marked uploaded so onStop no longer caches this item; the stored draft is dropped.
		ugcItem.isUploaded = true;
		cacheUgc(null);
		// This check comes after the draft is cleared, so the stored draft is dropped even when
		// the screen is gone. Only the dialog needs an activity.
		if (getActivity() == null) return;
		CommonDialog dialog=new CommonDialog(getActivity(),R.string.ugc_dialog_title);
		dialog.showMessage(R.string.ugc_upload_success);
		dialog.show();
		// Confirm goes to UploadExitCallback. Cancel resets the draft and empties both lists and
		// the text field so a new post can start. The empty text reaches the watcher, which writes
		// nothing.
		dialog.showConfirm(R.string.str_sure, R.string.str_cancel, new UploadExitCallback(this), new Callback() {
			@Override
			public void execute() {
				//清除草稿；重新报料
					ugcItem.reset();
					ugc_pic_listview.setVisibility(View.GONE);
					ugc_media_listview.setVisibility(View.GONE);
					picAdapter.clear();
					mediaAdapter.clear();
					et_ugc_content.setText("");

			}
		});
	}

	private ImagePickerDialog picChooserDialog;

	public void setUgcUiCallback(UgcUiCallback uiCallback){
		this.uiCallback = uiCallback;
	}

	@Override
	public void onImagesSelected(List<PhotoInfo> imageList) {
		// Null or empty selections are ignored. Otherwise the paths are appended, so repeated
		// picks add up rather than replace each other, and isUploaded is reset so onStop caches
		// the draft again.
		if (imageList == null || imageList.size() == 0) return;
		ugcItem.isUploaded=false;
		List<String> urlList = new ArrayList<>();
		for (PhotoInfo item : imageList) {
			urlList.add(item.getPhotoPath());
		}
		if(ugcItem.picturelist ==null){
			ugcItem.picturelist = new ArrayList<>();
		}
		ugcItem.picturelist.addAll(urlList);
		picAdapter.addItems(urlList);
		ugc_pic_listview.setVisibility(View.VISIBLE);
	}

	public void showVideoChooser(){
		final CommonDialog dialog=new CommonDialog(getActivity(),R.string.rpt_choose_video);
		// Row 0 of video_types uses ACTION_GET_CONTENT with code 4, and row 1 switches to
		// ACTION_OPEN_DOCUMENT with code 5. Any other row only closes the dialog.
		dialog.showItemsDialog(getResources().getStringArray(R.array.video_types), new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
						Intent intent = new Intent();
						intent.setType("video/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);
						if (position == 0) {
							startActivityForResult(intent, contentVideoRequestCode);
						}else if(position==1){
							intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
							startActivityForResult(intent, documentVideoRequestCode);
						}
						dialog.dismiss();
					}
				}
				,false
		);
		dialog.show();
	}
	@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {

			// A cancelled pick adds nothing.
			if (resultCode==Activity.RESULT_CANCELED) {
					LogUtils.warn(LogUtils.getTag(),",resultCode:"+requestCode);
			}else{
				LogUtils.info(LogUtils.getTag(), ",resultCode:" + requestCode);
				boolean recordAdded =false;
				// 视频录制完成;
				if (requestCode == 3) {
					// Code 3 is the result from RecordActivity. Its extras carry record_path,
					// which becomes a type-1 media with an empty thumbnail path.
					Bundle bundle = data.getExtras();
					String path=bundle.getString("record_path");
					UgcItem.UgcMedia media=new UgcItem.UgcMedia(path,"",1);
					if(ugcItem.medialist ==null){
						ugcItem.medialist = new ArrayList<>();
					}
					ugcItem.medialist.add(media);
					mediaAdapter.addItem(media);
					ugc_media_listview.setVisibility(View.VISIBLE);
					recordAdded =true;
				}
				// A gallery pick resolves the content Uri with a MediaStore query and reads the
				// DATA column of the first row. An empty cursor adds nothing, and the cursor is
				// closed in both branches.
				if(requestCode ==contentVideoRequestCode ){
							//从相册获取视频文件
					Uri uri = data.getData();
					Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
					if (cursor != null  && cursor.moveToNext()) {
						String videoPath=cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
						cursor.close();
						addVideoFromPath(videoPath);
					}else if (cursor != null) {
						cursor.close();
					}
				}

				if(requestCode ==documentVideoRequestCode && data !=null ){
					// 当选择的时候，就需要处理了
					Uri uri = data.getData();
					String videoPath = MediaUtils.getFilePathFromUri(getActivity(), uri);
					addVideoFromPath(videoPath);
				}
				// Only the recording branch sets this flag. The two video branches reset
				// isUploaded inside addVideoFromPath.
				if(recordAdded){
					ugcItem.isUploaded=false;
				}
			}
		}
		private void addVideoFromPath(String videoPath){
			// A video is added only when both the size check and the duration check pass. A
			// thumbnail named from the current time is written to the thumb directory, and its
			// path is stored with the media as type 0.
			if (MediaUtils.checkVideoSize(getActivity(), videoPath)  && MediaUtils.checkVideoDuration(getActivity(), videoPath)) {
				String thumbName=System.currentTimeMillis()+"jpg";
				MediaUtils.saveVideoThumbnail(videoPath, StoragePaths.getThumbDir(), thumbName);
				UgcItem.UgcMedia media=new UgcItem.UgcMedia(videoPath,StoragePaths.getThumbDir()+"/"+thumbName,0);
				if(ugcItem.medialist ==null){
					ugcItem.medialist = new ArrayList<>();
				}
				ugcItem.medialist.add(media);
				mediaAdapter.addItem(media);
				ugc_media_listview.setVisibility(View.VISIBLE);
				ugcItem.isUploaded=false;
			}
		}
	private boolean hasMediaOfType(int type){
		// Scans the media list for an item of the given type: 0 for a picked video and 1 for a
		// recording, as set in addVideoFromPath and the code-3 result. A null or empty list gives
		// false.
		boolean isHas =false;
		if((ugcItem.medialist !=null)&& ugcItem.medialist.size() !=0){
			for(UgcItem.UgcMedia item: ugcItem.medialist){
				if(item.type==type){
					isHas = true;
					break;
				}
			}
		}
		return isHas;
	}
	@OnClick({R.id.btn_ugc_commit,R.id.iv_add_pic,R.id.iv_add_video,R.id.iv_add_record})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_add_pic:
				if (picChooserDialog == null) {
					picChooserDialog = new ImagePickerDialog(getActivity(), R.string.rpt_choose_pic, 9);
					picChooserDialog.setCallback(this);
				}
				picChooserDialog.show();
				break;
			case R.id.iv_add_video:
				// When the draft already holds a type-0 video, the user gets a toast and no dialog
				// or chooser opens.
				if(hasMediaOfType(0)){
					ToastUtils.show(getActivity(),R.string.ugc_video_limit);
					return;
				}
					long lastTime=getLastVideoTime();
					// With no stored upload time (0), the tips dialog shows first; its button
					// opens the chooser.
					if(lastTime==0){
						CommonDialog dialog=new CommonDialog(getActivity(),getString(R.string.ugc_dialog_title));
						dialog.showMessage(getString(R.string.ugc_dialog_message_tips));
						dialog.showConfirm(R.string.ugc_dialog_positive, new ShowVideoChooserCallback(this));
						dialog.show();
					}else {
						showVideoChooser();
					}
				break;
			case R.id.iv_add_record:
				// Recordings follow the same one-per-type rule. After that check, RecordActivity
				// starts with request code 3.
				if(hasMediaOfType(1)){
					ToastUtils.show(getActivity(),R.string.ugc_record_limit);
					return;
				}
				Intent intent = new Intent(getActivity(), RecordActivity.class);
				startActivityForResult(intent, 3);
				break;
			case R.id.btn_ugc_commit:
				// Users who are not logged in are sent to login. A draft with a video while the
				// cooldown runs gets the remaining-time message. Because isUploadCooldownOver is
				// evaluated in the condition, remainingTimeText is filled before String.format
				// reads it. Otherwise the whole draft goes to uiCallback.upload.
				if(UserSession.isLoggedIn()){
					if(hasVideo()&&!isUploadCooldownOver()){
						CommonDialog dialog=new CommonDialog(getActivity(),R.string.ugc_dialog_title);
						dialog.showMessage(String.format(getString(R.string.ugc_upload_video_limit),remainingTimeText));
						dialog.showConfirm(0, R.string.str_cancel,null,null);
						 dialog.show();
					}else{
						uiCallback.upload(getActivity(), ugcItem);
			}
		}else{
		ActivityLauncher.toLogin(getActivity());
		}
				break;
		}
	}
	private boolean hasVideo(){
		boolean isHas =false;
		if((ugcItem.medialist !=null)&& ugcItem.medialist.size() >0){
			for(UgcItem.UgcMedia item: ugcItem.medialist){
				if(item.type==0){
					isHas = true;
					break;
				}
			}
		}
		return isHas;
	}

	/**
	 * 保存报料数据
	 */
	final void cacheUgc(UgcItem item){
		// A null item writes null, which clears the stored draft. The application's context also
		// serves an upload that ends after the screen is left.
		if(item==null){
			// Both branches write the same preferences file and CACHE_UGC key, so one draft is
			// stored at a time and each write replaces the previous one.
			PreferencesUtils.putString(MyApplication.from(),"com.belvenix.android.PRE", "CACHE_UGC",null);
		}else{
			String json =  new  Gson().toJson(item);
			PreferencesUtils.putString(MyApplication.from(),"com.belvenix.android.PRE", "CACHE_UGC",json);
		}

	}

	private void saveVideoTime(){
		// The time is stored as a decimal string under CACHE_VIDEO_TIME, and only when the draft
		// has a type-0 video. A draft with only a recording does not start the cooldown.
		if(hasVideo()){
			PreferencesUtils.putString(getActivity().getApplicationContext(),"com.belvenix.android.PRE", "CACHE_VIDEO_TIME", Long.toString(System.currentTimeMillis()));
		}
	}
	private  long getLastVideoTime()
	{
		// A missing or empty value reads as 0. The add-video tap then shows the tips dialog, and
		// the cooldown counts as over.
		String storedTime=PreferencesUtils.getString(getActivity().getApplicationContext(),"com.belvenix.android.PRE", "CACHE_VIDEO_TIME");
		if(StringUtils.isEmptyOrNull(storedTime)) storedTime="0";
		return Long.parseLong(storedTime);
	}
	// 距上次视频上传是否已超过限制时间；未超过时记下剩余时间文本
	private boolean isUploadCooldownOver(){
		// For example, a last upload 100000 ms ago leaves 200000 ms, which formats as 3 with the
		// minute suffix and then 20 with the second suffix. Exactly 60000 ms left gives 60
		// seconds. 1000 ms or less gives empty text, because both tests are strict.
		long elapsed=System.currentTimeMillis()-getLastVideoTime();
		if(elapsed > uploadLimitMillis){
			return  true;
		}else{
			long remaining=uploadLimitMillis-(System.currentTimeMillis()-getLastVideoTime());
			remainingTimeText="";
			if(remaining>60*1000){
				remainingTimeText+=remaining/(60*1000) +"分";
				remaining=remaining%(60*1000);
			}
			if(remaining>1000){
				remainingTimeText+=remaining/(1000)+"秒";
			}
			return  false;
		}
	}
	@Override
	public void onStop() {
		// Pulls the field's current text into the draft, then writes the draft only if it is not
		// uploaded and has text, pictures or media. An uploaded or empty draft leaves the stored
		// value untouched.
		if(!ugcItem.isUploaded){
			ugcItem.content=et_ugc_content.getText().toString();
			if( !StringUtils.isEmptyOrNull(ugcItem.content)|| (ugcItem.picturelist !=null&& ugcItem.picturelist.size() !=0) || (ugcItem.medialist !=null && ugcItem.medialist.size() !=0)){
				//缓存报料items不为空时；进行缓存；
					cacheUgc(ugcItem);
			}
		}
		super.onStop();
	}
	@Override
	public void onResume() {
		super.onResume();
		// The text field is disabled in onPause and enabled again here, and the soft keyboard is
		// hidden each time the screen resumes.
		et_ugc_content.setEnabled(true);
		CommonUtils.hideSoftKeyborad(getActivity());
	}
	@Override
	public void onPause() {
		super.onPause();
		et_ugc_content.setEnabled(false);
	}
}
