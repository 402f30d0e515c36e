package app.attr;

/**
 * Attribute id arrays. Where an array indexes a TypedArray, each position is the index, so entries
 * must keep their order.
 */
public abstract class AttrIds {
    public static final int[] firstAttrs = {16843173, 16843551, 16844359, 2130903093, 2130903796};

    public static final int[] secondAttrs = {2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130903669,
            2130903670, 2130903671};

    public static final int[] thirdAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903662, 2130903672,
            2130903673, 2130903674, 2130904537};

    public static final int[] fourthAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] fifthAttrs = {16843173, 16844052};

    /**
     * Entries are in ascending numeric order, framework ids first, then the app's own.
     */
    public static final int[] attrIds = {
        0x10100c4, 0x10100eb, 0x10100f1, 0x7f030238, 0x7f030239,
        0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f030301, 0x7f03046f,
        0x7f0304c1, 0x7f0304d0
    };
}
