package com.fennotro.drawablestickerview_module;

public final class R {
    private R() {
    }

    public static final class array {
        public static int color_list = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static int defaultBackgroundColor = 2130968876;
        public static int defaultBackgroundRangeColor = 2130968877;
        public static int maxValue = 2130969211;
        public static int minValue = 2130969222;
        public static int startValue = 2130969411;
        public static int thumbDrawable = 2130969520;
        public static int thumbPressedDrawable = 2130969522;

        private attr() {
        }
    }

    public static final class color {
        public static int backgroundColor = 2131099692;
        public static int bgColor = 2131099698;
        public static int black = 2131099699;
        public static int catNormal = 2131099733;
        public static int colorAccent = 2131099735;
        public static int colorAccent1 = 2131099736;
        public static int colorPrimary = 2131099751;
        public static int colorPrimaryDark = 2131099752;
        public static int disabledTab = 2131099827;
        public static int enabledTab = 2131099832;
        public static int imageBg = 2131099849;
        public static int imageTextView_SimpleBackgroundColor = 2131099850;
        public static int imageTextView_TextColor = 2131099851;
        public static int imageTextView_Transparent = 2131099852;
        public static int image_bg = 2131099853;
        public static int lightBox = 2131099857;
        public static int md_amber_100 = 2131099897;
        public static int md_amber_200 = 2131099898;
        public static int md_amber_300 = 2131099899;
        public static int md_amber_400 = 2131099900;
        public static int md_amber_50 = 2131099901;
        public static int md_amber_500 = 2131099902;
        public static int md_amber_600 = 2131099903;
        public static int md_amber_700 = 2131099904;
        public static int md_amber_800 = 2131099905;
        public static int md_amber_900 = 2131099906;
        public static int md_amber_A100 = 2131099907;
        public static int md_amber_A200 = 2131099908;
        public static int md_amber_A400 = 2131099909;
        public static int md_amber_A700 = 2131099910;
        public static int md_black_1000 = 2131099911;
        public static int md_blue_100 = 2131099912;
        public static int md_blue_200 = 2131099913;
        public static int md_blue_300 = 2131099914;
        public static int md_blue_400 = 2131099915;
        public static int md_blue_50 = 2131099916;
        public static int md_blue_500 = 2131099917;
        public static int md_blue_600 = 2131099918;
        public static int md_blue_700 = 2131099919;
        public static int md_blue_800 = 2131099920;
        public static int md_blue_900 = 2131099921;
        public static int md_blue_A100 = 2131099922;
        public static int md_blue_A200 = 2131099923;
        public static int md_blue_A400 = 2131099924;
        public static int md_blue_A700 = 2131099925;
        public static int md_blue_grey_100 = 2131099926;
        public static int md_blue_grey_200 = 2131099927;
        public static int md_blue_grey_300 = 2131099928;
        public static int md_blue_grey_400 = 2131099929;
        public static int md_blue_grey_50 = 2131099930;
        public static int md_blue_grey_500 = 2131099931;
        public static int md_blue_grey_600 = 2131099932;
        public static int md_blue_grey_700 = 2131099933;
        public static int md_blue_grey_800 = 2131099934;
        public static int md_blue_grey_900 = 2131099935;
        public static int md_brown_100 = 2131099936;
        public static int md_brown_200 = 2131099937;
        public static int md_brown_300 = 2131099938;
        public static int md_brown_400 = 2131099939;
        public static int md_brown_50 = 2131099940;
        public static int md_brown_500 = 2131099941;
        public static int md_brown_600 = 2131099942;
        public static int md_brown_700 = 2131099943;
        public static int md_brown_800 = 2131099944;
        public static int md_brown_900 = 2131099945;
        public static int md_cyan_100 = 2131099946;
        public static int md_cyan_200 = 2131099947;
        public static int md_cyan_300 = 2131099948;
        public static int md_cyan_400 = 2131099949;
        public static int md_cyan_50 = 2131099950;
        public static int md_cyan_500 = 2131099951;
        public static int md_cyan_600 = 2131099952;
        public static int md_cyan_700 = 2131099953;
        public static int md_cyan_800 = 2131099954;
        public static int md_cyan_900 = 2131099955;
        public static int md_cyan_A100 = 2131099956;
        public static int md_cyan_A200 = 2131099957;
        public static int md_cyan_A400 = 2131099958;
        public static int md_cyan_A700 = 2131099959;
        public static int md_deep_orange_100 = 2131099960;
        public static int md_deep_orange_200 = 2131099961;
        public static int md_deep_orange_300 = 2131099962;
        public static int md_deep_orange_400 = 2131099963;
        public static int md_deep_orange_50 = 2131099964;
        public static int md_deep_orange_500 = 2131099965;
        public static int md_deep_orange_600 = 2131099966;
        public static int md_deep_orange_700 = 2131099967;
        public static int md_deep_orange_800 = 2131099968;
        public static int md_deep_orange_900 = 2131099969;
        public static int md_deep_orange_A100 = 2131099970;
        public static int md_deep_orange_A200 = 2131099971;
        public static int md_deep_orange_A400 = 2131099972;
        public static int md_deep_orange_A700 = 2131099973;
        public static int md_deep_purple_100 = 2131099974;
        public static int md_deep_purple_200 = 2131099975;
        public static int md_deep_purple_300 = 2131099976;
        public static int md_deep_purple_400 = 2131099977;
        public static int md_deep_purple_50 = 2131099978;
        public static int md_deep_purple_500 = 2131099979;
        public static int md_deep_purple_600 = 2131099980;
        public static int md_deep_purple_700 = 2131099981;
        public static int md_deep_purple_800 = 2131099982;
        public static int md_deep_purple_900 = 2131099983;
        public static int md_deep_purple_A100 = 2131099984;
        public static int md_deep_purple_A200 = 2131099985;
        public static int md_deep_purple_A400 = 2131099986;
        public static int md_deep_purple_A700 = 2131099987;
        public static int md_green_100 = 2131099988;
        public static int md_green_200 = 2131099989;
        public static int md_green_300 = 2131099990;
        public static int md_green_400 = 2131099991;
        public static int md_green_50 = 2131099992;
        public static int md_green_500 = 2131099993;
        public static int md_green_600 = 2131099994;
        public static int md_green_700 = 2131099995;
        public static int md_green_800 = 2131099996;
        public static int md_green_900 = 2131099997;
        public static int md_green_A100 = 2131099998;
        public static int md_green_A200 = 2131099999;
        public static int md_green_A400 = 2131100000;
        public static int md_green_A700 = 2131100001;
        public static int md_grey_100 = 2131100002;
        public static int md_grey_200 = 2131100003;
        public static int md_grey_300 = 2131100004;
        public static int md_grey_400 = 2131100005;
        public static int md_grey_50 = 2131100006;
        public static int md_grey_500 = 2131100007;
        public static int md_grey_600 = 2131100008;
        public static int md_grey_700 = 2131100009;
        public static int md_grey_800 = 2131100010;
        public static int md_grey_900 = 2131100011;
        public static int md_indigo_100 = 2131100012;
        public static int md_indigo_200 = 2131100013;
        public static int md_indigo_300 = 2131100014;
        public static int md_indigo_400 = 2131100015;
        public static int md_indigo_50 = 2131100016;
        public static int md_indigo_500 = 2131100017;
        public static int md_indigo_600 = 2131100018;
        public static int md_indigo_700 = 2131100019;
        public static int md_indigo_800 = 2131100020;
        public static int md_indigo_900 = 2131100021;
        public static int md_indigo_A100 = 2131100022;
        public static int md_indigo_A200 = 2131100023;
        public static int md_indigo_A400 = 2131100024;
        public static int md_indigo_A700 = 2131100025;
        public static int md_light_blue_100 = 2131100026;
        public static int md_light_blue_200 = 2131100027;
        public static int md_light_blue_300 = 2131100028;
        public static int md_light_blue_400 = 2131100029;
        public static int md_light_blue_50 = 2131100030;
        public static int md_light_blue_500 = 2131100031;
        public static int md_light_blue_600 = 2131100032;
        public static int md_light_blue_700 = 2131100033;
        public static int md_light_blue_800 = 2131100034;
        public static int md_light_blue_900 = 2131100035;
        public static int md_light_blue_A100 = 2131100036;
        public static int md_light_blue_A200 = 2131100037;
        public static int md_light_blue_A400 = 2131100038;
        public static int md_light_blue_A700 = 2131100039;
        public static int md_light_green_100 = 2131100040;
        public static int md_light_green_200 = 2131100041;
        public static int md_light_green_300 = 2131100042;
        public static int md_light_green_400 = 2131100043;
        public static int md_light_green_50 = 2131100044;
        public static int md_light_green_500 = 2131100045;
        public static int md_light_green_600 = 2131100046;
        public static int md_light_green_700 = 2131100047;
        public static int md_light_green_800 = 2131100048;
        public static int md_light_green_900 = 2131100049;
        public static int md_light_green_A100 = 2131100050;
        public static int md_light_green_A200 = 2131100051;
        public static int md_light_green_A400 = 2131100052;
        public static int md_light_green_A700 = 2131100053;
        public static int md_lime_100 = 2131100054;
        public static int md_lime_200 = 2131100055;
        public static int md_lime_300 = 2131100056;
        public static int md_lime_400 = 2131100057;
        public static int md_lime_50 = 2131100058;
        public static int md_lime_500 = 2131100059;
        public static int md_lime_600 = 2131100060;
        public static int md_lime_700 = 2131100061;
        public static int md_lime_800 = 2131100062;
        public static int md_lime_900 = 2131100063;
        public static int md_lime_A100 = 2131100064;
        public static int md_lime_A200 = 2131100065;
        public static int md_lime_A400 = 2131100066;
        public static int md_lime_A700 = 2131100067;
        public static int md_orange_100 = 2131100068;
        public static int md_orange_200 = 2131100069;
        public static int md_orange_300 = 2131100070;
        public static int md_orange_400 = 2131100071;
        public static int md_orange_50 = 2131100072;
        public static int md_orange_500 = 2131100073;
        public static int md_orange_600 = 2131100074;
        public static int md_orange_700 = 2131100075;
        public static int md_orange_800 = 2131100076;
        public static int md_orange_900 = 2131100077;
        public static int md_orange_A100 = 2131100078;
        public static int md_orange_A200 = 2131100079;
        public static int md_orange_A400 = 2131100080;
        public static int md_orange_A700 = 2131100081;
        public static int md_pink_100 = 2131100082;
        public static int md_pink_200 = 2131100083;
        public static int md_pink_300 = 2131100084;
        public static int md_pink_400 = 2131100085;
        public static int md_pink_50 = 2131100086;
        public static int md_pink_500 = 2131100087;
        public static int md_pink_600 = 2131100088;
        public static int md_pink_700 = 2131100089;
        public static int md_pink_800 = 2131100090;
        public static int md_pink_900 = 2131100091;
        public static int md_pink_A100 = 2131100092;
        public static int md_pink_A200 = 2131100093;
        public static int md_pink_A400 = 2131100094;
        public static int md_pink_A700 = 2131100095;
        public static int md_purple_100 = 2131100096;
        public static int md_purple_200 = 2131100097;
        public static int md_purple_300 = 2131100098;
        public static int md_purple_400 = 2131100099;
        public static int md_purple_50 = 2131100100;
        public static int md_purple_500 = 2131100101;
        public static int md_purple_600 = 2131100102;
        public static int md_purple_700 = 2131100103;
        public static int md_purple_800 = 2131100104;
        public static int md_purple_900 = 2131100105;
        public static int md_purple_A100 = 2131100106;
        public static int md_purple_A200 = 2131100107;
        public static int md_purple_A400 = 2131100108;
        public static int md_purple_A700 = 2131100109;
        public static int md_red_100 = 2131100110;
        public static int md_red_200 = 2131100111;
        public static int md_red_300 = 2131100112;
        public static int md_red_400 = 2131100113;
        public static int md_red_50 = 2131100114;
        public static int md_red_500 = 2131100115;
        public static int md_red_600 = 2131100116;
        public static int md_red_700 = 2131100117;
        public static int md_red_800 = 2131100118;
        public static int md_red_900 = 2131100119;
        public static int md_red_A100 = 2131100120;
        public static int md_red_A200 = 2131100121;
        public static int md_red_A400 = 2131100122;
        public static int md_red_A700 = 2131100123;
        public static int md_teal_100 = 2131100124;
        public static int md_teal_200 = 2131100125;
        public static int md_teal_300 = 2131100126;
        public static int md_teal_400 = 2131100127;
        public static int md_teal_50 = 2131100128;
        public static int md_teal_500 = 2131100129;
        public static int md_teal_600 = 2131100130;
        public static int md_teal_700 = 2131100131;
        public static int md_teal_800 = 2131100132;
        public static int md_teal_900 = 2131100133;
        public static int md_teal_A100 = 2131100134;
        public static int md_teal_A200 = 2131100135;
        public static int md_teal_A400 = 2131100136;
        public static int md_teal_A700 = 2131100137;
        public static int md_white_1000 = 2131100138;
        public static int md_yellow_100 = 2131100139;
        public static int md_yellow_200 = 2131100140;
        public static int md_yellow_300 = 2131100141;
        public static int md_yellow_400 = 2131100142;
        public static int md_yellow_50 = 2131100143;
        public static int md_yellow_500 = 2131100144;
        public static int md_yellow_600 = 2131100145;
        public static int md_yellow_700 = 2131100146;
        public static int md_yellow_800 = 2131100147;
        public static int md_yellow_900 = 2131100148;
        public static int md_yellow_A100 = 2131100149;
        public static int md_yellow_A200 = 2131100150;
        public static int md_yellow_A400 = 2131100151;
        public static int md_yellow_A700 = 2131100152;
        public static int seekbarNormal = 2131100227;
        public static int seekbarSelection = 2131100228;
        public static int subToolsBg = 2131100235;
        public static int textColor = 2131100246;
        public static int togglePink = 2131100253;
        public static int transparent = 2131100260;
        public static int white = 2131100264;

        private color() {
        }
    }

    public static final class drawable {
        public static int circle_background2 = 2131230873;
        public static int circle_small_white = 2131230874;
        public static int color_cicle = 2131230876;
        public static int color_cicle_stroke = 2131230877;
        public static int color_picker = 2131230879;
        public static int color_rect_stroke = 2131230881;
        public static int color_rect_stroke_light = 2131230883;
        public static int color_rectangle = 2131230884;
        public static int color_rectangle_stroke = 2131230885;
        public static int gradient = 2131230949;
        public static int ic_adjust = 2131230952;
        public static int ic_bgcolor = 2131230959;
        public static int ic_bottommove = 2131230960;
        public static int ic_dec = 2131230972;
        public static int ic_dot = 2131230974;
        public static int ic_duplicatenew = 2131230975;
        public static int ic_font = 2131230977;
        public static int ic_inc = 2131230981;
        public static int ic_left = 2131230986;
        public static int ic_leftmove = 2131230988;
        public static int ic_opacity = 2131231000;
        public static int ic_right_ = 2131231010;
        public static int ic_rightmove = 2131231012;
        public static int ic_shadowcolor = 2131231016;
        public static int ic_textcolor = 2131231026;
        public static int ic_texture = 2131231027;
        public static int ic_topmove = 2131231029;
        public static int ic_xaxis = 2131231033;
        public static int ic_yaxis = 2131231034;
        public static int ic_zaxis = 2131231035;
        public static int layout_button = 2131231044;
        public static int selector_bold = 2131231187;
        public static int selector_italic = 2131231191;
        public static int selector_regular = 2131231193;

        private drawable() {
        }
    }

    public static final class id {
        public static int _3d_layout = 2131361808;
        public static int btnCenter = 2131361960;
        public static int btnMoveDown = 2131361962;
        public static int btnMoveLeft = 2131361963;
        public static int btnMoveRight = 2131361964;
        public static int btnMoveUp = 2131361965;
        public static int btn_dec_size = 2131361978;
        public static int btn_duplicate = 2131361980;
        public static int btn_inc_size = 2131361982;
        public static int btn_left_rotate = 2131361984;
        public static int btn_right_rotate = 2131361989;
        public static int cancel = 2131362008;
        public static int colorOpacity_layout = 2131362042;
        public static int colorPicker = 2131362043;
        public static int colorPicker_image = 2131362045;
        public static int controls_layout = 2131362063;
        public static int lineColorPicker = 2131362358;
        public static int llStickerTools = 2131362365;
        public static int sb_sticker_horizontal = 2131362600;
        public static int sb_sticker_hue = 2131362601;
        public static int sb_sticker_opacity = 2131362602;
        public static int sb_sticker_rotation = 2131362603;
        public static int sb_sticker_vertical = 2131362606;
        public static int tab_3d = 2131362697;
        public static int tab_Color_Opacity = 2131362699;
        public static int tab_Controls = 2131362700;
        public static int text_sticker = 2131362750;
        public static int txt1 = 2131362801;
        public static int txt2 = 2131362803;
        public static int txt3 = 2131362805;

        private id() {
        }
    }

    public static final class layout {
        public static int layout_sticker = 2131558502;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_cancel = 2131689480;
        public static int ic_cancel1 = 2131689481;
        public static int ic_duplicatenew = 2131689495;
        public static int ic_morecolor = 2131689509;
        public static int ic_opacitymini = 2131689522;
        public static int ic_pickcolor = 2131689523;

        private mipmap() {
        }
    }

    public static final class string {
        public static int _3d = 2131886081;
        public static int action_settings = 2131886111;
        public static int color = 2131886176;
        public static int color_and_opacity = 2131886177;
        public static int control = 2131886200;
        public static int duplicate = 2131886233;

        private string() {
        }
    }

    public static final class style {
        public static int TabText = 2131951926;
        public static int textWhite30DPMonospace = 2131952368;

        private style() {
        }
    }

    public static final class styleable {
        public static int StartPointSeekBar_defaultBackgroundColor = 0;
        public static int StartPointSeekBar_defaultBackgroundRangeColor = 1;
        public static int StartPointSeekBar_maxValue = 2;
        public static int StartPointSeekBar_minValue = 3;
        public static int StartPointSeekBar_startValue = 4;
        public static int StartPointSeekBar_thumbDrawable = 5;
        public static int StartPointSeekBar_thumbPressedDrawable = 6;
        public static int[] StartPointSeekBar = {2130968876, 2130968877, 2130969211, 2130969222, 2130969411, 2130969520, 2130969522};

        private styleable() {
        }
    }
}
