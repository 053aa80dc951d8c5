package com.sankuai.erp.brandconfig;

public final class R {
	public R() {
	}

	public static final class attr {
		public static final int tl_divider_color = 2130771974;
		public static final int tl_divider_padding = 2130771975;
		public static final int tl_divider_width = 2130771976;
		public static final int tl_indicator_anim_duration = 2130771977;
		public static final int tl_indicator_anim_enable = 2130771978;
		public static final int tl_indicator_bounce_enable = 2130771979;
		public static final int tl_indicator_color = 2130771980;
		public static final int tl_indicator_corner_radius = 2130771981;
		public static final int tl_indicator_gravity = 2130771982;
		public static final int tl_indicator_height = 2130771983;
		public static final int tl_indicator_margin_bottom = 2130771984;
		public static final int tl_indicator_margin_left = 2130771985;
		public static final int tl_indicator_margin_right = 2130771986;
		public static final int tl_indicator_margin_top = 2130771987;
		public static final int tl_indicator_style = 2130771988;
		public static final int tl_indicator_width = 2130771989;
		public static final int tl_indicator_width_equal_title = 2130771990;
		public static final int tl_tab_padding = 2130771991;
		public static final int tl_tab_space_equal = 2130771992;
		public static final int tl_tab_width = 2130771993;
		public static final int tl_textAllCaps = 2130771994;
		public static final int tl_textBold = 2130771995;
		public static final int tl_textSelectColor = 2130771996;
		public static final int tl_textUnselectColor = 2130771997;
		public static final int tl_textsize = 2130771998;
		public static final int tl_underline_color = 2130771999;
		public static final int tl_underline_gravity = 2130772000;
		public static final int tl_underline_height = 2130772001;
		public static final int mv_backgroundColor = 2130772334;
		public static final int mv_cornerRadius = 2130772335;
		public static final int mv_strokeWidth = 2130772336;
		public static final int mv_strokeColor = 2130772337;
		public static final int mv_isRadiusHalfHeight = 2130772338;
		public static final int mv_isWidthHeightEqual = 2130772339;
		
	}
	public static final class color {
		public static final int msg_tab_text_unselected_color = 2131624077;
		public static final int msg_tab_text_selected_color = 2131624076;
		public static final int vip_gray_33 = 2131624238;
		public static final int colorBrandPressed = 2131624006;
		public static final int w_bg_theme = 2131624246;
		public static final int colorBrandMain = 2131624005;
		public static final int color_white = 2131624017;
	}
	public static final class dimen {

		public static final int dp_0 = 2131361804;

		public static final int dp_1 = 2131361805;

		public static final int dp_10 = 2131361806;

		public static final int dp_100 = 2131361807;

		public static final int dp_101 = 2131361808;

		public static final int dp_102 = 2131361809;

		public static final int dp_103 = 2131361810;

		public static final int dp_104 = 2131361811;

		public static final int dp_105 = 2131361812;

		public static final int dp_106 = 2131361813;

		public static final int dp_107 = 2131361814;

		public static final int dp_108 = 2131361815;

		public static final int dp_109 = 2131361816;

		public static final int dp_11 = 2131361817;

		public static final int dp_110 = 2131361818;

		public static final int dp_111 = 2131361819;

		public static final int dp_112 = 2131361820;

		public static final int dp_113 = 2131361821;

		public static final int dp_114 = 2131361822;

		public static final int dp_115 = 2131361823;

		public static final int dp_116 = 2131361824;

		public static final int dp_117 = 2131361825;

		public static final int dp_118 = 2131361826;

		public static final int dp_119 = 2131361827;

		public static final int dp_12 = 2131361828;

		public static final int dp_120 = 2131361829;

		public static final int dp_121 = 2131361830;

		public static final int dp_122 = 2131361831;

		public static final int dp_123 = 2131361832;

		public static final int dp_124 = 2131361833;

		public static final int dp_125 = 2131361834;

		public static final int dp_126 = 2131361835;

		public static final int dp_127 = 2131361836;

		public static final int dp_128 = 2131361837;

		public static final int dp_129 = 2131361838;

		public static final int dp_13 = 2131361839;

		public static final int dp_130 = 2131361840;

		public static final int dp_131 = 2131361841;

		public static final int dp_132 = 2131361842;

		public static final int dp_133 = 2131361843;

		public static final int dp_134 = 2131361844;

		public static final int dp_135 = 2131361845;

		public static final int dp_136 = 2131361846;

		public static final int dp_137 = 2131361847;

		public static final int dp_138 = 2131361848;

		public static final int dp_139 = 2131361849;

		public static final int dp_14 = 2131361850;

		public static final int dp_140 = 2131361851;

		public static final int dp_141 = 2131361852;

		public static final int dp_142 = 2131361853;

		public static final int dp_143 = 2131361854;

		public static final int dp_144 = 2131361855;

		public static final int dp_145 = 2131361856;

		public static final int dp_146 = 2131361857;

		public static final int dp_147 = 2131361858;

		public static final int dp_148 = 2131361859;

		public static final int dp_149 = 2131361860;

		public static final int dp_15 = 2131361861;

		public static final int dp_150 = 2131361862;

		public static final int dp_151 = 2131361863;

		public static final int dp_152 = 2131361864;

		public static final int dp_153 = 2131361865;

		public static final int dp_154 = 2131361866;

		public static final int dp_155 = 2131361867;

		public static final int dp_156 = 2131361868;

		public static final int dp_157 = 2131361869;

		public static final int dp_158 = 2131361870;

		public static final int dp_159 = 2131361871;

		public static final int dp_16 = 2131361872;

		public static final int dp_160 = 2131361873;

		public static final int dp_161 = 2131361874;

		public static final int dp_162 = 2131361875;

		public static final int dp_163 = 2131361876;

		public static final int dp_164 = 2131361877;

		public static final int dp_165 = 2131361878;

		public static final int dp_166 = 2131361879;

		public static final int dp_167 = 2131361880;

		public static final int dp_168 = 2131361881;

		public static final int dp_169 = 2131361882;

		public static final int dp_17 = 2131361883;

		public static final int dp_170 = 2131361884;

		public static final int dp_171 = 2131361885;

		public static final int dp_172 = 2131361886;

		public static final int dp_173 = 2131361887;

		public static final int dp_174 = 2131361888;

		public static final int dp_175 = 2131361889;

		public static final int dp_176 = 2131361890;

		public static final int dp_177 = 2131361891;

		public static final int dp_178 = 2131361892;

		public static final int dp_179 = 2131361893;

		public static final int dp_18 = 2131361894;

		public static final int dp_180 = 2131361895;

		public static final int dp_181 = 2131361896;

		public static final int dp_182 = 2131361897;

		public static final int dp_183 = 2131361898;

		public static final int dp_184 = 2131361899;

		public static final int dp_185 = 2131361900;

		public static final int dp_186 = 2131361901;

		public static final int dp_187 = 2131361902;

		public static final int dp_188 = 2131361903;

		public static final int dp_189 = 2131361904;

		public static final int dp_19 = 2131361905;

		public static final int dp_190 = 2131361906;

		public static final int dp_191 = 2131361907;

		public static final int dp_192 = 2131361908;

		public static final int dp_193 = 2131361909;

		public static final int dp_194 = 2131361910;

		public static final int dp_195 = 2131361911;

		public static final int dp_196 = 2131361912;

		public static final int dp_197 = 2131361913;

		public static final int dp_198 = 2131361914;

		public static final int dp_199 = 2131361915;

		public static final int dp_2 = 2131361916;

		public static final int dp_20 = 2131361917;

		public static final int dp_200 = 2131361918;

		public static final int dp_201 = 2131361919;

		public static final int dp_202 = 2131361920;

		public static final int dp_203 = 2131361921;

		public static final int dp_204 = 2131361922;

		public static final int dp_205 = 2131361923;

		public static final int dp_206 = 2131361924;

		public static final int dp_207 = 2131361925;

		public static final int dp_208 = 2131361926;

		public static final int dp_209 = 2131361927;

		public static final int dp_21 = 2131361928;

		public static final int dp_210 = 2131361929;

		public static final int dp_211 = 2131361930;

		public static final int dp_212 = 2131361931;

		public static final int dp_213 = 2131361932;

		public static final int dp_214 = 2131361933;

		public static final int dp_215 = 2131361934;

		public static final int dp_216 = 2131361935;

		public static final int dp_217 = 2131361936;

		public static final int dp_218 = 2131361937;

		public static final int dp_219 = 2131361938;

		public static final int dp_22 = 2131361939;

		public static final int dp_220 = 2131361940;

		public static final int dp_221 = 2131361941;

		public static final int dp_222 = 2131361942;

		public static final int dp_223 = 2131361943;

		public static final int dp_224 = 2131361944;

		public static final int dp_225 = 2131361945;

		public static final int dp_226 = 2131361946;

		public static final int dp_227 = 2131361947;

		public static final int dp_228 = 2131361948;

		public static final int dp_229 = 2131361949;

		public static final int dp_23 = 2131361950;

		public static final int dp_230 = 2131361951;

		public static final int dp_231 = 2131361952;

		public static final int dp_232 = 2131361953;

		public static final int dp_233 = 2131361954;

		public static final int dp_234 = 2131361955;

		public static final int dp_235 = 2131361956;

		public static final int dp_236 = 2131361957;

		public static final int dp_237 = 2131361958;

		public static final int dp_238 = 2131361959;

		public static final int dp_239 = 2131361960;

		public static final int dp_24 = 2131361961;

		public static final int dp_240 = 2131361962;

		public static final int dp_241 = 2131361963;

		public static final int dp_242 = 2131361964;

		public static final int dp_243 = 2131361965;

		public static final int dp_244 = 2131361966;

		public static final int dp_245 = 2131361967;

		public static final int dp_246 = 2131361968;

		public static final int dp_247 = 2131361969;

		public static final int dp_248 = 2131361970;

		public static final int dp_249 = 2131361971;

		public static final int dp_25 = 2131361972;

		public static final int dp_250 = 2131361973;

		public static final int dp_251 = 2131361974;

		public static final int dp_252 = 2131361975;

		public static final int dp_253 = 2131361976;

		public static final int dp_254 = 2131361977;

		public static final int dp_255 = 2131361978;

		public static final int dp_256 = 2131361979;

		public static final int dp_257 = 2131361980;

		public static final int dp_258 = 2131361981;

		public static final int dp_259 = 2131361982;

		public static final int dp_26 = 2131361983;

		public static final int dp_260 = 2131361984;

		public static final int dp_261 = 2131361985;

		public static final int dp_262 = 2131361986;

		public static final int dp_263 = 2131361987;

		public static final int dp_264 = 2131361988;

		public static final int dp_265 = 2131361989;

		public static final int dp_266 = 2131361990;

		public static final int dp_267 = 2131361991;

		public static final int dp_268 = 2131361992;

		public static final int dp_269 = 2131361993;

		public static final int dp_27 = 2131361994;

		public static final int dp_270 = 2131361995;

		public static final int dp_271 = 2131361996;

		public static final int dp_272 = 2131361997;

		public static final int dp_273 = 2131361998;

		public static final int dp_274 = 2131361999;

		public static final int dp_275 = 2131362000;

		public static final int dp_276 = 2131362001;

		public static final int dp_277 = 2131362002;

		public static final int dp_278 = 2131362003;

		public static final int dp_279 = 2131362004;

		public static final int dp_28 = 2131362005;

		public static final int dp_280 = 2131362006;

		public static final int dp_281 = 2131362007;

		public static final int dp_282 = 2131362008;

		public static final int dp_283 = 2131362009;

		public static final int dp_284 = 2131362010;

		public static final int dp_285 = 2131362011;

		public static final int dp_286 = 2131362012;

		public static final int dp_287 = 2131362013;

		public static final int dp_288 = 2131362014;

		public static final int dp_289 = 2131362015;

		public static final int dp_29 = 2131362016;

		public static final int dp_290 = 2131362017;

		public static final int dp_291 = 2131362018;

		public static final int dp_292 = 2131362019;

		public static final int dp_293 = 2131362020;

		public static final int dp_294 = 2131362021;

		public static final int dp_295 = 2131362022;

		public static final int dp_296 = 2131362023;

		public static final int dp_297 = 2131362024;

		public static final int dp_298 = 2131362025;

		public static final int dp_299 = 2131362026;

		public static final int dp_3 = 2131362027;

		public static final int dp_30 = 2131362028;

		public static final int dp_300 = 2131362029;

		public static final int dp_301 = 2131362030;

		public static final int dp_302 = 2131362031;

		public static final int dp_303 = 2131362032;

		public static final int dp_304 = 2131362033;

		public static final int dp_305 = 2131362034;

		public static final int dp_306 = 2131362035;

		public static final int dp_307 = 2131362036;

		public static final int dp_308 = 2131362037;

		public static final int dp_309 = 2131362038;

		public static final int dp_31 = 2131362039;

		public static final int dp_310 = 2131362040;

		public static final int dp_311 = 2131362041;

		public static final int dp_312 = 2131362042;

		public static final int dp_313 = 2131362043;

		public static final int dp_314 = 2131362044;

		public static final int dp_315 = 2131362045;

		public static final int dp_316 = 2131362046;

		public static final int dp_317 = 2131362047;

		public static final int dp_318 = 2131362048;

		public static final int dp_319 = 2131362049;

		public static final int dp_32 = 2131362050;

		public static final int dp_320 = 2131362051;

		public static final int dp_321 = 2131362052;

		public static final int dp_322 = 2131362053;

		public static final int dp_323 = 2131362054;

		public static final int dp_324 = 2131362055;

		public static final int dp_325 = 2131362056;

		public static final int dp_326 = 2131362057;

		public static final int dp_327 = 2131362058;

		public static final int dp_328 = 2131362059;

		public static final int dp_329 = 2131362060;

		public static final int dp_33 = 2131362061;

		public static final int dp_330 = 2131362062;

		public static final int dp_331 = 2131362063;

		public static final int dp_332 = 2131362064;

		public static final int dp_333 = 2131362065;

		public static final int dp_334 = 2131362066;

		public static final int dp_335 = 2131362067;

		public static final int dp_336 = 2131362068;

		public static final int dp_337 = 2131362069;

		public static final int dp_338 = 2131362070;

		public static final int dp_339 = 2131362071;

		public static final int dp_34 = 2131362072;

		public static final int dp_340 = 2131362073;

		public static final int dp_341 = 2131362074;

		public static final int dp_342 = 2131362075;

		public static final int dp_343 = 2131362076;

		public static final int dp_344 = 2131362077;

		public static final int dp_345 = 2131362078;

		public static final int dp_346 = 2131362079;

		public static final int dp_347 = 2131362080;

		public static final int dp_348 = 2131362081;

		public static final int dp_349 = 2131362082;

		public static final int dp_35 = 2131362083;

		public static final int dp_350 = 2131362084;

		public static final int dp_351 = 2131362085;

		public static final int dp_352 = 2131362086;

		public static final int dp_353 = 2131362087;

		public static final int dp_354 = 2131362088;

		public static final int dp_355 = 2131362089;

		public static final int dp_356 = 2131362090;

		public static final int dp_357 = 2131362091;

		public static final int dp_358 = 2131362092;

		public static final int dp_359 = 2131362093;

		public static final int dp_36 = 2131362094;

		public static final int dp_360 = 2131362095;

		public static final int dp_361 = 2131362096;

		public static final int dp_362 = 2131362097;

		public static final int dp_363 = 2131362098;

		public static final int dp_364 = 2131362099;

		public static final int dp_365 = 2131362100;

		public static final int dp_366 = 2131362101;

		public static final int dp_367 = 2131362102;

		public static final int dp_368 = 2131362103;

		public static final int dp_369 = 2131362104;

		public static final int dp_37 = 2131362105;

		public static final int dp_370 = 2131362106;

		public static final int dp_371 = 2131362107;

		public static final int dp_372 = 2131362108;

		public static final int dp_373 = 2131362109;

		public static final int dp_374 = 2131362110;

		public static final int dp_375 = 2131362111;

		public static final int dp_376 = 2131362112;

		public static final int dp_377 = 2131362113;

		public static final int dp_378 = 2131362114;

		public static final int dp_379 = 2131362115;

		public static final int dp_38 = 2131362116;

		public static final int dp_380 = 2131362117;

		public static final int dp_381 = 2131362118;

		public static final int dp_382 = 2131362119;

		public static final int dp_383 = 2131362120;

		public static final int dp_384 = 2131362121;

		public static final int dp_385 = 2131362122;

		public static final int dp_386 = 2131362123;

		public static final int dp_387 = 2131362124;

		public static final int dp_388 = 2131362125;

		public static final int dp_389 = 2131362126;

		public static final int dp_39 = 2131362127;

		public static final int dp_390 = 2131362128;

		public static final int dp_391 = 2131362129;

		public static final int dp_392 = 2131362130;

		public static final int dp_393 = 2131362131;

		public static final int dp_394 = 2131362132;

		public static final int dp_395 = 2131362133;

		public static final int dp_396 = 2131362134;

		public static final int dp_397 = 2131362135;

		public static final int dp_398 = 2131362136;

		public static final int dp_399 = 2131362137;

		public static final int dp_4 = 2131362138;

		public static final int dp_40 = 2131362139;

		public static final int dp_400 = 2131362140;

		public static final int dp_401 = 2131362141;

		public static final int dp_402 = 2131362142;

		public static final int dp_403 = 2131362143;

		public static final int dp_404 = 2131362144;

		public static final int dp_405 = 2131362145;

		public static final int dp_406 = 2131362146;

		public static final int dp_407 = 2131362147;

		public static final int dp_408 = 2131362148;

		public static final int dp_409 = 2131362149;

		public static final int dp_41 = 2131362150;

		public static final int dp_410 = 2131362151;

		public static final int dp_411 = 2131362152;

		public static final int dp_412 = 2131362153;

		public static final int dp_413 = 2131362154;

		public static final int dp_414 = 2131362155;

		public static final int dp_415 = 2131362156;

		public static final int dp_416 = 2131362157;

		public static final int dp_417 = 2131362158;

		public static final int dp_418 = 2131362159;

		public static final int dp_419 = 2131362160;

		public static final int dp_42 = 2131362161;

		public static final int dp_420 = 2131362162;

		public static final int dp_421 = 2131362163;

		public static final int dp_422 = 2131362164;

		public static final int dp_423 = 2131362165;

		public static final int dp_424 = 2131362166;

		public static final int dp_425 = 2131362167;

		public static final int dp_426 = 2131362168;

		public static final int dp_427 = 2131362169;

		public static final int dp_428 = 2131362170;

		public static final int dp_429 = 2131362171;

		public static final int dp_43 = 2131362172;

		public static final int dp_430 = 2131362173;

		public static final int dp_431 = 2131362174;

		public static final int dp_432 = 2131362175;

		public static final int dp_433 = 2131362176;

		public static final int dp_434 = 2131362177;

		public static final int dp_435 = 2131362178;

		public static final int dp_436 = 2131362179;

		public static final int dp_437 = 2131362180;

		public static final int dp_438 = 2131362181;

		public static final int dp_439 = 2131362182;

		public static final int dp_44 = 2131362183;

		public static final int dp_440 = 2131362184;

		public static final int dp_441 = 2131362185;

		public static final int dp_442 = 2131362186;

		public static final int dp_443 = 2131362187;

		public static final int dp_444 = 2131362188;

		public static final int dp_445 = 2131362189;

		public static final int dp_446 = 2131362190;

		public static final int dp_447 = 2131362191;

		public static final int dp_448 = 2131362192;

		public static final int dp_449 = 2131362193;

		public static final int dp_45 = 2131362194;

		public static final int dp_450 = 2131362195;

		public static final int dp_451 = 2131362196;

		public static final int dp_452 = 2131362197;

		public static final int dp_453 = 2131362198;

		public static final int dp_454 = 2131362199;

		public static final int dp_455 = 2131362200;

		public static final int dp_456 = 2131362201;

		public static final int dp_457 = 2131362202;

		public static final int dp_458 = 2131362203;

		public static final int dp_459 = 2131362204;

		public static final int dp_46 = 2131362205;

		public static final int dp_460 = 2131362206;

		public static final int dp_461 = 2131362207;

		public static final int dp_462 = 2131362208;

		public static final int dp_463 = 2131362209;

		public static final int dp_464 = 2131362210;

		public static final int dp_465 = 2131362211;

		public static final int dp_466 = 2131362212;

		public static final int dp_467 = 2131362213;

		public static final int dp_468 = 2131362214;

		public static final int dp_469 = 2131362215;

		public static final int dp_47 = 2131362216;

		public static final int dp_470 = 2131362217;

		public static final int dp_471 = 2131362218;

		public static final int dp_472 = 2131362219;

		public static final int dp_473 = 2131362220;

		public static final int dp_474 = 2131362221;

		public static final int dp_475 = 2131362222;

		public static final int dp_476 = 2131362223;

		public static final int dp_477 = 2131362224;

		public static final int dp_478 = 2131362225;

		public static final int dp_479 = 2131362226;

		public static final int dp_48 = 2131362227;

		public static final int dp_480 = 2131362228;

		public static final int dp_481 = 2131362229;

		public static final int dp_482 = 2131362230;

		public static final int dp_483 = 2131362231;

		public static final int dp_484 = 2131362232;

		public static final int dp_485 = 2131362233;

		public static final int dp_486 = 2131362234;

		public static final int dp_487 = 2131362235;

		public static final int dp_488 = 2131362236;

		public static final int dp_489 = 2131362237;

		public static final int dp_49 = 2131362238;

		public static final int dp_490 = 2131362239;

		public static final int dp_491 = 2131362240;

		public static final int dp_492 = 2131362241;

		public static final int dp_493 = 2131362242;

		public static final int dp_494 = 2131362243;

		public static final int dp_495 = 2131362244;

		public static final int dp_496 = 2131362245;

		public static final int dp_497 = 2131362246;

		public static final int dp_498 = 2131362247;

		public static final int dp_499 = 2131362248;

		public static final int dp_5 = 2131362249;

		public static final int dp_50 = 2131362250;

		public static final int dp_500 = 2131362251;

		public static final int dp_51 = 2131362252;

		public static final int dp_52 = 2131362253;

		public static final int dp_53 = 2131362254;

		public static final int dp_54 = 2131362255;

		public static final int dp_55 = 2131362256;

		public static final int dp_56 = 2131362257;

		public static final int dp_57 = 2131362258;

		public static final int dp_58 = 2131362259;

		public static final int dp_59 = 2131362260;

		public static final int dp_6 = 2131362261;

		public static final int dp_60 = 2131362262;

		public static final int dp_61 = 2131362263;

		public static final int dp_62 = 2131362264;

		public static final int dp_63 = 2131362265;

		public static final int dp_64 = 2131362266;

		public static final int dp_65 = 2131362267;

		public static final int dp_66 = 2131362268;

		public static final int dp_67 = 2131362269;

		public static final int dp_68 = 2131362270;

		public static final int dp_69 = 2131362271;

		public static final int dp_7 = 2131362272;

		public static final int dp_70 = 2131362273;

		public static final int dp_71 = 2131362274;

		public static final int dp_72 = 2131362275;

		public static final int dp_73 = 2131362276;

		public static final int dp_74 = 2131362277;

		public static final int dp_75 = 2131362278;

		public static final int dp_76 = 2131362279;

		public static final int dp_77 = 2131362280;

		public static final int dp_78 = 2131362281;

		public static final int dp_79 = 2131362282;

		public static final int dp_8 = 2131362283;

		public static final int dp_80 = 2131362284;

		public static final int dp_81 = 2131362285;

		public static final int dp_82 = 2131362286;

		public static final int dp_83 = 2131362287;

		public static final int dp_84 = 2131362288;

		public static final int dp_85 = 2131362289;

		public static final int dp_86 = 2131362290;

		public static final int dp_87 = 2131362291;

		public static final int dp_88 = 2131362292;

		public static final int dp_89 = 2131362293;

		public static final int dp_9 = 2131362294;

		public static final int dp_90 = 2131362295;

		public static final int dp_91 = 2131362296;

		public static final int dp_92 = 2131362297;

		public static final int dp_93 = 2131362298;

		public static final int dp_94 = 2131362299;

		public static final int dp_95 = 2131362300;

		public static final int dp_96 = 2131362301;

		public static final int dp_97 = 2131362302;

		public static final int dp_98 = 2131362303;

		public static final int dp_99 = 2131362304;

		public static final int dp_minus_1 = 2131362305;

		public static final int dp_minus_10 = 2131362306;

		public static final int dp_minus_11 = 2131362307;

		public static final int dp_minus_12 = 2131362308;

		public static final int dp_minus_13 = 2131362309;

		public static final int dp_minus_14 = 2131362310;

		public static final int dp_minus_15 = 2131362311;

		public static final int dp_minus_16 = 2131362312;

		public static final int dp_minus_17 = 2131362313;

		public static final int dp_minus_18 = 2131362314;

		public static final int dp_minus_19 = 2131362315;

		public static final int dp_minus_2 = 2131362316;

		public static final int dp_minus_20 = 2131362317;

		public static final int dp_minus_3 = 2131362318;

		public static final int dp_minus_4 = 2131362319;

		public static final int dp_minus_5 = 2131362320;

		public static final int dp_minus_6 = 2131362321;

		public static final int dp_minus_7 = 2131362322;

		public static final int dp_minus_8 = 2131362323;

		public static final int dp_minus_9 = 2131362324;

		public static final int sp_10 = 2131362325;

		public static final int sp_11 = 2131362326;

		public static final int sp_12 = 2131362327;

		public static final int sp_13 = 2131362328;

		public static final int sp_14 = 2131362329;

		public static final int sp_15 = 2131362330;

		public static final int sp_16 = 2131362331;

		public static final int sp_17 = 2131362332;

		public static final int sp_18 = 2131362333;

		public static final int sp_19 = 2131362334;

		public static final int sp_20 = 2131362335;

		public static final int sp_21 = 2131362336;

		public static final int sp_22 = 2131362337;

		public static final int sp_23 = 2131362338;

		public static final int sp_24 = 2131362339;

		public static final int sp_25 = 2131362340;

		public static final int sp_26 = 2131362341;

		public static final int sp_27 = 2131362342;

		public static final int sp_28 = 2131362343;

		public static final int sp_29 = 2131362344;

		public static final int sp_30 = 2131362345;

		public static final int sp_31 = 2131362346;

		public static final int sp_32 = 2131362347;

		public static final int sp_33 = 2131362348;

		public static final int sp_34 = 2131362349;

		public static final int sp_35 = 2131362350;

		public static final int sp_36 = 2131362351;

		public static final int sp_37 = 2131362352;

		public static final int sp_38 = 2131362353;

		public static final int sp_39 = 2131362354;

		public static final int sp_40 = 2131362355;

		public static final int sp_41 = 2131362356;

		public static final int sp_42 = 2131362357;

		public static final int sp_43 = 2131362358;

		public static final int sp_44 = 2131362359;

		public static final int sp_45 = 2131362360;

		public static final int sp_46 = 2131362361;

		public static final int sp_47 = 2131362362;

		public static final int sp_48 = 2131362363;

		public static final int sp_49 = 2131362364;

		public static final int sp_5 = 2131362365;

		public static final int sp_50 = 2131362366;

		public static final int sp_6 = 2131362367;

		public static final int sp_7 = 2131362368;

		public static final int sp_8 = 2131362369;

		public static final int sp_9 = 2131362370;
	}

	public static final class drawable {
		public static final int w_shape_message_red_dot = 2130837860;

	}

	public static final class id {
		public static final int TOP = 2131689517;
		public static final int tab_layout = 2131690089;
		public static final int NONE = 2131689522;
		public static final int iv_buffet_message = 2131690087;
		public static final int brand_name_text = 2131690104;
		public static final int container = 2131689829;
		public static final int SELECT = 2131689523;
		public static final int BOTTOM = 2131689516;
		public static final int BLOCK = 2131689518;
		public static final int rl_notice_layout = 2131690081;
		public static final int v_notice_dot = 2131690084;
		public static final int iv_notice_message = 2131690082;
		public static final int vp_fragments = 2131690090;
		public static final int tv_buffet_message = 2131690088;
		public static final int tv_notice_content = 2131690086;
		public static final int NORMAL = 2131689519;
		public static final int TRIANGLE = 2131689520;
		public static final int BOTH = 2131689521;
		public static final int tv_notice_time = 2131690085;
		public static final int tv_notice_title = 2131690083;
	}

	public static final class layout {
		public static final int w_activity_welcome = 2130968796;
		public static final int w_activity_messages = 2130968792;
	}

	public static final class mipmap {
		public static final int ic_check = 2130903050;
		public static final int ic_checkbox_checked = 2130903051;
		public static final int ic_new = 2130903064;
		public static final int ic_table_add = 2130903070;
		public static final int ic_table_checkout = 2130903073;
		public static final int ic_table_clear = 2130903074;
		public static final int ic_table_order = 2130903075;
		public static final int ic_table_select = 2130903076;
		public static final int ic_table_share_prompt = 2130903077;
		public static final int icon_dialog_loading = 2130903084;
		public static final int icon_printer_delete = 2130903086;
		public static final int w_fragment_menu_item_plus_n = 2130903139;
		public static final int w_fragment_menu_item_reduce_n = 2130903141;
		public static final int w_g_drag_on = 2130903143;
		public static final int w_ic_delete_blue = 2130903149;
		public static final int w_ic_launcher = 2130903152;
		public static final int w_ic_msg_arrow_r = 2130903155;
		public static final int w_ic_msg_notice_r = 2130903156;
		public static final int w_ic_notice_notice_r = 2130903157;
		public static final int w_ic_selected = 2130903159;
		public static final int w_message_bubble = 2130903161;
		public static final int w_order_remark = 2130903162;
		public static final int w_radio_check = 2130903163;

	}

	public static final class string {
		public static final int w_update_callback_message = 2131297283;
		public static final int version_incompatible_message = 2131297021;
		public static final int temp_dish_printer_empty_promote = 2131296980;
		public static final int w_waiter_disconnect_pos_tip = 2131297287;
		public static final int w_connect_first_time = 2131297090;
		public static final int w_app_test_name = 2131297054;
		public static final int w_not_open_camera = 2131297183;
		public static final int w_messages_activity_buffet_title = 2131297152;
		public static final int w_dialog_online_pay_msg = 2131297107;
		public static final int w_system_error_timeout = 2131297266;
		public static final int w_connect_tips_first = 2131297093;
		public static final int w_waiter_not_match_pos_tip = 2131297288;
		public static final int w_connect_tips = 2131297092;
		public static final int w_messages_activity_notice_title = 2131297155;
		public static final int w_update_dialog_message = 2131297284;
		public static final int w_action_response_type_sending = 2131297047;
		public static final int download_new_version = 2131296492;
		public static final int w_app_name = 2131297053;

	}

	public static final class styleable {
		public static final int SlidingTabLayout_tl_indicator_height = 6;
		public static final int SlidingTabLayout_tl_divider_padding = 1;
		public static final int SlidingTabLayout_tl_textAllCaps = 17;
		public static final int SlidingTabLayout_tl_indicator_margin_right = 9;
		public static final int SlidingTabLayout_tl_textBold = 18;
		public static final int SlidingTabLayout_tl_indicator_margin_top = 10;
		public static final int SlidingTabLayout_tl_indicator_corner_radius = 4;
		public static final int SlidingTabLayout_tl_tab_width = 16;
		public static final int SlidingTabLayout_tl_indicator_style = 11;
		public static final int SlidingTabLayout_tl_textUnselectColor = 20;
		public static final int SlidingTabLayout_tl_indicator_width_equal_title = 13;
		public static final int SlidingTabLayout_tl_textSelectColor = 19;
		public static final int SlidingTabLayout_tl_divider_color = 0;
		public static final int SlidingTabLayout_tl_indicator_margin_bottom = 7;
		public static final int SlidingTabLayout_tl_textsize = 21;
		public static final int SlidingTabLayout_tl_tab_padding = 14;
		public static final int SlidingTabLayout_tl_indicator_color = 3;
		public static final int SlidingTabLayout_tl_indicator_gravity = 5;
		public static final int SlidingTabLayout_tl_indicator_margin_left = 8;
		public static final int SlidingTabLayout_tl_underline_height = 24;
		public static final int SlidingTabLayout_tl_divider_width = 2;
		public static final int SlidingTabLayout_tl_underline_gravity = 23;
		public static final int SlidingTabLayout_tl_indicator_width = 12;
		public static final int SlidingTabLayout_tl_tab_space_equal = 15;
		public static final int SlidingTabLayout_tl_underline_color = 22;

		public static final int[] MsgView = new int[]{
				R.attr.mv_backgroundColor,
				R.attr.mv_cornerRadius,
				R.attr.mv_strokeWidth,
				R.attr.mv_strokeColor,
				R.attr.mv_isRadiusHalfHeight,
				R.attr.mv_isWidthHeightEqual,

		};

		public static final int MsgView_mv_backgroundColor = 0;
		public static final int MsgView_mv_cornerRadius = 1;
		public static final int MsgView_mv_strokeWidth = 2;
		public static final int MsgView_mv_strokeColor = 3;
		public static final int MsgView_mv_isRadiusHalfHeight = 4;
		public static final int MsgView_mv_isWidthHeightEqual = 5;

		public static final int[] SlidingTabLayout = new int[]{
				R.attr.tl_divider_color,
				R.attr.tl_divider_padding,
				R.attr.tl_divider_width,
				R.attr.tl_indicator_color,
				R.attr.tl_indicator_corner_radius,
				R.attr.tl_indicator_gravity,
				R.attr.tl_indicator_height,
				R.attr.tl_indicator_margin_bottom,
				R.attr.tl_indicator_margin_left,
				R.attr.tl_indicator_margin_right,
				R.attr.tl_indicator_margin_top,
				R.attr.tl_indicator_style,
				R.attr.tl_indicator_width,
				R.attr.tl_indicator_width_equal_title,
				R.attr.tl_tab_padding,
				R.attr.tl_tab_space_equal,
				R.attr.tl_tab_width,
				R.attr.tl_textAllCaps,
				R.attr.tl_textBold,
				R.attr.tl_textSelectColor,
				R.attr.tl_textUnselectColor,
				R.attr.tl_textsize,
				R.attr.tl_underline_color,
				R.attr.tl_underline_gravity,
				R.attr.tl_underline_height,

		};
	}
}
