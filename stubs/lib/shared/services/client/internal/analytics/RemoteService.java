// Stand-in for the outside analytics client that app.session.RemoteSession wraps.
// It keeps everything in memory; nothing is sent anywhere. Only the members RemoteSession calls exist.
package lib.shared.services.client.internal.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.session.RemoteSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps all state in memory on each instance. obtain returns one cached instance for each path,
 * identifier and name triple, and creates it with a fresh session on first use. logEvent and
 * sendEvent both store each event as a bundle whose parameters are merged over the current
 * defaults. User properties are kept per origin, at most twenty-five names each, and conditional
 * properties are kept by name. end restarts the session only for the matching id. setCurrentScreen
 * keeps only the name and ignores the activity and class name.
 */
public class RemoteService {
    private static final int MAX_USER_PROPERTIES = 25;
    private static final Map<List<String>, RemoteService> SERVICES = new HashMap<>();

    private final String appId;
    private final String origin;
    private final String appInstanceId = UUID.randomUUID().toString();
    private final RemoteSession session;

    private final Bundle defaultEventParameters = new Bundle();
    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, Map<String, Object>> userProperties = new HashMap<>();
    private final Map<String, Bundle> conditionalProperties = new LinkedHashMap<>();
    private String currentScreenName;
    private String sessionId;
    private long sessionTimestamp;

    private RemoteService(String clientIdentifier, String clientName) {
        this.appId = clientIdentifier;
        this.origin = clientName;
        this.session = new RemoteSession(this);
        startSession();
    }

    /** The one service for this path, clientIdentifier and clientName; context and clientVersion are not used. */
    public static synchronized RemoteService obtain(Context context, String path, String clientIdentifier,
                                                    String clientName, Bundle clientVersion) {
        List<String> key = Arrays.asList(path, clientIdentifier, clientName);
        RemoteService service = SERVICES.get(key);
        if (service == null) {
            service = new RemoteService(clientIdentifier, clientName);
            SERVICES.put(key, service);
        }
        return service;
    }

    public RemoteSession getSession() {
        return session;
    }

    // Session

    private void startSession() {
        sessionId = UUID.randomUUID().toString();
        sessionTimestamp = System.currentTimeMillis();
    }

    /** Ends the current session and begins a new one, if id is the current session's id. */
    public void end(String id) {
        if (sessionId.equals(id)) {
            startSession();
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getSessionTimestamp() {
        return sessionTimestamp;
    }

    public String getAppId() {
        return appId;
    }

    public String getOrigin() {
        return origin;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    // Events

    public void logEvent(String origin, String event, Bundle data) {
        record(origin, event, data);
    }

    public void sendEvent(String origin, String event, Bundle data) {
        record(origin, event, data);
    }

    private void record(String origin, String event, Bundle data) {
        Bundle params = new Bundle(defaultEventParameters);
        if (data != null) {
            params.putAll(data);
        }
        Bundle entry = new Bundle();
        entry.putString("origin", origin);
        entry.putString("name", event);
        entry.putBundle("params", params);
        events.add(entry);
    }

    /** Merges parameters into the defaults (a null value drops its key); returns a copy of the defaults when asked. */
    @SuppressWarnings("deprecation") // Bundle.get(String) is the one way to see a null value of any type
    public Bundle applyDefaultEventParameters(Bundle parameters, boolean returnDefaults) {
        if (parameters != null) {
            defaultEventParameters.putAll(parameters);
            for (String key : parameters.keySet()) {
                if (parameters.get(key) == null) {
                    defaultEventParameters.remove(key);
                }
            }
        }
        return returnDefaults ? new Bundle(defaultEventParameters) : null;
    }

    // User properties, kept per origin

    public void setUserProperty(String origin, String name, Object value) {
        Map<String, Object> properties = userProperties.get(origin);
        if (properties == null) {
            properties = new LinkedHashMap<>();
            userProperties.put(origin, properties);
        }
        if (properties.containsKey(name) || properties.size() < MAX_USER_PROPERTIES) {
            properties.put(name, value);
        }
    }

    public Map<String, Object> getUserPropertyMap(String path, String name, boolean includeAll) {
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, Object> properties = userProperties.get(path);
        if (properties != null) {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                if (includeAll || name == null || entry.getKey().startsWith(name)) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    public int getMaxUserProperties(String path) {
        return MAX_USER_PROPERTIES;
    }

    // Conditional user properties, kept by name

    public void setConditionalUserProperty(Bundle property) {
        conditionalProperties.put(property.getString("name"), new Bundle(property));
    }

    public List<Bundle> getConditionalUserProperties(String path, String value) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalProperties.values()) {
            String name = property.getString("name");
            boolean sameOrigin = path == null ? property.getString("origin") == null
                                              : path.equals(property.getString("origin"));
            if (sameOrigin && (value == null || (name != null && name.startsWith(value)))) {
                result.add(new Bundle(property));
            }
        }
        return result;
    }

    /** Drops the conditional user property stored under this name. */
    public void clearCache(String key) {
        conditionalProperties.remove(key);
    }

    // Screen

    public void setCurrentScreen(Activity activity, String name, String className) {
        currentScreenName = name;
    }

    public String getCurrentScreenName() {
        return currentScreenName;
    }
}
