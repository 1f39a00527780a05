package app.res;

/**
 * Holds integer ids for styles. It is an abstract holder of static fields only.
 */
public abstract class StyleIds
{
	/**
	 * These fields are non-final, so they are read at run time and can be reassigned by any code.
	 */
	public static int styleLowerA = 2131689472;
	public static int styleLowerB = 2131689473;
	public static int styleLowerC = 2131689474;
	public static int styleLowerD = 2131689475;
	public static int styleLowerE = 2131689476;
	public static int styleLowerF = 2131689478;
	public static int styleLowerG = 2131689479;
	public static int styleLowerH = 2131689481;
	public static int styleLowerI = 2131689482;
}
