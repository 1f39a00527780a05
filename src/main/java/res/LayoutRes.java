package res;

/**
 * Holds layout ids. It is an abstract holder of static fields only.
 */
public abstract class LayoutRes
{
	/**
	 * These fields are non-final, so they are read at run time rather than inlined by the compiler.
	 */
	public static int categorySelector = R.layout.category_selector;
}
