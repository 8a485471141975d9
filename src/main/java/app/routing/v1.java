/*
 * A named routing configuration holding at most one handler per handler slot.
 */
package app.routing;

public class v1 {
    public final String name;
    public oX m;
    public CK S;
    public mO P;
    public Cb F;
    public yU K;
    public kM r;
    public D U;
    public ru y;
    public yD o;
    public ca C;
    public m1 k;
    public k D;
    public y8 v;
    public rK c;
    public yS Z;
    public Cc T;

    v1(String name) {
        this.name = name;
    }
}
