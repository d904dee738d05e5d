/*
 * Receives GalleryFinal's pick results for an ImagePickerDialog, passing a non-null photo list to
 * the picker's ImageListCallback and showing the error text of a failure as a toast.
 */
package com.belvenix.ui.dialog;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.liuguangqiang.framework.utils.ToastUtils;

import java.util.List;

class PickResultCallbackImpl implements GalleryFinal.OnHanlderResultCallback{

    final ImagePickerDialog picker;

    PickResultCallbackImpl(ImagePickerDialog picker){
        this.picker = picker;
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> list) {
        //选择结果返回
        if(list!=null&&picker.callback!=null){
            // The callback is read when the result arrives, so one set after the picker opened
            // still gets the list.
            picker.callback.onImagesSelected(list);
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        //选择失败时提示错误信息
        ToastUtils.show(picker.activity, errorMsg);
    }
}
