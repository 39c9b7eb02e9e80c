// Stand-in for the ad SDK's banner ad service: keeps the banner's state; a destroyed service is dead to later calls.
package adinternal;

import android.os.DeadObjectException;
import android.os.RemoteException;

public final class AdService {
    /** "loaded", "paused", "resumed" or "destroyed". */
    public String state = "loaded";

    public void pause() throws RemoteException {
        checkAlive();
        state = "paused";
    }

    public void resume() throws RemoteException {
        checkAlive();
        state = "resumed";
    }

    public void destroy() throws RemoteException {
        checkAlive();
        state = "destroyed";
    }

    private void checkAlive() throws RemoteException {
        if ("destroyed".equals(state)) {
            throw new DeadObjectException("The ad service was destroyed.");
        }
    }
}
