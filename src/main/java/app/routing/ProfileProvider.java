/*
 * Holds a provider's routing profile: one RoutingConfiguration. It starts on the default profile of
 * the one ProfileRegistry, which it holds and hands out, and tells its property-change listeners
 * through fireProfileChanged() when its profile changed.
 */
package app.routing;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ProfileProvider {
    private static final ProfileRegistry REGISTRY = new ProfileRegistry((ProfileRegistryAccess) null);
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    private RoutingConfiguration configuration = REGISTRY.getDefaultProfile();

    public static ProfileRegistry getRegistry() {
        return REGISTRY;
    }

    public static RoutingConfiguration getConfiguration(ProfileProvider provider) {
        return provider.configuration;
    }

    static void setConfiguration(ProfileProvider provider, RoutingConfiguration configuration) {
        provider.configuration = configuration;
    }

    void fireProfileChanged() {
        listeners.firePropertyChange("profile", null, configuration);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }
}
