/*
 * Holds fixed data in two forms: 329 int constants, value0 through value328, each between 0 and
 * 66, and 140 int arrays, table0 through table139. The class declares no methods, so every use is
 * a direct read of a field by name. The int constants are compile-time constants, so javac copies
 * their values into each class that uses them. The arrays are built once, when ResourceIds is
 * first initialized, and every reader then shares those same array objects. Array elements fall
 * into two magnitude groups, one near 16.8 million and one near 2.13 billion, and wherever an
 * array mixes the two, the smaller group comes first.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed. No constructor is declared, so javac adds a public
 * no-argument one, and new ResourceIds() compiles but creates an object with no instance state.
 * Reading any valueN does not start class initialization, because constant reads are resolved at
 * compile time. The first read of any tableN does start it, and the static initializer then
 * allocates all 140 arrays in declaration order.
 */
public final class ResourceIds {
   /**
    * Each valueN is a constant expression, and callers hold a copy of its number, not a link to
    * this field. After any value changes here, every class that reads it must be recompiled, or it
    * keeps the old number. Many constants share a value: value0, value4 and value14 are all 9. Two
    * such names cannot both be case labels in one switch, because javac rejects duplicate case
    * labels, and comparing them with == cannot tell them apart.
    */
   public static final int value0 = 9;
   public static final int value1 = 14;
   public static final int value2 = 15;
   public static final int value3 = 16;
   public static final int value4 = 9;
   public static final int value5 = 19;
   /**
    * value6 is the first of many constants equal to 0; value9, value23, value37 and value39 are
    * others. Because they hold the same number, code that receives one of them cannot tell which
    * name produced it.
    */
   public static final int value6 = 0;
   public static final int value7 = 8;
   public static final int value8 = 3;
   public static final int value9 = 0;
   public static final int value10 = 32;
   public static final int value11 = 5;
   public static final int value12 = 1;
   public static final int value13 = 7;
   public static final int value14 = 9;
   public static final int value15 = 30;
   public static final int value16 = 7;
   public static final int value17 = 25;
   /**
    * value18 = 64 is among the largest constants. Because the range 0..66 fits in a byte
    * (-128..127), javac accepts byte b = value18 without a cast, since a constant int that fits
    * the target type may be narrowed implicitly. A value above 127 placed here would break every
    * such assignment at compile time.
    */
   public static final int value18 = 64;
   public static final int value19 = 11;
   public static final int value20 = 6;
   public static final int value21 = 1;
   public static final int value22 = 4;
   public static final int value23 = 0;
   public static final int value24 = 25;
   public static final int value25 = 2;
   public static final int value26 = 12;
   public static final int value27 = 7;
   public static final int value28 = 17;
   public static final int value29 = 2;
   public static final int value30 = 27;
   public static final int value31 = 18;
   public static final int value32 = 24;
   public static final int value33 = 19;
   public static final int value34 = 1;
   public static final int value35 = 12;
   public static final int value36 = 7;
   public static final int value37 = 0;
   public static final int value38 = 20;
   public static final int value39 = 0;
   public static final int value40 = 20;
   public static final int value41 = 5;
   public static final int value42 = 2;
   public static final int value43 = 2;
   public static final int value44 = 10;
   public static final int value45 = 14;
   public static final int value46 = 15;
   public static final int value47 = 3;
   public static final int value48 = 31;
   public static final int value49 = 3;
   public static final int value50 = 16;
   public static final int value51 = 22;
   public static final int value52 = 34;
   public static final int value53 = 14;
   public static final int value54 = 54;
   public static final int value55 = 56;
   public static final int value56 = 0;
   public static final int value57 = 61;
   public static final int value58 = 2;
   public static final int value59 = 0;
   public static final int value60 = 1;
   public static final int value61 = 4;
   public static final int value62 = 9;
   public static final int value63 = 8;
   public static final int value64 = 11;
   public static final int value65 = 0;
   public static final int value66 = 55;
   public static final int value67 = 8;
   public static final int value68 = 24;
   public static final int value69 = 8;
   public static final int value70 = 31;
   public static final int value71 = 6;
   public static final int value72 = 2;
   public static final int value73 = 6;
   public static final int value74 = 45;
   public static final int value75 = 2;
   public static final int value76 = 0;
   public static final int value77 = 5;
   public static final int value78 = 3;
   public static final int value79 = 19;
   public static final int value80 = 7;
   public static final int value81 = 8;
   public static final int value82 = 24;
   public static final int value83 = 8;
   public static final int value84 = 0;
   public static final int value85 = 5;
   public static final int value86 = 13;
   public static final int value87 = 7;
   public static final int value88 = 29;
   public static final int value89 = 17;
   public static final int value90 = 13;
   public static final int value91 = 7;
   public static final int value92 = 25;
   public static final int value93 = 23;
   public static final int value94 = 1;
   public static final int value95 = 16;
   public static final int value96 = 10;
   public static final int value97 = 40;
   public static final int value98 = 8;
   public static final int value99 = 20;
   public static final int value100 = 40;
   public static final int value101 = 8;
   public static final int value102 = 32;
   public static final int value103 = 1;
   public static final int value104 = 1;
   public static final int value105 = 30;
   public static final int value106 = 20;
   public static final int value107 = 9;
   public static final int value108 = 4;
   public static final int value109 = 37;
   public static final int value110 = 7;
   public static final int value111 = 36;
   public static final int value112 = 21;
   public static final int value113 = 11;
   public static final int value114 = 2;
   public static final int value115 = 5;
   public static final int value116 = 2;
   /**
    * value117 = 63 stays below 64, the point where a shift such as 1L << value would wrap. Java
    * masks a long shift distance to its low six bits, so 1L << 64 gives 1, not 0. Constants 64, 65
    * and 66 (value18, value230, value303) would wrap in that way if used as shift distances.
    */
   public static final int value117 = 63;
   public static final int value118 = 19;
   public static final int value119 = 30;
   public static final int value120 = 18;
   public static final int value121 = 60;
   public static final int value122 = 1;
   public static final int value123 = 11;
   public static final int value124 = 22;
   public static final int value125 = 16;
   public static final int value126 = 6;
   public static final int value127 = 8;
   public static final int value128 = 46;
   public static final int value129 = 1;
   public static final int value130 = 49;
   public static final int value131 = 47;
   public static final int value132 = 0;
   public static final int value133 = 6;
   public static final int value134 = 1;
   public static final int value135 = 2;
   public static final int value136 = 34;
   public static final int value137 = 6;
   public static final int value138 = 4;
   public static final int value139 = 1;
   public static final int value140 = 33;
   public static final int value141 = 12;
   public static final int value142 = 0;
   public static final int value143 = 14;
   public static final int value144 = 2;
   public static final int value145 = 5;
   public static final int value146 = 0;
   public static final int value147 = 34;
   public static final int value148 = 3;
   public static final int value149 = 0;
   public static final int value150 = 3;
   public static final int value151 = 24;
   public static final int value152 = 6;
   public static final int value153 = 23;
   public static final int value154 = 4;
   public static final int value155 = 10;
   public static final int value156 = 2;
   public static final int value157 = 12;
   public static final int value158 = 6;
   public static final int value159 = 7;
   public static final int value160 = 8;
   public static final int value161 = 6;
   public static final int value162 = 1;
   public static final int value163 = 41;
   public static final int value164 = 20;
   public static final int value165 = 1;
   public static final int value166 = 6;
   public static final int value167 = 8;
   public static final int value168 = 9;
   public static final int value169 = 0;
   public static final int value170 = 10;
   public static final int value171 = 5;
   public static final int value172 = 0;
   public static final int value173 = 10;
   public static final int value174 = 9;
   public static final int value175 = 1;
   public static final int value176 = 37;
   public static final int value177 = 18;
   public static final int value178 = 39;
   public static final int value179 = 8;
   public static final int value180 = 7;
   public static final int value181 = 8;
   public static final int value182 = 1;
   public static final int value183 = 1;
   public static final int value184 = 2;
   public static final int value185 = 3;
   public static final int value186 = 26;
   public static final int value187 = 0;
   public static final int value188 = 12;
   public static final int value189 = 2;
   public static final int value190 = 7;
   public static final int value191 = 0;
   public static final int value192 = 8;
   public static final int value193 = 18;
   public static final int value194 = 9;
   public static final int value195 = 5;
   public static final int value196 = 0;
   public static final int value197 = 12;
   public static final int value198 = 17;
   public static final int value199 = 15;
   public static final int value200 = 10;
   public static final int value201 = 1;
   public static final int value202 = 3;
   public static final int value203 = 23;
   public static final int value204 = 28;
   public static final int value205 = 28;
   public static final int value206 = 26;
   public static final int value207 = 13;
   public static final int value208 = 3;
   public static final int value209 = 0;
   public static final int value210 = 0;
   public static final int value211 = 29;
   public static final int value212 = 23;
   public static final int value213 = 4;
   public static final int value214 = 13;
   public static final int value215 = 1;
   public static final int value216 = 14;
   public static final int value217 = 3;
   public static final int value218 = 21;
   public static final int value219 = 7;
   public static final int value220 = 0;
   public static final int value221 = 10;
   public static final int value222 = 42;
   public static final int value223 = 10;
   public static final int value224 = 6;
   public static final int value225 = 14;
   public static final int value226 = 1;
   public static final int value227 = 4;
   public static final int value228 = 21;
   public static final int value229 = 38;
   /**
    * value230 = 65 is one of only three constants above 63; the other two are value18 = 64 and
    * value303 = 66.
    */
   public static final int value230 = 65;
   public static final int value231 = 4;
   public static final int value232 = 1;
   public static final int value233 = 0;
   public static final int value234 = 4;
   public static final int value235 = 5;
   public static final int value236 = 33;
   public static final int value237 = 7;
   public static final int value238 = 11;
   public static final int value239 = 4;
   public static final int value240 = 6;
   public static final int value241 = 15;
   public static final int value242 = 19;
   public static final int value243 = 7;
   public static final int value244 = 3;
   public static final int value245 = 16;
   public static final int value246 = 4;
   public static final int value247 = 2;
   public static final int value248 = 21;
   public static final int value249 = 17;
   public static final int value250 = 13;
   public static final int value251 = 62;
   public static final int value252 = 3;
   public static final int value253 = 26;
   public static final int value254 = 12;
   public static final int value255 = 0;
   public static final int value256 = 41;
   public static final int value257 = 27;
   public static final int value258 = 48;
   public static final int value259 = 9;
   public static final int value260 = 52;
   public static final int value261 = 3;
   public static final int value262 = 1;
   public static final int value263 = 33;
   public static final int value264 = 4;
   public static final int value265 = 1;
   public static final int value266 = 15;
   public static final int value267 = 1;
   public static final int value268 = 11;
   public static final int value269 = 5;
   public static final int value270 = 6;
   public static final int value271 = 5;
   public static final int value272 = 2;
   public static final int value273 = 0;
   public static final int value274 = 4;
   public static final int value275 = 22;
   public static final int value276 = 22;
   public static final int value277 = 50;
   public static final int value278 = 4;
   public static final int value279 = 16;
   public static final int value280 = 0;
   public static final int value281 = 5;
   public static final int value282 = 1;
   public static final int value283 = 2;
   public static final int value284 = 39;
   public static final int value285 = 59;
   public static final int value286 = 10;
   public static final int value287 = 21;
   public static final int value288 = 19;
   public static final int value289 = 11;
   public static final int value290 = 9;
   public static final int value291 = 9;
   public static final int value292 = 20;
   public static final int value293 = 2;
   public static final int value294 = 0;
   public static final int value295 = 32;
   public static final int value296 = 6;
   public static final int value297 = 0;
   public static final int value298 = 1;
   public static final int value299 = 53;
   public static final int value300 = 14;
   public static final int value301 = 1;
   public static final int value302 = 9;
   /**
    * value303 = 66 is the largest constant, so every valueN also fits in a char (0..65535) and in
    * a byte without loss.
    */
   public static final int value303 = 66;
   public static final int value304 = 15;
   public static final int value305 = 0;
   public static final int value306 = 35;
   public static final int value307 = 9;
   public static final int value308 = 51;
   public static final int value309 = 2;
   public static final int value310 = 4;
   public static final int value311 = 25;
   public static final int value312 = 13;
   public static final int value313 = 44;
   public static final int value314 = 2;
   public static final int value315 = 2;
   public static final int value316 = 43;
   public static final int value317 = 2;
   public static final int value318 = 3;
   public static final int value319 = 17;
   public static final int value320 = 1;
   public static final int value321 = 27;
   public static final int value322 = 18;
   public static final int value323 = 5;
   public static final int value324 = 0;
   public static final int value325 = 35;
   public static final int value326 = 3;
   public static final int value327 = 36;
   /**
    * value328 is the last of the 329 int constants; the arrays follow from here on.
    */
   public static final int value328 = 31;
   /**
    * Each tableN is final, which fixes only the reference: any code can still overwrite an
    * element. Since every reader shares the one array object, such a write is seen by all of them,
    * so code that needs an edited copy should work on table0.clone(). table0 has 29 elements in
    * strictly ascending order, so Arrays.binarySearch works on it. For example, searching for
    * 2130969081 returns 13, and searching for a missing number returns a negative insertion point.
    */
   public static final int[] table0 = new int[]{2130968648, 2130968655, 2130968656, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968906, 2130968928, 2130968929, 2130968963, 2130969081, 2130969088, 2130969094, 2130969095, 2130969099, 2130969129, 2130969152, 2130969282, 2130969409, 2130969464, 2130969472, 2130969473, 2130969606, 2130969610, 2130969745, 2130969759};
   /**
    * A one-element array: table1[0] is 16842931, which is also the first element of table42,
    * table67 and table100. Any index other than 0 throws ArrayIndexOutOfBoundsException.
    */
   public static final int[] table1 = new int[]{16842931};
   /**
    * Its single element, 16843071, is also the first element of table26.
    */
   public static final int[] table2 = new int[]{16843071};
   /**
    * A zero-length array: loops over it run zero times, and table3[0] throws
    * ArrayIndexOutOfBoundsException. table13 is a separate empty array, so table3 == table13 is
    * false while Arrays.equals(table3, table13) is true.
    */
   public static final int[] table3 = new int[0];
   /**
    * Six ascending elements, five of which also appear in table0; only 2130968798 does not. Shared
    * numbers sit at different indices in the two arrays: 2130969081 is at index 3 here but at
    * index 13 in table0.
    */
   public static final int[] table4 = new int[]{2130968648, 2130968655, 2130968798, 2130969081, 2130969610, 2130969759};
   public static final int[] table5 = new int[]{2130968989, 2130969135};
   /**
    * Eight ascending elements: one from the smaller group at index 0, then seven from the larger
    * group.
    */
   public static final int[] table6 = new int[]{16842994, 2130968712, 2130968715, 2130969271, 2130969272, 2130969404, 2130969539, 2130969545};
   /**
    * Holds the same six numbers, in the same order, as table120, but the two are distinct objects.
    * table7 == table120 is false, Arrays.equals returns true, and writing into one leaves the
    * other unchanged.
    */
   public static final int[] table7 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   /**
    * Its second element, 16843161, is also table9[0] and the only element of table121.
    */
   public static final int[] table8 = new int[]{16842960, 16843161};
   public static final int[] table9 = new int[]{16843161, 16843849, 16843850, 16843851};
   public static final int[] table10 = new int[]{16842964, 16843919, 16844096, 2130968963, 2130968990, 2130969261, 2130969262, 2130969596};
   public static final int[] table11 = new int[]{2130969587, 2130969588, 2130969592, 2130969593};
   /**
    * Three consecutive numbers, so the element at index i is 2130969257 + i: index 2 gives
    * 2130969259.
    */
   public static final int[] table12 = new int[]{2130969257, 2130969258, 2130969259};
   public static final int[] table13 = new int[0];
   public static final int[] table14 = new int[]{16843033, 2130969577, 2130969743, 2130969744};
   public static final int[] table15 = new int[]{16843074, 2130969739, 2130969740, 2130969741};
   public static final int[] table16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   /**
    * 22 elements: one small-group entry, then 21 larger ones in ascending order. The run from
    * 2130968944 to 2130968952 skips 2130968948, so from index 10 on, the index no longer steps
    * with the value. Its last four numbers (2130969059, 2130969068, 2130969656, 2130969711) also
    * end table127.
    */
   public static final int[] table17 = new int[]{16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968944, 2130968945, 2130968946, 2130968947, 2130968949, 2130968950, 2130968951, 2130968952, 2130968967, 2130969023, 2130969059, 2130969068, 2130969185, 2130969264, 2130969656, 2130969711};
   /**
    * 127 elements: two small-group entries at indices 0 and 1, then 125 ascending larger ones. The
    * opening run skips 2130968592. Index 14 holds 2130968591 and index 15 holds 2130968593, so an
    * offset computed as value minus 2130968579 plus 2 is right only up to index 14.
    */
   public static final int[] table18 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968619, 2130968621, 2130968622, 2130968623, 2130968624, 2130968641, 2130968685, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968717, 2130968718, 2130968744, 2130968755, 2130968811, 2130968812, 2130968813, 2130968815, 2130968816, 2130968817, 2130968818, 2130968836, 2130968838, 2130968849, 2130968877, 2130968925, 2130968926, 2130968927, 2130968931, 2130968936, 2130968956, 2130968957, 2130968960, 2130968961, 2130968962, 2130969094, 2130969123, 2130969267, 2130969268, 2130969269, 2130969270, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969435, 2130969436, 2130969437, 2130969463, 2130969465, 2130969480, 2130969482, 2130969483, 2130969484, 2130969511, 2130969514, 2130969515, 2130969516, 2130969565, 2130969566, 2130969621, 2130969679, 2130969681, 2130969682, 2130969683, 2130969685, 2130969686, 2130969687, 2130969688, 2130969699, 2130969700, 2130969765, 2130969766, 2130969768, 2130969769, 2130969805, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828};
   /**
    * Twelve ascending elements, all from the larger group.
    */
   public static final int[] table19 = new int[]{2130968649, 2130968659, 2130968660, 2130968662, 2130968663, 2130968664, 2130969096, 2130969097, 2130969335, 2130969416, 2130969803, 2130969804};
   /**
    * Nine elements: 16843065 at index 0, then eight ascending larger numbers.
    */
   public static final int[] table20 = new int[]{16843065, 2130969086, 2130969130, 2130969348, 2130969532, 2130969534, 2130969777, 2130969780, 2130969785};
   public static final int[] table21 = new int[]{2130968657, 2130968963, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969089, 2130969343, 2130969408, 2130969428, 2130969430, 2130969431, 2130969494};
   public static final int[] table22 = new int[]{16843072, 2130969146};
   /**
    * 22 elements in ascending order. Indices 13 to 19 (2130969287 to 2130969434) hold exactly the
    * seven numbers of table59, in the same order, so table59[i] == table23[i + 13] for i from 0 to
    * 6. The last two elements, 2130969520 and 2130969528, form the same pair as table82.
    */
   public static final int[] table23 = new int[]{16843039, 16843040, 16843840, 2130968657, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130969074, 2130969287, 2130969288, 2130969289, 2130969428, 2130969430, 2130969431, 2130969434, 2130969520, 2130969528};
   public static final int[] table24 = new int[]{2130968625};
   public static final int[] table25 = new int[]{2130969479, 2130969531};
   /**
    * Thirteen elements. Its run 2130968868..2130968874 lacks 2130968870 and 2130968873, which
    * table114 includes, so the same number lies at different indices in the two arrays.
    */
   public static final int[] table26 = new int[]{16843071, 16843072, 2130968721, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727, 2130968868, 2130968869, 2130968871, 2130968872, 2130968874};
   public static final int[] table27 = new int[]{16843016, 2130968741, 2130968742, 2130968743};
   /**
    * Seven small-group entries, then larger numbers ascending. The pair 2130969520, 2130969528
    * sits in the middle here, not at the end as in table23.
    */
   public static final int[] table28 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968747, 2130968748, 2130968752, 2130968753, 2130968756, 2130968757, 2130968758, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968771, 2130968772, 2130968773, 2130968775, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968977, 2130969087, 2130969100, 2130969104, 2130969497, 2130969520, 2130969528, 2130969536, 2130969701, 2130969716};
   /**
    * Seven elements; 2130969517 and 2130969547 also appear in table74, which has only three.
    */
   public static final int[] table29 = new int[]{2130968746, 2130968767, 2130968768, 2130968769, 2130969517, 2130969546, 2130969547};
   public static final int[] table30 = new int[]{2130969131, 2130969133, 2130969134};
   public static final int[] table31 = new int[]{2130968787, 2130968790};
   public static final int[] table32 = new int[]{2130968788, 2130969318, 2130969518};
   /**
    * 24 ascending elements, all from the larger group, including the eight consecutive numbers
    * 2130968992 to 2130968999 at indices 4 to 11.
    */
   public static final int[] table33 = new int[]{2130968802, 2130968803, 2130968804, 2130968875, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969006, 2130969070, 2130969338, 2130969505, 2130969507, 2130969597, 2130969745, 2130969747, 2130969748, 2130969755, 2130969758, 2130969764};
   public static final int[] table34 = new int[]{2130969195, 2130969196};
   public static final int[] table35 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969181};
   public static final int[] table36 = new int[]{16843015, 2130968709, 2130968719, 2130968720};
   /**
    * A long ascending array that shares most of its larger-group run with table38, table40 and
    * table65. Here the run 2130969197..2130969242 has no gaps, while table40 lacks 2130969215 and
    * 2130969238 and table65 lacks 2130969231. The same number therefore lands at different indices
    * across these four arrays, and an index valid in one cannot be reused in another.
    */
   public static final int[] table37 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631, 2130968666, 2130968667, 2130968668, 2130968740, 2130968857, 2130968858, 2130968943, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969077, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969255, 2130969260, 2130969398, 2130969399, 2130969443, 2130969450, 2130969456, 2130969474, 2130969475, 2130969476, 2130969788, 2130969790, 2130969792, 2130969810};
   /**
    * Close to table37 in its larger-group part, but it includes 2130969256, which table37 lacks.
    * Its smaller-group part starts with 16842948, as do table37, table40 and table65.
    */
   public static final int[] table38 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968666, 2130968667, 2130968668, 2130968740, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968854, 2130968857, 2130968858, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969077, 2130969189, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969255, 2130969256, 2130969260};
   public static final int[] table39 = new int[]{2130968860, 2130969455};
   /**
    * Unlike table37, this array skips 2130969215 and 2130969238. It also has 16843189 and 16843190
    * among its smaller-group entries, which table37 does not have.
    */
   public static final int[] table40 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631, 2130968666, 2130968667, 2130968668, 2130968740, 2130968853, 2130968857, 2130968858, 2130968923, 2130968943, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969077, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969255, 2130969260, 2130969398, 2130969399, 2130969443, 2130969450, 2130969456, 2130969476, 2130969790, 2130969792};
   public static final int[] table41 = new int[]{2130969180, 2130969595};
   /**
    * Seven elements: 16842931 (the value in table1), then six larger numbers.
    */
   public static final int[] table42 = new int[]{16842931, 2130969192, 2130969193, 2130969194, 2130969243, 2130969253, 2130969254};
   public static final int[] table43 = new int[]{2130968639, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968907, 2130968908, 2130968909, 2130969345};
   public static final int[] table44 = new int[]{2130968637, 2130968638, 2130968665, 2130968810, 2130968948, 2130969073, 2130969564, 2130969724};
   /**
    * Its only element, 2130968963, also appears in table0 (at index 12), table10, table21,
    * table46, table48, table73, table98, table100 and table117.
    */
   public static final int[] table45 = new int[]{2130968963};
   public static final int[] table46 = new int[]{2130968801, 2130968963, 2130969000, 2130969087, 2130969536, 2130969540};
   /**
    * Two consecutive numbers; table49 holds just the first, so table49[0] == table47[0].
    */
   public static final int[] table47 = new int[]{2130968670, 2130968671};
   public static final int[] table48 = new int[]{16842766, 2130968657, 2130968658, 2130968684, 2130968963, 2130968977, 2130969014, 2130969015, 2130969087, 2130969098, 2130969337, 2130969470, 2130969497, 2130969520, 2130969528, 2130969536, 2130969800};
   public static final int[] table49 = new int[]{2130968670};
   public static final int[] table50 = new int[]{2130969163, 2130969265};
   /**
    * Seven consecutive numbers, so the element at index i is 2130969060 + i: index 6 gives
    * 2130969066. table52 holds 2130969058 and 2130969067..2130969069, just outside this run.
    */
   public static final int[] table51 = new int[]{2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066};
   /**
    * Ten elements: five from the smaller group, then 2130969058, 2130969067, 2130969068,
    * 2130969069 and 2130969797.
    */
   public static final int[] table52 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969058, 2130969067, 2130969068, 2130969069, 2130969797};
   public static final int[] table53 = new int[]{16843017, 16843264, 2130969071};
   /**
    * Three smaller-group elements; table55 is this array without its middle element. The last
    * number, 16842961, is therefore at index 2 here but at index 1 in table55.
    */
   public static final int[] table54 = new int[]{16842755, 16842960, 16842961};
   public static final int[] table55 = new int[]{16842755, 16842961};
   /**
    * Twelve elements, all from the smaller group and in ascending order.
    */
   public static final int[] table56 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static final int[] table57 = new int[]{16843173, 16844052};
   public static final int[] table58 = new int[]{2130968628, 2130968681, 2130968703, 2130968876, 2130968897, 2130969124, 2130969125, 2130969126, 2130969127, 2130969426, 2130969499, 2130969500, 2130969502, 2130969812};
   /**
    * Seven elements, each also in table23 at indices 13 to 19, in the same order.
    */
   public static final int[] table59 = new int[]{2130969287, 2130969288, 2130969289, 2130969428, 2130969430, 2130969431, 2130969434};
   /**
    * 19 elements: the first ten are the consecutive numbers 16843551..16843560, so index i below
    * 10 holds 16843551 + i. The rest are 16843770, 16843840, then seven larger numbers.
    */
   public static final int[] table60 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969072, 2130969398, 2130969400, 2130969788, 2130969790, 2130969792};
   /**
    * 21 elements whose first 16 match table63 one for one. The last five differ by one step: here
    * they run 2130969814..2130969818, in table63 they run 2130969813..2130969817. So index 16
    * holds 2130969814 here but 2130969813 there.
    */
   public static final int[] table61 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969072, 2130969398, 2130969400, 2130969790, 2130969792, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818};
   /**
    * Twelve ascending elements, all from the larger group.
    */
   public static final int[] table62 = new int[]{2130968899, 2130968943, 2130969072, 2130969178, 2130969400, 2130969443, 2130969445, 2130969446, 2130969447, 2130969448, 2130969548, 2130969790};
   public static final int[] table63 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969072, 2130969398, 2130969400, 2130969790, 2130969792, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817};
   /**
    * Thirteen ascending elements, all from the larger group; 2130969794..2130969796 and
    * 2130969807..2130969809 are runs of three.
    */
   public static final int[] table64 = new int[]{2130969072, 2130969400, 2130969401, 2130969402, 2130969418, 2130969420, 2130969421, 2130969794, 2130969795, 2130969796, 2130969807, 2130969808, 2130969809};
   /**
    * Matches the long run in table37, except that 2130969230 is followed directly by 2130969232,
    * so every later number sits one index earlier than in table37. It ends with four numbers, from
    * 2130969336 to 2130969351, that table37 does not have.
    */
   public static final int[] table65 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968666, 2130968667, 2130968668, 2130968740, 2130968857, 2130968858, 2130969077, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969255, 2130969260, 2130969336, 2130969340, 2130969347, 2130969351};
   public static final int[] table66 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968929, 2130968934, 2130969341, 2130969535};
   public static final int[] table67 = new int[]{16842931, 16842996, 16842997, 16843137};
   public static final int[] table68 = new int[]{2130969128, 2130969132};
   /**
    * Two consecutive smaller-group numbers.
    */
   public static final int[] table69 = new int[]{16843436, 16843437};
   /**
    * Four consecutive numbers: index i holds 2130968650 + i.
    */
   public static final int[] table70 = new int[]{2130968650, 2130968651, 2130968652, 2130968653};
   /**
    * Six consecutive numbers: index i holds 2130969290 + i, and index 5 holds 2130969295.
    */
   public static final int[] table71 = new int[]{2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295};
   public static final int[] table72 = new int[]{16843296, 16843916, 2130969541, 2130969542, 2130969543, 2130969544};
   /**
    * 22 elements: six from the smaller group, then 16 larger ones. It includes 2130968884, the
    * number missing from the run in table113.
    */
   public static final int[] table73 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968884, 2130968963, 2130969099, 2130969101, 2130969102, 2130969103, 2130969105, 2130969106, 2130969497, 2130969520, 2130969528, 2130969598, 2130969599, 2130969763};
   public static final int[] table74 = new int[]{2130968745, 2130969517, 2130969547};
   public static final int[] table75 = new int[]{16843277, 2130968913, 2130968914, 2130968915, 2130968916, 2130969414, 2130969481, 2130969829, 2130969830, 2130969831};
   public static final int[] table76 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969144, 2130969156, 2130969157, 2130969164, 2130969165, 2130969169};
   /**
    * Thirteen elements, with the pair 2130969520, 2130969528 at indices 8 and 9.
    */
   public static final int[] table77 = new int[]{16843237, 2130968724, 2130968747, 2130968749, 2130968750, 2130968751, 2130968752, 2130969497, 2130969520, 2130969528, 2130969589, 2130969598, 2130969599};
   /**
    * Eleven elements. It starts with the same two numbers as table36 and holds both elements of
    * table81, with 2130969801 last.
    */
   public static final int[] table78 = new int[]{16843015, 2130968709, 2130968711, 2130968713, 2130968714, 2130968719, 2130968739, 2130968754, 2130968979, 2130968985, 2130969801};
   public static final int[] table79 = new int[]{2130969590, 2130969591};
   public static final int[] table80 = new int[]{2130968930, 2130968932, 2130968933, 2130968935, 2130969186};
   public static final int[] table81 = new int[]{2130968719, 2130969801};
   /**
    * This two-number pair also appears as consecutive entries in table23, table28, table48,
    * table73, table77, table100, table114, table117 and table129.
    */
   public static final int[] table82 = new int[]{2130969520, 2130969528};
   public static final int[] table83 = new int[]{2130969727, 2130969728, 2130969729, 2130969781, 2130969782, 2130969783};
   /**
    * Differs from table85 only at index 0 (16843958 here, 16842804 there); indices 1 and 2 match.
    */
   public static final int[] table84 = new int[]{16843958, 16844159, 2130969264};
   public static final int[] table85 = new int[]{16842804, 16844159, 2130969264};
   public static final int[] table86 = new int[]{2130968789, 2130969179};
   public static final int[] table87 = new int[]{2130969283, 2130969285, 2130969408, 2130969607, 2130969746};
   public static final int[] table88 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   /**
    * A long array with 13 smaller-group entries ahead of its larger-group entries, ascending
    * throughout.
    */
   public static final int[] table89 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968615, 2130968616, 2130968617, 2130968627, 2130968861, 2130968937, 2130968938, 2130968939, 2130969105, 2130969106, 2130969113, 2130969115, 2130969116, 2130969117, 2130969141, 2130969171, 2130969172, 2130969173, 2130969174, 2130969176, 2130969417, 2130969533, 2130969611, 2130969612, 2130969613, 2130969717, 2130969718, 2130969760, 2130969761, 2130969762, 2130969771};
   public static final int[] table90 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969175, 2130969177, 2130969469, 2130969600};
   /**
    * Six consecutive numbers: index i holds 2130969352 + i.
    */
   public static final int[] table91 = new int[]{2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357};
   public static final int[] table92 = new int[]{2130968630, 2130968631, 2130968943, 2130969397, 2130969399, 2130969443, 2130969474, 2130969475, 2130969476, 2130969790};
   public static final int[] table93 = new int[]{2130969419, 2130969422};
   public static final int[] table94 = new int[]{2130968634, 2130968898, 2130969189, 2130969358, 2130969398, 2130969537};
   public static final int[] table95 = new int[]{2130968917, 2130969190};
   /**
    * Three consecutive numbers: index i holds 2130969653 + i.
    */
   public static final int[] table96 = new int[]{2130969653, 2130969654, 2130969655};
   public static final int[] table97 = new int[]{16843093, 16843097, 16843173, 2130969286, 2130969520};
   public static final int[] table98 = new int[]{2130968657, 2130968963, 2130969142, 2130969143, 2130969148, 2130969149, 2130969153, 2130969154, 2130969155, 2130969167, 2130969168, 2130969169, 2130969184, 2130969342};
   public static final int[] table99 = new int[]{2130969080, 2130969151, 2130969344, 2130969428, 2130969434};
   /**
    * Four smaller-group entries, starting with 16842931, then ascending larger numbers with the
    * pair 2130969520, 2130969528 near the end.
    */
   public static final int[] table100 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968687, 2130968932, 2130968933, 2130968954, 2130968963, 2130969080, 2130969143, 2130969145, 2130969147, 2130969148, 2130969149, 2130969150, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969166, 2130969169, 2130969170, 2130969342, 2130969520, 2130969528, 2130969601, 2130969602, 2130969603, 2130969604, 2130969772};
   public static final int[] table101 = new int[]{2130968786, 2130969651};
   /**
    * Nineteen ascending larger-group elements, including the run 2130969572..2130969576 and the
    * run 2130969773..2130969775.
    */
   public static final int[] table102 = new int[]{2130968640, 2130968940, 2130968941, 2130968942, 2130969263, 2130969332, 2130969339, 2130969403, 2130969412, 2130969424, 2130969498, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969773, 2130969774, 2130969775};
   public static final int[] table103 = new int[]{16843126, 16843465, 2130969425};
   public static final int[] table104 = new int[]{2130969586};
   public static final int[] table105 = new int[]{16842972, 16843551, 2130969231, 2130969398, 2130969810};
   public static final int[] table106 = new int[]{2130969318};
   public static final int[] table107 = new int[]{2130969349, 2130969802};
   public static final int[] table108 = new int[]{2130969427, 2130969433};
   public static final int[] table109 = new int[]{16842948, 16842987, 16842993, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969191, 2130969496, 2130969553, 2130969578};
   public static final int[] table110 = new int[]{2130969136};
   public static final int[] table111 = new int[]{2130968677};
   public static final int[] table112 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968791, 2130968852, 2130968919, 2130969075, 2130969118, 2130969188, 2130969477, 2130969478, 2130969509, 2130969510, 2130969605, 2130969617, 2130969811};
   /**
    * Ten elements in two runs of five: 2130968879..2130968883 and 2130968885..2130968889. The gap
    * at 2130968884 means index 5 holds 2130968885, so index i holds 2130968879 + i only for i
    * below 5.
    */
   public static final int[] table113 = new int[]{2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889};
   /**
    * Eleven elements: the full run 2130968868..2130968874, then 2130969520, 2130969528, 2130969598
    * and 2130969599.
    */
   public static final int[] table114 = new int[]{2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130969520, 2130969528, 2130969598, 2130969599};
   public static final int[] table115 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969078, 2130969079, 2130969182, 2130969183, 2130969725, 2130969726, 2130969730, 2130969731, 2130969732, 2130969736, 2130969737, 2130969738, 2130969742, 2130969777, 2130969778, 2130969779, 2130969784};
   /**
    * Three consecutive numbers: index i holds 2130969550 + i.
    */
   public static final int[] table116 = new int[]{2130969550, 2130969551, 2130969552};
   public static final int[] table117 = new int[]{16843039, 2130968613, 2130968632, 2130968654, 2130968657, 2130968658, 2130968963, 2130969333, 2130969520, 2130969528};
   public static final int[] table118 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969464};
   public static final int[] table119 = new int[]{16842960, 2130968859};
   public static final int[] table120 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   /**
    * Its only element equals table8[1] and table9[0].
    */
   public static final int[] table121 = new int[]{16843161};
   public static final int[] table122 = new int[]{2130968920};
   public static final int[] table123 = new int[]{16843044, 16843045, 16843074, 2130969538, 2130969571, 2130969619, 2130969620, 2130969622, 2130969733, 2130969734, 2130969735, 2130969776, 2130969786, 2130969787};
   /**
    * Its only element, 2130969801, is the last element of both table78 and table81.
    */
   public static final int[] table124 = new int[]{2130969801};
   public static final int[] table125 = new int[]{16842754, 16842994, 16843087};
   /**
    * 26 elements: the 22 consecutive numbers 2130969623..2130969644, then 2130969646, 2130969648,
    * 2130969649 and 2130969650. The missing 2130969645 and 2130969647 mean index 22 holds
    * 2130969646, not 2130969645.
    */
   public static final int[] table126 = new int[]{2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969646, 2130969648, 2130969649, 2130969650};
   /**
    * Sixteen elements: twelve from the smaller group, then the four larger numbers that also end
    * table17.
    */
   public static final int[] table127 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969059, 2130969068, 2130969656, 2130969711};
   public static final int[] table128 = new int[]{2130969706};
   /**
    * A long array of seven smaller-group entries followed by larger ones in ascending order, with
    * the pair 2130969520, 2130969528 about ten places from the end.
    */
   public static final int[] table129 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968986, 2130968987, 2130968991, 2130969082, 2130969083, 2130969084, 2130969085, 2130969090, 2130969091, 2130969092, 2130969093, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969452, 2130969453, 2130969454, 2130969466, 2130969467, 2130969468, 2130969520, 2130969528, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969614, 2130969615, 2130969616};
   public static final int[] table130 = new int[]{16842804, 2130968975, 2130968976};
   /**
    * Thirty elements; indices 3 to 8 are the six consecutive numbers 2130968862..2130968867, which
    * table0 also holds at indices 3 to 8.
    */
   public static final int[] table131 = new int[]{16842927, 16843072, 2130968710, 2130968799, 2130968800, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130969282, 2130969284, 2130969334, 2130969342, 2130969406, 2130969407, 2130969464, 2130969606, 2130969608, 2130969609, 2130969745, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969756, 2130969757};
   public static final int[] table132 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657};
   public static final int[] table133 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969788};
   public static final int[] table134 = new int[]{16842960, 2130968647, 2130968855, 2130968856, 2130968958, 2130969190, 2130969395, 2130969443, 2130969579, 2130969789, 2130969791};
   public static final int[] table135 = new int[]{2130968859, 2130969490, 2130969491, 2130969492, 2130969493};
   public static final int[] table136 = new int[]{16842752, 16842970, 2130969429, 2130969432, 2130969723};
   /**
    * Three elements. The last two, 2130968657 and 2130968658, are also consecutive in table48,
    * table73 and table117.
    */
   public static final int[] table137 = new int[]{16842964, 2130968657, 2130968658};
   /**
    * Its only element, 16842948, is also the first element of table37, table38, table40, table65
    * and table109.
    */
   public static final int[] table138 = new int[]{16842948};
   /**
    * The last of the 140 arrays: three smaller-group numbers, the last two consecutive (16842994,
    * 16842995).
    */
   public static final int[] table139 = new int[]{16842960, 16842994, 16842995};
}
