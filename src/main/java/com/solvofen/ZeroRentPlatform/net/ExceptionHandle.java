/*
 * Turns any Throwable from a network call into a ResponeThrowable that carries an ERROR code and a
 * user-facing message, so callers handle one exception type. handleException tests the throwable
 * against a fixed chain of types. A Retrofit HttpException comes first, with a further switch on
 * its HTTP status. ServerException follows, then Gson or org.json parse failures, then connection,
 * timeout and TLS handshake failures, and finally a catch-all. Each branch wraps the original
 * throwable as the cause of a new ResponeThrowable, sets its message field and returns it.
 */
package com.solvofen.ZeroRentPlatform.net;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.solvofen.ZeroRentPlatform.application.MApplication;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    /**
     * These are the HTTP status codes checked by handleException. Only 401 and 500 set a message
     * of their own; the others get the generic network-error text.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;


    /**
     * Logs the input, then returns from the first branch that matches, and every branch assigns
     * message. For example, an HttpException with status 404 gets code HTTP_ERROR (1003) and the
     * generic network-error text. A status such as 418 falls to the default case and gets the same
     * result.
     */
    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        Log.e("Dong", "e.toString = "+e.toString());
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e,  ERROR.HTTP_ERROR);
            switch (httpException.code()) {
                case UNAUTHORIZED:
                        // For 401 the response code is logged and MApplication's resartApp is
                        // called before the result is returned. That call is a side effect beyond
                        // building the returned object.
                        Log.d("Dong", "ExceptionHandle.class"+" ERROR CODE  -> "+httpException.response().code());
                        ex.message = e.getMessage();
                        MApplication.mApplication.resartApp();
                        break;

                    case INTERNAL_SERVER_ERROR:
                        ex.message = e.getMessage();
                        break;
                    case FORBIDDEN:
                    case NOT_FOUND:
                    case REQUEST_TIMEOUT:
                    case GATEWAY_TIMEOUT:
                    case BAD_GATEWAY:
                    case SERVICE_UNAVAILABLE:
                        ex.message = "网络错误";
                        break;

                default:
                    ex.message = "网络错误";  //均视为网络错误
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            // A ServerException keeps its own code and message rather than an ERROR constant, so
            // the result's code is whatever value the thrower set.
            ServerException resultException = (ServerException) e;
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message=resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            // Gson's JsonParseException and org.json's JSONException are unrelated types, so both
            // are listed to send either library's parse failure to PARSE_ERROR.
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message="解析错误";            //均视为解析错误
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message="连接失败";  //均视为网络错误
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message="连接超时";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message="证书验证失败";
            return ex;
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message="网络错误";  //未知错误
            return ex;
        }
    }

    /**
     * 约定异常
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;
        /**
         * 超时错误
         */
        public static final int TIMEOUT_ERROR = 1005;


        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

    }
    /**
     * This is the exception returned by handleException. code holds an ERROR constant or a
     * server-supplied code, and the cause is the throwable given to the constructor.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }


        /**
         * Overrides Throwable.getMessage to return the public message field rather than the text
         * derived from the cause. It returns null until handleException or setMessage assigns a
         * value.
         */
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }


    /**
     * 服务器返回的错误
     */
    class ServerException extends RuntimeException {
         /**
          * handleException copies these two fields into the ResponeThrowable it builds.
          */
         int code;
         String message;
    }
}
