/*
 * Passes one user-info flag to a Huawei ads service over a short-lived binding. The static
 * bindService stores the flag, then binds an explicit intent with a new connection instance. Once
 * the service connects, the binder is wrapped as an ExSplashService, enableUserInfo receives the
 * stored flag, and the connection unbinds itself. Because the flag is a static field, overlapping
 * binds share it, and each connection sends whatever value was stored last.
 */
package com.obrovel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hms.ads.ExSplashService;

public class ExSplashServiceConnection implements ServiceConnection
{

    public Context context;
    /**
     * Static so onServiceConnected, an instance callback, can read the value passed to the static
     * bindService.
     */
    public static boolean userInfoEnabled;

    public ExSplashServiceConnection(Context context)
    {
        this.context = context;
    }

    public static void bindService(Context context, boolean userInfoEnabled)
    {
        ExSplashServiceConnection.userInfoEnabled = userInfoEnabled;
        final Intent intent = new Intent("com.huawei.hms.ads.EXSPLASH_SERVICE");
        // Setting the package makes the intent explicit, so only that package's service can take
        // the binding.
        intent.setPackage("com.huawei.hwid");
        // BIND_AUTO_CREATE starts the service if it is not already running.
        context.bindService(intent, new ExSplashServiceConnection(context), Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        final ExSplashService exSplashService = ExSplashService.Stub.asInterface(service);
        if (exSplashService != null)
        {
            try
            {
                exSplashService.enableUserInfo(userInfoEnabled);
            }
            catch (RemoteException e)
            {
            }
            finally
            {
                // In finally so the binding is released even when the remote call throws; the
                // RemoteException itself is discarded.
                context.unbindService(this);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {

    }
}
