package com.belvenix.ui.dialog;

import android.app.Activity;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.belvenix.basic.R;
import com.belvenix.listener.ImageListCallback;

/**
 * 图片选择对话框
 */
public class ImagePickerDialog {

    CommonDialog dialog;
    ImageListCallback callback;
    Activity activity;

    GalleryFinal.OnHanlderResultCallback galleryCallback = new PickResultCallbackImpl(this);
    public ImagePickerDialog(Activity activity, int titleRes, int maxSelect){
        this.activity = activity;
        dialog = new CommonDialog(activity, titleRes);
        String[] data = activity.getResources().getStringArray(R.array.pic_types);
        // maxSelect is passed on to the listener. Passing false means the list does not
        // dismiss itself; PickTypeClickListener dismisses the dialog after starting the picker.
        dialog.showItemsDialog(data,new PickTypeClickListener(this, maxSelect), false);
    }

    public void setCallback(ImageListCallback callback){
        this.callback = callback;
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

}
