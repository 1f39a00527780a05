package app.res;

import res.R;

/**
 * Holds integer ids for colours. It is an abstract holder of static fields only.
 */
public abstract class ColorIds
{
	/**
	 * These fields are non-final, so they are not compile-time constants and cannot serve as
	 * switch case labels.
	 */
	public static int colorLowerA = 2131820545;
	public static int colorLowerB = 2131820546;
	public static int colorLowerC = 2131820547;
	public static int colorLowerD = 2131820548;
	/**
	 * Read as a colour (a tint passed to getTintedDrawable), so it is the colour of the same name.
	 */
	public static int fabIconTint = R.color.fabIconTint;
	/** Quantity string of an appointment's estimated length in hours. */
	public static int hours = R.plurals.appointment_hours;
	/** Quantity string of the devices a screen-time rule covers (first model and the others' count). */
	public static int restriction_devices = R.plurals.restriction_devices;
	/** Quantity string of the load-more row of the screen-time service list (count of hidden services). */
	public static int loadMoreServices = R.plurals.load_more_services;
}
