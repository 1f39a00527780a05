/*
 * Copies R.layout ids into public static fields when the class is first initialized. Because the
 * fields are public and not final, any code can reassign one, and every reader after that gets the
 * new id. Being abstract only stops direct instantiation.
 */
package res;

/**
 * Holds the layout ids the view bindings inflate. It is an abstract holder of static fields only;
 * each field is the layout of the same name in snake case under res/layout.
 */
public abstract class LayoutIds
{
	/**
	 * These fields are non-final, so they are read at run time rather than inlined by the compiler.
	 */
	public static int cell_list = R.layout.cell_list;
	public static int cell_settings = R.layout.cell_settings;
	/**
	 * Field names do not follow one convention; the R.layout reference on the right names the
	 * resource, whatever the field is called.
	 */
	public static int cellPairToolbar = R.layout.cell_pair_toolbar;
	public static int constraintGroup = R.layout.constraint_group;
	public static int constraintToolbar = R.layout.constraint_toolbar;
	public static int detail_panel = R.layout.detail_panel;
	public static int input_form = R.layout.input_form;
	public static int inputList = R.layout.input_list;
	public static int linearText = R.layout.linear_text;
	public static int main_screen = R.layout.main_screen;
	public static int plain_frame = R.layout.plain_frame;
	public static int recyclerList = R.layout.recycler_list;
	public static int scrollSpeedometer = R.layout.scroll_speedometer;
	public static int sliderToolbar = R.layout.slider_toolbar;
	public static int toolbar_button = R.layout.toolbar_button;
	public static int toolbar_editable = R.layout.toolbar_editable;
	public static int toolbar_panel = R.layout.toolbar_panel;
}
