package com.dorvimex.editvideo;

/**
 * Holds the numeric ids of drawable resources. Each value packs three fields as 0xPPTTEEEE: a
 * package byte, a type byte and a 16-bit entry index. Every constant here has package 0x7f and
 * type 0x08, so two values differ only in their low 16 bits. The class is final and every field is
 * static, so it is used only through its constants, never as an object.
 */
public final class R$drawable {
  /**
   * Worked example: 0x7f080006 splits into package 0x7f, type 0x08 and entry 0x0006, which is
   * entry index 6. This is the smallest entry index in the class. Each following constant is
   * exactly one higher, up to 0x0176 at the end.
   */
  public static final int _xpopup_shadow=0x7f080006;

  /**
   * These fields are compile-time constants, so javac copies the literal into every class that
   * reads them instead of loading this field at run time. A class compiled against an older copy
   * of this file keeps its old numbers. A value changed here takes effect only in code recompiled
   * along with it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;

  /**
   * Field names follow Java identifier rules, so resource names here use underscores and never
   * start with a digit.
   */
  public static final int abc_action_bar_item_background_material=0x7f080008;

  public static final int abc_btn_borderless_material=0x7f080009;

  public static final int abc_btn_check_material=0x7f08000a;

  public static final int abc_btn_check_material_anim=0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;

  public static final int abc_btn_colored_material=0x7f08000e;

  public static final int abc_btn_default_mtrl_shape=0x7f08000f;

  public static final int abc_btn_radio_material=0x7f080010;

  public static final int abc_btn_radio_material_anim=0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;

  public static final int abc_cab_background_internal_bg=0x7f080016;

  public static final int abc_cab_background_top_material=0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;

  public static final int abc_control_background_material=0x7f080019;

  public static final int abc_dialog_material_background=0x7f08001a;

  public static final int abc_edit_text_material=0x7f08001b;

  public static final int abc_ic_ab_back_material=0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;

  public static final int abc_ic_clear_material=0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;

  public static final int abc_ic_go_search_api_material=0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;

  public static final int abc_ic_menu_overflow_material=0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;

  public static final int abc_ic_search_api_material=0x7f080027;

  public static final int abc_ic_voice_search_api_material=0x7f080028;

  public static final int abc_item_background_holo_dark=0x7f080029;

  public static final int abc_item_background_holo_light=0x7f08002a;

  public static final int abc_list_divider_material=0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha=0x7f08002c;

  public static final int abc_list_focused_holo=0x7f08002d;

  public static final int abc_list_longpressed_holo=0x7f08002e;

  public static final int abc_list_pressed_holo_dark=0x7f08002f;

  public static final int abc_list_pressed_holo_light=0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080033;

  public static final int abc_list_selector_disabled_holo_light=0x7f080034;

  public static final int abc_list_selector_holo_dark=0x7f080035;

  public static final int abc_list_selector_holo_light=0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080037;

  public static final int abc_popup_background_mtrl_mult=0x7f080038;

  public static final int abc_ratingbar_indicator_material=0x7f080039;

  public static final int abc_ratingbar_material=0x7f08003a;

  public static final int abc_ratingbar_small_material=0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080040;

  public static final int abc_seekbar_thumb_material=0x7f080041;

  public static final int abc_seekbar_tick_mark_material=0x7f080042;

  public static final int abc_seekbar_track_material=0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha=0x7f080044;

  public static final int abc_spinner_textfield_background_material=0x7f080045;

  public static final int abc_star_black_48dp=0x7f080046;

  public static final int abc_star_half_black_48dp=0x7f080047;

  public static final int abc_switch_thumb_material=0x7f080048;

  public static final int abc_switch_track_mtrl_alpha=0x7f080049;

  public static final int abc_tab_indicator_material=0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004b;

  public static final int abc_text_cursor_material=0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl=0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl=0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl=0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080053;

  public static final int abc_textfield_search_material=0x7f080054;

  public static final int abc_vector_test=0x7f080055;

  public static final int anim_loading=0x7f080056;

  public static final int avd_hide_password=0x7f080057;

  public static final int avd_show_password=0x7f080058;

  public static final int bg_dialog_album_items_background_easy_photos=0x7f080059;

  public static final int bg_dialog_loading_easy_photos=0x7f08005a;

  public static final int bg_menu_done_easy_photos=0x7f08005b;

  public static final int bg_second_level_menu_easy_photos=0x7f08005c;

  public static final int bg_seek_bar_alpha_easy_photos=0x7f08005d;

  public static final int bg_select_false_easy_photos=0x7f08005e;

  public static final int bg_select_false_unable_easy_photos=0x7f08005f;

  public static final int bg_select_true_easy_photos=0x7f080060;

  public static final int bg_selected_frame_easy_photos=0x7f080061;

  public static final int bg_selected_frame_puzzle_easy_photos=0x7f080062;

  public static final int bg_text_sticker_editor_easy_photos=0x7f080063;

  /**
   * Ids follow the names in sorted order, not the order in which resources were added. The
   * btn_checkbox_* entries come after bg_* because "bt" sorts after "bg". Adding or removing a
   * drawable renumbers every later entry. An id kept outside the running app, such as in
   * preferences or a database, can name a different drawable after a rebuild. A stored resource
   * name, resolved again when needed, does not have this problem.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f080064;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080065;

  public static final int btn_checkbox_unchecked_mtrl=0x7f080066;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080067;

  public static final int btn_radio_off_mtrl=0x7f080068;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080069;

  public static final int btn_radio_on_mtrl=0x7f08006a;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f08006b;

  public static final int camera_select_selected=0x7f08006c;

  public static final int design_fab_background=0x7f08006d;

  public static final int design_ic_visibility=0x7f08006e;

  public static final int design_ic_visibility_off=0x7f08006f;

  public static final int design_password_eye=0x7f080070;

  public static final int design_snackbar_background=0x7f080071;

  public static final int dkplayer_battery_level=0x7f080072;

  public static final int dkplayer_ic_action_arrow_back=0x7f080073;

  public static final int dkplayer_ic_action_autorenew=0x7f080074;

  public static final int dkplayer_ic_action_battery=0x7f080075;

  /**
   * The battery levels 10 to 90 sit on nine consecutive ids, 0x7f080076 to 0x7f08007e, because
   * their names sort in that order. Computing one as battery_10 + (level/10 - 1) works only while
   * no other name sorts between them. For level 90 that gives 0x76 + 8 = 0x7e. Using each level's
   * own constant avoids depending on this layout.
   */
  public static final int dkplayer_ic_action_battery_10=0x7f080076;

  public static final int dkplayer_ic_action_battery_20=0x7f080077;

  public static final int dkplayer_ic_action_battery_30=0x7f080078;

  public static final int dkplayer_ic_action_battery_40=0x7f080079;

  public static final int dkplayer_ic_action_battery_50=0x7f08007a;

  public static final int dkplayer_ic_action_battery_60=0x7f08007b;

  public static final int dkplayer_ic_action_battery_70=0x7f08007c;

  public static final int dkplayer_ic_action_battery_80=0x7f08007d;

  public static final int dkplayer_ic_action_battery_90=0x7f08007e;

  public static final int dkplayer_ic_action_brightness=0x7f08007f;

  public static final int dkplayer_ic_action_close=0x7f080080;

  public static final int dkplayer_ic_action_fast_forward=0x7f080081;

  public static final int dkplayer_ic_action_fast_rewind=0x7f080082;

  public static final int dkplayer_ic_action_fullscreen=0x7f080083;

  public static final int dkplayer_ic_action_fullscreen_exit=0x7f080084;

  public static final int dkplayer_ic_action_lock_close=0x7f080085;

  public static final int dkplayer_ic_action_lock_open=0x7f080086;

  public static final int dkplayer_ic_action_pause=0x7f080087;

  public static final int dkplayer_ic_action_play_arrow=0x7f080088;

  public static final int dkplayer_ic_action_replay=0x7f080089;

  public static final int dkplayer_ic_action_volume_off=0x7f08008a;

  public static final int dkplayer_ic_action_volume_up=0x7f08008b;

  public static final int dkplayer_layer_progress_bar=0x7f08008c;

  public static final int dkplayer_progress_loading=0x7f08008d;

  public static final int dkplayer_seekbar_thumb=0x7f08008e;

  public static final int dkplayer_seekbar_thumb_normal=0x7f08008f;

  public static final int dkplayer_seekbar_thumb_pressed=0x7f080090;

  public static final int dkplayer_selector_full_screen_button=0x7f080091;

  public static final int dkplayer_selector_lock_button=0x7f080092;

  public static final int dkplayer_selector_play_button=0x7f080093;

  public static final int dkplayer_shape_back_bg=0x7f080094;

  public static final int dkplayer_shape_play_bg=0x7f080095;

  public static final int dkplayer_shape_standard_controller_top_bg=0x7f080096;

  public static final int dkplayer_shape_stardard_controller_bottom_bg=0x7f080097;

  public static final int dkplayer_shape_status_view_btn=0x7f080098;

  public static final int double_seek_bar_click_icon=0x7f080099;

  public static final int double_seek_bar_icon=0x7f08009a;

  public static final int drag_seek_progress_captcha=0x7f08009b;

  public static final int gray_circle=0x7f08009c;

  public static final int guide_dot=0x7f08009d;

  public static final int ic_album_item_choose_easy_photos=0x7f08009e;

  public static final int ic_album_items_name_easy_photos=0x7f08009f;

  public static final int ic_arrow_back_easy_photos=0x7f0800a0;

  public static final int ic_arrow_down_easy_photos=0x7f0800a1;

  public static final int ic_arrow_up_easy_photos=0x7f0800a2;

  public static final int ic_black_easy_photos=0x7f0800a3;

  public static final int ic_blue_easy_photos=0x7f0800a4;

  public static final int ic_camera_easy_photos=0x7f0800a5;

  public static final int ic_clear_easy_photos=0x7f0800a6;

  public static final int ic_clock_black_24dp=0x7f0800a7;

  public static final int ic_cyan_easy_photos=0x7f0800a8;

  public static final int ic_delete_easyy_photos=0x7f0800a9;

  public static final int ic_edit_easy_photos=0x7f0800aa;

  public static final int ic_gray_easy_photos=0x7f0800ab;

  public static final int ic_green_easy_photos=0x7f0800ac;

  public static final int ic_ico_dtjh=0x7f0800ad;

  public static final int ic_keyboard_black_24dp=0x7f0800ae;

  public static final int ic_mtrl_checked_circle=0x7f0800af;

  public static final int ic_mtrl_chip_checked_black=0x7f0800b0;

  public static final int ic_mtrl_chip_checked_circle=0x7f0800b1;

  public static final int ic_mtrl_chip_close_circle=0x7f0800b2;

  public static final int ic_notifications_easy_photos=0x7f0800b3;

  public static final int ic_orange_easy_photos=0x7f0800b4;

  public static final int ic_play_easy_photos=0x7f0800b5;

  public static final int ic_purple_easy_photos=0x7f0800b6;

  public static final int ic_puzzle_corner_easy_photos=0x7f0800b7;

  public static final int ic_puzzle_flip_easy_photos=0x7f0800b8;

  public static final int ic_puzzle_mirror_easy_photos=0x7f0800b9;

  public static final int ic_puzzle_padding_easy_photos=0x7f0800ba;

  public static final int ic_puzzle_replace_easy_photos=0x7f0800bb;

  public static final int ic_puzzle_rotate_easy_photos=0x7f0800bc;

  public static final int ic_red_easy_photos=0x7f0800bd;

  public static final int ic_selector_easy_photos=0x7f0800be;

  public static final int ic_selector_true_easy_photos=0x7f0800bf;

  public static final int ic_settings_easy_photos=0x7f0800c0;

  public static final int ic_white_easy_photos=0x7f0800c1;

  public static final int ic_yelow_easy_photos=0x7f0800c2;

  public static final int ico_bf_x=0x7f0800c3;

  public static final int ico_fk_yjtp=0x7f0800c4;

  public static final int ico_fx_pyq=0x7f0800c5;

  public static final int ico_fx_sc=0x7f0800c6;

  public static final int ico_fx_wx=0x7f0800c7;

  public static final int ico_lbgd=0x7f0800c8;

  public static final int ico_lsss_qk=0x7f0800c9;

  public static final int ico_qjfs_wxz=0x7f0800ca;

  public static final int ico_top_fh=0x7f0800cb;

  public static final int ico_top_fh_w=0x7f0800cc;

  public static final int ico_top_gb=0x7f0800cd;

  public static final int icon_check_normal=0x7f0800ce;

  public static final int icon_check_select=0x7f0800cf;

  public static final int icon_copy=0x7f0800d0;

  public static final int icon_edit_addbgm=0x7f0800d1;

  public static final int icon_edit_addmark=0x7f0800d2;

  public static final int icon_edit_changespeed=0x7f0800d3;

  public static final int icon_edit_clearmark=0x7f0800d4;

  public static final int icon_edit_clip=0x7f0800d5;

  public static final int icon_edit_compress=0x7f0800d6;

  public static final int icon_edit_concat=0x7f0800d7;

  public static final int icon_edit_cut=0x7f0800d8;

  public static final int icon_edit_framerate=0x7f0800d9;

  public static final int icon_edit_getaudio=0x7f0800da;

  public static final int icon_edit_getgif=0x7f0800db;

  public static final int icon_edit_getimg=0x7f0800dc;

  public static final int icon_edit_gray=0x7f0800dd;

  public static final int icon_edit_imgtovideo=0x7f0800de;

  public static final int icon_edit_mute=0x7f0800df;

  public static final int icon_edit_reverse=0x7f0800e0;

  public static final int icon_edit_rotate=0x7f0800e1;

  public static final int icon_edit_scale=0x7f0800e2;

  public static final int icon_home_edit=0x7f0800e3;

  public static final int icon_mine_cooperate=0x7f0800e4;

  public static final int icon_mine_feedback=0x7f0800e5;

  public static final int icon_mine_privacy=0x7f0800e6;

  public static final int icon_mine_qa=0x7f0800e7;

  public static final int icon_mine_settings=0x7f0800e8;

  public static final int img_recordanim_bar=0x7f0800e9;

  public static final int img_recordanim_bg=0x7f0800ea;

  public static final int img_recordanim_center=0x7f0800eb;

  public static final int img_recordanim_turn=0x7f0800ec;

  public static final int img_update=0x7f0800ed;

  public static final int img_zwssnr=0x7f0800ee;

  public static final int layer_store_tab_indicator=0x7f0800ef;

  /**
   * The frames loading01 to loading27 hold 27 consecutive ids, 0x7f0800f0 to 0x7f08010a, since
   * 0xf0 plus 26 is 0x10a. Zero-padding keeps string order equal to numeric order. A frame named
   * loading1 would sort between loading09 and loading10 and split the run, so any index arithmetic
   * across the frames would land on the wrong image.
   */
  public static final int loading01=0x7f0800f0;

  public static final int loading02=0x7f0800f1;

  public static final int loading03=0x7f0800f2;

  public static final int loading04=0x7f0800f3;

  public static final int loading05=0x7f0800f4;

  public static final int loading06=0x7f0800f5;

  public static final int loading07=0x7f0800f6;

  public static final int loading08=0x7f0800f7;

  public static final int loading09=0x7f0800f8;

  public static final int loading10=0x7f0800f9;

  public static final int loading11=0x7f0800fa;

  public static final int loading12=0x7f0800fb;

  public static final int loading13=0x7f0800fc;

  public static final int loading14=0x7f0800fd;

  public static final int loading15=0x7f0800fe;

  public static final int loading16=0x7f0800ff;

  public static final int loading17=0x7f080100;

  public static final int loading18=0x7f080101;

  public static final int loading19=0x7f080102;

  public static final int loading20=0x7f080103;

  public static final int loading21=0x7f080104;

  public static final int loading22=0x7f080105;

  public static final int loading23=0x7f080106;

  public static final int loading24=0x7f080107;

  public static final int loading25=0x7f080108;

  public static final int loading26=0x7f080109;

  public static final int loading27=0x7f08010a;

  /**
   * loading_common sorts after loading27 because '_' (0x5f) is greater than every digit, so it
   * does not interrupt the frame run above.
   */
  public static final int loading_common=0x7f08010b;

  public static final int main_edit_normal=0x7f08010c;

  public static final int main_edit_select=0x7f08010d;

  public static final int main_mine_normal=0x7f08010e;

  public static final int main_mine_select=0x7f08010f;

  public static final int main_product_normal=0x7f080110;

  public static final int main_product_select=0x7f080111;

  public static final int material_cursor_drawable=0x7f080112;

  public static final int material_ic_calendar_black_24dp=0x7f080113;

  public static final int material_ic_clear_black_24dp=0x7f080114;

  public static final int material_ic_edit_black_24dp=0x7f080115;

  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080116;

  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f080117;

  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f080118;

  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f080119;

  public static final int material_ic_menu_arrow_down_black_24dp=0x7f08011a;

  public static final int material_ic_menu_arrow_up_black_24dp=0x7f08011b;

  public static final int material_item_background=0x7f08011c;

  public static final int md_btn_selected=0x7f08011d;

  public static final int md_btn_selected_dark=0x7f08011e;

  public static final int md_btn_selector=0x7f08011f;

  public static final int md_btn_selector_dark=0x7f080120;

  public static final int md_btn_selector_ripple=0x7f080121;

  public static final int md_btn_selector_ripple_dark=0x7f080122;

  public static final int md_btn_shape=0x7f080123;

  public static final int md_item_selected=0x7f080124;

  public static final int md_item_selected_dark=0x7f080125;

  public static final int md_nav_back=0x7f080126;

  public static final int md_selector=0x7f080127;

  public static final int md_selector_dark=0x7f080128;

  public static final int md_transparent=0x7f080129;

  public static final int mtrl_dialog_background=0x7f08012a;

  public static final int mtrl_dropdown_arrow=0x7f08012b;

  public static final int mtrl_ic_arrow_drop_down=0x7f08012c;

  public static final int mtrl_ic_arrow_drop_up=0x7f08012d;

  public static final int mtrl_ic_cancel=0x7f08012e;

  public static final int mtrl_ic_error=0x7f08012f;

  public static final int mtrl_navigation_bar_item_background=0x7f080130;

  public static final int mtrl_popupmenu_background=0x7f080131;

  public static final int mtrl_popupmenu_background_dark=0x7f080132;

  public static final int mtrl_tabs_default_indicator=0x7f080133;

  public static final int navigation_empty_icon=0x7f080134;

  public static final int notification_action_background=0x7f080135;

  public static final int notification_bg=0x7f080136;

  public static final int notification_bg_low=0x7f080137;

  public static final int notification_bg_low_normal=0x7f080138;

  public static final int notification_bg_low_pressed=0x7f080139;

  public static final int notification_bg_normal=0x7f08013a;

  public static final int notification_bg_normal_pressed=0x7f08013b;

  public static final int notification_icon_background=0x7f08013c;

  public static final int notification_template_icon_bg=0x7f08013d;

  public static final int notification_template_icon_low_bg=0x7f08013e;

  public static final int notification_tile_bg=0x7f08013f;

  public static final int notify_panel_notification_icon_bg=0x7f080140;

  public static final int progress_bar_easy_photos=0x7f080141;

  public static final int radiobutton=0x7f080142;

  /**
   * refresh01 to refresh24 form one run of 24 ids, 0x7f080143 to 0x7f08015a, since 0x143 plus 23
   * is 0x15a. A frame added as refresh25 would take 0x15b. It would also push round and every
   * later drawable up by one.
   */
  public static final int refresh01=0x7f080143;

  public static final int refresh02=0x7f080144;

  public static final int refresh03=0x7f080145;

  public static final int refresh04=0x7f080146;

  public static final int refresh05=0x7f080147;

  public static final int refresh06=0x7f080148;

  public static final int refresh07=0x7f080149;

  public static final int refresh08=0x7f08014a;

  public static final int refresh09=0x7f08014b;

  public static final int refresh10=0x7f08014c;

  public static final int refresh11=0x7f08014d;

  public static final int refresh12=0x7f08014e;

  public static final int refresh13=0x7f08014f;

  public static final int refresh14=0x7f080150;

  public static final int refresh15=0x7f080151;

  public static final int refresh16=0x7f080152;

  public static final int refresh17=0x7f080153;

  public static final int refresh18=0x7f080154;

  public static final int refresh19=0x7f080155;

  public static final int refresh20=0x7f080156;

  public static final int refresh21=0x7f080157;

  public static final int refresh22=0x7f080158;

  public static final int refresh23=0x7f080159;

  public static final int refresh24=0x7f08015a;

  public static final int round=0x7f08015b;

  public static final int seekbar_progressbar=0x7f08015c;

  public static final int seekbar_thumb=0x7f08015d;

  public static final int seekbar_thumb_normal=0x7f08015e;

  public static final int seekbar_thumb_pressed=0x7f08015f;

  public static final int shape_ccc_rad2=0x7f080160;

  public static final int shape_eldervideo_play=0x7f080161;

  public static final int shape_f3_toprad8=0x7f080162;

  public static final int shape_frame_white50_rad10=0x7f080163;

  public static final int shape_gray_rad4=0x7f080164;

  public static final int shape_map_cluster_bg=0x7f080165;

  public static final int shape_mine_msg=0x7f080166;

  public static final int shape_point_normal=0x7f080167;

  public static final int shape_point_select=0x7f080168;

  public static final int shape_start=0x7f080169;

  public static final int shape_white20_rad4=0x7f08016a;

  public static final int shape_white_rad6=0x7f08016b;

  public static final int shape_white_toprad8=0x7f08016c;

  public static final int smartrefresh_loading_common=0x7f08016d;

  public static final int splash=0x7f08016e;

  public static final int tab_indicator_default=0x7f08016f;

  public static final int test_custom_background=0x7f080170;

  public static final int thumb_seek_bar_alpha_easy_photos=0x7f080171;

  public static final int toolbar_more=0x7f080172;

  public static final int tooltip_frame_dark=0x7f080173;

  public static final int tooltip_frame_light=0x7f080174;

  public static final int wd_tx_wz=0x7f080175;

  /**
   * This is the last entry, index 0x0176, which is 374. Indexes 6 through 374 with no gaps give
   * 369 drawables in this class.
   */
  public static final int webview_progress_green=0x7f080176;

  /**
   * With this as the only constructor and it being private, no code outside the class can create
   * an instance.
   */
  private R$drawable() {
  }
}
