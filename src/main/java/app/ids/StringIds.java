/*
 * Holds fifteen public static int ids, stringIdA through stringIdO, as plain values. None of them
 * is final, so any code can reassign them at runtime, and readers see whatever value was stored
 * last.
 */
package app.ids;

public abstract class StringIds {
    public static int stringIdA = 2131951752;
    public static int stringIdB = 2131951753;
    public static int stringIdC = 2131951754;
    public static int stringIdD = 2131951755;
    public static int stringIdE = 2131951756;

    public static int stringIdF = 2131951757;
    public static int stringIdG = 2131951758;
    public static int stringIdH = 2131951759;
    public static int stringIdI = 2131951761;
    public static int stringIdJ = 2131951762;

    public static int stringIdK = 2131951763;
    public static int stringIdL = 2131951764;
    public static int stringIdM = 2131951765;
    public static int stringIdN = 2131951766;
    public static int stringIdO = 2131951767;
    
}
