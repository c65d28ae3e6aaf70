/*
 * Wraps a RemoteService and forwards each public call to it, adding no state or checks beyond
 * holding that one service. openSession is the entry point: it asks RemoteService.obtain for a
 * service built from the given context and client details, then returns the session that service
 * hands back. Every other method passes its arguments straight to the matching method on the held
 * service and returns the service's result as it is.
 */
package app.session;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import lib.shared.services.client.internal.analytics.RemoteService;

import java.util.List;
import java.util.Map;

public class RemoteSession {
    /**
     * Set once in the constructor; a null here makes every forwarding method throw
     * NullPointerException.
     */
    private final RemoteService session;

    public RemoteSession(RemoteService session) {
        this.session = session;
    }

    public static RemoteSession openSession(Context context, String path, String clientIdentifier, String clientName, Bundle clientVersion) {
        return RemoteService.obtain(context, path, clientIdentifier, clientName, clientVersion).getSession();
    }

    public void end(String id) {
        this.session.end(id);
    }

    public void sendEvent(String origin, String event, Bundle data) {
        this.session.sendEvent(origin, event, data);
    }

    public void clearCache(String key) {
        this.session.clearCache(key);
    }

    public long getSessionTimestamp() {
        return this.session.getSessionTimestamp();
    }

    public String getSessionId() {
        return this.session.getSessionId();
    }

    public String getAppInstanceId() {
        return this.session.getAppInstanceId();
    }

    public List<Bundle> getConditionalUserProperties(String path, String value) {
        return this.session.getConditionalUserProperties(path, value);
    }

    public String getAppId() {
        return this.session.getAppId();
    }

    public String getOrigin() {
        return this.session.getOrigin();
    }

    public String getCurrentScreenName() {
        return session.getCurrentScreenName();
    }

    public int getMaxUserProperties(String path) {
        return session.getMaxUserProperties(path);
    }

    public Map<String, Object> getUserPropertyMap(String path, String  name, boolean includeAll)
    {
        return session.getUserPropertyMap(path, name, includeAll);
    }

    public void logEvent(String origin, String event, Bundle data)
    {
        session.logEvent(origin, event, data);
    }

    public void setDefaultEventParameters(Bundle defaultEventParameters) {
        // The setter and getDefaultEventParameters both go through applyDefaultEventParameters;
        // this one passes false and drops the Bundle it returns.
        this.session.applyDefaultEventParameters(defaultEventParameters, false);
    }

    public Bundle getDefaultEventParameters(Bundle defaultEventParameters) {
        // Passes true and returns the service's Bundle for the one given, so reading and writing
        // share one service entry point.
        return this.session.applyDefaultEventParameters(defaultEventParameters, true);
    }

    public void setConditionalUserProperty(Bundle conditionalProperty) {
        this.session.setConditionalUserProperty(conditionalProperty);
    }

    public void setCurrentScreen(Activity activity, String name, String className) {
        this.session.setCurrentScreen(activity, name, className);
    }

    public void setUserProperty(String origin, String name, Object value) {
        this.session.setUserProperty(origin, name, value);
    }
}
