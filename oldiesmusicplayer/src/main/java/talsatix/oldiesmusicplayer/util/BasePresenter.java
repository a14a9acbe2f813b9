/*
 * Base type for presenters; start is called by their view to begin work.
 */
package talsatix.oldiesmusicplayer.util;

public interface BasePresenter {

    void start();

}
