/*
 * Keeps named RoutingConfigurations, each holding at most one handler per handler class, and
 * switches a ProfileProvider between them. register builds a configuration from a class-keyed map,
 * getHandler reads one handler back by class, and applyProfile installs a configuration on a
 * provider. All three share the profiles map, which profileNames exposes read-only.
 */
package app.routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProfileRegistry {

    /**
     * Returns a new map holding just the two handlers that register requires, so callers can
     * extend it and pass it to register.
     */
    public Map defaultHandlers() {
        Map map = new HashMap();
        map.put(BendHandler.class, new DefaultBendHandler());
        map.put(PathCalculator.class, new DefaultPathCalculator());
        return map;
    }

    /**
     * A key missing from the map leaves that slot null, and a value of the wrong type fails its
     * cast. Registering an existing name replaces the earlier configuration.
     */
    public void register(String name, Map handlers) {
        RoutingConfiguration config = new RoutingConfiguration(name);

        config.m = (oX) handlers.get(oX.class);
        config.S = (CK) handlers.get(CK.class);
        config.P = (mO) handlers.get(mO.class);
        config.F = (Cb) handlers.get(Cb.class);
        config.K = (yU) handlers.get(yU.class);
        config.pathCalculator = (PathCalculator) handlers.get(PathCalculator.class);
        config.U = (D) handlers.get(D.class);
        config.y = (ru) handlers.get(ru.class);
        config.o = (yD) handlers.get(yD.class);
        config.C = (ca) handlers.get(ca.class);
        config.bendHandler = (BendHandler) handlers.get(BendHandler.class);
        config.D = (k) handlers.get(k.class);
        config.v = (y8) handlers.get(y8.class);
        config.installListener = (InstallListener) handlers.get(InstallListener.class);
        config.Z = (yS) handlers.get(yS.class);
        config.T = (Cc) handlers.get(Cc.class);

        // The checks run before the configuration is stored, so a rejected map leaves profiles
        // unchanged.
        if (config.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (config.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        profiles.put(name, config);
    }

    /**
     * Unknown profiles and unrecognised classes both return null. The class must match a key
     * exactly, so a subclass does not find its parent's slot.
     */
    public Object getHandler(String profile, Class type) {
        RoutingConfiguration config = (RoutingConfiguration) profiles.get(profile);
        if (config == null) {
            return null;
        }
        if (type == oX.class) {
            return config.m;
        }
        if (type == CK.class) {
            return config.S;
        }
        if (type == mO.class) {
            return config.P;
        }
        if (type == Cb.class) {
            return config.F;
        }
        if (type == yU.class) {
            return config.K;
        }
        if (type == PathCalculator.class) {
            return config.pathCalculator;
        }
        if (type == D.class) {
            return config.U;
        }
        if (type == ru.class) {
            return config.y;
        }
        if (type == yD.class) {
            return config.o;
        }
        if (type == ca.class) {
            return config.C;
        }
        if (type == BendHandler.class) {
            return config.bendHandler;
        }
        if (type == k.class) {
            return config.D;
        }
        if (type == y8.class) {
            return config.v;
        }
        if (type == InstallListener.class) {
            return config.installListener;
        }
        if (type == yS.class) {
            return config.Z;
        }
        if (type == Cc.class) {
            return config.T;
        }
        return null;
    }

    RoutingConfiguration getDefaultProfile() {
        return defaultProfile;
    }

    public void applyProfile(ProfileProvider provider, String profile) {
        RoutingConfiguration config = (RoutingConfiguration) profiles.get(profile);
        if (config == null) {
            throw new IllegalArgumentException();
        }
        // Applying the profile the provider already holds returns at once, so the provider is not
        // notified a second time.
        if (ProfileProvider.getConfiguration(provider) == config) {
            return;
        }
        ProfileProvider.setConfiguration(provider, config);
        if (ProfileProvider.getConfiguration(provider).installListener != null) {
            ProfileProvider.getConfiguration(provider).installListener.profileInstalled(provider);
        }
        provider.fireProfileChanged();
        if (Flags.BREAK_INSTRUCTION) {
            throw new IllegalArgumentException();
        }
    }

    public Set getProfileNames() {
        return profileNames;
    }

    public void unregister(String profile) {
        profiles.remove(profile);
    }

    private ProfileRegistry() {
        // The default configuration carries the same two required handlers, but it is never put
        // into profiles, so getHandler and applyProfile do not find it under "DEFAULT".
        defaultProfile = new RoutingConfiguration("DEFAULT");
        defaultProfile.bendHandler = new DefaultBendHandler();
        defaultProfile.pathCalculator = new DefaultPathCalculator();
        profiles = new HashMap();
        // This is a live view, so names added or removed later appear without rebuilding the set.
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    private final RoutingConfiguration defaultProfile;
    Map profiles;
    Set profileNames;

    ProfileRegistry(ProfileRegistryAccess marker) {
        this();
    }
}
