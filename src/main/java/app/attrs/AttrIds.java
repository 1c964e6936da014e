/*
 * Keeps one shared, mutable table of attribute ids: framework minWidth and minHeight first, then
 * eleven literal integer ids, in a fixed order.
 */
package app.attrs;

public abstract class AttrIds {
	// attribute resource ids of a styleable
	public static final int[] attributeIds = {
		    android.R.attr.minWidth,
		    android.R.attr.minHeight,
			2130903199,
			2130903200,
			2130903201,
			2130903203,
			2130903204,
			2130903205,
			2130903366,
			2130903367,
			2130903369,
			2130903370,
			2130903372
	};
}
