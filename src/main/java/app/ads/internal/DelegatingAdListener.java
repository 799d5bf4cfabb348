package app.ads.internal;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import logging.AdLog;

public final class DelegatingAdListener extends AdClickListener implements AdImpressionListener, AdValueObserver, AdEventListener, AdLoadFailureListener, AdLoadedListener, ChainableListener, AdShowFailureListener {

    public final AtomicReference<AdClickListener> appListener = new AtomicReference<>();
    public final AtomicReference<LoadResultListener> interstitialListener = new AtomicReference<>();
    public final AtomicReference<FullScreenCallback> fullScreenListener = new AtomicReference<>();
    public final AtomicReference<VideoAdListener> bannerListener = new AtomicReference<>();
    public final AtomicReference<RewardRemoteListener> videoListener = new AtomicReference<>();
    public final AtomicReference<RewardItemRemoteListener> appEventListener = new AtomicReference<>();
    public final AtomicReference<AdValueListener> rewardListener = new AtomicReference<>();
    public final AdCloseTracker config;

    public DelegatingAdListener(AdCloseTracker tracker) {
        this.config = tracker;
    }

    public final void setNext(ChainableListener next) {
        throw null;
    }

    public final void onAdImpression() {
        com.google.gson.internal.b_2.d(this.fullScreenListener, new RemoteCallback<FullScreenCallback>() {
            public final void onResult(FullScreenCallback callback) throws RemoteException {
                callback.onAdImpression();
            }
        });
    }

    public final void onAdValue(AdValueInfo value) {
        AtomicReference atomicReference = this.rewardListener;
        AdValueListener valueListener = (AdValueListener) atomicReference.get();
        if (valueListener != null) {
            try {
                valueListener.onAdValue(value);
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }

    public final void onAdLoaded() {
        com.google.gson.internal.b_2.d(this.interstitialListener, new RemoteCallback<LoadResultListener>() {
            public final void onResult(LoadResultListener listener) throws RemoteException {
                listener.onAdLoaded();
            }
        });
        AtomicReference atomicReference = this.bannerListener;
        VideoAdListener videoAdListener = (VideoAdListener) atomicReference.get();
        if (videoAdListener != null) {
            try {
                videoAdListener.onAdLoaded();
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }

    public final void onAdLeftApplication() {
        AtomicReference atomicReference = this.bannerListener;
        VideoAdListener videoAdListener = (VideoAdListener) atomicReference.get();
        if (videoAdListener != null) {
            try {
                videoAdListener.onAdLeftApplication();
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }

    public final void onAdOpened() {
        com.google.gson.internal.b_2.d(this.fullScreenListener, new RemoteCallback<FullScreenCallback>() {
            public final void onResult(FullScreenCallback callback) throws RemoteException {
                callback.onAdOpened();
            }
        });
        AtomicReference atomicReference = this.bannerListener;
        VideoAdListener videoAdListener = (VideoAdListener) atomicReference.get();
        if (videoAdListener != null) {
            try {
                videoAdListener.onAdOpened();
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
        com.google.gson.internal.b_2.d(this.fullScreenListener, new RemoteCallback<FullScreenCallback>() {
            public final void onResult(FullScreenCallback callback) throws RemoteException {
                callback.onAdShown();
            }
        });
    }

    public final void onAdClosed() {
        this.config.onClosed();
        AtomicReference atomicReference = this.fullScreenListener;
        FullScreenCallback callback = (FullScreenCallback) atomicReference.get();
        if (callback != null) {
            try {
                callback.onAdClosed();
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
        atomicReference = this.bannerListener;
        VideoAdListener videoAdListener = (VideoAdListener) atomicReference.get();
        if (videoAdListener != null) {
            try {
                videoAdListener.onAdClosed();
            } catch (RemoteException e3) {
                AdLog.logError("#007 Could not call remote method.", e3);
            } catch (NullPointerException e4) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e4);
            }
        }
    }

    public final void onVideoStarted() {
        AtomicReference atomicReference = this.bannerListener;
        VideoAdListener videoAdListener = (VideoAdListener) atomicReference.get();
        if (videoAdListener != null) {
            try {
                videoAdListener.onVideoStarted();
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }

    public final void onVideoCompleted() {
        AtomicReference atomicReference = this.bannerListener;
        VideoAdListener videoAdListener = (VideoAdListener) atomicReference.get();
        if (videoAdListener != null) {
            try {
                videoAdListener.onVideoCompleted();
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
    }

    public final void onAdFailedToLoad(final AdErrorInfo error) {
        final int i = error.code;
        AtomicReference atomicReference = this.interstitialListener;
        LoadResultListener loadListener = (LoadResultListener) atomicReference.get();
        if (loadListener != null) {
            try {
                loadListener.onAdFailedToLoadWithError(error);
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
        atomicReference = this.interstitialListener;
        loadListener = (LoadResultListener) atomicReference.get();
        if (loadListener != null) {
            try {
                loadListener.onAdFailedToLoad(i);
            } catch (RemoteException e3) {
                AdLog.logError("#007 Could not call remote method.", e3);
            } catch (NullPointerException e4) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e4);
            }
        }
        com.google.gson.internal.b_2.d(this.bannerListener, new RemoteCallback<VideoAdListener>() {
            public final void onResult(VideoAdListener listener) throws RemoteException {
                listener.onAdFailedToLoad(i);
            }
        });
    }

    public final void onAdFailedToShow(AdErrorInfo error) {
        com.google.gson.internal.b_2.d(this.fullScreenListener, new ShowErrorDispatch(error));
        com.google.gson.internal.b_2.d(this.fullScreenListener, new ErrorDispatch(error, 6));
    }

    public final void onAdClicked() {
        com.google.gson.internal.b_2.d(this.appListener, new RemoteCallback<AdClickListener>() {
            public final void onResult(AdClickListener listener) throws RemoteException {
                listener.onAdClicked();
            }
        });
    }

    public final void onRewarded(RewardItemInfo rewardItem, String str, String str2) {
        com.google.gson.internal.b_2.d(this.fullScreenListener, new RewardDispatch(rewardItem, 4));
        AtomicReference atomicReference = this.videoListener;
        RewardRemoteListener remoteListener = (RewardRemoteListener) atomicReference.get();
        if (remoteListener != null) {
            try {
                RemoteProxy proxy = remoteListener;
                RewardParcel rewardParcel = new RewardParcel(((BasicRewardItem) rewardItem).type, ((BasicRewardItem) rewardItem).amount);
                Parcel parcel = proxy.obtainParcel();
                ParcelCodec.write(parcel, rewardParcel);
                parcel.writeString(str);
                parcel.writeString(str2);
                proxy.send(2, parcel);
            } catch (RemoteException e) {
                AdLog.logError("#007 Could not call remote method.", e);
            } catch (NullPointerException e2) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e2);
            }
        }
        atomicReference = this.bannerListener;
        VideoAdListener videoAdListener = (VideoAdListener) atomicReference.get();
        if (videoAdListener != null) {
            try {
                videoAdListener.onRewarded(rewardItem);
            } catch (RemoteException e3) {
                AdLog.logError("#007 Could not call remote method.", e3);
            } catch (NullPointerException e4) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e4);
            }
        }
        atomicReference = this.appEventListener;
        RewardItemRemoteListener itemListener = (RewardItemRemoteListener) atomicReference.get();
        if (itemListener != null) {
            try {
                RemoteProxy proxy = itemListener;
                Parcel parcel = proxy.obtainParcel();
                ParcelCodec.write(parcel, rewardItem);
                parcel.writeString(str);
                parcel.writeString(str2);
                proxy.send(2, parcel);
            } catch (RemoteException e5) {
                AdLog.logError("#007 Could not call remote method.", e5);
            } catch (NullPointerException e6) {
                AdLog.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e6);
            }
        }
    }
}
