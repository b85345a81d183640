/*
 * Declares two remote calls that take an extra parent IObjectWrapper compared with
 * DynamiteLoader's createModuleContext and loadModule. DynamiteLoaderV2Proxy implements both as
 * Binder transactions.
 */
package app.dynamite.loader;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface DynamiteLoaderV2 extends IInterface {
    IObjectWrapper createModuleContextV2(
            IObjectWrapper wrapper,
            String moduleName,
            int minVersion,
            IObjectWrapper parentWrapper
    ) throws RemoteException;

    IObjectWrapper loadModuleV2(
            IObjectWrapper wrapper,
            String moduleName,
            int minVersion,
            IObjectWrapper parentWrapper
    ) throws RemoteException;
}
