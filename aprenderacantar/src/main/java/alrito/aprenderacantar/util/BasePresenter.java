/*
 * Base presenter contract with one start() hook, which a view calls to begin work.
 */
package alrito.aprenderacantar.util;

public interface BasePresenter {

    void start();

}
