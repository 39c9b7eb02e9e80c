// Stand-in for the support library's adapter data observable: b() tells every registered observer the data changed.
package w0;

import android.database.Observable;

import java.util.ArrayList;

public final class AdapterObservable extends Observable<y0_2> {
    public void b() {
        ArrayList<y0_2> copy;
        synchronized (mObservers) {
            copy = new ArrayList<>(mObservers);
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            copy.get(i).a();
        }
    }
}
