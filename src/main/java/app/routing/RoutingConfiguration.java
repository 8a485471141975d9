/*
 * A named routing configuration holding at most one handler per handler slot.
 */
package app.routing;

public class RoutingConfiguration {
    public final String name;
    public oX m;
    public CK S;
    public mO P;
    public Cb F;
    public yU K;
    public PathCalculator pathCalculator;
    public D U;
    public ru y;
    public yD o;
    public ca C;
    public BendHandler bendHandler;
    public k D;
    public y8 v;
    public InstallListener installListener;
    public yS Z;
    public Cc T;

    RoutingConfiguration(String name) {
        this.name = name;
    }
}
