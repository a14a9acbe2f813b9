/*
 * Stand-in for Fabric's Kit, the base of the SDKs that Fabric.with starts. No registry serves
 * Fabric; this keeps only what the apps call.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
