/*
 * Provides the app's Android activity, taking all behavior unchanged from Capacitor's
 * BridgeActivity.
 */
package cl.quabebex.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
