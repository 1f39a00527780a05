/*
 * Holds int resource ids; password_min_length is the id of an integer resource, not the length
 * itself.
 */
package app.res;

public abstract class LayoutIds
{
	public static int layoutLowerA = 2131427330;
	public static int layoutLowerB = 2131427338;
	public static int layoutLowerC = 2131427404;
	public static int layoutLowerD = 2131427409;
	/** Shortest password the create-account screen accepts. */
	public static int password_min_length = R.integer.password_min_length;
}
