/*
 * Wraps one lazily created spinner ProgressDialog for a given Context. Every show overload ends in
 * show(boolean, String), and dismiss hides the dialog only while it is showing.
 */
package com.drabevo.jcairlines.base.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.drabevo.jcairlines.app.SessionHolder;

public class LoadingDialog {

    private Context context;

    private ProgressDialog progressDialog;

    public LoadingDialog(Context context){
        this.context = context;
    }

    public void show(boolean cancelable, String message) {

        // The dialog is built once, so cancelable takes effect only on the first show; later calls
        // with another value keep the original setting.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            //旋转样式
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void show(String message){

        show(true,message);
    }

    public void show(int message){

        show(true, SessionHolder.getString(message));
    }

    public void show(){

        show(true);
    }

    public void show(boolean cancelable){

        show(cancelable, "");
    }

    /**
     * Does nothing if show was never called or the dialog is already hidden.
     */
    public void dismiss(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
