/*
 * Gives a use case its request values and a wrapped callback, then submits the use case's run
 * method to the scheduler. When executeUseCase answers through the wrapper, the answer passes back
 * through this handler to the scheduler's notifyResponse or onError, and the scheduler delivers it
 * to the caller's callback. The values and callback are stored on the use case itself, so they
 * must be set before run is submitted.
 */
package zaldaro.makeupstepbystep.util.usecase;

import zaldaro.makeupstepbystep.domain.repository.DataSource;

/**
 * Runs use cases through a UseCaseScheduler: the work off the main thread, and its response or
 * error back on the main thread.
 */
public class UseCaseHandler {

    /**
     * Created on the first getInstance call with a UseCaseThreadPoolScheduler; later calls return
     * that same object.
     */
    private static UseCaseHandler INSTANCE;

    private final UseCaseScheduler mUseCaseScheduler;

    /**
     * Lets a caller supply any UseCaseScheduler instead of getInstance's default.
     */
    public UseCaseHandler(UseCaseScheduler useCaseScheduler) {
        mUseCaseScheduler = useCaseScheduler;
    }

    public static UseCaseHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler(new UseCaseThreadPoolScheduler());
        }
        return INSTANCE;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {
        useCase.setRequestValues(values);
        // The wrapper routes executeUseCase's onSuccess and onError through the scheduler rather
        // than straight to the caller.
        useCase.setUseCaseCallback(new UiCallbackWrapper<>(callback, this));
        // Both setters above must run before this submission, because run reads the stored values
        // on the scheduler's thread.
        mUseCaseScheduler.execute(useCase::run);
    }

    private <V extends UseCase.ResponseValue> void notifyResponse(final V response,
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        mUseCaseScheduler.notifyResponse(response, useCaseCallback);
    }

    private <V extends UseCase.ResponseValue> void notifyError(DataSource.NetworkError error,
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        mUseCaseScheduler.onError(error, useCaseCallback);
    }

    /**
     * Forwards each outcome to the handler's private notify methods through the handler reference
     * it holds.
     */
    private static final class UiCallbackWrapper<V extends UseCase.ResponseValue>
            implements UseCase.UseCaseCallback<V> {

        private final UseCase.UseCaseCallback<V> mCallback;
        private final UseCaseHandler mUseCaseHandler;

        public UiCallbackWrapper(UseCase.UseCaseCallback<V> callback, UseCaseHandler useCaseHandler) {
            mCallback = callback;
            mUseCaseHandler = useCaseHandler;
        }

        @Override
        public void onSuccess(V response) {
            mUseCaseHandler.notifyResponse(response, mCallback);
        }

        @Override
        public void onError(DataSource.NetworkError error) {
            mUseCaseHandler.notifyError(error, mCallback);
        }
    }
}
