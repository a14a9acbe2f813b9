/*
 * Stand-in for OneSignal's notification action: actionID names the tapped button, and stays null
 * when the notification itself was tapped.
 */
package com.onesignal;

public class OSNotificationAction {

    public String actionID;
}
