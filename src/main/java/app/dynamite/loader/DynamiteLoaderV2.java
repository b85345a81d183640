package app.dynamite.loader;

import android.os.IInterface;
import android.os.RemoteException;

import e5.b_2;

/**
 * Like the loader calls, but a parent wrapper is also passed, after the minimum version.
 */
public interface DynamiteLoaderV2 extends IInterface {
    b_2 createModuleContextV2(
            b_2 wrapper,
            String moduleName,
            int minVersion,
            b_2 parentWrapper
    ) throws RemoteException;

    b_2 loadModuleV2(
            b_2 wrapper,
            String moduleName,
            int minVersion,
            b_2 parentWrapper
    ) throws RemoteException;
}
