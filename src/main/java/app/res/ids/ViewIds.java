/*
 * Holds 45 int values, one per viewIdN field, all set in the static block when the class is first
 * initialized. Because the fields are assigned there rather than at their declarations, they are
 * not compile-time constants. Callers read them from this class at run time instead of copying the
 * numbers into their own code, so a changed value here takes effect without recompiling those
 * callers.
 */
package app.res.ids;

public final class ViewIds {

    public static final int viewId1;
    public static final int viewId2;
    public static final int viewId3;
    public static final int viewId4;
    public static final int viewId5;
    public static final int viewId6;
    public static final int viewId7;
    public static final int viewId8;
    public static final int viewId9;
    public static final int viewId10;
    public static final int viewId11;
    public static final int viewId12;
    public static final int viewId13;
    public static final int viewId14;
    public static final int viewId15;
    public static final int viewId16;
    public static final int viewId17;
    public static final int viewId18;
    public static final int viewId19;
    public static final int viewId20;
    public static final int viewId21;
    public static final int viewId22;
    public static final int viewId23;
    public static final int viewId24;
    public static final int viewId25;
    public static final int viewId26;
    public static final int viewId27;
    public static final int viewId28;
    public static final int viewId29;
    public static final int viewId30;
    public static final int viewId31;
    public static final int viewId32;
    public static final int viewId33;
    public static final int viewId34;
    public static final int viewId35;
    public static final int viewId36;
    public static final int viewId37;
    public static final int viewId38;
    public static final int viewId39;
    public static final int viewId40;
    public static final int viewId41;
    public static final int viewId42;
    public static final int viewId43;
    public static final int viewId44;
    public static final int viewId45;

    static {
        // The values are all distinct and fall in two runs: 2131427345 through 2131427377 with
        // every number used, and 2131428384 through 2131428396 with only 2131428393 absent. Field
        // numbers do not follow value order; for example, viewId1 is 2131428395 while viewId2 is
        // 2131427363. Nothing can rely on neighbouring fields holding neighbouring values.
        viewId1 = 2131428395;
        viewId2 = 2131427363;
        viewId3 = 2131428385;
        viewId4 = 2131427360;
        viewId5 = 2131427345;
        viewId6 = 2131427370;
        viewId7 = 2131427358;
        viewId8 = 2131428392;
        viewId9 = 2131428391;
        viewId10 = 2131427376;
        viewId11 = 2131428396;
        viewId12 = 2131428387;
        viewId13 = 2131427369;
        viewId14 = 2131427351;
        viewId15 = 2131427354;
        viewId16 = 2131427373;
        viewId17 = 2131428386;
        viewId18 = 2131427367;
        viewId19 = 2131428394;
        viewId20 = 2131428384;
        viewId21 = 2131427377;
        viewId22 = 2131427361;
        viewId23 = 2131427352;
        viewId24 = 2131427364;
        viewId25 = 2131427362;
        viewId26 = 2131427355;
        viewId27 = 2131427348;
        viewId28 = 2131427375;
        viewId29 = 2131428390;
        viewId30 = 2131427356;
        viewId31 = 2131427359;
        viewId32 = 2131427368;
        viewId33 = 2131427372;
        viewId34 = 2131427350;
        viewId35 = 2131428389;
        viewId36 = 2131427357;
        viewId37 = 2131427347;
        viewId38 = 2131427374;
        viewId39 = 2131428388;
        viewId40 = 2131427346;
        viewId41 = 2131427366;
        viewId42 = 2131427353;
        viewId43 = 2131427365;
        viewId44 = 2131427349;
        // A new field needs both a declaration above and an assignment in this block, since a
        // static blank final left unassigned fails to compile.
        viewId45 = 2131427371;
    }
}
