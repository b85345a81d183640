package app.dynamite.loader;

import android.os.IInterface;
import android.os.RemoteException;

import e5.b_2;

/**
 * Loader calls made across a binder. Each method throws RemoteException when the remote call
 * fails.
 */
public interface DynamiteLoader extends IInterface {
    b_2 createModuleContext(
            b_2 wrapper,
            String moduleName,
            int minVersion
    ) throws RemoteException;

    int getDynamiteVersion() throws RemoteException;

    int getModuleVersion(
            b_2 wrapper,
            String moduleName,
            boolean extended
    ) throws RemoteException;

    /**
     * Takes the same arguments as getModuleVersion. The proxy sends the two under different
     * numbers.
     */
    int getModuleVersion2(
            b_2 wrapper,
            String moduleName,
            boolean extended
    ) throws RemoteException;

    b_2 loadModule(
            b_2 wrapper,
            String moduleName,
            int minVersion
    ) throws RemoteException;
}
