/*
 * Declares five remote calls, four of which take an IObjectWrapper, a module name and an int or
 * boolean. Each returns either a version number or another IObjectWrapper. DynamiteLoaderProxy
 * implements every one as a Binder transaction, and each may throw RemoteException if the
 * transaction fails.
 */
package app.dynamite.loader;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface DynamiteLoader extends IInterface {
    IObjectWrapper createModuleContext(
            IObjectWrapper wrapper,
            String moduleName,
            int minVersion
    ) throws RemoteException;

    int getDynamiteVersion() throws RemoteException;

    int getModuleVersion(
            IObjectWrapper wrapper,
            String moduleName,
            boolean extended
    ) throws RemoteException;

    int getModuleVersion2(
            IObjectWrapper wrapper,
            String moduleName,
            boolean extended
    ) throws RemoteException;

    IObjectWrapper loadModule(
            IObjectWrapper wrapper,
            String moduleName,
            int minVersion
    ) throws RemoteException;
}
