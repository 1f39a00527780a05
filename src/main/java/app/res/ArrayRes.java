/*
 * Holds the ids of the router_port_values and router_mtu_values arrays; the private constructor
 * means the class is never instantiated.
 */
package app.res;

/**
 * Resource ids the code reads through ArrayRes; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class ArrayRes {

    private ArrayRes() {
    }

    public static final int router_port_values = R.array.router_port_values;
    public static final int router_mtu_values = R.array.router_mtu_values;
}
