/*
 * Holds a provider's routing profile: one routing configuration (v1). It starts on the default
 * profile of the one ProfileRegistry, which it holds and hands out, and tells its property-change
 * listeners through m() when its profile changed.
 */
package app.routing;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class Tc {
    private static final ProfileRegistry REGISTRY = new ProfileRegistry((mX) null);
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    private v1 configuration = REGISTRY.getDefaultProfile();

    public static ProfileRegistry getRegistry() {
        return REGISTRY;
    }

    public static v1 c_51(Tc provider) {
        return provider.configuration;
    }

    static void c(Tc provider, v1 configuration) {
        provider.configuration = configuration;
    }

    void m() {
        listeners.firePropertyChange("profile", null, configuration);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }
}
