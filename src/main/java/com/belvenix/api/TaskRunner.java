/*
 * Starts a CacheReadTask built from a key, a context and a handler, with an empty argument array;
 * it runs through the instrumentation helper when it is an AsyncTask and runs directly otherwise.
 */
package com.belvenix.api;

import android.content.Context;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

/*
 * API 通用任务执行器
 */

public class TaskRunner {


    public static void execute(Context context, String key, ResponseHandler handler) {
        CacheReadTask cacheReadTask = new CacheReadTask(key, context, handler);
        Void[] params = new Void[0];
        if (!(cacheReadTask instanceof AsyncTask)) {
            cacheReadTask.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute(cacheReadTask, params);
        }
    }
}
