package app.dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import e5.b_2;
import i5.c_2;

/**
 * Client side of DynamiteLoader. Each method writes its arguments into a parcel and reads exactly
 * one value back from the reply.
 */
public final class DynamiteLoaderProxy
        extends i5.b_2
        implements DynamiteLoader {

    public DynamiteLoaderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int getModuleVersion(
            b_2 wrapper,
            String moduleName,
            boolean extended
    ) throws RemoteException {
        // Arguments go in the order wrapper, name, flag. The remote side reads them in this same
        // order, so reordering them breaks the call.
        Parcel parcel = i();
        c_2.b(parcel, wrapper);
        parcel.writeString(moduleName);
        c_2.c(parcel, extended);

        // 3 selects this call. getModuleVersion2 sends the same arguments with 5.
        Parcel reply = j(3, parcel);
        int result = reply.readInt();
        // The result is read before recycle, because a recycled parcel must not be read again.
        reply.recycle();

        return result;
    }

    @Override
    public final b_2 createModuleContext(
            b_2 wrapper,
            String moduleName,
            int minVersion
    ) throws RemoteException {
        Parcel parcel = i();
        c_2.b(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(minVersion);

        Parcel reply = j(4, parcel);
        b_2 context = b_2.a_2.j(reply.readStrongBinder());
        reply.recycle();

        return context;
    }

    @Override
    public final int getModuleVersion2(
            b_2 wrapper,
            String moduleName,
            boolean extended
    ) throws RemoteException {
        Parcel parcel = i();
        c_2.b(parcel, wrapper);
        parcel.writeString(moduleName);
        c_2.c(parcel, extended);

        Parcel reply = j(5, parcel);
        int result = reply.readInt();
        reply.recycle();

        return result;
    }

    @Override
    public final int getDynamiteVersion() throws RemoteException {
        // This call sends no arguments, only the parcel that i() returns.
        Parcel reply = j(6, i());
        int version = reply.readInt();
        reply.recycle();

        return version;
    }

    @Override
    public final b_2 loadModule(
            b_2 wrapper,
            String moduleName,
            int minVersion
    ) throws RemoteException {
        Parcel parcel = i();
        c_2.b(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(minVersion);

        // 2 here, while createModuleContext uses 4 with an identical argument layout.
        Parcel reply = j(2, parcel);
        b_2 module = b_2.a_2.j(reply.readStrongBinder());
        reply.recycle();

        return module;
    }
}
