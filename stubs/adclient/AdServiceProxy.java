// Stand-in for the ad SDK's app-open ad service proxy: transact code 4 reads the activity and callback holder and shows the ad.
package adclient;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import mobileads.AppOpenAd;

import wrappers.WrappedObject;

public final class AdServiceProxy {
    public static final int SHOW = 4;

    public final AppOpenAd ad;

    public AdServiceProxy(AppOpenAd ad) {
        this.ad = ad;
    }

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public void transact(Parcel parcel, int code) throws RemoteException {
        try {
            if (code != SHOW) {
                throw new RemoteException("Unknown transaction code " + code);
            }
            parcel.setDataPosition(0);
            WrappedObject wrapped = (WrappedObject) ParcelUtil.readBinder(parcel);
            ContentCallbackHolder holder = (ContentCallbackHolder) ParcelUtil.readBinder(parcel);
            Activity activity = wrapped == null ? null : (Activity) wrapped.wrapped;
            ad.show(activity, holder);
        } finally {
            parcel.recycle();
        }
    }
}
