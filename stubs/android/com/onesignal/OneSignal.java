/*
 * Stand-in for the OneSignal push SDK, which no registry serves. Nothing goes over the network:
 * init() keeps the handler, and a notification opened on the device (played by a start or a test
 * through notificationOpened) reaches the handler that the app registered.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    private static NotificationOpenedHandler sNotificationOpenedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * The device's part: a person opened a notification, or one of its action buttons.
     */
    public static void notificationOpened(OSNotificationOpenResult result) {
        if (sNotificationOpenedHandler != null) {
            sNotificationOpenedHandler.notificationOpened(result);
        }
    }

    public static class Builder {

        private NotificationOpenedHandler mHandler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            mHandler = handler;
            return this;
        }

        public void init() {
            sNotificationOpenedHandler = mHandler;
        }
    }
}
