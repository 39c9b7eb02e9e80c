// Stand-in for the ad SDK's parcel helper: writeBinder puts a local object in a parcel as a handle, readBinder takes it back.
package adclient;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public final class ParcelUtil {
    private static final Map<Integer, Object> objects = new HashMap<>();
    private static int nextHandle = 1;

    private ParcelUtil() {
    }

    public static void writeBinder(Parcel parcel, Object object) {
        if (object == null) {
            parcel.writeInt(0);
            return;
        }
        int handle;
        synchronized (objects) {
            handle = nextHandle++;
            objects.put(handle, object);
        }
        parcel.writeInt(handle);
    }

    public static Object readBinder(Parcel parcel) {
        int handle = parcel.readInt();
        synchronized (objects) {
            return objects.remove(handle);
        }
    }
}
