/*
 * A Volley request that fetches a body as text and hands it to a ResponseDispatcher; errors go to
 * the listener passed to the base constructor. parseNetworkResponse decodes the bytes on a worker
 * thread, and deliverResponse passes the string on.
 */
package app.ui;

import app.dispatch.ResponseDispatcher;

import java.nio.charset.Charset;

public final class RingtoneListRequest extends com.android.volley.Request {
    public final Object lock = new Object();
    public com.android.volley.Response.Listener mListener;

    @Override
    public final String getBodyContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public final void deliverResponse(Object response) {
        final String post = (String) response;

        com.android.volley.Response.Listener listener;
        // mListener is public and mutable, so it is read under the lock and called outside it. A
        // null listener drops the response.
        synchronized (lock) {
            listener = mListener;
        }

        if (listener != null) {
            listener.onResponse(post);
        }
    }

    @Override
    public final com.android.volley.Response parseNetworkResponse(com.android.volley.NetworkResponse response) {
        final byte[] data = response.data;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "data");
        final Charset charset = Charset.forName("UTF-8");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
        // The body is always decoded as UTF-8, whatever charset the headers name; the cache
        // headers are kept for Volley's cache.
        final String body = new String(data, charset);
        final com.android.volley.Cache.Entry cacheEntry = com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response);
        return com.android.volley.Response.success(body, cacheEntry);
    }

    public RingtoneListRequest(ResponseDispatcher listener, SuccessListener errorListener) {
        // payload must be a Context or the cast throws. The address comes from
        // AlarmUtils.serverAddress with a fixed base address.
        super(AlarmUtils.serverAddress((android.content.Context) listener.getPayload(), "https://ringtones.example/"), errorListener);
        this.mListener = listener;
    }
}
