/*
 * Implements DynamiteLoaderV2 over an IBinder: createModuleContextV2 sends code 2 and loadModuleV2
 * sends code 3. Each writes the wrapper, name, minimum version and parent wrapper in that order,
 * then reads back one binder wrapped as an IObjectWrapper.
 */
package app.dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderV2Proxy
        extends zza
        implements DynamiteLoaderV2 {

    public DynamiteLoaderV2Proxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    @Override
    public final IObjectWrapper createModuleContextV2(
            IObjectWrapper wrapper,
            String moduleName,
            int minVersion,
            IObjectWrapper parentWrapper
    ) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(minVersion);
        // The remote side reads arguments in write order, so the parent wrapper must stay after
        // minVersion.
        zzc.zze(parcel, parentWrapper);

        Parcel reply = zzB(2, parcel);
        // A reply without a binder gives null here, since asInterface returns null for a null
        // binder.
        IObjectWrapper context = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();

        return context;
    }

    @Override
    public final IObjectWrapper loadModuleV2(
            IObjectWrapper wrapper,
            String moduleName,
            int minVersion,
            IObjectWrapper parentWrapper
    ) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(minVersion);
        zzc.zze(parcel, parentWrapper);

        Parcel reply = zzB(3, parcel);
        IObjectWrapper module = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();

        return module;
    }
}
