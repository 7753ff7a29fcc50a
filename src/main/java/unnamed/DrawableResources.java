/*
 * Holds a flat table of named int constants and nothing else: every member is a public static
 * final field with a literal value, and there are no methods, no changing state and no order of
 * calls. Other code reads a value by naming the field, and the Java compiler copies the literal
 * into the reading class instead of loading it from here at run time. The values rise strictly
 * from top to bottom as the names run in character-code order, so every value is distinct, but
 * neighbouring values do not always differ by one.
 */
package unnamed;

/**
 * Declared abstract with no constructor written, so new DrawableResources() does not compile,
 * although a subclass could still be declared. No instance is needed because every member is
 * static, so callers use the class only as a namespace. For example, each use of
 * DrawableResources.abc_vector_test is replaced by 2131230840 when the caller is compiled.
 */
public abstract class DrawableResources {
   /**
    * The lowest value in the table is here. From this line through abc_vector_test the values step
    * by exactly one per line, so these 79 abc_ fields fill 2131230762 to 2131230840 with no unused
    * number between them: 2131230840 - 2131230762 + 1 = 79.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230762;
   /**
    * Each field is a constant variable (static, final, primitive, literal initializer), so its
    * value is inlined into every class that reads it. Editing a literal here changes only code
    * compiled after the edit. A class compiled earlier keeps the old number, so every user must be
    * rebuilt together with this file.
    */
   public static final int abc_action_bar_item_background_material = 2131230763;
   /**
    * Because these are compile-time constants, they can serve as case labels in a switch. That
    * only works while every value stays distinct: if an edit gave two fields the same number, a
    * switch naming both would no longer compile with a duplicate-label error.
    */
   public static final int abc_btn_borderless_material = 2131230764;
   public static final int abc_btn_check_material = 2131230765;
   /**
    * Names sort by character code, so a name that is a prefix of another comes first.
    * abc_btn_check_material gets 2131230765 and abc_btn_check_material_anim the next value,
    * 2131230766. A new field placed out of this order would break the rule that values rise with
    * the names.
    */
   public static final int abc_btn_check_material_anim = 2131230766;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230767;
   /**
    * Numeric suffixes such as _000 and _015 are only part of the identifiers and have no
    * arithmetic link to the values. The two fields differ by one (2131230767 then 2131230768), not
    * by fifteen, so no value should be computed from a suffix.
    */
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230768;
   public static final int abc_btn_colored_material = 2131230769;
   public static final int abc_btn_default_mtrl_shape = 2131230770;
   public static final int abc_btn_radio_material = 2131230771;
   public static final int abc_btn_radio_material_anim = 2131230772;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230773;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230774;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230775;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230776;
   public static final int abc_cab_background_internal_bg = 2131230777;
   public static final int abc_cab_background_top_material = 2131230778;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230779;
   public static final int abc_control_background_material = 2131230780;
   public static final int abc_dialog_material_background = 2131230781;
   public static final int abc_edit_text_material = 2131230782;
   public static final int abc_ic_ab_back_material = 2131230783;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230784;
   public static final int abc_ic_clear_material = 2131230785;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230786;
   public static final int abc_ic_go_search_api_material = 2131230787;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230788;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230789;
   public static final int abc_ic_menu_overflow_material = 2131230790;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230791;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230792;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230793;
   public static final int abc_ic_search_api_material = 2131230794;
   public static final int abc_ic_voice_search_api_material = 2131230795;
   public static final int abc_item_background_holo_dark = 2131230796;
   public static final int abc_item_background_holo_light = 2131230797;
   public static final int abc_list_divider_material = 2131230798;
   public static final int abc_list_divider_mtrl_alpha = 2131230799;
   public static final int abc_list_focused_holo = 2131230800;
   public static final int abc_list_longpressed_holo = 2131230801;
   public static final int abc_list_pressed_holo_dark = 2131230802;
   public static final int abc_list_pressed_holo_light = 2131230803;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230804;
   public static final int abc_list_selector_background_transition_holo_light = 2131230805;
   public static final int abc_list_selector_disabled_holo_dark = 2131230806;
   public static final int abc_list_selector_disabled_holo_light = 2131230807;
   public static final int abc_list_selector_holo_dark = 2131230808;
   public static final int abc_list_selector_holo_light = 2131230809;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230810;
   public static final int abc_popup_background_mtrl_mult = 2131230811;
   public static final int abc_ratingbar_indicator_material = 2131230812;
   public static final int abc_ratingbar_material = 2131230813;
   public static final int abc_ratingbar_small_material = 2131230814;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230815;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230818;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230819;
   public static final int abc_seekbar_thumb_material = 2131230820;
   public static final int abc_seekbar_tick_mark_material = 2131230821;
   public static final int abc_seekbar_track_material = 2131230822;
   public static final int abc_spinner_mtrl_am_alpha = 2131230823;
   public static final int abc_spinner_textfield_background_material = 2131230824;
   public static final int abc_star_black_48dp = 2131230825;
   public static final int abc_star_half_black_48dp = 2131230826;
   public static final int abc_switch_thumb_material = 2131230827;
   public static final int abc_switch_track_mtrl_alpha = 2131230828;
   public static final int abc_tab_indicator_material = 2131230829;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230830;
   public static final int abc_text_cursor_material = 2131230831;
   public static final int abc_text_select_handle_left_mtrl = 2131230832;
   public static final int abc_text_select_handle_middle_mtrl = 2131230833;
   public static final int abc_text_select_handle_right_mtrl = 2131230834;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230835;
   public static final int abc_textfield_default_mtrl_alpha = 2131230836;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230837;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230838;
   public static final int abc_textfield_search_material = 2131230839;
   /**
    * This is the last field of the unbroken run that starts at the top. The next value skips a
    * number, so code that finds a field by adding an offset to abc_ab_share_pack_mtrl_alpha is
    * valid only up to this line.
    */
   public static final int abc_vector_test = 2131230840;
   /**
    * This is the first gap: the value jumps from 2131230840 to 2131230842. No field in this table
    * uses 2131230841, so consecutive lines cannot be assumed to hold consecutive numbers.
    */
   public static final int admob_close_button_black_circle_white_cross = 2131230842;
   public static final int admob_close_button_white_circle_black_cross = 2131230843;
   public static final int admob_close_button_white_cross = 2131230844;
   /**
    * Here 2131230856 - 2131230844 = 12, so eleven numbers between the previous field and this one
    * belong to no field here. Any range check across this boundary must allow for the hole.
    */
   public static final int avd_hide_password = 2131230856;
   public static final int avd_show_password = 2131230857;
   /**
    * This is one of the wider jumps: 2131230927 - 2131230857 = 70, leaving 69 unused numbers. The
    * btn_ entries then run mostly by one, except for a single skip before btn_radio_off_mtrl.
    */
   public static final int btn_checkbox_checked_mtrl = 2131230927;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230928;
   public static final int btn_checkbox_unchecked_mtrl = 2131230929;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230930;
   /**
    * The step from 2131230930 to 2131230932 skips one number, even though these btn_ names sit
    * next to each other alphabetically.
    */
   public static final int btn_radio_off_mtrl = 2131230932;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131230933;
   public static final int btn_radio_on_mtrl = 2131230934;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131230935;
   /**
    * Here the value climbs from 2131230935 to 2131230953, a step of 18. The nineteen common_
    * entries that follow are then contiguous up to 2131230971.
    */
   public static final int common_full_open_on_phone = 2131230953;
   public static final int common_google_signin_btn_icon_dark = 2131230954;
   public static final int common_google_signin_btn_icon_dark_focused = 2131230955;
   public static final int common_google_signin_btn_icon_dark_normal = 2131230956;
   public static final int common_google_signin_btn_icon_dark_normal_background = 2131230957;
   public static final int common_google_signin_btn_icon_disabled = 2131230958;
   public static final int common_google_signin_btn_icon_light = 2131230959;
   public static final int common_google_signin_btn_icon_light_focused = 2131230960;
   public static final int common_google_signin_btn_icon_light_normal = 2131230961;
   public static final int common_google_signin_btn_icon_light_normal_background = 2131230962;
   public static final int common_google_signin_btn_text_dark = 2131230963;
   public static final int common_google_signin_btn_text_dark_focused = 2131230964;
   public static final int common_google_signin_btn_text_dark_normal = 2131230965;
   public static final int common_google_signin_btn_text_dark_normal_background = 2131230966;
   public static final int common_google_signin_btn_text_disabled = 2131230967;
   public static final int common_google_signin_btn_text_light = 2131230968;
   public static final int common_google_signin_btn_text_light_focused = 2131230969;
   public static final int common_google_signin_btn_text_light_normal = 2131230970;
   public static final int common_google_signin_btn_text_light_normal_background = 2131230971;
   public static final int design_fab_background = 2131230974;
   public static final int design_ic_visibility = 2131230975;
   public static final int design_ic_visibility_off = 2131230976;
   public static final int design_password_eye = 2131230977;
   public static final int design_snackbar_background = 2131230978;
   /**
    * This jump is 2131231110 - 2131230978 = 132, one of the largest in the table. The values of
    * later fields therefore give no hint of how many fields come before them.
    */
   public static final int googleg_disabled_color_18 = 2131231110;
   public static final int googleg_standard_color_18 = 2131231111;
   public static final int ic_arrow_back_black_24 = 2131231121;
   public static final int ic_call_answer = 2131231130;
   public static final int ic_call_answer_low = 2131231131;
   public static final int ic_call_answer_video = 2131231132;
   public static final int ic_call_answer_video_low = 2131231133;
   public static final int ic_call_decline = 2131231134;
   public static final int ic_call_decline_low = 2131231135;
   public static final int ic_clear_black_24 = 2131231144;
   public static final int ic_clock_black_24dp = 2131231146;
   /**
    * This is another wide step, 2131231273 - 2131231146 = 127. Lookups that binary-search the
    * values still work because the order stays strictly rising, but interpolation from position to
    * value does not.
    */
   public static final int ic_keyboard_black_24dp = 2131231273;
   public static final int ic_m3_chip_check = 2131231279;
   public static final int ic_m3_chip_checked_circle = 2131231280;
   public static final int ic_m3_chip_close = 2131231281;
   public static final int ic_mtrl_checked_circle = 2131231283;
   public static final int ic_mtrl_chip_checked_black = 2131231284;
   public static final int ic_mtrl_chip_checked_circle = 2131231285;
   public static final int ic_mtrl_chip_close_circle = 2131231286;
   public static final int ic_search_black_24 = 2131231331;
   /**
    * Here the step is 2131231428 - 2131231331 = 97. The m3_ names that follow sort after
    * indeterminate_ because 'm' comes after 'i'.
    */
   public static final int indeterminate_static = 2131231428;
   /**
    * The m3_ names come before material_ and mtrl_ because the digit '3' (code 51) is lower than
    * any lowercase letter. That is why m3_bottom_sheet_drag_handle gets 2131231440 while
    * mtrl_bottomsheet_drag_handle gets 2131231460.
    */
   public static final int m3_avd_hide_password = 2131231438;
   public static final int m3_avd_show_password = 2131231439;
   public static final int m3_bottom_sheet_drag_handle = 2131231440;
   public static final int m3_password_eye = 2131231441;
   public static final int m3_popupmenu_background_overlay = 2131231442;
   public static final int m3_radiobutton_ripple = 2131231443;
   public static final int m3_selection_control_ripple = 2131231444;
   public static final int m3_tabs_background = 2131231445;
   public static final int m3_tabs_line_indicator = 2131231446;
   public static final int m3_tabs_rounded_line_indicator = 2131231447;
   public static final int m3_tabs_transparent_background = 2131231448;
   public static final int material_cursor_drawable = 2131231449;
   public static final int material_ic_calendar_black_24dp = 2131231450;
   public static final int material_ic_clear_black_24dp = 2131231451;
   public static final int material_ic_edit_black_24dp = 2131231452;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231453;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231454;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231455;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231456;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131231457;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131231458;
   /**
    * The mtrl_ run is contiguous: its 37 fields fill 2131231460 through 2131231496, since
    * 2131231496 - 2131231460 + 1 = 37. The field after it continues without a gap at 2131231497.
    */
   public static final int mtrl_bottomsheet_drag_handle = 2131231460;
   public static final int mtrl_checkbox_button = 2131231461;
   public static final int mtrl_checkbox_button_checked_unchecked = 2131231462;
   public static final int mtrl_checkbox_button_icon = 2131231463;
   public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231464;
   public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231465;
   public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231466;
   public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231467;
   public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231468;
   public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231469;
   public static final int mtrl_checkbox_button_unchecked_checked = 2131231470;
   public static final int mtrl_dialog_background = 2131231471;
   public static final int mtrl_dropdown_arrow = 2131231472;
   public static final int mtrl_ic_arrow_drop_down = 2131231473;
   public static final int mtrl_ic_arrow_drop_up = 2131231474;
   public static final int mtrl_ic_cancel = 2131231475;
   public static final int mtrl_ic_check_mark = 2131231476;
   public static final int mtrl_ic_checkbox_checked = 2131231477;
   public static final int mtrl_ic_checkbox_unchecked = 2131231478;
   public static final int mtrl_ic_error = 2131231479;
   public static final int mtrl_ic_indeterminate = 2131231480;
   public static final int mtrl_navigation_bar_item_background = 2131231481;
   public static final int mtrl_popupmenu_background = 2131231482;
   public static final int mtrl_popupmenu_background_overlay = 2131231483;
   public static final int mtrl_switch_thumb = 2131231484;
   public static final int mtrl_switch_thumb_checked = 2131231485;
   public static final int mtrl_switch_thumb_checked_pressed = 2131231486;
   public static final int mtrl_switch_thumb_checked_unchecked = 2131231487;
   public static final int mtrl_switch_thumb_pressed = 2131231488;
   public static final int mtrl_switch_thumb_pressed_checked = 2131231489;
   public static final int mtrl_switch_thumb_pressed_unchecked = 2131231490;
   public static final int mtrl_switch_thumb_unchecked = 2131231491;
   public static final int mtrl_switch_thumb_unchecked_checked = 2131231492;
   public static final int mtrl_switch_thumb_unchecked_pressed = 2131231493;
   public static final int mtrl_switch_track = 2131231494;
   public static final int mtrl_switch_track_decoration = 2131231495;
   public static final int mtrl_tabs_default_indicator = 2131231496;
   public static final int navigation_empty_icon = 2131231497;
   public static final int notification_action_background = 2131231498;
   public static final int notification_bg = 2131231499;
   public static final int notification_bg_low = 2131231500;
   public static final int notification_bg_low_normal = 2131231501;
   public static final int notification_bg_low_pressed = 2131231502;
   public static final int notification_bg_normal = 2131231503;
   public static final int notification_bg_normal_pressed = 2131231504;
   public static final int notification_icon_background = 2131231505;
   public static final int notification_oversize_large_icon_bg = 2131231506;
   public static final int notification_template_icon_bg = 2131231507;
   public static final int notification_template_icon_low_bg = 2131231508;
   public static final int notification_tile_bg = 2131231509;
   public static final int notify_panel_notification_icon_bg = 2131231510;
   /**
    * The ob_ fields form the longest unbroken run: 134 fields from 2131231511 to 2131231644, one
    * apart each, since 2131231644 - 2131231511 + 1 = 134. The run ends before ob_glide_.
    */
   public static final int ob_admob_ad_badge = 2131231511;
   public static final int ob_admob_ad_card_ripple = 2131231512;
   public static final int ob_admob_ad_google_play = 2131231513;
   public static final int ob_admob_ad_img_icon_error = 2131231514;
   public static final int ob_admob_ad_rounded_green = 2131231515;
   public static final int ob_admob_bg_rounded_green = 2131231516;
   public static final int ob_ads_app_gradient_square = 2131231517;
   public static final int ob_ads_app_img_loader = 2131231518;
   public static final int ob_ads_back = 2131231519;
   public static final int ob_ads_bg_ad_tag = 2131231520;
   public static final int ob_ads_bg_btn_install = 2131231521;
   public static final int ob_ads_bg_rounded_corner = 2131231522;
   public static final int ob_ads_bg_white_round = 2131231523;
   public static final int ob_ads_bg_white_square = 2131231524;
   public static final int ob_ads_card_ripple_round = 2131231525;
   public static final int ob_ads_card_ripple_square = 2131231526;
   public static final int ob_ads_ic_star = 2131231527;
   public static final int ob_ads_img_icon_empty_list = 2131231528;
   public static final int ob_ads_img_icon_error_list = 2131231529;
   public static final int ob_ads_strike = 2131231530;
   public static final int ob_borderless_white_round_ripple = 2131231531;
   public static final int ob_canvas_color_picker_ic_circle = 2131231532;
   public static final int ob_canvas_color_picker_ic_selector = 2131231533;
   public static final int ob_canvas_color_picker_ic_white_border = 2131231534;
   /**
    * Dark and light variants sit next to each other because "dark" sorts before "light". Each
    * _dark_theme field is one less than its _light_theme partner here, 2131231535 against
    * 2131231536.
    */
   public static final int ob_color_picker_add_gradient_default_dark_theme = 2131231535;
   public static final int ob_color_picker_add_gradient_default_light_theme = 2131231536;
   public static final int ob_color_picker_add_gradient_selected_dark_theme = 2131231537;
   public static final int ob_color_picker_add_gradient_selected_light_theme = 2131231538;
   public static final int ob_color_picker_add_new_color = 2131231539;
   public static final int ob_color_picker_app_gradient_square = 2131231540;
   public static final int ob_color_picker_bg_dialog_edittext_dark_theme = 2131231541;
   public static final int ob_color_picker_bg_dialog_edittext_light_theme = 2131231542;
   public static final int ob_color_picker_bg_rotation_light_theme = 2131231543;
   public static final int ob_color_picker_checkbox_selector = 2131231544;
   public static final int ob_color_picker_checker = 2131231545;
   public static final int ob_color_picker_chk_check = 2131231546;
   public static final int ob_color_picker_chk_uncheck = 2131231547;
   public static final int ob_color_picker_down_arrow = 2131231548;
   public static final int ob_color_picker_er_canvas_background = 2131231549;
   public static final int ob_color_picker_hue_bg_transparent = 2131231550;
   public static final int ob_color_picker_hue_progress_transparent = 2131231551;
   public static final int ob_color_picker_ic_back = 2131231552;
   public static final int ob_color_picker_ic_pro_bg = 2131231553;
   public static final int ob_color_picker_ic_pro_crown = 2131231554;
   public static final int ob_color_picker_ic_select_right = 2131231555;
   public static final int ob_color_picker_linear_tab_icon = 2131231556;
   public static final int ob_color_picker_opacity_box_bg = 2131231557;
   public static final int ob_color_picker_opacity_gradient_bg = 2131231558;
   public static final int ob_color_picker_radial_tab_icon = 2131231559;
   public static final int ob_color_picker_remove_color = 2131231560;
   public static final int ob_color_picker_rotation = 2131231561;
   public static final int ob_color_picker_sat_val_picker_thumb = 2131231562;
   public static final int ob_color_picker_save_bg = 2131231563;
   public static final int ob_color_picker_seekbar_progress_dark_theme = 2131231564;
   public static final int ob_color_picker_seekbar_progress_light_theme = 2131231565;
   public static final int ob_color_picker_select_border = 2131231566;
   /**
    * An underscore (code 95) sorts below every lowercase letter. So ob_color_picker_select_border
    * (2131231566) comes before ob_color_picker_selectborder_transperant (2131231567).
    */
   public static final int ob_color_picker_selectborder_transperant = 2131231567;
   public static final int ob_color_picker_selected_tab_border_darktheme = 2131231568;
   public static final int ob_color_picker_selected_tab_border_light_theme = 2131231569;
   public static final int ob_color_picker_slider_thumb_light_theme = 2131231570;
   public static final int ob_color_picker_solid_tab_icon = 2131231571;
   public static final int ob_color_picker_sweep_tab_icon = 2131231572;
   public static final int ob_color_picker_thumb = 2131231573;
   public static final int ob_color_picker_thumb_unpressed = 2131231574;
   public static final int ob_color_picker_thumb_white = 2131231575;
   public static final int ob_color_picker_thumb_white_unpressed = 2131231576;
   public static final int ob_color_picker_toolbar_dropshadow_dark_theme = 2131231577;
   public static final int ob_color_picker_toolbar_dropshadow_light_theme = 2131231578;
   public static final int ob_color_picker_up_arraow = 2131231579;
   /**
    * For the same reason every ob_color_picker_ field precedes ob_colorpicker_: "ob_color_" beats
    * "ob_colorp" because '_' is lower than 'p'. This field therefore follows
    * ob_color_picker_up_arraow at 2131231580.
    */
   public static final int ob_colorpicker_rounded_progress_dialog_bg = 2131231580;
   public static final int ob_cs_ad_img_icon_error = 2131231581;
   public static final int ob_cs_app_gradient_round = 2131231582;
   public static final int ob_cs_app_gradient_square = 2131231583;
   public static final int ob_cs_background_with_shadow = 2131231584;
   public static final int ob_cs_bg_dis_selected_rounded = 2131231585;
   public static final int ob_cs_bg_rounded_corner_gray = 2131231586;
   public static final int ob_cs_bg_rounded_gradient = 2131231587;
   public static final int ob_cs_bg_selected_rounded = 2131231588;
   public static final int ob_cs_bg_semi_rouded_corner = 2131231589;
   public static final int ob_cs_bg_tab_transperent = 2131231590;
   public static final int ob_cs_bg_toolbar_gradient_square = 2131231591;
   public static final int ob_cs_bg_trans = 2131231592;
   /**
    * The ordering puts ob_cs_bgnull after ob_cs_bg_trans: at the first differing character '_' is
    * lower than 'n', so 2131231592 comes before 2131231593.
    */
   public static final int ob_cs_bgnull = 2131231593;
   public static final int ob_cs_bkg_pattern_border_default = 2131231594;
   public static final int ob_cs_bkg_pattern_border_disselected = 2131231595;
   public static final int ob_cs_black_round = 2131231596;
   public static final int ob_cs_black_round_two_radius = 2131231597;
   public static final int ob_cs_branding_logo = 2131231598;
   public static final int ob_cs_canvas_color_border_default = 2131231599;
   public static final int ob_cs_card_ripple = 2131231600;
   public static final int ob_cs_card_ripple_round = 2131231601;
   public static final int ob_cs_er_canvas_background = 2131231602;
   public static final int ob_cs_er_canvas_bg_light = 2131231603;
   public static final int ob_cs_ic_ads = 2131231604;
   public static final int ob_cs_ic_bkg_op_thumb = 2131231605;
   public static final int ob_cs_ic_bkg_op_thumb_img = 2131231606;
   public static final int ob_cs_ic_canvas_color_picker = 2131231607;
   public static final int ob_cs_ic_cs_adjustment = 2131231608;
   public static final int ob_cs_ic_cs_backgroud = 2131231609;
   public static final int ob_cs_ic_cs_cancel = 2131231610;
   public static final int ob_cs_ic_cs_rotate_backward = 2131231611;
   public static final int ob_cs_ic_cs_rotate_forward = 2131231612;
   public static final int ob_cs_ic_cs_shape = 2131231613;
   public static final int ob_cs_ic_cs_trans = 2131231614;
   public static final int ob_cs_ic_cs_zoomin = 2131231615;
   public static final int ob_cs_ic_cs_zoomout = 2131231616;
   public static final int ob_cs_ic_cshape_back = 2131231617;
   public static final int ob_cs_ic_editor_load_more = 2131231618;
   public static final int ob_cs_ic_editor_up_arrow = 2131231619;
   public static final int ob_cs_ic_free_tag = 2131231620;
   public static final int ob_cs_ic_plus = 2131231621;
   public static final int ob_cs_ic_pro = 2131231622;
   public static final int ob_cs_ic_pro_crown = 2131231623;
   public static final int ob_cs_ic_select_right = 2131231624;
   public static final int ob_cs_ic_trans_view = 2131231625;
   public static final int ob_cs_icon_error_list = 2131231626;
   public static final int ob_cs_img_color_picker = 2131231627;
   public static final int ob_cs_img_gradient_picker = 2131231628;
   public static final int ob_cs_img_icon_empty_list = 2131231629;
   public static final int ob_cs_img_icon_error_list = 2131231630;
   public static final int ob_cs_item_pro_lable = 2131231631;
   public static final int ob_cs_pro_crown = 2131231632;
   public static final int ob_cs_pro_tag_bg = 2131231633;
   public static final int ob_cs_ripple_effect_10_per_white_round_four_radius = 2131231634;
   public static final int ob_cs_ripple_effect_10_per_white_round_two_radius = 2131231635;
   public static final int ob_cs_rounded_progress_dialog_bg = 2131231636;
   public static final int ob_cs_select_bkg_pattern_border = 2131231637;
   public static final int ob_cs_select_bkg_pattern_border_white_2_radius = 2131231638;
   public static final int ob_cs_select_border = 2131231639;
   public static final int ob_cs_shape_round = 2131231640;
   public static final int ob_cs_shape_round_one_corner = 2131231641;
   public static final int ob_cs_sticker_transparent_background = 2131231642;
   public static final int ob_cs_tab_bg_selector_gradient = 2131231643;
   public static final int ob_cs_unselect_border = 2131231644;
   /**
    * The contiguous ob_ run ends here. The value jumps from 2131231644 to 2131231687, a step of
    * 43, and the four ob_glide_ fields then run by one.
    */
   public static final int ob_glide_app_img_loader = 2131231687;
   public static final int ob_glide_app_img_loader_trans = 2131231688;
   public static final int ob_glide_place_holder = 2131231689;
   public static final int ob_glide_place_holder_trans = 2131231690;
   /**
    * This is the widest step in the table: 2131231873 - 2131231690 = 183. A table indexed by value
    * minus the lowest field value would hold long stretches of unused slots here.
    */
   public static final int offline_dialog_background = 2131231873;
   public static final int offline_dialog_default_icon_42dp = 2131231874;
   /**
    * This step is 2131231901 - 2131231874 = 27, and the last two fields after it add a further
    * step of 7.
    */
   public static final int test_level_drawable = 2131231901;
   public static final int tooltip_frame_dark = 2131231908;
   /**
    * This is the highest value in the table, 2131231909. Compared with 2131230762 at the top, the
    * spread is 1147, so 1148 possible numbers hold 352 fields. All values are positive and fit in
    * int, leaving 2147483647 - 2131231909 = 16251738 before Integer.MAX_VALUE.
    */
   public static final int tooltip_frame_light = 2131231909;
}
