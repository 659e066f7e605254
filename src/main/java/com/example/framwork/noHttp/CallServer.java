package com.example.framwork.noHttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ToastUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends form posts to the API off the main thread, one at a time in the order asked, and answers on
 * the main thread in that order (a list asked for before a send can't come back after it).
 */
public class CallServer {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static String sBaseUrl;
    private static String sToken;

    public static void init(String baseUrl, String token) {
        sBaseUrl = baseUrl;
        sToken = token;
    }

    public static void request(Context context, String path, Map<String, String> params, IErrorView view, OnSuccess success) {
        EXECUTOR.execute(() -> {
            BaseResponseBean bean = null;
            Exception error = null;
            try {
                bean = post(path, params);
            } catch (Exception e) {
                error = e;
            }
            BaseResponseBean reply = bean;
            Exception exception = error;
            HANDLER.post(() -> {
                if (reply != null && reply.isSuccess()) {
                    success.onSucceed(reply);
                    return;
                }
                String msg = reply != null ? reply.getMsg() : "网络连接失败";
                ToastUtil.show(context, msg);
                view.mError(reply != null ? reply.getCode() : -1, reply, exception, msg);
            });
        });
    }

    private static BaseResponseBean post(String path, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(sBaseUrl + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setRequestProperty("token", sToken);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) text.write(buffer, 0, n);
        } finally {
            connection.disconnect();
        }
        JsonObject json = JsonParser.parseString(text.toString("UTF-8")).getAsJsonObject();
        JsonElement data = json.get("data");
        return new BaseResponseBean(json.get("code").getAsInt(), json.has("msg") ? json.get("msg").getAsString() : "",
                data == null || data.isJsonNull() ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString());
    }

    public interface OnSuccess {
        void onSucceed(BaseResponseBean bean);
    }

    public interface IErrorView {
        void mError(int what, BaseResponseBean bean, Exception e, String innerCode);
    }
}
