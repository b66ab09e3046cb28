/*
 * Maps string resource names to int IDs that the app passes to Android resource calls such as
 * Context.getString or TextView.setText to fetch text at run time. Each member is a static final
 * int set from a literal, so javac copies the value into every class that reads it; callers
 * compiled against an older value keep that old number until they are rebuilt. A lookup goes by
 * number, not by name, so these IDs work only while they agree with the resource table packaged
 * with the app. The class holds no state and has no instances.
 */
package com.lanretec.du;

import androidx.annotation.StringRes;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated from
 * outside; callers read the constants as R$string.NAME. The $ is a legal identifier character, so
 * the class is referenced by exactly this name.
 */
public final class R$string {

  /**
   * First and lowest ID, 2131755008. The values rise by one per declaration, with TrackType_audio
   * at 2131755009, down to vdec at 2131755516: a span of 508 over 509 constants. Declaration order
   * is ASCII name order, so capitalised names such as N_A, TrackType_ and VideoView_ come before
   * a_cache, because 'V' (86) is below 'a' (97).
   */
  @StringRes
  public static final int N_A = 2131755008;

  /**
   * Six IDs, 2131755009 through 2131755014, one per TrackType_ suffix. Passing getString a number
   * with no entry in the packaged table throws Resources.NotFoundException rather than returning
   * empty text. Code that maps track kinds onto these IDs therefore needs an entry such as
   * TrackType_unknown for any kind it does not map by name.
   */
  @StringRes
  public static final int TrackType_audio = 2131755009;

  @StringRes
  public static final int TrackType_metadata = 2131755010;

  @StringRes
  public static final int TrackType_subtitle = 2131755011;

  @StringRes
  public static final int TrackType_timedtext = 2131755012;

  @StringRes
  public static final int TrackType_unknown = 2131755013;

  @StringRes
  public static final int TrackType_video = 2131755014;

  /**
   * Six VideoView_ar_ IDs, 2131755015 to 2131755020. They are constant expressions, so they may
   * serve as case labels in a switch over an int ID. Two labels with the same value in one switch
   * would not compile, and the values here are distinct.
   */
  @StringRes
  public static final int VideoView_ar_16_9_fit_parent = 2131755015;

  @StringRes
  public static final int VideoView_ar_4_3_fit_parent = 2131755016;

  @StringRes
  public static final int VideoView_ar_aspect_fill_parent = 2131755017;

  @StringRes
  public static final int VideoView_ar_aspect_fit_parent = 2131755018;

  @StringRes
  public static final int VideoView_ar_aspect_wrap_content = 2131755019;

  @StringRes
  public static final int VideoView_ar_match_parent = 2131755020;

  /**
   * A button and two error texts, 2131755021 to 2131755023. getString resolves an ID against the
   * current configuration, so the same number yields the text for the device locale. When that
   * locale has no entry for the name, the default resource set is used instead.
   */
  @StringRes
  public static final int VideoView_error_button = 2131755021;

  @StringRes
  public static final int VideoView_error_text_invalid_progressive_playback = 2131755022;

  @StringRes
  public static final int VideoView_error_text_unknown = 2131755023;

  /**
   * Four VideoView_player_ IDs, 2131755024 to 2131755027. Each is a plain int that selects display
   * text only. Holding VideoView_player_IjkMediaPlayer says nothing about which player is actually
   * running.
   */
  @StringRes
  public static final int VideoView_player_AndroidMediaPlayer = 2131755024;

  @StringRes
  public static final int VideoView_player_IjkExoMediaPlayer = 2131755025;

  @StringRes
  public static final int VideoView_player_IjkMediaPlayer = 2131755026;

  @StringRes
  public static final int VideoView_player_none = 2131755027;

  @StringRes
  public static final int VideoView_render_none = 2131755028;

  @StringRes
  public static final int VideoView_render_surface_view = 2131755029;

  @StringRes
  public static final int VideoView_render_texture_view = 2131755030;

  /**
   * a_cache is 2131755031 and v_cache is 2131755515, far apart, because position follows name
   * order rather than meaning. Entries with related names should not be assumed to have
   * neighbouring IDs.
   */
  @StringRes
  public static final int a_cache = 2131755031;

  /**
   * Twenty-seven abc_ IDs, 2131755032 to 2131755058. Storing one of these numbers in preferences
   * or a file ties the saved data to this exact numbering. If the numbering differs later, the
   * saved value names another string or none.
   */
  @StringRes
  public static final int abc_action_bar_home_description = 2131755032;

  @StringRes
  public static final int abc_action_bar_up_description = 2131755033;

  @StringRes
  public static final int abc_action_menu_overflow_description = 2131755034;

  @StringRes
  public static final int abc_action_mode_done = 2131755035;

  @StringRes
  public static final int abc_activity_chooser_view_see_all = 2131755036;

  @StringRes
  public static final int abc_activitychooserview_choose_application = 2131755037;

  @StringRes
  public static final int abc_capital_off = 2131755038;

  @StringRes
  public static final int abc_capital_on = 2131755039;

  @StringRes
  public static final int abc_menu_alt_shortcut_label = 2131755040;

  @StringRes
  public static final int abc_menu_ctrl_shortcut_label = 2131755041;

  @StringRes
  public static final int abc_menu_delete_shortcut_label = 2131755042;

  @StringRes
  public static final int abc_menu_enter_shortcut_label = 2131755043;

  @StringRes
  public static final int abc_menu_function_shortcut_label = 2131755044;

  @StringRes
  public static final int abc_menu_meta_shortcut_label = 2131755045;

  @StringRes
  public static final int abc_menu_shift_shortcut_label = 2131755046;

  @StringRes
  public static final int abc_menu_space_shortcut_label = 2131755047;

  @StringRes
  public static final int abc_menu_sym_shortcut_label = 2131755048;

  @StringRes
  public static final int abc_prepend_shortcut_label = 2131755049;

  @StringRes
  public static final int abc_search_hint = 2131755050;

  @StringRes
  public static final int abc_searchview_description_clear = 2131755051;

  @StringRes
  public static final int abc_searchview_description_query = 2131755052;

  @StringRes
  public static final int abc_searchview_description_search = 2131755053;

  @StringRes
  public static final int abc_searchview_description_submit = 2131755054;

  @StringRes
  public static final int abc_searchview_description_voice = 2131755055;

  @StringRes
  public static final int abc_shareactionprovider_share_with = 2131755056;

  @StringRes
  public static final int abc_shareactionprovider_share_with_application = 2131755057;

  @StringRes
  public static final int abc_toolbar_collapse_description = 2131755058;

  /**
   * Ten act_about_me_ IDs, 2131755059 to 2131755068. If an entry's text contains format
   * specifiers, callers pass arguments through getString(id, formatArgs). This class cannot show
   * which entries do. A mismatch between arguments and specifiers fails only at run time, as a
   * java.util.IllegalFormatException subtype.
   */
  @StringRes
  public static final int act_about_me_agreement_text = 2131755059;

  @StringRes
  public static final int act_about_me_check_update = 2131755060;

  @StringRes
  public static final int act_about_me_company_honor_info_text = 2131755061;

  @StringRes
  public static final int act_about_me_company_honor_title = 2131755062;

  @StringRes
  public static final int act_about_me_company_info_text = 2131755063;

  @StringRes
  public static final int act_about_me_company_title = 2131755064;

  @StringRes
  public static final int act_about_me_contact_us_info_text = 2131755065;

  @StringRes
  public static final int act_about_me_contact_us_title = 2131755066;

  @StringRes
  public static final int act_about_me_copyright_text = 2131755067;

  @StringRes
  public static final int act_about_me_version_text = 2131755068;

  /**
   * Twenty-two act_cheng_yu_ IDs, 2131755069 to 2131755090. Views take these IDs directly, for
   * example TextView.setText(int) or setHint(int), which resolve the text at the moment of the
   * call. Writing String.valueOf(id) instead would display the raw number, such as 2131755090,
   * rather than its text.
   */
  @StringRes
  public static final int act_cheng_yu_category_cheng_yu_list_title = 2131755069;

  @StringRes
  public static final int act_cheng_yu_category_text = 2131755070;

  @StringRes
  public static final int act_cheng_yu_content_text = 2131755071;

  @StringRes
  public static final int act_cheng_yu_detail_bad_text = 2131755072;

  @StringRes
  public static final int act_cheng_yu_detail_bian_xi_text = 2131755073;

  @StringRes
  public static final int act_cheng_yu_detail_bian_xing_text = 2131755074;

  @StringRes
  public static final int act_cheng_yu_detail_chu_chu_text = 2131755075;

  @StringRes
  public static final int act_cheng_yu_detail_dian_gu_title = 2131755076;

  @StringRes
  public static final int act_cheng_yu_detail_easy_wrong_title = 2131755077;

  @StringRes
  public static final int act_cheng_yu_detail_good_text = 2131755078;

  @StringRes
  public static final int act_cheng_yu_detail_normal_text = 2131755079;

  @StringRes
  public static final int act_cheng_yu_detail_title = 2131755080;

  @StringRes
  public static final int act_cheng_yu_detail_yong_fa_text = 2131755081;

  @StringRes
  public static final int act_cheng_yu_detail_zheng_yin_text = 2131755082;

  @StringRes
  public static final int act_cheng_yu_detail_zhi_zui_text = 2131755083;

  @StringRes
  public static final int act_cheng_yu_not_found_text = 2131755084;

  @StringRes
  public static final int act_cheng_yu_search_ding_wei_text = 2131755085;

  @StringRes
  public static final int act_cheng_yu_search_edit_hint_text = 2131755086;

  @StringRes
  public static final int act_cheng_yu_search_hint_text = 2131755087;

  @StringRes
  public static final int act_cheng_yu_search_mo_hu_text = 2131755088;

  @StringRes
  public static final int act_cheng_yu_search_no_data_text = 2131755089;

  @StringRes
  public static final int act_cheng_yu_title = 2131755090;

  /**
   * Twenty-five act_dian_ IDs, 2131755091 to 2131755115. The setting sets follow name order, not
   * the order a user would expect. act_dian_setting_speed_fast_text is 2131755109 while very_slow
   * is 2131755112, and interval_zero (2131755106) comes after one and two. A list built by walking
   * ID values would come out in that order.
   */
  @StringRes
  public static final int act_dian_action_continue_no_dian_text = 2131755091;

  @StringRes
  public static final int act_dian_action_repeat_hint_text = 2131755092;

  @StringRes
  public static final int act_dian_action_repeat_no_jump_text = 2131755093;

  @StringRes
  public static final int act_dian_action_repeat_select_first_dian_text = 2131755094;

  @StringRes
  public static final int act_dian_book_chapter_page_text = 2131755095;

  @StringRes
  public static final int act_dian_enter_continue_hint = 2131755096;

  @StringRes
  public static final int act_dian_enter_repeat_hint = 2131755097;

  @StringRes
  public static final int act_dian_get_book_menu_list_failed = 2131755098;

  @StringRes
  public static final int act_dian_get_pic_error = 2131755099;

  @StringRes
  public static final int act_dian_read_interval_text = 2131755100;

  @StringRes
  public static final int act_dian_read_over_again_text = 2131755101;

  @StringRes
  public static final int act_dian_read_over_refresh_text = 2131755102;

  @StringRes
  public static final int act_dian_read_over_text = 2131755103;

  @StringRes
  public static final int act_dian_setting_interval_one_text = 2131755104;

  @StringRes
  public static final int act_dian_setting_interval_two_text = 2131755105;

  @StringRes
  public static final int act_dian_setting_interval_zero_text = 2131755106;

  @StringRes
  public static final int act_dian_setting_show_border = 2131755107;

  @StringRes
  public static final int act_dian_setting_show_translate = 2131755108;

  @StringRes
  public static final int act_dian_setting_speed_fast_text = 2131755109;

  @StringRes
  public static final int act_dian_setting_speed_normal_text = 2131755110;

  @StringRes
  public static final int act_dian_setting_speed_slow_text = 2131755111;

  @StringRes
  public static final int act_dian_setting_speed_very_slow_text = 2131755112;

  @StringRes
  public static final int act_dian_setting_title = 2131755113;

  @StringRes
  public static final int act_dian_speed_text = 2131755114;

  @StringRes
  public static final int act_dian_update_speed_error = 2131755115;

  /**
   * Only two act_english_word_ IDs, 2131755116 and 2131755117. Resources.getIdentifier returns 0
   * for a name with no entry, and 0 is never one of the values here, so a caller can tell a miss
   * from a real ID.
   */
  @StringRes
  public static final int act_english_word_detail_book_li_ju_title = 2131755116;

  @StringRes
  public static final int act_english_word_detail_collection_title = 2131755117;

  /**
   * Ten act_font_ IDs, 2131755118 to 2131755127. Renaming a constant breaks every Java reference
   * to the old name at compile time. The number the running app sees does not depend on the field
   * name.
   */
  @StringRes
  public static final int act_font_bu_shou_text = 2131755118;

  @StringRes
  public static final int act_font_category_info_bi_hua_text = 2131755119;

  @StringRes
  public static final int act_font_category_info_title = 2131755120;

  @StringRes
  public static final int act_font_detail_bi_hua_name_text = 2131755121;

  @StringRes
  public static final int act_font_detail_title = 2131755122;

  @StringRes
  public static final int act_font_pin_yin_text = 2131755123;

  @StringRes
  public static final int act_font_search_edit_hint_text = 2131755124;

  @StringRes
  public static final int act_font_search_hint_text = 2131755125;

  @StringRes
  public static final int act_font_search_no_data_text = 2131755126;

  @StringRes
  public static final int act_font_title = 2131755127;

  /**
   * Six act_loading_privacy_ IDs, 2131755128 to 2131755133. AlertDialog.Builder has int overloads
   * of setTitle, setMessage and setPositiveButton, so a dialog can take these IDs without fetching
   * the text first.
   */
  @StringRes
  public static final int act_loading_privacy_agreement_disagree_text = 2131755128;

  @StringRes
  public static final int act_loading_privacy_dialog_btn_agree = 2131755129;

  @StringRes
  public static final int act_loading_privacy_dialog_btn_disagree = 2131755130;

  @StringRes
  public static final int act_loading_privacy_dialog_btn_sure_disagree = 2131755131;

  @StringRes
  public static final int act_loading_privacy_dialog_btn_sure_disagree_info = 2131755132;

  @StringRes
  public static final int act_loading_privacy_dialog_info = 2131755133;

  /**
   * Seven act_picture_book_ IDs, 2131755134 to 2131755140. Toast.makeText(Context, int, int) also
   * accepts a string ID. Like getString, it throws Resources.NotFoundException for a number
   * missing from the table.
   */
  @StringRes
  public static final int act_picture_book_age_text = 2131755134;

  @StringRes
  public static final int act_picture_book_category_text = 2131755135;

  @StringRes
  public static final int act_picture_book_chinese_class_text = 2131755136;

  @StringRes
  public static final int act_picture_book_english_class_text = 2131755137;

  @StringRes
  public static final int act_picture_book_go_read_text = 2131755138;

  @StringRes
  public static final int act_picture_book_test_listen_text = 2131755139;

  @StringRes
  public static final int act_picture_book_title = 2131755140;

  /**
   * Three act_report_ IDs, 2131755141 to 2131755143. act_repository_title follows at 2131755144,
   * and repository_title comes much later at 2131755406. The two repository titles are separate
   * IDs despite similar names, so swapping one for the other changes which text appears.
   */
  @StringRes
  public static final int act_report_edit_hint = 2131755141;

  @StringRes
  public static final int act_report_submit_success = 2131755142;

  @StringRes
  public static final int act_report_title = 2131755143;

  @StringRes
  public static final int act_repository_title = 2131755144;

  /**
   * The only act_setting_ entry, 2131755145. It sorts between act_repository_title and
   * act_shi_wen_author_text because 'se' falls between 're' and 'sh'.
   */
  @StringRes
  public static final int act_setting_already_new_version_text = 2131755145;

  @StringRes
  public static final int act_shi_wen_author_text = 2131755146;

  @StringRes
  public static final int act_shi_wen_category_shi_wen_list_theme_title = 2131755147;

  @StringRes
  public static final int act_shi_wen_category_shi_wen_list_title = 2131755148;

  @StringRes
  public static final int act_shi_wen_detail_appreciate_text = 2131755149;

  @StringRes
  public static final int act_shi_wen_detail_author_text = 2131755150;

  @StringRes
  public static final int act_shi_wen_detail_comment_text = 2131755151;

  @StringRes
  public static final int act_shi_wen_detail_org_text = 2131755152;

  @StringRes
  public static final int act_shi_wen_detail_reason_text = 2131755153;

  @StringRes
  public static final int act_shi_wen_detail_title = 2131755154;

  @StringRes
  public static final int act_shi_wen_detail_translation_text = 2131755155;

  @StringRes
  public static final int act_shi_wen_search_edit_hint_text = 2131755156;

  @StringRes
  public static final int act_shi_wen_search_hint_text = 2131755157;

  @StringRes
  public static final int act_shi_wen_search_no_data_text = 2131755158;

  @StringRes
  public static final int act_shi_wen_search_title = 2131755159;

  @StringRes
  public static final int act_shi_wen_text_book_text = 2131755160;

  @StringRes
  public static final int act_shi_wen_theme_text = 2131755161;

  @StringRes
  public static final int act_shi_wen_year_text = 2131755162;

  /**
   * Sixteen act_text_book_font_ IDs, 2131755163 to 2131755178. begin_text (2131755164) and
   * end_text (2131755170) are six apart only because of the names that sort between them. Neither
   * ID marks the start or end of the group.
   */
  @StringRes
  public static final int act_text_book_font_all_font_text = 2131755163;

  @StringRes
  public static final int act_text_book_font_begin_text = 2131755164;

  @StringRes
  public static final int act_text_book_font_bi_hua_text = 2131755165;

  @StringRes
  public static final int act_text_book_font_bu_shou_text = 2131755166;

  @StringRes
  public static final int act_text_book_font_cheng_yu_text = 2131755167;

  @StringRes
  public static final int act_text_book_font_easy_read_error_text = 2131755168;

  @StringRes
  public static final int act_text_book_font_easy_write_error_text = 2131755169;

  @StringRes
  public static final int act_text_book_font_end_text = 2131755170;

  @StringRes
  public static final int act_text_book_font_fan_yi_ci_text = 2131755171;

  @StringRes
  public static final int act_text_book_font_group_text = 2131755172;

  @StringRes
  public static final int act_text_book_font_jie_gou_text = 2131755173;

  @StringRes
  public static final int act_text_book_font_jin_yi_ci_text = 2131755174;

  @StringRes
  public static final int act_text_book_font_title = 2131755175;

  @StringRes
  public static final int act_text_book_font_tong_bu_text = 2131755176;

  @StringRes
  public static final int act_text_book_font_tong_yin_text = 2131755177;

  @StringRes
  public static final int act_text_book_font_xing_jin_text = 2131755178;

  /**
   * Ten act_word_ IDs, 2131755179 to 2131755188. act_word_guess_you_like (2131755182),
   * cheng_yu_guess_you_like (2131755204) and shi_wen_guess_you_like (2131755419) are three
   * separate entries, each with its own text.
   */
  @StringRes
  public static final int act_word_category_word_list_title = 2131755179;

  @StringRes
  public static final int act_word_ck_li_ju_title = 2131755180;

  @StringRes
  public static final int act_word_detail_title = 2131755181;

  @StringRes
  public static final int act_word_guess_you_like = 2131755182;

  @StringRes
  public static final int act_word_part_text = 2131755183;

  @StringRes
  public static final int act_word_search_edit_hint_text = 2131755184;

  @StringRes
  public static final int act_word_search_hint_text = 2131755185;

  @StringRes
  public static final int act_word_search_no_data_text = 2131755186;

  @StringRes
  public static final int act_word_theme_text = 2131755187;

  @StringRes
  public static final int act_word_title = 2131755188;

  /**
   * An ordinary string ID, 2131755189. The int carries none of the text, which exists only in the
   * packaged resources.
   */
  @StringRes
  public static final int androidx_startup = 2131755189;

  /**
   * Names ending in _url, like this one at 2131755190, hold only the ID of a string. The address
   * is read at run time with getString, so changing it means editing the string resource, with no
   * change to this constant.
   */
  @StringRes
  public static final int app_check_update_url = 2131755190;

  @StringRes
  public static final int app_name = 2131755191;

  @StringRes
  public static final int appbar_scrolling_view_behavior = 2131755192;

  /**
   * banner_adapter_null_error and banner_adapter_use_error are 2131755193 and 2131755194.
   * indicator_color_error and indicator_null_error sit far off at 2131755330 and 2131755331;
   * shared suffixes do not bring IDs together.
   */
  @StringRes
  public static final int banner_adapter_null_error = 2131755193;

  @StringRes
  public static final int banner_adapter_use_error = 2131755194;

  /**
   * bit_rate (2131755195) is a different entry from mi_bit_rate (2131755347), so a caller holding
   * one never gets the other's text.
   */
  @StringRes
  public static final int bit_rate = 2131755195;

  @StringRes
  public static final int bottom_sheet_behavior = 2131755196;

  /**
   * Four brvah_ IDs, 2131755197 to 2131755200. None is 0, so a caller that uses 0 to mean no text
   * can tell that case apart from every ID here.
   */
  @StringRes
  public static final int brvah_load_complete = 2131755197;

  @StringRes
  public static final int brvah_load_end = 2131755198;

  @StringRes
  public static final int brvah_load_failed = 2131755199;

  @StringRes
  public static final int brvah_loading = 2131755200;

  /**
   * Three character_counter_ IDs, 2131755201 to 2131755203. getString returns a String, while
   * getText returns a CharSequence that can keep styling markup from the resource. Which call a
   * caller uses decides whether that markup survives.
   */
  @StringRes
  public static final int character_counter_content_description = 2131755201;

  @StringRes
  public static final int character_counter_overflowed_content_description = 2131755202;

  @StringRes
  public static final int character_counter_pattern = 2131755203;

  @StringRes
  public static final int cheng_yu_guess_you_like = 2131755204;

  @StringRes
  public static final int chip_text = 2131755205;

  @StringRes
  public static final int clear_text_end_icon_content_description = 2131755206;

  @StringRes
  public static final int close = 2131755207;

  /**
   * The common_ run is the largest block, seventy-two IDs from 2131755208 to 2131755279. Two
   * fields of one class cannot share a name, so each common_ key appears only once here.
   */
  @StringRes
  public static final int common_again_text = 2131755208;

  @StringRes
  public static final int common_age_number_text = 2131755209;

  @StringRes
  public static final int common_all_delete_text = 2131755210;

  @StringRes
  public static final int common_app_loading_title = 2131755211;

  @StringRes
  public static final int common_app_no_intent_msg = 2131755212;

  @StringRes
  public static final int common_app_no_sdcard_permissions = 2131755213;

  @StringRes
  public static final int common_app_update_title = 2131755214;

  @StringRes
  public static final int common_audio_prepare_notification_title = 2131755215;

  @StringRes
  public static final int common_audio_system_volume_tip_text = 2131755216;

  @StringRes
  public static final int common_bind_phone_hint_text = 2131755217;

  @StringRes
  public static final int common_book_use_count_text = 2131755218;

  @StringRes
  public static final int common_bottom_main_title = 2131755219;

  @StringRes
  public static final int common_bottom_me_title = 2131755220;

  @StringRes
  public static final int common_btn_album_text = 2131755221;

  @StringRes
  public static final int common_btn_camera_text = 2131755222;

  @StringRes
  public static final int common_btn_cancel_text = 2131755223;

  @StringRes
  public static final int common_btn_i_think_text = 2131755224;

  @StringRes
  public static final int common_btn_now_experience_text = 2131755225;

  @StringRes
  public static final int common_btn_now_update_text = 2131755226;

  @StringRes
  public static final int common_btn_ok_text = 2131755227;

  @StringRes
  public static final int common_category_title = 2131755228;

  @StringRes
  public static final int common_confirm_dialog_default_title = 2131755229;

  @StringRes
  public static final int common_delete_search_dialog_title = 2131755230;

  @StringRes
  public static final int common_download_failed_text = 2131755231;

  @StringRes
  public static final int common_downloading_title = 2131755232;

  @StringRes
  public static final int common_enable_text = 2131755233;

  @StringRes
  public static final int common_explain_text = 2131755234;

  @StringRes
  public static final int common_extend_text = 2131755235;

  @StringRes
  public static final int common_finish_text = 2131755236;

  @StringRes
  public static final int common_float_window_permission = 2131755237;

  @StringRes
  public static final int common_font_number_text = 2131755238;

  /**
   * Four common_get_code_ IDs, 2131755239 to 2131755242, ordered again, hint, text, wait by name.
   * Any order in which they are shown is set by the calling code, not by these values.
   */
  @StringRes
  public static final int common_get_code_again_text = 2131755239;

  @StringRes
  public static final int common_get_code_hint_text = 2131755240;

  @StringRes
  public static final int common_get_code_text = 2131755241;

  @StringRes
  public static final int common_get_code_wait_text = 2131755242;

  @StringRes
  public static final int common_i_know_text = 2131755243;

  /**
   * Four common_login_ IDs, 2131755244 to 2131755247, with agreement first and title last by name
   * order.
   */
  @StringRes
  public static final int common_login_agreement_text = 2131755244;

  @StringRes
  public static final int common_login_note_text = 2131755245;

  @StringRes
  public static final int common_login_text = 2131755246;

  @StringRes
  public static final int common_login_title = 2131755247;

  @StringRes
  public static final int common_minute_text = 2131755248;

  @StringRes
  public static final int common_mobile_format_error = 2131755249;

  @StringRes
  public static final int common_more_picture_book = 2131755250;

  @StringRes
  public static final int common_msg_center_title = 2131755251;

  @StringRes
  public static final int common_next_text = 2131755252;

  @StringRes
  public static final int common_no_buy_text = 2131755253;

  @StringRes
  public static final int common_no_data_text = 2131755254;

  @StringRes
  public static final int common_no_enable_text = 2131755255;

  @StringRes
  public static final int common_no_install_store_text = 2131755256;

  @StringRes
  public static final int common_no_record_permissions_text = 2131755257;

  @StringRes
  public static final int common_not_open_float_window = 2131755258;

  @StringRes
  public static final int common_old_version_tip_text = 2131755259;

  @StringRes
  public static final int common_open_album_error = 2131755260;

  @StringRes
  public static final int common_open_camera_error = 2131755261;

  @StringRes
  public static final int common_parameter_null_error = 2131755262;

  /**
   * common_privacy_et_policy_text (2131755263) precedes common_privacy_policy_text (2131755264)
   * because 'e' sorts before 'p'. privacy_policy_et_url and privacy_policy_url pair up the same
   * way at 2131755403 and 2131755404.
   */
  @StringRes
  public static final int common_privacy_et_policy_text = 2131755263;

  @StringRes
  public static final int common_privacy_policy_text = 2131755264;

  @StringRes
  public static final int common_save_success_text = 2131755265;

  @StringRes
  public static final int common_search_history_text = 2131755266;

  @StringRes
  public static final int common_search_result_title = 2131755267;

  @StringRes
  public static final int common_search_text = 2131755268;

  @StringRes
  public static final int common_second_text = 2131755269;

  @StringRes
  public static final int common_setting = 2131755270;

  @StringRes
  public static final int common_sex_boy_text = 2131755271;

  @StringRes
  public static final int common_sex_girl_text = 2131755272;

  @StringRes
  public static final int common_take_picture_no_permission_text = 2131755273;

  @StringRes
  public static final int common_take_video_no_permission_text = 2131755274;

  @StringRes
  public static final int common_toast_camera_permission_failed = 2131755275;

  @StringRes
  public static final int common_toast_qr_code_error = 2131755276;

  @StringRes
  public static final int common_user_protocol_text = 2131755277;

  @StringRes
  public static final int common_vip_free_text = 2131755278;

  @StringRes
  public static final int common_word_number_text = 2131755279;

  /**
   * Two default_filedownloader_notification_ IDs, 2131755280 and 2131755281. Content sorts before
   * title.
   */
  @StringRes
  public static final int default_filedownloader_notification_content = 2131755280;

  @StringRes
  public static final int default_filedownloader_notification_title = 2131755281;

  @StringRes
  public static final int error_icon_content_description = 2131755282;

  @StringRes
  public static final int exit = 2131755283;

  /**
   * Four exo_ IDs, 2131755284 to 2131755287. Their names share prefixes, but the values carry no
   * grouping beyond being adjacent.
   */
  @StringRes
  public static final int exo_download_notification_channel_name = 2131755284;

  @StringRes
  public static final int exo_media_action_repeat_all_description = 2131755285;

  @StringRes
  public static final int exo_media_action_repeat_off_description = 2131755286;

  @StringRes
  public static final int exo_media_action_repeat_one_description = 2131755287;

  @StringRes
  public static final int exposed_dropdown_menu_content_description = 2131755288;

  @StringRes
  public static final int fab_transformation_scrim_behavior = 2131755289;

  @StringRes
  public static final int fab_transformation_sheet_behavior = 2131755290;

  @StringRes
  public static final int fps = 2131755291;

  /**
   * Thirty-six get_ IDs ending in _url, 2131755292 to 2131755327. Each yields an address through
   * getString. Only the ID is fixed here, so changing an address needs no change to callers.
   */
  @StringRes
  public static final int get_banner_list_url = 2131755292;

  @StringRes
  public static final int get_cheng_yu_list_by_theme_id_url = 2131755293;

  @StringRes
  public static final int get_cheng_yu_model_by_cheng_yu_url = 2131755294;

  @StringRes
  public static final int get_cheng_yu_model_url = 2131755295;

  @StringRes
  public static final int get_cheng_yu_theme_list_url = 2131755296;

  @StringRes
  public static final int get_font_bu_shou_list_url = 2131755297;

  @StringRes
  public static final int get_font_complete_model_url = 2131755298;

  @StringRes
  public static final int get_font_list_by_bu_shou_url = 2131755299;

  @StringRes
  public static final int get_font_list_by_pin_yin_url = 2131755300;

  @StringRes
  public static final int get_font_pin_yin_list_url = 2131755301;

  @StringRes
  public static final int get_font_simple_model_url = 2131755302;

  @StringRes
  public static final int get_free_vod_video_player_url = 2131755303;

  @StringRes
  public static final int get_guess_you_like_cheng_yu_list_url = 2131755304;

  @StringRes
  public static final int get_guess_you_like_font_list_url = 2131755305;

  @StringRes
  public static final int get_guess_you_like_shi_wen_list_url = 2131755306;

  @StringRes
  public static final int get_guess_you_like_word_list_url = 2131755307;

  @StringRes
  public static final int get_lesson_shi_wen_list_url = 2131755308;

  @StringRes
  public static final int get_picture_book_list_url = 2131755309;

  @StringRes
  public static final int get_picture_book_model_url = 2131755310;

  @StringRes
  public static final int get_picture_book_pic_list_url = 2131755311;

  @StringRes
  public static final int get_repository_list_url = 2131755312;

  @StringRes
  public static final int get_repository_model_url = 2131755313;

  @StringRes
  public static final int get_shi_wen_author_list_url = 2131755314;

  @StringRes
  public static final int get_shi_wen_list_by_author_or_year_url = 2131755315;

  @StringRes
  public static final int get_shi_wen_list_by_theme_id_url = 2131755316;

  @StringRes
  public static final int get_shi_wen_model_url = 2131755317;

  @StringRes
  public static final int get_shi_wen_text_book_list_url = 2131755318;

  @StringRes
  public static final int get_shi_wen_theme_list_url = 2131755319;

  @StringRes
  public static final int get_shi_wen_year_list_url = 2131755320;

  @StringRes
  public static final int get_text_book_shi_wen_list_url = 2131755321;

  @StringRes
  public static final int get_text_book_word_model_by_word_url = 2131755322;

  @StringRes
  public static final int get_text_book_word_model_url = 2131755323;

  @StringRes
  public static final int get_word_list_by_part_url = 2131755324;

  @StringRes
  public static final int get_word_list_by_theme_id_url = 2131755325;

  @StringRes
  public static final int get_word_part_list_url = 2131755326;

  @StringRes
  public static final int get_word_theme_list_url = 2131755327;

  /**
   * An ordinary string ID, 2131755328. Although its name ends in _behavior, its value is looked up
   * like every other ID in this class.
   */
  @StringRes
  public static final int hide_bottom_view_on_scroll_behavior = 2131755328;

  @StringRes
  public static final int icon_content_description = 2131755329;

  @StringRes
  public static final int indicator_color_error = 2131755330;

  @StringRes
  public static final int indicator_null_error = 2131755331;

  @StringRes
  public static final int item_view_role_description = 2131755332;

  /**
   * Four label_ IDs, 2131755333 to 2131755336, ordered next, pause, play, previous by name. That
   * is not the order of a playback control row.
   */
  @StringRes
  public static final int label_next = 2131755333;

  @StringRes
  public static final int label_pause = 2131755334;

  @StringRes
  public static final int label_play = 2131755335;

  @StringRes
  public static final int label_previous = 2131755336;

  /**
   * Three live_ IDs, 2131755337 to 2131755339.
   */
  @StringRes
  public static final int live_feed_btn = 2131755337;

  @StringRes
  public static final int live_in_loading = 2131755338;

  @StringRes
  public static final int live_in_loading_failed = 2131755339;

  @StringRes
  public static final int load_cost = 2131755340;

  @StringRes
  public static final int material_slider_range_end = 2131755341;

  @StringRes
  public static final int material_slider_range_start = 2131755342;

  /**
   * media_information (2131755343) is followed by seventeen mi_ IDs, 2131755344 to 2131755360. The
   * three mi__ keys with a double underscore sort first because '_' (95) is below every lowercase
   * letter in ASCII.
   */
  @StringRes
  public static final int media_information = 2131755343;

  @StringRes
  public static final int mi__selected_audio_track = 2131755344;

  @StringRes
  public static final int mi__selected_subtitle_track = 2131755345;

  @StringRes
  public static final int mi__selected_video_track = 2131755346;

  @StringRes
  public static final int mi_bit_rate = 2131755347;

  @StringRes
  public static final int mi_channels = 2131755348;

  @StringRes
  public static final int mi_codec = 2131755349;

  @StringRes
  public static final int mi_frame_rate = 2131755350;

  @StringRes
  public static final int mi_language = 2131755351;

  @StringRes
  public static final int mi_length = 2131755352;

  @StringRes
  public static final int mi_media = 2131755353;

  @StringRes
  public static final int mi_pixel_format = 2131755354;

  @StringRes
  public static final int mi_player = 2131755355;

  @StringRes
  public static final int mi_profile_level = 2131755356;

  @StringRes
  public static final int mi_resolution = 2131755357;

  @StringRes
  public static final int mi_sample_rate = 2131755358;

  @StringRes
  public static final int mi_stream_fmt1 = 2131755359;

  @StringRes
  public static final int mi_type = 2131755360;

  /**
   * Thirty-five mtrl_ IDs, 2131755361 to 2131755395. The mtrl_picker_ names make up most of them.
   */
  @StringRes
  public static final int mtrl_badge_numberless_content_description = 2131755361;

  @StringRes
  public static final int mtrl_chip_close_icon_content_description = 2131755362;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_content_description = 2131755363;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_suffix = 2131755364;

  @StringRes
  public static final int mtrl_picker_a11y_next_month = 2131755365;

  @StringRes
  public static final int mtrl_picker_a11y_prev_month = 2131755366;

  @StringRes
  public static final int mtrl_picker_announce_current_selection = 2131755367;

  @StringRes
  public static final int mtrl_picker_cancel = 2131755368;

  @StringRes
  public static final int mtrl_picker_confirm = 2131755369;

  @StringRes
  public static final int mtrl_picker_date_header_selected = 2131755370;

  @StringRes
  public static final int mtrl_picker_date_header_title = 2131755371;

  @StringRes
  public static final int mtrl_picker_date_header_unselected = 2131755372;

  @StringRes
  public static final int mtrl_picker_day_of_week_column_header = 2131755373;

  @StringRes
  public static final int mtrl_picker_invalid_format = 2131755374;

  @StringRes
  public static final int mtrl_picker_invalid_format_example = 2131755375;

  @StringRes
  public static final int mtrl_picker_invalid_format_use = 2131755376;

  @StringRes
  public static final int mtrl_picker_invalid_range = 2131755377;

  @StringRes
  public static final int mtrl_picker_navigate_to_year_description = 2131755378;

  @StringRes
  public static final int mtrl_picker_out_of_range = 2131755379;

  @StringRes
  public static final int mtrl_picker_range_header_only_end_selected = 2131755380;

  @StringRes
  public static final int mtrl_picker_range_header_only_start_selected = 2131755381;

  @StringRes
  public static final int mtrl_picker_range_header_selected = 2131755382;

  @StringRes
  public static final int mtrl_picker_range_header_title = 2131755383;

  @StringRes
  public static final int mtrl_picker_range_header_unselected = 2131755384;

  @StringRes
  public static final int mtrl_picker_save = 2131755385;

  @StringRes
  public static final int mtrl_picker_text_input_date_hint = 2131755386;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131755387;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131755388;

  @StringRes
  public static final int mtrl_picker_text_input_day_abbr = 2131755389;

  @StringRes
  public static final int mtrl_picker_text_input_month_abbr = 2131755390;

  @StringRes
  public static final int mtrl_picker_text_input_year_abbr = 2131755391;

  @StringRes
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755392;

  @StringRes
  public static final int mtrl_picker_toggle_to_day_selection = 2131755393;

  @StringRes
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131755394;

  @StringRes
  public static final int mtrl_picker_toggle_to_year_selection = 2131755395;

  /**
   * notification_channel and its description, 2131755396 and 2131755397. The NotificationChannel
   * constructor takes a CharSequence name, so the ID must be resolved with getString first;
   * passing the int there would not compile.
   */
  @StringRes
  public static final int notification_channel = 2131755396;

  @StringRes
  public static final int notification_channel_description = 2131755397;

  @StringRes
  public static final int password_toggle_content_description = 2131755398;

  /**
   * Four path_password_ IDs, 2131755399 to 2131755402, in name order.
   */
  @StringRes
  public static final int path_password_eye = 2131755399;

  @StringRes
  public static final int path_password_eye_mask_strike_through = 2131755400;

  @StringRes
  public static final int path_password_eye_mask_visible = 2131755401;

  @StringRes
  public static final int path_password_strike_through = 2131755402;

  @StringRes
  public static final int privacy_policy_et_url = 2131755403;

  @StringRes
  public static final int privacy_policy_url = 2131755404;

  @StringRes
  public static final int recent = 2131755405;

  @StringRes
  public static final int repository_title = 2131755406;

  @StringRes
  public static final int sample = 2131755407;

  /**
   * search_ IDs ending in _url start here at 2131755408. search_menu_title (2131755412) falls
   * between them by name order and is not an address entry.
   */
  @StringRes
  public static final int search_cheng_yu_jq_url = 2131755408;

  @StringRes
  public static final int search_cheng_yu_mh_url = 2131755409;

  @StringRes
  public static final int search_font_list_by_font_or_pin_yin_url = 2131755410;

  @StringRes
  public static final int search_font_list_url = 2131755411;

  @StringRes
  public static final int search_menu_title = 2131755412;

  @StringRes
  public static final int search_shi_wen_list_url = 2131755413;

  @StringRes
  public static final int search_text_book_word_url = 2131755414;

  /**
   * load_cost, seek_cost and seek_load_cost are three separate IDs: 2131755340, 2131755415 and
   * 2131755416.
   */
  @StringRes
  public static final int seek_cost = 2131755415;

  @StringRes
  public static final int seek_load_cost = 2131755416;

  @StringRes
  public static final int settings = 2131755417;

  @StringRes
  public static final int share_h5_repository_url = 2131755418;

  @StringRes
  public static final int shi_wen_guess_you_like = 2131755419;

  @StringRes
  public static final int show_info = 2131755420;

  /**
   * Seventeen srl_ IDs, 2131755421 to 2131755437. Every footer entry comes before every header
   * entry because 'f' sorts before 'h'.
   */
  @StringRes
  public static final int srl_component_falsify = 2131755421;

  @StringRes
  public static final int srl_content_empty = 2131755422;

  @StringRes
  public static final int srl_footer_failed = 2131755423;

  @StringRes
  public static final int srl_footer_finish = 2131755424;

  @StringRes
  public static final int srl_footer_loading = 2131755425;

  @StringRes
  public static final int srl_footer_nothing = 2131755426;

  @StringRes
  public static final int srl_footer_pulling = 2131755427;

  @StringRes
  public static final int srl_footer_refreshing = 2131755428;

  @StringRes
  public static final int srl_footer_release = 2131755429;

  @StringRes
  public static final int srl_header_failed = 2131755430;

  @StringRes
  public static final int srl_header_finish = 2131755431;

  @StringRes
  public static final int srl_header_loading = 2131755432;

  @StringRes
  public static final int srl_header_pulling = 2131755433;

  @StringRes
  public static final int srl_header_refreshing = 2131755434;

  @StringRes
  public static final int srl_header_release = 2131755435;

  @StringRes
  public static final int srl_header_secondary = 2131755436;

  @StringRes
  public static final int srl_header_update = 2131755437;

  /**
   * The only status_bar_ entry, 2131755438.
   */
  @StringRes
  public static final int status_bar_notification_info_overflow = 2131755438;

  /**
   * Sixteen superplayer_ IDs, 2131755439 to 2131755454. Resource names are case sensitive, so
   * superplayer_hardware_Acceleration must be referenced with its uppercase A exactly as written.
   */
  @StringRes
  public static final int superplayer_back_live = 2131755439;

  @StringRes
  public static final int superplayer_brightness = 2131755440;

  @StringRes
  public static final int superplayer_enter_setting_fail = 2131755441;

  @StringRes
  public static final int superplayer_float_play_fail = 2131755442;

  @StringRes
  public static final int superplayer_hardware_Acceleration = 2131755443;

  @StringRes
  public static final int superplayer_mirror = 2131755444;

  @StringRes
  public static final int superplayer_multi_speed_playback = 2131755445;

  @StringRes
  public static final int superplayer_original_picture = 2131755446;

  @StringRes
  public static final int superplayer_screenshot_fail = 2131755447;

  @StringRes
  public static final int superplayer_sharpness = 2131755448;

  @StringRes
  public static final int superplayer_small_video_special_effects_editing = 2131755449;

  @StringRes
  public static final int superplayer_sound = 2131755450;

  @StringRes
  public static final int superplayer_test_video = 2131755451;

  @StringRes
  public static final int superplayer_vipwatch_endwatch_tip = 2131755452;

  @StringRes
  public static final int superplayer_vipwatch_open_vip_tip = 2131755453;

  @StringRes
  public static final int superplayer_vipwatch_retry_tip = 2131755454;

  /**
   * tcp_speed, 2131755455, sits between superplayer_vipwatch_retry_tip and toggle_player by name
   * order.
   */
  @StringRes
  public static final int tcp_speed = 2131755455;

  /**
   * Three toggle_ IDs, 2131755456 to 2131755458, for player, ratio and render.
   */
  @StringRes
  public static final int toggle_player = 2131755456;

  @StringRes
  public static final int toggle_ratio = 2131755457;

  @StringRes
  public static final int toggle_render = 2131755458;

  /**
   * Five tool_ IDs, 2131755459 to 2131755463. tool_title (2131755462) lands between tool_shi and
   * tool_zi because 't' falls between 's' and 'z'.
   */
  @StringRes
  public static final int tool_cheng_yu = 2131755459;

  @StringRes
  public static final int tool_ci = 2131755460;

  @StringRes
  public static final int tool_shi = 2131755461;

  @StringRes
  public static final int tool_title = 2131755462;

  @StringRes
  public static final int tool_zi = 2131755463;

  @StringRes
  public static final int tracks = 2131755464;

  /**
   * Forty-nine tt_appdownloader_ IDs, 2131755465 to 2131755513.
   * NotificationCompat.Builder.setContentTitle and setContentText take a CharSequence, so these
   * IDs must be resolved to text before they go into a notification.
   */
  @StringRes
  public static final int tt_appdownloader_button_cancel_download = 2131755465;

  @StringRes
  public static final int tt_appdownloader_button_queue_for_wifi = 2131755466;

  @StringRes
  public static final int tt_appdownloader_button_start_now = 2131755467;

  @StringRes
  public static final int tt_appdownloader_download_percent = 2131755468;

  @StringRes
  public static final int tt_appdownloader_download_remaining = 2131755469;

  @StringRes
  public static final int tt_appdownloader_download_unknown_title = 2131755470;

  @StringRes
  public static final int tt_appdownloader_duration_hours = 2131755471;

  @StringRes
  public static final int tt_appdownloader_duration_minutes = 2131755472;

  @StringRes
  public static final int tt_appdownloader_duration_seconds = 2131755473;

  @StringRes
  public static final int tt_appdownloader_jump_unknown_source = 2131755474;

  @StringRes
  public static final int tt_appdownloader_label_cancel = 2131755475;

  @StringRes
  public static final int tt_appdownloader_label_cancel_directly = 2131755476;

  @StringRes
  public static final int tt_appdownloader_label_ok = 2131755477;

  @StringRes
  public static final int tt_appdownloader_label_reserve_wifi = 2131755478;

  @StringRes
  public static final int tt_appdownloader_notification_download = 2131755479;

  @StringRes
  public static final int tt_appdownloader_notification_download_complete_open = 2131755480;

  @StringRes
  public static final int tt_appdownloader_notification_download_complete_with_install = 2131755481;

  @StringRes
  public static final int tt_appdownloader_notification_download_complete_without_install = 2131755482;

  @StringRes
  public static final int tt_appdownloader_notification_download_continue = 2131755483;

  @StringRes
  public static final int tt_appdownloader_notification_download_delete = 2131755484;

  @StringRes
  public static final int tt_appdownloader_notification_download_failed = 2131755485;

  @StringRes
  public static final int tt_appdownloader_notification_download_install = 2131755486;

  @StringRes
  public static final int tt_appdownloader_notification_download_open = 2131755487;

  @StringRes
  public static final int tt_appdownloader_notification_download_pause = 2131755488;

  @StringRes
  public static final int tt_appdownloader_notification_download_restart = 2131755489;

  @StringRes
  public static final int tt_appdownloader_notification_download_resume = 2131755490;

  @StringRes
  public static final int tt_appdownloader_notification_download_space_failed = 2131755491;

  @StringRes
  public static final int tt_appdownloader_notification_download_waiting_net = 2131755492;

  @StringRes
  public static final int tt_appdownloader_notification_download_waiting_wifi = 2131755493;

  @StringRes
  public static final int tt_appdownloader_notification_downloading = 2131755494;

  @StringRes
  public static final int tt_appdownloader_notification_install_finished_open = 2131755495;

  @StringRes
  public static final int tt_appdownloader_notification_insufficient_space_error = 2131755496;

  @StringRes
  public static final int tt_appdownloader_notification_need_wifi_for_size = 2131755497;

  @StringRes
  public static final int tt_appdownloader_notification_no_internet_error = 2131755498;

  @StringRes
  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131755499;

  @StringRes
  public static final int tt_appdownloader_notification_paused_in_background = 2131755500;

  @StringRes
  public static final int tt_appdownloader_notification_pausing = 2131755501;

  @StringRes
  public static final int tt_appdownloader_notification_prepare = 2131755502;

  @StringRes
  public static final int tt_appdownloader_notification_request_btn_no = 2131755503;

  @StringRes
  public static final int tt_appdownloader_notification_request_btn_yes = 2131755504;

  @StringRes
  public static final int tt_appdownloader_notification_request_message = 2131755505;

  @StringRes
  public static final int tt_appdownloader_notification_request_title = 2131755506;

  @StringRes
  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131755507;

  @StringRes
  public static final int tt_appdownloader_resume_in_wifi = 2131755508;

  @StringRes
  public static final int tt_appdownloader_tip = 2131755509;

  @StringRes
  public static final int tt_appdownloader_wifi_recommended_body = 2131755510;

  @StringRes
  public static final int tt_appdownloader_wifi_recommended_title = 2131755511;

  @StringRes
  public static final int tt_appdownloader_wifi_required_body = 2131755512;

  @StringRes
  public static final int tt_appdownloader_wifi_required_title = 2131755513;

  /**
   * user_protocol_url, 2131755514. It is unrelated to common_user_protocol_text at 2131755277
   * except by name.
   */
  @StringRes
  public static final int user_protocol_url = 2131755514;

  @StringRes
  public static final int v_cache = 2131755515;

  /**
   * Last and highest ID, 2131755516. It is below Integer.MAX_VALUE (2147483647) by 15728131, so
   * every value in the class fits a positive int.
   */
  @StringRes
  public static final int vdec = 2131755516;

  /**
   * Private and empty, so outside code cannot create instances and everything is reached
   * statically. Calling it through reflection would give an object with no instance fields.
   */
  private R$string() {
  }
}
