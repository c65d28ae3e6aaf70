/*
 * Maps names to fixed int identifiers: 369 public static final int constants and no logic. The
 * names are sorted in code-point order, and the values rise by exactly one from each constant to
 * the next. All of them share the high bits 0x7f08 and fill the low range 0x0007 through 0x0177
 * with no gaps. Java treats each one as a constant variable, so any class that reads it compiles
 * the literal value into its own bytecode rather than reading this field at run time.
 */
package tw.tn.ted.ttralarmmanager;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or created
 * from outside and serves only as a namespace for its static constants. Because the values are
 * compile-time constants, they can be used as case labels in switch statements elsewhere. For the
 * same reason, changing a literal here only reaches classes that are recompiled against the new
 * value.
 */
public final class R$drawable {
    /**
     * The run starts at 0x7f080007 (2131230727) and ends at 0x7f080177 (2131231095), which gives
     * 0x177 - 0x7 + 1 = 0x171 = 369 values. All of them are below 0x80000000, so each one is a
     * positive int. No two constants share a value because every value is one more than the one
     * before, so mapping a value back to its name always finds exactly one name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * The ordering is strict code-point order on the full name, not on separate words. An
     * underscore (0x5F) sorts before any lowercase letter, which is why every abc_ name ends
     * before avd_hide_password. At the boundary, abc_vector_test is 0x7f08005c and the next name
     * takes 0x7f08005d.
     */
    public static final int avd_hide_password = 0x7f08005d;
    public static final int avd_show_password = 0x7f08005e;
    public static final int bg_spinner = 0x7f08005f;
    public static final int btn_checkbox_checked_mtrl = 0x7f080060;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080061;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080062;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080063;
    public static final int btn_radio_off_mtrl = 0x7f080064;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080065;
    public static final int btn_radio_on_mtrl = 0x7f080066;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080067;
    public static final int design_bottom_navigation_item_background = 0x7f080068;
    public static final int design_fab_background = 0x7f080069;
    public static final int design_ic_visibility = 0x7f08006a;
    public static final int design_ic_visibility_off = 0x7f08006b;
    public static final int design_password_eye = 0x7f08006c;
    public static final int design_snackbar_background = 0x7f08006d;
    public static final int fab_label_background = 0x7f08006e;
    public static final int help = 0x7f08006f;
    public static final int ic_add_white_18dp = 0x7f080070;
    public static final int ic_audiotrack_dark = 0x7f080071;
    public static final int ic_audiotrack_light = 0x7f080072;
    public static final int ic_checked_checkbox = 0x7f080073;
    public static final int ic_dialog_close_dark = 0x7f080074;
    public static final int ic_dialog_close_light = 0x7f080075;
    public static final int ic_folder_open_white_48dp = 0x7f080076;
    /**
     * The 16 collapse names, numbered 00 to 15, hold consecutive values, so entry n equals
     * 0x7f080077 + n. For example, n = 15 gives 0x77 + 0xf = 0x86, which is the value of
     * ic_group_collapse_15. Nothing in this class computes these offsets; the relation holds only
     * while the literals stay as written.
     */
    public static final int ic_group_collapse_00 = 0x7f080077;
    public static final int ic_group_collapse_01 = 0x7f080078;
    public static final int ic_group_collapse_02 = 0x7f080079;
    public static final int ic_group_collapse_03 = 0x7f08007a;
    public static final int ic_group_collapse_04 = 0x7f08007b;
    public static final int ic_group_collapse_05 = 0x7f08007c;
    public static final int ic_group_collapse_06 = 0x7f08007d;
    public static final int ic_group_collapse_07 = 0x7f08007e;
    public static final int ic_group_collapse_08 = 0x7f08007f;
    public static final int ic_group_collapse_09 = 0x7f080080;
    public static final int ic_group_collapse_10 = 0x7f080081;
    public static final int ic_group_collapse_11 = 0x7f080082;
    public static final int ic_group_collapse_12 = 0x7f080083;
    public static final int ic_group_collapse_13 = 0x7f080084;
    public static final int ic_group_collapse_14 = 0x7f080085;
    public static final int ic_group_collapse_15 = 0x7f080086;
    /**
     * The expand series directly follows the collapse series and has the same length of 16. Entry
     * n equals 0x7f080087 + n, so 00 starts one past collapse_15 (0x86), and n = 15 gives 0x87 +
     * 0xf = 0x96.
     */
    public static final int ic_group_expand_00 = 0x7f080087;
    public static final int ic_group_expand_01 = 0x7f080088;
    public static final int ic_group_expand_02 = 0x7f080089;
    public static final int ic_group_expand_03 = 0x7f08008a;
    public static final int ic_group_expand_04 = 0x7f08008b;
    public static final int ic_group_expand_05 = 0x7f08008c;
    public static final int ic_group_expand_06 = 0x7f08008d;
    public static final int ic_group_expand_07 = 0x7f08008e;
    public static final int ic_group_expand_08 = 0x7f08008f;
    public static final int ic_group_expand_09 = 0x7f080090;
    public static final int ic_group_expand_10 = 0x7f080091;
    public static final int ic_group_expand_11 = 0x7f080092;
    public static final int ic_group_expand_12 = 0x7f080093;
    public static final int ic_group_expand_13 = 0x7f080094;
    public static final int ic_group_expand_14 = 0x7f080095;
    public static final int ic_group_expand_15 = 0x7f080096;
    public static final int ic_help_outline_white_48dp = 0x7f080097;
    public static final int ic_launcher_background = 0x7f080098;
    public static final int ic_launcher_foreground = 0x7f080099;
    public static final int ic_media_pause_dark = 0x7f08009a;
    public static final int ic_media_pause_light = 0x7f08009b;
    public static final int ic_media_play_dark = 0x7f08009c;
    public static final int ic_media_play_light = 0x7f08009d;
    public static final int ic_media_stop_dark = 0x7f08009e;
    public static final int ic_media_stop_light = 0x7f08009f;
    public static final int ic_menu_white_36dp = 0x7f0800a0;
    /**
     * Each numbered entry comes as a _dark and _light pair, and the digits sort before the suffix,
     * so the two variants alternate. Frame n dark is 0x7f0800a1 + 2n and its light partner is that
     * value plus one. For n = 30, 0xa1 + 0x3c = 0xdd gives connected_30_dark, and 0xde gives
     * connected_30_light. That is 31 pairs, 62 values in all.
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f0800a1;
    public static final int ic_mr_button_connected_00_light = 0x7f0800a2;
    public static final int ic_mr_button_connected_01_dark = 0x7f0800a3;
    public static final int ic_mr_button_connected_01_light = 0x7f0800a4;
    public static final int ic_mr_button_connected_02_dark = 0x7f0800a5;
    public static final int ic_mr_button_connected_02_light = 0x7f0800a6;
    public static final int ic_mr_button_connected_03_dark = 0x7f0800a7;
    public static final int ic_mr_button_connected_03_light = 0x7f0800a8;
    public static final int ic_mr_button_connected_04_dark = 0x7f0800a9;
    public static final int ic_mr_button_connected_04_light = 0x7f0800aa;
    public static final int ic_mr_button_connected_05_dark = 0x7f0800ab;
    public static final int ic_mr_button_connected_05_light = 0x7f0800ac;
    public static final int ic_mr_button_connected_06_dark = 0x7f0800ad;
    public static final int ic_mr_button_connected_06_light = 0x7f0800ae;
    public static final int ic_mr_button_connected_07_dark = 0x7f0800af;
    public static final int ic_mr_button_connected_07_light = 0x7f0800b0;
    public static final int ic_mr_button_connected_08_dark = 0x7f0800b1;
    public static final int ic_mr_button_connected_08_light = 0x7f0800b2;
    public static final int ic_mr_button_connected_09_dark = 0x7f0800b3;
    public static final int ic_mr_button_connected_09_light = 0x7f0800b4;
    public static final int ic_mr_button_connected_10_dark = 0x7f0800b5;
    public static final int ic_mr_button_connected_10_light = 0x7f0800b6;
    public static final int ic_mr_button_connected_11_dark = 0x7f0800b7;
    public static final int ic_mr_button_connected_11_light = 0x7f0800b8;
    public static final int ic_mr_button_connected_12_dark = 0x7f0800b9;
    public static final int ic_mr_button_connected_12_light = 0x7f0800ba;
    public static final int ic_mr_button_connected_13_dark = 0x7f0800bb;
    public static final int ic_mr_button_connected_13_light = 0x7f0800bc;
    public static final int ic_mr_button_connected_14_dark = 0x7f0800bd;
    public static final int ic_mr_button_connected_14_light = 0x7f0800be;
    public static final int ic_mr_button_connected_15_dark = 0x7f0800bf;
    public static final int ic_mr_button_connected_15_light = 0x7f0800c0;
    public static final int ic_mr_button_connected_16_dark = 0x7f0800c1;
    public static final int ic_mr_button_connected_16_light = 0x7f0800c2;
    public static final int ic_mr_button_connected_17_dark = 0x7f0800c3;
    public static final int ic_mr_button_connected_17_light = 0x7f0800c4;
    public static final int ic_mr_button_connected_18_dark = 0x7f0800c5;
    public static final int ic_mr_button_connected_18_light = 0x7f0800c6;
    public static final int ic_mr_button_connected_19_dark = 0x7f0800c7;
    public static final int ic_mr_button_connected_19_light = 0x7f0800c8;
    public static final int ic_mr_button_connected_20_dark = 0x7f0800c9;
    public static final int ic_mr_button_connected_20_light = 0x7f0800ca;
    public static final int ic_mr_button_connected_21_dark = 0x7f0800cb;
    public static final int ic_mr_button_connected_21_light = 0x7f0800cc;
    public static final int ic_mr_button_connected_22_dark = 0x7f0800cd;
    public static final int ic_mr_button_connected_22_light = 0x7f0800ce;
    public static final int ic_mr_button_connected_23_dark = 0x7f0800cf;
    public static final int ic_mr_button_connected_23_light = 0x7f0800d0;
    public static final int ic_mr_button_connected_24_dark = 0x7f0800d1;
    public static final int ic_mr_button_connected_24_light = 0x7f0800d2;
    public static final int ic_mr_button_connected_25_dark = 0x7f0800d3;
    public static final int ic_mr_button_connected_25_light = 0x7f0800d4;
    public static final int ic_mr_button_connected_26_dark = 0x7f0800d5;
    public static final int ic_mr_button_connected_26_light = 0x7f0800d6;
    public static final int ic_mr_button_connected_27_dark = 0x7f0800d7;
    public static final int ic_mr_button_connected_27_light = 0x7f0800d8;
    public static final int ic_mr_button_connected_28_dark = 0x7f0800d9;
    public static final int ic_mr_button_connected_28_light = 0x7f0800da;
    public static final int ic_mr_button_connected_29_dark = 0x7f0800db;
    public static final int ic_mr_button_connected_29_light = 0x7f0800dc;
    public static final int ic_mr_button_connected_30_dark = 0x7f0800dd;
    public static final int ic_mr_button_connected_30_light = 0x7f0800de;
    /**
     * The connecting series has the same shape as the connected series above: 31 dark/light pairs,
     * numbered 00 to 30, with dark n at 0x7f0800df + 2n. It starts at 0xdf because
     * connected_30_light took 0xde. The last pair is 0xdf + 0x3c = 0x11b for dark and 0x11c for
     * light.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f0800df;
    public static final int ic_mr_button_connecting_00_light = 0x7f0800e0;
    public static final int ic_mr_button_connecting_01_dark = 0x7f0800e1;
    public static final int ic_mr_button_connecting_01_light = 0x7f0800e2;
    public static final int ic_mr_button_connecting_02_dark = 0x7f0800e3;
    public static final int ic_mr_button_connecting_02_light = 0x7f0800e4;
    public static final int ic_mr_button_connecting_03_dark = 0x7f0800e5;
    public static final int ic_mr_button_connecting_03_light = 0x7f0800e6;
    public static final int ic_mr_button_connecting_04_dark = 0x7f0800e7;
    public static final int ic_mr_button_connecting_04_light = 0x7f0800e8;
    public static final int ic_mr_button_connecting_05_dark = 0x7f0800e9;
    public static final int ic_mr_button_connecting_05_light = 0x7f0800ea;
    public static final int ic_mr_button_connecting_06_dark = 0x7f0800eb;
    public static final int ic_mr_button_connecting_06_light = 0x7f0800ec;
    public static final int ic_mr_button_connecting_07_dark = 0x7f0800ed;
    public static final int ic_mr_button_connecting_07_light = 0x7f0800ee;
    public static final int ic_mr_button_connecting_08_dark = 0x7f0800ef;
    public static final int ic_mr_button_connecting_08_light = 0x7f0800f0;
    public static final int ic_mr_button_connecting_09_dark = 0x7f0800f1;
    public static final int ic_mr_button_connecting_09_light = 0x7f0800f2;
    public static final int ic_mr_button_connecting_10_dark = 0x7f0800f3;
    public static final int ic_mr_button_connecting_10_light = 0x7f0800f4;
    public static final int ic_mr_button_connecting_11_dark = 0x7f0800f5;
    public static final int ic_mr_button_connecting_11_light = 0x7f0800f6;
    public static final int ic_mr_button_connecting_12_dark = 0x7f0800f7;
    public static final int ic_mr_button_connecting_12_light = 0x7f0800f8;
    public static final int ic_mr_button_connecting_13_dark = 0x7f0800f9;
    public static final int ic_mr_button_connecting_13_light = 0x7f0800fa;
    public static final int ic_mr_button_connecting_14_dark = 0x7f0800fb;
    public static final int ic_mr_button_connecting_14_light = 0x7f0800fc;
    public static final int ic_mr_button_connecting_15_dark = 0x7f0800fd;
    public static final int ic_mr_button_connecting_15_light = 0x7f0800fe;
    public static final int ic_mr_button_connecting_16_dark = 0x7f0800ff;
    public static final int ic_mr_button_connecting_16_light = 0x7f080100;
    public static final int ic_mr_button_connecting_17_dark = 0x7f080101;
    public static final int ic_mr_button_connecting_17_light = 0x7f080102;
    public static final int ic_mr_button_connecting_18_dark = 0x7f080103;
    public static final int ic_mr_button_connecting_18_light = 0x7f080104;
    public static final int ic_mr_button_connecting_19_dark = 0x7f080105;
    public static final int ic_mr_button_connecting_19_light = 0x7f080106;
    public static final int ic_mr_button_connecting_20_dark = 0x7f080107;
    public static final int ic_mr_button_connecting_20_light = 0x7f080108;
    public static final int ic_mr_button_connecting_21_dark = 0x7f080109;
    public static final int ic_mr_button_connecting_21_light = 0x7f08010a;
    public static final int ic_mr_button_connecting_22_dark = 0x7f08010b;
    public static final int ic_mr_button_connecting_22_light = 0x7f08010c;
    public static final int ic_mr_button_connecting_23_dark = 0x7f08010d;
    public static final int ic_mr_button_connecting_23_light = 0x7f08010e;
    public static final int ic_mr_button_connecting_24_dark = 0x7f08010f;
    public static final int ic_mr_button_connecting_24_light = 0x7f080110;
    public static final int ic_mr_button_connecting_25_dark = 0x7f080111;
    public static final int ic_mr_button_connecting_25_light = 0x7f080112;
    public static final int ic_mr_button_connecting_26_dark = 0x7f080113;
    public static final int ic_mr_button_connecting_26_light = 0x7f080114;
    public static final int ic_mr_button_connecting_27_dark = 0x7f080115;
    public static final int ic_mr_button_connecting_27_light = 0x7f080116;
    public static final int ic_mr_button_connecting_28_dark = 0x7f080117;
    public static final int ic_mr_button_connecting_28_light = 0x7f080118;
    public static final int ic_mr_button_connecting_29_dark = 0x7f080119;
    public static final int ic_mr_button_connecting_29_light = 0x7f08011a;
    public static final int ic_mr_button_connecting_30_dark = 0x7f08011b;
    public static final int ic_mr_button_connecting_30_light = 0x7f08011c;
    /**
     * After the numbered series, names return to plain alphabetical steps. disabled sorts before
     * disconnected because the code points in "disa" are lower than those in "disc", so
     * disabled_dark is 0x7f08011d and the disconnected pair follows at 0x11f and 0x120.
     */
    public static final int ic_mr_button_disabled_dark = 0x7f08011d;
    public static final int ic_mr_button_disabled_light = 0x7f08011e;
    public static final int ic_mr_button_disconnected_dark = 0x7f08011f;
    public static final int ic_mr_button_disconnected_light = 0x7f080120;
    public static final int ic_mr_button_grey = 0x7f080121;
    public static final int ic_mtrl_checked_circle = 0x7f080122;
    public static final int ic_mtrl_chip_checked_black = 0x7f080123;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080124;
    public static final int ic_mtrl_chip_close_circle = 0x7f080125;
    public static final int ic_settings_white_48dp = 0x7f080126;
    public static final int ic_share_white_48dp = 0x7f080127;
    public static final int ic_unchecked_checkbox = 0x7f080128;
    public static final int ic_vol_mute = 0x7f080129;
    public static final int ic_vol_type_speaker_dark = 0x7f08012a;
    public static final int ic_vol_type_speaker_group_dark = 0x7f08012b;
    public static final int ic_vol_type_speaker_group_light = 0x7f08012c;
    public static final int ic_vol_type_speaker_light = 0x7f08012d;
    public static final int ic_vol_type_tv_dark = 0x7f08012e;
    public static final int ic_vol_type_tv_light = 0x7f08012f;
    public static final int ic_vol_unmute = 0x7f080130;
    /**
     * icon comes after every ic_ name because the underscore (0x5F) sorts below 'o' (0x6F). It
     * therefore takes 0x7f080131, one past ic_vol_unmute at 0x130, and not a place near the start
     * of the ic_ block.
     */
    public static final int icon = 0x7f080131;
    public static final int material_ic_calendar_black_24dp = 0x7f080132;
    public static final int material_ic_clear_black_24dp = 0x7f080133;
    public static final int material_ic_edit_black_24dp = 0x7f080134;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080135;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080136;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080137;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080138;
    /**
     * These mr_ names sort after material_ because the 'r' in "mr" is greater than the 'a' in
     * "ma". They sort before mtrl_ because 'r' is less than 't'. The block of mr_ names runs from
     * 0x7f080139 to 0x7f080154.
     */
    public static final int mr_button_connected_dark = 0x7f080139;
    public static final int mr_button_connected_light = 0x7f08013a;
    public static final int mr_button_connecting_dark = 0x7f08013b;
    public static final int mr_button_connecting_light = 0x7f08013c;
    public static final int mr_button_dark = 0x7f08013d;
    /**
     * A name that extends another name, such as the _static variant, sorts directly after the
     * shorter name. Here mr_button_dark is 0x7f08013d and mr_button_dark_static is 0x7f08013e.
     * mr_button_light comes only after that because "dark" sorts before "light".
     */
    public static final int mr_button_dark_static = 0x7f08013e;
    public static final int mr_button_light = 0x7f08013f;
    public static final int mr_button_light_static = 0x7f080140;
    public static final int mr_cast_checkbox = 0x7f080141;
    public static final int mr_cast_group_seekbar_track = 0x7f080142;
    public static final int mr_cast_mute_button = 0x7f080143;
    public static final int mr_cast_route_seekbar_track = 0x7f080144;
    public static final int mr_cast_stop = 0x7f080145;
    public static final int mr_cast_thumb = 0x7f080146;
    public static final int mr_dialog_close_dark = 0x7f080147;
    public static final int mr_dialog_close_light = 0x7f080148;
    public static final int mr_dialog_material_background_dark = 0x7f080149;
    public static final int mr_dialog_material_background_light = 0x7f08014a;
    public static final int mr_group_collapse = 0x7f08014b;
    public static final int mr_group_expand = 0x7f08014c;
    public static final int mr_media_pause_dark = 0x7f08014d;
    public static final int mr_media_pause_light = 0x7f08014e;
    public static final int mr_media_play_dark = 0x7f08014f;
    public static final int mr_media_play_light = 0x7f080150;
    public static final int mr_media_stop_dark = 0x7f080151;
    public static final int mr_media_stop_light = 0x7f080152;
    public static final int mr_vol_type_audiotrack_dark = 0x7f080153;
    public static final int mr_vol_type_audiotrack_light = 0x7f080154;
    public static final int mtrl_dialog_background = 0x7f080155;
    public static final int mtrl_dropdown_arrow = 0x7f080156;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080157;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080158;
    public static final int mtrl_ic_cancel = 0x7f080159;
    public static final int mtrl_ic_error = 0x7f08015a;
    public static final int mtrl_popupmenu_background = 0x7f08015b;
    public static final int mtrl_popupmenu_background_dark = 0x7f08015c;
    public static final int mtrl_tabs_default_indicator = 0x7f08015d;
    public static final int navigation_empty_icon = 0x7f08015e;
    /**
     * notification_ names come before notify_panel_notification_icon_bg because the sixth letter
     * 'i' sorts before 'y'. The notification_ block takes 0x7f08015f through 0x7f080169, and
     * notify_ takes 0x7f08016a.
     */
    public static final int notification_action_background = 0x7f08015f;
    public static final int notification_bg = 0x7f080160;
    public static final int notification_bg_low = 0x7f080161;
    public static final int notification_bg_low_normal = 0x7f080162;
    public static final int notification_bg_low_pressed = 0x7f080163;
    public static final int notification_bg_normal = 0x7f080164;
    public static final int notification_bg_normal_pressed = 0x7f080165;
    public static final int notification_icon_background = 0x7f080166;
    public static final int notification_template_icon_bg = 0x7f080167;
    public static final int notification_template_icon_low_bg = 0x7f080168;
    public static final int notification_tile_bg = 0x7f080169;
    public static final int notify_panel_notification_icon_bg = 0x7f08016a;
    /**
     * Sizes are part of the name, so the _36dp and _48dp forms of each icon are separate constants
     * with adjacent values. For example, the two off sizes here are 0x7f08016b and 0x7f08016c.
     * Picking a size means picking a different constant, because no value is derived from another.
     */
    public static final int portable_wifi_off_black_36dp = 0x7f08016b;
    public static final int portable_wifi_off_black_48dp = 0x7f08016c;
    public static final int portable_wifi_on_black_36dp = 0x7f08016d;
    public static final int portable_wifi_on_black_48dp = 0x7f08016e;
    public static final int test_custom_background = 0x7f08016f;
    public static final int tooltip_frame_dark = 0x7f080170;
    public static final int tooltip_frame_light = 0x7f080171;
    public static final int wifi_off_black_36dp = 0x7f080172;
    public static final int wifi_off_black_48dp = 0x7f080173;
    public static final int wifi_on_black_36dp = 0x7f080174;
    public static final int wifi_on_black_48dp = 0x7f080175;
    public static final int wifi_timer_128 = 0x7f080176;
    /**
     * This is the highest value in the table, 0x7f080177. Every slot between the first and last
     * constant is taken, so a new name placed in sorted order has no free value between its
     * neighbours. It can only keep the one-step rule if every later value moves up, and moving
     * them changes constants that other classes have already compiled in.
     */
    public static final int wifi_tower_96 = 0x7f080177;

    /**
     * The private no-argument constructor stops code outside this class from calling new on it.
     * With the class marked final and holding no instance fields, no instance is ever needed to
     * read the constants above.
     */
    private R$drawable() {
    }
}
