package app.dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import e5.b_2;
import i5.c_2;

public final class DynamiteLoaderV2Proxy
        extends i5.b_2
        implements DynamiteLoaderV2 {

    public DynamiteLoaderV2Proxy(IBinder remote) {
        // This descriptor differs from the one in DynamiteLoaderProxy.
        super(remote, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final b_2 createModuleContextV2(
            b_2 wrapper,
            String moduleName,
            int minVersion,
            b_2 parentWrapper
    ) throws RemoteException {
        Parcel parcel = i();
        c_2.b(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(minVersion);
        // The parent wrapper is written last, after the version, to match the order the remote
        // side reads.
        c_2.b(parcel, parentWrapper);

        // Numbering here is separate from DynamiteLoaderProxy: 2 is this call and 3 is
        // loadModuleV2.
        Parcel reply = j(2, parcel);
        b_2 context = b_2.a_2.j(reply.readStrongBinder());
        reply.recycle();

        return context;
    }

    @Override
    public final b_2 loadModuleV2(
            b_2 wrapper,
            String moduleName,
            int minVersion,
            b_2 parentWrapper
    ) throws RemoteException {
        Parcel parcel = i();
        c_2.b(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(minVersion);
        c_2.b(parcel, parentWrapper);

        Parcel reply = j(3, parcel);
        b_2 module = b_2.a_2.j(reply.readStrongBinder());
        reply.recycle();

        return module;
    }
}
