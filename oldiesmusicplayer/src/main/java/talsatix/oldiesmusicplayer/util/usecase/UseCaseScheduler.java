/*
 * Separates where use-case work runs from how its ResponseValue or NetworkError is delivered to a
 * UseCaseCallback; each implementation chooses the threads for both.
 */
package talsatix.oldiesmusicplayer.util.usecase;

import talsatix.oldiesmusicplayer.domain.repository.DataSource;

public interface UseCaseScheduler {

	void execute(Runnable runnable);

	<V extends UseCase.ResponseValue> void notifyResponse(V response,
			final UseCase.UseCaseCallback<V> useCaseCallback);

	<V extends UseCase.ResponseValue> void onError(
			DataSource.NetworkError error,
			final UseCase.UseCaseCallback<V> useCaseCallback);
}
