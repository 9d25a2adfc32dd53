/*
 * Groups six int arrays with 36 int index fields, all assigned in the static block when the class
 * is first initialized. None of them is a compile-time constant, so callers read the current
 * values at run time. Each array lists its values in ascending order. The index values run from 0
 * to 11, which fits within the largest array, attrs5, with 12 entries.
 */
package app.res.ids;

public final class Styleables {

    public static final int[] attrs1;
    public static final int index1;
    public static final int index2;
    public static final int[] attrs2;
    public static final int index3;
    public static final int index4;
    public static final int index5;
    public static final int index6;
    public static final int index7;
    public static final int index8;
    public static final int index9;
    public static final int[] attrs3;
    public static final int index10;
    public static final int index11;
    public static final int index12;
    public static final int[] attrs4;
    public static final int index13;
    public static final int index14;
    public static final int[] attrs5;
    public static final int index15;
    public static final int index16;
    public static final int index17;
    public static final int index18;
    public static final int index19;
    public static final int index20;
    public static final int index21;
    public static final int index22;
    public static final int index23;
    public static final int index24;
    public static final int index25;
    public static final int index26;
    public static final int[] attrs6;
    public static final int index27;
    public static final int index28;
    public static final int index29;
    public static final int index30;
    public static final int index31;
    public static final int index32;
    public static final int index33;
    public static final int index34;
    public static final int index35;
    public static final int index36;

    static {
        // The array fields are final only as references: their elements can still be written, and
        // any write would be seen by every reader of the shared array.
        attrs1 = new int[]{
                0x7f040387, 0x7f0403bb
        };
        index1 = 2;
        index2 = 7;
        attrs2 = new int[]{
                0x10101a5, 0x101031f, 0x1010647, 0x7f040032, 0x7f04025d
        };
        index3 = 9;
        index4 = 5;
        index5 = 1;
        index6 = 0;
        index7 = 4;
        index8 = 9;
        index9 = 8;
        attrs3 = new int[]{
                0x7f0401e4, 0x7f0401e5, 0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9, 0x7f0401ea
        };
        index10 = 4;
        index11 = 1;
        index12 = 1;
        attrs4 = new int[]{
                0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f0401e2, 0x7f0401eb, 0x7f0401ec, 0x7f0401ed, 0x7f0404c5
        };
        index13 = 8;
        index14 = 6;
        // attrs5 holds 12 entries, so 11, the largest index below (index28), is its last valid
        // position. An index used with a shorter array must stay under that array's length, e.g.
        // under 2 for attrs1 or attrs6.
        attrs5 = new int[]{
                0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513
        };
        index15 = 6;
        index16 = 5;
        index17 = 0;
        index18 = 3;
        index19 = 1;
        index20 = 2;
        index21 = 1;
        index22 = 3;
        // Index values repeat (index22 and index23 are both 3, and index3 and index8 are both 9),
        // so a value alone does not identify a field.
        index23 = 3;
        index24 = 6;
        index25 = 7;
        index26 = 0;
        attrs6 = new int[]{
                0x10101a5, 0x1010514
        };
        index27 = 3;
        index28 = 11;
        index29 = 4;
        index30 = 0;
        index31 = 2;
        index32 = 10;
        index33 = 5;
        index34 = 0;
        index35 = 4;
        index36 = 2;
    }
}
