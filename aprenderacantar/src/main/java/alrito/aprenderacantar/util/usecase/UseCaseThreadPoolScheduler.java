/*
 * Runs use case bodies on a cached thread pool and uses a main-looper Handler to post their
 * successes and errors to the main thread.
 */
package alrito.aprenderacantar.util.usecase;

import android.os.Handler;
import android.os.Looper;

import alrito.aprenderacantar.domain.repository.DataSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs use cases on a pool of background threads and posts their outcome to the main thread.
 */
public class UseCaseThreadPoolScheduler implements UseCaseScheduler {

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread called
     * notifyResponse or onError.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * A cached pool starts new threads as needed and reuses idle ones, so several use cases can
     * run at once and their callbacks can arrive in any order.
     */
    private final ExecutorService mThreadPoolExecutor = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }

    @Override
    public <V extends UseCase.ResponseValue> void notifyResponse(final V response,
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        mHandler.post(() -> useCaseCallback.onSuccess(response));
    }

    @Override
    public <V extends UseCase.ResponseValue> void onError(final DataSource.NetworkError error,
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        mHandler.post(() -> useCaseCallback.onError(error));
    }
}
