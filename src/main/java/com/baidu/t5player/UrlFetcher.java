/*
 * Fetches a URL's body as one string with a GET request. A 200 response is read whole, while any
 * other status, any exception or an empty body returns an empty string. The connection is
 * disconnected whenever it was opened.
 */
package com.baidu.t5player;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** 
* 本类可以实现从一个Url中获取内容的简单类
* 
*/
public class UrlFetcher {
    /**
     * 下载指定的url的内容，以字符串的形式返回
     */
    public static String download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection)NBSInstrumentation.openConnection(new URL(url).openConnection());
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(15000);
            conn.setUseCaches(true);

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = new BufferedInputStream(conn.getInputStream());
                return readStream(in);
            } else {
                System.out.println("请求失败！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(conn != null){
                conn.disconnect();
            }
        }
        return "";
    }

    public static String readStream(InputStream is) {
        // The \A delimiter matches only at the start of input, so the Scanner's single token is
        // the entire stream, decoded with the platform default charset.
        Scanner sc = new Scanner(is).useDelimiter("\\A");
        return sc.hasNext() ? sc.next() : "";
    }
}
