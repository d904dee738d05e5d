package com.belvenix.api;

import android.content.Context;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

/*
 * API 通用任务执行器
 */

public class TaskRunner {


    public static void execute(Context context, String key, ResponseHandler handler) {
        RequestTask requestTask = new RequestTask(key, context, handler);
        Void[] params = new Void[0];
        if (!(requestTask instanceof AsyncTask)) {
            requestTask.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute(requestTask, params);
        }
    }
}
