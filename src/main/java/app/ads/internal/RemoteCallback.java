package app.ads.internal;

import android.os.RemoteException;

public interface RemoteCallback<T> {
    void onResult(T target) throws RemoteException;
}
