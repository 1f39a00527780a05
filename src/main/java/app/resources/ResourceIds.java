/*
 * Holds two kinds of public static int data: 413 single index values written in hexadecimal, and
 * 143 int arrays whose entries are spelled out as literals. The class is abstract and declares no
 * methods, so every value is reached through the class name, for example ResourceIds.ATTRS_2[0].
 * All fields are assigned by the static initializer, which the JVM runs once, on the first read of
 * any field, so all arrays exist before any code can index into one. No field is final, so every
 * reader shares one variable per field and one array object per array, and a write through any of
 * them is seen everywhere.
 */
package app.resources;

/**
 * Attribute id arrays and the indices of single attributes within them.
 */
public abstract class ResourceIds {
	/**
	 * Each index is a zero-based position. For example, 0x0000000f is 15, so it selects the
	 * sixteenth entry, and any array read with it must hold at least 16 entries or the read throws
	 * ArrayIndexOutOfBoundsException. Because these fields are not final, javac does not fold
	 * their values into other classes, and they cannot be used as switch case labels. A
	 * reassignment at run time is seen by every later reader.
	 */
	public static int ATTR_INDEX_1 = 0x0000000f;
	/**
	 * Keep the 0x prefix when editing these values. After it the leading zeros change nothing, so
	 * 0x00000025 is 37. A plain literal with a leading zero, such as 010, is read by Java as octal
	 * and equals 8.
	 */
	public static int ATTR_INDEX_2 = 0x00000025;
	public static int ATTR_INDEX_3 = 0x00000004;
	/**
	 * Zero selects the first entry, and many fields in this block hold it. Even index 0 fails on
	 * ATTRS_4 and ATTRS_14, which are empty, so code that applies a zero index to an arbitrary
	 * array still needs a length check.
	 */
	public static int ATTR_INDEX_4 = 0x00000000;
	public static int ATTR_INDEX_5 = 0x00000017;
	public static int ATTR_INDEX_6 = 0x00000018;
	public static int ATTR_INDEX_7 = 0x00000020;
	public static int ATTR_INDEX_8 = 0x00000006;
	public static int ATTR_INDEX_9 = 0x00000010;
	public static int ATTR_INDEX_10 = 0x00000027;
	public static int ATTR_INDEX_11 = 0x00000005;
	public static int ATTR_INDEX_12 = 0x00000001;
	public static int ATTR_INDEX_13 = 0x00000000;
	/**
	 * ATTR_INDEX_6 and ATTR_INDEX_14 both hold 0x18, which is 24. Equal values in separate fields
	 * are still independent variables, so reassigning one leaves the other at 24.
	 */
	public static int ATTR_INDEX_14 = 0x00000018;
	public static int ATTR_INDEX_15 = 0x00000019;
	public static int ATTR_INDEX_16 = 0x00000021;
	public static int ATTR_INDEX_17 = 0x00000007;
	public static int ATTR_INDEX_18 = 0x00000011;
	public static int ATTR_INDEX_19 = 0x00000028;
	public static int ATTR_INDEX_20 = 0x00000000;
	public static int ATTR_INDEX_21 = 0x00000006;
	public static int ATTR_INDEX_22 = 0x00000002;
	public static int ATTR_INDEX_23 = 0x00000019;
	public static int ATTR_INDEX_24 = 0x0000001a;
	public static int ATTR_INDEX_25 = 0x00000022;
	public static int ATTR_INDEX_26 = 0x00000008;
	public static int ATTR_INDEX_27 = 0x00000012;
	public static int ATTR_INDEX_28 = 0x00000029;
	public static int ATTR_INDEX_29 = 0x00000001;
	public static int ATTR_INDEX_30 = 0x00000003;
	public static int ATTR_INDEX_31 = 0x0000001a;
	public static int ATTR_INDEX_32 = 0x00000023;
	public static int ATTR_INDEX_33 = 0x00000013;
	public static int ATTR_INDEX_34 = 0x00000000;
	public static int ATTR_INDEX_35 = 0x00000004;
	public static int ATTR_INDEX_36 = 0x0000001b;
	public static int ATTR_INDEX_37 = 0x00000000;
	public static int ATTR_INDEX_38 = 0x00000024;
	public static int ATTR_INDEX_39 = 0x00000014;
	public static int ATTR_INDEX_40 = 0x00000000;
	public static int ATTR_INDEX_41 = 0x00000001;
	public static int ATTR_INDEX_42 = 0x00000006;
	public static int ATTR_INDEX_43 = 0x00000000;
	public static int ATTR_INDEX_44 = 0x0000001c;
	public static int ATTR_INDEX_45 = 0x00000001;
	/**
	 * The largest values in this block belong to fields spaced six to ten names apart. The series
	 * runs 0x25 (37) here, 0x26 at ATTR_INDEX_54, 0x27 at ATTR_INDEX_62, and so on, rising mostly
	 * by one up to 0x49 at ATTR_INDEX_320. These fields set the minimum length of any array they
	 * are used with.
	 */
	public static int ATTR_INDEX_46 = 0x00000025;
	public static int ATTR_INDEX_47 = 0x00000000;
	public static int ATTR_INDEX_48 = 0x00000015;
	public static int ATTR_INDEX_49 = 0x00000001;
	public static int ATTR_INDEX_50 = 0x00000002;
	public static int ATTR_INDEX_51 = 0x00000007;
	public static int ATTR_INDEX_52 = 0x0000001d;
	public static int ATTR_INDEX_53 = 0x00000002;
	public static int ATTR_INDEX_54 = 0x00000026;
	public static int ATTR_INDEX_55 = 0x00000001;
	public static int ATTR_INDEX_56 = 0x00000017;
	public static int ATTR_INDEX_57 = 0x00000000;
	public static int ATTR_INDEX_58 = 0x00000002;
	public static int ATTR_INDEX_59 = 0x00000003;
	public static int ATTR_INDEX_60 = 0x00000008;
	public static int ATTR_INDEX_61 = 0x00000003;
	public static int ATTR_INDEX_62 = 0x00000027;
	public static int ATTR_INDEX_63 = 0x00000002;
	public static int ATTR_INDEX_64 = 0x00000001;
	public static int ATTR_INDEX_65 = 0x00000003;
	public static int ATTR_INDEX_66 = 0x00000004;
	public static int ATTR_INDEX_67 = 0x00000009;
	public static int ATTR_INDEX_68 = 0x00000000;
	public static int ATTR_INDEX_69 = 0x00000004;
	public static int ATTR_INDEX_70 = 0x00000028;
	public static int ATTR_INDEX_71 = 0x00000003;
	public static int ATTR_INDEX_72 = 0x00000004;
	public static int ATTR_INDEX_73 = 0x00000005;
	public static int ATTR_INDEX_74 = 0x0000000a;
	public static int ATTR_INDEX_75 = 0x00000000;
	public static int ATTR_INDEX_76 = 0x00000005;
	public static int ATTR_INDEX_77 = 0x00000029;
	public static int ATTR_INDEX_78 = 0x00000004;
	public static int ATTR_INDEX_79 = 0x00000000;
	public static int ATTR_INDEX_80 = 0x00000005;
	public static int ATTR_INDEX_81 = 0x00000006;
	public static int ATTR_INDEX_82 = 0x00000001;
	public static int ATTR_INDEX_83 = 0x00000006;
	public static int ATTR_INDEX_84 = 0x0000002a;
	public static int ATTR_INDEX_85 = 0x00000005;
	public static int ATTR_INDEX_86 = 0x00000001;
	public static int ATTR_INDEX_87 = 0x00000006;
	public static int ATTR_INDEX_88 = 0x00000007;
	public static int ATTR_INDEX_89 = 0x00000002;
	public static int ATTR_INDEX_90 = 0x00000007;
	public static int ATTR_INDEX_91 = 0x0000002b;
	public static int ATTR_INDEX_92 = 0x00000006;
	public static int ATTR_INDEX_93 = 0x00000000;
	public static int ATTR_INDEX_94 = 0x00000002;
	public static int ATTR_INDEX_95 = 0x00000007;
	public static int ATTR_INDEX_96 = 0x00000008;
	public static int ATTR_INDEX_97 = 0x00000000;
	public static int ATTR_INDEX_98 = 0x00000003;
	public static int ATTR_INDEX_99 = 0x00000008;
	public static int ATTR_INDEX_100 = 0x0000002c;
	public static int ATTR_INDEX_101 = 0x00000007;
	public static int ATTR_INDEX_102 = 0x00000008;
	public static int ATTR_INDEX_103 = 0x00000009;
	public static int ATTR_INDEX_104 = 0x00000000;
	public static int ATTR_INDEX_105 = 0x00000001;
	public static int ATTR_INDEX_106 = 0x00000004;
	public static int ATTR_INDEX_107 = 0x00000009;
	public static int ATTR_INDEX_108 = 0x0000002d;
	public static int ATTR_INDEX_109 = 0x00000008;
	public static int ATTR_INDEX_110 = 0x00000000;
	public static int ATTR_INDEX_111 = 0x00000009;
	public static int ATTR_INDEX_112 = 0x0000000a;
	public static int ATTR_INDEX_113 = 0x00000001;
	public static int ATTR_INDEX_114 = 0x00000002;
	public static int ATTR_INDEX_115 = 0x00000005;
	public static int ATTR_INDEX_116 = 0x0000000a;
	public static int ATTR_INDEX_117 = 0x0000002e;
	public static int ATTR_INDEX_118 = 0x00000009;
	public static int ATTR_INDEX_119 = 0x00000000;
	public static int ATTR_INDEX_120 = 0x00000001;
	public static int ATTR_INDEX_121 = 0x0000000a;
	public static int ATTR_INDEX_122 = 0x0000000b;
	public static int ATTR_INDEX_123 = 0x00000003;
	public static int ATTR_INDEX_124 = 0x00000006;
	public static int ATTR_INDEX_125 = 0x0000000c;
	public static int ATTR_INDEX_126 = 0x0000002f;
	public static int ATTR_INDEX_127 = 0x0000000a;
	public static int ATTR_INDEX_128 = 0x00000001;
	public static int ATTR_INDEX_129 = 0x00000002;
	public static int ATTR_INDEX_130 = 0x0000000b;
	public static int ATTR_INDEX_131 = 0x0000000c;
	public static int ATTR_INDEX_132 = 0x00000000;
	public static int ATTR_INDEX_133 = 0x00000004;
	public static int ATTR_INDEX_134 = 0x00000007;
	public static int ATTR_INDEX_135 = 0x0000000e;
	public static int ATTR_INDEX_136 = 0x00000030;
	public static int ATTR_INDEX_137 = 0x0000000b;
	public static int ATTR_INDEX_138 = 0x00000002;
	public static int ATTR_INDEX_139 = 0x00000003;
	public static int ATTR_INDEX_140 = 0x0000000c;
	public static int ATTR_INDEX_141 = 0x0000000d;
	public static int ATTR_INDEX_142 = 0x00000001;
	public static int ATTR_INDEX_143 = 0x00000005;
	public static int ATTR_INDEX_144 = 0x00000008;
	public static int ATTR_INDEX_145 = 0x00000031;
	public static int ATTR_INDEX_146 = 0x0000000c;
	public static int ATTR_INDEX_147 = 0x00000003;
	public static int ATTR_INDEX_148 = 0x00000004;
	public static int ATTR_INDEX_149 = 0x0000000f;
	public static int ATTR_INDEX_150 = 0x0000000e;
	public static int ATTR_INDEX_151 = 0x00000006;
	public static int ATTR_INDEX_152 = 0x00000009;
	public static int ATTR_INDEX_153 = 0x00000000;
	public static int ATTR_INDEX_154 = 0x00000032;
	public static int ATTR_INDEX_155 = 0x0000000d;
	public static int ATTR_INDEX_156 = 0x00000004;
	public static int ATTR_INDEX_157 = 0x00000005;
	public static int ATTR_INDEX_158 = 0x00000010;
	public static int ATTR_INDEX_159 = 0x0000000f;
	public static int ATTR_INDEX_160 = 0x00000007;
	public static int ATTR_INDEX_161 = 0x00000033;
	public static int ATTR_INDEX_162 = 0x0000000e;
	public static int ATTR_INDEX_163 = 0x00000005;
	public static int ATTR_INDEX_164 = 0x00000006;
	public static int ATTR_INDEX_165 = 0x00000010;
	public static int ATTR_INDEX_166 = 0x00000000;
	public static int ATTR_INDEX_167 = 0x00000008;
	public static int ATTR_INDEX_168 = 0x00000000;
	public static int ATTR_INDEX_169 = 0x00000034;
	public static int ATTR_INDEX_170 = 0x0000000f;
	public static int ATTR_INDEX_171 = 0x00000006;
	public static int ATTR_INDEX_172 = 0x00000007;
	public static int ATTR_INDEX_173 = 0x00000000;
	public static int ATTR_INDEX_174 = 0x00000013;
	public static int ATTR_INDEX_175 = 0x00000001;
	public static int ATTR_INDEX_176 = 0x00000009;
	public static int ATTR_INDEX_177 = 0x00000001;
	public static int ATTR_INDEX_178 = 0x00000035;
	public static int ATTR_INDEX_179 = 0x00000010;
	public static int ATTR_INDEX_180 = 0x00000007;
	public static int ATTR_INDEX_181 = 0x00000008;
	public static int ATTR_INDEX_182 = 0x00000014;
	public static int ATTR_INDEX_183 = 0x00000002;
	public static int ATTR_INDEX_184 = 0x00000002;
	public static int ATTR_INDEX_185 = 0x00000036;
	public static int ATTR_INDEX_186 = 0x00000011;
	public static int ATTR_INDEX_187 = 0x00000008;
	public static int ATTR_INDEX_188 = 0x00000009;
	public static int ATTR_INDEX_189 = 0x00000015;
	public static int ATTR_INDEX_190 = 0x00000003;
	public static int ATTR_INDEX_191 = 0x00000037;
	public static int ATTR_INDEX_192 = 0x00000012;
	public static int ATTR_INDEX_193 = 0x00000009;
	public static int ATTR_INDEX_194 = 0x0000000a;
	public static int ATTR_INDEX_195 = 0x00000000;
	public static int ATTR_INDEX_196 = 0x00000002;
	public static int ATTR_INDEX_197 = 0x00000004;
	public static int ATTR_INDEX_198 = 0x00000038;
	public static int ATTR_INDEX_199 = 0x00000013;
	public static int ATTR_INDEX_200 = 0x0000000a;
	public static int ATTR_INDEX_201 = 0x0000000b;
	public static int ATTR_INDEX_202 = 0x00000000;
	public static int ATTR_INDEX_203 = 0x00000001;
	public static int ATTR_INDEX_204 = 0x00000003;
	public static int ATTR_INDEX_205 = 0x00000005;
	public static int ATTR_INDEX_206 = 0x00000039;
	public static int ATTR_INDEX_207 = 0x00000014;
	public static int ATTR_INDEX_208 = 0x0000000b;
	public static int ATTR_INDEX_209 = 0x0000000c;
	public static int ATTR_INDEX_210 = 0x00000000;
	public static int ATTR_INDEX_211 = 0x00000001;
	public static int ATTR_INDEX_212 = 0x00000002;
	public static int ATTR_INDEX_213 = 0x00000004;
	public static int ATTR_INDEX_214 = 0x00000006;
	public static int ATTR_INDEX_215 = 0x0000003a;
	public static int ATTR_INDEX_216 = 0x00000015;
	public static int ATTR_INDEX_217 = 0x0000000c;
	public static int ATTR_INDEX_218 = 0x0000000d;
	public static int ATTR_INDEX_219 = 0x00000001;
	public static int ATTR_INDEX_220 = 0x00000002;
	public static int ATTR_INDEX_221 = 0x00000005;
	public static int ATTR_INDEX_222 = 0x00000007;
	public static int ATTR_INDEX_223 = 0x0000003b;
	public static int ATTR_INDEX_224 = 0x00000016;
	public static int ATTR_INDEX_225 = 0x0000000d;
	public static int ATTR_INDEX_226 = 0x0000000e;
	public static int ATTR_INDEX_227 = 0x00000002;
	public static int ATTR_INDEX_228 = 0x00000003;
	public static int ATTR_INDEX_229 = 0x00000006;
	public static int ATTR_INDEX_230 = 0x00000000;
	public static int ATTR_INDEX_231 = 0x00000008;
	public static int ATTR_INDEX_232 = 0x0000003c;
	public static int ATTR_INDEX_233 = 0x00000017;
	public static int ATTR_INDEX_234 = 0x0000000e;
	public static int ATTR_INDEX_235 = 0x0000000f;
	public static int ATTR_INDEX_236 = 0x00000000;
	public static int ATTR_INDEX_237 = 0x00000001;
	public static int ATTR_INDEX_238 = 0x00000009;
	public static int ATTR_INDEX_239 = 0x0000003d;
	public static int ATTR_INDEX_240 = 0x00000018;
	public static int ATTR_INDEX_241 = 0x0000000f;
	public static int ATTR_INDEX_242 = 0x00000010;
	public static int ATTR_INDEX_243 = 0x00000001;
	public static int ATTR_INDEX_244 = 0x00000001;
	public static int ATTR_INDEX_245 = 0x00000000;
	public static int ATTR_INDEX_246 = 0x00000002;
	public static int ATTR_INDEX_247 = 0x0000000a;
	public static int ATTR_INDEX_248 = 0x00000040;
	public static int ATTR_INDEX_249 = 0x00000019;
	public static int ATTR_INDEX_250 = 0x00000010;
	public static int ATTR_INDEX_251 = 0x00000011;
	public static int ATTR_INDEX_252 = 0x00000002;
	public static int ATTR_INDEX_253 = 0x00000002;
	public static int ATTR_INDEX_254 = 0x00000002;
	public static int ATTR_INDEX_255 = 0x00000003;
	public static int ATTR_INDEX_256 = 0x0000000b;
	public static int ATTR_INDEX_257 = 0x00000041;
	public static int ATTR_INDEX_258 = 0x0000001a;
	public static int ATTR_INDEX_259 = 0x00000011;
	public static int ATTR_INDEX_260 = 0x00000012;
	public static int ATTR_INDEX_261 = 0x00000003;
	public static int ATTR_INDEX_262 = 0x00000003;
	public static int ATTR_INDEX_263 = 0x00000003;
	public static int ATTR_INDEX_264 = 0x00000004;
	public static int ATTR_INDEX_265 = 0x0000000c;
	public static int ATTR_INDEX_266 = 0x00000042;
	public static int ATTR_INDEX_267 = 0x00000012;
	public static int ATTR_INDEX_268 = 0x00000013;
	public static int ATTR_INDEX_269 = 0x00000004;
	public static int ATTR_INDEX_270 = 0x00000004;
	public static int ATTR_INDEX_271 = 0x00000004;
	public static int ATTR_INDEX_272 = 0x00000005;
	public static int ATTR_INDEX_273 = 0x0000000d;
	public static int ATTR_INDEX_274 = 0x00000043;
	public static int ATTR_INDEX_275 = 0x00000013;
	public static int ATTR_INDEX_276 = 0x00000014;
	public static int ATTR_INDEX_277 = 0x00000005;
	public static int ATTR_INDEX_278 = 0x00000005;
	public static int ATTR_INDEX_279 = 0x00000006;
	public static int ATTR_INDEX_280 = 0x0000000e;
	public static int ATTR_INDEX_281 = 0x00000044;
	public static int ATTR_INDEX_282 = 0x00000014;
	public static int ATTR_INDEX_283 = 0x00000015;
	public static int ATTR_INDEX_284 = 0x00000007;
	public static int ATTR_INDEX_285 = 0x00000006;
	public static int ATTR_INDEX_286 = 0x00000007;
	public static int ATTR_INDEX_287 = 0x0000000f;
	public static int ATTR_INDEX_288 = 0x00000045;
	public static int ATTR_INDEX_289 = 0x00000015;
	public static int ATTR_INDEX_290 = 0x00000016;
	public static int ATTR_INDEX_291 = 0x00000008;
	public static int ATTR_INDEX_292 = 0x00000007;
	public static int ATTR_INDEX_293 = 0x00000008;
	public static int ATTR_INDEX_294 = 0x00000010;
	public static int ATTR_INDEX_295 = 0x00000046;
	public static int ATTR_INDEX_296 = 0x00000000;
	public static int ATTR_INDEX_297 = 0x00000000;
	public static int ATTR_INDEX_298 = 0x00000016;
	public static int ATTR_INDEX_299 = 0x00000017;
	public static int ATTR_INDEX_300 = 0x00000009;
	public static int ATTR_INDEX_301 = 0x00000008;
	public static int ATTR_INDEX_302 = 0x00000009;
	public static int ATTR_INDEX_303 = 0x00000011;
	public static int ATTR_INDEX_304 = 0x00000047;
	public static int ATTR_INDEX_305 = 0x00000001;
	public static int ATTR_INDEX_306 = 0x00000001;
	public static int ATTR_INDEX_307 = 0x00000017;
	public static int ATTR_INDEX_308 = 0x0000000a;
	public static int ATTR_INDEX_309 = 0x00000009;
	public static int ATTR_INDEX_310 = 0x0000000a;
	public static int ATTR_INDEX_311 = 0x00000012;
	public static int ATTR_INDEX_312 = 0x00000048;
	/**
	 * 0x49, which is 73, is the largest value any index field holds, so an array read with it
	 * needs at least 74 entries. ATTRS_19, with 127 entries, is long enough, while ATTRS_1, with
	 * 29, would throw ArrayIndexOutOfBoundsException.
	 */
	public static int ATTR_INDEX_313 = 0x00000002;
	public static int ATTR_INDEX_314 = 0x00000002;
	public static int ATTR_INDEX_315 = 0x00000018;
	public static int ATTR_INDEX_316 = 0x00000000;
	public static int ATTR_INDEX_317 = 0x0000000a;
	public static int ATTR_INDEX_318 = 0x0000000b;
	public static int ATTR_INDEX_319 = 0x00000013;
	public static int ATTR_INDEX_320 = 0x00000049;
	public static int ATTR_INDEX_321 = 0x00000003;
	public static int ATTR_INDEX_322 = 0x00000003;
	public static int ATTR_INDEX_323 = 0x00000019;
	public static int ATTR_INDEX_324 = 0x00000001;
	public static int ATTR_INDEX_325 = 0x00000000;
	public static int ATTR_INDEX_326 = 0x0000000b;
	public static int ATTR_INDEX_327 = 0x0000000c;
	public static int ATTR_INDEX_328 = 0x00000014;
	public static int ATTR_INDEX_329 = 0x00000004;
	public static int ATTR_INDEX_330 = 0x00000004;
	public static int ATTR_INDEX_331 = 0x0000001a;
	public static int ATTR_INDEX_332 = 0x00000001;
	public static int ATTR_INDEX_333 = 0x0000000c;
	public static int ATTR_INDEX_334 = 0x0000000d;
	public static int ATTR_INDEX_335 = 0x00000015;
	public static int ATTR_INDEX_336 = 0x00000000;
	public static int ATTR_INDEX_337 = 0x00000005;
	public static int ATTR_INDEX_338 = 0x00000005;
	public static int ATTR_INDEX_339 = 0x0000001b;
	public static int ATTR_INDEX_340 = 0x00000002;
	public static int ATTR_INDEX_341 = 0x0000000d;
	public static int ATTR_INDEX_342 = 0x0000000e;
	public static int ATTR_INDEX_343 = 0x00000016;
	public static int ATTR_INDEX_344 = 0x00000001;
	public static int ATTR_INDEX_345 = 0x00000006;
	public static int ATTR_INDEX_346 = 0x00000006;
	public static int ATTR_INDEX_347 = 0x0000001c;
	public static int ATTR_INDEX_348 = 0x00000003;
	public static int ATTR_INDEX_349 = 0x0000000e;
	public static int ATTR_INDEX_350 = 0x0000000f;
	public static int ATTR_INDEX_351 = 0x00000017;
	public static int ATTR_INDEX_352 = 0x00000002;
	public static int ATTR_INDEX_353 = 0x00000007;
	public static int ATTR_INDEX_354 = 0x00000007;
	public static int ATTR_INDEX_355 = 0x0000001d;
	public static int ATTR_INDEX_356 = 0x00000004;
	public static int ATTR_INDEX_357 = 0x0000000f;
	public static int ATTR_INDEX_358 = 0x00000010;
	public static int ATTR_INDEX_359 = 0x00000018;
	public static int ATTR_INDEX_360 = 0x00000008;
	public static int ATTR_INDEX_361 = 0x00000008;
	public static int ATTR_INDEX_362 = 0x0000001e;
	public static int ATTR_INDEX_363 = 0x00000005;
	public static int ATTR_INDEX_364 = 0x00000010;
	public static int ATTR_INDEX_365 = 0x00000011;
	public static int ATTR_INDEX_366 = 0x00000019;
	public static int ATTR_INDEX_367 = 0x00000009;
	public static int ATTR_INDEX_368 = 0x0000001f;
	public static int ATTR_INDEX_369 = 0x00000006;
	public static int ATTR_INDEX_370 = 0x00000011;
	public static int ATTR_INDEX_371 = 0x00000012;
	public static int ATTR_INDEX_372 = 0x0000001a;
	public static int ATTR_INDEX_373 = 0x00000000;
	public static int ATTR_INDEX_374 = 0x0000000a;
	public static int ATTR_INDEX_375 = 0x00000020;
	public static int ATTR_INDEX_376 = 0x00000007;
	public static int ATTR_INDEX_377 = 0x00000012;
	public static int ATTR_INDEX_378 = 0x00000013;
	public static int ATTR_INDEX_379 = 0x0000001b;
	public static int ATTR_INDEX_380 = 0x00000001;
	public static int ATTR_INDEX_381 = 0x00000000;
	public static int ATTR_INDEX_382 = 0x0000000b;
	public static int ATTR_INDEX_383 = 0x00000021;
	public static int ATTR_INDEX_384 = 0x00000000;
	public static int ATTR_INDEX_385 = 0x00000008;
	public static int ATTR_INDEX_386 = 0x00000013;
	public static int ATTR_INDEX_387 = 0x00000014;
	public static int ATTR_INDEX_388 = 0x0000001c;
	public static int ATTR_INDEX_389 = 0x00000002;
	public static int ATTR_INDEX_390 = 0x00000001;
	public static int ATTR_INDEX_391 = 0x0000000c;
	public static int ATTR_INDEX_392 = 0x00000022;
	public static int ATTR_INDEX_393 = 0x00000001;
	public static int ATTR_INDEX_394 = 0x00000009;
	public static int ATTR_INDEX_395 = 0x00000014;
	public static int ATTR_INDEX_396 = 0x00000015;
	public static int ATTR_INDEX_397 = 0x0000001d;
	public static int ATTR_INDEX_398 = 0x00000003;
	public static int ATTR_INDEX_399 = 0x00000002;
	public static int ATTR_INDEX_400 = 0x0000000d;
	public static int ATTR_INDEX_401 = 0x00000023;
	public static int ATTR_INDEX_402 = 0x00000002;
	public static int ATTR_INDEX_403 = 0x00000015;
	public static int ATTR_INDEX_404 = 0x00000016;
	public static int ATTR_INDEX_405 = 0x0000001e;
	/**
	 * Index fields are looked up by name, not by where they sit in the class. Adding a field
	 * before or after this one changes no existing value, and the numbering in the names carries
	 * no meaning the code relies on.
	 */
	public static int ATTR_INDEX_406 = 0x00000004;
	public static int ATTR_INDEX_407 = 0x0000000e;
	public static int ATTR_INDEX_408 = 0x00000024;
	public static int ATTR_INDEX_409 = 0x00000003;
	public static int ATTR_INDEX_410 = 0x00000016;
	public static int ATTR_INDEX_411 = 0x00000017;
	public static int ATTR_INDEX_412 = 0x0000001f;
	public static int ATTR_INDEX_413 = 0x00000005;
	/**
	 * Every array in this class lists its entries in strictly ascending order, so no value repeats
	 * inside one array, and every small value (below 17,000,000) comes before every large one
	 * (above 2,130,000,000). Adding a value at its sorted place moves each later entry up one
	 * position. In this array, inserting a value between 2130968666 and 2130968914 would move
	 * 2130968914 from index 3 to index 4. ATTRS_1 itself holds 29 entries, at indices 0 to 28.
	 */
	public static int[] ATTRS_1 = new int[] { 2130968657, 2130968665, 2130968666, 2130968914, 2130968915, 2130968916,
	2130968917, 2130968918, 2130968919, 2130968961, 2130968989, 2130968990, 2130969027, 2130969172, 2130969180,
	2130969186, 2130969187, 2130969192, 2130969213, 2130969246, 2130969383, 2130969516, 2130969577, 2130969597,
	2130969598, 2130969750, 2130969754, 2130969900, 2130969914 };
	/**
	 * With one entry, only index 0 is valid, and ATTRS_2[0] is 16842931. The same value is also
	 * the first entry of ATTRS_44, ATTRS_69 and ATTRS_102, so a search for it in those arrays also
	 * lands on position 0.
	 */
	public static int[] ATTRS_2 = new int[] { 16842931 };
	/**
	 * The single value 16842931's neighbour here, 16843071, recurs elsewhere at different
	 * positions: index 0 of ATTRS_27 and index 11 of ATTRS_39. A position is therefore only
	 * meaningful together with the array it is read from.
	 */
	public static int[] ATTRS_3 = new int[] { 16843071 };
	/**
	 * An empty array has length 0. A for-each loop over it runs zero times, and indexing it with
	 * any value, 0 included, throws ArrayIndexOutOfBoundsException. It is a separate object from
	 * ATTRS_14, so ATTRS_4 == ATTRS_14 is false even though both are empty.
	 */
	public static int[] ATTRS_4 = new int[] { };
	/**
	 * Five of these six entries also occur in ATTRS_1. For example, 2130969172 sits at index 3
	 * here but at index 13 there, and 2130969914 at index 5 here but at index 28 there. Only the
	 * first two, 2130968657 and 2130968665, keep the same positions (0 and 1) in both arrays.
	 */
	public static int[] ATTRS_5 = new int[] { 2130968657, 2130968665, 2130968828, 2130969172, 2130969754, 2130969914
	};
	/**
	 * Two entries, so only indices 0 and 1 are valid. ATTRS_6[1] is 2130969225, and an index of 2
	 * or more, such as 0x02, would be out of range for this array.
	 */
	public static int[] ATTRS_6 = new int[] { 2130969063, 2130969225 };
	public static int[] ATTRS_7 = new int[] { 16842994, 2130968736, 2130968739, 2130969372, 2130969373, 2130969512,
	2130969684, 2130969692 };
	/**
	 * Holds exactly the same six values, in the same order, as ATTRS_124, but the two are distinct
	 * objects. Arrays.equals on them returns true while == returns false, and a write into one
	 * does not change the other, so the two must be edited together if they are meant to stay
	 * equal.
	 */
	public static int[] ATTRS_8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	public static int[] ATTRS_9 = new int[] { 16842960, 16843161 };
	public static int[] ATTRS_10 = new int[] { 16843161, 16843849, 16843850, 16843851 };
	/**
	 * The three small values come first and 2130969027 follows at index 3. Adding one more small
	 * value would push 2130969027 and every later entry up by one.
	 */
	public static int[] ATTRS_11 = new int[] { 16842964, 16843919, 16844096, 2130969027, 2130969064, 2130969361,
	2130969362, 2130969363, 2130969740 };
	public static int[] ATTRS_12 = new int[] { 2130969731, 2130969732, 2130969736, 2130969737 };
	public static int[] ATTRS_13 = new int[] { 2130969356, 2130969357, 2130969358 };
	/**
	 * Empty, like ATTRS_4, and any index into it throws. Its length of 0 is the only thing a
	 * reader can rely on.
	 */
	public static int[] ATTRS_14 = new int[] { };
	public static int[] ATTRS_15 = new int[] { 16843033, 2130969718, 2130969897, 2130969898 };
	public static int[] ATTRS_16 = new int[] { 16843074, 2130969891, 2130969892, 2130969893 };
	/**
	 * Holds only small values, seven of them, so its valid indices are 0 to 6. Its first value,
	 * 16842804, also opens ATTRS_18, ATTRS_30, ATTRS_87, ATTRS_114, ATTRS_115, ATTRS_134 and
	 * ATTRS_136.
	 */
	public static int[] ATTRS_17 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	/**
	 * Holds 22 entries, indices 0 to 21, with one small value at index 0. ATTRS_131 ends with
	 * 2130969138, 2130969147, 2130969805 and 2130969861, which all occur here as well. Here,
	 * 2130969276 and 2130969365 sit between them, so the four values do not share positions across
	 * the two arrays.
	 */
	public static int[] ATTRS_18 = new int[] { 16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654,
	2130969005, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969031,
	2130969098, 2130969138, 2130969147, 2130969276, 2130969365, 2130969805, 2130969861 };
	/**
	 * The longest array of its group, with 127 entries at indices 0 to 126. Its two small values
	 * take indices 0 and 1, so the first large value, 2130968578, is at index 2. Every index
	 * field, the largest being 73, falls inside its bounds.
	 */
	public static int[] ATTRS_19 = new int[] { 16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
	2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
	2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
	2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
	2130968610, 2130968617, 2130968621, 2130968622, 2130968623, 2130968624, 2130968648, 2130968709, 2130968728,
	2130968729, 2130968730, 2130968731, 2130968732, 2130968741, 2130968742, 2130968773, 2130968784, 2130968841,
	2130968842, 2130968843, 2130968845, 2130968846, 2130968847, 2130968848, 2130968874, 2130968876, 2130968898,
	2130968929, 2130968980, 2130968985, 2130968986, 2130968995, 2130969000, 2130969018, 2130969019, 2130969023,
	2130969024, 2130969026, 2130969186, 2130969206, 2130969368, 2130969369, 2130969370, 2130969371, 2130969374,
	2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969552,
	2130969553, 2130969554, 2130969576, 2130969578, 2130969605, 2130969608, 2130969609, 2130969610, 2130969637,
	2130969644, 2130969646, 2130969647, 2130969705, 2130969706, 2130969768, 2130969828, 2130969830, 2130969831,
	2130969832, 2130969834, 2130969835, 2130969836, 2130969837, 2130969849, 2130969850, 2130969917, 2130969918,
	2130969920, 2130969921, 2130969963, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984,
	2130969985, 2130969986, 2130969987, 2130969988 };
	/**
	 * Holds only large values, so it has no leading run of small ones, and its first entry,
	 * 2130968646, is at index 0. It has 27 entries, at indices 0 to 26.
	 */
	public static int[] ATTRS_20 = new int[] { 2130968646, 2130968658, 2130968671, 2130968672, 2130968673, 2130968674,
	2130968675, 2130968677, 2130968678, 2130968679, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685,
	2130968686, 2130968687, 2130968688, 2130969188, 2130969189, 2130969275, 2130969441, 2130969446, 2130969527,
	2130969529, 2130969960, 2130969961 };
	public static int[] ATTRS_21 = new int[] { 16843065, 2130969177, 2130969215, 2130969223, 2130969456, 2130969672,
	2130969674, 2130969929, 2130969932, 2130969939 };
	/**
	 * Indices 3 to 9 hold the seven consecutive values 2130969082 to 2130969088. Within that run,
	 * the value at index i is 2130969079 + i, so index 6 gives 2130969085.
	 */
	public static int[] ATTRS_22 = new int[] { 2130968619, 2130968668, 2130969027, 2130969082, 2130969083, 2130969084,
	2130969085, 2130969086, 2130969087, 2130969088, 2130969181, 2130969451, 2130969515, 2130969544, 2130969546,
	2130969547, 2130969620 };
	/**
	 * 16843072 is at index 0 here but at index 1 of ATTRS_27, where 16843071 precedes it. The pair
	 * 2130969651 and 2130969659 closes this array as adjacent entries, as it does in ATTRS_84.
	 */
	public static int[] ATTRS_23 = new int[] { 16843072, 2130968904, 2130969240, 2130969651, 2130969659 };
	public static int[] ATTRS_24 = new int[] { 16843039, 16843040, 16843840, 2130968668, 2130968695, 2130968696,
	2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130968704, 2130969155, 2130969388,
	2130969389, 2130969390, 2130969544, 2130969546, 2130969547, 2130969551, 2130969651, 2130969659, 2130969671 };
	public static int[] ATTRS_25 = new int[] { 2130968630 };
	public static int[] ATTRS_26 = new int[] { 2130969604, 2130969669 };
	/**
	 * Shares values with ATTRS_117 but skips some of them. Both contain 2130968920, 2130968921,
	 * 2130968923, 2130968924 and 2130968926, but 2130968922 and 2130968925 appear only in
	 * ATTRS_117. Positions taken from one of these arrays do not carry over to the other.
	 */
	public static int[] ATTRS_27 = new int[] { 16843071, 16843072, 2130968745, 2130968747, 2130968748, 2130968750,
	2130968751, 2130968752, 2130968920, 2130968921, 2130968923, 2130968924, 2130968926 };
	public static int[] ATTRS_28 = new int[] { 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759,
	2130968760, 2130968761, 2130968762, 2130968763, 2130968764 };
	public static int[] ATTRS_29 = new int[] { 16843016, 2130968770, 2130968771, 2130968772 };
	/**
	 * Seven small values fill indices 0 to 6, so the first large value, 2130968776, is at index 7.
	 * Inserting another small value would shift every large entry by one.
	 */
	public static int[] ATTRS_30 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
	2130968776, 2130968777, 2130968781, 2130968782, 2130968785, 2130968786, 2130968787, 2130968789, 2130968790,
	2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968800, 2130968801, 2130968802, 2130968804,
	2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130969049, 2130969178,
	2130969193, 2130969198, 2130969622, 2130969651, 2130969659, 2130969680, 2130969851, 2130969866 };
	/**
	 * Seven entries at indices 0 to 6. The last three, 2130969648, 2130969693 and 2130969695, are
	 * three of the four values in ATTRS_76, where they sit at indices 2 and 3 alongside other
	 * values.
	 */
	public static int[] ATTRS_31 = new int[] { 2130968775, 2130968796, 2130968797, 2130968798, 2130969648, 2130969693,
	2130969695 };
	public static int[] ATTRS_32 = new int[] { 2130969216, 2130969219, 2130969220 };
	public static int[] ATTRS_33 = new int[] { 2130968817, 2130968820 };
	public static int[] ATTRS_34 = new int[] { 2130968818, 2130969419, 2130969649 };
	public static int[] ATTRS_35 = new int[] { 2130968832, 2130968833, 2130968834, 2130968927, 2130969066, 2130969067,
	2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969081, 2130969149, 2130969445,
	2130969631, 2130969633, 2130969741, 2130969900, 2130969902, 2130969903, 2130969910, 2130969913, 2130969916 };
	public static int[] ATTRS_36 = new int[] { 2130969286, 2130969287 };
	public static int[] ATTRS_37 = new int[] { 16843173, 16843551, 16844359, 2130968631, 2130969271 };
	public static int[] ATTRS_38 = new int[] { 16843015, 2130968733, 2130968743, 2130968744 };
	/**
	 * Overlaps heavily with ATTRS_42, but ATTRS_42 also holds 16843189 and 16843190 right after
	 * 16843072. Because of that, 16843551 sits at index 13 here and at index 15 there, and every
	 * later shared value is offset by at least two. Positions must therefore be counted in the
	 * specific array being read.
	 */
	public static int[] ATTRS_39 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
	16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
	16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635,
	2130968638, 2130968690, 2130968691, 2130968692, 2130968766, 2130968909, 2130968910, 2130969004, 2130969118,
	2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
	2130969128, 2130969129, 2130969130, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969168,
	2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
	2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
	2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
	2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
	2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
	2130969333, 2130969335, 2130969336, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
	2130969346, 2130969349, 2130969360, 2130969506, 2130969507, 2130969560, 2130969568, 2130969574, 2130969599,
	2130969600, 2130969601, 2130969942, 2130969944, 2130969946, 2130969968 };
	/**
	 * Holds 2130969279 and 2130969354, which ATTRS_39 does not. Between its small and large values
	 * it also has 2130968809 to 2130968813 as five consecutive entries.
	 */
	public static int[] ATTRS_40 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
	16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
	16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968690, 2130968691, 2130968692,
	2130968766, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968906, 2130968909, 2130968910,
	2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
	2130969127, 2130969128, 2130969129, 2130969130, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
	2130969168, 2130969279, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
	2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
	2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
	2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
	2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
	2130969331, 2130969332, 2130969333, 2130969335, 2130969336, 2130969340, 2130969341, 2130969342, 2130969343,
	2130969344, 2130969345, 2130969346, 2130969349, 2130969354, 2130969360 };
	public static int[] ATTRS_41 = new int[] { 2130968912, 2130969573 };
	/**
	 * Holds 2130969306 and 2130969329 from the long consecutive stretch in ATTRS_39 and ATTRS_40
	 * only in part. It skips both of those values, so around 2130969305 and 2130969328 its
	 * positions drift a further step from those arrays.
	 */
	public static int[] ATTRS_42 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
	16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
	16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
	2130968635, 2130968638, 2130968690, 2130968691, 2130968692, 2130968766, 2130968905, 2130968909, 2130968910,
	2130968978, 2130969004, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
	2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969132, 2130969133, 2130969134,
	2130969135, 2130969136, 2130969168, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
	2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
	2130969303, 2130969304, 2130969305, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
	2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
	2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969330, 2130969331,
	2130969332, 2130969333, 2130969335, 2130969336, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
	2130969345, 2130969346, 2130969349, 2130969360, 2130969506, 2130969507, 2130969560, 2130969568, 2130969574,
	2130969601, 2130969729, 2130969944, 2130969946 };
	public static int[] ATTRS_43 = new int[] { 2130969270, 2130969739 };
	public static int[] ATTRS_44 = new int[] { 16842931, 2130969283, 2130969284, 2130969285, 2130969334, 2130969347,
	2130969348 };
	public static int[] ATTRS_45 = new int[] { 2130968645, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
	2130968960, 2130968962, 2130968963, 2130968964, 2130969453 };
	public static int[] ATTRS_46 = new int[] { 2130968643, 2130968644, 2130968689, 2130968840, 2130969009, 2130969154,
	2130969704, 2130969872 };
	/**
	 * The single value 2130969027 also appears in ATTRS_1, ATTRS_11, ATTRS_22, ATTRS_48, ATTRS_50,
	 * ATTRS_75, ATTRS_100, ATTRS_102, ATTRS_114 and ATTRS_121, among others. Here it is always at
	 * index 0.
	 */
	public static int[] ATTRS_47 = new int[] { 2130969027 };
	public static int[] ATTRS_48 = new int[] { 2130968831, 2130969027, 2130969074, 2130969075, 2130969178, 2130969680,
	2130969685 };
	public static int[] ATTRS_49 = new int[] { 2130968693, 2130968694 };
	public static int[] ATTRS_50 = new int[] { 16842766, 2130968668, 2130968669, 2130968708, 2130969027, 2130969049,
	2130969089, 2130969090, 2130969178, 2130969191, 2130969443, 2130969595, 2130969622, 2130969651, 2130969659,
	2130969680, 2130969955 };
	/**
	 * Its only value, 2130968693, is also the first of the two entries in ATTRS_49, so index 0
	 * reads the same number from both arrays, while index 1 is valid only in ATTRS_49.
	 */
	public static int[] ATTRS_51 = new int[] { 2130968693 };
	public static int[] ATTRS_52 = new int[] { 2130969257, 2130969366 };
	/**
	 * Seven consecutive values, so the entry at index i equals 2130969139 + i. For example, index
	 * 4 gives 2130969143 and index 6, the last valid one, gives 2130969145.
	 */
	public static int[] ATTRS_53 = new int[] { 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
	2130969145 };
	public static int[] ATTRS_54 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969137, 2130969146,
	2130969147, 2130969148, 2130969951 };
	public static int[] ATTRS_55 = new int[] { 16843017, 16843264, 2130969151 };
	/**
	 * Shares 16842755 and 16842961 with ATTRS_57, but 16842960 sits between them here. As a
	 * result, 16842961 is at index 2 in this array and at index 1 in ATTRS_57.
	 */
	public static int[] ATTRS_56 = new int[] { 16842755, 16842960, 16842961 };
	public static int[] ATTRS_57 = new int[] { 16842755, 16842961 };
	public static int[] ATTRS_58 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
	16843275, 16844048, 16844049, 16844050, 16844051 };
	public static int[] ATTRS_59 = new int[] { 16843173, 16844052 };
	public static int[] ATTRS_60 = new int[] { 2130968633, 2130968705, 2130968727, 2130968928, 2130968949, 2130969207,
	2130969208, 2130969209, 2130969210, 2130969542, 2130969624, 2130969625, 2130969626, 2130969970 };
	public static int[] ATTRS_61 = new int[] { 2130969388, 2130969389, 2130969390, 2130969544, 2130969546, 2130969547,
	2130969549, 2130969551 };
	public static int[] ATTRS_62 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
	16843558, 16843559, 16843560, 16843770, 16843840, 2130968954, 2130969153, 2130969506, 2130969508, 2130969942,
	2130969944, 2130969946 };
	/**
	 * Has 21 entries and shares its first 16 with ATTRS_65. From index 16 they diverge: here index
	 * 16 is 2130969973 and index 20 is 2130969977, while ATTRS_65 starts its tail one lower, at
	 * 2130969972.
	 */
	public static int[] ATTRS_63 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
	16843560, 16843770, 16843840, 2130968954, 2130969153, 2130969506, 2130969508, 2130969944, 2130969946,
	2130969973, 2130969974, 2130969975, 2130969976, 2130969977 };
	public static int[] ATTRS_64 = new int[] { 2130968954, 2130969004, 2130969153, 2130969268, 2130969508, 2130969560,
	2130969562, 2130969563, 2130969564, 2130969565, 2130969697, 2130969944 };
	/**
	 * Same length as ATTRS_63 (21 entries), so reads at indices 0 to 15 return the same values
	 * from either array. Reads at 16 to 20 differ by the one-value shift in the tail.
	 */
	public static int[] ATTRS_65 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
	16843560, 16843770, 16843840, 2130968954, 2130969153, 2130969506, 2130969508, 2130969944, 2130969946,
	2130969972, 2130969973, 2130969974, 2130969975, 2130969976 };
	public static int[] ATTRS_66 = new int[] { 2130969153, 2130969508, 2130969509, 2130969510, 2130969530, 2130969532,
	2130969533, 2130969948, 2130969949, 2130969950, 2130969965, 2130969966, 2130969967 };
	/**
	 * Starts with small values, the first being 16842948, and ends with 2130969442, 2130969448,
	 * 2130969455 and 2130969459, which the other long arrays in this group do not hold.
	 */
	public static int[] ATTRS_67 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
	16843701, 16843702, 2130968690, 2130968691, 2130968692, 2130968766, 2130968909, 2130968910, 2130969168,
	2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
	2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
	2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
	2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969323, 2130969324,
	2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
	2130969335, 2130969336, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
	2130969349, 2130969360, 2130969442, 2130969448, 2130969455, 2130969459 };
	public static int[] ATTRS_68 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968990, 2130968998,
	2130969449, 2130969678 };
	public static int[] ATTRS_69 = new int[] { 16842931, 16842996, 16842997, 16843137 };
	public static int[] ATTRS_70 = new int[] { 2130969212, 2130969217, 2130969938 };
	public static int[] ATTRS_71 = new int[] { 16843436, 16843437 };
	public static int[] ATTRS_72 = new int[] { 2130968660, 2130968661, 2130968662, 2130968663, 2130968668 };
	/**
	 * Six consecutive values, so index i holds 2130969391 + i, and the valid indices are 0 to 5.
	 */
	public static int[] ATTRS_73 = new int[] { 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396 };
	public static int[] ATTRS_74 = new int[] { 16843296, 16843916, 2130969017, 2130969688, 2130969689, 2130969690,
	2130969691 };
	public static int[] ATTRS_75 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968668,
	2130968669, 2130968937, 2130969027, 2130969192, 2130969194, 2130969195, 2130969196, 2130969199, 2130969200,
	2130969622, 2130969651, 2130969659, 2130969742, 2130969743, 2130969915 };
	public static int[] ATTRS_76 = new int[] { 16842766, 2130968774, 2130969648, 2130969695 };
	/**
	 * Its last entry, 2130969997, is the largest value in any array here. That is still below
	 * Integer.MAX_VALUE (2147483647), so every entry is a positive int, whereas an int literal
	 * above 2147483647 would not compile.
	 */
	public static int[] ATTRS_77 = new int[] { 16843277, 2130968668, 2130968965, 2130968966, 2130968967, 2130968968,
	2130969522, 2130969607, 2130969995, 2130969996, 2130969997 };
	public static int[] ATTRS_78 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969238, 2130969250,
	2130969251, 2130969258, 2130969259, 2130969264 };
	public static int[] ATTRS_79 = new int[] { 16843237, 2130968749, 2130968776, 2130968778, 2130968779, 2130968780,
	2130968781, 2130969622, 2130969651, 2130969659, 2130969733, 2130969742, 2130969743 };
	public static int[] ATTRS_80 = new int[] { 16843015, 2130968733, 2130968735, 2130968737, 2130968738, 2130968743,
	2130968765, 2130968783, 2130969052, 2130969060, 2130969957 };
	public static int[] ATTRS_81 = new int[] { 2130969734, 2130969735 };
	public static int[] ATTRS_82 = new int[] { 2130968991, 2130968996, 2130968997, 2130968999, 2130969277 };
	public static int[] ATTRS_83 = new int[] { 2130968743, 2130969957 };
	/**
	 * The pair 2130969651 and 2130969659 alone. The same adjacent pair recurs inside ATTRS_23,
	 * ATTRS_24, ATTRS_30, ATTRS_101 and others, each time at positions set by the entries before
	 * it.
	 */
	public static int[] ATTRS_84 = new int[] { 2130969651, 2130969659 };
	public static int[] ATTRS_85 = new int[] { 2130969876, 2130969877, 2130969878, 2130969879, 2130969933, 2130969934,
	2130969935 };
	/**
	 * Differs from ATTRS_87 only at index 0: 16843958 here and 16842804 there. Indices 1 and 2
	 * read the same values, 16844159 and 2130969365, from both arrays.
	 */
	public static int[] ATTRS_86 = new int[] { 16843958, 16844159, 2130969365 };
	public static int[] ATTRS_87 = new int[] { 16842804, 16844159, 2130969365 };
	public static int[] ATTRS_88 = new int[] { 2130968668, 2130968819, 2130969269 };
	public static int[] ATTRS_89 = new int[] { 2130969384, 2130969386, 2130969515, 2130969751, 2130969901 };
	public static int[] ATTRS_90 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	public static int[] ATTRS_91 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
	16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968632,
	2130968913, 2130969199, 2130969200, 2130969528, 2130969673, 2130969923 };
	public static int[] ATTRS_92 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
	2130969594, 2130969744 };
	/**
	 * Six consecutive values, so index i holds 2130969460 + i. Index 5, the last valid one, gives
	 * 2130969465.
	 */
	public static int[] ATTRS_93 = new int[] { 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465 };
	public static int[] ATTRS_94 = new int[] { 2130968635, 2130968638, 2130969004, 2130969505, 2130969507, 2130969560,
	2130969599, 2130969600, 2130969601, 2130969944 };
	public static int[] ATTRS_95 = new int[] { 2130969531, 2130969534 };
	public static int[] ATTRS_96 = new int[] { 2130968641, 2130968951, 2130969279, 2130969466, 2130969506, 2130969681 };
	public static int[] ATTRS_97 = new int[] { 2130968969, 2130969280 };
	public static int[] ATTRS_98 = new int[] { 2130969802, 2130969803, 2130969804 };
	public static int[] ATTRS_99 = new int[] { 16843093, 16843097, 16843173, 2130969387, 2130969651 };
	public static int[] ATTRS_100 = new int[] { 2130968615, 2130968668, 2130969027, 2130969236, 2130969237, 2130969242,
	2130969243, 2130969247, 2130969248, 2130969249, 2130969261, 2130969262, 2130969263, 2130969264, 2130969274,
	2130969450 };
	public static int[] ATTRS_101 = new int[] { 2130969171, 2130969245, 2130969452, 2130969544, 2130969549, 2130969551,
	2130969651, 2130969659 };
	public static int[] ATTRS_102 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968711, 2130968996,
	2130968997, 2130969015, 2130969027, 2130969171, 2130969237, 2130969239, 2130969241, 2130969242, 2130969243,
	2130969244, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
	2130969260, 2130969262, 2130969264, 2130969265, 2130969450, 2130969651, 2130969659, 2130969745, 2130969746,
	2130969747, 2130969748, 2130969924 };
	public static int[] ATTRS_103 = new int[] { 2130968816, 2130969801 };
	public static int[] ATTRS_104 = new int[] { 2130968647, 2130969001, 2130969002, 2130969003, 2130969364, 2130969438,
	2130969447, 2130969511, 2130969520, 2130969536, 2130969623, 2130969713, 2130969714, 2130969715, 2130969716,
	2130969717, 2130969925, 2130969926, 2130969927 };
	public static int[] ATTRS_105 = new int[] { 16843126, 16843465, 2130969541 };
	public static int[] ATTRS_106 = new int[] { 2130969730 };
	public static int[] ATTRS_107 = new int[] { 16842972, 16843551, 2130969322, 2130969506, 2130969968 };
	public static int[] ATTRS_108 = new int[] { 2130969419 };
	public static int[] ATTRS_109 = new int[] { 2130969457, 2130969959 };
	public static int[] ATTRS_110 = new int[] { 2130969543, 2130969550 };
	public static int[] ATTRS_111 = new int[] { 16842948, 16842987, 16842993, 2130969091, 2130969092, 2130969093,
	2130969094, 2130969095, 2130969281, 2130969621, 2130969703, 2130969719 };
	public static int[] ATTRS_112 = new int[] { 2130969228 };
	public static int[] ATTRS_113 = new int[] { 2130968700 };
	public static int[] ATTRS_114 = new int[] { 16842804, 16843087, 16843088, 2130968668, 2130968970, 2130968972,
	2130969027, 2130969150, 2130969179, 2130969515, 2130969742, 2130969743, 2130969899 };
	public static int[] ATTRS_115 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
	2130968636, 2130968637, 2130968649, 2130968656, 2130968668, 2130968821, 2130968903, 2130968971, 2130969156,
	2130969171, 2130969179, 2130969201, 2130969278, 2130969602, 2130969603, 2130969634, 2130969635, 2130969636,
	2130969749, 2130969758, 2130969956, 2130969969 };
	public static int[] ATTRS_116 = new int[] { 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968938,
	2130968939, 2130968940, 2130968941, 2130968942 };
	/**
	 * Indices 0 to 6 hold the run 2130968920 to 2130968926 with no gaps, so index i there holds
	 * 2130968920 + i, and index 2 gives 2130968922.
	 */
	public static int[] ATTRS_117 = new int[] { 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925,
	2130968926, 2130969651, 2130969659, 2130969742, 2130969743 };
	public static int[] ATTRS_118 = new int[] { 16843039, 16843040, 16843840, 2130968668, 2130968695, 2130968931,
	2130969651, 2130969659 };
	public static int[] ATTRS_119 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969169,
	2130969170, 2130969272, 2130969273, 2130969458, 2130969873, 2130969874, 2130969875, 2130969880, 2130969881,
	2130969882, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969894, 2130969895, 2130969896,
	2130969929, 2130969930, 2130969931, 2130969936, 2130969937, 2130969938 };
	public static int[] ATTRS_120 = new int[] { 2130969699, 2130969700, 2130969701 };
	public static int[] ATTRS_121 = new int[] { 16843039, 2130968612, 2130968639, 2130968664, 2130968668, 2130968669,
	2130969027, 2130969439, 2130969651, 2130969659 };
	public static int[] ATTRS_122 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969577 };
	public static int[] ATTRS_123 = new int[] { 16842960, 2130968911 };
	/**
	 * Identical in content and order to ATTRS_8, but a separate object. A write into ATTRS_124[0]
	 * leaves ATTRS_8[0] at 16843036.
	 */
	public static int[] ATTRS_124 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	/**
	 * Its single value, 16843161, is also the last entry of ATTRS_9 (index 1) and the first of
	 * ATTRS_10 (index 0).
	 */
	public static int[] ATTRS_125 = new int[] { 16843161 };
	public static int[] ATTRS_126 = new int[] { 2130968973 };
	public static int[] ATTRS_127 = new int[] { 16843044, 16843045, 16843074, 2130969683, 2130969712, 2130969764,
	2130969765, 2130969769, 2130969883, 2130969884, 2130969885, 2130969928, 2130969940, 2130969941 };
	public static int[] ATTRS_128 = new int[] { 2130969957 };
	public static int[] ATTRS_129 = new int[] { 16842754, 16842994, 16843087 };
	/**
	 * Has 27 entries, mostly consecutive from 2130969772. The rule index i holds 2130969772 + i is
	 * true only up to index 21, which gives 2130969793. Because 2130969794 and 2130969797 are
	 * skipped, index 22 holds 2130969795 and index 26 holds 2130969800.
	 */
	public static int[] ATTRS_130 = new int[] { 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777,
	2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786,
	2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969795, 2130969796,
	2130969798, 2130969799, 2130969800 };
	public static int[] ATTRS_131 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
	16843106, 16843107, 16843108, 16843692, 16844165, 2130969138, 2130969147, 2130969805, 2130969861 };
	public static int[] ATTRS_132 = new int[] { 2130969856 };
	/**
	 * Seven small values take indices 0 to 6, so the first large value, 2130968716, is at index 7.
	 * Indices 7 to 17 then hold the consecutive values 2130968716 to 2130968726.
	 */
	public static int[] ATTRS_133 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
	2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
	2130968725, 2130968726, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968952,
	2130968953, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
	2130969053, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969061, 2130969062, 2130969065,
	2130969173, 2130969174, 2130969175, 2130969176, 2130969182, 2130969183, 2130969184, 2130969185, 2130969555,
	2130969556, 2130969557, 2130969558, 2130969559, 2130969570, 2130969571, 2130969572, 2130969591, 2130969592,
	2130969593, 2130969651, 2130969659, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727,
	2130969728, 2130969755, 2130969756, 2130969757 };
	public static int[] ATTRS_134 = new int[] { 16842804, 2130969047, 2130969048 };
	/**
	 * Indices 5 to 10 hold the run 2130968914 to 2130968919, the same run that fills indices 3 to
	 * 8 of ATTRS_1. The two leading small values account for the offset of two.
	 */
	public static int[] ATTRS_135 = new int[] { 16842927, 16843072, 2130968734, 2130968829, 2130968830, 2130968914,
	2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969383, 2130969385, 2130969440, 2130969450,
	2130969513, 2130969514, 2130969577, 2130969750, 2130969752, 2130969753, 2130969900, 2130969904, 2130969905,
	2130969906, 2130969907, 2130969908, 2130969909, 2130969911, 2130969912 };
	public static int[] ATTRS_136 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
	2130968668, 2130969679 };
	/**
	 * Like ATTRS_62, but it starts at 16843552 rather than 16843551. Each shared small value
	 * therefore sits one index lower here, so 16843552 is at 0 here and at 1 there.
	 */
	public static int[] ATTRS_137 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
	16843559, 16843560, 16843770, 16843840, 2130969942 };
	public static int[] ATTRS_138 = new int[] { 16842960, 2130968655, 2130968907, 2130968908, 2130969021, 2130969280,
	2130969503, 2130969560, 2130969720, 2130969943, 2130969945 };
	public static int[] ATTRS_139 = new int[] { 2130968911, 2130969616, 2130969617, 2130969618, 2130969619 };
	/**
	 * Its first value, 16842752, is the smallest value in any array here, so in every other array
	 * the first entry is larger.
	 */
	public static int[] ATTRS_140 = new int[] { 16842752, 16842970, 2130969545, 2130969548, 2130969871 };
	public static int[] ATTRS_141 = new int[] { 16842964, 2130968668, 2130968669 };
	/**
	 * The single value 16842948 also opens ATTRS_39, ATTRS_40, ATTRS_42, ATTRS_67 and ATTRS_111,
	 * and sits at index 1 of ATTRS_68 behind 16842927.
	 */
	public static int[] ATTRS_142 = new int[] { 16842948 };
	/**
	 * The last array. 16842960 is at index 0 here and also at index 0 of ATTRS_9, ATTRS_123 and
	 * ATTRS_138, but at index 1 of ATTRS_56, so its position again depends on the array.
	 */
	public static int[] ATTRS_143 = new int[] { 16842960, 16842994, 16842995 };
}
