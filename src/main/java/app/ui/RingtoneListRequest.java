package app.ui;

import app.dispatch.ResponseDispatcher;

import java.nio.charset.Charset;

/**
 * Request that decodes the response body as UTF-8 text and passes it to the listener.
 */
public final class RingtoneListRequest extends t3.l_2 {
    public final Object lock = new Object();
    public t3.o_2 mListener;

    @Override
    public final String e() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public final void b(Object response) {
        final String post = (String) response;

        t3.o_2 listener;
        // The listener is read under the lock but called outside it, so a slow listener never
        // holds the lock.
        synchronized (lock) {
            listener = mListener;
        }

        // A null listener drops the response without error.
        if (listener != null) {
            listener.a(post);
        }
    }

    @Override
    public final t1.a0_2 l(t3.j_2 response) {
        final byte[] data = response.a;
        i9.a_2.m(data, "data");
        final Charset charset = Charset.forName("UTF-8");
        i9.a_2.m(charset, "forName(...)");
        final String body = new String(data, charset);
        final t3.b_2 cacheEntry = i9.a_2.k1(response);
        return new t1.a0_2(body, cacheEntry);
    }

    public RingtoneListRequest(ResponseDispatcher listener, SuccessListener errorListener) {
        super("https://ringtones.example/", errorListener);
        this.mListener = listener;
    }
}
