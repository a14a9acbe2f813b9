/*
 * Stand-in for OneSignal's result of an opened notification: the action that the person took.
 */
package com.onesignal;

public class OSNotificationOpenResult {

    public OSNotificationAction action;
}
