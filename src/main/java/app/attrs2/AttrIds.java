package app.attrs2;

public abstract class AttrIds
{
	/**
	 * Entries are in ascending numeric order, framework ids first, then the app's own.
	 */
	public static final int[] attrIds = {
		0x10100c4, 0x10100eb, 0x10100f1, 0x7f030238, 0x7f030239,
		0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f030301, 0x7f03046f,
		0x7f0304c1, 0x7f0304d0
	};
}
