/*
 * Keeps named v1 configurations, each holding at most one handler per handler class, and switches
 * a Tc provider between them. register builds a configuration from a map keyed by class,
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
        map.put(m1.class, new X());
        map.put(kM.class, new m0());
        return map;
    }

    /**
     * A key missing from the map leaves that slot null, and a value of the wrong type fails its
     * cast. Registering an existing name replaces the earlier configuration.
     */
    public void register(String name, Map handlers) {
        v1 config = new v1(name);

        config.m = (oX) handlers.get(oX.class);
        config.S = (CK) handlers.get(CK.class);
        config.P = (mO) handlers.get(mO.class);
        config.F = (Cb) handlers.get(Cb.class);
        config.K = (yU) handlers.get(yU.class);
        config.r = (kM) handlers.get(kM.class);
        config.U = (D) handlers.get(D.class);
        config.y = (ru) handlers.get(ru.class);
        config.o = (yD) handlers.get(yD.class);
        config.C = (ca) handlers.get(ca.class);
        config.k = (m1) handlers.get(m1.class);
        config.D = (k) handlers.get(k.class);
        config.v = (y8) handlers.get(y8.class);
        config.c = (rK) handlers.get(rK.class);
        config.Z = (yS) handlers.get(yS.class);
        config.T = (Cc) handlers.get(Cc.class);

        // The checks run before the configuration is stored, so a rejected map leaves profiles
        // unchanged.
        if (config.r == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (config.k == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        profiles.put(name, config);
    }

    /**
     * Unknown profiles and unrecognised classes both return null. The class must match a key
     * exactly, so a subclass does not find its parent's slot.
     */
    public Object getHandler(String profile, Class c) {
        v1 config = (v1) profiles.get(profile);
        if (config == null) {
            return null;
        }
        if (c == oX.class) {
            return config.m;
        }
        if (c == CK.class) {
            return config.S;
        }
        if (c == mO.class) {
            return config.P;
        }
        if (c == Cb.class) {
            return config.F;
        }
        if (c == yU.class) {
            return config.K;
        }
        if (c == kM.class) {
            return config.r;
        }
        if (c == D.class) {
            return config.U;
        }
        if (c == ru.class) {
            return config.y;
        }
        if (c == yD.class) {
            return config.o;
        }
        if (c == ca.class) {
            return config.C;
        }
        if (c == m1.class) {
            return config.k;
        }
        if (c == k.class) {
            return config.D;
        }
        if (c == y8.class) {
            return config.v;
        }
        if (c == rK.class) {
            return config.c;
        }
        if (c == yS.class) {
            return config.Z;
        }
        if (c == Cc.class) {
            return config.T;
        }
        return null;
    }

    v1 getDefaultProfile() {
        return defaultProfile;
    }

    public void applyProfile(Tc provider, String profile) {
        v1 config = (v1) profiles.get(profile);
        if (config == null) {
            throw new IllegalArgumentException();
        }
        // Applying the profile the provider already holds returns at once, so the provider is not
        // notified a second time.
        if (Tc.c_51(provider) == config) {
            return;
        }
        Tc.c(provider, config);
        if (Tc.c_51(provider).c != null) {
            Tc.c_51(provider).c.c(provider);
        }
        provider.m();
        if (oy.F_2) {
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
        defaultProfile = new v1("DEFAULT");
        defaultProfile.k = new X();
        defaultProfile.r = new m0();
        profiles = new HashMap();
        // This is a live view, so names added or removed later appear without rebuilding the set.
        profileNames = Collections.unmodifiableSet(profiles.keySet());
    }

    private final v1 defaultProfile;
    Map profiles;
    Set profileNames;

    ProfileRegistry(mX marker) {
        this();
    }
}
