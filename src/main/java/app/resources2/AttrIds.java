/*
 * Holds fixed data for other code to read: a long run of small int constants, all between 0 and
 * 126, and a set of int arrays of large id values, each array listed in strictly ascending order.
 * Nothing here computes anything or changes state. Callers take a constant or an array and pair
 * them themselves. The constants are compile-time constants, so their values are copied into
 * callers when those callers are compiled. The arrays are single shared objects reached by
 * reference, so editing either kind of member reaches callers differently.
 */
package app.resources2;

/**
 * Final with no declared constructor, so it cannot be subclassed but still gets Java's implicit
 * public no-argument constructor; an instance carries no fields of its own, since every member is
 * static.
 */
public final class AttrIds {
    /**
     * Each int constant is a compile-time constant, so javac copies its value into every class
     * that reads it; changing a number here has no effect on such a class until that class is
     * recompiled as well.
     */
    public static final int attrIndex1 = 22;

    public static final int attrIndex2 = 5;

    public static final int attrIndex3 = 12;

    public static final int attrIndex4 = 2;

    public static final int attrIndex5 = 16;

    public static final int attrIndex6 = 7;

    public static final int attrIndex7 = 37;

    /**
     * Values repeat across names: attrIndex8 equals attrIndex2 at 5, and 0, 1 and 2 each occur
     * many times. Two names being equal never shows that they mean the same thing, so code must
     * not look a name up by its value.
     */
    public static final int attrIndex8 = 5;

    public static final int attrIndex9 = 4;

    public static final int attrIndex10 = 28;

    public static final int attrIndex11 = 2;

    public static final int attrIndex12 = 2;

    public static final int attrIndex13 = 17;

    public static final int attrIndex14 = 24;

    public static final int attrIndex15 = 16;

    public static final int attrIndex16 = 25;

    /**
     * Of the arrays in this class, only themeAttrIds, with 127 entries, is long enough to have a
     * position 37 or higher; every other array has at most 47 entries.
     */
    public static final int attrIndex17 = 121;

    public static final int attrIndex18 = 2;

    public static final int attrIndex19 = 3;

    public static final int attrIndex20 = 0;

    public static final int attrIndex21 = 2;

    public static final int attrIndex22 = 1;

    public static final int attrIndex23 = 0;

    public static final int attrIndex24 = 1;

    public static final int attrIndex25 = 9;

    public static final int attrIndex26 = 14;

    public static final int attrIndex27 = 0;

    public static final int attrIndex28 = 119;

    public static final int attrIndex29 = 13;

    public static final int attrIndex30 = 123;

    public static final int attrIndex31 = 14;

    public static final int attrIndex32 = 5;

    public static final int attrIndex33 = 20;

    public static final int attrIndex34 = 0;

    public static final int attrIndex35 = 0;

    public static final int attrIndex36 = 2;

    public static final int attrIndex37 = 117;

    public static final int attrIndex38 = 20;

    public static final int attrIndex39 = 4;

    public static final int attrIndex40 = 2;

    public static final int attrIndex41 = 15;

    public static final int attrIndex42 = 6;

    public static final int attrIndex43 = 20;

    public static final int attrIndex44 = 4;

    public static final int attrIndex45 = 3;

    public static final int attrIndex46 = 3;

    public static final int attrIndex47 = 12;

    public static final int attrIndex48 = 3;

    public static final int attrIndex49 = 1;

    public static final int attrIndex50 = 6;

    public static final int attrIndex51 = 122;

    public static final int attrIndex52 = 9;

    public static final int attrIndex53 = 4;

    public static final int attrIndex54 = 11;

    public static final int attrIndex55 = 12;

    public static final int attrIndex56 = 6;

    public static final int attrIndex57 = 7;

    public static final int attrIndex58 = 1;

    public static final int attrIndex59 = 10;

    public static final int attrIndex60 = 5;

    public static final int attrIndex61 = 2;

    public static final int attrIndex62 = 9;

    public static final int attrIndex63 = 19;

    public static final int attrIndex64 = 13;

    public static final int attrIndex65 = 4;

    public static final int attrIndex66 = 8;

    /**
     * 46 is the last position of colorAttrIds, which has 47 entries. It is past the end of every
     * other array here except themeAttrIds.
     */
    public static final int attrIndex67 = 46;

    public static final int attrIndex68 = 8;

    public static final int attrIndex69 = 4;

    public static final int attrIndex70 = 5;

    public static final int attrIndex71 = 2;

    public static final int attrIndex72 = 13;

    public static final int attrIndex73 = 18;

    public static final int attrIndex74 = 19;

    public static final int attrIndex75 = 1;

    public static final int attrIndex76 = 11;

    public static final int attrIndex77 = 0;

    public static final int attrIndex78 = 3;

    public static final int attrIndex79 = 3;

    public static final int attrIndex80 = 3;

    public static final int attrIndex81 = 2;

    public static final int attrIndex82 = 2;

    public static final int attrIndex83 = 9;

    public static final int attrIndex84 = 0;

    public static final int attrIndex85 = 13;

    public static final int attrIndex86 = 0;

    public static final int attrIndex87 = 5;

    public static final int attrIndex88 = 3;

    public static final int attrIndex89 = 3;

    public static final int attrIndex90 = 1;

    public static final int attrIndex91 = 10;

    public static final int attrIndex92 = 86;

    public static final int attrIndex93 = 13;

    public static final int attrIndex94 = 14;

    public static final int attrIndex95 = 36;

    public static final int attrIndex96 = 1;

    public static final int attrIndex97 = 18;

    public static final int attrIndex98 = 0;

    public static final int attrIndex99 = 13;

    public static final int attrIndex100 = 15;

    public static final int attrIndex101 = 7;

    public static final int attrIndex102 = 21;

    public static final int attrIndex103 = 10;

    public static final int attrIndex104 = 11;

    public static final int attrIndex105 = 4;

    public static final int attrIndex106 = 9;

    public static final int attrIndex107 = 0;

    public static final int attrIndex108 = 5;

    public static final int attrIndex109 = 6;

    public static final int attrIndex110 = 11;

    public static final int attrIndex111 = 0;

    public static final int attrIndex112 = 0;

    /**
     * 126 is the highest constant in the class and equals themeAttrIds.length - 1, since that
     * array holds 127 entries. An array used with this value needs at least 127 entries, or the
     * read throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndex113 = 126;

    public static final int attrIndex114 = 4;

    public static final int attrIndex115 = 0;

    public static final int attrIndex116 = 26;

    public static final int attrIndex117 = 0;

    public static final int attrIndex118 = 10;

    public static final int attrIndex119 = 2;

    public static final int attrIndex120 = 2;

    public static final int attrIndex121 = 0;

    public static final int attrIndex122 = 12;

    public static final int attrIndex123 = 10;

    public static final int attrIndex124 = 0;

    public static final int attrIndex125 = 15;

    public static final int attrIndex126 = 27;

    public static final int attrIndex127 = 14;

    public static final int attrIndex128 = 3;

    public static final int attrIndex129 = 29;

    public static final int attrIndex130 = 2;

    public static final int attrIndex131 = 26;

    public static final int attrIndex132 = 5;

    public static final int attrIndex133 = 28;

    public static final int attrIndex134 = 2;

    public static final int attrIndex135 = 1;

    public static final int attrIndex136 = 0;

    public static final int attrIndex137 = 7;

    public static final int attrIndex138 = 15;

    public static final int attrIndex139 = 4;

    public static final int attrIndex140 = 22;

    public static final int attrIndex141 = 3;

    public static final int attrIndex142 = 15;

    public static final int attrIndex143 = 1;

    /**
     * The eleven values 116 through 126 each occur exactly once but are scattered through the
     * list. In value order they are held by attrIndex144, attrIndex37, attrIndex184, attrIndex28,
     * attrIndex183, attrIndex17, attrIndex51, attrIndex30, attrIndex149, attrIndex151 and
     * attrIndex113.
     */
    public static final int attrIndex144 = 116;

    public static final int attrIndex145 = 2;

    public static final int attrIndex146 = 8;

    public static final int attrIndex147 = 7;

    public static final int attrIndex148 = 6;

    public static final int attrIndex149 = 124;

    public static final int attrIndex150 = 6;

    public static final int attrIndex151 = 125;

    public static final int attrIndex152 = 0;

    public static final int attrIndex153 = 0;

    public static final int attrIndex154 = 9;

    public static final int attrIndex155 = 5;

    public static final int attrIndex156 = 0;

    public static final int attrIndex157 = 3;

    public static final int attrIndex158 = 4;

    public static final int attrIndex159 = 17;

    public static final int attrIndex160 = 1;

    public static final int attrIndex161 = 1;

    public static final int attrIndex162 = 15;

    public static final int attrIndex163 = 8;

    public static final int attrIndex164 = 1;

    public static final int attrIndex165 = 2;

    public static final int attrIndex166 = 23;

    public static final int attrIndex167 = 1;

    public static final int attrIndex168 = 14;

    public static final int attrIndex169 = 10;

    public static final int attrIndex170 = 1;

    public static final int attrIndex171 = 5;

    public static final int attrIndex172 = 1;

    public static final int attrIndex173 = 5;

    public static final int attrIndex174 = 1;

    public static final int attrIndex175 = 7;

    public static final int attrIndex176 = 19;

    public static final int attrIndex177 = 1;

    public static final int attrIndex178 = 0;

    public static final int attrIndex179 = 3;

    public static final int attrIndex180 = 6;

    public static final int attrIndex181 = 1;

    public static final int attrIndex182 = 14;

    public static final int attrIndex183 = 120;

    public static final int attrIndex184 = 118;

    public static final int attrIndex185 = 0;

    public static final int attrIndex186 = 1;

    public static final int attrIndex187 = 8;

    public static final int attrIndex188 = 10;

    public static final int attrIndex189 = 0;

    public static final int attrIndex190 = 11;

    public static final int attrIndex191 = 1;

    public static final int attrIndex192 = 25;

    public static final int attrIndex193 = 3;

    public static final int attrIndex194 = 7;

    public static final int attrIndex195 = 3;

    public static final int attrIndex196 = 2;

    public static final int attrIndex197 = 12;

    public static final int attrIndex198 = 27;

    public static final int attrIndex199 = 24;

    public static final int attrIndex200 = 4;

    public static final int attrIndex201 = 25;

    public static final int attrIndex202 = 12;

    public static final int attrIndex203 = 0;

    public static final int attrIndex204 = 3;

    public static final int attrIndex205 = 2;

    public static final int attrIndex206 = 4;

    /**
     * 29 ids, so valid positions run from 0 to 28. 2130968648 is position 0 here and also position
     * 0 of chipAttrIds, but 2130969081 is position 13 here and 3 there. A position only makes
     * sense together with the array it was taken from.
     */
    public static final int[] toolbarAttrIds = new int[] {
        2130968648,
        2130968655,
        2130968656,
        2130968862,
        2130968863,
        2130968864,
        2130968865,
        2130968866,
        2130968867,
        2130968906,
        2130968928,
        2130968929,
        2130968963,
        2130969081,
        2130969088,
        2130969094,
        2130969095,
        2130969099,
        2130969129,
        2130969152,
        2130969282,
        2130969409,
        2130969464,
        2130969472,
        2130969473,
        2130969606,
        2130969610,
        2130969745,
        2130969759
    };

    /**
     * One element, so only position 0 exists. The same value is also position 0 of extraAttrIds6.
     */
    public static final int[] androidAttrIds = new int[] {
        16842931
    };

    /**
     * One element; its value appears in no other array of this class.
     */
    public static final int[] androidStateIds = new int[] {
        16843071
    };

    /**
     * Zero length: reading any index throws ArrayIndexOutOfBoundsException, and a loop over it
     * runs no times. noAttrIds is a separate empty array, so the two are unequal under == even
     * though Arrays.equals reports them equal.
     */
    public static final int[] emptyAttrIds = new int[] {
    };

    /**
     * Six ids. Its first two entries and its last entry also occur in toolbarAttrIds, and
     * 2130969610 is position 4 here against 26 there.
     */
    public static final int[] chipAttrIds = new int[] {
        2130968648,
        2130968655,
        2130968798,
        2130969081,
        2130969610,
        2130969759
    };

    public static final int[] dividerAttrIds = new int[] {
        2130968989,
        2130969135
    };

    /**
     * Eight ids. Its one small value, 16842994, sorts first and is also position 1 of
     * extraAttrIds19.
     */
    public static final int[] fontAttrIds = new int[] {
        16842994,
        2130968712,
        2130968715,
        2130969271,
        2130969272,
        2130969404,
        2130969539,
        2130969545
    };

    /**
     * A second, distinct empty array; everything said for emptyAttrIds about zero length applies
     * here too.
     */
    public static final int[] noAttrIds = new int[] {
    };

    public static final int[] progressAttrIds = new int[] {
        16843033,
        2130969577,
        2130969743,
        2130969744
    };

    /**
     * Four ids. 16843074 at position 0 here is position 2 of extraAttrIds14.
     */
    public static final int[] switchAttrIds = new int[] {
        16843074,
        2130969739,
        2130969740,
        2130969741
    };

    /**
     * Seven ids, all small values. 16842804 at position 0 is also position 0 of
     * textAppearanceAttrIds.
     */
    public static final int[] marginAttrIds = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    /**
     * 22 ids, positions 0 to 21. 2130969059, 2130969068, 2130969656 and 2130969711 sit at
     * positions 16, 17, 20 and 21 here but at 12 to 15 in extraAttrIds15.
     */
    public static final int[] textAppearanceAttrIds = new int[] {
        16842804,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968646,
        2130968944,
        2130968945,
        2130968946,
        2130968947,
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968967,
        2130969023,
        2130969059,
        2130969068,
        2130969185,
        2130969264,
        2130969656,
        2130969711
    };

    /**
     * The largest array, with 127 ids, so its positions run from 0 to 126, the same span as the
     * constants. 16842926 at position 1 is position 0 of extraAttrIds8. Inserting or removing an
     * entry anywhere shifts every later entry by one, so a position stored elsewhere for a later
     * id would then reach a different id.
     */
    public static final int[] themeAttrIds = new int[] {
        16842839,
        16842926,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968619,
        2130968621,
        2130968622,
        2130968623,
        2130968624,
        2130968641,
        2130968685,
        2130968704,
        2130968705,
        2130968706,
        2130968707,
        2130968708,
        2130968717,
        2130968718,
        2130968744,
        2130968755,
        2130968811,
        2130968812,
        2130968813,
        2130968815,
        2130968816,
        2130968817,
        2130968818,
        2130968836,
        2130968838,
        2130968849,
        2130968877,
        2130968925,
        2130968926,
        2130968927,
        2130968931,
        2130968936,
        2130968956,
        2130968957,
        2130968960,
        2130968961,
        2130968962,
        2130969094,
        2130969123,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969435,
        2130969436,
        2130969437,
        2130969463,
        2130969465,
        2130969480,
        2130969482,
        2130969483,
        2130969484,
        2130969511,
        2130969514,
        2130969515,
        2130969516,
        2130969565,
        2130969566,
        2130969621,
        2130969679,
        2130969681,
        2130969682,
        2130969683,
        2130969685,
        2130969686,
        2130969687,
        2130969688,
        2130969699,
        2130969700,
        2130969765,
        2130969766,
        2130969768,
        2130969769,
        2130969805,
        2130969819,
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969827,
        2130969828
    };

    /**
     * One element, so position 0 is its only valid index.
     */
    public static final int[] extraAttrIds1 = new int[] {
        2130968625
    };

    /**
     * Four ids. One small value comes first, then three consecutive large ones from 2130968741 to
     * 2130968743.
     */
    public static final int[] extraAttrIds2 = new int[] {
        16843016,
        2130968741,
        2130968742,
        2130968743
    };

    /**
     * Same shape as extraAttrIds2: one small value, then three large ones. The ascending order
     * puts 16843015 first even though it is one less than the first entry of extraAttrIds2.
     */
    public static final int[] extraAttrIds3 = new int[] {
        16843015,
        2130968709,
        2130968719,
        2130968720
    };

    /**
     * Eight ids, all large. Arrays like this one, toolbarAttrIds and chipAttrIds start with a
     * large value, while most arrays here start with a small one.
     */
    public static final int[] extraAttrIds4 = new int[] {
        2130968637,
        2130968638,
        2130968665,
        2130968810,
        2130968948,
        2130969073,
        2130969564,
        2130969724
    };

    /**
     * Nine ids: five small values first, then four large ones. 2130968929 is also position 11 of
     * toolbarAttrIds.
     */
    public static final int[] extraAttrIds5 = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968929,
        2130968934,
        2130969341,
        2130969535
    };

    public static final int[] extraAttrIds6 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] extraAttrIds7 = new int[] {
        16843436,
        16843437
    };

    /**
     * Five of its six ids also appear in colorAttrIds, shifted by one: 16842766 is position 0 here
     * and 1 there. 16843232, at position 5 here, does not appear in colorAttrIds.
     */
    public static final int[] sizeAttrIds = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    /**
     * 47 ids, positions 0 to 46; 13 small values fill positions 0 to 12 before the large ones
     * begin at position 13.
     */
    public static final int[] colorAttrIds = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968592,
        2130968612,
        2130968614,
        2130968615,
        2130968616,
        2130968617,
        2130968627,
        2130968861,
        2130968937,
        2130968938,
        2130968939,
        2130969105,
        2130969106,
        2130969113,
        2130969115,
        2130969116,
        2130969117,
        2130969141,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969176,
        2130969417,
        2130969533,
        2130969611,
        2130969612,
        2130969613,
        2130969717,
        2130969718,
        2130969760,
        2130969761,
        2130969762,
        2130969771
    };

    /**
     * Eleven ids. Seven small values, six of them consecutive from 16843052 to 16843057, come
     * before four large ones.
     */
    public static final int[] extraAttrIds8 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969175,
        2130969177,
        2130969469,
        2130969600
    };

    public static final int[] extraAttrIds9 = new int[] {
        16843126,
        16843465,
        2130969425
    };

    public static final int[] extraAttrIds10 = new int[] {
        2130969586
    };

    public static final int[] extraAttrIds11 = new int[] {
        2130969427,
        2130969433
    };

    /**
     * 17 ids: four small values at positions 0 to 3, then thirteen large ones at positions 4 to
     * 16.
     */
    public static final int[] extraAttrIds12 = new int[] {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968791,
        2130968852,
        2130968919,
        2130969075,
        2130969118,
        2130969188,
        2130969477,
        2130969478,
        2130969509,
        2130969510,
        2130969605,
        2130969617,
        2130969811
    };

    public static final int[] extraAttrIds13 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969464
    };

    /**
     * 14 ids. Ascending order puts 16843074 at position 2 here even though it leads switchAttrIds.
     */
    public static final int[] extraAttrIds14 = new int[] {
        16843044,
        16843045,
        16843074,
        2130969538,
        2130969571,
        2130969619,
        2130969620,
        2130969622,
        2130969733,
        2130969734,
        2130969735,
        2130969776,
        2130969786,
        2130969787
    };

    /**
     * 16 ids. The values step from 16842904 to 16842906, so entries that sit next to each other
     * need not be consecutive numbers.
     */
    public static final int[] extraAttrIds15 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969059,
        2130969068,
        2130969656,
        2130969711
    };

    /**
     * 30 ids. Positions 5 to 10 hold the consecutive values 2130968862 to 2130968867, which are
     * positions 3 to 8 of toolbarAttrIds. 2130969464 is also in toolbarAttrIds and extraAttrIds13.
     */
    public static final int[] extraAttrIds16 = new int[] {
        16842927,
        16843072,
        2130968710,
        2130968799,
        2130968800,
        2130968862,
        2130968863,
        2130968864,
        2130968865,
        2130968866,
        2130968867,
        2130969282,
        2130969284,
        2130969334,
        2130969342,
        2130969406,
        2130969407,
        2130969464,
        2130969606,
        2130969608,
        2130969609,
        2130969745,
        2130969749,
        2130969750,
        2130969751,
        2130969752,
        2130969753,
        2130969754,
        2130969756,
        2130969757
    };

    /**
     * Five ids. 16842752, at position 0, is the smallest value in any array of the class.
     */
    public static final int[] extraAttrIds17 = new int[] {
        16842752,
        16842970,
        2130969429,
        2130969432,
        2130969723
    };

    public static final int[] extraAttrIds18 = new int[] {
        16842964,
        2130968657,
        2130968658
    };

    /**
     * The last array, with three ids. Adding a new array after it moves no position in any
     * existing array, unlike inserting an entry into one.
     */
    public static final int[] extraAttrIds19 = new int[] {
        16842960,
        16842994,
        16842995
    };

}
