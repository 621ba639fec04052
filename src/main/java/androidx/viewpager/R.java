package androidx.viewpager;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130968631;
        public static final int font = 2130969227;
        public static final int fontProviderAuthority = 2130969229;
        public static final int fontProviderCerts = 2130969230;
        public static final int fontProviderFetchStrategy = 2130969232;
        public static final int fontProviderFetchTimeout = 2130969233;
        public static final int fontProviderPackage = 2130969234;
        public static final int fontProviderQuery = 2130969235;
        public static final int fontStyle = 2130969237;
        public static final int fontVariationSettings = 2130969238;
        public static final int fontWeight = 2130969239;
        public static final int ttcIndex = 2130970123;
        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100601;
        public static final int notification_icon_bg_color = 2131100603;
        public static final int ripple_material_light = 2131100638;
        public static final int secondary_text_default_material_light = 2131100652;
        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165320;
        public static final int compat_button_inset_vertical_material = 2131165321;
        public static final int compat_button_padding_horizontal_material = 2131165322;
        public static final int compat_button_padding_vertical_material = 2131165323;
        public static final int compat_control_corner_material = 2131165324;
        public static final int compat_notification_large_icon_max_height = 2131165325;
        public static final int compat_notification_large_icon_max_width = 2131165326;
        public static final int notification_action_icon_size = 2131166156;
        public static final int notification_action_text_size = 2131166157;
        public static final int notification_big_circle_margin = 2131166158;
        public static final int notification_content_margin_start = 2131166159;
        public static final int notification_large_icon_height = 2131166160;
        public static final int notification_large_icon_width = 2131166161;
        public static final int notification_main_column_padding_top = 2131166162;
        public static final int notification_media_narrow_margin = 2131166163;
        public static final int notification_right_icon_size = 2131166164;
        public static final int notification_right_side_padding_top = 2131166165;
        public static final int notification_small_icon_background_padding = 2131166166;
        public static final int notification_small_icon_size_as_large = 2131166167;
        public static final int notification_subtext_size = 2131166168;
        public static final int notification_top_pad = 2131166169;
        public static final int notification_top_pad_large_text = 2131166170;
        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231509;
        public static final int notification_bg = 2131231510;
        public static final int notification_bg_low = 2131231511;
        public static final int notification_bg_low_normal = 2131231512;
        public static final int notification_bg_low_pressed = 2131231513;
        public static final int notification_bg_normal = 2131231514;
        public static final int notification_bg_normal_pressed = 2131231515;
        public static final int notification_icon_background = 2131231516;
        public static final int notification_template_icon_bg = 2131231518;
        public static final int notification_template_icon_low_bg = 2131231519;
        public static final int notification_tile_bg = 2131231520;
        public static final int notify_panel_notification_icon_bg = 2131231521;
        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131427392;
        public static final int action_divider = 2131427394;
        public static final int action_image = 2131427395;
        public static final int action_text = 2131427403;
        public static final int actions = 2131427404;
        public static final int async = 2131427489;
        public static final int blocking = 2131427577;
        public static final int chronometer = 2131427793;
        public static final int forever = 2131428262;
        public static final int icon = 2131428416;
        public static final int icon_group = 2131428419;
        public static final int info = 2131428469;
        public static final int italic = 2131428499;
        public static final int line1 = 2131428557;
        public static final int line3 = 2131428559;
        public static final int normal = 2131428762;
        public static final int notification_background = 2131428769;
        public static final int notification_main_column = 2131428770;
        public static final int notification_main_column_container = 2131428771;
        public static final int right_icon = 2131429219;
        public static final int right_side = 2131429220;
        public static final int tag_transition_group = 2131429605;
        public static final int tag_unhandled_key_event_manager = 2131429606;
        public static final int tag_unhandled_key_listeners = 2131429607;
        public static final int text = 2131429612;
        public static final int text2 = 2131429613;
        public static final int time = 2131429744;
        public static final int title = 2131429745;
        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131492944;
        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131624322;
        public static final int notification_action_tombstone = 2131624323;
        public static final int notification_template_custom_big = 2131624330;
        public static final int notification_template_icon_group = 2131624331;
        public static final int notification_template_part_chronometer = 2131624335;
        public static final int notification_template_part_time = 2131624336;
        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2132018481;
        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083398;
        public static final int TextAppearance_Compat_Notification_Info = 2132083399;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083401;
        public static final int TextAppearance_Compat_Notification_Time = 2132083404;
        public static final int TextAppearance_Compat_Notification_Title = 2132083406;
        public static final int Widget_Compat_NotificationActionContainer = 2132083789;
        public static final int Widget_Compat_NotificationActionText = 2132083790;
        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968631, 2130969393};
        public static final int[] FontFamily = {2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969227, 2130969237, 2130969238, 2130969239, 2130970123};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};
        private styleable() {
        }
    }
}
