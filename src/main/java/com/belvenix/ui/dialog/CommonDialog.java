/*
 * Wraps an Android Dialog whose root container holds an optional title, a message line, a progress
 * bar and a content area. The constructors inflate all of it at once, so every other method can
 * assume the views exist. Callers add bodies with showItemsDialog, showListDialog, showConfirm or
 * showProgress, each of which inflates a layout and appends it to the content area, and then call
 * show. Package-level listeners close the dialog through dismiss, and the cancelable flag is
 * shared with the container's tap handler.
 */
package com.belvenix.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvenix.adapter.base.SingleLayoutAdapter;
import com.belvenix.basic.R;
import com.belvenix.listener.Callback;
import com.belvenix.listener.ClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 对话框工具类
 */
public class CommonDialog {

    /**
     * 对话框
     */
    Dialog dialog;
    /**
     * 内容区域
     */
    private LinearLayout dialogContent,contentLayout;
    /**
     * 标题
     */
    private TextView titleView,msgView;
    private ImageView dividerView;
    private ProgressBar progressBar;
    /**
     * Mirrors the Dialog's cancelable setting and is read by the container click handler, so
     * change it only through setCancelable.
     */
    boolean cancelable=true;
    private String title;

    private Activity activity;
    private CommonDialog(){

    }

    /**
     * The resource is resolved at once, so title is non-null and this constructor always shows the
     * title view.
     */
    public CommonDialog(Activity activity, int titleRes){
        this.title = activity.getString(titleRes);
        this.activity=activity;
        init();
    }

    /**
     * A null title hides the title view; setTitle later sets its text but does not make it visible
     * again.
     */
    public CommonDialog(Activity activity, String title){
        this.title = title;
        this.activity=activity;
        init();
    }

    private void init(){
        dialog = new Dialog(activity, R.style.Dialog_Fullscreen);
        dialog.getWindow().setWindowAnimations(R.style.MyDialogStyle);

        View container = inflateContainer(activity);

        titleView = (TextView) container.findViewById(R.id.tv_dialog_title);
        msgView= (TextView) container.findViewById(R.id.tv_dialog_msg);
        msgView.setVisibility(View.GONE);
        dividerView= (ImageView) container.findViewById(R.id.iv_divider);
        if(title!=null){
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }else{
            titleView.setVisibility(View.GONE);
        }

        contentLayout= (LinearLayout) container.findViewById(R.id.layout_content);
        progressBar= (ProgressBar) container.findViewById(R.id.pb_loading);
        dialogContent = (LinearLayout) container.findViewById(R.id.layout_dialog_content);

        // Clicks that reach the root container itself close the dialog only when cancelable is
        // true.
        container.setOnClickListener(new CancelableDismissListener(this));

        dialog.setContentView(container);
        dialog.setCancelable(true);
    }

    /**
     * Hides the loading spinner and reveals the content area; show calls this every time, so
     * content is visible right after showing.
     */
    public void showContent() {
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void showMessage(int msgRes){
        showMessage(activity.getString(msgRes));
    }

    public void showMessage(String msg){
        msgView.setVisibility(View.VISIBLE);
        msgView.setText(msg);
        dividerView.setVisibility(View.GONE);
    }

    /**
     * Copies the array into a list for SimpleStringAdapter and then delegates; a null array throws
     * before anything is added.
     */
    public void showItemsDialog(String[] data, AdapterView.OnItemClickListener itemClickListener, boolean dismissAfterSelect){
        List<String> list=new ArrayList<>();
        for (int i=0;i<data.length;i++) {
            list.add(data[i]);
        }

        SingleLayoutAdapter<String> adapter = new SimpleStringAdapter(this, activity, R.layout.item_dialog_simple);
        adapter.addItems(list);
        showListDialog(adapter, itemClickListener,dismissAfterSelect);
    }

    /**
     * Each call inflates a new ListView and appends it, so two calls stack two lists. An item
     * click reaches the given listener first, and the dialog is then dismissed only if
     * dismissAfterSelect is true.
     */
    public void showListDialog(BaseAdapter adapter, AdapterView.OnItemClickListener itemClickListener, boolean dismissAfterSelect){
        View view = inflateLayout(activity, R.layout.dialog_l_list);
        ListView listview= (ListView) view.findViewById(R.id.listview_dialog);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new ListItemClickListener(this, itemClickListener, dismissAfterSelect));
        addContentView(view);
    }

    public void showConfirm(int sure, ClickListener listener){
        showConfirm(activity.getString(sure), listener);
    }

    /**
     * A null sure keeps the layout's own button text, and a null cancel hides the cancel button.
     * Cancel only dismisses, while sure dismisses and then calls the listener, which may be null.
     */
    public void showConfirm(String sure,String cancel, ClickListener listener){
        View view = inflateLayout(activity, R.layout.dialog_l_simple);
        TextView cancelBtn= (TextView) view.findViewById(R.id.tv_btn_cancel);
        TextView sureBtn= (TextView) view.findViewById(R.id.tv_btn_sure);

        if(sure!=null) sureBtn.setText(sure);
        if(cancel!=null){
            cancelBtn.setText(cancel);
            cancelBtn.setVisibility(View.VISIBLE);
        }else{
            cancelBtn.setVisibility(View.GONE);
        }

        cancelBtn.setOnClickListener(new DismissClickListener(this));
        sureBtn.setOnClickListener(new SureClickListener(this, listener));

        addContentView(view);
    }

    public void showConfirm(String sure, ClickListener listener){
        showConfirm(sure, null, listener);
    }

    /**
     * Resource ids above zero set and show a button, and zero or below hides it. Here cancel runs
     * cancelCallback before dismissing, whereas confirm dismisses before it calls the listener.
     */
    public void showConfirm( int sure, int cancel,  ClickListener listener, final Callback cancelCallback){
        View view = inflateLayout(activity, R.layout.dialog_l_simple);
        TextView cancelBtn= (TextView) view.findViewById(R.id.tv_btn_cancel);
        TextView sureBtn= (TextView) view.findViewById(R.id.tv_btn_sure);

        if(sure>0){
            sureBtn.setText(sure);
            sureBtn.setVisibility(View.VISIBLE);
        }else{
            sureBtn.setVisibility(View.GONE);
        }
        if(cancel>0){
            cancelBtn.setText(cancel);
            cancelBtn.setVisibility(View.VISIBLE);
        }else{
            cancelBtn.setVisibility(View.GONE);
        }

        cancelBtn.setOnClickListener(new CancelClickListener(this, cancelCallback));
        sureBtn.setOnClickListener(new ConfirmClickListener(this, listener));
        addContentView(view);
    }


    public void setTitle(int title){
        titleView.setText(title);
    }

    public void addContentView(View view){
        dialogContent.addView(view);
    }

    public void show(){
        if(dialog!=null){
            dialog.show();
            showContent();
        }
    }
    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss(){
        if(dialog!=null){
            progressBar.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }

    /**
     * Updates both the Dialog's flag, which governs the back key, and the field read by the
     * container tap handler; setting only one would leave them disagreeing.
     */
    public void setCancelable(boolean cancelable){
        dialog.setCancelable(cancelable);
        this.cancelable=cancelable;
    }

    private View inflateContainer(Activity activity){
        LayoutInflater inflater=LayoutInflater.from(activity);
        return inflater.inflate(R.layout.dialog_l_container, null);
    }
    public View inflateLayout(Activity activity, int layoutId){
        LayoutInflater inflater=LayoutInflater.from(activity);
        return inflater.inflate(layoutId, null);
    }


    /**
     * Appends the progress layout; updateProgress finds its views through the dialog, so this must
     * be called first.
     */
    public void showProgress(){
        LayoutInflater inflater =LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_progress,null,false);
        addContentView(view);
    }

    /**
     * Both longs are cast to int, so values beyond Integer.MAX_VALUE are truncated to 32 bits.
     * Example: current 512000 and max 1048576 give 48% and "500.00K/1.00M". With max 0 the double
     * division yields Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
     */
    public void updateProgress(long current, long max){
        ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.progress);
        TextView percentView = (TextView) dialog.findViewById(R.id.tv_percent);
        TextView sizeView=(TextView)dialog.findViewById(R.id.tv_uploaded_and_total);

        progress.setMax((int) max);
        progress.setProgress((int) current);
        percentView.setText((int) (current * 100.0 / max) + "%");
        sizeView.setText(formatSize((int) current)+"/"+formatSize((int) max));
    }


    /**
     * Picks the unit by powers of 1024 and formats with two decimals, where "#" drops a zero
     * integer part. Examples: 500 gives "500.00B", 1536 gives "1.50K" and 0 gives ".00B"; negative
     * sizes fall into the byte branch.
     */
    public static String formatSize(int size){
        DecimalFormat df=new DecimalFormat("#.00");

        if(size<1024){ //小于1KB
            return df.format((double) size)+"B";
        }else if(size>=1024&&size<1024*1024){ //大于1KB小于1MB
            return df.format(size/(double)1024)+"K";
        }else if(size>=1024*1024&&size<1024*1024*1024){ //大于1MB小于1GB
            return df.format(size/(double)(1024*1024))+"M";
        }else{ //大于1GB
            return df.format(size/(double)(1024*1024*1024))+"G";
        }
    }
}
