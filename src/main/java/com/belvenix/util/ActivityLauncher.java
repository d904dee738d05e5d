/*
 * Static helpers that pack screen arguments into a Bundle and start an activity with the
 * push_right_in/push_left_out transition. Feature methods build their extras and hand off to one
 * of four starters. launch adds the NEW_TASK and CLEAR_TOP flags and passes no extras.
 * launchWithExtras passes extras and sets no flags. launchForResult takes an Activity and a
 * request code. launchNewTask sets NEW_TASK and applies the transition only for an Activity.
 * navigateById turns a numeric module id into one of these calls, and sends logged-out users to
 * the login screen for gated modules. The starters and most feature methods throw
 * NullPointerException on a null context, while an empty URL only shows a toast.
 */
package com.belvenix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.belvenix.act.AdvertisementPresentActivity;
import com.belvenix.act.AudioPlayerActivity;
import com.belvenix.act.BrowserActivity;
import com.belvenix.act.CommonActivity;
import com.belvenix.act.CouponDetailActivity;
import com.belvenix.act.CouponListActivity;
import com.belvenix.act.CouponTypeListActivity;
import com.belvenix.act.LoginActivity;
import com.belvenix.act.MyLiveShakePrizeActivity;
import com.belvenix.act.MyScratchPrizeActivity;
import com.belvenix.act.MyUGCListActivity;
import com.belvenix.act.PlayerActivity;
import com.belvenix.act.RegisterActivity;
import com.belvenix.act.ScratchActivity;
import com.belvenix.act.ShakeCommonActivity;
import com.belvenix.act.ShopDetailPicActivity;
import com.belvenix.act.UGCSendActivity;
import com.belvenix.act.VoteActivity;
import com.belvenix.basic.R;
import com.belvenix.ui.dialog.CommonDialog;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Every launcher that sets a transition casts its context to Activity, except launchNewTask. Passing
 * any other Context to the others starts the activity and then throws ClassCastException.
 */
public class ActivityLauncher {


    public static void openBrowser(Context context, String title, String imageUrl, String url) {
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        // Only the URL is validated; title and image URL go into the bundle even when null or
        // empty. A null or empty URL shows the empty_url toast and starts nothing.
        if (StringUtils.isEmptyOrNull(url)) {
            ToastUtils.show(context, R.string.empty_url);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_TITLE", title);
            bundle.putString("EXTRA_URL", url);
            bundle.putString("EXTRA_IMAGE_URL", imageUrl);
            launchWithExtras(context, BrowserActivity.class, bundle);
        }
    }

    /**
     * This matches openBrowser but adds FLAG_ACTIVITY_NEW_TASK, so any Context will do (the push
     * receiver's too); only an Activity gets the transition.
     */
    public static void openBrowserNewTask(Context context, String title, String imageUrl, String url) {
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        if (StringUtils.isEmptyOrNull(url)) {
            ToastUtils.show(context, R.string.empty_url);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_TITLE", title);
            bundle.putString("EXTRA_URL", url);
            bundle.putString("EXTRA_IMAGE_URL", imageUrl);
            launchNewTask(context, BrowserActivity.class, bundle);
        }
    }

	/**
	 * Same as openBrowser, plus a body text under the lowercase key "content" next to the three
	 * EXTRA_ keys, all in one Bundle.
	 */
	public static void openBrowserWithContent(Context context, String title, String content, String imageUrl, String url) {
		if (context == null) {
			throw new NullPointerException("Context is null, can't start other Activity");
		}
		if (StringUtils.isEmptyOrNull(url)) {
			ToastUtils.show(context, R.string.empty_url);
		} else {
			Bundle bundle = new Bundle();
            bundle.putString("EXTRA_TITLE", title);
            bundle.putString("content", content);
            bundle.putString("EXTRA_URL", url);
            bundle.putString("EXTRA_IMAGE_URL", imageUrl);
            launchWithExtras(context, BrowserActivity.class, bundle);
		}
	}

    public static void toLogin(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        // launch sets FLAG_ACTIVITY_CLEAR_TOP, so if a LoginActivity is already in the task, the
        // activities above it are finished rather than another login screen being stacked on top.
        launch(context, LoginActivity.class);
    }

    public static void toRegister(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        launch(context, RegisterActivity.class);
    }

    /**
     * 播放视频
     */
    public static void playVideo(Context context,int videoType,String title,ArrayList<String> list){
        // Unlike the URL openers, a null context or a null or empty list returns silently, with no
        // exception and no message.
        if (context == null||list==null||list.size()==0) {
            return ;
        }
        // Only SDK levels above GINGERBREAD_MR1 (API 10) start the player; the list travels under
        // "playlist" next to the VIDEO_TYPE int.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1){
            Bundle bundle = new Bundle();
            bundle.putInt("VIDEO_TYPE",videoType);
            bundle.putString("title",title);
            bundle.putStringArrayList("playlist",list);
            launchWithExtras(context,PlayerActivity.class,bundle);
        }else{//3.0系统以下不播放，提示用户
            // CommonDialog takes an Activity, so on old SDK levels the context passed in must be
            // one.
            CommonDialog dialog=new CommonDialog((Activity) context, "温馨提示");
            dialog.showMessage(R.string.sys_sdk_too_low);
            dialog.show();
        }
    }

    public static void playAudio(Context context,String title,ArrayList<String> list){
        if (context == null||list==null||list.size()==0) {
            return ;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        // The audio list is put under "audio_list", not under the "playlist" key that playVideo
        // uses.
        bundle.putStringArrayList("audio_list", list);
        launchWithExtras(context, AudioPlayerActivity.class, bundle);
    }
    /**
     * 打开券的详情
     */
    public static void toCouponDetail(Context context,String id){
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        Bundle bundle = new Bundle();
        // The id is passed through unchecked; a null id is stored as a null extra.
        bundle.putString("id",id);
        launchWithExtras(context, CouponDetailActivity.class, bundle);
    }
    /**
     * 打开券类别查询结果
     */
    public static void toCouponTypeList(Context context,String cid,String type,String title){
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        Bundle bundle = new Bundle();
        bundle.putString("cid",cid);
        bundle.putString("type",type);
        bundle.putString("title",title);
        launchWithExtras(context, CouponTypeListActivity.class, bundle);
    }

    /**
     * 打开优惠券详情下的图片列表
     */
    public static void toShopDetailPic(Context context,String type,String pic) {
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
		bundle.putString("pic",pic);
        launchWithExtras(context, ShopDetailPicActivity.class, bundle);
    }

    /**
     * 打开券查询结果
     */
    public static void searchCoupons(Context context,String keyword,String type){
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        // Search results reuse the category list screen: cid is fixed at "0", the title is the
        // localized search_result string, and a keyword extra is added next to type.
        Bundle bundle = new Bundle();
        bundle.putString("keyword",keyword);
        bundle.putString("type",type);
        bundle.putString("title",context.getString(R.string.search_result));
        bundle.putString("cid","0");
        launchWithExtras(context, CouponTypeListActivity.class, bundle);
    }

    /**
     * 打开我的刮刮券列表
     */
    public static void toMyScratchPrize(Context context,String type){
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        launchWithExtras(context, MyScratchPrizeActivity.class, bundle);
    }
    /**
     * 打开我的摇一摇券列表
     */
    public static void toMyLiveShakePrize(Context context,String type){
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        launchWithExtras(context, MyLiveShakePrizeActivity.class, bundle);
    }

    public static void toAdvertisement(Context context,String task_id,String task_name) {
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        Bundle bundle = new Bundle();
        bundle.putString("task_id",task_id);
        bundle.putString("task_name",task_name);
        launchWithExtras(context, AdvertisementPresentActivity.class, bundle);
    }


    /**
     * 跳转 用户投稿列表
     */
    public static void toMyUGCList(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null, can't start other Activity");
        }
        launch(context, MyUGCListActivity.class);
    }

	/**
	 * 新增模块或者修改模块需要在此添加对应Id 
	 * @param context 上下文
	 * @param id 模块id
	 */
	public static void navigateById(Context context, int id) {
        // context is not checked here. Every id that starts a screen reaches launch or
        // launchWithExtras, which throw on null. Ids 4, 9, 12, 14 and 28 do nothing at all.
        Logs.i("skipToActivity","--skipToActivity---id="+id);
		switch (id) {
		// Ids 1, 26 and 27 all open ShakeCommonActivity and pass the id itself as type_shake. For
		// example, id 26 with a logged-in user starts it with type_shake=26; without a user it
		// opens LoginActivity instead.
		case 1:
            if(UserSession.isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type_shake",1);
                launchWithExtras(context, ShakeCommonActivity.class, bundle);
            } else {
                launch(context, LoginActivity.class);
            }
			break;
		case 8:
			launch(context, VoteActivity.class);
			break;
		// Scratch is gated on login like the shake ids, but vote (8), UGC send (11) and coupon
		// list (24) open without any login check.
		case 3 :
            if(UserSession.isLoggedIn()) {
                launch(context, ScratchActivity.class);
            } else {
                launch(context, LoginActivity.class);
            }
			break;
		case 11 :
			launch(context, UGCSendActivity.class);
			break;
        case 24 :
            launch(context, CouponListActivity.class);
            break;
        // These ids are accepted but ignored, so they neither start a screen nor fall through to
        // the default toast.
        case 4 :
        case 9 :
        case 12 :
        case 14 :
        case 28 :
			break;
        case 26 :
            if(UserSession.isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type_shake",26);
                launchWithExtras(context, ShakeCommonActivity.class, bundle);
            } else {
                launch(context, LoginActivity.class);
            }
            break;
        case 27 :
        if(UserSession.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type_shake", 27);
            launchWithExtras(context, ShakeCommonActivity.class, bundle);
        } else {
            launch(context, LoginActivity.class);
        }
        break;
		// Any other id shows a toast and starts nothing.
		default:
            ToastUtils.show(context,"功能未添加~，请联系开发人员");
		}
	}

	public static void launch(Context context, Class<?> clazz) {
		if (context == null) {
			throw new NullPointerException("Context is null, can't start other Activity");
		}

		Intent intent = new Intent(context, clazz);
        // setFlags replaces any flags already on the intent; CLEAR_TOP finishes the activities
        // above an existing instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(
				R.anim.push_right_in, R.anim.push_left_out);
	}

	/**
	 * Takes an Activity rather than a Context, so the transition needs no cast. The result returns
	 * to that activity's onActivityResult under requestCode. No flags are set.
	 */
	public static void launchForResult(Activity activity, Class<?> clazz, int requestCode) {
		if (activity == null) {
			throw new NullPointerException("Context is null, can't start other Activity");
		}

		Intent intent = new Intent(activity, clazz);
		activity.startActivityForResult(intent,requestCode);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
	}

	/**
	 * The caller's bundle becomes the intent's extras. No flags are set, so the new screen joins
	 * the caller's task.
	 */
	public static void launchWithExtras(Context context, Class<?> clazz, Bundle bundle) {
		if (context == null) {
			throw new NullPointerException("Context is null, can't start other Activity");
		}

		Intent intent = new Intent(context, clazz);
		intent.putExtras(bundle);
		context.startActivity(intent);
        ((Activity)context).overridePendingTransition(
                R.anim.push_right_in, R.anim.push_left_out);
	}
	public static void launchNewTask(Context context, Class<?> clazz, Bundle bundle) {
		if (context == null) {
			throw new NullPointerException("Context is null, can't start other Activity");
		}

		Intent intent = new Intent(context, clazz);
		// Only NEW_TASK is set, without CLEAR_TOP, so an existing instance of the target is not
		// cleared.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(bundle);
		context.startActivity(intent);
		// The instanceof guard lets a non-Activity context use this method: the activity still
		// starts and only the transition is skipped.
		if (context instanceof Activity)
		((Activity)context).overridePendingTransition(
				R.anim.push_right_in, R.anim.push_left_out);
	}


    /**
     * There is no null check of its own; a null context throws in launchWithExtras. The fragment
     * int and the title are the only extras.
     */
    public static void toCommonActivity(Context context,int fragment,String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragment",fragment);
        bundle.putString("title",title);
        launchWithExtras(context,CommonActivity.class,bundle);
    }
}
