package app.ui.styleable;

/** Styleable attribute arrays and the indices into them. */
public final class StyleableIds {
  /**
   * Each array lists attribute ids in the order its index constants assume. Reordering entries
   * shifts every lookup without any error.
   */
  public static final int[] attrsGroupA;
  public static final int[] attrsGroupH;
  public static final int[] attrsGroupK;
  public static final int[] attrsGroupP;
  public static final int[] attrsGroupQ;
  public static final int[] attrsGroupR;
  public static final int[] attrsGroupS;
  public static final int[] attrsGroupT;
  public static final int[] attrsGroupU;
  public static final int[] attrsGroupV;

  // Indices into attrsGroupA
  public static final int attrsGroupAIndex0 = 0;
  /**
   * Each index must equal its attribute's position in attrsGroupA, so the valid range is 0 to 5
   * for its six entries.
   */
  public static final int attrsGroupAIndex1 = 1;
  public static final int attrsGroupAIndex2 = 2;
  public static final int attrsGroupAIndex3 = 3;
  public static final int attrsGroupAIndex4 = 4;
  public static final int attrsGroupAIndex5 = 5;
  // Indices into attrsGroupH
  public static final int attrsGroupHIndex0 = 0;
  public static final int attrsGroupHIndex1 = 1;
  // Indices into attrsGroupK
  public static final int attrsGroupKIndex0 = 0;
  public static final int attrsGroupKIndex1 = 1;
  public static final int attrsGroupKIndex2 = 2;
  public static final int attrsGroupKIndex3 = 3;

  static {
    // Each final array field is assigned exactly once here, because none of them has an
    // initializer.
    attrsGroupA =
        new int[] {
          16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
    attrsGroupH = new int[] {16842960, 16843161};
    attrsGroupK = new int[] {16843161, 16843849, 16843850, 16843851};
    attrsGroupP = new int[] {16843173, 16843551, 2130968617};
    attrsGroupQ =
        new int[] {
          2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948
        };
    attrsGroupR =
        new int[] {
          16844082,
          16844083,
          16844095,
          16844143,
          16844144,
          2130968941,
          2130968949,
          2130968950,
          2130968951,
          2130969469
        };
    attrsGroupS =
        new int[] {
          16843165,
          16843166,
          16843169,
          16843170,
          16843171,
          16843172,
          16843265,
          16843275,
          16844048,
          16844049,
          16844050,
          16844051
        };
    attrsGroupT = new int[] {16843173, 16844052};
    // Holds the same entries as attrsGroupA but is a separate array, so editing one leaves the
    // other unchanged.
    attrsGroupU =
        new int[] {
          16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
    attrsGroupV = new int[] {16843161};
  }
}
