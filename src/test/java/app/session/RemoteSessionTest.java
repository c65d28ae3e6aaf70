/*
 * Exercises one RemoteSession end to end under Robolectric: reopening with the same arguments,
 * user properties filtered by name prefix, conditional properties and their removal, the current
 * screen name, merging of default event parameters, and ending a session by id.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteSessionTest {
    @Test
    public void valuesSetThroughTheSessionAreReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        RemoteSession s = RemoteSession.openSession(context, "p", "app.id", "web", new Bundle());
        // Opening again with the same arguments returns the same instance, even with a null
        // bundle.
        assertSame(s, RemoteSession.openSession(context, "p", "app.id", "web", null));
        assertEquals("app.id", s.getAppId());

        s.setUserProperty("web", "color", "blue");
        s.setUserProperty("web", "size", 3L);
        // Only names starting with the prefix are returned: "col" matches color but not size,
        // while the empty prefix matches both.
        assertEquals(Collections.singletonMap("color", "blue"), s.getUserPropertyMap("web", "col", false));
        assertEquals(2, s.getUserPropertyMap("web", "", true).size());

        Bundle plan = new Bundle();
        plan.putString("origin", "web");
        plan.putString("name", "plan");
        s.setConditionalUserProperty(plan);
        assertEquals("plan", s.getConditionalUserProperties("web", "pl").get(0).getString("name"));
        // Clearing by the property's name removes it, so the same lookup then finds nothing.
        s.clearCache("plan");
        assertTrue(s.getConditionalUserProperties("web", "pl").isEmpty());

        s.setCurrentScreen(null, "Home", "MainActivity");
        assertEquals("Home", s.getCurrentScreenName());

        Bundle defaults = new Bundle();
        defaults.putString("lang", "en");
        s.setDefaultEventParameters(defaults);
        assertEquals("en", s.getDefaultEventParameters(new Bundle()).getString("lang"));
        Bundle change = new Bundle();
        // A null value in the change removes that key from the defaults, while the other keys in
        // the change are added.
        change.putString("lang", null);
        change.putInt("tier", 2);
        Bundle now = s.getDefaultEventParameters(change);
        assertFalse(now.containsKey("lang"));
        assertEquals(2, now.getInt("tier"));

        String id = s.getSessionId();
        // Ending with an id that is not the current one leaves the session as it is; only its own
        // id rolls it over to a new id.
        s.end("other");
        assertEquals(id, s.getSessionId());
        s.end(id);
        assertNotEquals(id, s.getSessionId());
    }
}
