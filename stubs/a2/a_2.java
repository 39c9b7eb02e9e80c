// Stand-in for the ad SDK's background load task (R8 name a_2): runs an app-open ad load on the executor thread.
package a2;

import android.content.Context;

import u2.j_2;

public final class a_2 implements Runnable {
    public final Context context;
    public final y1.f_2 request;
    public final r2.a_2 callback;

    public a_2(Context context, y1.f_2 request, r2.a_2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // This path carries no ad unit id; the blank ad does not use one.
        new j_2(context, null, request.a, 1, callback).a();
    }
}
