// Stand-in for the HMS ads SDK, which can't be had here: the ExSplash service of HMS Core, as
// its binder is seen from this app. Only a binder in this process is turned into the service.
package com.huawei.hms.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ExSplashService extends IInterface
{
    void enableUserInfo(boolean enable) throws RemoteException;

    abstract class Stub extends Binder implements ExSplashService
    {
        private static final String DESCRIPTOR = "com.huawei.hms.ads.ExSplashService";

        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        public static ExSplashService asInterface(IBinder binder)
        {
            IInterface service = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return service instanceof ExSplashService ? (ExSplashService) service : null;
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }
    }
}
