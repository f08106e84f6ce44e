/*
 * Launches the app through Capacitor's BridgeActivity, adding no behavior of its own.
 */
package fr.drarenix.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
