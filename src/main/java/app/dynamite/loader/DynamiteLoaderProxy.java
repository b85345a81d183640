/*
 * Implements DynamiteLoader on the client side over an IBinder. Each method takes a parcel from
 * zza(), writes its arguments in a fixed order, and passes the parcel with a per-method code to
 * zzB. It then reads one int or one binder from the returned parcel and recycles it. The codes are
 * 2 for loadModule, 3 and 5 for the two getModuleVersion calls, 4 for createModuleContext and 6
 * for getDynamiteVersion, and each must match what the remote side expects.
 */
package app.dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderProxy
        extends zza
        implements DynamiteLoader {

    public DynamiteLoaderProxy(IBinder remote) {
        // The base class receives the remote binder together with this interface descriptor
        // string.
        super(remote, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int getModuleVersion(
            IObjectWrapper wrapper,
            String moduleName,
            boolean extended
    ) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        // The boolean is sent as an int: 1 for true, 0 for false. The remote reads fields in write
        // order, so wrapper, name and flag cannot be reordered.
        parcel.writeInt(extended ? 1 : 0);

        Parcel reply = zzB(3, parcel);
        int result = reply.readInt();
        reply.recycle();

        return result;
    }

    @Override
    public final IObjectWrapper createModuleContext(
            IObjectWrapper wrapper,
            String moduleName,
            int minVersion
    ) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(minVersion);

        Parcel reply = zzB(4, parcel);
        // readStrongBinder yields null when the reply holds no binder, and Stub.asInterface then
        // returns null, so callers can receive a null wrapper.
        IObjectWrapper context = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();

        return context;
    }

    @Override
    public final int getModuleVersion2(
            IObjectWrapper wrapper,
            String moduleName,
            boolean extended
    ) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(extended ? 1 : 0);

        Parcel reply = zzB(5, parcel);
        int result = reply.readInt();
        reply.recycle();

        return result;
    }

    @Override
    public final int getDynamiteVersion() throws RemoteException {
        // This call sends no arguments, only the parcel that zza() returns.
        Parcel reply = zzB(6, zza());
        // The value is read before recycling, because a recycled reply must not be read again.
        int version = reply.readInt();
        reply.recycle();

        return version;
    }

    @Override
    public final IObjectWrapper loadModule(
            IObjectWrapper wrapper,
            String moduleName,
            int minVersion
    ) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(minVersion);

        Parcel reply = zzB(2, parcel);
        IObjectWrapper module = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();

        return module;
    }
}
