/*
 * Base type for views, linking each view to its presenter type.
 */
package talsatix.oldiesmusicplayer.util;

public interface BaseView<T extends BasePresenter> {

    void setPresenter(T presenter);

}
