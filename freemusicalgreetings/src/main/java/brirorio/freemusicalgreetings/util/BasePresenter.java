/*
 * Common presenter entry point; the player view calls start once, on its first resume.
 */
package brirorio.freemusicalgreetings.util;

public interface BasePresenter {

        void start();

}
